package ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

import ui.view.ViewProfile;

/**
 * Binds ActivityProfile's profile view by id; a missing view throws IllegalStateException naming it.
 */
public class ActivityProfile$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityProfile target, Object source) {
    View view;
    view = finder.findById(source, R.id.profileView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296405' for field 'mProfileView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProfileView = (ViewProfile) view;
  }

  public static void reset(ActivityProfile target) {
    target.mProfileView = null;
  }
}
