package ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A Spinner of every ISO 3166 country, shown by name in the device language and sorted by name.
 */
public class CountrySpinner extends Spinner {

    /**
     * Kept in the same order as the adapter's names, so a spinner position indexes this list
     * directly.
     */
    private final List<String> countryCodes = new ArrayList<String>();

    public CountrySpinner(Context context) {
        this(context, null);
    }

    public CountrySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The locale is read once here; a later language change neither renames nor re-sorts the
        // list.
        final Locale displayLocale = Locale.getDefault();
        final Collator collator = Collator.getInstance(displayLocale);
        countryCodes.addAll(Arrays.asList(Locale.getISOCountries()));
        // The Collator sorts by the device language's rules rather than by raw character values;
        // names are recomputed on each comparison.
        Collections.sort(countryCodes, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return collator.compare(name(a, displayLocale), name(b, displayLocale));
            }
        });
        List<String> names = new ArrayList<String>();
        for (String code : countryCodes) {
            names.add(name(code, displayLocale));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    private static String name(String code, Locale displayLocale) {
        return new Locale("", code).getDisplayCountry(displayLocale);
    }

    /**
     * The two-letter ISO code of the chosen country, e.g. "ES".
     */
    public String getSelectedCountryCode() {
        int position = getSelectedItemPosition();
        // Null when nothing is selected.
        return position == INVALID_POSITION ? null : countryCodes.get(position);
    }

    /**
     * Selects the country with the given two-letter ISO code; an unknown code selects the first.
     */
    public void setSelectedCountryCode(String code) {
        // indexOf gives -1 for an unknown or null code, which max turns into 0.
        setSelection(Math.max(0, countryCodes.indexOf(code)));
    }
}
