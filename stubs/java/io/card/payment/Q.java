/*
 * Stand-in for io.card.payment.Q, a helper of card.io whose served version lacks the members this
 * app's io/card/payment classes call (so card.io's aar stays off the classpath): card number and
 * expiry date checks.
 */
package io.card.payment;

import java.util.Calendar;
import java.util.Date;

final class Q {

    private Q() {
    }

    /** The digits of the text, without any other character: "4111 1111" gives "41111111". */
    static String c(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /** Luhn check of a digits-only card number. */
    static boolean a(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int k = number.length() - 1; k >= 0; k--) {
            int digit = number.charAt(k) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9)
                    digit -= 9;
            }
            sum += digit;
            doubled = !doubled;
        }
        return number.length() > 0 && sum % 10 == 0;
    }

    /**
     * The first day of the month of an expiry date typed as MM/YY (year 20YY), or null when the
     * text is not a complete MM/YY with a month from 01 to 12.
     */
    static Date b(String text) {
        if (!text.matches("\\d\\d/\\d\\d"))
            return null;
        int month = Integer.parseInt(text.substring(0, 2));
        if (month < 1 || month > 12)
            return null;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000 + Integer.parseInt(text.substring(3, 5)), month - 1, 1);
        return calendar.getTime();
    }
}
