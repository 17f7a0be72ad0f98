/*
 * Lets the user set a new password, validating the two entries before writing it to CurrentUser
 * and saving. A saving flag on the retained instance outlives the view, so each new view builds
 * its own progress dialog and shows it at once if a save is still running. Destroying the view
 * dismisses that dialog. When the save callback returns, the flag is cleared, then an error is
 * toasted or, if the fragment is still attached, it is popped off the back stack.
 */
package ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

import model.CurrentUser;

import util.Dialogs;

public class FragmentEditPassword extends Fragment {

    @InjectView(R.id.newPasswordEditText) EditText mPasswordEditText;
    @InjectView(R.id.confirmNewPasswordEditText) EditText mConfirmPasswordEditText;

    Dialog progressDialog;

    /**
     * True from the moment a valid save starts until its callback runs.
     */
    boolean saving = false;

    public static FragmentEditPassword newInstance() {
        return new FragmentEditPassword();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // force fragment to stay after rotation
        setHasOptionsMenu(true);
    }

    @OnClick(R.id.changePasswordButton) public void changePass() {
        saveClickButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getLayoutInflater(null).inflate(R.layout.fragment_edit_password, container, false);
        ButterKnife.inject(this, rootView);

        progressDialog = Dialogs.createProgressDialog(getActivity());
        // Covers a rotation during a save: the retained flag makes the new view's dialog appear
        // again.
        if(saving) progressDialog.show();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // The dialog belongs to this view's activity; a new view shows its own while saving.
        progressDialog.dismiss();
    }

    public void saveClickButton()
    {
        // Every check runs so that several fields can be flagged at once; only the final value of
        // error decides whether to save.
        boolean error = false;
        if(mPasswordEditText.getText().toString().isEmpty()) {
            mPasswordEditText.setError(getString(R.string.requiredField));
            error = true;
        }
        if(mConfirmPasswordEditText.getText().toString().isEmpty()) {
            mConfirmPasswordEditText.setError(getString(R.string.requiredField));
            error = true;
        }

        // Two empty fields compare equal, so the length check still runs and, for any minimum
        // above zero, its message replaces the required-field error on the first field.
        if(!mPasswordEditText.getText().toString().equals(mConfirmPasswordEditText.getText().toString())) {
            Toast.makeText(getActivity(),getString(R.string.passwordsNotMatch),Toast.LENGTH_SHORT).show();
            error = true;
        } else if(mPasswordEditText.getText().toString().length() <getResources().getInteger(R.integer.min_password_length)) {
            mPasswordEditText.setError(getString(R.string.passwordMustHaveAtLeast,getResources().getInteger(R.integer.min_password_length)));
            error = true;
        }

        if (!error) {
            saving = true;
            progressDialog.show();

            CurrentUser.setNewPassword(mPasswordEditText.getText().toString());
            CurrentUser.save(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    // Runs after the save finishes; success pops this fragment off the back stack
                    // while it is still attached, failure keeps it open with an error toast.
                    progressDialog.dismiss();
                    saving = false;
                    if (e != null) {
                        AppUtils.showErrorToast(e, getActivity());
                    } else if (getActivity() != null) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
            });
        }
    }
}
