/*
 * Stores the field text, trimmed, after each change, and counts it complete and valid when that
 * text is non-empty. The filter returns null, so input passes unaltered. a() calls b(), so a
 * subclass that tightens b() tightens both checks.
 */
package io.card.payment;

import android.text.Editable;
import android.text.Spanned;

class ab implements ah {
	private String a;

	public final boolean a() {
		return b();
	}

	public void afterTextChanged(Editable s) {
		a = s.toString().trim();
	}

	public boolean b() {
		return (a != null) && a.length() > 0;
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	public final String c() {
		return a;
	}

	public CharSequence filter(CharSequence charsequence, int i, int j,
			Spanned spanned, int k, int l) {
		return null;
	}

	public void onTextChanged(CharSequence charsequence, int i, int j,
			int k)
    {
    }

}
