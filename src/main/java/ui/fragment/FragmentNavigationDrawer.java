package ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.jalrolia.jalrolia.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.Category;
import model.CurrentUser;

import ui.activity.ActivityLogin;
import ui.view.CircularImageView;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class FragmentNavigationDrawer extends Fragment {

	/**
	 * Set in onAttach from the host activity; every click handler and category row calls through
	 * it without a null check.
	 */
	NavigationDrawerCallbacks callbacks;

	@InjectView(R.id.profile_view)
	LinearLayout mProfileRelativeLayout;

	@InjectView(R.id.profile_data)
	RelativeLayout mProfileDataRelativeLayout;

	@InjectView(R.id.registerLayout)
	LinearLayout mRegisterButtonLayout;

	@InjectView(R.id.categoriesContainer)
	LinearLayout mCategoriesListLayout;

	@InjectView(R.id.categoriesProgressBar)
	ProgressBar mCategoriesLoadingProgressBar;

	@InjectView(R.id.categoriesArrow)
	ImageView categoriesArrow;

	/**
	 * Survives view recreation because the instance is retained, so a new view reuses these
	 * instead of refetching. Null until the first fetch returns.
	 */
	List<Category> categories;

	/**
	 * Starts false to match the arrow being rotated to -90 when the view is created.
	 */
	private boolean expanded = false;

	/*** ============================= HELPER METHODS ============================ */

	/**
	 * helper method to create the row view for a single category
	 */
	private View createCategoryView(final Category category) {
		LayoutInflater inflater = getLayoutInflater(null);
		// Inflated with no parent, so layout params from the row XML's root are not applied until
		// it is added to the container.
		View row = inflater.inflate(R.layout.row_category_home, null);

		TextView categoryName = (TextView) row.findViewById(R.id.categoryTextView);
		ImageView categoryImage = (ImageView) row.findViewById(R.id.categoryImageView);


		// A null special type means a real backend category; an unknown special type leaves both
		// image and text at their layout defaults.
		if (category.getSpecialType() == null) {
			if (category.getImage() != null) {
				Picasso.with(getActivity()).load(category.getImage().getUrl()).fit().into(categoryImage);
			}
			categoryName.setText(category.getLocalizedTitle());
		} else if (category.getSpecialType().equals("popular")) {
			categoryImage.setImageResource(R.drawable.ic_populares_material);
			categoryName.setText(getString(R.string.hotItems));
		} else if (category.getSpecialType().equals("near")) {
			categoryImage.setImageResource(R.drawable.ic_action_location_gray_material);
			categoryName.setText(getString(R.string.itemsNearOfMe));
		}

		// Clicking on category
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callbacks.onCategorySelected(category);
			}
		});
		return row;
	}

	/**
	 * Helper method to update profile views
	 *
	 * @param userIsLoggedIn indicated if the profile view should show the register_button_layout or the profile view
	 *                       (true for profile, false for register_button_layout).
	 */

	private void updateProfileView(boolean userIsLoggedIn) {
		// if user is logged in, set profile, hide register_button_layout
		if (userIsLoggedIn) {
			mProfileDataRelativeLayout.setVisibility(View.VISIBLE);
			mProfileRelativeLayout.setVisibility(View.VISIBLE);
			mRegisterButtonLayout.setVisibility(View.GONE);

			final RatingBar userRatingBar = (RatingBar) mProfileRelativeLayout.findViewById(R.id.userRatingBar);
			final TextView usernameTextView = (TextView) mProfileRelativeLayout.findViewById(R.id.usernameTextView);
			TextView locationTextView = (TextView) mProfileRelativeLayout.findViewById(R.id.locationTextView);
			final CircularImageView profileImageView = (CircularImageView) mProfileRelativeLayout.findViewById(R.id.profileImageView);

			// The stored rating is divided by 20 for the bar, e.g. 80 becomes 4.0 stars.
			userRatingBar.setRating(CurrentUser.getRating() / 20f);

			if (CurrentUser.getFullName() != null) {
				usernameTextView.setText(CurrentUser.getFullName());
			}

			// Passes the activity, so this must run while attached; onResume guarantees that.
			locationTextView.setText(CurrentUser.getLocationInfo(getActivity()));

			if (CurrentUser.isLoggedUser() && CurrentUser.getPicture() != null) {
				Picasso.with(getActivity()).load(CurrentUser.getPicture().getUrl()).resize(200, 200).placeholder(R.drawable.ic_default_user).into(profileImageView);
			} else {
				Picasso.with(getActivity()).load(R.drawable.ic_default_user).into(profileImageView);
			}

			profileImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					viewProfile();
				}
			});


		} else {
			// user is logged out, hide profile data, show register_button_layout
			mProfileDataRelativeLayout.setVisibility(View.GONE);
			// The profile container itself is left visible here; only its data part and the
			// register layout change.
			mRegisterButtonLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Helper method to load all categories to views
	 */
	private void loadCategories() {
		mCategoriesLoadingProgressBar.setVisibility(View.VISIBLE);

		// load the first level categories from the backend
		Category.getFirstLevelCategories(new FindCallback<Category>() {
			@Override
			public void done(List<Category> parseCategories, ParseException e) {
				// The fetch can return after the fragment is detached; without this check
				// getActivity() would be null for the toast.
				if (getActivity() != null) {
					// Stored even on error, so a failed fetch may leave a list that later view
					// recreation reuses.
					FragmentNavigationDrawer.this.categories = parseCategories;
					if (e == null) {
						// The progress bar is only hidden by addCategoryViews, so on error it
						// stays visible.
						addCategoryViews();
					} else {
						AppUtils.showErrorToast(e, getActivity());
					}
				}
			}
		});
	}

	/**
	 * helper method to add a view for every category in {@link #categories}
	 */
	final void addCategoryViews() {
		// Add item option to view popular items
		Category parsePopularCategory = new Category();
		// The two special rows are rebuilt on every call and always come before the fetched
		// categories.
		parsePopularCategory.setSpecialType("popular");
		mCategoriesListLayout.addView(createCategoryView(parsePopularCategory));

		// Add item option to view items around
		Category parseNearCategory = new Category();
		parseNearCategory.setSpecialType("near");
		mCategoriesListLayout.addView(createCategoryView(parseNearCategory));

		mCategoriesLoadingProgressBar.setVisibility(View.GONE);
		// Null categories still yield the two special rows.
		if (categories != null) {
			for (Category categ : categories) {
				mCategoriesListLayout.addView(createCategoryView(categ));
			}
		}

	}

	/*** ============================= LIFECYCLE METHODS ============================ */

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails fast at attach time so a host without the callbacks cannot reach a click
			// later.
			callbacks = (NavigationDrawerCallbacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement NavigationDrawerCallbacks");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the fragment and its categories across configuration changes; onCreateView runs
		// again on the same instance.
		setRetainInstance(true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

		// Must run before anything touches the injected fields below, which are null until then.
		ButterKnife.inject(this, view);

		// The container is fresh after view recreation, so rows are re-added from the kept list
		// rather than refetched.
		if (categories == null) {
			loadCategories();
		} else {
			addCategoryViews();
		}

		// Set OnClickListener on register_button_layout so it opens the login screen
		View.OnClickListener onClickLogin = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openLogin();
			}
		};

		// setup register_button_layout buttons
		mRegisterButtonLayout.findViewById(R.id.registerLayout).setOnClickListener(onClickLogin);
		mRegisterButtonLayout.findViewById(R.id.profileRegisterImage).setOnClickListener(onClickLogin);
		mRegisterButtonLayout.findViewById(R.id.registerButton).setOnClickListener(onClickLogin);

		// animate arrow; the new panel starts collapsed
		ObjectAnimator.ofFloat(categoriesArrow, "rotation", 0, -90).start();
		expanded = false;

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears view references so the retained instance does not hold views from a destroyed
		// layout.
		ButterKnife.reset(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// update the user profile on onResume
		updateProfileView(CurrentUser.isLoggedUser());
	}


	/*** ============================= OPTION BUTTON ACTIONS ============================ */

	final void openLogin() {
		startActivity(new Intent(getActivity(), ActivityLogin.class));
	}

	final void viewProfile() {
		callbacks.onViewProfileSelected();
	}

	@OnClick(R.id.profile_data)
	public void profileViewClick() {
		viewProfile();
	}


	@OnClick(R.id.notificationsButton)
	public void notificationsButtonClick() {
		callbacks.onNotificationsSelected();
	}

	@OnClick(R.id.privateChatButton)
	public void chatsButtonClick() {
		callbacks.onPrivateChatOptionItemSelected();
	}

	@OnClick(R.id.UploadItemButton)
	public void uploadButtonClick() {
		callbacks.onUploadItemSelected();
	}

	@OnClick(R.id.settingsButton)
	public void settingsButtonClick() {
		callbacks.onSettingButtonPressed();
	}

	@OnClick(R.id.collectionsButton)
	public void collectionsButtonClick() {
		callbacks.onCollectionButtonPressed();
	}

	/**
	 * Expanding or collapsing the categories panel
	 */
	@OnClick(R.id.showCategoriesButton)
	public void expandCategoriesButtonClick() {
		if (expanded) {
			// collapse panel
			expanded = false;
			// Arrow and panel animations both take 200 ms so they finish together.
			ObjectAnimator.ofFloat(categoriesArrow, "rotation", 0, -90).start();

			// Scales height from full to zero; GONE is set only after it ends, otherwise the panel
			// would vanish before animating.
			ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);
			anim.setDuration(200);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mCategoriesListLayout.setVisibility(View.GONE);

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});

			mCategoriesListLayout.startAnimation(anim);


		} else {
			// expand panel
			mCategoriesListLayout.setVisibility(View.VISIBLE);
			expanded = true;
			ObjectAnimator.ofFloat(categoriesArrow, "rotation", -90, 0).start();
			ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1);
			anim.setDuration(200);
			mCategoriesListLayout.startAnimation(anim);

		}
	}


	/*** ====================== SPECIFIC CALLBACK INTERFACES ============================ */

	/**
	 * Callbacks interface that all activities using this fragment must implement.
	 */
	public static interface NavigationDrawerCallbacks {
		/**
		 * Called when a category in the navigation drawer is selected.
		 */
		void onCategorySelected(Category category);

		/**
		 * Called when user pressed "notifications" option item in navigation drawer.
		 */
		void onNotificationsSelected();

		/**
		 * Called when the user taps on the profile view.
		 */
		void onViewProfileSelected();

		/**
		 * Called when the user taps on the "upload Item" option item.
		 */
		void onUploadItemSelected();

		/**
		 * Called when the user taps on the "private messages" option item.
		 */
		void onPrivateChatOptionItemSelected();

		/**
		 * called when user presses the "preferences" option item
		 */
		void onSettingButtonPressed();

		/**
		 * called when user presses the "my collections" option item
		 */
		void onCollectionButtonPressed();
	}


}
