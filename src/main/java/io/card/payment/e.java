/*
 * Runnable that moves from the scanning screen to DataEntryActivity. It changes the window flags
 * and replaces the static CardIOActivity.a with the value from a.f.a(), recycling the previous one
 * unless it is already recycled. It attaches a.i as the scanResult extra, copies the activity's
 * own intent extras, and starts the entry screen for a result.
 */
package io.card.payment;

import android.content.Intent;

final class e implements Runnable {
	private CardIOActivity a;

	e(CardIOActivity activity) {
		this.a = activity;
	}

	public final void run() {
		a.getWindow().clearFlags(1024);
		a.getWindow().addFlags(512);
		Intent intent = new Intent(a, DataEntryActivity.class);
		if (a.f != null) {
			a.f.b();
			if(CardIOActivity.a != null && !CardIOActivity.a.isRecycled())
				CardIOActivity.a.recycle();
			CardIOActivity.a = a.f.a();
		}
		if (a.i != null) {
			intent.putExtra("io.card.payment.scanResult", a.i);
			CardIOActivity.access$700(a);
		}
		intent.putExtras(a.getIntent());
		intent.addFlags(0x40810000);
		a.startActivityForResult(intent, CardIOActivity.access$800());
	}
}
