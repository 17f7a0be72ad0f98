/*
 * Binds the gallery activity's view pager and circle indicator fields to the views with the
 * matching ids found in the given source, and sets both fields back to null on reset.
 */
package ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class ActivityGallery$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ui.activity.ActivityGallery target, Object source) {
    View view;
    view = finder.findById(source, R.id.image_view_pager);
    // Both views are required: if either id is not found, injection stops with an
    // IllegalStateException instead of leaving a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296364' for field 'mImageViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageViewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findById(source, R.id.imageViewPagerIndicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296365' for field 'mViewPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPagerIndicator = (com.viewpagerindicator.CirclePageIndicator) view;
  }

  public static void reset(ui.activity.ActivityGallery target) {
    target.mImageViewPager = null;
    target.mViewPagerIndicator = null;
  }
}
