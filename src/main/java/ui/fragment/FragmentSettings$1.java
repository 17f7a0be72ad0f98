/*
 * Confirm action of the close-session dialog: detaches the device's Parse installation from its
 * owner, logs the user out, then returns to the home screen with the activity stack cleared.
 */
package ui.fragment;

import android.view.View;

import application.AppNavigationHelper;

import com.parse.ParseInstallation;

import model.CurrentUser;

 class FragmentSettings$1 implements View.OnClickListener {
  final FragmentSettings fragment;

  FragmentSettings$1(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
                // The save is only started in the background, so logout and navigation go ahead
                // without waiting for it to finish.
                ParseInstallation.getCurrentInstallation().remove("owner");
                ParseInstallation.getCurrentInstallation().saveInBackground();
                CurrentUser.logOut();
                AppNavigationHelper.goHomeClearActivities(fragment.getActivity());
  }
}
