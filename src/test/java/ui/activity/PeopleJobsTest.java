/*
 * Exercises the profile, notification and search screens under Robolectric against the backend
 * reached through Backend and the Parse SDK. Each test creates its users and items with small
 * helpers that save straight to the backend, logs in as the user whose view is under test, and
 * opens the screen from an intent. It then waits for asynchronous loads with Await.until before it
 * asserts on views or on backend queries. The logged-in Parse user is shared process state: item,
 * follow and the CurrentUser calls act as whoever signed up or logged in last, so the order of
 * signUpNewUser and logIn calls decides who owns and who follows what. The push test also reads
 * the files found under target/parse-data/push.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import application.AppNavigationHelper;

import com.jalrolia.jalrolia.R;
import com.parse.ParseCloud;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseQuery;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import model.Category;
import model.CurrentUser;
import model.Item;
import model.Rate;
import model.User;
import model.UserNotification;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.Await;
import testsupport.Backend;
import ui.adapter.RateAdapter;

/** Profiles and following, notifications and search, from their screens, on the local backend. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    /** An activity the app starts must be in the manifest, as on a device. */
    @Before
    public void checkManifest() {
        // checkActivities(true) makes any start of an undeclared activity throw, so a screen
        // missing from the manifest fails here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Formats a string resource with arguments, as the app would, so expected texts follow the
     * current resources rather than hard-coded wording.
     */
    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** A new user, left logged in, living in a town of Spain. */
    private static User placed(String name, String town, double lat, double lng) throws Exception {
        User user = Backend.signUpNewUser(name);
        // The point, town and country are what profile and people rows show as "Town (Spain)". The
        // point also lets the search test order items by distance.
        user.put(CurrentUser.FIELD_LOCATION, new ParseGeoPoint(lat, lng));
        user.put(CurrentUser.FIELD_LOCATION_TOWN, town);
        user.put(CurrentUser.FIELD_LOCATION_COUNTRY, "Spain");
        user.save();
        return user;
    }

    /** An item of the logged user. */
    private static Item item(String title, String categoryId) throws Exception {
        Item item = new Item();
        item.setTitle(title);
        item.setDescription("in good shape");
        // The owner is whoever is logged in when this runs, so callers sign up or log in the owner
        // first.
        item.setUser(CurrentUser.getCurrentUser());
        // Categories are stored as a JSON array of category object ids. One child category id is
        // enough for the category filter to find the item.
        item.setCategories(new JSONArray(Collections.singletonList(categoryId)));
        item.save();
        return item;
    }

    private static void follow(User user) throws Exception {
        // The cloud function receives only the id to follow. The follower is the logged-in user at
        // call time.
        ParseCloud.callFunction("followUser", Collections.singletonMap("idUserToFollow", user.getObjectId()));
    }

    private static List<Category> childCategories() throws Exception {
        // Only categories that have a parent are used for items. Sorting by order keeps get(0) and
        // get(1) the same on every call, which the search test needs to tell its two items apart.
        return ParseQuery.getQuery(Category.class).whereExists("parent").orderByAscending("order").find();
    }

    private static String started(android.app.Activity activity, String extra) {
        // Takes the next started intent off the queue. If nothing was started it is null and the
        // next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Renders the target class, a colon and one string extra, for example
        // ui.activity.ActivityMessage:<id>, so one assertEquals checks both the screen and its
        // argument.
        return intent.getComponent().getClassName() + ":" + intent.getStringExtra(extra);
    }

    /** The profile screen of the user, once the follow state of the logged user is known. */
    private static ActivityProfile profileOf(User user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProfile.class)
                .putExtra(AppNavigationHelper.EXTRA_USER_ID, user.getObjectId());
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class, intent).setup().get();
        // The follow checkbox is enabled only once the screen knows whether the logged user
        // follows this profile. Clicking earlier would race with that load.
        Await.until("profile", () -> profile.findViewById(R.id.followerCheckBox) != null
                && profile.findViewById(R.id.followerCheckBox).isEnabled());
        return profile;
    }

    private static View row(GridView grid, int position) {
        // Builds a fresh row from the adapter with no convertView, so performClick reaches the
        // listeners the adapter sets on the row itself, whether or not the grid has laid out.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsHeaderAndCountsAndFollowsAndUnfollows() throws Exception {
        User carl = Backend.signUpNewUser("Carl");
        User bea = placed("Bea", "Barcelona", 41.3874, 2.1686);
        // A stored rating of 80 must come out as 4.0 on the rating bar asserted below.
        bea.put("rating", 80);
        bea.save();
        // The item is saved while the placed user is logged in, so it counts among her products.
        // The next call makes her follow the first user.
        item("Kettle", childCategories().get(0).getObjectId());
        follow(carl);
        // Switching to the first user makes his follow and the rate come from him. The profile
        // owner then has exactly one follower and one opinion, matching the counts of 1 below.
        Backend.logIn(carl);
        follow(bea);
        Rate rate = new Rate();
        rate.setUser(bea);
        rate.setOwner(carl);
        rate.save();
        // The viewer signs up last, so it is the logged user when the profile opens. It follows no
        // one, which is why the checkbox starts unchecked.
        User ana = Backend.signUpNewUser("Ana");
        ActivityProfile profile = profileOf(bea);
        assertEquals("Bea Tester", shown(profile.getWindow().getDecorView(), R.id.usernameTextView));
        assertEquals("Barcelona (Spain)", shown(profile.getWindow().getDecorView(), R.id.locationTextView));
        assertEquals(4.0f, ((RatingBar) profile.findViewById(R.id.userRatingBar)).getRating(), 0.01);
        ViewPager pager = (ViewPager) profile.findViewById(R.id.listsViewPager);
        // Each page title is a label, a newline and a count. Joining all four gives one string to
        // wait for, because the counts arrive separately.
        String counted = text(R.string.products) + "\n1" + text(R.string.opinions) + "\n1"
                + text(R.string.following) + "\n1" + text(R.string.followers) + "\n1";
        Await.until("counts", () -> counted.equals("" + pager.getAdapter().getPageTitle(0) + pager.getAdapter().getPageTitle(1)
                + pager.getAdapter().getPageTitle(2) + pager.getAdapter().getPageTitle(3)));

        CheckBox follow = (CheckBox) profile.findViewById(R.id.followerCheckBox);
        assertFalse(follow.isChecked());
        follow.performClick();
        // The follow is checked on the backend through the viewer's follows relation. The server
        // must also record one follow notification addressed to the profile owner.
        Await.until("followed", () -> ana.getRelation("follows").getQuery().count() == 1);
        Await.until("follow notification", () -> ParseQuery.getQuery(UserNotification.class).whereEqualTo("user", bea)
                .whereEqualTo("owner", ana).whereEqualTo("kind", UserNotification.TYPE_FOLLOW).count() == 1);

        // Reopening the profile reloads the follow state from the backend, which shows the follow
        // was stored and is not just a flipped checkbox.
        profile = profileOf(bea);
        follow = (CheckBox) profile.findViewById(R.id.followerCheckBox);
        assertTrue(follow.isChecked());
        follow.performClick();
        Await.until("unfollowed", () -> ana.getRelation("follows").getQuery().count() == 0);

        // The private chat menu item must open the message screen for the profile owner.
        shadowOf(profile).clickMenuItem(R.id.action_private_chat);
        assertEquals("ui.activity.ActivityMessage:" + bea.getObjectId(), started(profile, ActivityMessage.EXTRA_USER_ID));
    }

    @Test
    public void opinionRowRecycledForARateWithoutOwnerShowsNothingOfTheEarlierOwner() throws Exception {
        User owner = Backend.signUpNewUser("Rater");
        owner.put("picture", new ParseFile("face.png", BrowseJobsTest.PNG));
        owner.save();
        Rate rated = new Rate();
        rated.setUser(owner);
        rated.setOwner(owner);
        Rate ownerless = new Rate();
        ownerless.setUser(owner);
        Rate.saveAll(Arrays.asList(rated, ownerless));
        // Position 0 holds a rate with an owner and position 1 a rate without one. Both have the
        // same rated user.
        RateAdapter adapter = new RateAdapter(RuntimeEnvironment.getApplication(), R.layout.row_rate, Arrays.asList(rated, ownerless));
        View row = adapter.getView(1, null, null);
        // Uses the BrowseJobsTest helper with the row built for the ownerless rate. The assertions
        // then require that this row shows no picture, name or location left over from the rated
        // row.
        Drawable picture = BrowseJobsTest.pictureBeforeRecycling(adapter, row, R.id.userImageView);
        ImageView face = (ImageView) row.findViewById(R.id.userImageView);
        assertNotSame(picture, face.getDrawable());
        assertEquals("", shown(row, R.id.usernameTextView));
        assertEquals("", shown(row, R.id.locationTextView));
        // performClick returns false when no click listener is set, so the face no longer opens
        // any profile.
        assertFalse(face.performClick());
    }

    @Test
    public void notificationsListNewestFirstAndOpenTheirTargets() throws Exception {
        User bea = Backend.signUpNewUser("Bea");
        Item kettle = item("Kettle", childCategories().get(0).getObjectId());
        User ana = Backend.signUpNewUser("Ana");
        // This query is reused in both waits. Each server-side event adds one notification
        // addressed to the item owner.
        ParseQuery<UserNotification> toBea = ParseQuery.getQuery(UserNotification.class).whereEqualTo("user", bea);
        // followUser and like act as the logged user, the second one to sign up.
        CurrentUser.followUser(bea);
        Await.until("follow notification", () -> toBea.count() == 1);
        // The item is fetched again with include("user"), so the owner comes back as a full object
        // rather than a pointer before like is called.
        CurrentUser.like(ParseQuery.getQuery(Item.class).include("user").get(kettle.getObjectId()));
        Await.until("like notification", () -> toBea.count() == 2);
        // The chat message adds a third and newest notification. It has no wait of its own; the
        // grid wait below covers it.
        ChatJobsTest.sendText(bea, "Hello");

        Backend.logIn(bea);
        ActivityNotifications activity = Robolectric.buildActivity(ActivityNotifications.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.itemsGridView);
        // Newest first puts the message in row 0, the like in row 1 and the follow in row 2, which
        // the following asserts and clicks depend on.
        Await.until("notifications", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        assertEquals(text(R.string.likeNotification, "Ana", "Kettle"), shown(row(grid, 1), R.id.notificationTitleTextView));
        assertEquals(text(R.string.followNotification, "Ana"), shown(row(grid, 2), R.id.notificationTitleTextView));

        // Each kind of row opens a different screen with its own extra: the message row opens the
        // sender's chat, the like row the item, and the follow row the follower's profile.
        row(grid, 0).performClick();
        assertEquals("ui.activity.ActivityMessage:" + ana.getObjectId(), started(activity, ActivityMessage.EXTRA_USER_ID));
        row(grid, 1).performClick();
        assertEquals("ui.activity.ActivityItemDetail:" + kettle.getObjectId(), started(activity, AppNavigationHelper.EXTRA_ITEM_ID));
        row(grid, 2).performClick();
        assertEquals("ui.activity.ActivityProfile:" + ana.getObjectId(), started(activity, AppNavigationHelper.EXTRA_USER_ID));
    }

    private static boolean loaded(View list) {
        // A list counts as loaded when its progress bar is GONE. A null view counts as not loaded,
        // so the check can be polled while a screen is being rebuilt.
        return list != null && list.findViewById(R.id.loadingProgressBar).getVisibility() == View.GONE;
    }

    @Test
    public void notificationsStillRefreshAfterTheScreenTurns() throws Exception {
        User bea = Backend.signUpNewUser("Bea");
        User ana = Backend.signUpNewUser("Ana");
        ChatJobsTest.sendText(bea, "Hello");
        Backend.logIn(bea);
        ActivityController<ActivityNotifications> screen = Robolectric.buildActivity(ActivityNotifications.class).setup();
        Await.until("notification", () -> ((GridView) screen.get().findViewById(R.id.itemsGridView)).getAdapter().getCount() == 1);
        // recreate rebuilds the activity as a rotation would. Later lookups go through
        // screen.get() because the earlier instance is gone.
        screen.recreate();
        Await.until("list loaded again", () -> loaded(screen.get().getWindow().getDecorView()));
        // The other user logs in only to send a second message. The recipient then logs back in,
        // so the refresh queries her notifications.
        Backend.logIn(ana);
        ChatJobsTest.sendText(bea, "Hello again");
        Backend.logIn(bea);
        // the pull to refresh
        ((SwipeRefreshLayout.OnRefreshListener) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment)).onRefresh();
        // The fragment found by id is cast to the refresh listener and called as a pull gesture
        // would call it. A count of 2 shows that the recreated fragment still fetches.
        Await.until("newer notification", () -> ((GridView) screen.get().findViewById(R.id.itemsGridView)).getAdapter().getCount() == 2);
    }

    /** The view of the profile's first list, its items, once the screen shows it. */
    private static View itemsList(ActivityProfile profile) {
        ViewPager pager = (ViewPager) profile.findViewById(R.id.listsViewPager);
        // Returns null while the pager or its adapter is missing, so loaded() can be polled across
        // recreation without a null check at the caller.
        return pager == null || pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
    }

    @Test
    public void profileItemsStillLoadAndOpenAfterTheScreenTurns() throws Exception {
        User bea = Backend.signUpNewUser("Bea");
        Item kettle = item("Kettle", childCategories().get(0).getObjectId());
        Backend.signUpNewUser("Ana");
        ActivityController<ActivityProfile> screen = Robolectric.buildActivity(ActivityProfile.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityProfile.class).putExtra(AppNavigationHelper.EXTRA_USER_ID, bea.getObjectId())).setup();
        Await.until("items", () -> loaded(itemsList(screen.get())));
        // After recreate the item grid must load again and still open the item detail for position
        // 0.
        screen.recreate();
        Await.until("items loaded again", () -> loaded(itemsList(screen.get())));
        ((GridView) itemsList(screen.get()).findViewById(R.id.itemsGridView)).performItemClick(null, 0, 0);
        // The first grid position must open the detail of the one item the profile owner
        // published.
        assertEquals("ui.activity.ActivityItemDetail:" + kettle.getObjectId(), started(screen.get(), AppNavigationHelper.EXTRA_ITEM_ID));
    }

    /** Hands a push payload to the app's receiver, as the device does; gives the status bar. */
    static NotificationManager deliver(String json) {
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast is sent to the app's own package with the push action and the data extra
        // that the Parse push receiver reads.
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("com.parse.Data", json));
        Await.settle(50);
        // Returns the notification manager, so callers can inspect what the receiver posted.
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void notificationsListClearsTheAppsNotificationsFromTheStatusBar() throws Exception {
        Backend.signUpNewUser("Cleo");
        // org.json also accepts the single-quoted keys and values written here.
        NotificationManager statusBar = deliver("{'kind':'follow','alert':'Ana is now following you'}");
        assertEquals(1, shadowOf(statusBar).size());
        // Only setting up the notifications screen, with no taps, must empty the status bar.
        Robolectric.buildActivity(ActivityNotifications.class).setup();
        assertEquals(0, shadowOf(statusBar).size());
    }

    /** The logged user sets the follow push switch in settings and leaves the screen. */
    private static void followPushSwitch(boolean on) {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // Tapping the notification settings row makes the follow switch available. Pressing back
        // leaves the screen, which saves the setting.
        settings.findViewById(R.id.row_edit_notification).performClick();
        Await.settle(0);
        ((CompoundButton) settings.findViewById(R.id.switch_push_follower)).setChecked(on);
        settings.onBackPressed();
        // Waits until the user's stored notifications list contains "follow" exactly when the
        // switch is on. A missing list counts as not containing it.
        Await.until("switch saved", () -> {
            List<Object> kinds = ParseQuery.getQuery(User.class).get(CurrentUser.getObjectId()).getList("notifications");
            return (kinds != null && kinds.contains("follow")) == on;
        });
    }

    /** The pushes that the server's push network stand-in has sent to the device. */
    private static List<File> pushesTo(String installationId) {
        // Files ending in the installation id plus .json are the pushes for this device. listFiles
        // gives null when the directory does not exist, which becomes an empty list.
        File[] files = new File("target/parse-data/push").listFiles((dir, name) -> name.endsWith(installationId + ".json"));
        // The result is a mutable ArrayList, so callers can removeAll on it.
        return new ArrayList<File>(files == null ? Collections.<File>emptyList() : Arrays.asList(files));
    }

    @Test
    public void followPushReachesTheFollowedUsersDeviceOnlyWhileTheirSwitchIsOn() throws Exception {
        User bea = Backend.signUpNewUser("Bea");
        CurrentUser.saveInstallationData();
        // The installation must be saved, meaning no longer dirty, before its id is read, so that
        // pushes can be addressed to it.
        Await.until("installation saved", () -> !ParseInstallation.getCurrentInstallation().isDirty());
        String device = ParseInstallation.getCurrentInstallation().getInstallationId();
        // Pushes already on disk for this id are remembered, so only the new one is counted and
        // read.
        List<File> earlier = pushesTo(device);
        followPushSwitch(true);

        User ana = Backend.signUpNewUser("Ana");
        // This checkbox belongs to a profile built while the follower is logged in. It is clicked
        // again later, after the logins switch back.
        CheckBox follow = (CheckBox) profileOf(bea).findViewById(R.id.followerCheckBox);
        follow.performClick();
        Await.until("push sent", () -> pushesTo(device).size() == earlier.size() + 1);
        List<File> sent = pushesTo(device);
        sent.removeAll(earlier);
        // The push file's data object is what the device would receive. Delivering it checks the
        // text the receiver builds from it.
        JSONObject push = new JSONObject(new String(Files.readAllBytes(sent.get(0).toPath()), "UTF-8"));
        NotificationManager statusBar = deliver(push.getJSONObject("data").toString());
        // The inner shadowOf reaches the notification manager's list; the outer one reads the
        // content text of the first notification.
        assertEquals(text(R.string.followNotification, "Ana"), shadowOf(shadowOf(statusBar).getAllNotifications().get(0)).getContentText().toString());

        Backend.logIn(bea);
        // With the switch now off, an unfollow followed by a second follow must add a notification
        // record but send no second push.
        followPushSwitch(false);
        Backend.logIn(ana);
        follow.performClick();
        Await.until("unfollowed", () -> ana.getRelation("follows").getQuery().count() == 0);
        follow.performClick();
        // Two records for the followed user means the second follow was processed on the server.
        Await.until("second follow notification", () -> ParseQuery.getQuery(UserNotification.class).whereEqualTo("user", bea).count() == 2);
        // A fixed pause after the record appears gives any push time to be written before the file
        // count is checked.
        Await.settle(1000);
        assertEquals(earlier.size() + 1, pushesTo(device).size());
    }

    private static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each grid entry is cast to Item, so this is only for grids that show items, not
            // people.
            titles.add(((Item) grid.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void searchFindsItemsNearFirstByCategoryAndPeopleByName() throws Exception {
        // A random six-character suffix keeps the search word unique, so only this test's items
        // match it.
        String word = "lamp" + UUID.randomUUID().toString().substring(0, 6);
        List<Category> categories = childCategories();
        placed("Sevi", "Sevilla", 37.3891, -5.9845);
        item(word + " far", categories.get(0).getObjectId());
        // Reuses the suffix without the "lamp" prefix: for the word lamp1a2b3c the name is
        // Barna1a2b3c. This keeps the people search matching only this user.
        String barna = "Barna" + word.substring(4);
        placed(barna, "Barcelona", 41.3874, 2.1686);
        item(word + " near", categories.get(1).getObjectId());
        // The searcher lives next to the Barcelona user, so the item there must sort before the
        // one in Sevilla.
        placed("Searcher", "Barcelona", 41.39, 2.17);

        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        Await.until("categories", () -> search.categoriesAdapter != null);
        GridView grid = (GridView) search.findViewById(R.id.itemsListView);
        search.mSearchEditText.setText(word);
        // onEditorAction(0) starts the search as the keyboard action would.
        search.mSearchEditText.onEditorAction(0);
        // Both items match the word, and the nearer one must come first.
        Await.until("items", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals(word + " near", titles(grid).get(0));

        search.findViewById(R.id.filterButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) shadowOf(dialog).getView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Dialog rows are built fresh through getView. Ticking the box on that fresh view must
            // still reach the selection that the filtered result below depends on.
            if (categories.get(0).getObjectId().equals(((Category) list.getAdapter().getItem(i)).getObjectId())) {
                ((CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.categoryCheckBox)).setChecked(true);
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Filtering by the first category leaves only the item in Sevilla.
        Await.until("filtered", () -> grid.getAdapter().getCount() == 1);
        assertEquals(Collections.singletonList(word + " far"), titles(grid));

        // The name is typed with a lower-case "tester" while the row shows "Tester", so the people
        // search must not depend on case.
        search.mSearchEditText.setText(barna + " tester");
        search.findViewById(R.id.peopleCheckBox).performClick();
        Await.until("people", () -> grid.getAdapter().getCount() > 0);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(barna + " Tester", shown(row(grid, 0), R.id.peopleNameTextView));
        assertEquals("Barcelona (Spain)", shown(row(grid, 0), R.id.locationTextView));
    }
}
