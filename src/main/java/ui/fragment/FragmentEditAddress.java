/*
 * Shows the current user's saved addresses in an endless grid and lets the user add, edit and
 * delete them through dialogs and a repository. onCreateView injects the views, builds the adapter
 * over the shared address list and hands it, with the user's address query, to the grid. The grid
 * loads pages and reports progress through the grid callbacks, which toggle the two loading
 * indicators. Add, edit and delete each show the shared progress dialog and call the repository.
 * On success they change the adapter and redraw it; on failure they hide the dialog and show a
 * toast.
 */
package ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.ParseQuery;

import data.AddressRepository;
import data.CustomCallback;
import data.ParseAddressRepository;

import java.util.ArrayList;
import java.util.List;

import model.Address;
import model.CurrentUser;

import ui.adapter.AddressAdapter;
import ui.dialog.AddressDialog;
import ui.view.ParseEndlessGridView;

import util.Dialogs;

/**
 * Registers itself as the swipe-refresh listener, the adapter's row-action listener and the grid's
 * loading-state listener.
 */
public class FragmentEditAddress extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ui.adapter.AddressAdapter$AddressAdapterListener,
        ParseEndlessGridView.ParseEndlessGridViewCallbacks {


    @InjectView(R.id.rootSwipe)
    SwipeRefreshLayout mSwipeProgress;
    @InjectView(R.id.itemsGridView)
    ParseEndlessGridView mItemsGridView;
    @InjectView(R.id.loadingProgressBar)
    ProgressBar mLoadingProgressBar;
    @InjectView(R.id.loadingMoreElementsLayout)
    RelativeLayout mLoadingMoreElementsLayout;

    /**
     * Rebuilt in every onCreateView over addresses. The add, edit and delete callbacks all change
     * it, so the grid redraws without a new query.
     */
    AddressAdapter adapter;
    private List<Address> addresses;
    /**
     * Created for each view from the current activity, and shared by add, edit and delete while
     * their repository call runs.
     */
    Dialog progressDialog;


    /**
     * Must run after the views are injected and the adapter is built, since it reads
     * mItemsGridView and adapter; each call starts a first load. The page size and the threshold
     * of remaining items that triggers the next page both come from integer resources.
     */
    private void setupGridView(){
        ParseQuery userAddressesQuery = CurrentUser.getCurrentUser().getUserAddressesQuery();
        mItemsGridView.setElementsToQuery(getResources().getInteger(R.integer.gridViewItemToRequest));
        mItemsGridView.setVisibleThresholdNumberOfElements(getResources().getInteger(R.integer.gridViewLoadNextItemsThreshold));
        mItemsGridView.setParseQuery(userAddressesQuery);
        // The adapter is made for the current activity in onCreateView; because the instance is
        // retained, the same loaded items are handed to each newly created grid view.
        mItemsGridView.setCustomAdapter(adapter);
        mItemsGridView.setListViewEventsListener(this);
        mItemsGridView.loadElements();
    }


    private void showAddressDialog(){
        // createInstance gets null here, and the existing address in onEditAddressSelected.
        final AddressDialog dialog = AddressDialog.createInstance(null);
        dialog.setListener(new AddressDialog.AddressDialogInterface() {
            @Override
            public void onAddressCreated(Address address) {
                dialog.dismiss();
                progressDialog.show();

                // The repository reports the saved address through onSuccess. The value must be an
                // Address, or the cast in onSuccess throws ClassCastException.
                addressRepository.onCreateAddress(address, new CustomCallback() {
                    public void addAddress(Address address){
                        progressDialog.hide();
                        // The new row is added to the adapter and redrawn locally, and the grid's
                        // query is not run again.
                        adapter.add(address);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        addAddress((Address) data);
                    }

                    @Override
                    public void onError(int errorStringId) {
                        progressDialog.hide();
                        Toast.makeText(getActivity(), getString(R.string.errorOcurred), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }


    /**
     * Every add, edit and delete in this fragment goes through this one repository.
     */
    AddressRepository addressRepository = new ParseAddressRepository();




    public static FragmentEditAddress newInstance() {
        return new FragmentEditAddress();
    }



    /**
     * Called by the grid once data is shown: it stops the swipe spinner and hides both loading
     * indicators. Each grid callback checks isVisible, which is false once the view is gone, so a
     * late callback does not touch views that reset has nulled.
     */
    @Override
    public void dataDisplayed() {
        if (isVisible()) {
            mSwipeProgress.setRefreshing(false);

            mLoadingProgressBar.setVisibility(View.GONE);
            mLoadingMoreElementsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorGettingData(ParseException e) {
        if (isVisible()) {
            AppUtils.showErrorToast(e, getActivity());
        }
    }

    /**
     * Shows the loading-more layout and hides the central progress bar.
     */
    @Override
    public void loadingElements() {
        if (isVisible()) {
            mLoadingMoreElementsLayout.setVisibility(View.VISIBLE);
            mLoadingProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The reverse of loadingElements: the central progress bar shows and the loading-more layout
     * is hidden.
     */
    @Override
    public void loadingNewElements() {
        if (isVisible()) {
            mLoadingProgressBar.setVisibility(View.VISIBLE);
            mLoadingMoreElementsLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the address list and repository across configuration
        // changes; only the views and the adapter over the list are rebuilt.
        this.setRetainInstance(true);
        addresses = new ArrayList<>();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.settings_address, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_endless_gridview,
                container, false);
        ButterKnife.inject(this, view);
        progressDialog = Dialogs.createProgressDialog(getActivity());

        adapter = new AddressAdapter(getActivity(), R.layout.row_address, addresses, this);
        setupGridView();


        mSwipeProgress.setColorSchemeColors(
                getResources().getColor(R.color.jalrolia_blue),
                getResources().getColor(R.color.jalrolia_pink));
        mSwipeProgress.setOnRefreshListener(this);

        return view;
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // The dialog may only be hidden; it belongs to this view's activity, so it goes with it.
        progressDialog.dismiss();
    }

    /**
     * Pull-to-refresh resets the grid and loads again. Both indicators are hidden because the
     * swipe spinner already shows the work, and dataDisplayed turns that spinner off.
     */
    @Override
    public void onRefresh() {
        mItemsGridView.reset();
        mItemsGridView.loadElements();
        mLoadingMoreElementsLayout.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new_address) {
            showAddressDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDeleteAddressSelected(final Address address) {
        Dialogs.showYesNoDialogWarningDelete(getActivity(), getString(R.string.warning), getString(R.string.areYouSure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                progressDialog.show();

                addressRepository.onDeleteAddress(address, new CustomCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        progressDialog.hide();
                        adapter.remove(address);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int errorStringId) {
                        progressDialog.hide();
                        Toast.makeText(getActivity(), getString(R.string.errorOcurred), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, null);
    }

    @Override
    public void onEditAddressSelected(final Address address) {
        final AddressDialog dialog = AddressDialog.createInstance(address);
        dialog.setListener(new AddressDialog.AddressDialogInterface() {
            @Override
            public void onAddressCreated(Address newAddress) {
                dialog.dismiss();
                progressDialog.show();

                // Because these values are copied onto the object the adapter already holds,
                // notifyDataSetChanged redraws that row with the new values, and no row is added
                // or replaced.
                address.setCountryCode(newAddress.getCountryCode());
                address.setFullAddress(newAddress.getFullAddress());
                address.setPostalCode(newAddress.getPostalCode());
                address.setPhone(newAddress.getPhone());

                addressRepository.onEditAddress(address, new CustomCallback() {
                    public void refreshAfterEdit(Address address){
                        progressDialog.hide();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        refreshAfterEdit((Address) data);
                    }

                    @Override
                    public void onError(int errorStringId) {
                        progressDialog.hide();
                        Toast.makeText(getActivity(), getString(R.string.errorOcurred), Toast.LENGTH_SHORT).show();
                    }

                });
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }
}
