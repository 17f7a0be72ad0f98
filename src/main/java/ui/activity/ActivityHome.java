/*
 * Main screen activity. It hosts one content fragment, a navigation drawer, a floating action
 * button and a dismissible snack. Drawer selections either swap the content fragment or launch
 * other activities. onCreate binds the views, adds the first fragment (the collection from the
 * launch extras, or hot items), builds the drawer toggle and handles push extras; onPostCreate
 * then syncs the toggle. Drawer slides feed drawerSlideOffset, which onPrepareOptionsMenu turns
 * into menu icon alpha. onResume starts reverse geocoding when the logged user's saved location is
 * incomplete, guarded by geocodingInProgress.
 */
package ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import application.Analytics;
import application.AppNavigationHelper;
import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.nineoldandroids.animation.ObjectAnimator;
import com.jalrolia.jalrolia.R;

import data.CacheParseObjectProvider;

import java.util.concurrent.atomic.AtomicBoolean;

import maps.BaseGeocoder;
import maps.GMapsApiGeocoder;

import model.Category;
import model.CurrentUser;

import ui.base.BaseActionBarActivity;
import ui.fragment.FragmentCollectionItems;
import ui.fragment.FragmentHotItems;
import ui.fragment.FragmentNavigationDrawer;
import ui.fragment.FragmentNearItems;
import ui.fragment.FragmentShowCategoryItems;
import ui.view.AnimationUtils;
import ui.view.FloatingActionButton;

import util.CustomLocationManager;
import util.SingletonBitmapsContainer;

public class ActivityHome extends BaseActionBarActivity implements FragmentNavigationDrawer.NavigationDrawerCallbacks {

    private static final String TAG = ActivityHome.class.getName();

    @InjectView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.fragmentContainer)
    FrameLayout mFragmentsContainer;
    @InjectView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    @InjectView(R.id.snackInfoLayout)
    View snackInfoLayout;
    @InjectView(R.id.snackInfoText)
    TextView snackInfoTextView;

    private FragmentNavigationDrawer navigationDrawer;
    /**
     * Created in onCreate. onPostCreate, onConfigurationChanged and onOptionsItemSelected all rely
     * on setupDrawerToggle having run first.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Last fragment put into the container; every content fragment is placed under the tag
     * hot_items_fragment.
     */
    private Fragment currentFragment;

    /**
     * Slide offset written by ActivityHome$2, ranging from 0 when the drawer is closed to 1 when
     * it is fully open.
     */
    float drawerSlideOffset = 0.0f;
    /**
     * True while a geocode request is pending; set in updateUserLocation and cleared by
     * ActivityHome$1 on either outcome.
     */
    boolean geocodingInProgress = false;
    /**
     * Created in onCreate, with the FAB shown and the snack hidden. Callers use compareAndSet so
     * they act only when the state actually changes.
     */
    private AtomicBoolean fabVisible;
    private AtomicBoolean snackVisible;
    private final Interpolator showHideInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * True while the collection fragment from the launch extras is shown. It is saved across
     * recreation and checked by onBackPressed.
     */
    private boolean showingCollection = false;

    /**
     * Fades icons as the drawer opens. Alpha is (1 - offset) * 255, truncated: offset 0 gives 255,
     * 0.5 gives 127 and 1 gives 0. Any nonzero offset also disables each item.
     */
    private void applyMenuAlpha(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if (drawerSlideOffset != 0) {
                menu.getItem(i).setEnabled(false);
            }
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.setAlpha((int) ((1d - drawerSlideOffset) * 255d));
            }
        }
    }

    /**
     * Requests reverse geocoding only when all three hold: a last known location exists, a user is
     * logged in, and the saved location is missing or lacks its town, country or country code.
     */
    private void updateUserLocation() {
        // if already saved don't update again location
        if (CurrentUser.isLoggedUser() && CurrentUser.isLocationReady()) {
            // Once the logged user already has a location, location updates are switched off.
            CustomLocationManager.getInstance().disableUpdates();
        }

        if (CustomLocationManager.getInstance().getLastKnownLocation() != null
                && CurrentUser.isLoggedUser() &&
                (CurrentUser.getLocation() == null || (CurrentUser.getLocation() != null && (CurrentUser.getLocationTown() == null || CurrentUser.getLocationCountry() == null || CurrentUser.getLocationCountryCode() == null)))) {

            // Set before the asynchronous request so onResume does not start a second one while
            // this one is pending.
            geocodingInProgress = true;

            BaseGeocoder geocoder = new GMapsApiGeocoder(this);
            Location location = CustomLocationManager.getInstance().getLastKnownLocation();
            // The location is read again and null-checked before the LatLng is built from it.
            if (location != null) {
                geocoder.getAddresses(new LatLng(location.getLatitude(), location.getLongitude()), new ActivityHome$1(this));
            }
        }
    }

    /**
     * Null text is ignored, leaving the snack hidden and snackVisible unchanged.
     */
    private void showSnack(String text) {
        if (text!=null) {
            snackInfoTextView.setText(text);
            snackInfoLayout.setVisibility(View.VISIBLE);
            AnimationUtils.translate0to100percent(snackInfoLayout);
            snackVisible.set(true);
        }
    }

    private void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    private void setupActionBar() {
        getSupportActionBar().setShowHideAnimationEnabled(true);
        setStandardActionBarConfiguration();
    }

    /**
     * Uses the injected mDrawerLayout, so it must run after ButterKnife.inject in onCreate.
     */
    private void setupDrawerToggle() {
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        drawerToggle = new ActivityHome$2(this, this, mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    public boolean isDrawerOpen(){
        return mDrawerLayout.isDrawerOpen(Gravity.START);
    }

    /**
     * While a collection is shown, back returns to the popular items fragment instead of leaving.
     * Otherwise the default back handling runs, and then the shared bitmap, location and cached
     * object singletons are reset.
     */
    @Override
    public void onBackPressed() {
        if(showingCollection){
            showingCollection = false;
            Category category = new Category();
            category.setSpecialType("popular");
            onCategorySelected(category);
        } else {
            super.onBackPressed();
            SingletonBitmapsContainer.getInstance().reset();
            CustomLocationManager.getInstance().reset();
            CacheParseObjectProvider.getInstance().clear();
        }
    }

    /**
     * Closes the drawer, then swaps the content fragment. A special type of popular selects
     * FragmentHotItems and near selects FragmentNearItems. A category without a special type shows
     * its own items.
     */
    @Override
    public void onCategorySelected(Category item) {
        closeDrawer();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        if (item.getSpecialType() != null) {  //Special item
            String special = item.getSpecialType();
            if (special.equals("popular")) {
                currentFragment = FragmentHotItems.newInstance();
            } else if (special.equals("near")) {
                currentFragment = FragmentNearItems.newInstance();
            }
        } else {
            currentFragment = null;
            currentFragment = FragmentShowCategoryItems.newInstance(item);
        }
        // replace keeps a single fragment in the container, always under the tag that onCreate
        // looks up.
        ft.replace(R.id.fragmentContainer, currentFragment, "hot_items_fragment");
        ft.commit();
    }

    @Override
    public void onCollectionButtonPressed() {
        startActivity(new Intent(this, ActivityCollectionList.class));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must see configuration changes so it can refresh its drawer indicator.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevation is only available from Lollipop on; the value is in pixels.
                toolbar.setElevation(10);
            }
            setSupportActionBar(toolbar);
        }
        // Binds the injected fields and click handlers. It must follow setContentView, because the
        // views are found in the inflated layout.
        ButterKnife.inject(this);

        setAvoidBackTransitionAnimation(true);

        fabVisible = new AtomicBoolean(true);
        snackVisible = new AtomicBoolean(false);

        FragmentManager fragmentManager = getSupportFragmentManager();

        String collectionId = null;
        if(getIntent().getExtras()!=null) {
            collectionId = getIntent().getExtras().getString("collectionId");
        }
        // A collection id in the launch extras adds the collection fragment on the first creation
        // only; after recreation the fragment and the showingCollection flag are restored.
        if(savedInstanceState!=null) {
            showingCollection = savedInstanceState.getBoolean("showingCollection");
        }
        if(collectionId!=null && savedInstanceState==null){
            showingCollection = true;
            currentFragment = FragmentCollectionItems.newInstance(collectionId, getIntent().getExtras().getString("collectionTitle"));
            fragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, currentFragment, "hot_items_fragment")
                    .commit();
        } else {
            // After recreation the fragment manager has already restored the tagged fragment, so a
            // second one is not added.
            if (fragmentManager.findFragmentByTag("hot_items_fragment") == null) {

                currentFragment = FragmentHotItems.newInstance();

                fragmentManager.beginTransaction()
                        .add(R.id.fragmentContainer, currentFragment, "hot_items_fragment")
                        .commit();
            }
        }
        navigationDrawer = (FragmentNavigationDrawer) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);

        setupDrawerToggle();
        // Registering the toggle as drawer listener is what routes slide events to ActivityHome$2.
        mDrawerLayout.setDrawerListener(drawerToggle);

        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.status_bar_blue));
        // Stops views inside the drawer layout from taking focus.
        mDrawerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setupActionBar();

        if(getIntent().getExtras()!=null) {

            // follow, like and chatMessage open notifications, and notice shows noticeText in the
            // snack. Any other type does nothing here.
            String pushType = getIntent().getExtras().getString("type");
            if (pushType != null) {
                if (pushType.equals("follow")) {
                    onNotificationsSelected();
                } else if (pushType.equals("like")) {
                    onNotificationsSelected();
                } else if (pushType.equals("chatMessage")) {
                    onNotificationsSelected();
                }

                if (pushType.equals("notice")) {
                    String textNotice = getIntent().getExtras().getString("noticeText");
                    showSnack(textNotice);
                }

            }
        }

        // On a user's first launch, opens the drawer and sends the welcome statistics.
        if(AppUtils.isUserFirstTime(this)) {
            openDrawer();
            Analytics.sendWelcomeStatistics();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Also wired by the injector. Publishing is started through
     * AppNavigationHelper.startActivityLoginNeeded, like the camera menu item.
     */
    @OnClick(R.id.floatingActionButton)
    public void onFloatingActionButtonPressed() {
        AppNavigationHelper.startActivityLoginNeeded(ActivityHome.this, new Intent(this, ActivityPublish.class));

    }

    /**
     * On a downward grid scroll, a visible FAB slides down by 80dp converted to pixels, over 300
     * ms. compareAndSet makes repeated scroll events start the animation only once per change.
     */
    public void onGridScrolledDown() {

        //Fab
        synchronized (fabVisible) {
            if (fabVisible.compareAndSet(true, false)) {
                int bottomMargin = 80;
                ObjectAnimator anim = ObjectAnimator.ofFloat(floatingActionButton, "translationY", AppUtils.dpToPx(this, bottomMargin)).setDuration(300);
                anim.setInterpolator(showHideInterpolator);
                anim.start();
            }
        }

        //snack
        synchronized (snackVisible) {
            if (snackVisible.compareAndSet(true, false)) {
            }
        }
    }

    /**
     * Reverse of onGridScrolledDown: the FAB returns to translationY 0, but only if it was hidden.
     */
    public void onGridScrolledUp() {

        //Fab
        synchronized (fabVisible) {
            if (fabVisible.compareAndSet(false, true)) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(floatingActionButton, "translationY", 0).setDuration(300);
                anim.setInterpolator(showHideInterpolator);
                anim.start();
            }
        }

        //snack
        synchronized (snackVisible) {
            if (snackVisible.compareAndSet(true, false)) {
            }
        }
    }

    /**
     * A new intent that carries a "type" extra opens notifications; a notice shows its text in
     * the snack instead, as in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are read from the new intent, since getIntent still returns the launch intent.
        if (intent.getExtras() != null && intent.getExtras().getString("type") != null) {
            if (intent.getExtras().getString("type").equals("notice")) {
                showSnack(intent.getExtras().getString("noticeText"));
            } else {
                onNotificationsSelected();
            }
        }
    }

    @Override
    public void onNotificationsSelected() {
        AppNavigationHelper.startActivityLoginNeeded(ActivityHome.this, new Intent(this, ActivityNotifications.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the drawer button first. Other items start their activity and still
        // return the superclass result.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        int id = item.getItemId();
        if (id == R.id.action_camera) {
            AppNavigationHelper.startActivityLoginNeeded(ActivityHome.this, new Intent(this, ActivityPublish.class));
        } else if (id == R.id.action_search) {
            startActivity(new Intent(this, ActivitySearch.class));
        } else if (id == R.id.action_mail) {
            AppNavigationHelper.startActivityLoginNeeded(ActivityHome.this, new Intent(this, ActivityChatList.class));
        } else if(id == R.id.action_configuration) {
            AppNavigationHelper.startActivityLoginNeeded(ActivityHome.this, new Intent(this, ActivitySettings.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restoration makes the indicator match whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each supportInvalidateOptionsMenu call made by the drawer toggle.
        applyMenuAlpha(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPrivateChatOptionItemSelected() {
        AppNavigationHelper.startActivityLoginNeeded(ActivityHome.this, new Intent(this, ActivityChatList.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips a new lookup while one is pending, so coming back to the screen during a request
        // sends no duplicate.
        if (!geocodingInProgress) {
            updateUserLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the activity is recreated.
        outState.putBoolean("showingCollection", showingCollection);
    }

    @Override
    public void onSettingButtonPressed() {
        AppNavigationHelper.startActivityLoginNeeded(ActivityHome.this, new Intent(this, ActivitySettings.class));
    }

    @Override
    public void onUploadItemSelected() {
        AppNavigationHelper.startActivityLoginNeeded(ActivityHome.this, new Intent(this, ActivityPublish.class));
    }

    @Override
    public void onViewProfileSelected() {
        // Closes the drawer before opening the current user's profile.
        closeDrawer();
        AppNavigationHelper.startProfileActivity(ActivityHome.this, CurrentUser.getCurrentUser());
    }

    /**
     * Fades the snack out and marks it hidden so the scroll handlers see the new state.
     */
    @OnClick(R.id.snackInfoLayout)
    public void snackClick() {
        AnimationUtils.fadeoutAndHideView(snackInfoLayout);
        snackVisible.set(false);
    }
}
