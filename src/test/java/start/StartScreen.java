/*
 * Reads its settings from system properties and can log in through Parse first. It then builds an
 * intent for the chosen activity with typed extras, launches it and lets the looper and the
 * backend run for the wait time. After that it follows up to five activities started one after
 * another. Finally it prints the visible texts of the last one's views and draws its decor view
 * into a PNG file.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.parse.ParseUser;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import testsupport.Await;

/**
 * The start command (see README.md), not a test: runs one screen of the app under Robolectric, as the
 * host would, with the real Application from the manifest. -Dscreen=ActivityX (default: the launcher),
 * -Dextras=key=value,key=value (string extras; double:1.5 and boolean:true give those types), -Dwait=ms, -Dpng=file,
 * -Dlogin=user:password (logs in first). Activities the screen starts are
 * followed; the last one's visible texts are printed and its window is written as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void run() throws Exception {
        // An activity that is started must be in the manifest, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String screen = System.getProperty("screen", "");
        long wait = Long.parseLong(System.getProperty("wait", "6000"));
        String login = System.getProperty("login", "");
        // Splits at the first colon, so the password may itself contain colons; a value with no
        // colon skips the log-in.
        if (login.contains(":")) {
            ParseUser.logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Intent intent;
        // An empty screen name uses the package's launch intent, which names the launcher
        // activity.
        if (screen.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.jalrolia.jalrolia");
        } else {
            // A name with a dot is taken as a full class name; a bare name is looked up in
            // ui.activity.
            intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName(screen.contains(".") ? screen : "ui.activity." + screen));
        }
        // An empty property splits into one empty string, which has no '=' and is skipped. Values
        // cannot hold commas, but they may hold '=', because only the first '=' splits the pair.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                if (value.startsWith("double:")) {
                    // 7 and 8 are the lengths of the prefixes "double:" and "boolean:".
                    intent.putExtra(key, Double.parseDouble(value.substring(7)));
                } else if (value.startsWith("boolean:")) {
                    intent.putExtra(key, Boolean.parseBoolean(value.substring(8)));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Activity activity = launch(intent, wait);
        // At most five hops. The loop stops at the first activity that started nothing, or that
        // started an intent with no component set, such as an implicit one.
        for (int hops = 0; hops < 5; hops++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("started " + next.getComponent().getClassName());
            activity = launch(next, wait);
        }
        // Marks an activity that has called finish, so the output shows the screen was closing.
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        File png = new File(System.getProperty("png", "target/screen.png"));
        // Bitmap.createBitmap rejects a zero width or height, so a view with no size still gets a
        // 1 by 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private Activity launch(Intent intent, long wait) throws ClassNotFoundException {
        // The intent must name its component; the class is loaded by that name and must be an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the main looper for the wait time so asynchronous loading can finish before the
        // screen is read.
        Await.settle(wait);
        return activity;
    }

    private void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
