/*
 * Holds one address row's text view and its edit and delete buttons, bound once when built.
 * AddressAdapter keeps it in the row's tag for reuse.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

class AddressAdapter$ViewHolder {

		@InjectView(R.id.fullAddressTextView)
		TextView fullAddressTextView;

		@InjectView(R.id.editButton)
		View editButton;

		@InjectView(R.id.deleteButton)
		View deleteButton;

		public AddressAdapter$ViewHolder(View customView) {
			ButterKnife.inject(this, customView);
		}
	}
