/*
 * Completion callback for the account deletion started by FragmentSettings$2. It first closes the
 * progress dialog; on failure it shows the error, on success it unlinks the installation owner and
 * logs out. On both paths it then navigates home and clears the activity stack.
 */
package ui.fragment;

import application.AppNavigationHelper;
import application.AppUtils;

import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;

import model.CurrentUser;

 class FragmentSettings$2$1  implements DeleteCallback {
  
final FragmentSettings$2 clickListener;

  FragmentSettings$2$1(FragmentSettings$2 clickListener) {
    this.clickListener = clickListener;
  }

  @Override public void done(
    ParseException e
  ) {
                            // Dismissed first so the dialog is gone whatever the outcome; it is
                            // the same one the click listener showed before the deletion began.
                            clickListener.fragment.progressDialog.dismiss();

                        // A non-null exception means the delete failed, so the session is kept and
                        // the user only sees a toast.
                        if (e != null) {
                            AppUtils.showErrorToast(e, clickListener.fragment.getActivity());
                        } else {
                            ParseInstallation.getCurrentInstallation().remove("owner");
                            ParseInstallation.getCurrentInstallation().saveInBackground();
                            CurrentUser.logOut();
                        }
                        // Runs on both branches, so even after a failed delete the user lands on
                        // the home screen while still logged in.
                        AppNavigationHelper.goHomeClearActivities(clickListener.fragment.getActivity());
  }
}
