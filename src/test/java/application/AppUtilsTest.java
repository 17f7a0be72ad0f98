/*
 * Checks AppUtils helpers under Robolectric with the application context. They cover Parse error
 * codes turned into user messages, elapsed-time wording, the first-run and categories-version
 * flags, dp/px conversion and showing the soft keyboard. Every expected text is read from the
 * app's own string resources, so rewording a resource does not break these checks.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The exception's own message plays no part in the expected results; only the code picks the
     * text.
     */
    private String messageFor(int code) {
        return AppUtils.getMessageFromError(new ParseException(code, "server text"), context);
    }

    @Test
    public void errorMessagesFollowTheParseCode() {
        assertEquals(context.getString(R.string.username_taken), messageFor(ParseException.USERNAME_TAKEN));
        assertEquals(context.getString(R.string.invalidUserOrPass), messageFor(ParseException.OBJECT_NOT_FOUND));
        // Code 125 is passed by number and must give the invalid-email text; 9999 matches no case
        // and falls to the default message.
        assertEquals(context.getString(R.string.error_invalid_email), messageFor(125));
        assertEquals(context.getString(R.string.error_network), messageFor(ParseException.CONNECTION_FAILED));
        assertEquals(context.getString(R.string.error_default), messageFor(9999));
        // A null exception gives null, not the default text.
        assertNull(AppUtils.getMessageFromError(null, context));
    }

    @Test
    public void elapsedTimeNamesTheLargestUnit() {
        long now = System.currentTimeMillis();
        long minute = 60 * 1000L;
        // 90 minutes is past one hour but short of two, so the hour unit is chosen and the
        // singular string is used.
        assertEquals(context.getString(R.string.oneHourAgo), AppUtils.getElapsedTimeString(new Date(now - 90 * minute), context));
        // 3 days and 5 minutes: days is the largest unit, and the count 3 fills the format.
        assertEquals(context.getString(R.string.coupleDaysAgo, 3L),
                AppUtils.getElapsedTimeString(new Date(now - 3 * 24 * 60 * minute - 5 * minute), context));
        assertEquals(context.getString(R.string.coupleMinutesAgo, 5L), AppUtils.getElapsedTimeString(new Date(now - 5 * minute - 1000), context));
        // A date ten minutes ahead gives the "now" text rather than a negative count.
        assertEquals(context.getString(R.string.now), AppUtils.getElapsedTimeString(new Date(now + 10 * minute), context));
    }

    @Test
    public void firstTimeAndCategoriesVersionFlagsAnswerOnce() {
        // Relies on the fresh app storage Robolectric gives each test: the first call answers true
        // and the second false.
        assertTrue(AppUtils.isUserFirstTime(context));
        assertFalse(AppUtils.isUserFirstTime(context));

        // A true answer records the version. Asking again for 2 is false, a lower 1 is false, and
        // only a higher 3 is true again.
        assertTrue(AppUtils.isCategoriesOutOfDate(2, context));
        assertFalse(AppUtils.isCategoriesOutOfDate(2, context));
        assertFalse(AppUtils.isCategoriesOutOfDate(1, context));
        assertTrue(AppUtils.isCategoriesOutOfDate(3, context));
    }

    @Test
    public void sizesScaleByTheDensityNotThePhysicalDpi() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // densityDpi 320 gives a factor of 320 / 160 = 2, so 10 dp is 20 px and 40 px is 20 dp; an
        // xdpi of 403.4 would give other numbers if it were used.
        metrics.densityDpi = DisplayMetrics.DENSITY_XHIGH;
        metrics.xdpi = 403.4f;
        assertEquals(20, AppUtils.dpToPx(context, 10));
        assertEquals(20, AppUtils.pxToDp(context, 40));
    }

    @Test
    public void theKeyboardShowsForAnEditField() {
        // The field becomes the content of a set-up activity, so it is in a window when the
        // keyboard is asked for.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        AppUtils.showSoftKeyBoard(activity, field);
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }
}
