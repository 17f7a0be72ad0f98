/*
 * Implements ah without any effect. The filter returns null, so text passes unaltered, and the
 * watcher methods do nothing. c() yields null, and both checks always report true, so a field
 * using it never holds back completion.
 */
package io.card.payment;

import android.text.Editable;
import android.text.Spanned;

final class b implements ah {
	public b() {
	}

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence charsequence, int start,
			int count, int after) {
	}

	public final CharSequence filter(CharSequence charsequence, int start,
			int end, Spanned spanned, int dstart, int dend) {
		return null;
	}

	public final String c() {
		return null;
	}

	public final boolean a() {
		return true;
	}

	public final boolean b() {
		return true;
	}

	public final void onTextChanged(CharSequence charsequence, int start,
			int before, int count) {
	}
}
