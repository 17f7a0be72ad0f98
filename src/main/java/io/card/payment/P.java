/*
 * Formats a card-number field while it is edited. The filter puts spaces into incoming text at the
 * gap positions for the detected card type and rejects any edit that makes the processed number
 * longer than that type's length. afterTextChanged then lays out the spaces again and stores the
 * processed number for the ah checks. When a separator is deleted, filter records its position in
 * d, and the next afterTextChanged uses and clears it, so the two must run in that order.
 */
package io.card.payment;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

final class P implements ah {

	// positions of the separating spaces for 14 and 16 digit numbers
	private static int c[] = new int[] { 4, 9, 14 };

	// positions of the separating spaces for 15 digit numbers
	private static int b[] = new int[] { 4, 11 };

	private String a;

	// position of a deleted separator; the digit before it is removed too
	private int d ;

	public P() {
		d = 0;
	}

	public P(String text) {
		d = 0;
		a = text;
	}

	public final void afterTextChanged(Editable s) {
		a = Q.c(s.toString());
		// The card type comes from the processed number, so the spaces already in the field do not
		// affect which layout is chosen.
		CardType cardtype = CardType.fromCardNumber(a);
		// A deleted separator at position d also takes the character before it: for d of 9, index
		// 8 is removed. d is cleared first so the removal happens only once.
		if (d > 1) {
			int i = d;
			int j = d - 1;
			d = 0;
			if (i > j)
				s.delete(j, i);
		}
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			// A 15-digit type keeps spaces at indexes 4 and 11, and 14- and 16-digit types keep
			// them at 4, 9 and 14. A space anywhere else is removed, and k steps back so the
			// character that moves into index k is checked too.
			if (cardtype.numberLength() == 15 && (k == 4 || k == 11) || ( cardtype.numberLength() == 16 || cardtype.numberLength() == 14) && (k == 4 || k == 9 || k == 14))
			{
				if (c != ' ')
					s.insert(k, " ");
			} else if (c == ' ') {
				s.delete(k, k + 1);
				k--;
			}
		}
	} 
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public final String c() {
		return a;
	}

	public final boolean a() {
		if (TextUtils.isEmpty(a))
			return false;
		CardType cardtype = CardType.fromCardNumber(a);
		// The number is complete only when its length equals the expected length for its card
		// type.
		return a.length() == cardtype.numberLength();
	}

	public final boolean b() {
		return a() && Q.a(a);
	}

	public final CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
		String modifiedText = (new SpannableStringBuilder(dest)).replace(destStart, destEnd, source, sourceStart, sourceEnd).toString();
		modifiedText = Q.c(modifiedText);
		CardType cardtype = CardType.fromCardNumber(modifiedText);
		// Returning "" rejects the whole edit. The check runs on the field as it would look after
		// the change.
		if (modifiedText.length() > cardtype.numberLength())
			return "";
		SpannableStringBuilder ssb = new SpannableStringBuilder(source);
		int aint[];
		if (cardtype.numberLength() == 15)
			aint = b;
		else
			aint = c;
		int l = destEnd - destStart;
		for (int i1 = 0; i1 < aint.length; i1++) {
			if (source.length() == 0 && destStart == aint[i1] && dest.charAt(destStart) == ' ')
				d = aint[i1];
			// This tests whether a gap position falls inside the span the edit covers. j is the
			// gap's offset within the inserted text; typing at index 4 gives j of 0, so a space
			// goes in front of the new digit.
			if (destStart - l <= aint[i1] && destStart + sourceEnd - l >= aint[i1]) {
				int j = aint[i1] - destStart;
				if (j == sourceEnd || j >= 0 && j < sourceEnd && ssb.charAt(j) != ' ') {
					ssb.insert(j, " ");
					sourceEnd++;
				}
			}
		}

		return ssb;
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

}
