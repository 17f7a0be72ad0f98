/*
 * Builds and shows the app's AlertDialog prompts: a wait dialog that blocks the back key, a
 * camera-or-gallery choice, yes/no questions, a plain warning, and list dialogs for categories and
 * people. The three yes/no variants all go through showQuestion, which differs only in the
 * confirming text and whether a warning icon is set. buttonListener adapts every caller-supplied
 * View.OnClickListener into the DialogInterface listener the builder expects. Every method but
 * createProgressDialog shows its dialog itself and keeps no reference to it; createProgressDialog
 * returns its dialog unshown.
 */
package util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.jalrolia.jalrolia.R;

import java.util.List;

import model.User;

import ui.adapter.CategoriesAdapter;
import ui.adapter.PeopleAdapter;

/**
 * The app's common dialogs. Button listeners are View.OnClickListener: each gets the pressed
 * button, after which the dialog closes; a null listener only closes it.
 */
public class Dialogs {

    /**
     * A "please wait" dialog that the back key cannot close; callers show and hide it.
     */
    public static Dialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.nav_pleaseWait));
        // Indeterminate, so a spinner runs with no progress value to update.
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The positive slot holds the camera choice and the negative slot holds the gallery, so
     * pressing BUTTON_NEGATIVE picks the gallery.
     */
    public static void showCameraGalleryDialog(Context context, View.OnClickListener cameraListener,
                                               View.OnClickListener galleryListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.nav_pictureSource)
                .setPositiveButton(R.string.nav_camera, buttonListener(cameraListener))
                .setNegativeButton(R.string.nav_gallery, buttonListener(galleryListener));
        builder.show();
    }

    public static void showYesNoDialog(Context context, String title, String message,
                                       View.OnClickListener yesListener, View.OnClickListener noListener) {
        // No icon; the confirming button gets the yes string, and showQuestion gives the other
        // button the no string.
        showQuestion(context, title, message, R.string.nav_yes, false, yesListener, noListener);
    }

    /**
     * Like showYesNoDialog, with a warning icon.
     */
    public static void showYesNoDialogWarning(Context context, String title, String message,
                                              View.OnClickListener yesListener, View.OnClickListener noListener) {
        showQuestion(context, title, message, R.string.nav_yes, true, yesListener, noListener);
    }

    /**
     * A warning whose confirming button reads "Delete".
     */
    public static void showYesNoDialogWarningDelete(Context context, String title, String message,
                                                    View.OnClickListener yesListener, View.OnClickListener noListener) {
        showQuestion(context, title, message, R.string.nav_delete, true, yesListener, noListener);
    }

    public static void showWarningDialog(Context context, String title, String message) {
        // The OK button has a null listener, so pressing it only closes the dialog and nothing
        // reports back to the caller.
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.nav_ok, null)
                .show();
    }

    /**
     * Lists the adapter's categories; its rows toggle the selection themselves. The listener is
     * called however the dialog closes.
     */
    public static void showCategoriesDialog(Context context, String title, CategoriesAdapter adapter,
                                            DialogInterface.OnDismissListener dismissListener) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        // create() rather than show(), so the dismiss listener can be set on the dialog object
        // before it appears; the OK button has no listener and only closes it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(listView)
                .setPositiveButton(R.string.nav_ok, null)
                .create();
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    /**
     * Lists the users; tapping a row or an avatar opens that user's profile.
     */
    public static void showPeopleDialog(Context context, String title, List<User> users) {
        ListView listView = new ListView(context);
        // A new ListView and adapter are built on each call, over the caller's list of users.
        listView.setAdapter(new PeopleAdapter(context, R.layout.row_people, users, null));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(listView)
                .setPositiveButton(R.string.nav_close, null)
                .show();
    }

    /**
     * yesText is the string resource for the confirming button, and warning adds the system alert
     * icon.
     */
    private static void showQuestion(Context context, String title, String message, int yesText,
                                     boolean warning, View.OnClickListener yesListener,
                                     View.OnClickListener noListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesText, buttonListener(yesListener))
                .setNegativeButton(R.string.nav_no, buttonListener(noListener));
        if (warning) {
            builder.setIcon(android.R.drawable.ic_dialog_alert);
        }
        builder.show();
    }

    /**
     * Hands the pressed button view to the listener; the dialog closes by itself afterwards.
     */
    private static DialogInterface.OnClickListener buttonListener(final View.OnClickListener listener) {
        // A null listener is passed on to the builder as null, so that button only dismisses the
        // dialog.
        if (listener == null) {
            return null;
        }
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog handed in is the AlertDialog the builder created, so the cast holds.
                // which is the button constant, e.g. BUTTON_POSITIVE, and getButton turns it into
                // the Button view the View listener takes.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
