/*
 * Drives the launch path under Robolectric: the launcher intent builds the splash screen, which
 * finishes and queues both the tutorial and home. The test then builds the queued home screen and
 * checks its drawer. A second splash is built from the same launcher intent and queues home alone.
 * The first-launch record made by the first splash must still be there for the second, so the two
 * launches have to run in this order.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalrolia.jalrolia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Await;

/** The launcher opens home, with the tutorial on the very first launch only. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** An activity the app starts must be in the manifest, as on a device. */
    @Before
    public void checkManifest() {
        // checkActivities(true) makes Robolectric fail any start of an activity missing from the
        // manifest, instead of letting it pass unnoticed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Asks the package manager for the launcher intent, so the test starts from whatever activity
     * the manifest declares as launcher.
     */
    private Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalrolia.jalrolia");
    }

    @Test
    public void launcherReachesHomeWithItsDrawer() {
        ActivitySplash splash = (ActivitySplash) Robolectric.buildActivity(ActivitySplash.class, launcher()).setup().get();
        assertTrue(splash.isFinishing());
        // home, and the tutorial over it
        assertEquals(ActivityHowItWorks.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Each getNextStartedActivity call takes one queued intent off the queue, so this second
        // call yields the home intent.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());

        // Home is built from the very intent the splash queued, so its extras reach the screen
        // exactly as the splash set them.
        ActivityHome activity = Robolectric.buildActivity(ActivityHome.class, home).setup().get();
        Await.settle(500);
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer));

        // the tutorial is shown once
        ActivitySplash again = Robolectric.buildActivity(ActivitySplash.class, launcher()).setup().get();
        // On the second launch only one intent is queued: home comes back and the next call finds
        // nothing, so the tutorial is not shown again.
        assertEquals(ActivityHome.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
