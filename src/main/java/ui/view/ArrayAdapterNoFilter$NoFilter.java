/*
 * A Filter that does nothing: performFiltering returns empty results and publishResults changes
 * nothing, so adapter data is left as it is.
 */
package ui.view;

import android.widget.Filter;

class ArrayAdapterNoFilter$NoFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // no filtering
            return filterResults;
       }
       
       @Override
       protected void publishResults(CharSequence phrase, FilterResults results) {
            // nothing to publish
       }
    }
