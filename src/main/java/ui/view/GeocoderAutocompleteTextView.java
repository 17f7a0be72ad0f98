package ui.view;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import data.CustomCallback;

import java.util.ArrayList;
import java.util.List;

import maps.BaseGeocoder;

/**
 * A text field that looks up what the user types with a geocoder and offers the addresses found
 * as suggestions; picking one hands that address to the AddressSelection callback. Call
 * setGeocoder and setCallback, then init.
 */
public class GeocoderAutocompleteTextView extends AutoCompleteTextView {

    /**
     * Called on item click with the address behind the clicked row.
     */
    public interface AddressSelection {
        void onAddressSelected(Address address);
    }

    /** Waits for a pause in typing before asking the geocoder. */
    private static final long LOOKUP_DELAY_MS = 500;

    private BaseGeocoder geocoder;
    private AddressSelection callback;
    private ArrayAdapterNoFilter adapter;
    /**
     * Parallel to the adapter rows: row i describes addresses.get(i).
     */
    private List<Address> addresses = new ArrayList<Address>();
    private final Handler handler = new Handler();
    /** Only the reply to the latest lookup is shown. */
    private int lookupNumber;

    private final Runnable lookup = new Runnable() {
        @Override
        public void run() {
            // Numbered when the lookup runs, so a late reply to an older lookup is dropped; e.g.
            // lookups 3 and 4 are sent, and if 3 replies last it is ignored.
            final int number = ++lookupNumber;
            // The text is read when the delay ends, not when the change happened.
            geocoder.getAddresses(getText().toString(), new CustomCallback<List<Address>>() {
                @Override
                public void onSuccess(List<Address> result) {
                    if (number == lookupNumber) {
                        showAddresses(result);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    // No suggestions; the user can keep typing.
                }
            });
        }
    };

    public GeocoderAutocompleteTextView(Context context) {
        super(context);
    }

    public GeocoderAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeocoderAutocompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGeocoder(BaseGeocoder geocoder) {
        this.geocoder = geocoder;
    }

    public void setCallback(AddressSelection callback) {
        this.callback = callback;
    }

    /**
     * Builds the adapter that showAddresses fills; no lookup can be posted before this, since the
     * watcher is added here.
     */
    public void init() {
        adapter = new ArrayAdapterNoFilter(getContext(), android.R.layout.simple_dropdown_item_1line);
        setAdapter(adapter);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change cancels the pending lookup, so quick typing sends one lookup 500 ms
                // after the last key; text shorter than the threshold only cancels.
                handler.removeCallbacks(lookup);
                // Text set by picking a suggestion, or from code while the field is not being
                // edited, is not looked up.
                if (!isPerformingCompletion() && hasFocus() && geocoder != null
                        && s.length() >= getThreshold()) {
                    handler.postDelayed(lookup, LOOKUP_DELAY_MS);
                }
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a row position past the stored addresses.
                if (callback != null && position < addresses.size()) {
                    callback.onAddressSelected(addresses.get(position));
                }
            }
        });
    }

    private void showAddresses(List<Address> result) {
        // Replaces the list, so it stays in step with the rows added below.
        addresses = result;
        adapter.clear();
        for (Address address : result) {
            adapter.add(describe(address));
        }
        // A reply can arrive after the view loses focus or leaves the window; then rows are
        // updated but no dropdown opens.
        if (!result.isEmpty() && hasFocus() && getWindowToken() != null) {
            showDropDown();
        }
    }

    /**
     * The address lines when the geocoder gives them, else "locality, postal code, country".
     */
    private static String describe(Address address) {
        StringBuilder text = new StringBuilder();
        // getMaxAddressLineIndex is -1 when the address has no lines.
        if (address.getMaxAddressLineIndex() >= 0) {
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                append(text, address.getAddressLine(i));
            }
        } else {
            // E.g. Madrid, no postal code, Spain gives "Madrid, Spain".
            append(text, address.getLocality());
            append(text, address.getPostalCode());
            append(text, address.getCountryName());
        }
        return text.toString();
    }

    private static void append(StringBuilder text, String part) {
        // Null or empty parts add nothing, so no separator is doubled or leading.
        if (part != null && part.length() > 0) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(part);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending lookup from running after the view leaves the window; a lookup already
        // sent can still reply.
        handler.removeCallbacks(lookup);
        super.onDetachedFromWindow();
    }
}
