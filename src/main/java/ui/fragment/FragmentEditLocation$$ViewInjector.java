/*
 * Binds the location text field and the map container of FragmentEditLocation, and sends clicks on
 * the clear button to clearTextButtonPressed.
 */
package ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

import ui.view.GeocoderAutocompleteTextView;

/**
 * View injector for {@link FragmentEditLocation}
 */
public class FragmentEditLocation$$ViewInjector {
  /**
   * Every id is required, and a missing view throws IllegalStateException. The clear button is not
   * stored in a field; only its click listener, which calls into target, is set.
   */
  public static void inject(Finder finder, final FragmentEditLocation target, Object source) {
    View view;
    view = finder.findById(source, R.id.locationTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.locationTextView + "' for field 'mGeocoderLocationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGeocoderLocationTextView = (GeocoderAutocompleteTextView)view;
    view = finder.findById(source, R.id.mapContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mapContainer + "' for field 'mMapContainerLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMapContainerLayout = (FrameLayout)view;
    view = finder.findById(source, R.id.clearButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.clearButton + "' for method 'clearTextButtonPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.clearTextButtonPressed();
        }
      });
  }

  /**
   * Only the two stored fields are nulled; the listener set on the clear button is left in place.
   */
  public static void reset(FragmentEditLocation target) {
    target.mGeocoderLocationTextView = null;
    target.mMapContainerLayout = null;
  }
}
