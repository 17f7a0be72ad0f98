/*
 * Wires FragmentPublish's publish form to its views: four image slots with their action buttons,
 * the containers for slots two to four, warning texts, category controls, share checkboxes, text
 * inputs, a location field and a remove button. inject finds each id in source through the Finder,
 * throws on the first missing one, casts it, and stores it; five of the buttons also get a click
 * listener that calls back into target. Binding is sequential with no rollback, so a failure
 * partway leaves only the earlier fields set. reset clears all twenty-three fields afterwards but
 * leaves the listeners on their views.
 */
package ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of FragmentPublish by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class FragmentPublish$$ViewInjector {
  /**
   * source must already hold the whole publish layout. Every id is required, so a layout variant
   * missing any one of these views cannot be bound.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentPublish target, Object source) {
    View view;
    // The four item image views must be SquaredImageView in the layout, or the cast throws
    // ClassCastException.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemImageView1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296587' for field 'mItemImageView1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemImageView1 = (ui.view.SquaredImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemImageView2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296591' for field 'mItemImageView2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemImageView2 = (ui.view.SquaredImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemImageView3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296594' for field 'mItemImageView3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemImageView3 = (ui.view.SquaredImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemImageView4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296597' for field 'mItemImageView4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemImageView4 = (ui.view.SquaredImageView) view;
    // Containers are bound only for images two to four; the first image slot has no container
    // field, only mImage1ErrorLayout further down.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.mImage2Container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296590' for field 'mImage2Container' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each container is cast to RelativeLayout, so changing its layout type in the XML also needs
    // this cast to change.
    target.mImage2Container = (android.widget.RelativeLayout) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.mImage3Container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296593' for field 'mImage3Container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImage3Container = (android.widget.RelativeLayout) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.mImage4Container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296596' for field 'mImage4Container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImage4Container = (android.widget.RelativeLayout) view;
    // This id is needed both as a field and as a click target, so one lookup serves both. The
    // field is stored before the listener is attached, so a throw here sets neither.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.image1ActionButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296588' for field 'mActionButton1' and method 'image1Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mActionButton1 = (android.widget.ImageButton) view;
    // Listeners one to four each forward to their own imageNClick method. All of them hold target,
    // so they keep the fragment reachable while these buttons exist.
    view.setOnClickListener(new FragmentPublish$$ViewInjector$1(target));
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.image2ActionButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296592' for field 'mActionButton2' and method 'image2Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mActionButton2 = (android.widget.ImageButton) view;
    view.setOnClickListener(new FragmentPublish$$ViewInjector$2(target));
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.image3ActionButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296595' for field 'mActionButton3' and method 'image3Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mActionButton3 = (android.widget.ImageButton) view;
    view.setOnClickListener(new FragmentPublish$$ViewInjector$3(target));
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.image4ActionButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296598' for field 'mActionButton4' and method 'image4Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mActionButton4 = (android.widget.ImageButton) view;
    view.setOnClickListener(new FragmentPublish$$ViewInjector$4(target));
    // The error background is bound for image one only; slots two to four have no error layout
    // field here.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.image1ErrorBackground);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296586' for field 'mImage1ErrorLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImage1ErrorLayout = (android.widget.RelativeLayout) view;
    // The view ids and the field names differ here: sellingDescriptionWarningTextView goes to
    // textDescriptionSellingTextView, and the next one goes to textWantsSellingTextView.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.sellingDescriptionWarningTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296601' for field 'textDescriptionSellingTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.textDescriptionSellingTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.sellingWantsWarningTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296603' for field 'textWantsSellingTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.textWantsSellingTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.selectedCategoriesTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296606' for field 'mSelectedCategoriesTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSelectedCategoriesTextView = (android.widget.TextView) view;
    // This button is stored as a field and also forwards clicks to selectCategoriesButtonClick.
    // mSelectedCategoriesTextView, bound just above, gets no listener.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.selectCategoriesButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296605' for field 'mSelectCategoriesButton' and method 'selectCategoriesButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSelectCategoriesButton = (android.widget.Button) view;
    view.setOnClickListener(new FragmentPublish$$ViewInjector$5(target));
    // Both share options are CheckBoxes that inject only stores; it reads none of their state.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.fbShareCheck);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296514' for field 'mFacebookShareCheck' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFacebookShareCheck = (android.widget.CheckBox) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.twitterShareCheck);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296515' for field 'mTwitterShareCheck' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTwitterShareCheck = (android.widget.CheckBox) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.titleEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296599' for field 'mTitleEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleEditText = (android.widget.EditText) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.descriptionEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296600' for field 'mDescriptionEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDescriptionEditText = (android.widget.EditText) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.wantsEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296602' for field 'mUserWantsEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserWantsEditText = (android.widget.EditText) view;
    // The id locationEditText goes to mGeocoderLocationTextView and must be a
    // GeocoderAutocompleteTextView in the layout. Setting its geocoder and callback and calling
    // init are not done here.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.locationEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296604' for field 'mGeocoderLocationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGeocoderLocationTextView = (ui.view.GeocoderAutocompleteTextView) view;
    // mRemoveButton is only stored, with no listener here, unlike the other buttons that are bound
    // to methods.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.removeButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296607' for field 'mRemoveButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // inject returns only after all twenty-three fields and five listeners are in place.
    target.mRemoveButton = (android.widget.Button) view;
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(FragmentPublish target) {
    // After reset every field is null, so code that runs later and reaches these fields must check
    // for null or must not run. inject sets them again.
    target.mItemImageView1 = null;
    target.mItemImageView2 = null;
    target.mItemImageView3 = null;
    target.mItemImageView4 = null;
    target.mImage2Container = null;
    target.mImage3Container = null;
    target.mImage4Container = null;
    target.mActionButton1 = null;
    target.mActionButton2 = null;
    target.mActionButton3 = null;
    target.mActionButton4 = null;
    target.mImage1ErrorLayout = null;
    target.textDescriptionSellingTextView = null;
    target.textWantsSellingTextView = null;
    target.mSelectedCategoriesTextView = null;
    target.mSelectCategoriesButton = null;
    target.mFacebookShareCheck = null;
    target.mTwitterShareCheck = null;
    target.mTitleEditText = null;
    target.mDescriptionEditText = null;
    target.mUserWantsEditText = null;
    target.mGeocoderLocationTextView = null;
    target.mRemoveButton = null;
  }
}
