/*
 * Dialog click listener that calls CardIOActivity.access$1200 on the held activity for whichever
 * button is pressed.
 */
package io.card.payment;

import android.content.DialogInterface;

final class i implements
		android.content.DialogInterface.OnClickListener {
	private CardIOActivity a;

	i(CardIOActivity activity) {
		this.a = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CardIOActivity.access$1200(a);
	}
}
