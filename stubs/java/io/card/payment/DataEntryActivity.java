/*
 * Stand-in for io.card.payment.DataEntryActivity, card.io's manual card-entry screen, whose served
 * version lacks the members this app's io/card/payment classes call (so card.io's aar stays off
 * the classpath). Only the class is referenced (the scanning screen starts it).
 */
package io.card.payment;

import android.app.Activity;

/**
 * Empty here, with no entry form.
 */
public final class DataEntryActivity extends Activity {
}
