/*
 * String ArrayAdapter whose getFilter returns a single shared no-op filter, so filtering never
 * changes the adapter's list.
 */
package ui.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

public class ArrayAdapterNoFilter extends ArrayAdapter<String> {

	private static final ArrayAdapterNoFilter$NoFilter noFilter = new ArrayAdapterNoFilter$NoFilter();
	
	public ArrayAdapterNoFilter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
	}
	
	@Override
	public Filter getFilter() {
		return noFilter;
	}
}
