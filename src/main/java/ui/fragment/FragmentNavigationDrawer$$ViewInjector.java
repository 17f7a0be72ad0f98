/*
 * Binds FragmentNavigationDrawer's view fields and click handlers to views found by id in a layout
 * source, and later clears those fields. inject looks up each id through the ButterKnife Finder
 * and throws IllegalStateException at the first missing view. It casts each found view to its
 * field's type and stores it, and for click ids it attaches one of the seven listener classes,
 * each of which forwards to a single drawer method. The fragment calls inject in onCreateView and
 * reset in onDestroyView, so the fields are non-null only between those two calls.
 */
package ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class FragmentNavigationDrawer$$ViewInjector {
  /**
   * Lookups run in a fixed order, so a missing view throws before later ids are bound, while
   * fields bound earlier stay set on target. The fragment passes its freshly inflated root view as
   * source.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentNavigationDrawer target, Object source) {
    View view;
    // One View variable is reused for every lookup, and each block reassigns it before checking
    // it.
    view = finder.findById(source, R.id.profile_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.profile_view + "' for field 'mProfileRelativeLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id.
    target.mProfileRelativeLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.profile_data);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.profile_data + "' for field 'mProfileDataRelativeLayout' and method 'profileViewClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProfileDataRelativeLayout = (RelativeLayout) view;
    // profile_data both fills a field and gets a listener, so a tap on it calls profileViewClick,
    // which asks the callbacks to show the profile.
    view.setOnClickListener(
      new FragmentNavigationDrawer$$ViewInjector$1(target));
    view = finder.findById(source, R.id.registerLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.registerLayout + "' for field 'mRegisterButtonLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRegisterButtonLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.categoriesContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.categoriesContainer + "' for field 'mCategoriesListLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCategoriesListLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.categoriesProgressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.categoriesProgressBar + "' for field 'mCategoriesLoadingProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCategoriesLoadingProgressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.categoriesArrow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.categoriesArrow + "' for field 'categoriesArrow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.categoriesArrow = (ImageView) view;
    // From here on the ids bind methods only: their views get listeners but no field keeps a
    // reference, so reset has nothing to clear for them.
    view = finder.findById(source, R.id.notificationsButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.notificationsButton + "' for method 'notificationsButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new FragmentNavigationDrawer$$ViewInjector$2(target));
    view = finder.findById(source, R.id.privateChatButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.privateChatButton + "' for method 'chatsButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new FragmentNavigationDrawer$$ViewInjector$3(target));
    view = finder.findById(source, R.id.UploadItemButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.UploadItemButton + "' for method 'uploadButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new FragmentNavigationDrawer$$ViewInjector$4(target));
    view = finder.findById(source, R.id.settingsButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.settingsButton + "' for method 'settingsButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new FragmentNavigationDrawer$$ViewInjector$5(target));
    view = finder.findById(source, R.id.collectionsButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.collectionsButton + "' for method 'collectionsButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new FragmentNavigationDrawer$$ViewInjector$6(target));
    // This listener drives the expand and collapse toggle, which flips the expanded flag and
    // animates the categoriesContainer view bound above.
    view = finder.findById(source, R.id.showCategoriesButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.showCategoriesButton + "' for method 'expandCategoriesButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new FragmentNavigationDrawer$$ViewInjector$7(target));
  }

  /**
   * Nulls the six fields set by inject so that the fragment, which is retained across activity
   * re-creation, holds no views from a destroyed layout. Listeners stay attached to their views.
   */
  public static void reset(FragmentNavigationDrawer target) {
    target.mProfileRelativeLayout = null;
    target.mProfileDataRelativeLayout = null;
    target.mRegisterButtonLayout = null;
    target.mCategoriesListLayout = null;
    target.mCategoriesLoadingProgressBar = null;
    target.categoriesArrow = null;
  }
}
