/*
 * Renders a shipment message as a list row that walks the user through the shipping steps.
 * renderShipmentMessage inflates a new row, or reuses one together with the holder stored in its
 * tag. bindShipment then reads the shipment's state for the current user, fills texts, prices and
 * size buttons, and picks the step to show. applyShipmentStep is the single place that switches
 * the step panels and, through applyStepButtonStyles, the step button highlights. Most user
 * actions go to the MessageAdapter$ShippingMessageEvents callbacks; the start button and the three
 * step buttons instead change the row directly.
 */
package ui.renders;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalrolia.jalrolia.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import model.Address;
import model.CurrentUser;
import model.Message;

import ui.adapter.MessageAdapter$ShippingMessageEvents;

import util.DateUtils;

public class MessageShipmentRender {
    // Shipment steps shown by the row; 21 is the intermediate step between 2 and 3
    final static int SHIP_CANCELLED = -1;

    final static int SHIP_STEP0 = 0;

    final static int SHIP_STEP1 = 1;

    final static int SHIP_STEP2 = 2;

    final static int SHIP_STEP2_1 = 21;

    final static int SHIP_STEP3 = 3;

    final static int SHIP_STEP4 = 4;

    final static int SHIP_STEP5 = 5;

    /**
     * Used only to inflate new rows in renderShipmentMessage.
     */
    private final LayoutInflater inflater;

    /**
     * Formats the pickup and delivery dates in the finished-order summary as two-digit day, month
     * and year, using the device's default locale.
     */
    private final SimpleDateFormat dateFormat;

    /**
     * Source of strings, colors and drawables, and the context for the address buttons created in
     * renderAddresses.
     */
    private final Context context;

    public MessageShipmentRender(Context context, LayoutInflater inflater) {
        this.inflater = inflater;
        this.context = context;
        this.dateFormat = new SimpleDateFormat("dd/MM/yy");
    }

    /**
     * Shows the panel for one step and hides the others. It first puts the row back to a baseline
     * (all step panels and the cancelled view hidden, header and footer shown) and then applies
     * the step's exceptions. So each call fully replaces the previous one, and when bindShipment
     * calls it several times only the last call shows. A value with no branch, such as 6, leaves
     * just header and footer visible.
     */
    final void applyShipmentStep(final int step, final List<Address> addresses,
            final MessageAdapter$ShippingMessageEvents shippingEvents, MessageShipmentRender$ShipmentHolder shipmentHolder,
            final Message currentMessage) {
        shipmentHolder.step0View.setVisibility(View.GONE);
        shipmentHolder.step1View.setVisibility(View.GONE);
        shipmentHolder.step2View.setVisibility(View.GONE);
        shipmentHolder.step21View.setVisibility(View.GONE);
        shipmentHolder.step3View.setVisibility(View.GONE);
        shipmentHolder.step4View.setVisibility(View.GONE);
        shipmentHolder.step5View.setVisibility(View.GONE);
        shipmentHolder.headerView.setVisibility(View.VISIBLE);
        shipmentHolder.footerView.setVisibility(View.VISIBLE);
        shipmentHolder.cancelledView.setVisibility(View.GONE);

        // Cancelled, step 4 and step 5 hide both header and footer; step 0 hides only the header.
        if (step == SHIP_CANCELLED) {
            shipmentHolder.headerView.setVisibility(View.GONE);
            shipmentHolder.footerView.setVisibility(View.GONE);
            shipmentHolder.cancelledView.setVisibility(View.VISIBLE);
        } else if (step == SHIP_STEP0) {
            shipmentHolder.headerView.setVisibility(View.GONE);
            shipmentHolder.step0View.setVisibility(View.VISIBLE);
        } else if (step == SHIP_STEP1) {
            shipmentHolder.step1View.setVisibility(View.VISIBLE);
        } else if (step == SHIP_STEP2) {
            shipmentHolder.step2View.setVisibility(View.VISIBLE);
            // Only step 2 rebuilds the address buttons, so each time the row reaches that step
            // they reflect the addresses passed on this call.
            renderAddresses(addresses, shippingEvents, currentMessage, shipmentHolder);
        } else if (step == SHIP_STEP2_1) {
            // Step 21 shows its own panel, but applyStepButtonStyles highlights the step 2 button
            // for it.
            shipmentHolder.step21View.setVisibility(View.VISIBLE);
        } else if (step == SHIP_STEP3) {
            shipmentHolder.step3View.setVisibility(View.VISIBLE);
        } else if (step == SHIP_STEP4) {
            shipmentHolder.headerView.setVisibility(View.GONE);
            shipmentHolder.footerView.setVisibility(View.GONE);
            shipmentHolder.step4View.setVisibility(View.VISIBLE);
        } else if (step == SHIP_STEP5) {
            shipmentHolder.headerView.setVisibility(View.GONE);
            shipmentHolder.footerView.setVisibility(View.GONE);
            shipmentHolder.step5View.setVisibility(View.VISIBLE);
        }
        // Runs after the panels are set, so the step buttons always match the step just shown.
        applyStepButtonStyles(step, shipmentHolder);
    }

    /**
     * Resets the three step buttons to white with blue text, then paints at most one of them pink
     * with white text. Steps 2 and 21 share the second button. Cancelled, 0, 4 and 5 match no
     * case, so all three stay unselected.
     */
    private void applyStepButtonStyles(int step, MessageShipmentRender$ShipmentHolder shipmentHolder) {
        shipmentHolder.step1Button.setBackgroundResource(R.drawable.shape_circle_white_padding_bottom);
        shipmentHolder.step2Button.setBackgroundResource(R.drawable.shape_circle_white_padding_bottom);
        shipmentHolder.step3Button.setBackgroundResource(R.drawable.shape_circle_white_padding_bottom);
        shipmentHolder.step1Button.setTextColor(context.getResources().getColor(R.color.jalrolia_blue));
        shipmentHolder.step2Button.setTextColor(context.getResources().getColor(R.color.jalrolia_blue));
        shipmentHolder.step3Button.setTextColor(context.getResources().getColor(R.color.jalrolia_blue));

        switch (step) {
            case SHIP_STEP1:
                shipmentHolder.step1Button.setBackgroundResource(R.drawable.shape_circle_pink_padding_bottom);
                shipmentHolder.step1Button.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case SHIP_STEP2:
            case SHIP_STEP2_1:
                shipmentHolder.step2Button.setBackgroundResource(R.drawable.shape_circle_pink_padding_bottom);
                shipmentHolder.step2Button.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case SHIP_STEP3:
                shipmentHolder.step3Button.setBackgroundResource(R.drawable.shape_circle_pink_padding_bottom);
                shipmentHolder.step3Button.setTextColor(context.getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Adds one button per address; a click reports the address through onAddressSelected.
     */
    private void renderAddresses(final List<Address> addresses, final MessageAdapter$ShippingMessageEvents shippingEvents,
            final Message shipmentMessage, MessageShipmentRender$ShipmentHolder shipmentHolder) {
        // A null list does nothing and leaves any buttons from an earlier bind in place;
        // bindShipment hides the container in that case. An empty list clears the container and
        // adds nothing.
        if (addresses != null) {
            // Clearing first stops a reused row from stacking new buttons on top of those of the
            // shipment it showed before.
            shipmentHolder.addressesContainer.removeAllViews();
            for (final Address currentAddress : addresses) {
                final Button addressView = new Button(context);
                addressView.setText(currentAddress.getFormattedAddress());
                Drawable iconDrawable = context.getResources().getDrawable(R.drawable.ic_home_grey_material);
                addressView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
                // The address the current user already chose for this shipment is matched with
                // equals and drawn pink with white text. Every other address gets white with blue
                // text, and with no chosen address all buttons are unselected.
                if (shipmentMessage.getShipment().getUserAddress(CurrentUser.getCurrentUser()) != null
                        && shipmentMessage.getShipment()
                        .getUserAddress(CurrentUser.getCurrentUser())
                        .equals(currentAddress)) {
                    addressView.setBackgroundColor(context.getResources().getColor(R.color.jalrolia_pink));
                    addressView.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    addressView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    addressView.setTextColor(context.getResources().getColor(R.color.jalrolia_blue));
                }
                shipmentHolder.addressesContainer.addView(addressView);
                // The click only reports the choice. The highlight is set solely in
                // renderAddresses, so it changes on a later render with the updated shipment.
                addressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shippingEvents.onAddressSelected(shipmentMessage, currentAddress);
                    }
                });
            }
        }
    }

    /**
     * Derives the step shown by calling applyShipmentStep once for each condition that holds, in
     * this order: 0 always; 1 if the user started the process; 2 if a package size is set; 21 or 3
     * once the user's address exists (3 when ready to pay); 4 once a payment exists; 5 when
     * completed. Each call replaces the previous one, so the last condition that holds decides.
     * Example: started, size "M", address set, not ready to pay and no payment ends at step 21,
     * with the second step button highlighted.
     */
    private void bindShipment(final MessageShipmentRender$ShipmentHolder shipmentHolder, final Message shipmentMessage,
            final MessageAdapter$ShippingMessageEvents shippingEvents, final List<Address> addresses) {
        // A cancelled shipment shows only the cancelled view, and all text, size, price and
        // listener setup below is skipped.
        if (shipmentMessage.getShipment().isCancelled()) {
            this.applyShipmentStep(SHIP_CANCELLED, addresses, shippingEvents, shipmentHolder,
                    shipmentMessage);
        } else {
            this.applyShipmentStep(SHIP_STEP0, addresses, shippingEvents, shipmentHolder, shipmentMessage);
            // The start button text combines the weekday of a delivery date computed from now with
            // the full price for the current user.
            String receivePackageText = context.getString(R.string.receivePackageXdayFromPrice,
                    DateUtils.getDayOfTheWeekLocale(DateUtils.calculateDeliveryDate(new Date()), context),
                    shipmentMessage.getShipment().getFullPriceFormatted(CurrentUser.getCurrentUser()));
            shipmentHolder.startShippingProcessButton.setText(receivePackageText);

            // Filled with the first name of the message's user.
            String proposalJalroliaShipment = context.getString(R.string.userProposedJalroliaShipment,
                    shipmentMessage.getUser().getFirstName());
            shipmentHolder.shippingProposalTextView.setText(proposalJalroliaShipment);

            // Having started is the only condition for step 1; the checks below may still move the
            // row further.
            if (shipmentMessage.getShipment().isUserStartedProcess()) {
                applyShipmentStep(SHIP_STEP1, addresses, shippingEvents, shipmentHolder,
                        shipmentMessage);
            }
            // The current user's chosen size, compared below against "S", "M", "L" and "XL"; null
            // means no size has been chosen yet.
            String packageSize = shipmentMessage.getShipment().getPackageSize(CurrentUser.getCurrentUser());

            //reset buttons to unselected state
            shipmentHolder.buttonSize_S.setBackgroundColor(context.getResources().getColor(R.color.white));
            shipmentHolder.buttonSize_S.setTextColor(context.getResources().getColor(R.color.jalrolia_blue));
            shipmentHolder.buttonSize_S.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.ic_book_blue), null, null);

            shipmentHolder.buttonSize_M.setBackgroundColor(context.getResources().getColor(R.color.white));
            shipmentHolder.buttonSize_M.setTextColor(context.getResources().getColor(R.color.jalrolia_blue));
            shipmentHolder.buttonSize_M.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.ic_coffe_blue), null, null);

            shipmentHolder.buttonSize_L.setBackgroundColor(context.getResources().getColor(R.color.white));
            shipmentHolder.buttonSize_L.setTextColor(context.getResources().getColor(R.color.jalrolia_blue));
            shipmentHolder.buttonSize_L.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.ic_bike_blue), null, null);

            shipmentHolder.buttonSize_XL.setBackgroundColor(context.getResources().getColor(R.color.white));
            shipmentHolder.buttonSize_XL.setTextColor(context.getResources().getColor(R.color.jalrolia_blue));
            shipmentHolder.buttonSize_XL.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.ic_heavy_weight_blue), null, null);

            // Any non-null size moves the row to step 2, even one matching none of the four codes;
            // an unmatched code simply leaves all four buttons unselected.
            if (packageSize != null) {
                // Only the chosen button turns pink with white text and swaps its blue icon for
                // the white one. The reset above is what clears the previous choice on a reused
                // row.
                if (packageSize.equals("S")) {
                    shipmentHolder.buttonSize_S.setBackgroundColor(context.getResources().getColor(R.color.jalrolia_pink));
                    shipmentHolder.buttonSize_S.setTextColor(context.getResources().getColor(R.color.white));
                    shipmentHolder.buttonSize_S.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                            .getDrawable(R.drawable.ic_book_white), null, null);
                } else if (packageSize.equals("M")) {
                    shipmentHolder.buttonSize_M.setBackgroundColor(context.getResources().getColor(R.color.jalrolia_pink));
                    shipmentHolder.buttonSize_M.setTextColor(context.getResources().getColor(R.color.white));
                    shipmentHolder.buttonSize_M.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                            .getDrawable(R.drawable.ic_coffe_white), null, null);
                } else if (packageSize.equals("L")) {
                    shipmentHolder.buttonSize_L.setBackgroundColor(context.getResources().getColor(R.color.jalrolia_pink));
                    shipmentHolder.buttonSize_L.setTextColor(context.getResources().getColor(R.color.white));
                    shipmentHolder.buttonSize_L.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                            .getDrawable(R.drawable.ic_bike_white), null, null);
                } else if (packageSize.equals("XL")) {
                    shipmentHolder.buttonSize_XL.setBackgroundColor(context.getResources().getColor(R.color.jalrolia_pink));
                    shipmentHolder.buttonSize_XL.setTextColor(context.getResources().getColor(R.color.white));
                    shipmentHolder.buttonSize_XL.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                            .getDrawable(R.drawable.ic_heavy_weight_white), null, null);
                }
                // Step 2 also rebuilds the address buttons from addresses.
                applyShipmentStep(SHIP_STEP2, addresses, shippingEvents, shipmentHolder, shipmentMessage);
            }
            // The container is hidden when addresses is null, the case in which renderAddresses
            // leaves any earlier buttons untouched.
            if (addresses == null) {
                shipmentHolder.addressesContainer.setVisibility(View.GONE);
            } else {
                shipmentHolder.addressesContainer.setVisibility(View.VISIBLE);
            }
            // Once the user has an address, readiness to pay decides between step 3 with its price
            // panel and the intermediate step 21.
            if (shipmentMessage.getShipment().getUserAddress(CurrentUser.getCurrentUser()) != null) {
                if (shipmentMessage.getShipment().isReadyToPay()) {
                    applyShipmentStep(SHIP_STEP3, addresses, shippingEvents, shipmentHolder, shipmentMessage);
                    // OR-ing in the strike-through flag keeps the other paint flags, and repeating
                    // it on later binds changes nothing. This struck-out full price is shown only
                    // when a discount applies, as decided below.
                    shipmentHolder.finalPriceTextView.setPaintFlags(shipmentHolder.finalPriceTextView.getPaintFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG);
                    shipmentHolder.finalPriceTextView.setText(""
                            + shipmentMessage.getShipment().getFullPriceFormatted(CurrentUser.getCurrentUser()));
                    // A value of -1 from getFullPriceWithDiscount marks the discounted price as
                    // unavailable, so the text reads notAvailable and payment is disabled. Any
                    // other value, including 0, shows the formatted price and enables payment.
                    if (shipmentMessage.getShipment().getFullPriceWithDiscount(CurrentUser.getCurrentUser()).doubleValue() != -1) {
                        shipmentHolder.finalPriceWithDiscountTextView.setText(""
                                + shipmentMessage.getShipment().getFullFormattedPriceWithDiscount(
                                        CurrentUser.getCurrentUser()));
                        shipmentHolder.paymentButton.setEnabled(true);
                    } else {
                        shipmentHolder.finalPriceWithDiscountTextView.setText(context.getString(R.string.notAvailable));
                        shipmentHolder.paymentButton.setEnabled(false);
                    }
                    // A saved promocode is written back into the field. When there is none, the
                    // field is cleared, so a recycled row never offers another shipment's code.
                    if (shipmentMessage.getShipment().getUserPromocode(CurrentUser.getCurrentUser()) != null) {
                        shipmentHolder.promocodeEditText.setText(""
                                + shipmentMessage.getShipment().getUserPromocode(CurrentUser.getCurrentUser()));
                    } else {
                        shipmentHolder.promocodeEditText.setText("");
                    }
                    // The struck-out full price stays visible only when the price is discounted;
                    // otherwise it is hidden.
                    if (shipmentMessage.getShipment().isPriceDiscounted(CurrentUser.getCurrentUser())) {
                        shipmentHolder.finalPriceTextView.setVisibility(View.VISIBLE);
                    } else {
                        shipmentHolder.finalPriceTextView.setVisibility(View.GONE);
                    }
                } else {
                    applyShipmentStep(SHIP_STEP2_1, addresses, shippingEvents, shipmentHolder, shipmentMessage);
                }
            }
            // A recorded payment moves the row to step 4, which overrides step 3 or 21 and hides
            // header and footer.
            if (shipmentMessage.getShipment().getUserPayment(CurrentUser.getCurrentUser()) != null) {
                applyShipmentStep(SHIP_STEP4, addresses, shippingEvents, shipmentHolder, shipmentMessage);
            }
            // Completion overrides every earlier step and fills the order summary from the other
            // user's name and address.
            if (shipmentMessage.getShipment().isCompleted()) {
                applyShipmentStep(SHIP_STEP5, addresses, shippingEvents, shipmentHolder, shipmentMessage);
                // Precondition: a completed shipment must have the other user and the other user's
                // address, because their fields are read below without a null check.
                Address orderSummaryAddress = shipmentMessage.getShipment().getOtherUserAddress(
                        CurrentUser.getCurrentUser());
                String userName = shipmentMessage.getShipment().getOtherUser(CurrentUser.getCurrentUser()).getFullName();
                // Pickup and delivery dates are computed from the current time when the row is
                // bound. The newline puts the user's name on its own line.
                final String orderSummaryText = context.getString(R.string.shipmentFinishedInfo,
                        dateFormat.format(DateUtils.calculatePickupDate(new Date())),
                        dateFormat.format(DateUtils.calculateDeliveryDate(new Date())), "\n" + userName,
                        orderSummaryAddress.getFullAddress(), orderSummaryAddress.getPostalCode(),
                        orderSummaryAddress.getCountryCode());
                shipmentHolder.orderSummary.setText(orderSummaryText);
                // The empty-string prefix turns whatever getPackageSize1 returns into text, so a
                // null would appear as the word null.
                shipmentHolder.packageSizeTruck1.setText("" + shipmentMessage.getShipment().getPackageSize1());
                shipmentHolder.packageSizeTruck2.setText("" + shipmentMessage.getShipment().getPackageSize2());
            }
            //apply listeners
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.buttonSize_S:
                            shippingEvents.onPackageSizeSelected(shipmentMessage, "S");
                            break;
                        case R.id.buttonSize_M:
                            shippingEvents.onPackageSizeSelected(shipmentMessage, "M");
                            break;
                        case R.id.buttonSize_L:
                            shippingEvents.onPackageSizeSelected(shipmentMessage, "L");
                            break;
                        case R.id.buttonSize_XL:
                            shippingEvents.onPackageSizeSelected(shipmentMessage, "XL");
                            break;
                        case R.id.addNewAddressButton:
                            shippingEvents.onNewAddressButtonSelected(shipmentMessage);
                            break;
                        case R.id.paymentButton:
                            shippingEvents.onPaymentButtonSelected(shipmentMessage);
                            break;
                        case R.id.cancelShippingButton:
                            shippingEvents.onCancelShippingButtonPressed(shipmentMessage);
                            break;
                        // The start is recorded on the shipment object at once and the row
                        // switches to step 1 locally, without any callback to shippingEvents.
                        case R.id.startShippingProcessButton:
                            shipmentMessage.getShipment().setUserStartedProcess(true);
                            applyShipmentStep(SHIP_STEP1, addresses, shippingEvents, shipmentHolder, shipmentMessage);
                            break;
                        case R.id.helpButton:
                            shippingEvents.onHelpButtonPressed(shipmentMessage);
                            break;
                        case R.id.applyPromocodeButton:
                            // An empty field sends nothing; otherwise the raw text, untrimmed,
                            // goes to onPromocodeAdded.
                            if (shipmentHolder.promocodeEditText.getText().toString() != null
                                    && !shipmentHolder.promocodeEditText.getText().toString().equals("")) {
                                shippingEvents.onPromocodeAdded(shipmentMessage,
                                        shipmentHolder.promocodeEditText.getText().toString());
                            }
                            break;
                        // Both refresh buttons ask for the same refresh of this shipment.
                        case R.id.refreshButton1:
                            shippingEvents.onRefreshShipment(shipmentMessage);
                            break;
                        case R.id.refreshButton2:
                            shippingEvents.onRefreshShipment(shipmentMessage);
                            break;
                        // The three step buttons only change which panel shows and never change
                        // the shipment. Each is blocked once anyone has paid; step 2 also needs a
                        // package size, and step 3 needs the shipment to be ready to pay.
                        case R.id.step1Button:
                            if (!shipmentMessage.getShipment().someonePaid()) {
                                applyShipmentStep(SHIP_STEP1, addresses, shippingEvents, shipmentHolder,
                                        shipmentMessage);
                            }
                            break;
                        case R.id.step2Button:
                            if (shipmentMessage.getShipment().getPackageSize(CurrentUser.getCurrentUser()) != null
                                    && !shipmentMessage.getShipment().someonePaid()) {
                                applyShipmentStep(SHIP_STEP2, addresses, shippingEvents, shipmentHolder,
                                        shipmentMessage);
                            }
                            break;
                        case R.id.step3Button:
                            if (shipmentMessage.getShipment().isReadyToPay()
                                    && !shipmentMessage.getShipment().someonePaid()) {
                                applyShipmentStep(SHIP_STEP3, addresses, shippingEvents, shipmentHolder,
                                        shipmentMessage);
                            }
                            break;
                    }
                }
            };
            // All 15 buttons share the same listener; the address buttons made in renderAddresses
            // have their own listeners instead.
            shipmentHolder.cancelShipmentButton.setOnClickListener(onClickListener);
            shipmentHolder.startShippingProcessButton.setOnClickListener(onClickListener);
            shipmentHolder.buttonSize_S.setOnClickListener(onClickListener);
            shipmentHolder.buttonSize_M.setOnClickListener(onClickListener);
            shipmentHolder.buttonSize_L.setOnClickListener(onClickListener);
            shipmentHolder.buttonSize_XL.setOnClickListener(onClickListener);
            shipmentHolder.buttonAddAddress.setOnClickListener(onClickListener);
            shipmentHolder.paymentButton.setOnClickListener(onClickListener);
            shipmentHolder.helpButton.setOnClickListener(onClickListener);
            shipmentHolder.step1Button.setOnClickListener(onClickListener);
            shipmentHolder.step2Button.setOnClickListener(onClickListener);
            shipmentHolder.step3Button.setOnClickListener(onClickListener);
            shipmentHolder.applyPromocodeButton.setOnClickListener(onClickListener);
            shipmentHolder.refreshButton1.setOnClickListener(onClickListener);
            shipmentHolder.refreshButton2.setOnClickListener(onClickListener);
        }
    }

    /**
     * Render a message with a shipment request.
     * 
     * @param convertView The view to use if we're updating an existing row.
     * @param parent The parent view that will hold the row if created.
     * @param shipmentMessage The message that represents the shipment
     * @param shippingEvents The user events fired from a shipment message
     * @return The view containing the shipment
     */
    public View renderShipmentMessage(View convertView, ViewGroup parent, final Message shipmentMessage,
            final MessageAdapter$ShippingMessageEvents shippingEvents, final List<Address> addresses) {
        // View recycling: a null convertView inflates a new row without attaching it to parent and
        // stores its holder in the tag. A reused row gets its holder back from the tag, so
        // convertView must come from this method.
        View mView = convertView;
        MessageShipmentRender$ShipmentHolder shipmentHolder;

        if (mView == null) {
            mView = inflater.inflate(R.layout.row_message_shipment, parent, false);
            shipmentHolder = new MessageShipmentRender$ShipmentHolder(mView);
            mView.setTag(shipmentHolder);
        } else {
            shipmentHolder = (MessageShipmentRender$ShipmentHolder) mView.getTag();
        }
        // Every row is fully rebound on each call, which is why bindShipment resets styles before
        // applying the current shipment's state.
        this.bindShipment(shipmentHolder, shipmentMessage, shippingEvents, addresses);
        return mView;
    }

}
