/*
 * Lists categories with each top-level category followed by its subcategories, and tracks which
 * subcategories the user has checked. Top-level rows are drawn as headers or hidden; subcategory
 * rows show an image loaded by Picasso and a check box. Tapping the row or the box adds or removes
 * the category in selectedCategories and redraws the list. setSelectedCategoriesID preselects by
 * object id, and getSelectedCategories hands out the live list.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.jalrolia.jalrolia.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import model.Category;

import org.json.JSONArray;
import org.json.JSONException;

public class CategoriesAdapter extends BaseAdapter {

	/**
	 * The flattened display order from buildCategoryList; positions in getView and in the
	 * selection methods index into it.
	 */
	List<Category> categories;
	/**
	 * Selected categories, compared through Category.equals by contains and remove.
	 */
	List<Category> selectedCategories;
	Context context;

	private boolean showParentCategories = true;

	private JSONArray selectedCategoryIds;

	public CategoriesAdapter(Context context, List<Category> categories) {
		this.categories = buildCategoryList(categories);
		this.context = context;
		selectedCategories = new ArrayList<Category>();

	}

	/**
	 * Walks the input once for each top-level category and appends, in input order, each category
	 * whose parent has that category's object id. For [A under P, P, B under Q, Q] the result is
	 * [P, A, Q, B]. A category whose parent is itself a subcategory, or is absent from the list,
	 * is left out.
	 */
	private List<Category> buildCategoryList(List<Category> originalCategories) {

		List<Category> categories = new ArrayList<Category>();

		for (Category cat : originalCategories) {
			if (cat.getParent() == null) {
				categories.add(cat);
				for (Category subcat : originalCategories) {
					if (subcat.getParent() != null && subcat.getParent().getObjectId().equals(cat.getObjectId())) {
						categories.add(subcat);
					}
				}
			}
		}

		return categories;
	}

	private void toggleSelection(int position) {
		if (selectedCategories.contains(categories.get(position)) == false) {
			selectCategory(position);
		} else {
			deselectCategory(position);
		}
	}

	/**
	 * Adds at most once, so repeated checks of the same row keep a single entry.
	 */
	final void selectCategory(int position) {
		if (selectedCategories.contains(categories.get(position)) == false) {
			selectedCategories.add(categories.get(position));
		}
	}

	final void deselectCategory(int position) {
		selectedCategories.remove(categories.get(position));
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Returns the adapter's own list, not a copy, so later taps change what the caller holds.
	 */
	public List<Category> getSelectedCategories() {
		return selectedCategories;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		CategoriesAdapter$ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_category, parent, false);
			holder = new CategoriesAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CategoriesAdapter$ViewHolder) convertView.getTag();
		}

		// A recycled view may have had these hidden as a parent row, so all three are made visible
		// before the row type decides.
		holder.categoryNameTextView.setVisibility(View.VISIBLE);
		holder.categoryImageView.setVisibility(View.VISIBLE);
		holder.categoryCheckBox.setVisibility(View.VISIBLE);

		holder.categoryNameTextView.setText(categories.get(position).getLocalizedTitle());
		// The old listener is removed first; otherwise setChecked below would fire it and select
		// or deselect the position that view showed before.
		holder.categoryCheckBox.setOnCheckedChangeListener(null);

		if (selectedCategories.contains(categories.get(position))) {
			holder.categoryCheckBox.setChecked(true);
		} else {
			holder.categoryCheckBox.setChecked(false);
		}

		// Parent rows act as headers: without image or checkbox, in blue when shown, and with all
		// views hidden when showParentCategories is false. A recycled child row's click listener
		// is removed so a tap on the header selects nothing.
		if (categories.get(position).getParent() == null) {
			convertView.setOnClickListener(null);
			if (showParentCategories == true) {
				holder.categoryImageView.setVisibility(View.GONE);
				convertView.setBackgroundColor(context.getResources().getColor(R.color.jalrolia_blue));
				holder.categoryNameTextView.setTextColor(context.getResources().getColor(R.color.white));
				holder.categoryCheckBox.setVisibility(View.INVISIBLE);
			} else {
				holder.categoryNameTextView.setVisibility(View.GONE);
				holder.categoryImageView.setVisibility(View.GONE);
				holder.categoryCheckBox.setVisibility(View.GONE);
			}
		} else {
			holder.categoryImageView.setVisibility(View.VISIBLE);
			// A child without an image gets no image, and any pending load of the recycled row's
			// earlier category is cancelled.
			if (categories.get(position).getImage() != null) {
				Picasso.with(context).load(categories.get(position).getImage().getUrl()).into(holder.categoryImageView);
			} else {
				Picasso.with(context).cancelRequest(holder.categoryImageView);
				holder.categoryImageView.setImageDrawable(null);
			}

			convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
			holder.categoryNameTextView.setTextColor(context.getResources().getColor(R.color.jalrolia_dark_gray));
			holder.categoryCheckBox.setVisibility(View.VISIBLE);

			// Checking the box and tapping the row both end in notifyDataSetChanged, which rebinds
			// the row and sets the box from selectedCategories.
			holder.categoryCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						selectCategory(position);
					} else {
						deselectCategory(position);
					}
					CategoriesAdapter.this.notifyDataSetChanged();
				}
			});

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					CategoriesAdapter.this.toggleSelection(position);
					CategoriesAdapter.this.notifyDataSetChanged();

				}
			});
		}

		return convertView;
	}

	/**
	 * For each id in the array, adds every category in the list with that object id; an entry
	 * whose read throws JSONException is skipped. It adds to the current selection and does not
	 * clear it.
	 */
	public void setSelectedCategoriesID(JSONArray selectedCategoryIds) {
		this.selectedCategoryIds = selectedCategoryIds;

		for (int i = 0; i < this.selectedCategoryIds.length(); i++) {
			for (Category cat : categories) {
				try {
					if (cat.getObjectId().equals(selectedCategoryIds.getString(i))) {
						this.selectedCategories.add(cat);
					}
				} catch (JSONException e) {
				}
			}
		}

		notifyDataSetChanged();

	}

	/**
	 * Does not redraw; the new value shows on the next getView.
	 */
	public void setShowParentCategories(boolean value) {
		showParentCategories = value;
	}

}
