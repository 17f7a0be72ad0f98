/*
 * Binds ActivityTakePicture's views from source through ButterKnife's Finder. It stores the crop
 * view in mCropImageView and routes clicks on the retake button to target.retakeButton(). A
 * required view that cannot be found stops binding with an IllegalStateException.
 */
package ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ActivityTakePicture$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ui.activity.ActivityTakePicture target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.cropImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296434' for field 'mCropImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCropImageView = (com.edmodo.cropper.CropImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.retakeButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296435' for method 'retakeButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.retakeButton();
        }
      });
  }

  /**
   * Clears only mCropImageView; the retake click listener stays on its view, since no field holds
   * it.
   */
  public static void reset(ui.activity.ActivityTakePicture target) {
    target.mCropImageView = null;
  }
}
