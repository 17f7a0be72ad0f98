/*
 * Stand-in for the camera preview of card.io's scanning screen (the field CardIOActivity.f),
 * whose served version lacks the members this app's io/card/payment classes call. Nothing is
 * captured here.
 */
package io.card.payment;

import android.graphics.Bitmap;

class ScanPreview {

    /** Stops the preview. */
    void b() {
    }

    /** The last captured frame: none here. */
    Bitmap a() {
        return null;
    }
}
