/*
 * Forwards every orientation reading to the held CardIOActivity through access$500. The listener
 * is built with the given context and a rate argument of 2.
 */
package io.card.payment;

import android.content.Context;
import android.view.OrientationEventListener;

final class d extends OrientationEventListener {

	private CardIOActivity a;

	d(CardIOActivity activity, Context context) {
		super(context, 2);
		this.a = activity;
	}

	public final void onOrientationChanged(int orientation) {
		CardIOActivity.access$500(a, orientation);
	}
}
