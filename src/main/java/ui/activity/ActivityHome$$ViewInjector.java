/*
 * Binds the home screen's views to ActivityHome's fields and wires its two click handlers. inject
 * looks up each id through the Finder. If a required view is absent, it stops with an
 * IllegalStateException that names the field. The FAB and the snack layout get listeners that call
 * back into the same activity. reset clears the same five fields that inject assigns.
 */
package ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

import ui.view.FloatingActionButton;

public class ActivityHome$$ViewInjector {
  /**
   * Each null check comes before its cast, so a missing view gives a descriptive error. Fields
   * assigned before a failing lookup keep their values.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityHome target, Object source) {
    View view;
    view = finder.findById(source, R.id.fragmentContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296363' for field 'mFragmentsContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFragmentsContainer = (FrameLayout) view;
    view = finder.findById(source, R.id.floatingActionButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296371' for field 'floatingActionButton' and method 'onFloatingActionButtonPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.floatingActionButton = (FloatingActionButton) view;
    // The listener holds the target, so clicks reach onFloatingActionButtonPressed on this
    // activity instance.
    view.setOnClickListener(new ActivityHome$$ViewInjector$1(target));
    view = finder.findById(source, R.id.snackInfoLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296368' for field 'snackInfoLayout' and method 'snackClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.snackInfoLayout = view;
    view.setOnClickListener(new ActivityHome$$ViewInjector$2(target));
    view = finder.findById(source, R.id.snackInfoText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296370' for field 'snackInfoTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.snackInfoTextView = (TextView) view;
    view = finder.findById(source, R.id.drawer_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296366' for field 'mDrawerLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDrawerLayout = (DrawerLayout) view;
  }

  /**
   * Nulls only the fields inject assigns; the click listeners set on the views are left in place.
   */
  public static void reset(ActivityHome target) {
    target.mFragmentsContainer = null;
    target.floatingActionButton = null;
    target.snackInfoLayout = null;
    target.snackInfoTextView = null;
    target.mDrawerLayout = null;
  }
}
