/*
 * Tests the parity of a string's last character code, which for a trailing digit matches the
 * digit. So "1234" is even and "1235" is odd.
 */
package util;

public class StringUtils {

	public static boolean isEven(String postcode) {
		// A null or empty string counts as neither even nor odd.
		if ((postcode == null) || (postcode.length() == 0))
			return false;

		if (postcode.charAt(postcode.length() - 1) % 2 == 0) {
			return true;
		}
		return false;
	}

	public static boolean isOdd(String s) {
		return (s != null) && (!(s.length() == 0)) && (!isEven(s));
	}
}
