/*
 * Accepts an entry of fixed length. filter drops any insert that would push the text past a
 * characters. The entry is complete and valid only when the stored text has exactly a characters.
 */
package io.card.payment;

import android.text.Editable;
import android.text.Spanned;

final class X implements ah {

	private String b;
	// required length
	public int a;

	public X(int maxLength) {
		a = maxLength;
	}

	public final void afterTextChanged(Editable s) {
		b = s.toString();
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	public final String c() {
		return b;
	}

	public final boolean a() {
		return b();
	}

	public final boolean b() {
		return b != null && b.length() == a;
	}

	public final CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
		// Deletions have sourceEnd of 0 and always pass. Returning null keeps the source text
		// unchanged.
		if (sourceEnd > 0 && (dest.length() - (destEnd - destStart)) + sourceEnd > a)
			return "";
		return null;
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

}
