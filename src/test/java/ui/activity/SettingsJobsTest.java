package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import model.Address;
import model.CurrentUser;
import model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Await;
import testsupport.Backend;

import ui.fragment.FragmentEditLocation;

import util.SingletonBitmapsContainer;

/** The settings screen's jobs, from its rows, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private ActivitySettings settings;

    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private ActivitySettings open(int row) {
        settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.findViewById(row).performClick();
        Await.settle(100);
        return settings;
    }

    private <T> T view(int id) {
        return (T) settings.findViewById(id);
    }

    private Fragment shown() {
        return settings.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void awaitBackToList() {
        Await.until("back to the settings list", () -> settings.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    private static User fromServer() throws ParseException {
        return ParseQuery.getQuery(User.class).get(CurrentUser.getObjectId());
    }

    private static void awaitServer(String what, Callable<Boolean> check) {
        Await.until(what, () -> {
            Await.settle(100);
            return check.call();
        });
    }

    @Test
    public void editProfileSavesNamesMailAndPicture() throws Exception {
        Backend.signUpNewUser("Rosa");
        open(R.id.row_edit_profile);
        EditText name = view(R.id.nameEditText);
        EditText mail = view(R.id.mailEditText);
        assertEquals("Rosa", name.getText().toString());
        name.setText("");
        settings.findViewById(R.id.saveButton).performClick();
        assertEquals(text(R.string.requiredField), name.getError());
        name.setText("Rosalia");
        mail.setText("not a mail");
        settings.findViewById(R.id.saveButton).performClick();
        assertEquals(text(R.string.email_format_not_valid), mail.getError());
        final String newMail = "rosa-" + System.nanoTime() + "@example.org";
        mail.setText(newMail);

        settings.findViewById(R.id.editImagebutton).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Await.settle(50);
        Intent picture = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityTakePicture.class.getName(), picture.getComponent().getClassName());
        assertFalse(picture.getBooleanExtra("filtersEnabled", true));
        assertEquals("gallery", picture.getStringExtra("mode"));
        SingletonBitmapsContainer.getInstance().setTmpBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        shadowOf(settings).receiveResult(picture, Activity.RESULT_OK, null);

        settings.findViewById(R.id.saveButton).performClick();
        awaitBackToList();
        awaitServer("profile saved", () -> newMail.equals(fromServer().getEmail()));
        User saved = fromServer();
        assertEquals("Rosalia", saved.getString("firstname"));
        assertEquals(newMail, saved.getUsername());
        assertNotNull(saved.getParseFile("picture"));
    }

    @Test
    public void editProfileOpensTheLocationScreen() throws Exception {
        Backend.signUpNewUser("Olga");
        open(R.id.row_edit_profile);
        settings.findViewById(R.id.editLocationButton).performClick();
        Await.settle(100);
        assertTrue(shown() instanceof FragmentEditLocation);
    }

    @Test
    public void editPasswordChecksAndSaves() throws Exception {
        User user = Backend.signUpNewUser("Tom");
        open(R.id.row_edit_password);
        EditText password = view(R.id.newPasswordEditText);
        EditText confirm = view(R.id.confirmNewPasswordEditText);
        settings.findViewById(R.id.changePasswordButton).performClick();
        assertEquals(text(R.string.requiredField), confirm.getError());

        password.setText("abcdefgh");
        confirm.setText("abcdefgx");
        settings.findViewById(R.id.changePasswordButton).performClick();
        assertEquals(text(R.string.passwordsNotMatch), ShadowToast.getTextOfLatestToast());

        password.setText("ab");
        confirm.setText("ab");
        settings.findViewById(R.id.changePasswordButton).performClick();
        int min = settings.getResources().getInteger(R.integer.min_password_length);
        assertEquals(text(R.string.passwordMustHaveAtLeast, min), password.getError());

        password.setText("changed-123");
        confirm.setText("changed-123");
        settings.findViewById(R.id.changePasswordButton).performClick();
        awaitBackToList();
        ParseUser.logOut();
        assertEquals(user.getObjectId(), ParseUser.logIn(user.getUsername(), "changed-123").getObjectId());
    }

    @Test
    public void notificationSwitchesAreSavedOnLeaving() throws Exception {
        Backend.signUpNewUser("Nora");
        open(R.id.row_edit_notification);
        SwitchCompat pushFollow = view(R.id.switch_push_follower);
        assertFalse(pushFollow.isChecked());
        pushFollow.setChecked(true);
        ((SwitchCompat) view(R.id.switch_mail_likes)).setChecked(true);
        settings.onBackPressed();
        awaitServer("channels saved", () -> fromServer().getList("notifications") != null);
        User saved = fromServer();
        assertEquals("[follow]", saved.getList("notifications").toString());
        assertEquals("[like]", saved.getList("mailNotifications").toString());

        open(R.id.row_edit_notification);
        assertTrue(((SwitchCompat) view(R.id.switch_push_follower)).isChecked());
        assertFalse(((SwitchCompat) view(R.id.switch_push_likes)).isChecked());
    }

    private Dialog addressDialog() {
        Await.settle(50);
        return ShadowDialog.getLatestDialog();
    }

    private static List<Address> serverAddresses() throws ParseException {
        return CurrentUser.getCurrentUser().getUserAddressesQuery().find();
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        Backend.signUpNewUser("Ada");
        open(R.id.row_edit_address);
        final GridView grid = view(R.id.itemsGridView);

        shadowOf(settings).clickMenuItem(R.id.action_new_address);
        Dialog dialog = addressDialog();
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals(text(R.string.requiredField), ((EditText) dialog.findViewById(R.id.fullAddressEditText)).getError());
        ((EditText) dialog.findViewById(R.id.fullAddressEditText)).setText("Calle Mayor 1");
        ((EditText) dialog.findViewById(R.id.postalCodeEditText)).setText("28013");
        ((EditText) dialog.findViewById(R.id.phoneEditText)).setText("600000000");
        Spinner country = (Spinner) dialog.findViewById(R.id.countrySpinnerView);
        String spain = new Locale("", "ES").getDisplayCountry();
        for (int i = 0; i < country.getCount(); i++) {
            if (spain.equals(country.getItemAtPosition(i))) {
                country.setSelection(i);
            }
        }
        dialog.findViewById(R.id.okButton).performClick();
        Await.until("address listed", () -> grid.getAdapter().getCount() == 1);
        assertEquals("Calle Mayor 1", serverAddresses().get(0).getFullAddress());
        assertEquals("ES", serverAddresses().get(0).getCountryCode());

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.editButton).performClick();
        dialog = addressDialog();
        EditText street = (EditText) dialog.findViewById(R.id.fullAddressEditText);
        assertEquals("Calle Mayor 1", street.getText().toString());
        street.setText("Calle Mayor 2");
        dialog.findViewById(R.id.okButton).performClick();
        awaitServer("address edited", () -> "Calle Mayor 2".equals(serverAddresses().get(0).getFullAddress()));
        assertEquals("ES", serverAddresses().get(0).getCountryCode());
        assertEquals(1, serverAddresses().size());

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until("address removed", () -> grid.getAdapter().getCount() == 0);
        assertEquals(0, serverAddresses().size());
    }

    @Test
    public void locationIsSavedFromASuggestion() throws Exception {
        Backend.signUpNewUser("Ines");
        open(R.id.row_updateLocation);
        shadowOf(settings).clickMenuItem(R.id.action_accept_location);
        assertEquals(text(R.string.error_set_location_needed), ShadowToast.getTextOfLatestToast());

        final AutoCompleteTextView place = view(R.id.locationTextView);
        place.requestFocus();
        place.setText("Sevill");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Await.until("suggestions", () -> place.getAdapter().getCount() > 0);
        assertTrue(place.getAdapter().getItem(0).toString().contains("Sevilla"));
        place.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(settings).clickMenuItem(R.id.action_accept_location);
        awaitBackToList();
        awaitServer("location saved", () -> "Sevilla".equals(fromServer().getString(CurrentUser.FIELD_LOCATION_TOWN)));
        User saved = fromServer();
        assertEquals("Spain", saved.getString(CurrentUser.FIELD_LOCATION_COUNTRY));
        assertEquals(37.39, saved.getParseGeoPoint(CurrentUser.FIELD_LOCATION).getLatitude(), 0.01);
    }

    @Test
    public void locationIsSavedFromAPointOnTheMap() throws Exception {
        Backend.signUpNewUser("Mar");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.39);
        fix.setLongitude(2.17);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        open(R.id.row_updateLocation);
        settings.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentById(R.id.mapView).getView().performClick();
        shadowOf(settings).clickMenuItem(R.id.action_accept_location);
        awaitBackToList();
        awaitServer("location saved", () -> "Barcelona".equals(fromServer().getString(CurrentUser.FIELD_LOCATION_TOWN)));
    }

    @Test
    public void termsLicencesContactRateAndDeleteAccount() throws Exception {
        User user = Backend.signUpNewUser("Dora");
        open(R.id.row_termsAndConditions);
        Await.until("terms text", () -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textTextView)).getText().length() > 0);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) terms.findViewById(R.id.textTextView)).getText().toString().toLowerCase().contains("terms"));
        terms.findViewById(R.id.OKbutton).performClick();

        settings.findViewById(R.id.row_licences).performClick();
        assertEquals(text(R.string.licencesText), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        settings.findViewById(R.id.row_contact).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + text(R.string.nav_contactMailAddress), mail.getDataString());

        settings.findViewById(R.id.row_rateApp).performClick();
        assertEquals("market://details?id=com.jalrolia.jalrolia", shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.row_delete_account).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until("account deleted", () -> ParseUser.getCurrentUser() == null);
        assertEquals(ActivityHome.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ParseQuery.getQuery(User.class).whereEqualTo("objectId", user.getObjectId()).count());
    }
}
