/*
 * Static helpers used across the app. They turn Parse error codes into localized messages and
 * toasts, convert between pixels and density-independent pixels, and convert between Android
 * locations and Parse geo points. They also format elapsed times and numbers, read package version
 * data, and show or hide the soft keyboard and crouton banners. Two preference stores are used:
 * the default shared preferences hold JSON string arrays written by setStringArrayPref and read
 * back by getStringArrayPref, while a private named file holds one-shot flags for first launch and
 * category version. Error display runs from showErrorToast through getMessageFromError or
 * getErrorMessage to resolveErrorMessage, which picks one string resource per code.
 */
package application;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private AppUtils() {
    }



    /**
     * Delegates to resolveErrorMessage, where every branch, including the default, assigns a
     * resource string.
     */
    private static String getErrorMessage(int code, Context context) {
        return resolveErrorMessage(code, context);
    }

    /**
     * Maps a Parse error code to a localized string resource. Timeouts, quota, connection and
     * several server-side codes share the generic network text. OBJECT_NOT_FOUND is shown as an
     * invalid user or password message.
     */
    private static String resolveErrorMessage(int code, Context context) {
        String message = "";
        switch (code) {
            case ParseException.USERNAME_TAKEN:
                message = context.getString(R.string.username_taken);
                break;
            case ParseException.EMAIL_TAKEN:
                message = context.getString(R.string.error_email_already_taken);
                break;
            case ParseException.EMAIL_MISSING:
                message = context.getString(R.string.error_email_missing);
                break;
            case ParseException.PASSWORD_MISSING:
                message = context.getString(R.string.error_password_missing);
                break;
            case ParseException.USERNAME_MISSING:
                message = context.getString(R.string.error_username_missing);
                break;
            case ParseException.EMAIL_NOT_FOUND:
                message = context.getString(R.string.error_email_not_found);
                break;
            case ParseException.INVALID_EMAIL_ADDRESS:
                message = context.getString(R.string.error_invalid_email);
                break;
            case ParseException.OBJECT_NOT_FOUND:
                message = context.getString(R.string.invalidUserOrPass);
                break;
            case ParseException.VALIDATION_ERROR:
                message = context.getString(R.string.error_validation);
                break;
            case ParseException.DUPLICATE_VALUE:
                message = context.getString(R.string.error_duplicate_value);
                break;
            case ParseException.ACCOUNT_ALREADY_LINKED:
                message = context.getString(R.string.error_account_already_linked);
                break;
            case ParseException.CACHE_MISS:
                message = context.getString(R.string.errorOcurred);
                break;
            case ParseException.TIMEOUT:
                message = context.getString(R.string.error_network);
                break;
            case ParseException.EXCEEDED_QUOTA:
                message = context.getString(R.string.error_network);
                break;
            case ParseException.CONNECTION_FAILED:
                message = context.getString(R.string.error_network);
                break;
            // Plain code 1 has no named constant in this switch and shares the network message.
            case 1:
                message = context.getString(R.string.error_network);
                break;
            case ParseException.SCRIPT_ERROR:
                message = context.getString(R.string.errorOcurred);
                break;
            case ParseException.OBJECT_TOO_LARGE:
                message = context.getString(R.string.error_network);
                break;
            case ParseException.OTHER_CAUSE:
                message = context.getString(R.string.error_network);
                break;
            case ParseException.UNSUPPORTED_SERVICE:
                message = context.getString(R.string.error_network);
                break;
            // Any code not listed above gets the generic default text.
            default:
                message = context.getString(R.string.error_default);
                break;
        }
        return message;
    }

    /**
     * Relies on the features the device declares to the package manager; no camera is opened.
     */
    public static boolean checkCameraHardware(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Scales by densityDpi / DENSITY_DEFAULT (160). With densityDpi 320 the factor is 2, so 40 px
     * gives 20 dp; dpToPx is the inverse up to rounding.
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        // The division is done in float. For densityDpi 240 the factor is 1.5, so 30 px becomes 20
        // dp; Math.round then rounds a half up.
        float dp = px / (density / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(dp);
    }

    /**
     * Same factor as pxToDp: with densityDpi 320, 10 dp gives 20 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        // For densityDpi 120 the factor is 0.75, so 5 dp gives 3.75, which rounds to 4 px.
        float px = dp * (density / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Whole values print without a fraction: 3.0f gives "3", while 2.5f gives "2.5". Values beyond
     * int range fail the test because the cast saturates, so 1e10f prints as "1.0E10".
     */
    public static String formatFloatString(float number) {
        if (number == (int) number) {
            return String.format("%d", (int) number);
        } else {
            return String.format("%s", number);
        }
    }

    /**
     * Always returns a Location; a null geopoint yields one at latitude and longitude 0. The
     * provider string is only the label the constructor requires.
     */
    public static Location geoPointToLocation(ParseGeoPoint geopoint) {
        Location mLoc = new Location("dummyProvider");
        if(geopoint != null) {
            mLoc.setLatitude(geopoint.getLatitude());
            mLoc.setLongitude(geopoint.getLongitude());
        }
        return mLoc;
    }

    /**
     * Reports the age of createdDate in the largest non-zero unit, trying days, then hours, then
     * minutes. A 26-hour-old date gives diffDays 1 and the one-day string; a 90-minute-old date
     * gives diffHours 1. Under one minute, and for future dates where diff is negative, every unit
     * is at most zero and the "now" string is returned. A null createdDate throws.
     */
    public static String getElapsedTimeString(Date createdDate, Context context){
        Date now = new Date();
        long diff = now.getTime() - createdDate.getTime();

        // The modulo keeps only the remainder within the next larger unit. For example, 125
        // minutes gives diffHours 2 and diffMinutes 5.
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        // 24*60*60*1000 is 86,400,000, which fits in an int, so the int multiplication in the
        // divisor does not overflow.
        long diffDays = diff / (24 * 60 * 60 * 1000);

        String elapsedTimeString;
        if(diffDays > 0) {
            if(diffDays == 1) {
                elapsedTimeString = context.getString(R.string.oneDayAgo);
            } else {
                // The day count is passed as a format argument, so this resource needs a matching
                // placeholder; the hour and minute variants below work the same way.
                elapsedTimeString = context.getString(R.string.coupleDaysAgo, diffDays);
            }
        } else if(diffHours > 0 ) {
            if(diffHours == 1) {
                elapsedTimeString = context.getString(R.string.oneHourAgo);
            } else {
                elapsedTimeString = context.getString(R.string.coupleHoursAgo, diffHours);
            }
        } else if(diffMinutes > 0) {
            if(diffMinutes == 1) {
                elapsedTimeString = context.getString(R.string.oneMinuteAgo);
            } else {
                elapsedTimeString = context.getString(R.string.coupleMinutesAgo, diffMinutes);
            }
        } else {
            elapsedTimeString = context.getString(R.string.now);
        }
        return elapsedTimeString;
    }

    public static String getLocaleLanguageCode() {
        // Language part of the default locale only, such as "en";
        // getLocaleLanguageCountryIdentifier returns the combined form such as "en_GB".
        return Locale.getDefault().getLanguage();
    }

    public static String getLocaleLanguageCountryIdentifier() {
        return Locale.getDefault().toString();
    }

    /**
     * Returns null when either argument is null. Otherwise it logs the code and text and returns
     * the mapped message.
     */
    public static String getMessageFromError(ParseException e, Context context) {
        String message = null;
        if (e != null && context != null) {
            Logger.e("Parse exception catch", " Message:" + e.getCode() + " - " + e.getMessage());
            message = getErrorMessage(e.getCode(), context);
        }
        return message;
    }

    /**
     * Returns an empty list, not null, when the key is absent or the stored JSON cannot be parsed.
     * Reads the default preferences, not the "jalroliaPrefs" file.
     */
    public static ArrayList<String> getStringArrayPref(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(key, null);
        ArrayList<String> urls = new ArrayList<String>();
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    // optString converts each entry to a string instead of failing on entries that
                    // are not strings.
                    String url = array.optString(i);
                    urls.add(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return urls;
    }

    public static int getVersionCode(Context context) {
        // -1 signals that the package info could not be read.
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default value
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // "0" is returned if the package lookup fails.
        String versionName = "0";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default value
        }

        return versionName;
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public static void hideSoftKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View v = activity.getCurrentFocus();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Reading has a side effect: a higher version is stored at once, so only the first call with
     * that number returns true. For example, with nothing saved (read as 0) and new 3, it stores 3
     * and returns true. Calling again with 3 returns false, and calling with 2 returns false and
     * keeps 3.
     */
    public static boolean isCategoriesOutOfDate(int newVersionCode, Context context) {
        boolean categoriesOutOfDate = false;

        SharedPreferences prefs = context.getSharedPreferences("jalroliaPrefs", Context.MODE_PRIVATE);
        int savedVersion = prefs.getInt("categories_version", 0);
        if (savedVersion < newVersionCode) {
            // commit writes synchronously, so the new version is persisted before true is
            // returned.
            prefs.edit().putInt("categories_version", newVersionCode).commit();
            categoriesOutOfDate = true;
        }

        return categoriesOutOfDate;
    }

    /**
     * Only SUCCESS counts; any other status, such as missing or outdated services, gives false.
     */
    public static boolean isGooglePlayServicesConnected(Context context) {
        // Get the error code
        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

        if (errorCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Like isCategoriesOutOfDate, this consumes the flag when it reads it, so only the first call
     * on a fresh install returns true.
     */
    public static boolean isUserFirstTime(Context context) {

        boolean firstTime = false;

        SharedPreferences prefs = context.getSharedPreferences("jalroliaPrefs", Context.MODE_PRIVATE);
        if (prefs.getBoolean("my_first_time", true)) {
            //the app is being launched for first time
            Logger.d("Comments", "First time");
            firstTime = true;
            // record the fact that the app has been started at least once
            prefs.edit().putBoolean("my_first_time", false).commit();
        }

        return firstTime;
    }

    /**
     * Null gives false. Otherwise the whole string must match the platform email pattern, so text
     * with surrounding spaces fails.
     */
    public static final boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * A null location yields a geo point at 0,0 rather than null.
     */
    public static ParseGeoPoint locationToGeoPoint(Location location) {
        ParseGeoPoint geoPoint = new ParseGeoPoint();
        if(location != null) {
            geoPoint.setLatitude(location.getLatitude());
            geoPoint.setLongitude(location.getLongitude());
        }
        return geoPoint;
    }

    /**
     * Logs one Base64 line per signing certificate, each holding the certificate's SHA-1 digest;
     * Base64.DEFAULT adds a trailing newline. Lookup or algorithm failures are swallowed and
     * nothing is logged.
     */
    public static void logAppSignature(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String signatureHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Logger.e("Vendora App Signature", signatureHash);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // nothing to log
        }
    }

    /**
     * These three IDs must stay the same ones JalroliaCustomReceiver posts with, or some
     * notifications will not be cleared.
     */
    public static void removeAppNotificationsFromStatusBar(Context context) {
        // A null context makes this a no-op.
        if (context != null) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.cancel(context.getResources().getInteger(R.integer.appBaseNotificationID));
                mNotificationManager.cancel(context.getResources().getInteger(R.integer.appLikeNotificationID));
                mNotificationManager.cancel(context.getResources().getInteger(R.integer.appChatNotificationID));
            }
        }
    }

    /**
     * Stores values as one JSON array string under key in the default preferences. An empty list
     * stores null, which removes the key, so getStringArrayPref returns an empty list in both
     * cases. A null list throws at values.size().
     */
    public static void setStringArrayPref(Context context, String key, ArrayList<String> values) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        JSONArray array = new JSONArray();
        for (int i = 0; i < values.size(); i++) {
            array.put(values.get(i));
        }
        if (!values.isEmpty()) {
            editor.putString(key, array.toString());
        } else {
            editor.putString(key, null);
        }
        editor.commit();
    }

    public static void showCrouton(Activity context, int view, String text) {

        LayoutInflater inflater = context.getLayoutInflater();
        // Inflated without a parent, so the root layout params are not applied from any container.
        View croutonView = inflater.inflate(R.layout.category_header, null);
        TextView croutonText = (TextView) croutonView.findViewById(R.id.categoryName);
        croutonText.setText(text);

        Configuration quickCroutonConfig = new Configuration.Builder()
                .setDuration(1000).build();
        if (view == 0) {
            Crouton.make(context, croutonView, 0, quickCroutonConfig).show();
        } else {
            Crouton.make(context, croutonView, view, quickCroutonConfig).show();
        }

    }

    public static void showErrorToast(int code, Context context) {
        // Tracking happens before the toast is built, so every code is reported.
        Analytics.trackParseError(code);
        if (getErrorMessage(code, context) != null) {
            Toast.makeText(context, getErrorMessage(code, context), Toast.LENGTH_SHORT).show();
        }
    }

    public static void showErrorToast(ParseException parseException, Context context) {
        // If the exception or context is null, getMessageFromError returns null and no toast
        // appears, but the tracking call has already run.
        Analytics.trackParseError(parseException);
        if (getMessageFromError(parseException, context) != null) {
            Toast.makeText(context, getMessageFromError(parseException, context), Toast.LENGTH_SHORT).show();
        }
    }

    public static void showItemInProcessCrouton(Activity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        View croutonView = inflater.inflate(R.layout.view_item_in_process, null);

        // the crouton stays until it is removed
        Configuration quickCroutonConfig = new Configuration.Builder()
                .setDuration(Configuration.DURATION_INFINITE).build();
        Crouton.make(context, croutonView, 0, quickCroutonConfig).show();
    }

    public static void showNoDataAvailableCrouton(Activity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        View croutonView = inflater.inflate(R.layout.no_data_layout, null);

        Configuration quickCroutonConfig = new Configuration.Builder()
                .setDuration(1000).setInAnimation(R.anim.abc_fade_in).build();
        Crouton.make(context, croutonView, 0, quickCroutonConfig).show();
    }

    public static void showSoftKeyBoard(Activity activity, EditText myEditText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With SHOW_FORCED the input method treats the keyboard as opened by the user, so it
            // stays open until it is explicitly closed.
            imm.showSoftInput(myEditText, InputMethodManager.SHOW_FORCED);
        }
    }
}
