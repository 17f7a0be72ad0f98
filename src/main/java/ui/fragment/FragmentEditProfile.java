/*
 * Edits the current user's first name, last name, email and profile picture, and has a button that
 * closes the screen to pick a new location. The view is filled from CurrentUser each time it is
 * created. A picture returned by ActivityTakePicture replaces the preview and sets hasNewPicture.
 * saveChanges validates fields in order and stops at the first failure. Without a new picture it
 * copies the fields into CurrentUser, saves in the background and pops the back stack at once;
 * with one, it shows a progress dialog, uploads the picture through CurrentUser, and copies and
 * saves the fields only after a further save succeeds.
 */
package ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.SaveCallback;
import com.squareup.picasso.Picasso;

import model.CurrentUser;

import ui.activity.ActivitySettings;
import ui.activity.ActivityTakePicture;
import ui.view.CircularImageView;

import util.Dialogs;
import util.SingletonBitmapsContainer;

public class FragmentEditProfile extends Fragment {

    @InjectView(R.id.nameEditText) EditText mNameEditText;
    @InjectView(R.id.lastNameEditText) EditText mLastNameEditText;
    @InjectView(R.id.mailEditText) EditText mMailEditText;
    @InjectView(R.id.locationTextView)TextView mLocationTextView;

    @InjectView(R.id.profileImageView) CircularImageView mProfileImageView;

    Dialog progressDialog;

    /**
     * Only onActivityResult sets it; it chooses the upload path in saveChanges.
     */
    private boolean hasNewPicture = false;

    /**
     * Survives with the retained instance, so a recreated view shows the progress dialog again
     * during a save with a picture.
     */
    boolean saving = false;

    public static FragmentEditProfile newInstance() {
        return new FragmentEditProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // force fragment to stay after rotation
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getLayoutInflater(null).inflate(R.layout.fragment_edit_profile, container, false);
        ButterKnife.inject(this, rootView);

        // A stored picture loads from its URL, scaled to 200 by 200 with the default icon as
        // placeholder; with none, the default icon is shown directly.
        if (CurrentUser.getPicture() != null)
            Picasso.with(getActivity()).load(CurrentUser.getPicture().getUrl()).resize(200, 200).placeholder(R.drawable.ic_default_user).into(mProfileImageView);
        else
            Picasso.with(getActivity()).load(R.drawable.ic_default_user).into(mProfileImageView);

        if(CurrentUser.getFirstName()!= null)  mNameEditText.setText(CurrentUser.getFirstName());
        if(CurrentUser.getLastName() != null) mLastNameEditText.setText(CurrentUser.getLastName());
        if(CurrentUser.getMail() != null) mMailEditText.setText(CurrentUser.getMail());
        mLocationTextView.setText(CurrentUser.getLocationInfo(getActivity()));

        progressDialog = Dialogs.createProgressDialog(getActivity());
        if(saving) progressDialog.show();

        return rootView;
    }

    @OnClick(R.id.editLocationButton) public void editLocation() {
        // The activity is read before closing the fragment, which detaches it from the activity.
        ActivitySettings activity = (ActivitySettings) getActivity();
        activity.onBackPressed(); // this closes Fragment
        activity.updateLocationSelected();
    }

    @OnClick(R.id.editImagebutton) public void editProfileImage() {
        Dialogs.showCameraGalleryDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera and gallery launch the same activity with filters off, differing only in
                // the mode extra, and share request code 111, so onActivityResult treats both
                // alike.
                Intent i = new Intent(getActivity(), ActivityTakePicture.class);
                i.putExtra("filtersEnabled", false);
                i.putExtra("mode", "camera");
                startActivityForResult(i, 111);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ActivityTakePicture.class);
                i.putExtra("filtersEnabled", false);
                i.putExtra("mode", "gallery");

                startActivityForResult(i, 111);

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the request code used when starting ActivityTakePicture
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {

            // The picked image does not come from the result Intent; it is read from the shared
            // temporary bitmap slot, and the view then holds it until saveChanges reads the
            // drawable back.
            Bitmap bmp = SingletonBitmapsContainer.getInstance().getTmpBitmap();
            mProfileImageView.setImageBitmap(bmp);
            hasNewPicture = true;
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @OnClick(R.id.saveButton) public void saveButtonClick() {
        saveChanges();
    }

    public void saveChanges() {

        // Only the first failing check sets an error; for example, with an empty first name and a
        // badly formed email, just the first-name field is marked, and the email error appears on
        // a later attempt.
        if (mNameEditText.getText().toString().isEmpty()) {
            mNameEditText.setError(getString(R.string.requiredField));
        } else if (mLastNameEditText.getText().toString().isEmpty()) {
            mLastNameEditText.setError(getString(R.string.requiredField));
        } else if (mMailEditText.getText().toString().isEmpty()) {
            mMailEditText.setError(getString(R.string.requiredField));
        } else if (!AppUtils.isValidEmail(mMailEditText.getText().toString())) {
            mMailEditText.setError(getString(R.string.email_format_not_valid));
        } else {

            if (hasNewPicture) {

                progressDialog.show();
                saving = true;
                // The drawable now on screen, set from the picked bitmap, is what gets uploaded;
                // the callback runs once the picture change finishes.
                CurrentUser.changeProfilePicture(mProfileImageView.getDrawable(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        // Text fields are copied to CurrentUser only after this first save
                        // succeeds, then saved again in the background; a failed save keeps the
                        // screen open with an error toast.
                        CurrentUser.save(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if (e != null) {
                                    saving = false;
                                    progressDialog.dismiss();
                                    AppUtils.showErrorToast(e, getActivity());
                                    return;
                                }
                                CurrentUser.setFirstName(mNameEditText.getText().toString());
                                CurrentUser.setLastName(mLastNameEditText.getText().toString());
                                CurrentUser.setMail(mMailEditText.getText().toString());
                                // The username is kept equal to the email address.
                                CurrentUser.setUsername(mMailEditText.getText().toString());
                                CurrentUser.saveInBackground();
                                saving = false;
                                progressDialog.dismiss();
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        });
                        return false;
                    }
                });

            } else {
                // Nothing waits or shows a dialog on this path: the fields are saved in the
                // background and the screen closes at once, so no save result is shown here.
                CurrentUser.setFirstName(mNameEditText.getText().toString());
                CurrentUser.setLastName(mLastNameEditText.getText().toString());
                CurrentUser.setMail(mMailEditText.getText().toString());
                CurrentUser.setUsername(mMailEditText.getText().toString());
                CurrentUser.saveInBackground();
                saving = false;
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }
}
