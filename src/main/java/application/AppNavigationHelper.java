package application;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrolia.jalrolia.R;

import model.Collection;
import model.CurrentUser;
import model.Item;
import model.User;

import ui.activity.ActivityHome;
import ui.activity.ActivityItemDetail;
import ui.activity.ActivityLogin;
import ui.activity.ActivityProfile;
import ui.activity.ActivityTakePicture;

/**
 * Starts the app's screens and outside intents, so every caller uses the same extras and flags.
 */
public class AppNavigationHelper {

    /** Intent (Parcelable) that ActivityLogin starts once the user has logged in. */
    public static final String EXTRA_PENDING_INTENT = "pendingIntent";
    /** Object id of the user that ActivityProfile shows. */
    public static final String EXTRA_USER_ID = "userId";
    /** Object id of the item that ActivityItemDetail shows. */
    public static final String EXTRA_ITEM_ID = "itemId";
    /** Read by ActivityHome in onCreate. */
    public static final String EXTRA_COLLECTION_ID = "collectionId";
    /**
     * Sent with EXTRA_COLLECTION_ID by goHomeAndShowCollection, and read together with it in
     * ActivityHome's onCreate.
     */
    public static final String EXTRA_COLLECTION_TITLE = "collectionTitle";
    /** Read by ActivityTakePicture: ActivityTakePicture.MODE_CAMERA or MODE_GALLERY. */
    public static final String EXTRA_TAKE_PICTURE_MODE = "mode";

    /**
     * Request code used by startItemDetailActivityForResult; callers match it in onActivityResult.
     */
    public static final int REQUEST_ITEM_DETAIL = 4242;

    /**
     * A logged user goes straight to the intent (nothing happens when it is null); a guest goes to
     * the login screen, which starts the intent after a successful login.
     */
    public static void startActivityLoginNeeded(Context context, Intent intent) {
        if (CurrentUser.isLoggedUser()) {
            if (intent != null) {
                start(context, intent);
            }
        } else {
            Intent login = new Intent(context, ActivityLogin.class);
            if (intent != null) {
                // Stored as a Parcelable; ActivityLogin reads it back with getParcelableExtra in
                // loginDone.
                login.putExtra(EXTRA_PENDING_INTENT, intent);
            }
            start(context, login);
        }
    }

    public static void startProfileActivity(Activity activity, User user) {
        start(activity, getProfileIntent(activity, user));
    }

    public static void startProfileActivityOnViewClickEvent(View view, final Context context, final User user) {
        // A reused view with a null user would otherwise keep opening the previous user's profile.
        if (user == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built at click time from the user captured when the listener was
                // set.
                start(context, getProfileIntent(context, user));
            }
        });
    }

    public static void startItemDetailActivityOnViewClickEvent(View view, final Context context, final Item item) {
        // Clears an old listener so a reused view with no item does nothing on click.
        if (item == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(context, getItemDetailIntent(context, item));
            }
        });
    }

    public static void startItemDetailActivityForResult(Activity activity, Item item) {
        activity.startActivityForResult(getItemDetailIntent(activity, item), REQUEST_ITEM_DETAIL);
    }

    /**
     * The result arrives in the activity's onActivityResult with the given request code.
     */
    public static void startTakePictureActivity(Activity activity, String mode, int requestCode) {
        Intent intent = new Intent(activity, ActivityTakePicture.class);
        intent.putExtra(EXTRA_TAKE_PICTURE_MODE, mode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts a fresh home screen and closes every other screen of the app.
     */
    public static void goHomeClearActivities(Activity activity) {
        Intent intent = new Intent(activity, ActivityHome.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; both empty the task before home
        // starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * ActivityHome reads the collection extras only in onCreate, so the flags make it a new
     * instance, replacing any home screen already open.
     */
    public static void goHomeAndShowCollection(Activity activity, Collection collection) {
        Intent intent = new Intent(activity, ActivityHome.class);
        // collection must not be null; its id and title are read here.
        intent.putExtra(EXTRA_COLLECTION_ID, collection.getObjectId());
        intent.putExtra(EXTRA_COLLECTION_TITLE, collection.getTitle());
        // CLEAR_TOP also closes the screens above an open home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void sendContactMailIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.nav_contactMailAddress)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.nav_contactMailSubject));
        // The chooser is shown every time, even when a default mail app is set.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.nav_sendMail)));
    }

    /**
     * Opens the app's store page in the store app, or in the browser when no store app is there.
     */
    public static void startGooglePlayIntent(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market scheme throws ActivityNotFoundException when no store app handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static Intent getProfileIntent(Context context, User user) {
        Intent intent = new Intent(context, ActivityProfile.class);
        // user must not be null; startProfileActivity passes it on unchecked.
        intent.putExtra(EXTRA_USER_ID, user.getObjectId());
        return intent;
    }

    private static Intent getItemDetailIntent(Context context, Item item) {
        Intent intent = new Intent(context, ActivityItemDetail.class);
        intent.putExtra(EXTRA_ITEM_ID, item.getObjectId());
        return intent;
    }

    /**
     * A context that is not an activity (e.g. the application) needs a new task to start one.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // startActivity from a non-activity context fails without NEW_TASK. The flag is added
            // to the caller's intent object itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
