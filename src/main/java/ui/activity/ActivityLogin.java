/*
 * The injected views form two panels, existing-user login and new-user sign-up, switched by
 * changeModeClick. Login, sign-up and password reset show the shared progress dialog while a
 * CurrentUser call runs in the background, then dismiss it and show either an error toast or the
 * success result. Each successful sign-in route, including Twitter and Facebook, ends in
 * loginDone. The Facebook route also needs onActivityResult to hand its result back to
 * ParseFacebookUtils.
 */
package ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import application.AppNavigationHelper;
import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;
import com.parse.SignUpCallback;

import java.util.Arrays;

import model.CurrentUser;

import ui.base.BaseActionBarActivity;
import ui.dialog.PrivacyAndConditionsDialog;

import util.Dialogs;
import util.SocialUtils;

/**
 * Log in, sign up (the mail is the user name), password reset, and Twitter or Facebook sign-in.
 * After a login it starts the intent passed as AppNavigationHelper.EXTRA_PENDING_INTENT, if any,
 * and closes.
 */
public class ActivityLogin extends BaseActionBarActivity {

    /**
     * Filled by ButterKnife.inject in onCreate; they are null before that call.
     */
    @InjectView(R.id.existingUserLayout) View mExistingUserLayout;
    @InjectView(R.id.newUserLayout) View mNewUserLayout;
    @InjectView(R.id.usernameEditText) EditText mUsernameEditText;
    @InjectView(R.id.passwordEditText) EditText mPasswordEditText;
    @InjectView(R.id.newUserNameEditText) EditText mNewUserNameEditText;
    @InjectView(R.id.newUserLastNamelEditText) EditText mNewUserLastNameEditText;
    @InjectView(R.id.newUserMailEditText) EditText mNewUserMailEditText;
    @InjectView(R.id.newUserPasswordEditText) EditText mNewUserPasswordEditText;
    @InjectView(R.id.changeModeButton) Button mChangeModeButton;

    /**
     * One dialog shared by the login, sign-up and reset requests; each of their callbacks
     * dismisses it whatever the outcome.
     */
    Dialog progressDialog;

    /**
     * For the background profile saves after a social sign-in; their outcome is not shown.
     */
    private final Handler.Callback ignoreResult = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come after setContentView so the injector finds the views in the inflated layout.
        ButterKnife.inject(this);
        setStandardActionBarConfiguration();
        // Created once here and reused by every request instead of building a new dialog per tap.
        progressDialog = Dialogs.createProgressDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, because the Facebook login started in facebookClick only
        // completes once it gets its own result.
        ParseFacebookUtils.finishAuthentication(requestCode, resultCode, data);
    }

    /**
     * Links this device's installation to the user, starts the pending intent and closes.
     */
    final void loginDone() {
        CurrentUser.saveInstallationData();
        // A screen opened without a pending intent simply closes after the login, returning to
        // whatever was below it.
        Intent pendingIntent = getIntent().getParcelableExtra(AppNavigationHelper.EXTRA_PENDING_INTENT);
        if (pendingIntent != null) {
            startActivity(pendingIntent);
        }
        finish();
    }

    /**
     * service fills the placeholder of the socialLoginUnavailable string, for example "Twitter".
     */
    final void showSocialLoginUnavailable(String service) {
        Toast.makeText(this, getString(R.string.socialLoginUnavailable, service), Toast.LENGTH_LONG).show();
    }

    /**
     * Marks an empty field and returns true when it is empty.
     */
    private boolean isEmpty(EditText editText) {
        // trim makes a field holding only spaces count as empty.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(getString(R.string.requiredField));
            return true;
        }
        return false;
    }

    @OnClick(R.id.changeModeButton)
    public void changeModeClick() {
        // The visibility of the new-user panel is the only mode state: when it is not visible, a
        // tap switches to sign-up.
        boolean newUser = mNewUserLayout.getVisibility() != View.VISIBLE;
        mNewUserLayout.setVisibility(newUser ? View.VISIBLE : View.GONE);
        mExistingUserLayout.setVisibility(newUser ? View.GONE : View.VISIBLE);
        // The label follows the mode just set.
        mChangeModeButton.setText(newUser ? R.string.loginExistingUser : R.string.loginNewUser);
    }

    @OnClick(R.id.loginButton)
    public void loginClick() {
        // isEmpty comes first on each line so both fields are checked and marked even when the
        // first is empty; writing error || isEmpty(...) would stop at the first.
        boolean error = isEmpty(mUsernameEditText);
        error = isEmpty(mPasswordEditText) || error;
        if (!error) {
            progressDialog.show();
            // The user name is trimmed but the password is sent exactly as typed, so leading or
            // trailing spaces stay part of it.
            CurrentUser.logInInBackground(mUsernameEditText.getText().toString().trim(), mPasswordEditText.getText().toString(), new LogInCallback() {
                @Override
                public void done(ParseUser user, ParseException e) {
                    progressDialog.dismiss();
                    if (e != null) {
                        AppUtils.showErrorToast(e, ActivityLogin.this);
                    } else {
                        loginDone();
                    }
                }
            });
        }
    }

    /**
     * Every empty field is marked at once; mail format and password length are checked after.
     */
    @OnClick(R.id.newUserRegisterbutton)
    public void registerClick() {
        boolean error = isEmpty(mNewUserNameEditText);
        error = isEmpty(mNewUserLastNameEditText) || error;
        error = isEmpty(mNewUserMailEditText) || error;
        error = isEmpty(mNewUserPasswordEditText) || error;
        String mail = mNewUserMailEditText.getText().toString().trim();
        int minLength = getResources().getInteger(R.integer.min_password_length);
        // With any empty field the format checks are skipped, so an empty mail is not also flagged
        // as badly formed, and at most one of the later errors shows per tap.
        if (error) {
            return;
        } else if (!AppUtils.isValidEmail(mail)) {
            mNewUserMailEditText.setError(getString(R.string.email_format_not_valid));
        } else if (mNewUserPasswordEditText.getText().length() < minLength) {
            mNewUserPasswordEditText.setError(getString(R.string.passwordMustHaveAtLeast, minLength));
        } else {
            progressDialog.show();
            // Names and mail are trimmed, the password is sent as typed, and the locale identifier
            // from AppUtils goes with them.
            CurrentUser.createNewUser(mNewUserNameEditText.getText().toString().trim(), mNewUserLastNameEditText.getText().toString().trim(),
                    mail, mNewUserPasswordEditText.getText().toString(), AppUtils.getLocaleLanguageCountryIdentifier(), new SignUpCallback() {
                        @Override
                        public void done(ParseException e) {
                            progressDialog.dismiss();
                            if (e != null) {
                                AppUtils.showErrorToast(e, ActivityLogin.this);
                            } else {
                                loginDone();
                            }
                        }
                    });
        }
    }

    /**
     * The reset mail goes to the address typed in the user name field.
     */
    @OnClick(R.id.rememberPasswordButton)
    public void rememberPasswordClick() {
        // Checked as a mail before any request, so a plain user name typed here is rejected
        // without contacting the server.
        String mail = mUsernameEditText.getText().toString().trim();
        if (!AppUtils.isValidEmail(mail)) {
            mUsernameEditText.setError(getString(R.string.email_format_not_valid));
            return;
        }
        progressDialog.show();
        CurrentUser.requestPasswordResetInBackground(mail, new RequestPasswordResetCallback() {
            @Override
            public void done(ParseException e) {
                progressDialog.dismiss();
                if (e != null) {
                    AppUtils.showErrorToast(e, ActivityLogin.this);
                } else {
                    Toast.makeText(ActivityLogin.this, getString(R.string.passwordResetMailSent), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * A null message means the sign-in failed or is not available.
     */
    @OnClick(R.id.twitter_button)
    public void twitterClick() {
        SocialUtils.logInWithTwitter(this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Only a null message counts as failure; any other message is treated as a
                // signed-in user.
                if (message == null) {
                    showSocialLoginUnavailable("Twitter");
                } else {
                    // A Twitter picture is fetched only when the user has none yet, so an existing
                    // picture is kept, and loginDone does not wait for the fetch.
                    if (CurrentUser.getPicture() == null) {
                        SocialUtils.getTwitterPictureAndSave(ignoreResult);
                    }
                    loginDone();
                }
                return false;
            }
        });
    }

    /**
     * A new user gets the Facebook profile data and picture saved in the background.
     */
    @OnClick(R.id.fb_button)
    public void facebookClick() {
        // Only the email permission is requested; the result comes back to onActivityResult with
        // FACEBOOK_LINK_REQ_CODE.
        ParseFacebookUtils.logIn(Arrays.asList("email"), this, SocialUtils.FACEBOOK_LINK_REQ_CODE, new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException e) {
                // A null user is shown as unavailable whatever e holds, and the exception itself
                // is not reported.
                if (user == null) {
                    showSocialLoginUnavailable("Facebook");
                } else {
                    if (user.isNew()) {
                        SocialUtils.requestAndSaveFacebookUserDataToBackend(ignoreResult);
                    }
                    // Runs at once, without waiting for the background profile save to finish.
                    loginDone();
                }
            }
        });
    }

    @OnClick(R.id.termsAndConditionsTextView)
    public void termsClick() {
        // The tags let the fragment manager tell the two dialogs apart.
        PrivacyAndConditionsDialog.newDialog(PrivacyAndConditionsDialog.TYPE_TERMS_AND_CONDITIONS).show(getSupportFragmentManager(), "terms");
    }

    @OnClick(R.id.privacyButton)
    public void privacyClick() {
        PrivacyAndConditionsDialog.newDialog(PrivacyAndConditionsDialog.TYPE_PRIVACY).show(getSupportFragmentManager(), "privacy");
    }
}
