/*
 * Base activity for screens with a support action bar. On creation it replaces the sans-serif
 * default font with a bundled typeface and sets the enter animation. On pause it sets the exit
 * animation unless a subclass has turned that off, and on destroy it cancels every queued Crouton
 * message. The other public methods are thin wrappers over getSupportActionBar, and the two
 * configuration presets combine them.
 */
package ui.base;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import com.jalrolia.jalrolia.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import util.FontsOverride;

public class BaseActionBarActivity extends ActionBarActivity {

    /**
     * When true, onPause skips its exit animation. It is false by default and changed only through
     * setAvoidBackTransitionAnimation.
     */
    private boolean avoidBackTransition = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs right after super.onCreate, so the font swap is in place before a subclass
        // goes on to inflate its layout.
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/SWZ721L.TTF");
        // overridePendingTransition is only called on API 15 and above; older devices keep the
        // system's default transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            overridePendingTransition(R.anim.activity_open_translate,
                    R.anim.activity_close_scale);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This uses the mirror pair of the animations set in onCreate (scale in, translate out),
        // so that a screen being left animates the opposite way from one being opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && !avoidBackTransition) {
            overridePendingTransition(R.anim.activity_open_scale,
                    R.anim.activity_close_translate);
        }
    }

    @Override
    protected void onDestroy() {
        // Croutons are cancelled before the activity is torn down, so none stays queued after this
        // screen is gone.
        Crouton.cancelAllCroutons();
        super.onDestroy();
    }

    public void setActionbarTransparentBackground() {
        getSupportActionBar().setBackgroundDrawable(null);
    }

    public void setActionbarLogo(int resId) {
        getSupportActionBar().setLogo(getResources().getDrawable(resId));
    }

    public void setActionbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setActionbarLogoEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(enabled);
        actionBar.setDisplayUseLogoEnabled(enabled);
    }

    public void setBackNavigationEnabled(boolean enabled) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    /**
     * The back arrow that setBackNavigationEnabled shows closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives its home or up item. Consuming it here
        // means subclasses only need to handle their own menu items.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setActionbarBackground(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        getSupportActionBar().setBackgroundDrawable(drawable);
    }

    public void setStandardActionBarConfiguration() {
        setActionbarTitle("");
        setActionbarLogoEnabled(true);
        setActionbarLogo(R.drawable.actionbar_logo_img);
        setBackNavigationEnabled(true);
    }

    /**
     * This is the same as the standard preset plus a null background drawable, so the action bar
     * draws no background of its own.
     */
    public void setTransparentActionBarConfiguration() {
        setActionbarTitle("");
        setActionbarLogoEnabled(true);
        setActionbarLogo(R.drawable.actionbar_logo_img);
        setBackNavigationEnabled(true);
        setActionbarTransparentBackground();
    }

    /**
     * Call this before the activity pauses, since onPause reads the flag at that moment.
     */
    public void setAvoidBackTransitionAnimation(boolean avoidBackTransition) {
        this.avoidBackTransition = avoidBackTransition;
    }
}
