/*
 * Confirm action of the delete-account dialog: shows the fragment's progress dialog and starts
 * deleting the current Parse user in the background.
 */
package ui.fragment;

import android.view.View;

import model.CurrentUser;

 class FragmentSettings$2 implements View.OnClickListener {
  final FragmentSettings fragment;

  FragmentSettings$2(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
                fragment.progressDialog.show();

                // The callback receives this listener so it can reach the fragment and dismiss the
                // same progress dialog when the delete finishes.
                CurrentUser.getCurrentParseUser().deleteInBackground(new FragmentSettings$2$1(this));

  }
}
