/*
 * Holds a category row's name, image and check box, bound once when built. CategoriesAdapter
 * stores it in the row's tag and resets each view's visibility on every bind.
 */
package ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseImageView;

class CategoriesAdapter$ViewHolder {

		@InjectView(R.id.categoryTextView)
		TextView categoryNameTextView;

		@InjectView(R.id.categoryImageView)
		ParseImageView categoryImageView;

		@InjectView(R.id.categoryCheckBox)
		CheckBox categoryCheckBox;

		public CategoriesAdapter$ViewHolder(View customView) {
			ButterKnife.inject(this, customView);
		}
	}
