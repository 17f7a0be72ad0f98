/*
 * Binds the 33 child views of an inflated shipment row into the fields of a
 * MessageShipmentRender$ShipmentHolder, and later clears them again. inject looks up each id
 * through the ButterKnife Finder on the given source. It stops with an IllegalStateException at
 * the first id that is absent; otherwise it casts the view to the field's widget type and stores
 * it. reset sets the same 33 fields back to null. Both methods write the holder's package-private
 * fields directly, which works only because the holder lives in this same package.
 */
package ui.renders;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

/**
 * ButterKnife.inject(this, view) in the holder's constructor reaches this class by appending
 * $$ViewInjector to the holder's class name, so the two names must stay in step.
 */
public class MessageShipmentRender$ShipmentHolder$$ViewInjector {
  /**
   * Fills the fields of target from source in a fixed order, and the Finder decides how source is
   * searched. If a lookup fails midway, the fields bound before it keep their views and the rest
   * keep whatever they held before.
   */
  public static void inject(Finder finder, final MessageShipmentRender$ShipmentHolder target, Object source) {
    // One scratch reference is reused for every lookup, so each null check applies only to the
    // lookup just above it.
    View view;
    // Every view is required, since none is marked @Optional, so a layout that lacks any of these
    // ids fails at the first missing one instead of leaving a null field for the renderer to trip
    // over.
    view = finder.findById(source, R.id.step1Button);
    if (view == null) {
      // The message gives the numeric id value, not its resource name, together with the field
      // name, which is what lets the missing view be traced in the layout.
      throw new IllegalStateException("Required view with id '" + R.id.step1Button + "' for field 'step1Button' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is checked only at runtime: if the layout puts a widget that is not a Button under
    // this id, a ClassCastException is thrown instead of the IllegalStateException above.
    target.step1Button = (android.widget.Button) view;
    view = finder.findById(source, R.id.step2Button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.step2Button + "' for field 'step2Button' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step2Button = (android.widget.Button) view;
    view = finder.findById(source, R.id.step3Button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.step3Button + "' for field 'step3Button' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step3Button = (android.widget.Button) view;
    // The step panels, header, footer and cancelled view are stored as plain View with no cast, so
    // any widget type in the layout is accepted for them.
    view = finder.findById(source, R.id.step0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.step0 + "' for field 'step0View' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step0View = view;
    view = finder.findById(source, R.id.step1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.step1 + "' for field 'step1View' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step1View = view;
    view = finder.findById(source, R.id.step2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.step2 + "' for field 'step2View' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step2View = view;
    // step21 backs the panel the renderer shows for its intermediate step 21, between steps 2 and
    // 3.
    view = finder.findById(source, R.id.step21);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.step21 + "' for field 'step21View' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step21View = view;
    view = finder.findById(source, R.id.step3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.step3 + "' for field 'step3View' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step3View = view;
    view = finder.findById(source, R.id.step4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.step4 + "' for field 'step4View' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step4View = view;
    view = finder.findById(source, R.id.step5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.step5 + "' for field 'step5View' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step5View = view;
    view = finder.findById(source, R.id.header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header + "' for field 'headerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerView = view;
    view = finder.findById(source, R.id.footer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.footer + "' for field 'footerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.footerView = view;
    view = finder.findById(source, R.id.cancelledView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.cancelledView + "' for field 'cancelledView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cancelledView = view;
    view = finder.findById(source, R.id.startShippingProcessButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.startShippingProcessButton + "' for field 'startShippingProcessButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startShippingProcessButton = (android.widget.Button) view;
    view = finder.findById(source, R.id.buttonSize_S);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.buttonSize_S + "' for field 'buttonSize_S' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.buttonSize_S = (android.widget.Button) view;
    view = finder.findById(source, R.id.buttonSize_L);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.buttonSize_L + "' for field 'buttonSize_L' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.buttonSize_L = (android.widget.Button) view;
    view = finder.findById(source, R.id.buttonSize_M);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.buttonSize_M + "' for field 'buttonSize_M' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.buttonSize_M = (android.widget.Button) view;
    view = finder.findById(source, R.id.buttonSize_XL);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.buttonSize_XL + "' for field 'buttonSize_XL' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.buttonSize_XL = (android.widget.Button) view;
    view = finder.findById(source, R.id.applyPromocodeButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.applyPromocodeButton + "' for field 'applyPromocodeButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.applyPromocodeButton = (android.widget.Button) view;
    // Stored as EditText because the renderer reads the typed promocode from it and writes a saved
    // code back into it.
    view = finder.findById(source, R.id.promocodeEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.promocodeEditText + "' for field 'promocodeEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.promocodeEditText = (android.widget.EditText) view;
    // Here the id and field names differ (cancelShippingButton is stored in cancelShipmentButton).
    // The error text names both, and the renderer's click dispatch switches on the id, not the
    // field.
    view = finder.findById(source, R.id.cancelShippingButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.cancelShippingButton + "' for field 'cancelShipmentButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cancelShipmentButton = (android.widget.Button) view;
    // Another id whose name differs from its field: addNewAddressButton is stored as
    // buttonAddAddress.
    view = finder.findById(source, R.id.addNewAddressButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.addNewAddressButton + "' for field 'buttonAddAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.buttonAddAddress = (android.widget.Button) view;
    view = finder.findById(source, R.id.paymentButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.paymentButton + "' for field 'paymentButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.paymentButton = (android.widget.Button) view;
    // addressContainer is cast to LinearLayout because the renderer clears it and adds one address
    // button per entry to it.
    view = finder.findById(source, R.id.addressContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.addressContainer + "' for field 'addressesContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.addressesContainer = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.finalPriceTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.finalPriceTextView + "' for field 'finalPriceTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.finalPriceTextView = (android.widget.TextView) view;
    view = finder.findById(source, R.id.finalPriceWithDiscountTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.finalPriceWithDiscountTextView + "' for field 'finalPriceWithDiscountTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.finalPriceWithDiscountTextView = (android.widget.TextView) view;
    view = finder.findById(source, R.id.shippingProposalTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.shippingProposalTextView + "' for field 'shippingProposalTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.shippingProposalTextView = (android.widget.TextView) view;
    // The truckPackageSize ids fill packageSizeTruck1 and packageSizeTruck2, so id and field put
    // the words in opposite order.
    view = finder.findById(source, R.id.truckPackageSize1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.truckPackageSize1 + "' for field 'packageSizeTruck1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.packageSizeTruck1 = (android.widget.TextView) view;
    view = finder.findById(source, R.id.truckPackageSize2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.truckPackageSize2 + "' for field 'packageSizeTruck2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.packageSizeTruck2 = (android.widget.TextView) view;
    // orderSummaryTextView is stored in the shorter field orderSummary.
    view = finder.findById(source, R.id.orderSummaryTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.orderSummaryTextView + "' for field 'orderSummary' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.orderSummary = (android.widget.TextView) view;
    view = finder.findById(source, R.id.helpButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.helpButton + "' for field 'helpButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.helpButton = (android.widget.Button) view;
    // refreshButton1 and refreshButton2 are separate views, but the renderer handles them alike:
    // both request a shipment refresh.
    view = finder.findById(source, R.id.refreshButton1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.refreshButton1 + "' for field 'refreshButton1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshButton1 = (android.widget.Button) view;
    view = finder.findById(source, R.id.refreshButton2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.refreshButton2 + "' for field 'refreshButton2' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Only when control reaches this last assignment are all 33 fields non-null.
    target.refreshButton2 = (android.widget.Button) view;
  }

  /**
   * Drops every view reference the holder keeps. Afterwards any renderer call on these fields
   * would throw a NullPointerException until inject runs again.
   */
  public static void reset(MessageShipmentRender$ShipmentHolder target) {
    // Fields are cleared in the same order inject fills them, which makes the two lists easy to
    // compare when a view is added or removed.
    target.step1Button = null;
    target.step2Button = null;
    target.step3Button = null;
    target.step0View = null;
    target.step1View = null;
    target.step2View = null;
    target.step21View = null;
    target.step3View = null;
    target.step4View = null;
    target.step5View = null;
    target.headerView = null;
    target.footerView = null;
    target.cancelledView = null;
    target.startShippingProcessButton = null;
    target.buttonSize_S = null;
    target.buttonSize_L = null;
    target.buttonSize_M = null;
    target.buttonSize_XL = null;
    target.applyPromocodeButton = null;
    target.promocodeEditText = null;
    target.cancelShipmentButton = null;
    target.buttonAddAddress = null;
    target.paymentButton = null;
    target.addressesContainer = null;
    target.finalPriceTextView = null;
    target.finalPriceWithDiscountTextView = null;
    target.shippingProposalTextView = null;
    target.packageSizeTruck1 = null;
    target.packageSizeTruck2 = null;
    target.orderSummary = null;
    target.helpButton = null;
    target.refreshButton1 = null;
    // A field added to the holder must be nulled here as well as bound in inject.
    target.refreshButton2 = null;
  }
}
