/*
 * Drives the card-number and expiry input rules through real EditText instances, one appended
 * character at a time. It checks both the text the field shows and the values the rule objects
 * report.
 */
package io.card.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card-entry fields as the data entry screen uses them: filter and watcher of an EditText. */
@RunWith(RobolectricTestRunner.class)
public class CardEntryFieldsTest {

    /**
     * The same object is the field's only input filter and also a text watcher, so the parameter's
     * type must be both.
     */
    private EditText field(ah rule) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(new InputFilter[] {rule});
        editText.addTextChangedListener(rule);
        return editText;
    }

    private void type(EditText editText, String text) {
        // One append per character, so the filter and the watcher see each keystroke as typing
        // would, where a single setText would be one large edit.
        for (char c : text.toCharArray()) {
            editText.getText().append(c);
        }
    }

    @Test
    public void cardNumberIsGroupedAndLuhnChecked() {
        P number = new P();
        EditText editText = field(number);
        type(editText, "4111111111111111");
        // 16 digits are shown in four groups of four, with three spaces inserted.
        assertEquals("4111 1111 1111 1111", editText.getText().toString());
        assertEquals("4111111111111111", number.c());
        assertTrue(number.a());
        assertTrue(number.b());

        // one more digit than the card type allows is dropped
        type(editText, "1");
        // The extra digit is refused, leaving the 16 digits and their spaces as they were.
        assertEquals("4111 1111 1111 1111", editText.getText().toString());

        P wrong = new P();
        // Only the last digit differs from the valid number, so the first check still passes while
        // the second does not.
        type(field(wrong), "4111111111111112");
        assertTrue(wrong.a());
        assertFalse(wrong.b());
    }

    @Test
    public void amexNumberIsGroupedFourSixFive() {
        P number = new P();
        EditText editText = field(number);
        type(editText, "378282246310005");
        // 15 digits starting with 37 are grouped 4-6-5.
        assertEquals("3782 822463 10005", editText.getText().toString());
        assertTrue(number.b());
    }

    @Test
    public void expiryIsTypedAsMmSlashYy() {
        W expiry = new W();
        EditText editText = field(expiry);
        type(editText, "530");
        // A leading 5 cannot start a two-digit month, so it becomes 05 and the slash is inserted;
        // the 30 is read as the year 2030.
        assertEquals("05/30", editText.getText().toString());
        assertEquals(5, expiry.a);
        assertEquals(2030, expiry.b);
        assertTrue(expiry.a());
        assertTrue(expiry.b());

        // no month 13, and nothing past MM/YY
        EditText other = field(new W());
        type(other, "13");
        // The 3 is refused because 13 is not a month, so only the 1 stays.
        assertEquals("1", other.getText().toString());
        type(other, "23099");
        // The 2 completes month 12, the 3 and 0 give the year, and the last two 9s are refused
        // because the field is full.
        assertEquals("12/30", other.getText().toString());
    }
}
