/*
 * Shows the user's own items in a grid so one can be picked. It reports the pick, or a request to
 * publish a new item, to the host activity through FragmentPickItemFromUserInterface. The host
 * supplies the items through addAndDisplayItems and drives what is shown with the show and hide
 * methods for the progress bar, grid and two message layouts. These methods touch injected views,
 * so they need onCreateView to have run.
 */
package ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;

import java.util.ArrayList;
import java.util.Collection;

import model.Item;

import ui.adapter.SimpleItemAdapter;

public class FragmentPickItemFromUser extends Fragment implements AdapterView.OnItemClickListener {
    @InjectView(R.id.itemsGridView)
    GridView                                            mGridView;
    @InjectView(R.id.progressBar)
    ProgressBar                                         mProgressBar;
    @InjectView(R.id.noObjectsLayout)
    RelativeLayout                                      noResultsLayout;
    @InjectView(R.id.noItemsAvailableLayout)
    RelativeLayout                                      noItemsAvailableLayout;

    /**
     * Created in onCreate and kept across rotation. onItemClick indexes into it by grid position,
     * which lines up because the adapter shows this same list.
     */
    private ArrayList<Item>                             items;
    private SimpleItemAdapter                           adapter;
    /**
     * Set in onAttach from the host activity; newItemPressed and onItemClick both assume onAttach
     * has run.
     */
    private FragmentPickItemFromUserInterface           listener;

    public static FragmentPickItemFromUser newInstance() {
        return new FragmentPickItemFromUser();
    }

    /**
     * Appends without clearing, so calling it twice with the same items shows them twice. It needs
     * onCreateView to have made the adapter first, since adapter is null before that.
     */
    public void addAndDisplayItems(Collection<Item> itemsToAdd) {
        items.addAll(itemsToAdd);
        adapter.notifyDataSetChanged();
    }

    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    public void hideNoItemsAvailablesForExchange() {
        noItemsAvailableLayout.setVisibility(View.GONE);

    }

    public void hideNoObjectsLayout() {
        noResultsLayout.setVisibility(View.GONE);

    }

    public void hideObjectsList() {
        mGridView.setVisibility(View.GONE);
    }

    @OnClick(R.id.publishNewItemButton)
    public void newItemPressed() {
        listener.onAddNewItemSelected();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface fails at attach time with
        // ClassCastException, rather than at the first click.
        try {
            listener = (FragmentPickItemFromUserInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentPickItemFromUser");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the list survives rotation; onCreateView gives each new grid an adapter
        // over it, made for the current activity.
        this.setRetainInstance(true);
        items = new ArrayList<Item>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_item_from_user, container, false);
        ButterKnife.inject(this, view);

        // A new adapter is made for each view, bound to the current activity, over the retained
        // list.
        adapter = new SimpleItemAdapter(getActivity(), R.layout.row_simple_object, items);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemSelected(items.get(position));
    }

    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void showNoItemsAvailablesForExchange() {
        noItemsAvailableLayout.setVisibility(View.VISIBLE);

    }

    public void showNoObjectsLayout() {
        noResultsLayout.setVisibility(View.VISIBLE);

    }

    public void showObjectsList() {
        mGridView.setVisibility(View.VISIBLE);
    }

    public interface FragmentPickItemFromUserInterface {
        public void onAddNewItemSelected();

        public void onItemSelected(Item item);
    }
}
