/*
 * Each tracking method only builds a short text line under the "Analytics" tag and hands it to
 * Logger.d, so nothing is stored, counted or sent anywhere. Parse errors can be reported by code
 * or by exception, and the exception form passes its code to the code form so both produce the
 * same line.
 */
package application;

import com.parse.ParseException;

/**
 * Usage events. No analytics service is configured, so each event is written to the log.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    public static void sendWelcomeStatistics() {
        Logger.d(TAG, "welcome");
    }

    public static void trackMatchingScreenShown() {
        Logger.d(TAG, "matching screen shown");
    }

    public static void trackMatchingSuccess(int position) {
        Logger.d(TAG, "matching success at " + position);
    }

    public static void trackSearchPerformed(String searchText) {
        Logger.d(TAG, "search: " + searchText);
    }

    public static void trackIWantItButtonPressed() {
        Logger.d(TAG, "I want it pressed");
    }

    public static void trackIWantItButtonPressed(String variant) {
        Logger.d(TAG, "I want it pressed: " + variant);
    }

    public static void trackParseError(int code) {
        Logger.d(TAG, "parse error " + code);
    }

    /**
     * A null exception still produces a line, just without a code, instead of failing on getCode.
     */
    public static void trackParseError(ParseException e) {
        if (e == null) {
            Logger.d(TAG, "parse error");
        } else {
            trackParseError(e.getCode());
        }
    }
}
