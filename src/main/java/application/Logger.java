package application;

import android.util.Log;

/**
 * App-wide log lines over android.util.Log. A null message is logged as "null".
 */
public class Logger {

    public static void e(String tag, String msg) {
        // Log.e and Log.d throw on a null message; String.valueOf avoids that.
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
