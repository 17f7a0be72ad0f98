package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalrolia.jalrolia.R;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import model.CurrentUser;
import model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Await;
import testsupport.Backend;

/** Sign up, log in and out, password reset and the social sign-in buttons, on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private static void type(ActivityLogin activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static CharSequence error(ActivityLogin activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    private static ActivityLogin loginScreen() {
        ParseUser.logOut();
        return Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    @Test
    public void signUpCreatesTheUserLogsInAndLinksTheInstallation() {
        final ActivityLogin activity = loginScreen();
        activity.findViewById(R.id.changeModeButton).performClick();
        String mail = "new-" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        type(activity, R.id.newUserNameEditText, "Ana");
        type(activity, R.id.newUserLastNamelEditText, "Ruiz");
        type(activity, R.id.newUserMailEditText, mail);
        type(activity, R.id.newUserPasswordEditText, Backend.PASSWORD);
        activity.findViewById(R.id.newUserRegisterbutton).performClick();
        Await.until("sign-up", () -> activity.isFinishing());
        assertEquals(mail, CurrentUser.getCurrentUser().getUsername());
        assertNotNull(CurrentUser.getObjectId());
        assertEquals("Ana Ruiz", CurrentUser.getFullName());
        Await.until("installation saved", () -> !ParseInstallation.getCurrentInstallation().isDirty());
        assertEquals(CurrentUser.getObjectId(), ParseInstallation.getCurrentInstallation().getParseUser("owner").getObjectId());
    }

    @Test
    public void signUpChecksItsFields() {
        ActivityLogin activity = loginScreen();
        activity.findViewById(R.id.changeModeButton).performClick();
        activity.findViewById(R.id.newUserRegisterbutton).performClick();
        assertEquals(text(R.string.requiredField), error(activity, R.id.newUserNameEditText));
        assertEquals(text(R.string.requiredField), error(activity, R.id.newUserPasswordEditText));

        type(activity, R.id.newUserNameEditText, "Ana");
        type(activity, R.id.newUserLastNamelEditText, "Ruiz");
        type(activity, R.id.newUserMailEditText, "not a mail");
        type(activity, R.id.newUserPasswordEditText, "abc");
        activity.findViewById(R.id.newUserRegisterbutton).performClick();
        assertEquals(text(R.string.email_format_not_valid), error(activity, R.id.newUserMailEditText));

        type(activity, R.id.newUserMailEditText, "ana@example.org");
        activity.findViewById(R.id.newUserRegisterbutton).performClick();
        int min = activity.getResources().getInteger(R.integer.min_password_length);
        assertEquals(text(R.string.passwordMustHaveAtLeast, min), error(activity, R.id.newUserPasswordEditText));
        assertFalse(CurrentUser.isLoggedUser());
    }

    @Test
    public void logInThenCloseSessionFromSettings() throws Exception {
        User user = Backend.signUpNewUser("Luis");
        final ActivityLogin activity = loginScreen();
        type(activity, R.id.usernameEditText, user.getUsername());
        type(activity, R.id.passwordEditText, Backend.PASSWORD);
        activity.findViewById(R.id.loginButton).performClick();
        Await.until("log-in", () -> activity.isFinishing());
        assertEquals(user.getObjectId(), CurrentUser.getObjectId());

        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.findViewById(R.id.row_close_session).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(text(R.string.willCloseSession), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until("log-out", () -> ParseUser.getCurrentUser() == null);
        assertEquals(ActivityHome.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInRefusesAWrongPasswordAndEmptyFields() throws Exception {
        User user = Backend.signUpNewUser("Eva");
        final ActivityLogin activity = loginScreen();
        activity.findViewById(R.id.loginButton).performClick();
        assertEquals(text(R.string.requiredField), error(activity, R.id.usernameEditText));
        assertEquals(text(R.string.requiredField), error(activity, R.id.passwordEditText));

        type(activity, R.id.usernameEditText, user.getUsername());
        type(activity, R.id.passwordEditText, "wrong-password");
        activity.findViewById(R.id.loginButton).performClick();
        Await.until("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(text(R.string.invalidUserOrPass), ShadowToast.getTextOfLatestToast());
        assertFalse(CurrentUser.isLoggedUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordResetWritesTheMail() throws Exception {
        User user = Backend.signUpNewUser("Pia");
        ActivityLogin activity = loginScreen();
        type(activity, R.id.usernameEditText, "not a mail");
        activity.findViewById(R.id.rememberPasswordButton).performClick();
        assertEquals(text(R.string.email_format_not_valid), error(activity, R.id.usernameEditText));

        type(activity, R.id.usernameEditText, user.getEmail());
        activity.findViewById(R.id.rememberPasswordButton).performClick();
        Await.until("reset", () -> ShadowToast.getLatestToast() != null);
        assertEquals(text(R.string.passwordResetMailSent), ShadowToast.getTextOfLatestToast());
        File[] mails = new File("target/parse-data/mail").listFiles((dir, name) -> name.endsWith(user.getEmail() + ".txt"));
        assertEquals(1, mails.length);
        assertTrue(new String(Files.readAllBytes(mails[0].toPath()), StandardCharsets.UTF_8).contains("To: " + user.getEmail()));
    }

    @Test
    public void socialSignInSaysUnavailable() {
        ActivityLogin activity = loginScreen();
        activity.findViewById(R.id.fb_button).performClick();
        assertEquals(text(R.string.socialLoginUnavailable, "Facebook"), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.twitter_button).performClick();
        Await.until("twitter answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals(text(R.string.socialLoginUnavailable, "Twitter"), ShadowToast.getTextOfLatestToast());
        assertFalse(CurrentUser.isLoggedUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void socialLinksSayUnavailableAndTwitterUnlinkNeedsAMail() throws Exception {
        User user = new User();
        user.setUsername("tw-" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword(Backend.PASSWORD);
        user.signUp();
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.findViewById(R.id.row_edit_social).performClick();
        Await.settle(100);
        CheckBox facebook = (CheckBox) settings.findViewById(R.id.fbShareCheck);
        facebook.setChecked(true);
        assertEquals(text(R.string.socialLoginUnavailable, "Facebook"), ShadowToast.getTextOfLatestToast());
        assertFalse(facebook.isChecked());
        final CheckBox twitter = (CheckBox) settings.findViewById(R.id.twitterShareCheck);
        twitter.setChecked(true);
        Await.until("twitter answer", () -> !twitter.isChecked());
        assertEquals(text(R.string.socialLoginUnavailable, "Twitter"), ShadowToast.getTextOfLatestToast());

        // a user who signed up with Twitter (as the server keeps it) has no mail
        Method putAuthData = ParseUser.class.getDeclaredMethod("putAuthData", String.class, Map.class);
        putAuthData.setAccessible(true);
        putAuthData.invoke(user, "twitter", Collections.singletonMap("id", "1"));
        settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.findViewById(R.id.row_edit_social).performClick();
        Await.settle(100);
        CheckBox linked = (CheckBox) settings.findViewById(R.id.twitterShareCheck);
        assertTrue(linked.isChecked());
        linked.setChecked(false);
        assertEquals(text(R.string.twitterUnlinkWarning), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(linked.isChecked());
        assertTrue(user.isLinked("twitter"));
    }
}
