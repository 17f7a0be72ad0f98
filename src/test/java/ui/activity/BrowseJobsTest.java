/*
 * Robolectric tests that drive the app's browsing screens against a local Parse backend. Items are
 * saved through the Parse SDK, collections are posted to the REST endpoint, and cloud functions
 * such as likeItem are called directly to set up likes and locations. Each test builds its screens
 * with Robolectric, waits through Await for data, pages endless grids to their end with loadAll,
 * and checks which screen a tap opened by draining and reading the application's queue of started
 * activities. Parse's current user is shared state: each Backend.signUpNewUser call switches it,
 * so the order of sign-ups decides who owns each item and who is browsing.
 */
package ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import application.AppNavigationHelper;
import application.JalroliaCustomApplication;

import com.jalrolia.jalrolia.R;
import com.parse.ParseCloud;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import data.CustomCallback;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import maps.GMapsApiGeocoder;

import model.Category;
import model.CurrentUser;
import model.Item;
import model.User;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Await;
import testsupport.Backend;
import ui.adapter.ItemsGridViewAdapter;
import ui.adapter.SimpleItemAdapter;
import ui.fragment.FragmentCollectionItems;
import ui.fragment.FragmentHotItems;
import ui.fragment.FragmentNearItems;
import ui.fragment.FragmentShowCategoryItems;
import ui.view.ParseEndlessGridView;
import util.CustomLocationManager;

/** Browse jobs (issue 4), each from its screen against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /** An activity the app starts must be in the manifest, as on a device. */
    @Before
    public void checkManifest() {
        // With the check on, Robolectric throws when the app starts an activity missing from the
        // manifest, so a tap that opens an undeclared screen fails the test instead of passing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Picked once when the class loads, so every test in one JVM run shares the same six-character
     * suffix; lookups by title with indexOf then match only items made in this run.
     */
    private static final String RUN = UUID.randomUUID().toString().substring(0, 6);
    /**
     * Image bytes saved as both pictures of every item made by item(); package-visible so other
     * tests can reuse them.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Clears the location manager singleton so a location reading fed in by one test can't reach
     * the home screen of a later test.
     */
    @After
    public void forgetTheDevicesFix() {
        CustomLocationManager.getInstance().reset();
    }

    /** An item of the given owner with two pictures; titles are unique to this run. */
    private static Item item(ParseUser owner, String title, String wishes, String... categoryIds) throws Exception {
        Item item = new Item();
        // Tests compare rows against getTitle(), which already carries the suffix, never against
        // the bare title.
        item.setTitle(title + " " + RUN);
        item.setDescription("About " + title);
        item.setUser(owner);
        // A null leaves wishes unset; the matching test relies on only the owner's own item having
        // wishes.
        if (wishes != null) {
            item.setWishes(wishes);
        }
        // With no category ids this saves an empty JSON array rather than leaving the field out.
        item.setCategories(new JSONArray(Arrays.asList(categoryIds)));
        item.setPicture1(new ParseFile("p1.png", PNG));
        item.setPicture2(new ParseFile("p2.png", PNG));
        // save() blocks until the backend answers, so the objectId is set when the item is
        // returned and callers can use it at once.
        item.save();
        return item;
    }

    /**
     * The varargs alternate name and value, e.g. call("likeItem", "idItemToLike", id) sends
     * {idItemToLike: id}; an odd count throws at pairs[i + 1], and a non-String name fails the
     * cast.
     */
    private static void call(String function, Object... pairs) throws Exception {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1]);
        }
        // Runs as the current Parse user and discards the result; a failing function throws and
        // fails the test.
        ParseCloud.callFunction(function, params);
    }

    /** Collections are server data: made through the REST API with the master key. */
    private static String collection(String title, boolean active, Item item) throws Exception {
        // Goes straight to the local server's REST endpoint instead of the SDK, with the
        // application id and master key headers.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse/classes/Collection").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("X-Parse-Application-Id", "jalroliaAppId");
        c.setRequestProperty("X-Parse-Master-Key", "jalroliaMasterKey");
        c.setRequestProperty("Content-Type", "application/json");
        // The JSON is written with single quotes and turned into double quotes afterwards, so a
        // title holding a quote would break the body; the AddRelation operation puts the one given
        // item into the collection's items relation.
        c.getOutputStream().write(("{'title':'" + title + "','active':" + active + ",'items':{'__op':'AddRelation','objects':[{'__type':"
                + "'Pointer','className':'Item','objectId':'" + item.getObjectId() + "'}]}}").replace('\'', '"').getBytes("UTF-8"));
        // The \A delimiter makes Scanner return the whole response as one token, which is parsed
        // to read the new object's id.
        return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getString("objectId");
    }

    /** The screen last started (Robolectric gives the started screens newest first). */
    private static Intent next() {
        // Each call removes the entry it returns, so repeated calls walk the queue and give null
        // once it is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        // Compares the full class name of the intent's component, so a screen of the same simple
        // name in another package would not match.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static View view(Object root, int id) {
        // Lets helpers search either a whole screen or a single row or fragment view.
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    private static String text(Object root, int id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** Runs the action and gives the one screen that it started. */
    private static Intent started(Class<?> screen, Runnable action) {
        // Empties the queue first so the intent read after the action comes from the action and
        // not from an earlier setup.
        while (next() != null) {
        }
        action.run();
        // Only the newest start is checked; if the action started two screens the older one stays
        // queued for the next next() call.
        Intent intent = next();
        assertStarted(screen, intent);
        return intent;
    }

    private static Intent tap(Object root, int id, Class<?> screen) {
        return started(screen, () -> view(root, id).performClick());
    }

    private static ParseEndlessGridView grid(Fragment fragment) {
        // getView() is null until the fragment's view exists, so callers first wait through
        // content() or a built screen.
        return (ParseEndlessGridView) fragment.getView().findViewById(R.id.itemsGridView);
    }

    private static Fragment content(ActivityHome home) {
        // Gives pending work time to settle before the lookup; every home content fragment is
        // found under the same tag whatever its kind, so tests check the instance type afterwards.
        Await.settle(100);
        return home.getSupportFragmentManager().findFragmentByTag("hot_items_fragment");
    }

    /** Scrolls the fragment's grid page by page until it has loaded everything, and gives its rows. */
    private static List<ParseObject> loadAll(Fragment fragment) {
        ParseEndlessGridView grid = grid(fragment);
        Await.until("all pages", () -> {
            // A grid with no adapter yet counts as zero rows.
            int n = grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
            if (grid.getStatus() == ParseEndlessGridView.STATUS_DATA_DISPLAYED) {
                // Fakes a scroll that ends at the last row: with 20 rows this is onScroll(grid,
                // 19, 1, 20), first visible 19 plus 1 visible equals the total, which asks for the
                // next page; while a page loads the status is not DATA_DISPLAYED, so no extra
                // request is sent.
                grid.onScroll(grid, n - 1, 1, n);
            }
            return grid.getStatus() == ParseEndlessGridView.STATUS_NO_MORE_DATA;
        });
        // Copies the rows out of the adapter once the grid reports no more data.
        return IntStream.range(0, grid.getAdapter().getCount()).mapToObj(i -> (ParseObject) grid.getAdapter().getItem(i))
                .collect(Collectors.toList());
    }

    private static List<String> titles(List<ParseObject> rows) {
        return rows.stream().map(row -> row.getString("title")).collect(Collectors.toList());
    }

    private static ActivityHome home(Intent intent) {
        // setup() takes the screen through create, start and resume; tests pass a null intent for
        // the plain home screen and an intent with extras for a collection.
        return Robolectric.buildActivity(ActivityHome.class, intent).setup().get();
    }

    private static void tapDrawerRow(ActivityHome home, int row) {
        LinearLayout rows = (LinearLayout) home.findViewById(R.id.categoriesContainer);
        // Drawer rows arrive asynchronously, so this waits until the wanted index exists; the
        // tests use row 0 for Popular, row 1 for near items and rows from 2 on for top-level
        // categories.
        Await.until("drawer rows", () -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
    }

    private static ActivityItemDetail detail(Item item) {
        ActivityItemDetail detail = Robolectric.buildActivity(ActivityItemDetail.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityItemDetail.class).putExtra(AppNavigationHelper.EXTRA_ITEM_ID, item.getObjectId())).setup().get();
        // An enabled like button is taken as the sign that likes have loaded; for an inactive item
        // the button stays disabled, which is why the inactive-item test waits on the likes label
        // instead.
        Await.until("likes loaded", () -> view(detail, R.id.likeButton) != null && view(detail, R.id.likeButton).isEnabled());
        return detail;
    }

    private static List<Category> firstLevelCategories() throws Exception {
        // Top-level categories are those without a parent, sorted by their order field; the drawer
        // test expects its category rows in this order.
        return ParseQuery.getQuery(Category.class).whereDoesNotExist("parent").orderByAscending("order").find();
    }

    private static Category childOf(Category parent) throws Exception {
        // getFirst throws if the category has no child, failing the test at setup.
        return ParseQuery.getQuery(Category.class).whereEqualTo("parent", parent).getFirst();
    }

    @Test
    public void homeShowsOthersPopularItemsMostLikedFirst() throws Exception {
        // Seller is the current user after this sign-up, so both Lamp and Chair belong to Seller.
        Item plain = item(Backend.signUpNewUser("Seller"), "Lamp", null);
        Item liked = item(ParseUser.getCurrentUser(), "Chair", null);
        Backend.signUpNewUser("Fan");
        call("likeItem", "idItemToLike", liked.getObjectId());
        // Viewer becomes the browsing user, so Viewer's own lamp must be left out of the popular
        // list.
        Item own = item(Backend.signUpNewUser("Viewer"), "Own lamp", null);

        Fragment hot = content(home(null));
        assertTrue(hot instanceof FragmentHotItems);
        List<ParseObject> rows = loadAll(hot);
        List<String> titles = titles(rows);
        int likedAt = titles.indexOf(liked.getTitle());
        int plainAt = titles.indexOf(plain.getTitle());
        // Chair has one like and Lamp none, so Chair must come first.
        assertTrue(likedAt >= 0 && likedAt < plainAt);
        assertFalse(titles.contains(own.getTitle()));
        // The seller's first name and the thumbnail show the rows arrive with their owner and a
        // thumbnail filled in.
        assertEquals("Seller", ((Item) rows.get(plainAt)).getUser().getFirstName());
        assertNotNull(((Item) rows.get(plainAt)).getThumbnail());

        assertEquals(plain.getObjectId(), started(ActivityItemDetail.class, () -> grid(hot).performItemClick(null, plainAt, 0))
                .getStringExtra(AppNavigationHelper.EXTRA_ITEM_ID));
    }

    @Test
    public void nearMeListsItemsPlacedAtTheirOwnersLocationWithTheDistance() throws Exception {
        Backend.signUpNewUser("Local");
        // The location is set on the backend for Local, and Near lamp is expected to be placed
        // where its owner is.
        call("changeCurrentUserLocation", "newLocation", new ParseGeoPoint(40.42, -3.70));
        Item located = item(ParseUser.getCurrentUser(), "Near lamp", null);
        // Placeless never sets a location, so its item must not appear among near items.
        Item unlocated = item(Backend.signUpNewUser("Placeless"), "Placeless lamp", null);
        Backend.signUpNewUser("Looker");
        // Looker's position is set on the client only, 0.03 degrees of latitude north of the item,
        // about 3.3 km.
        CurrentUser.setLocation(new ParseGeoPoint(40.45, -3.70));

        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        // Drawer row 1 switches the home content to near items.
        tapDrawerRow(home.get(), 1);
        Fragment near = content(home.get());
        assertTrue(near instanceof FragmentNearItems);
        List<ParseObject> rows = loadAll(near);
        int at = titles(rows).indexOf(located.getTitle());
        assertTrue(at >= 0);
        assertFalse(titles(rows).contains(unlocated.getTitle()));

        // Scrolls so the located row is on screen, which should show the distance banner for it;
        // about 3.3 km is shown as within 4 km.
        grid(near).onScroll(grid(near), at, 1, rows.size());
        assertEquals(View.VISIBLE, near.getView().findViewById(R.id.distanceLayout).getVisibility());
        assertEquals("Items within 4 km", text(near.getView(), R.id.distanceTextView));

        // turned: the retained grid's rows are made with the new screen, and a tap opens the item
        home.recreate();
        int turnedAt = titles(loadAll(near)).indexOf(located.getTitle());
        // The adapter must be rebuilt with the new activity as its context, not the destroyed one.
        assertSame(home.get(), ((ArrayAdapter) grid(near).getAdapter()).getContext());
        assertEquals(located.getObjectId(), started(ActivityItemDetail.class, () -> grid(near).performItemClick(null, turnedAt, 0))
                .getStringExtra(AppNavigationHelper.EXTRA_ITEM_ID));
    }

    private static View drawer(ActivityHome home) {
        // The drawer is the fragment in the navigation_drawer container of the home screen.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
    }

    @Test
    public void drawerShowsCategoriesWhichListTheItemsOfTheirChildrenAndTheGuestOrUserArea() throws Exception {
        List<Category> tops = firstLevelCategories();
        // Sofa goes into a child of the second top-level category and Scarf into a child of the
        // first, so only Sofa belongs to the second category's list.
        Item inside = item(Backend.signUpNewUser("Maker"), "Sofa", null, childOf(tops.get(1)).getObjectId());
        Item outside = item(ParseUser.getCurrentUser(), "Scarf", null, childOf(tops.get(0)).getObjectId());
        // Logged out, the drawer must show the guest area: register visible, profile hidden.
        ParseUser.logOut();
        ActivityHome home = home(null);
        View drawer = drawer(home);
        LinearLayout rows = (LinearLayout) drawer.findViewById(R.id.categoriesContainer);
        // Two fixed rows, Popular and near items, come before one row per top-level category.
        Await.until("categories", () -> rows.getChildCount() == 2 + tops.size());
        assertEquals("Popular", text(rows.getChildAt(0), R.id.categoryTextView));
        assertEquals(tops.get(0).getBaseTitle(), text(rows.getChildAt(2), R.id.categoryTextView));
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.registerLayout).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.profile_data).getVisibility());
        tap(drawer, R.id.registerButton, ActivityLogin.class);
        // As a guest, notifications open the login screen, which carries the notifications screen
        // as a pending intent to open after signing in.
        assertStarted(ActivityNotifications.class, (Intent) tap(drawer, R.id.notificationsButton, ActivityLogin.class)
                .getParcelableExtra(AppNavigationHelper.EXTRA_PENDING_INTENT));
        tap(drawer, R.id.collectionsButton, ActivityCollectionList.class);
        // Category rows may be collapsed, so they are shown before a row is tapped.
        drawer.findViewById(R.id.showCategoriesButton).performClick();
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Row 2 + 1 is the second top-level category, the parent of Sofa's category.
        rows.getChildAt(2 + 1).performClick();
        Fragment category = content(home);
        assertTrue(category instanceof FragmentShowCategoryItems);
        List<String> titles = titles(loadAll(category));
        assertTrue(titles.contains(inside.getTitle()));
        assertFalse(titles.contains(outside.getTitle()));

        User user = Backend.signUpNewUser("Drawer");
        // A new home screen is built after signing up so the drawer reads the signed-in user.
        drawer = drawer(home(null));
        assertEquals(View.GONE, drawer.findViewById(R.id.registerLayout).getVisibility());
        // The expected label is the first name given to signUpNewUser followed by Tester.
        assertEquals("Drawer Tester", text(drawer, R.id.usernameTextView));
        // This user has no location set, so the drawer shows the placeholder text.
        assertEquals("Location not set", text(drawer, R.id.locationTextView));
        tap(drawer, R.id.privateChatButton, ActivityChatList.class);
        tap(drawer, R.id.settingsButton, ActivitySettings.class);
        assertEquals(user.getObjectId(), tap(drawer, R.id.profile_data, ActivityProfile.class)
                .getStringExtra(AppNavigationHelper.EXTRA_USER_ID));
    }

    @Test
    public void chosenCollectionShowsItsItemsOnHomeAndBackReturnsToPopular() throws Exception {
        Item inside = item(Backend.signUpNewUser("Curated"), "Vase", null);
        Item outside = item(ParseUser.getCurrentUser(), "Mug", null);
        String title = "Spring " + RUN;
        // Two collections hold the same vase; only the active one may be listed.
        String id = collection(title, true, inside);
        collection("Retired " + RUN, false, inside);
        // Collector is the browsing user, so the items in the collection belong to someone else.
        Backend.signUpNewUser("Collector");

        ActivityCollectionList list = Robolectric.buildActivity(ActivityCollectionList.class).setup().get();
        Fragment lists = list.getSupportFragmentManager().findFragmentById(R.id.fragment);
        List<String> titles = titles(loadAll(lists));
        assertFalse(titles.contains("Retired " + RUN));
        // Tapping a collection opens home with its id and finishes the list screen, checked next.
        Intent opened = started(ActivityHome.class, () -> grid(lists).performItemClick(null, titles.indexOf(title), 0));
        assertEquals(id, opened.getStringExtra(AppNavigationHelper.EXTRA_COLLECTION_ID));
        assertTrue(list.isFinishing());

        ActivityHome home = home(opened);
        Fragment shown = content(home);
        assertTrue(shown instanceof FragmentCollectionItems);
        assertEquals(Arrays.asList(inside.getTitle()), titles(loadAll(shown)));
        // The collection's title is shown in the banner that near items use for distance.
        assertEquals(title, text(shown.getView(), R.id.distanceTextView));

        // Back from a collection must put Popular back as the home content.
        home.onBackPressed();
        assertTrue(content(home) instanceof FragmentHotItems);

        // turned while the collection shows: still one collection list, and Back still returns to popular
        ActivityHome turned = Robolectric.buildActivity(ActivityHome.class, opened).setup().recreate().get();
        // Exactly one collection fragment after the recreate shows the restored screen doesn't add
        // a second copy.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentCollectionItems).count());
        turned.onBackPressed();
        assertTrue(content(turned) instanceof FragmentHotItems);
    }

    @Test
    public void popularAndCollectionGridsStillLoadAndOpenTheirItemsAfterTheScreenTurns() throws Exception {
        Item item = item(Backend.signUpNewUser("Turner"), "Radio", null);
        String title = "Autumn " + RUN;
        Intent collection = new Intent(RuntimeEnvironment.getApplication(), ActivityHome.class)
                .putExtra(AppNavigationHelper.EXTRA_COLLECTION_ID, collection(title, true, item))
                .putExtra(AppNavigationHelper.EXTRA_COLLECTION_TITLE, title);
        Backend.signUpNewUser("Turned");
        // The same checks run for the Popular grid (null intent) and for a collection grid.
        for (Intent intent : Arrays.asList(null, collection)) {
            ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class, intent).setup();
            Fragment shown = content(home.get());
            loadAll(shown);
            // The fragment reference is kept; the recreate gives it a new view and grid.
            home.recreate();
            // the retained fragment's new grid pages to the end and opens a tapped item
            int at = titles(loadAll(shown)).indexOf(item.getTitle());
            assertEquals(item.getObjectId(), started(ActivityItemDetail.class, () -> grid(shown).performItemClick(null, at, 0))
                    .getStringExtra(AppNavigationHelper.EXTRA_ITEM_ID));
        }
    }

    @Test
    public void itemDetailShowsTheItemAndItsLikersAndOpensItsActions() throws Exception {
        User seller = Backend.signUpNewUser("Owner");
        // Town and country are saved with the point, so the detail screen can show them as
        // "Barcelona (Spain)".
        call("changeCurrentUserLocation", "newLocation", new ParseGeoPoint(41.39, 2.17),
                "newLocationTown", "Barcelona", "newLocationCountry", "Spain");
        // Any category with a parent will do; the detail lists it as a hashtag of its base title.
        Category child = ParseQuery.getQuery(Category.class).whereExists("parent").getFirst();
        Item item = item(seller, "Guitar", "a bike", child.getObjectId());
        // Five new users each like the item, giving Likes (5) and five rows in the likers dialog.
        for (int i = 0; i < 5; i++) {
            Backend.signUpNewUser("Liker");
            call("likeItem", "idItemToLike", item.getObjectId());
        }
        User visitor = Backend.signUpNewUser("Visitor");

        ActivityItemDetail detail = detail(item);
        assertEquals(item.getTitle(), text(detail, R.id.itemTitleTextView));
        assertEquals("About Guitar", text(detail, R.id.itemDescriptionTextView));
        assertEquals("a bike", text(detail, R.id.wantsTextView));
        assertEquals("Barcelona (Spain)", text(detail, R.id.locationTextView));
        // The matching button is hidden for a visitor; the owner test shows it for the owner.
        assertEquals(View.GONE, detail.findViewById(R.id.matchingButton).getVisibility());
        Await.until("categories", () -> text(detail, R.id.categoriesTextView).contains("#" + child.getBaseTitle()));
        assertEquals("Likes (5)", text(detail, R.id.likesTextView));
        detail.findViewById(R.id.showAllButton).performClick();
        // The latest alert dialog is the likers list opened by showAllButton.
        assertEquals(5, ((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getAdapter().getCount());

        assertEquals(seller.getObjectId(), tap(detail, R.id.userImageView, ActivityProfile.class)
                .getStringExtra(AppNavigationHelper.EXTRA_USER_ID));
        // The location screen gets the owner's latitude, 41.39, as a double extra.
        assertEquals(41.39, tap(detail, R.id.locationLayout, ActivityShowLocation.class).getDoubleExtra("latitude", 0), 0.001);
        Intent want = tap(detail, R.id.IWantItFloatingButton, ActivityMessage.class);
        assertEquals(seller.getObjectId(), want.getStringExtra("userId"));
        assertEquals(item.getObjectId(), want.getStringExtra("itemId"));
        // The private chat button opens messages with the seller but without an item.
        assertNull(tap(detail, R.id.privateChatButton, ActivityMessage.class).getStringExtra("itemId"));

        // reporting needs a cause, then saves a Report
        ActivityReportItem report = Robolectric.buildActivity(ActivityReportItem.class,
                tap(detail, R.id.reportItem, ActivityReportItem.class)).setup().get();
        // Pressing OK with no cause chosen must only toast and save nothing.
        report.findViewById(R.id.okButton).performClick();
        assertEquals("Choose a cause first", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.reportSpam).performClick();
        ((EditText) report.findViewById(R.id.messageEditText)).setText("Sold elsewhere");
        report.findViewById(R.id.okButton).performClick();
        // The report screen finishes once the Report is saved, so the query after it finds the
        // row.
        Await.until("report saved", report::isFinishing);
        ParseObject saved = ParseQuery.getQuery("Report").whereEqualTo("item", item).getFirst();
        assertEquals("spam", saved.getString("cause"));
        assertEquals("Sold elsewhere", saved.getString("message"));
        // The report belongs to Visitor, the current user who filed it.
        assertEquals(visitor.getObjectId(), saved.getParseUser("user").getObjectId());

        // a photo opens the gallery, which shows them all
        Intent photos = started(ActivityGallery.class, () -> ((ViewPager) view(detail, R.id.image_view_pager)).getChildAt(0).performClick());
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class, photos).setup().get();
        Await.until("photos", () -> gallery.mImageViewPager.getAdapter() != null);
        // The gallery pager holds the item's two pictures.
        assertEquals(2, gallery.mImageViewPager.getChildCount());
    }

    /**
     * Binds the laid-out row to the adapter's first item until Picasso has put its picture in the
     * image view, then binds the same row to the second item; gives that first picture.
     */
    static Drawable pictureBeforeRecycling(ArrayAdapter<?> adapter, View row, int imageId) {
        // Measures the row 240 wide with free height and lays it out, so its image view has a
        // nonzero size when the adapter binds it.
        row.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 240, row.getMeasuredHeight());
        // Passing the row as convertView makes the adapter rebind this same row to item 0.
        ImageView image = (ImageView) adapter.getView(0, row, null).findViewById(imageId);
        // Picasso hands its pictures over in batches after a delay: the clock is moved on.
        Await.until("picture", () -> {
            // Moves the main looper's clock on 50 ms per poll so delayed deliveries run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Only a drawable of Picasso's own class counts as the delivered picture; the class is
            // matched by its simple name.
            return image.getDrawable() != null && image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        Drawable picture = image.getDrawable();
        // The adapter must reuse the row it was given, so the next check sees the same views
        // rebound to item 1.
        assertSame(row, adapter.getView(1, row, null));
        return picture;
    }

    private static Item withSeller(Item item) throws Exception {
        // include("user") fetches the seller with the item, so the adapter can show the seller's
        // name and rating.
        return ParseQuery.getQuery(Item.class).include("user").get(item.getObjectId());
    }

    @Test
    public void gridCellRecycledForAnItemWithoutThumbnailOrSellerKeepsNoneOfTheEarlierItems() throws Exception {
        User seller = Backend.signUpNewUser("Rated");
        // A rating of 80 gives the first item's row a nonzero rating bar, which must not survive
        // recycling.
        seller.put("rating", 80);
        seller.save();
        ItemsGridViewAdapter adapter = new ItemsGridViewAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(withSeller(item(seller, "Clock", null)), new Item()));
        // The cell is first made for the empty item, then recycled to the first item and back.
        View cell = adapter.getView(1, null, null);
        Drawable thumbnail = pictureBeforeRecycling(adapter, cell, R.id.itemImageView);
        assertNotSame(thumbnail, ((ImageView) cell.findViewById(R.id.itemImageView)).getDrawable());
        // The empty item has no seller, so the name must be blank and the rating zero rather than
        // Rated's.
        assertEquals("", text(cell, R.id.usernameTextView));
        assertEquals(0, ((RatingBar) cell.findViewById(R.id.userRatingBar)).getRating(), 0);
    }

    @Test
    public void itemRowRecycledForAnItemWithoutThumbnailShowsNotTheEarlierOne() throws Exception {
        // The same recycling check for the list row adapter, with a blank Item second.
        SimpleItemAdapter adapter = new SimpleItemAdapter(RuntimeEnvironment.getApplication(), R.layout.row_simple_object,
                Arrays.asList(withSeller(item(Backend.signUpNewUser("Lister"), "Kettle", null)), new Item()));
        View row = adapter.getView(1, null, null);
        Drawable thumbnail = pictureBeforeRecycling(adapter, row, R.id.itemImageView);
        assertNotSame(thumbnail, ((ImageView) row.findViewById(R.id.itemImageView)).getDrawable());
    }

    @Test
    public void ownerOpensItemsOfOthersThatMatchWhatTheOwnerWants() throws Exception {
        // Maker's "Old guitar" should match the wish "a guitar or drums"; Maker's "Bike" should
        // not.
        Item match = item(Backend.signUpNewUser("Maker"), "Old guitar", null);
        Item noMatch = item(ParseUser.getCurrentUser(), "Bike", null);
        User owner = Backend.signUpNewUser("Wisher");
        Item mine = item(owner, "Piano", "a guitar or drums");
        // The owner's own guitar case matches the wish but must be left out because it is the
        // owner's.
        Item ownMatch = item(owner, "Guitar case", null);

        ActivityItemDetail detail = detail(mine);
        // On their own item the owner sees neither the I-want button nor the report action.
        assertEquals(View.GONE, detail.findViewById(R.id.IWantItFloatingButton).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.reportItem).getVisibility());
        Intent matching = tap(detail, R.id.matchingButton, ActivityMatchingItem.class);
        ActivityController<ActivityMatchingItem> screen = Robolectric.buildActivity(ActivityMatchingItem.class, matching).setup();
        Fragment found = screen.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        List<String> titles = titles(loadAll(found));
        assertTrue(titles.contains(match.getTitle()));
        assertFalse(titles.contains(noMatch.getTitle()));
        assertFalse(titles.contains(ownMatch.getTitle()));

        // turned: the retained grid's rows are made with the new screen, and a tap opens the match
        screen.recreate();
        int at = titles(loadAll(found)).indexOf(match.getTitle());
        // After the recreate the adapter must use the new matching screen as its context.
        assertSame(screen.get(), ((ArrayAdapter) grid(found).getAdapter()).getContext());
        assertEquals(match.getObjectId(), started(ActivityItemDetail.class, () -> grid(found).performItemClick(null, at, 0))
                .getStringExtra(AppNavigationHelper.EXTRA_ITEM_ID));
    }

    @Test
    public void likeAndUnlikeChangeTheUsersLikesNotifyTheOwnerAndUpdateTheRow() throws Exception {
        User seller = Backend.signUpNewUser("Liked");
        Item item = item(seller, "Lamp", null);
        ParseUser.logOut();
        ActivityItemDetail guest = detail(item);
        // As a guest, tapping like opens login and must leave the box unchecked.
        tap(guest, R.id.likeButton, ActivityLogin.class);
        assertFalse(((CheckBox) guest.findViewById(R.id.likeButton)).isChecked());

        User fan = Backend.signUpNewUser("Fan");
        ActivityItemDetail detail = detail(item);
        CheckBox like = (CheckBox) detail.findViewById(R.id.likeButton);
        assertFalse(like.isChecked());
        like.performClick();
        // The label changes at once on the tap, before the backend has stored the like.
        assertEquals("Likes (1)", text(detail, R.id.likesTextView));
        // Waits for both effects: Fan's likes include the item and the seller has a like
        // notification naming the item and Fan.
        Await.until("the like", () -> ParseQuery.getQuery(User.class).whereEqualTo("likes", item).count() == 1
                && ParseQuery.getQuery("Notification").whereEqualTo("user", seller).whereEqualTo("kind", "like")
                .whereEqualTo("item", item).whereEqualTo("owner", fan).count() == 1);

        // A freshly built detail screen must read the stored like and start checked.
        ActivityItemDetail again = detail(item);
        like = (CheckBox) again.findViewById(R.id.likeButton);
        assertTrue(like.isChecked());
        like.performClick();
        assertEquals("Likes (0)", text(again, R.id.likesTextView));
        Await.until("the unlike", () -> ParseQuery.getQuery(User.class).whereEqualTo("likes", item).count() == 0);
    }

    @Test
    public void inactiveItemCannotBeLikedAndAnItemWithoutOwnerShowsWithoutPlace() throws Exception {
        Item sold = item(Backend.signUpNewUser("Former"), "Desk", null);
        // Marks the desk inactive; liking must then be disabled.
        sold.put(Item.FIELD_STATUS, Item.STATUS_INACTIVE);
        sold.save();
        Item orphan = item(ParseUser.getCurrentUser(), "Stool", null);
        // Removes the owner from the stool, leaving an item with no place and no seller to
        // contact.
        orphan.remove(Item.FIELD_USER);
        orphan.save();
        Backend.signUpNewUser("Browser");
        for (Item item : Arrays.asList(sold, orphan)) {
            ActivityItemDetail detail = Robolectric.buildActivity(ActivityItemDetail.class, new Intent(RuntimeEnvironment.getApplication(),
                    ActivityItemDetail.class).putExtra(AppNavigationHelper.EXTRA_ITEM_ID, item.getObjectId())).setup().get();
            // Waits on the likes label rather than via detail(), whose wait on an enabled like
            // button would never end for the inactive desk.
            Await.until("likes loaded", () -> view(detail, R.id.likesTextView) != null && text(detail, R.id.likesTextView).equals("Likes (0)"));
            // Only the ownerless stool can be liked; the inactive desk cannot.
            assertEquals(item == orphan, view(detail, R.id.likeButton).isEnabled());
            assertEquals(View.GONE, view(detail, R.id.locationLayout).getVisibility()); // no owner's place known
            // The I-want button is hidden only for the stool, which has no owner to write to.
            assertEquals(item == orphan ? View.GONE : View.VISIBLE, view(detail, R.id.IWantItFloatingButton).getVisibility());
        }
    }

    private static Location fix(double latitude, double longitude) {
        // A gps Location with the given coordinates, given the current time as its time.
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    @Test
    public void homeFillsInTheUsersTownFromTheDevicesFix() throws Exception {
        User user = Backend.signUpNewUser("Mover");
        // Feeds the location manager a reading as if it came from the device; the home screen
        // built next picks it up.
        CustomLocationManager.getInstance().onLocationChanged(fix(41.65, -0.88));
        home(null);
        Await.until("town saved", () -> "Zaragoza".equals(ParseQuery.getQuery(User.class).get(user.getObjectId()).getString("locationTown")));
        User saved = ParseQuery.getQuery(User.class).get(user.getObjectId());
        assertEquals("Spain", saved.getString("locationCountry"));
        // The saved latitude is the geocoder's point: 41.6488 differs from the raw 41.65 by
        // 0.0012, more than the 0.001 allowed, so the raw reading would fail here.
        assertEquals(41.6488, saved.getParseGeoPoint("location").getLatitude(), 0.001);

        // with no place near the fix, nothing is saved
        User sailor = Backend.signUpNewUser("Sailor");
        // Zero latitude, 30 west is open sea, so the geocoder finds no place.
        CustomLocationManager.getInstance().onLocationChanged(fix(0, -30));
        ActivityHome home = home(null);
        // Waits for the geocoding flag to clear so the null check isn't read before the answer.
        Await.until("geocoder answered", () -> !home.geocodingInProgress);
        assertNull(ParseQuery.getQuery(User.class).get(sailor.getObjectId()).get("location"));
    }

    /** Delivers a push; gives the intent of the notification it posted, or null. */
    private static Intent push(String json) {
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // All notifications were cancelled first, so the list holds only what this push posted.
        List<Notification> posted = shadowOf(PeopleJobsTest.deliver(json)).getAllNotifications();
        // The notification's pending intent is unwrapped to the intent it would start.
        return posted.isEmpty() ? null : shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    /** Opens the splash as the notification does; gives the screens it started, by class name. */
    private static Map<String, Intent> openFromSplash(Intent notification) {
        // Empties the queue so only screens started by the splash are collected.
        while (next() != null) {
        }
        // The notification must point at the splash screen.
        assertStarted(ActivitySplash.class, notification);
        Robolectric.buildActivity(ActivitySplash.class, notification).setup();
        Map<String, Intent> started = new HashMap<>();
        for (Intent intent = next(); intent != null; intent = next()) {
            // Keys drop the package prefix, so callers look screens up as "ActivityHome" or
            // "ActivityMessage".
            started.put(intent.getComponent().getClassName().replace("ui.activity.", ""), intent);
        }
        return started;
    }

    @Test
    public void pushOpensTheSplashThenItsScreenOrReachesTheOpenChat() throws Exception {
        Backend.signUpNewUser("Pushed");
        Intent collection = push("{'kind':'collection','alert':'New collection','collectionId':'c1','collectionName':'Spring'}");
        // A collection push leads through the splash to home showing that collection.
        assertTrue(content(home(openFromSplash(collection).get("ActivityHome"))) instanceof FragmentCollectionItems);

        ActivityHome home = home(openFromSplash(push("{'kind':'notice','alert':'Hello all'}")).get("ActivityHome"));
        // A notice push shows its text in the home screen's info bar.
        assertEquals(View.VISIBLE, home.findViewById(R.id.snackInfoLayout).getVisibility());
        assertEquals("Hello all", text(home, R.id.snackInfoText));

        next();
        home(openFromSplash(push("{'kind':'like','alert':'Ann likes your lamp'}")).get("ActivityHome"));
        // A like push opens home, which then starts the notifications screen.
        assertStarted(ActivityNotifications.class, next());

        Map<String, Intent> chat = openFromSplash(push("{'kind':'chatMessage','alert':'Hi','chatUser':'u1','messageId':'m1'}"));
        // For a chat push the home screen gets no type extra, while the message screen gets the
        // chat user.
        assertNull(chat.get("ActivityHome").getStringExtra("type"));
        assertEquals("u1", chat.get("ActivityMessage").getStringExtra("userId"));

        // while that chat is open the message is broadcast in the app, with no notification
        ((JalroliaCustomApplication) RuntimeEnvironment.getApplication()).inAConversationWith = "u1";
        // With that chat open, the message is broadcast inside the app and no notification is
        // posted.
        assertNull(push("{'kind':'chatMessage','alert':'Hi again','chatUser':'u1','messageId':'m2'}"));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent incoming = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.jalrolia.CHAT_INCOMING", incoming.getAction());
        assertEquals("m2", incoming.getStringExtra("messageId"));
        // a payload without its text posts nothing
        assertNull(push("{'kind':'like'}"));
    }

    @Test
    public void anOlderChatNotificationStillOpensItsChatAfterAnotherPush() {
        NotificationManager statusBar = PeopleJobsTest.deliver("{'kind':'chatMessage','alert':'Hi','chatUser':'u1','messageId':'m1'}");
        PeopleJobsTest.deliver("{'kind':'collection','alert':'New collection','collectionId':'c1','collectionName':'Spring'}");
        // The chat notification is looked up by its own id, read from resources, after the
        // collection push was posted.
        Notification chat = shadowOf(statusBar).getNotification(RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.appChatNotificationID));
        Intent opens = shadowOf(chat.contentIntent).getSavedIntent();
        // The older chat notification must still carry its type and user despite the later push.
        assertEquals("chatMessage", opens.getStringExtra("type"));
        assertEquals("u1", opens.getStringExtra("userId"));
    }

    @Test
    public void aGeocoderAddressThatAnswersAnErrorReachesTheCaller() {
        Context app = RuntimeEnvironment.getApplication();
        // A context whose resources answer every getString with a path the local server doesn't
        // serve, so the geocoder's request gets an error page.
        Context missingPage = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return "http://127.0.0.1:1337/maps/api/none";
                    }
                };
            }
        };
        // A one-element array lets the anonymous callback count calls.
        int[] errors = {0};
        new GMapsApiGeocoder(missingPage).getAddresses("Madrid", new CustomCallback<List<android.location.Address>>() {
            @Override
            public void onSuccess(List<android.location.Address> result) {
            }

            @Override
            public void onError(int errorCode) {
                errors[0]++;
            }
        });
        // The error must arrive exactly once; onSuccess leaves the count untouched.
        Await.until("the geocoder's error", () -> errors[0] == 1);
    }

    @Test
    public void tutorialPagesAdvanceOnTapAndLeaveCloses() {
        ActivityHowItWorks tutorial = Robolectric.buildActivity(ActivityHowItWorks.class).setup().get();
        ViewPager pager = tutorial.mViewPager;
        // The second page's view is taken before any tap so the test clicks that same page next.
        View second = pager.getChildAt(1);
        // A tap on a page moves to the next page.
        pager.getChildAt(0).performClick();
        assertEquals(1, pager.getCurrentItem());
        second.performClick();
        assertEquals(2, pager.getCurrentItem());
        // On the third page the exit button reads Enter.
        assertEquals("Enter", tutorial.mExitButton.getText().toString());
        // A tap on the last page closes the tutorial.
        pager.getChildAt(pager.getChildCount() - 1).performClick(); // the last page
        assertTrue(tutorial.isFinishing());

        ActivityHowItWorks left = Robolectric.buildActivity(ActivityHowItWorks.class).setup().get();
        // The exit button closes the tutorial from its first page as well.
        left.mExitButton.performClick();
        assertTrue(left.isFinishing());
    }
}
