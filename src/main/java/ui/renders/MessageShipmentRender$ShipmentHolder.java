/*
 * Keeps references to the child views of one inflated shipment row, so the renderer can update
 * them on every rebind without searching the view tree again. The constructor binds all annotated
 * fields through ButterKnife in one call. Because a missing id throws, each field is non-null once
 * construction succeeds. The fields are package-private so the injector in this package can assign
 * them.
 */
package ui.renders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

/**
 * The renderer stores one instance in each row's tag and takes it back from there when the row is
 * reused.
 */
class MessageShipmentRender$ShipmentHolder {

    @InjectView(R.id.header) View headerView;

    @InjectView(R.id.footer) View footerView;

    @InjectView(R.id.step1Button) Button step1Button;

    @InjectView(R.id.step2Button) Button step2Button;

    @InjectView(R.id.step3Button) Button step3Button;

    @InjectView(R.id.step0) View step0View;

    @InjectView(R.id.step1) View step1View;

    @InjectView(R.id.step2) View step2View;

    /**
     * Panel for the renderer's intermediate step 21, shown between steps 2 and 3.
     */
    @InjectView(R.id.step21) View step21View;

    @InjectView(R.id.step3) View step3View;

    @InjectView(R.id.step4) View step4View;

    @InjectView(R.id.step5) View step5View;

    @InjectView(R.id.startShippingProcessButton) Button startShippingProcessButton;

    @InjectView(R.id.buttonSize_S) Button buttonSize_S;

    @InjectView(R.id.buttonSize_L) Button buttonSize_L;

    @InjectView(R.id.buttonSize_M) Button buttonSize_M;

    @InjectView(R.id.buttonSize_XL) Button buttonSize_XL;

    @InjectView(R.id.applyPromocodeButton) Button applyPromocodeButton;

    @InjectView(R.id.promocodeEditText) EditText promocodeEditText;

    @InjectView(R.id.cancelShippingButton) Button cancelShipmentButton;

    @InjectView(R.id.addNewAddressButton) Button buttonAddAddress;

    @InjectView(R.id.paymentButton) Button paymentButton;

    @InjectView(R.id.addressContainer) LinearLayout addressesContainer;

    @InjectView(R.id.finalPriceTextView) TextView finalPriceTextView;

    @InjectView(R.id.finalPriceWithDiscountTextView) TextView finalPriceWithDiscountTextView;

    @InjectView(R.id.shippingProposalTextView) TextView shippingProposalTextView;

    @InjectView(R.id.truckPackageSize1) TextView packageSizeTruck1;

    @InjectView(R.id.truckPackageSize2) TextView packageSizeTruck2;

    @InjectView(R.id.orderSummaryTextView) TextView orderSummary;

    @InjectView(R.id.helpButton) Button helpButton;

    @InjectView(R.id.refreshButton1) Button refreshButton1;

    @InjectView(R.id.refreshButton2) Button refreshButton2;

    /**
     * Shown in place of header, footer and all step panels when the shipment is cancelled.
     */
    @InjectView(R.id.cancelledView) View cancelledView;

    /**
     * Must receive the row's root view after inflation, because binding happens here and every
     * annotated id is looked up beneath that view.
     */
    public MessageShipmentRender$ShipmentHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
