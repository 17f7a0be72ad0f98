package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until the local backend has answered and a condition holds. */
public final class Await {

    private Await() {
    }

    public static void until(String what, Callable<Boolean> condition) {
        // 20 seconds in all. The looper runs before each check, so a condition met by queued work
        // passes without sleeping.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is no Exception, so the catch below
                    // does not take it.
                    fail("timed out waiting for " + what);
                }
                // The sleep gives the backend's threads time to answer.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition ends the wait at once instead of being retried.
            throw new AssertionError(what, e);
        }
    }

    /** Lets queued work and the backend's answers run for a while, with no condition to wait for. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Runs work posted during the last sleep; an interrupt returns without it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
