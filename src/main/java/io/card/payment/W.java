/*
 * Handles an expiry field in MM/YY form. filter adds a zero before a leading month digit above 1,
 * puts the slash at index 2, and rejects text that cannot start a month or is longer than five
 * characters. afterTextChanged parses the text with Q.b into month a and four-digit year b.
 * beforeTextChanged clears both first, so a failed parse leaves them at zero.
 */
package io.card.payment;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Date;

final class W implements ah {

	// whether the input has reached its full length
	private boolean c;

	// month
	public int a;

	// four digit year
	public int b;

	public W() {
		c = false;
		getClass().getName();
	}

	public W(int i, int j) {
		c = false;
		getClass().getName();
		a = i;
		b = j;
		// The date counts as complete only when both the month and the year are positive.
		c = a > 0 && b > 0;
	}

	public final void afterTextChanged(Editable s) {
		c = s.length() >= 5;
		String text = s.toString();
		if (text != null) {
			Date date = Q.b(text);
			if (date != null) {
				// Date months count from zero, hence the +1. getYear values below 1900 are offsets
				// from 1900.
				a = 1 + date.getMonth();
				b = date.getYear();
				if (b < 1900)
					b = 1900 + b;
			}
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		a = 0;
		b = 0;
		c = false;
	}

	public final String c() {
		// The year is printed as two digits: month 3 of year 2027 gives 03/27.
		return String.format("%02d/%02d", new Object[] { Integer.valueOf(a), Integer.valueOf(b % 100) });
	}

	public final boolean a() {
		return c;
	}

	public final boolean b() {
		if (a <= 0 || 12 < a)
			return false;
		Date date = new Date();
		// A year more than 15 past the current year is refused. Otherwise the date is valid if its
		// year is later than now, or if it is the current year and the month has not yet passed.
		if (b > 15 + (date.getYear() + 1900))
			return false;
		return b > date.getYear() + 1900 || b == date.getYear() + 1900 && a >= 1 + date.getMonth();
	}

	public final CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
		SpannableStringBuilder s = new SpannableStringBuilder(source);
		// A first digit from 2 to 9 can only be a single-digit month, so typing 5 becomes 05.
		if (destStart == 0 && s.length() > 0 && '1' < s.charAt(0) && s.charAt(0) <= '9') {
			s.insert(0, "0");
			sourceEnd++;
		}
		int i = destEnd - destStart;
		if (destStart - i <= 2 && destStart + sourceEnd - i >= 2) {
			int j = 2 - destStart;
			if (j == sourceEnd || j >= 0 && j < sourceEnd && s.charAt(j) != '/') {
				s.insert(j, "/");
				sourceEnd++;
			}
		}
		String sb = (new SpannableStringBuilder(dest)).replace(destStart, destEnd, s, sourceStart, sourceEnd).toString();
		// The month must start with 0 or 1. After a 1 the second digit may only be 0 to 2, and 00
		// is rejected.
		if (sb.length() > 0 && (sb.charAt(0) < '0' || '1' < sb.charAt(0)))
			return "";
		if (sb.length() >= 2) {
			if (sb.charAt(0) != '0' && sb.charAt(1) > '2')
				return "";
			if (sb.charAt(0) == '0' && sb.charAt(1) == '0')
				return "";
		}
		if (sb.length() > 5)
			return "";
		return s;
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

}
