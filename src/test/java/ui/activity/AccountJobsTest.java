/*
 * Runs the account screens end to end against the backend. Each test signs up or logs in a user
 * through Backend or the UI, then drives ActivityLogin or ActivitySettings through their views,
 * dialogs, toasts and menu items. It then checks the outcome on the server with fresh queries. The
 * screen field holds the activity under test: loginScreen and settings replace it, and the view,
 * type and click helpers all act on it. click settles the looper briefly after each press, and
 * Await.until is used wherever a backend reply must arrive first.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseQuery;
import com.parse.ParseSession;
import com.parse.ParseUser;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import model.Address;
import model.CurrentUser;
import model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import testsupport.Await;
import testsupport.Backend;

import ui.fragment.FragmentEditLocation;

import util.CustomLocationManager;
import util.SingletonBitmapsContainer;

/** Sign up, log in and out, password reset, social sign-in, and the settings screen's jobs. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** An activity the app starts must be in the manifest, as on a device. */
    @Before
    public void checkManifest() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Set by loginScreen, by settings or directly; every helper below reads views from the
     * activity it holds.
     */
    private Activity screen;

    /**
     * A resource string formatted with args, for comparing with what the screens show.
     */
    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * Unchecked cast: the assignment target decides T, so a wrong target type fails with
     * ClassCastException where the result is assigned.
     */
    private <T> T view(int id) {
        return (T) screen.findViewById(id);
    }

    /**
     * setText replaces the whole text at once, unlike typing key by key.
     */
    private void type(int id, String value) {
        ((EditText) view(id)).setText(value);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // 50 ms of looper time lets click handlers, dialogs and quick backend replies run; slower
        // replies need Await.until.
        Await.settle(50);
    }

    /** Clicks, then answers the error shown on the field. */
    private CharSequence click(int id, int field) {
        click(id);
        // Null when the screen accepted the field.
        return ((EditText) view(field)).getError();
    }

    private void loginScreen() {
        // Logs out first, so the login screen starts with no user left from an earlier test.
        ParseUser.logOut();
        screen = Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    private ActivitySettings settings(int row) {
        // A new settings activity on each call, which replaces screen; clicking the row opens that
        // row's page inside it.
        screen = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        click(row);
        return (ActivitySettings) screen;
    }

    private static void okDialog() {
        // Presses the positive button of the newest alert dialog, which must exist.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void awaitBackToList() {
        // An empty back stack means the row's page has been popped, which is how a finished save
        // shows here.
        Await.until("back to the settings list", () -> ((ActivitySettings) screen).getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    private static User fromServer() throws ParseException {
        // A fresh query by the current user's id, so the checks see what the server stored rather
        // than the local object.
        return ParseQuery.getQuery(User.class).get(CurrentUser.getObjectId());
    }

    @Test
    public void signUpCreatesTheUserLogsInAndLinksTheInstallation() {
        loginScreen();
        // Switches the login screen to its sign-up form.
        click(R.id.changeModeButton);
        // The mail is unique on each run, because it also becomes the username.
        String mail = "new-" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        type(R.id.newUserNameEditText, "Ana");
        type(R.id.newUserLastNamelEditText, "Ruiz");
        type(R.id.newUserMailEditText, mail);
        type(R.id.newUserPasswordEditText, Backend.PASSWORD);
        click(R.id.newUserRegisterbutton);
        // The screen finishes once sign-up succeeds.
        Await.until("sign-up", () -> screen.isFinishing());
        assertEquals(mail, CurrentUser.getCurrentUser().getUsername());
        assertEquals("Ana Ruiz", CurrentUser.getFullName());
        // The installation is saved after sign-up without blocking; once it is no longer dirty,
        // its owner pointer must be the new user.
        Await.until("installation saved", () -> !ParseInstallation.getCurrentInstallation().isDirty());
        assertEquals(CurrentUser.getObjectId(), ParseInstallation.getCurrentInstallation().getParseUser("owner").getObjectId());
    }

    @Test
    public void signUpFormOpensThePrivacyPolicy() {
        loginScreen();
        click(R.id.changeModeButton);
        click(R.id.privacyButton);
        // The policy text fills in after the dialog appears, so the test waits until it is not
        // empty.
        Await.until("privacy text", () -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textTextView)).getText().length() > 0);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textTextView)).getText().toString().startsWith("Privacy policy"));
    }

    @Test
    public void signUpChecksItsFields() {
        loginScreen();
        click(R.id.changeModeButton);
        // With every field empty, the first click marks the name field.
        assertEquals(text(R.string.requiredField), click(R.id.newUserRegisterbutton, R.id.newUserNameEditText));
        type(R.id.newUserNameEditText, "Ana");
        type(R.id.newUserLastNamelEditText, "Ruiz");
        type(R.id.newUserMailEditText, "not a mail");
        type(R.id.newUserPasswordEditText, "abc");
        // The password "abc" is too short as well, but this click reports the mail error.
        assertEquals(text(R.string.email_format_not_valid), click(R.id.newUserRegisterbutton, R.id.newUserMailEditText));
        type(R.id.newUserMailEditText, "ana@example.org");
        // Read from resources, so the test follows the configured minimum length.
        int min = screen.getResources().getInteger(R.integer.min_password_length);
        assertEquals(text(R.string.passwordMustHaveAtLeast, min), click(R.id.newUserRegisterbutton, R.id.newUserPasswordEditText));
        assertFalse(CurrentUser.isLoggedUser());
    }

    @Test
    public void logInThenCloseSessionFromSettings() throws Exception {
        // Backend leaves this user logged in; loginScreen logs it out again, so the form does the
        // log-in.
        User user = Backend.signUpNewUser("Luis");
        loginScreen();
        type(R.id.usernameEditText, user.getUsername());
        type(R.id.passwordEditText, Backend.PASSWORD);
        click(R.id.loginButton);
        Await.until("log-in", () -> screen.isFinishing());
        assertEquals(user.getObjectId(), CurrentUser.getObjectId());

        settings(R.id.row_close_session);
        // Closing the session asks first, and the question's text is checked before OK is pressed.
        assertEquals(text(R.string.willCloseSession), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        okDialog();
        Await.until("log-out", () -> ParseUser.getCurrentUser() == null);
        // After log-out, the settings screen starts the home activity.
        assertEquals(ActivityHome.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInRefusesAWrongPasswordAndEmptyFields() throws Exception {
        User user = Backend.signUpNewUser("Eva");
        loginScreen();
        // Both fields are empty for both clicks, and each one must carry the required-field error.
        assertEquals(text(R.string.requiredField), click(R.id.loginButton, R.id.usernameEditText));
        assertEquals(text(R.string.requiredField), click(R.id.loginButton, R.id.passwordEditText));
        type(R.id.usernameEditText, user.getUsername());
        type(R.id.passwordEditText, "wrong-password");
        click(R.id.loginButton);
        // The server refuses the wrong password, and the refusal shows as a toast while the login
        // screen stays open.
        Await.until("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(text(R.string.invalidUserOrPass), ShadowToast.getTextOfLatestToast());
        assertFalse(CurrentUser.isLoggedUser() || screen.isFinishing());
    }

    @Test
    public void passwordResetWritesTheMail() throws Exception {
        String mail = Backend.signUpNewUser("Pia").getEmail();
        loginScreen();
        type(R.id.usernameEditText, "not a mail");
        // The username field holds the reset address, so its format is checked before any request
        // is made.
        assertEquals(text(R.string.email_format_not_valid), click(R.id.rememberPasswordButton, R.id.usernameEditText));
        type(R.id.usernameEditText, mail);
        click(R.id.rememberPasswordButton);
        Await.until("reset", () -> ShadowToast.getLatestToast() != null);
        assertEquals(text(R.string.passwordResetMailSent), ShadowToast.getTextOfLatestToast());
        // The local server writes each mail to a file in target/parse-data/mail whose name ends
        // with the address and .txt; the unique address gives exactly one file.
        File[] mails = new File("target/parse-data/mail").listFiles((dir, name) -> name.endsWith(mail + ".txt"));
        assertEquals(1, mails.length);
        assertTrue(new String(Files.readAllBytes(mails[0].toPath()), "UTF-8").startsWith("To: " + mail));
    }

    @Test
    public void socialSignInAndLinksSayUnavailableAndTwitterUnlinkNeedsAMail() throws Exception {
        loginScreen();
        // Social sign-in only shows the unavailable toast and logs no one in.
        click(R.id.fb_button);
        assertEquals(text(R.string.socialLoginUnavailable, "Facebook"), ShadowToast.getTextOfLatestToast());
        click(R.id.twitter_button);
        assertEquals(text(R.string.socialLoginUnavailable, "Twitter"), ShadowToast.getTextOfLatestToast());
        assertFalse(CurrentUser.isLoggedUser() || screen.isFinishing());

        // Signed up with no mail, which the unlink warning below depends on.
        User user = new User();
        user.setUsername("tw-" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword(Backend.PASSWORD);
        user.signUp();
        settings(R.id.row_edit_social);
        ((CompoundButton) view(R.id.fbShareCheck)).setChecked(true);
        // Checking the box shows the same toast, and the box is unchecked again.
        assertEquals(text(R.string.socialLoginUnavailable, "Facebook"), ShadowToast.getTextOfLatestToast());
        assertFalse(((CompoundButton) view(R.id.fbShareCheck)).isChecked());
        ((CompoundButton) view(R.id.twitterShareCheck)).setChecked(true);
        assertEquals(text(R.string.socialLoginUnavailable, "Twitter"), ShadowToast.getTextOfLatestToast());
        assertFalse(((CompoundButton) view(R.id.twitterShareCheck)).isChecked());

        // a user who signed up with Twitter, as the server keeps it, has no mail
        java.lang.reflect.Method putAuthData = ParseUser.class.getDeclaredMethod("putAuthData", String.class, Map.class);
        // putAuthData is not public, so it is called by reflection to mark the user as linked to
        // Twitter without a real Twitter sign-in.
        putAuthData.setAccessible(true);
        putAuthData.invoke(user, "twitter", Collections.singletonMap("id", "1"));
        settings(R.id.row_edit_social);
        CompoundButton twitter = view(R.id.twitterShareCheck);
        // A new settings page reads the link and shows the box checked.
        assertTrue(twitter.isChecked());
        // Unchecking the box for a user with no mail shows the warning, and both the box and the
        // link stay as they were.
        twitter.setChecked(false);
        assertEquals(text(R.string.twitterUnlinkWarning), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(twitter.isChecked() && user.isLinked("twitter"));
    }

    @Test
    public void editProfileSavesNamesMailAndPictureAndOpensTheLocation() throws Exception {
        Backend.signUpNewUser("Rosa");
        settings(R.id.row_edit_profile);
        EditText name = view(R.id.nameEditText);
        // The name field is filled from the user's firstname.
        assertEquals("Rosa", name.getText().toString());
        name.setText("");
        assertEquals(text(R.string.requiredField), click(R.id.saveButton, R.id.nameEditText));
        name.setText("Rosalia");
        type(R.id.mailEditText, "not a mail");
        assertEquals(text(R.string.email_format_not_valid), click(R.id.saveButton, R.id.mailEditText));
        // nanoTime keeps the mail unique across runs, and it becomes the username as well.
        String mail = "rosa-" + System.nanoTime() + "@example.org";
        type(R.id.mailEditText, mail);

        click(R.id.editImagebutton);
        // In the picture-source dialog the negative button is the gallery choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Await.settle(50);
        Intent picture = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityTakePicture.class.getName(), picture.getComponent().getClassName());
        // The default of true makes this check fail if the extra is missing, so it must be sent as
        // false.
        assertFalse(picture.getBooleanExtra("filtersEnabled", true));
        // The result carries no data; the 40 by 40 bitmap is placed in the shared container before
        // the result is delivered.
        SingletonBitmapsContainer.getInstance().setTmpBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(picture, Activity.RESULT_OK, null);
        click(R.id.saveButton);
        awaitBackToList();
        // The page returns to the list before the save is done, so the test waits until the server
        // has the new mail.
        Await.until("profile saved", () -> mail.equals(fromServer().getEmail()));
        assertEquals("Rosalia", fromServer().getString("firstname"));
        // The username changes to the new mail as well.
        assertEquals(mail, fromServer().getUsername());
        assertNotNull(fromServer().getParseFile("picture"));

        // Reopens the profile page to reach its location button.
        click(R.id.row_edit_profile);
        click(R.id.editLocationButton);
        assertTrue(((ActivitySettings) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentEditLocation);
    }

    @Test
    public void profileSaveThatFailsAfterThePictureSaysSoAndStaysOpen() throws Exception {
        Backend.signUpNewUser("Rita");
        settings(R.id.row_edit_profile);
        click(R.id.editImagebutton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Await.settle(50);
        SingletonBitmapsContainer.getInstance().setTmpBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, null);
        // the session was ended elsewhere, so the server refuses the save
        ParseQuery.getQuery(ParseSession.class).getFirst().delete();
        try {
            click(R.id.saveButton);
            Await.until("the error", () -> ShadowToast.getLatestToast() != null);
            // One back-stack entry left means the profile page stayed open after the error.
            assertEquals(1, ((ActivitySettings) screen).getSupportFragmentManager().getBackStackEntryCount());
        } finally {
            // Logs out in every case, because the current user's session no longer exists on the
            // server.
            ParseUser.logOut();
        }
    }

    @Test
    public void editPasswordChecksAndSaves() throws Exception {
        User user = Backend.signUpNewUser("Tom");
        settings(R.id.row_edit_password);
        // With both fields empty, the required-field error lands on the confirm field.
        assertEquals(text(R.string.requiredField), click(R.id.changePasswordButton, R.id.confirmNewPasswordEditText));
        type(R.id.newPasswordEditText, "abcdefgh");
        type(R.id.confirmNewPasswordEditText, "abcdefgx");
        click(R.id.changePasswordButton);
        // Passwords that do not match are reported by toast, not as a field error.
        assertEquals(text(R.string.passwordsNotMatch), ShadowToast.getTextOfLatestToast());
        type(R.id.newPasswordEditText, "ab");
        type(R.id.confirmNewPasswordEditText, "ab");
        int min = screen.getResources().getInteger(R.integer.min_password_length);
        // "ab" matches in both fields but is shorter than the minimum.
        assertEquals(text(R.string.passwordMustHaveAtLeast, min), click(R.id.changePasswordButton, R.id.newPasswordEditText));

        type(R.id.newPasswordEditText, "changed-123");
        type(R.id.confirmNewPasswordEditText, "changed-123");
        click(R.id.changePasswordButton);
        awaitBackToList();
        ParseUser.logOut();
        // Logging in with the new password proves the server stored it.
        assertEquals(user.getObjectId(), ParseUser.logIn(user.getUsername(), "changed-123").getObjectId());
    }

    @Test
    public void passwordSaveEndingAfterTheScreenClosedLeavesNoCrash() throws Exception {
        User user = Backend.signUpNewUser("Tina");
        ActivityController<ActivitySettings> settings = Robolectric.buildActivity(ActivitySettings.class).setup();
        screen = settings.get();
        click(R.id.row_edit_password);
        type(R.id.newPasswordEditText, "changed-456");
        type(R.id.confirmNewPasswordEditText, "changed-456");
        // performClick without the settle that click() adds, so the activity is destroyed while
        // the save is still running.
        screen.findViewById(R.id.changePasswordButton).performClick();
        settings.pause().stop().destroy();
        // Waits for the save to finish, then gives its callback 200 ms more to run against the
        // destroyed screen.
        Await.until("password saved", () -> !user.isDirty());
        Await.settle(200);
        assertEquals(user.getObjectId(), ParseUser.logIn(user.getUsername(), "changed-456").getObjectId());
    }

    @Test
    public void notificationSwitchesAreSavedOnLeaving() throws Exception {
        Backend.signUpNewUser("Nora");
        settings(R.id.row_edit_notification);
        // A new user starts with follower pushes turned off.
        assertFalse(((CompoundButton) view(R.id.switch_push_follower)).isChecked());
        ((CompoundButton) view(R.id.switch_push_follower)).setChecked(true);
        ((CompoundButton) view(R.id.switch_mail_likes)).setChecked(true);
        // Leaving the page is what saves the switches.
        screen.onBackPressed();
        Await.until("channels saved", () -> fromServer().getList("notifications") != null);
        // Each checked switch adds its channel name: follow for follower pushes and like for like
        // mails.
        assertEquals("[follow]", fromServer().getList("notifications").toString());
        assertEquals("[like]", fromServer().getList("mailNotifications").toString());

        settings(R.id.row_edit_notification);
        // A new settings page reads the saved channels back into the switches, and the others stay
        // off.
        assertTrue(((CompoundButton) view(R.id.switch_push_follower)).isChecked());
        assertFalse(((CompoundButton) view(R.id.switch_push_likes)).isChecked());
    }

    private static List<Address> serverAddresses() throws ParseException {
        // Asks the server for the current user's addresses.
        return CurrentUser.getCurrentUser().getUserAddressesQuery().find();
    }

    private static Dialog okAddress(String street) {
        // Lets the dialog appear, fills the street if one is given and presses OK; a null street
        // leaves the field as it was. The dialog is returned so its field errors can be checked.
        Await.settle(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (street != null) {
            ((EditText) dialog.findViewById(R.id.fullAddressEditText)).setText(street);
        }
        dialog.findViewById(R.id.okButton).performClick();
        return dialog;
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        Backend.signUpNewUser("Ada");
        settings(R.id.row_edit_address);
        GridView grid = view(R.id.itemsGridView);
        // The menu item opens an empty address dialog.
        shadowOf(screen).clickMenuItem(R.id.action_new_address);
        Dialog dialog = okAddress(null);
        // OK with no street keeps the dialog open and puts the required-field error on that field.
        assertEquals(text(R.string.requiredField), ((EditText) dialog.findViewById(R.id.fullAddressEditText)).getError());
        ((EditText) dialog.findViewById(R.id.postalCodeEditText)).setText("28013");
        Spinner country = (Spinner) dialog.findViewById(R.id.countrySpinnerView);
        for (int i = 0; i < country.getCount(); i++) {
            // The spinner lists countries by display name in the default locale, and the entry
            // equal to Spain's name is selected.
            if (new Locale("", "ES").getDisplayCountry().equals(country.getItemAtPosition(i))) {
                country.setSelection(i);
            }
        }
        // OK on the same dialog, now with a street.
        okAddress("Calle Mayor 1");
        Await.until("address listed", () -> grid.getAdapter().getCount() == 1);
        assertEquals("Calle Mayor 1", serverAddresses().get(0).getFullAddress());

        // getView builds a fresh row for the first address, and its edit button opens the dialog
        // again.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.editButton).performClick();
        okAddress("Calle Mayor 2");
        Await.until("address edited", () -> "Calle Mayor 2".equals(serverAddresses().get(0).getFullAddress()));
        assertEquals("ES", serverAddresses().get(0).getCountryCode());
        // Editing updated the address rather than adding another one.
        assertEquals(1, serverAddresses().size());

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.deleteButton).performClick();
        // Deleting asks first, and OK confirms it.
        okDialog();
        Await.until("address removed", () -> grid.getAdapter().getCount() == 0);
        assertEquals(0, serverAddresses().size());
    }

    @Test
    public void locationIsSavedFromASuggestion() throws Exception {
        Backend.signUpNewUser("Ines");
        // no saved place and no device fix (a fix of an earlier test would outlive it)
        CustomLocationManager.getInstance().reset();
        settings(R.id.row_updateLocation);
        // Accepting with no location set only shows a toast.
        shadowOf(screen).clickMenuItem(R.id.action_accept_location);
        assertEquals(text(R.string.error_set_location_needed), ShadowToast.getTextOfLatestToast());

        AutoCompleteTextView place = view(R.id.locationTextView);
        place.requestFocus();
        place.setText("Sevill");
        // Moves the main looper's clock 600 ms forward, so work posted with a delay after the
        // typing runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Await.until("suggestions", () -> place.getAdapter().getCount() > 0);
        assertTrue(place.getAdapter().getItem(0).toString().contains("Sevilla"));
        // Calls the item listener directly for the first suggestion, as a tap would.
        place.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(screen).clickMenuItem(R.id.action_accept_location);
        awaitBackToList();
        Await.until("location saved", () -> "Sevilla".equals(fromServer().getString(CurrentUser.FIELD_LOCATION_TOWN)));
        assertEquals("Spain", fromServer().getString(CurrentUser.FIELD_LOCATION_COUNTRY));
        // The saved point must be within 0.01 degrees of latitude 37.39.
        assertEquals(37.39, fromServer().getParseGeoPoint(CurrentUser.FIELD_LOCATION).getLatitude(), 0.01);
    }

    @Test
    public void locationIsSavedFromAPointOnTheMap() throws Exception {
        Backend.signUpNewUser("Mar");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.39);
        fix.setLongitude(2.17);
        fix.setTime(System.currentTimeMillis());
        // A GPS fix at 41.39, 2.17 for the location manager to report.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ActivitySettings settings = settings(R.id.row_updateLocation);
        // Clicks the map view inside the location page's child fragment.
        settings.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentById(R.id.mapView).getView().performClick();
        shadowOf(screen).clickMenuItem(R.id.action_accept_location);
        awaitBackToList();
        Await.until("location saved", () -> "Barcelona".equals(fromServer().getString(CurrentUser.FIELD_LOCATION_TOWN)));
        // Clears the fix so it does not reach later tests.
        CustomLocationManager.getInstance().reset();
    }

    @Test
    public void locationSavedIsTheSuggestionChosenAfterAPointOnTheMap() throws Exception {
        User user = Backend.signUpNewUser("Lola");
        // A saved point is set first, so the page opens with a location already in place.
        user.put(CurrentUser.FIELD_LOCATION, new ParseGeoPoint(41.39, 2.17));
        user.save();
        ActivitySettings settings = settings(R.id.row_updateLocation);
        settings.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentById(R.id.mapView).getView().performClick();
        AutoCompleteTextView place = view(R.id.locationTextView);
        place.requestFocus();
        place.setText("Sevill");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Await.until("suggestions", () -> place.getAdapter().getCount() > 0);
        place.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(screen).clickMenuItem(R.id.action_accept_location);
        // Waits for any town, then requires Sevilla, so a town saved from the map click would fail
        // the test.
        Await.until("location saved", () -> fromServer().getString(CurrentUser.FIELD_LOCATION_TOWN) != null);
        assertEquals("Sevilla", fromServer().getString(CurrentUser.FIELD_LOCATION_TOWN));
    }

    private static void deviceActivity(ComponentName activity, String action, String scheme) throws Exception {
        // Registers an activity with a matching filter so the screen's implicit intent resolves
        // while checkActivities(true) is on; startActivity only matches filters that include
        // CATEGORY_DEFAULT.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        ShadowPackageManager device = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        device.addActivityIfNotPresent(activity);
        device.addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void termsLicencesContactRateAndDeleteAccount() throws Exception {
        User user = Backend.signUpNewUser("Dora");
        settings(R.id.row_termsAndConditions);
        // The terms text fills in after the dialog appears.
        Await.until("terms text", () -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textTextView)).getText().length() > 0);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) terms.findViewById(R.id.textTextView)).getText().toString().startsWith("Terms"));
        terms.findViewById(R.id.OKbutton).performClick();

        click(R.id.row_licences);
        // android.R.id.message is the AlertDialog's own message view.
        assertEquals(text(R.string.licencesText), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // the device's own chooser and store app
        deviceActivity(new ComponentName("android", "ChooserActivity"), Intent.ACTION_CHOOSER, null);
        deviceActivity(new ComponentName("store", "StoreActivity"), Intent.ACTION_VIEW, "market");
        click(R.id.row_contact);
        // The contact row starts a chooser, and the mail intent sits inside it as EXTRA_INTENT.
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + text(R.string.nav_contactMailAddress), mail.getDataString());
        click(R.id.row_rateApp);
        // Rating opens the store's details page for the app's package.
        assertEquals("market://details?id=com.jalrolia.jalrolia", shadowOf(screen).getNextStartedActivity().getDataString());

        click(R.id.row_delete_account);
        // Confirms the delete question.
        okDialog();
        Await.until("account deleted", () -> ParseUser.getCurrentUser() == null);
        assertEquals(ActivityHome.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A count query by id shows the user no longer exists on the server.
        assertEquals(0, ParseQuery.getQuery(User.class).whereEqualTo("objectId", user.getObjectId()).count());
    }
}
