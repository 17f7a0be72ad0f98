/*
 * Opens the detail screen for a tapped grid cell, passing the Item the adapter view returns at
 * that position. The cast assumes the grid's adapter holds Item objects.
 */
package ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import application.AppNavigationHelper;

import model.Item;

class FragmentHotItems$1 implements AdapterView.OnItemClickListener {

    final FragmentHotItems fragment;


    FragmentHotItems$1(FragmentHotItems fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        AppNavigationHelper.startItemDetailActivityForResult(fragment.getActivity(), (Item) adapterView.getItemAtPosition(position));
    }
}
