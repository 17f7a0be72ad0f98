/*
 * Stand-in for io.card.payment.CardType of card.io, whose served version lacks the members this
 * app's io/card/payment classes call (so card.io's aar stays off the classpath). Tells the card
 * type from the leading digits of a number and the number of digits that type has.
 */
package io.card.payment;

public enum CardType {
    AMEX(15),
    DINERSCLUB(14),
    DISCOVER(16),
    JCB(16),
    MASTERCARD(16),
    VISA(16),
    /** Leading digits that name no known type (yet): up to 16 digits may still be typed. */
    UNKNOWN(16);

    private final int numberLength;

    CardType(int numberLength) {
        this.numberLength = numberLength;
    }

    /** Number of digits of a card of this type. */
    public int numberLength() {
        return numberLength;
    }

    /** The type named by the leading digits of a digits-only number. */
    public static CardType fromCardNumber(String number) {
        if (number == null)
            return UNKNOWN;
        if (number.startsWith("4"))
            return VISA;
        if (startsInRange(number, 34, 34) || startsInRange(number, 37, 37))
            return AMEX;
        if (startsInRange(number, 300, 305) || startsInRange(number, 36, 36) || startsInRange(number, 38, 39))
            return DINERSCLUB;
        if (startsInRange(number, 3528, 3589))
            return JCB;
        if (startsInRange(number, 51, 55) || startsInRange(number, 2221, 2720))
            return MASTERCARD;
        if (startsInRange(number, 6011, 6011) || startsInRange(number, 644, 649) || startsInRange(number, 65, 65))
            return DISCOVER;
        return UNKNOWN;
    }

    /** Whether the number's first digits, as many as low has, lie between low and high. */
    private static boolean startsInRange(String number, int low, int high) {
        int digits = String.valueOf(low).length();
        if (number.length() < digits)
            return false;
        int prefix = Integer.parseInt(number.substring(0, digits));
        return low <= prefix && prefix <= high;
    }
}
