package io.card.payment;

import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Interface InputFilter and TextWatcher and add some functions about valid input
 *
 */
interface ah extends InputFilter, TextWatcher {

	// whether the input is complete
	public abstract boolean a();

	// whether the input is valid
	public abstract boolean b();

	// the current input
	public abstract String c();

}
