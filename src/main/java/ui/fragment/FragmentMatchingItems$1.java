/*
 * Handles a tap on a matching result. It logs the tap with its rank, then opens the detail screen
 * for the tapped Item.
 */
package ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import application.Analytics;
import application.AppNavigationHelper;

import model.Item;

class FragmentMatchingItems$1 implements AdapterView.OnItemClickListener {

    final FragmentMatchingItems fragment;


    FragmentMatchingItems$1(FragmentMatchingItems fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Rank is one-based: the first cell, position 0, is reported as 1.
        Analytics.trackMatchingSuccess(position + 1);
        AppNavigationHelper.startItemDetailActivityForResult(fragment.getActivity(), (Item) adapterView.getItemAtPosition(position));
    }
}
