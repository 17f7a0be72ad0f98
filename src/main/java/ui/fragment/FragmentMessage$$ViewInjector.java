/*
 * Binds the four views that a FragmentMessage needs, looking each one up by resource id through
 * the given finder and source, and attaches the send button's click handler. inject must run once
 * the layout exists. reset nulls the same four fields so the fragment stops holding views from a
 * destroyed hierarchy.
 */
package ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class FragmentMessage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentMessage target, Object source) {
    View view;
    // A missing view throws IllegalStateException instead of leaving the field null, so inject
    // stops there and the fields bound before it stay set.
    view = finder.findById(source, R.id.itemsGridView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296519' for field 'mGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGridView = (GridView) view;
    view = finder.findById(source, R.id.loadingProgressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296521' for field 'mLoadingProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingProgressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.messageEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296483' for field 'mMessageEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMessageEditText = (EditText) view;
    view = finder.findById(source, R.id.sendMessageButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296556' for field 'mSendMessageButton' and method 'sendMessageButtonPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSendMessageButton = (Button) view;
    // The listener keeps the target, so clicks reach this fragment instance.
    view.setOnClickListener(new FragmentMessage$$ViewInjector$1(target));
  }

  public static void reset(FragmentMessage target) {
    target.mGridView = null;
    target.mLoadingProgressBar = null;
    target.mMessageEditText = null;
    target.mSendMessageButton = null;
  }
}
