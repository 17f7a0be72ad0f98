/*
 * Runs the publish, edit and remove flows through the real screens, with Robolectric answering
 * what the device would. Resolve infos make the camera and gallery intents resolvable,
 * HostMediaStore is registered under the media store authority, and the test writes a JPEG at the
 * path the picture screen hands out. Picture flows are chained by hand: the form is paused and
 * stopped, the picture and filter screens are built from the intents started for result, each
 * result is fed back with receiveResult, and the form is restarted and resumed.
 * HostMediaStore.file is static state shared by the provider and the picture helper.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import application.AppNavigationHelper;

import com.jalrolia.jalrolia.R;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import model.Category;
import model.Item;
import model.User;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Await;
import testsupport.Backend;

import ui.adapter.CategoriesAdapter;
import ui.view.GeocoderAutocompleteTextView;
import ui.view.ParseEndlessGridView;

import util.SingletonBitmapsContainer;

/**
 * The publish jobs through the real screens against the local Parse server. The host's camera,
 * gallery and media store are answered here: the picture app writes a JPEG where it is told.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /** An activity the app starts must be in the manifest, as on a device. */
    @Before
    public void checkManifest() {
        // checkActivities(true) makes any start of an undeclared activity throw, so the picture
        // and filter screens must be in the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void publishedItemIsSavedWithItsPhotoAndPlaceAndOthersSeeItInPopular() throws Exception {
        Backend.signUpNewUser("Publisher");
        // publishScreen waits until the category button is enabled, so chooseCategory can open a
        // dialog that already holds its rows.
        ActivityController<ActivityPublish> form = publishScreen(null);
        ActivityPublish publish = form.get();
        // Camera route and filter 0, into slot 1.
        picture(form, R.id.image1ActionButton, true, 0);
        fill(publish, "Blue kettle", "Hardly used", "A lamp");
        // Row 1 is picked because row 0 is a parent header whose checkbox is hidden, as the
        // categories test shows.
        chooseCategory(publish, 1);

        GeocoderAutocompleteTextView place = (GeocoderAutocompleteTextView) publish.findViewById(R.id.locationEditText);
        assertEquals(View.VISIBLE, place.getVisibility());
        // The place field needs focus and typed text before it offers anything.
        place.requestFocus();
        place.setText("Madrid");
        // Moves the main looper clock 600 ms forward, so work the text change posted with a delay
        // can run before the suggestions are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Await.until("suggestions", () -> place.getAdapter().getCount() > 0);
        // Selecting row 0 and calling performCompletion picks the first suggestion as a tap on it
        // would.
        place.setListSelection(0);
        place.performCompletion();

        String id = save(publish);
        Item saved = ParseQuery.getQuery(Item.class).get(id);
        assertEquals("Blue kettle", saved.getTitle());
        assertEquals("A lamp", saved.getWishes());
        assertEquals(Item.STATUS_ACTIVE, saved.getStatus());
        assertEquals(ParseUser.getCurrentUser().getObjectId(), saved.getUser().getObjectId());
        // The uploaded picture must hold data, and the thumbnail must point at the same file URL
        // as the first picture.
        assertTrue(saved.getPicture1().getData().length > 0);
        assertEquals(saved.getPicture1().getUrl(), saved.getThumbnail().getUrl());
        // The location may arrive after the item is found, so it is waited for on its own.
        Await.until("place saved", () -> ParseQuery.getQuery(Item.class).get(id).getParseGeoPoint("location") != null);
        ParseGeoPoint madrid = ParseQuery.getQuery(Item.class).get(id).getParseGeoPoint("location");
        // Madrid's latitude, within 0.001. The chosen place must also become the publisher's own
        // town.
        assertEquals(40.4168, madrid.getLatitude(), 0.001);
        assertEquals("Madrid", ParseUser.getCurrentUser().fetch().getString("locationTown"));

        // A second user opens home. The item must be reachable from the hot items grid, which can
        // take scrolling through pages.
        Backend.signUpNewUser("Viewer");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        Await.settle(100);
        // The hot items fragment is found by tag after the pause that follows home's setup.
        Fragment hot = home.getSupportFragmentManager().findFragmentByTag("hot_items_fragment");
        ParseEndlessGridView grid = (ParseEndlessGridView) hot.getView().findViewById(R.id.itemsGridView);
        int row = rowOf(grid, id);
        Item shown = (Item) grid.getAdapter().getItem(row);
        View cell = grid.getAdapter().getView(row, null, grid);
        assertEquals("Blue kettle", ((TextView) cell.findViewById(R.id.itemTitleTextView)).getText().toString());
        // The viewer's copy must use the publisher's first picture as its thumbnail.
        assertEquals(saved.getPicture1().getUrl(), shown.getThumbnail().getUrl());
    }

    @Test
    public void formStopsWithoutTitlePhotoOrCategoryAndWarnsOfPrices() throws Exception {
        User user = Backend.signUpNewUser("Checker");
        ActivityController<ActivityPublish> form = publishScreen(null);
        ActivityPublish publish = form.get();
        String required = publish.getString(R.string.requiredField);

        // Saving an empty form must mark title and category with the required error and paint slot
        // 1's error background red.
        shadowOf(publish).clickMenuItem(R.id.action_save);
        assertEquals(required, ((EditText) publish.findViewById(R.id.titleEditText)).getError());
        assertEquals(required, ((TextView) publish.findViewById(R.id.selectCategoriesButton)).getError());
        assertEquals(publish.getResources().getColor(R.color.redWarning2),
                ((ColorDrawable) publish.findViewById(R.id.image1ErrorBackground).getBackground()).getColor());

        picture(form, R.id.image1ActionButton, true, 0);
        fill(publish, "Red chair", "Sturdy", "");
        // With a photo and text but no category the save still stops: the category error stays,
        // the screen does not finish, and no item exists for this user half a second later.
        shadowOf(publish).clickMenuItem(R.id.action_save);
        assertEquals(required, ((TextView) publish.findViewById(R.id.selectCategoriesButton)).getError());
        Await.settle(500);
        assertFalse(publish.isFinishing());
        assertEquals(0, ParseQuery.getQuery(Item.class).whereEqualTo(Item.FIELD_USER, user).count());

        View descriptionWarning = publish.findViewById(R.id.sellingDescriptionWarningTextView);
        View wantsWarning = publish.findViewById(R.id.sellingWantsWarningTextView);
        ((EditText) publish.findViewById(R.id.descriptionEditText)).setText("Yours for 5\u20ac");
        ((EditText) publish.findViewById(R.id.wantsEditText)).setText("$ 20 or a lamp");
        // A price in either text shows its warning: the euro sign in the description and the
        // dollar sign in the wants both trigger one.
        assertEquals(View.VISIBLE, descriptionWarning.getVisibility());
        assertEquals(View.VISIBLE, wantsWarning.getVisibility());
        ((EditText) publish.findViewById(R.id.wantsEditText)).setText("a lamp");
        // The wants warning hides again as soon as that text holds no price.
        assertEquals(View.GONE, wantsWarning.getVisibility());
    }

    @Test
    public void pictureFromGalleryIsCroppedFilteredAndShownInTheTappedSlot() throws Exception {
        Backend.signUpNewUser("Photographer");
        ActivityController<ActivityPublish> form = publishScreen(null);
        ActivityPublish publish = form.get();
        // Gallery route and filter 1, into slot 1.
        picture(form, R.id.image1ActionButton, false, 1);

        // The filtered picture lands in the shared bitmap container as the slot 1 drawable. It
        // must be a new bitmap rather than the temporary one, and its width must equal the result
        // height constant.
        BitmapDrawable chosen = (BitmapDrawable) SingletonBitmapsContainer.getInstance().getItemDrawable1();
        assertNotSame(SingletonBitmapsContainer.getInstance().getTmpBitmap(), chosen.getBitmap());
        assertEquals(ActivityTakePicture.IMAGE_RESULT_HEIGHT_PX, chosen.getBitmap().getWidth());
        assertSame(chosen, ((ImageView) publish.findViewById(R.id.itemImageView1)).getDrawable());
        // Filling slot 1 reveals slot 2 but not yet slot 3.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.mImage2Container).getVisibility());
        assertEquals(View.INVISIBLE, publish.findViewById(R.id.mImage3Container).getVisibility());

        // Filling slot 2 from the camera must leave slot 1's drawable untouched and reveal slot 3.
        picture(form, R.id.image2ActionButton, true, 0);
        assertSame(SingletonBitmapsContainer.getInstance().getItemDrawable2(),
                ((ImageView) publish.findViewById(R.id.itemImageView2)).getDrawable());
        assertSame(chosen, ((ImageView) publish.findViewById(R.id.itemImageView1)).getDrawable());
        assertEquals(View.VISIBLE, publish.findViewById(R.id.mImage3Container).getVisibility());
    }

    @Test
    public void cropScreenKeepsItsPictureWhenRecreatedAndLoadsNothingFromAnUnreadablePick() throws Exception {
        // Registers the host picture app for both intents and sets up the provider, as picture()
        // does, because this test builds the picture screen directly.
        ResolveInfo host = new ResolveInfo();
        host.activityInfo = new ActivityInfo();
        host.activityInfo.packageName = "host.pictures";
        host.activityInfo.name = "host.pictures.PictureActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), host);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), host);
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
        Intent camera = new Intent(RuntimeEnvironment.getApplication(), ActivityTakePicture.class).putExtra("mode", ActivityTakePicture.MODE_CAMERA);
        ActivityController<ActivityTakePicture> first = Robolectric.buildActivity(ActivityTakePicture.class, camera).setup();
        // The intent sent to the camera is kept, so its result can be handed to a later instance.
        IntentForResult toCamera = shadowOf(first.get()).getNextStartedActivityForResult();

        // the process is killed while the camera is open; the screen comes back and takes the result
        Bundle state = new Bundle();
        // Pausing, stopping and saving state, then building a new instance from that bundle,
        // models the process dying while the camera is open.
        first.pause().stop().saveInstanceState(state);
        ActivityController<ActivityTakePicture> take = Robolectric.buildActivity(ActivityTakePicture.class, camera).setup(state);
        // The restored screen must not start the camera a second time.
        assertNull(shadowOf(take.get()).getNextStartedActivityForResult());
        // Writes a 120 by 90 JPEG at the path the provider's call recorded as the camera output.
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", new File(HostMediaStore.file));
        // The camera result has no data intent, so the screen must read back the file it handed
        // out.
        shadowOf(take.get()).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        assertNotNull(take.get().imageBitmap);
        // turning the device keeps the picture being cropped
        take.recreate();
        // After a rotation the screen must neither start the camera again nor lose the picture,
        // and Next stays enabled.
        assertNull(shadowOf(take.get()).getNextStartedActivityForResult());
        assertNotNull(take.get().imageBitmap);
        assertTrue(take.get().getSupportActionBar().getCustomView().findViewById(R.id.nextButton).isEnabled());

        // a pick whose provider names no file loads nothing, and Next stays off
        ActivityTakePicture gallery = Robolectric.buildActivity(ActivityTakePicture.class, new Intent(camera)
                .putExtra("mode", ActivityTakePicture.MODE_GALLERY)).setup().get();
        // The provider registered here answers only the media authority, so a uri under host.files
        // resolves to no file. The load must then fail with a toast while the screen stays open.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://host.files/7")));
        assertEquals("Failed to load", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.getSupportActionBar().getCustomView().findViewById(R.id.nextButton).isEnabled());
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void categoriesDialogShowsParentsAsHeadersAndTogglesChildren() throws Exception {
        Backend.signUpNewUser("Sorter");
        ActivityPublish publish = publishScreen(null).get();
        ListView list = openCategories(publish);
        // Row 0 is a parent: its checkbox is invisible, while child rows show theirs.
        CheckBox parentBox = (CheckBox) list.getChildAt(0).findViewById(R.id.categoryCheckBox);
        assertEquals(View.INVISIBLE, parentBox.getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.categoryCheckBox).getVisibility());

        // Row 1 is toggled by clicking the row and row 2 by clicking its checkbox. A second click
        // on row 1 clears it.
        list.getChildAt(1).performClick();
        list.getChildAt(2).findViewById(R.id.categoryCheckBox).performClick();
        Await.settle(0);
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.categoryCheckBox)).isChecked());
        list.getChildAt(1).performClick();
        Await.settle(0);
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.categoryCheckBox)).isChecked());
        closeDialog();

        // The summary lists each chosen child as #title. Row 2 must be there and row 1, cleared
        // before closing, must not.
        String chosen = ((TextView) publish.findViewById(R.id.selectedCategoriesTextView)).getText().toString();
        assertTrue(chosen, chosen.contains("#" + ((Category) list.getItemAtPosition(2)).getLocalizedTitle()));
        assertFalse(chosen, chosen.contains("#" + ((Category) list.getItemAtPosition(1)).getLocalizedTitle()));
    }

    @Test
    public void categoryHeaderRecycledFromAChildRowSelectsNothingWhenTapped() throws Exception {
        CategoriesAdapter adapter = new CategoriesAdapter(RuntimeEnvironment.getApplication(), ParseQuery.getQuery(Category.class).find());
        // The view built for row 1 is passed as convertView for row 0, so the header reuses a
        // child row. Tapping it must leave the selection empty.
        View header = adapter.getView(0, adapter.getView(1, null, null), null);
        header.performClick();
        assertTrue(adapter.getSelectedCategories().isEmpty());
    }

    @Test
    public void ownerEditsTheItemFromItsDetail() throws Exception {
        User owner = Backend.signUpNewUser("Editor");
        Category child = ParseQuery.getQuery(Category.class).whereExists("parent").getFirst();
        // The item is saved with the caller as owner, one child category and an uploaded photo, so
        // the detail screen offers the edit action.
        Item item = ownItem(owner, child);

        Intent show = new Intent(RuntimeEnvironment.getApplication(), ActivityItemDetail.class)
                .putExtra(AppNavigationHelper.EXTRA_ITEM_ID, item.getObjectId());
        ActivityController<ActivityItemDetail> detailScreen = Robolectric.buildActivity(ActivityItemDetail.class, show).setup();
        ActivityItemDetail detail = detailScreen.get();
        // The edit action appears only once the item has loaded and belongs to the logged user.
        Await.until("edit action", () -> shows(detail, R.id.action_edit));
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        // The intent started for result becomes the publish screen's intent, opening the form in
        // edit mode.
        IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();

        ActivityPublish publish = publishScreen(edit.intent).get();
        EditText title = (EditText) publish.findViewById(R.id.titleEditText);
        // Title and category summary are filled in after the item loads, so both are waited for.
        Await.until("item in the form", () -> title.getText().toString().equals("Old radio")
                && ((TextView) publish.findViewById(R.id.selectedCategoriesTextView)).getText().toString()
                        .contains("#" + child.getLocalizedTitle()));
        // The remove button shows only when editing an existing item.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.removeButton).getVisibility());
        ImageView photo = (ImageView) publish.findViewById(R.id.itemImageView1);
        // Picasso hands its pictures over in batches after a delay: the clock is moved on.
        Await.until("photo", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The class is compared by simple name, so no Picasso type is needed here.
            return photo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });

        title.setText("Old radio, boxed");
        // Saving an edit returns the existing object id rather than creating a new item.
        assertEquals(item.getObjectId(), save(publish));
        // The form's result is fed back to the detail screen. The wait below requires a new detail
        // instance showing the new title.
        shadowOf(detail).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(publish).getResultIntent());
        Await.until("detail shown again", () -> detailScreen.get() != detail && ((TextView) detailScreen.get()
                .findViewById(R.id.itemTitleTextView)).getText().toString().equals("Old radio, boxed"));
        Item saved = ParseQuery.getQuery(Item.class).get(item.getObjectId());
        assertEquals("Old radio, boxed", saved.getTitle());
        // The categories must still be exactly the one child id, stored as a one-element JSON
        // array.
        assertEquals(new JSONArray().put(child.getObjectId()).toString(), saved.getCategories().toString());
        assertNotNull(saved.getPicture1());

        Backend.signUpNewUser("Stranger");
        ActivityItemDetail other = Robolectric.buildActivity(ActivityItemDetail.class, show).setup().get();
        // A user who does not own the item waits for it to load, then pauses before the negative
        // check. A check made earlier would pass even if the action were shown.
        Await.until("item shown", () -> other.item != null);
        Await.settle(100);
        assertFalse(shows(other, R.id.action_edit));
    }

    @Test
    public void ownerRemovesTheItemAndGoesHome() throws Exception {
        User owner = Backend.signUpNewUser("Remover");
        Item item = ownItem(owner, ParseQuery.getQuery(Category.class).whereExists("parent").getFirst());
        // getEditIntent opens the same edit form directly, without going through the detail
        // screen.
        ActivityPublish publish = publishScreen(ActivityPublish.getEditIntent(RuntimeEnvironment.getApplication(), item.getObjectId())).get();
        View remove = publish.findViewById(R.id.removeButton);
        Await.until("edit form", () -> remove.getVisibility() == View.VISIBLE);

        remove.performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(publish.getString(R.string.itemWillBeDeleted), shadowOf(warning).getMessage().toString());
        // Confirming the warning deletes the item and starts home.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until("home", () -> shadowOf(publish).peekNextStartedActivity() != null);
        Intent home = shadowOf(publish).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the task, so back cannot return to screens of the
        // removed item.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(0, ParseQuery.getQuery(Item.class).whereEqualTo("objectId", item.getObjectId()).count());
    }

    @Test
    public void sharingIsUnavailableAndTheItemIsStillPublished() throws Exception {
        Backend.signUpNewUser("Sharer");
        ActivityController<ActivityPublish> form = publishScreen(null);
        ActivityPublish publish = form.get();
        // Each share box must stay unchecked after a tap. The item must still publish normally
        // afterwards.
        for (int box : new int[] {R.id.fbShareCheck, R.id.twitterShareCheck}) {
            CheckBox share = (CheckBox) publish.findViewById(box);
            share.performClick();
            Await.settle(100);
            assertFalse(share.isChecked());
        }

        picture(form, R.id.image1ActionButton, true, 0);
        fill(publish, "Green vase", "Glass", "");
        chooseCategory(publish, 1);
        String id = save(publish);
        assertEquals("Green vase", ParseQuery.getQuery(Item.class).get(id).getTitle());
    }

    private static ActivityController<ActivityPublish> publishScreen(Intent intent) {
        ActivityController<ActivityPublish> form = Robolectric.buildActivity(ActivityPublish.class, intent).setup();
        // The category button is enabled only after the categories load, so every caller receives
        // a form with its category dialog ready.
        Await.until("categories", () -> form.get().findViewById(R.id.selectCategoriesButton).isEnabled());
        return form;
    }

    private static boolean shows(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown also needs every ancestor to be visible. A missing view counts as not shown.
        return view != null && view.isShown();
    }

    private static void fill(Activity publish, String title, String description, String wants) {
        ((EditText) publish.findViewById(R.id.titleEditText)).setText(title);
        ((EditText) publish.findViewById(R.id.descriptionEditText)).setText(description);
        ((EditText) publish.findViewById(R.id.wantsEditText)).setText(wants);
    }

    private static ListView openCategories(Activity publish) {
        publish.findViewById(R.id.selectCategoriesButton).performClick();
        Await.settle(0);
        // The dialog's custom view is the category list that callers click in.
        return (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    private static void closeDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.settle(0);
    }

    private static void chooseCategory(Activity publish, int row) {
        // Clicks the whole row, which selects a child row. The caller must pass a child row, not a
        // parent header.
        openCategories(publish).getChildAt(row).performClick();
        closeDialog();
    }

    /** Saves the form and gives the id of the item the screen hands back. */
    private static String save(ActivityPublish publish) {
        // The save runs asynchronously. The screen finishing marks that it is done; then RESULT_OK
        // and the id extra are read from the result it set.
        shadowOf(publish).clickMenuItem(R.id.action_save);
        Await.until("saved", publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        return shadowOf(publish).getResultIntent().getStringExtra(ActivityPublish.EXTRA_ITEM_ID);
    }

    /**
     * Taps a picture slot and picks the camera or the gallery; the host's picture app answers with
     * a JPEG; the picture is cropped, the filter numbered `filter` is chosen, and the form comes back.
     */
    private static void picture(ActivityController<ActivityPublish> form, int slot, boolean camera, int filter) throws Exception {
        ActivityPublish publish = form.get();
        publish.findViewById(slot).performClick();
        // In the source dialog the positive button picks the camera and the negative one the
        // gallery.
        ShadowAlertDialog.getLatestAlertDialog().getButton(camera ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        Await.settle(0);
        IntentForResult toPicture = shadowOf(publish).getNextStartedActivityForResult();
        // The expected request code is fixed here, so the form and this helper must agree on it.
        assertEquals(42798, toPicture.requestCode);

        ResolveInfo host = new ResolveInfo();
        host.activityInfo = new ActivityInfo();
        host.activityInfo.packageName = "host.pictures";
        host.activityInfo.name = "host.pictures.PictureActivity";
        // The host app is registered only for the intent this route sends, so the picture screen
        // can resolve it.
        shadowOf(publish.getPackageManager()).addResolveInfoForIntent(camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), host);
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
        // The form is paused and stopped as it would be behind the picture screen. It is restarted
        // before the result comes back.
        form.pause().stop();
        ActivityTakePicture take = Robolectric.buildActivity(ActivityTakePicture.class, toPicture.intent).setup().get();
        IntentForResult toHost = shadowOf(take).getNextStartedActivityForResult();
        // On the camera route the path must already have been recorded by the provider's call when
        // the picture screen set up. On the gallery route a file in the app's files dir is used.
        File file = camera ? new File(HostMediaStore.file) : new File(publish.getFilesDir(), "picked.jpg");
        // Storing the path lets the provider's query answer the gallery pick with the file written
        // next.
        HostMediaStore.file = file.getPath();
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The camera result has no data intent. The gallery result points at PICKED, which query
        // answers with the file just written.
        shadowOf(take).receiveResult(toHost.intent, Activity.RESULT_OK, camera ? null : new Intent().setData(HostMediaStore.PICKED));
        Await.settle(0);

        take.getSupportActionBar().getCustomView().findViewById(R.id.nextButton).performClick();
        IntentForResult toFilters = shadowOf(take).getNextStartedActivityForResult();
        // Next leads to the filter screen, whose request code is also fixed here.
        assertEquals(3333, toFilters.requestCode);
        ActivityImageFilters filters = Robolectric.buildActivity(ActivityImageFilters.class, toFilters.intent).setup().get();
        ((LinearLayout) filters.findViewById(R.id.filtersContainer)).getChildAt(filter).performClick();
        // Saving the filter screen finishes it. Its result code is passed to the picture screen,
        // which must finish in turn.
        shadowOf(filters).clickMenuItem(R.id.action_save);
        assertTrue(filters.isFinishing());
        shadowOf(take).receiveResult(toFilters.intent, shadowOf(filters).getResultCode(), null);
        assertTrue(take.isFinishing());
        // Restart, then the result, then resume: the result arrives between restart and resume, as
        // it does on a device.
        form.restart();
        shadowOf(publish).receiveResult(toPicture.intent, shadowOf(take).getResultCode(), null);
        form.resume();
        Await.settle(0);
    }

    private static Item ownItem(User owner, Category category) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Builds a 60 by 60 JPEG in memory and uploads it before the item, so the item refers to a
        // saved file.
        ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ParseFile photo = new ParseFile("photo.jpg", jpeg.toByteArray());
        photo.save();
        Item item = new Item();
        item.setTitle("Old radio");
        item.setDescription("Works fine");
        item.setWishes("Books");
        item.setCategories(new JSONArray().put(category.getObjectId()));
        item.setPicture1(photo);
        item.setUser(owner);
        item.save();
        return item;
    }

    /** Scrolls the grid page by page until the item with this id is among its rows; gives its row. */
    private static int rowOf(ParseEndlessGridView grid, String id) {
        // A one-element array lets the lambda update the row, since a captured local must be
        // effectively final.
        int[] row = {-1};
        Await.until("item in the grid", () -> {
            int n = grid.getAdapter().getCount();
            // The loop stops at the first match. An id not yet loaded leaves -1.
            for (int i = 0; i < n && row[0] < 0; i++) {
                row[0] = ((ParseObject) grid.getAdapter().getItem(i)).getObjectId().equals(id) ? i : -1;
            }
            // A scroll to the last row is sent only while the grid reports data displayed, which
            // asks for the next page; no scroll is sent while a page loads. With 20 rows the call
            // is onScroll(grid, 19, 1, 20).
            if (row[0] < 0 && grid.getStatus() == ParseEndlessGridView.STATUS_DATA_DISPLAYED) {
                grid.onScroll(grid, n - 1, 1, n);
            }
            return row[0] >= 0;
        });
        return row[0];
    }

    /** The host's media store: names the file the camera writes, and the gallery's picked file. */
    public static class HostMediaStore extends ContentProvider {
        /**
         * The gallery result carries this uri. query ignores the uri it is asked about, so any uri
         * would give the same answer.
         */
        static final Uri PICKED = Uri.parse("content://media/external/images/media/7");
        static String file;

        @Override
        public boolean onCreate() {
            return true;
        }

        /** MediaStore.scanFile, called when a file:// output is handed to the camera. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Records arg as the file path whatever the method name, and answers with a content
            // uri under EXTRA_STREAM.
            file = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/8"));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one row whose DATA column is the current file, whatever the uri,
            // projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {file});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert gives no uri.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // delete reports zero rows and changes nothing.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // update reports zero rows and changes nothing.
            return 0;
        }
    }
}
