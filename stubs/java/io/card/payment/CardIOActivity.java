/*
 * Stand-in for io.card.payment.CardIOActivity, card.io's card-scanning screen. The card.io served
 * on Maven lacks the members that this app's io/card/payment classes call, so its aar stays off
 * the classpath. Nothing scans here (no camera): this holds only the fields and accessors those
 * classes use.
 */
package io.card.payment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Parcelable;

/**
 * Has no onCreate, so once started it shows an empty screen, while card.io opens the camera.
 */
public class CardIOActivity extends Activity {

    private static final int DATA_ENTRY_REQUEST_CODE = 100;

    /** The card image handed on to the data entry screen. */
    static Bitmap a;

    /** The camera preview; stays null, as nothing scans here. */
    ScanPreview f;

    /** The scan result handed on to the data entry screen, or null. */
    Parcelable i;

    /** An orientation reading: there is no camera view to turn here. */
    static void access$500(CardIOActivity activity, int orientation) {
    }

    /** The scan result was handed on: forget it. */
    static void access$700(CardIOActivity activity) {
        activity.i = null;
    }

    /** Request code of the data entry screen. */
    static int access$800() {
        return DATA_ENTRY_REQUEST_CODE;
    }

    /** A button of the screen's dialog: leave the screen without a result. */
    static void access$1200(CardIOActivity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
