/*
 * Shows a user's profile: a header with picture, name, location, rating, a follow checkbox and a
 * background image, above a tabbed ViewPager of four lists. init stores the user, decides whether
 * it is the current user's own profile, inflates and injects the layout, starts four count
 * queries, and then calls populate to bind the header, build the pager adapter, set up the follow
 * control and load the background. Each count callback writes its count into the adapter and
 * rebinds the tab strip, and it sets an empty-list message on the matching page when the count is
 * zero. Follow state comes from an asynchronous query, and the checkbox is enabled only once that
 * query returns.
 */
package ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.CountCallback;
import com.parse.ParseException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import model.CurrentUser;
import model.User;

import ui.adapter.ProfileListsAdapter;
import ui.fragment.FragmentProfileEndlessList;

public class ViewProfile extends LinearLayout {

	/**
	 * The number of pages setupPager keeps alive: all four lists.
	 */
	private static int defaultPageLimit = 4;

	@InjectView(R.id.listsViewPager)
	ViewPager mElementsViewPager;
	@InjectView(R.id.profileImageView)
	CircularImageView mProfileImageView;
	@InjectView(R.id.usernameTextView)
	TextView mUsernameTextView;
	@InjectView(R.id.locationTextView)
	TextView mLocationTextView;
	@InjectView(R.id.userRatingBar)
	RatingBar mRatingBar;
	@InjectView(R.id.followerCheckBox)
	CheckBox mFollowerCheckBox;
	@InjectView(R.id.followButtonContainer)
	View mFollowerCheckBoxContainer;
	@InjectView(R.id.sliding_tabs)
	SlidingTabLayout mTitleIndicator;

	@InjectView(R.id.profile_data)
	LinearLayout headerview;

	ProfileListsAdapter adapter;
	/**
	 * Set by init when the shown user equals the current Parse user; it hides the follow control
	 * and picks the "current user" empty-list texts.
	 */
	boolean isOwnProfile = false;

	User user;

	/**
	 * Held here for the header background load, since Picasso keeps only a weak reference to a
	 * Target.
	 */
	Target headerBackgroundTarget;

	public ViewProfile(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressWarnings("deprecation")
	private void loadHeaderBackground() {
		Picasso.with(getContext())
				.load(R.drawable.bg_android_material)
				.into(headerBackgroundTarget = new Target() {

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {
					}

					@Override
					public void onBitmapLoaded(Bitmap bitmap,
							LoadedFrom from) {
						// setBackground exists from API 16; older devices use the deprecated
						// setBackgroundDrawable, hence the suppressed warning.
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
							headerview
									.setBackground(new BitmapDrawable(
											getResources(), bitmap));
						else
							headerview
									.setBackgroundDrawable(new BitmapDrawable(
											getResources(), bitmap));
					}

					@Override
					public void onBitmapFailed(Drawable errorDrawable) {
					}

				});
	}

	private void populate(FragmentManager fm) {

		// The checkbox starts hidden; updateFollowButton shows it only for a logged-in user
		// viewing someone else's profile.
		mFollowerCheckBox.setVisibility(GONE);

		bindUserInfo();

		// This creates the adapter that the count callbacks update.
		setupPager(fm);

		updateFollowButton();

		loadHeaderBackground();

	}

	private void bindUserInfo() {
		mLocationTextView.setText(user.getLocationInfo(getContext()));
		// The stored rating is divided by 20 for the star bar, e.g. a rating of 80 shows 4.0
		// stars.
		mRatingBar.setRating(user.getRating() / 20.0F);
		mUsernameTextView.setText(user.getFullName() == null ? "" : user
				.getFullName());

		// Same pattern as the avatars: a URL picture at 200x200 with the default icon as
		// placeholder, otherwise the default icon itself.
		if (user.getPicture() != null) {
			Picasso.with(getContext()).load(user.getPicture().getUrl())
					.resize(200, 200).placeholder(R.drawable.ic_default_user)
					.into(mProfileImageView);
		} else
			Picasso.with(getContext()).load(R.drawable.ic_default_user)
					.into(mProfileImageView);
	}

	private void setupPager(FragmentManager fm) {
		adapter = new ProfileListsAdapter(getContext(), fm, user);
		mElementsViewPager.setAdapter(adapter);
		// A limit of four keeps every list page alive, so switching tabs does not rebuild pages.
		mElementsViewPager.setOffscreenPageLimit(defaultPageLimit);// the number
													// of views
													// to be
													// left
													// alive on
													// memory
		mTitleIndicator.setSelectedIndicatorColors(getResources().getColor(
				R.color.white));
		// The tab strip is bound after the adapter is set, so its tabs are built from this
		// adapter.
		mTitleIndicator.setViewPager(mElementsViewPager);
	}

	private void updateFollowButton() {

		// There is no follow control for a logged-out visitor or on one's own profile.
		if (!CurrentUser.isLoggedUser() || isOwnProfile) {
			mFollowerCheckBoxContainer.setVisibility(GONE);
		} else {
			mFollowerCheckBoxContainer.setVisibility(VISIBLE);
			mFollowerCheckBox.setVisibility(VISIBLE);
			// The box stays disabled until the query reports whether the current user already
			// follows this profile.
			mFollowerCheckBox.setEnabled(false);

			CurrentUser.checkIfFollowing(user, new CountCallback() {

				@Override
				public void done(int count, ParseException e) {
					// After an error the follow state is unknown, so the box stays disabled.
					if (e != null) {
						return;
					}
					mFollowerCheckBox.setEnabled(true);
					// The listener is removed before setChecked, so setting the initial state does
					// not fire a follow or unfollow and a save.
					mFollowerCheckBox.setOnCheckedChangeListener(null);

					// Any nonzero count means the current user already follows this profile.
					if (count != 0) {
						mFollowerCheckBox.setChecked(true);
					} else {
						mFollowerCheckBox.setChecked(false);
					}

					mFollowerCheckBox
							.setOnCheckedChangeListener(new OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {

									// Each toggle changes the follow relation, saves the current
									// user in the background and restyles the box, all without
									// waiting for the save.
									if (isChecked) {
										CurrentUser.followUser(user);
									} else {
										CurrentUser.unfollowUser(user);
									}
									CurrentUser.saveInBackground();
									updateFollowerCheckBox();
								}
							});
					updateFollowerCheckBox();
				}
			});

		}
	}

	/**
	 * Checked shows white text with the confirmed-person icon, unchecked shows pink text with the
	 * add-person icon; only the left drawable is set.
	 */
	final void updateFollowerCheckBox() {
		if (mFollowerCheckBox.isChecked()) {
			mFollowerCheckBox.setTextColor(getResources().getColor(
					R.color.white));
			mFollowerCheckBox.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_person_ok_white_material, 0, 0, 0);

		} else {
			mFollowerCheckBox.setTextColor(getResources().getColor(
					R.color.jalrolia_pink));
			mFollowerCheckBox.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_person_add_blue_material, 0, 0, 0);
		}
	}

	/**
	 * Each query uses the short cache expiration from resources. A count of -1 is stored as 0, but
	 * the empty-text check compares the raw count, so -1 shows no message. Page indices are 0
	 * items, 1 ratings, 2 followeds, 3 followers.
	 */
	private void getElementsCountAndUpdateCounter() {

		user.countUserItems(
				getResources().getInteger(R.integer.cacheShortExpiration),
				new CountCallback() {

					public void done(int count, ParseException e) {
						adapter.setnItems((count == -1) ? 0 : count);
						// Rebinding rebuilds the tabs from the adapter after its count changes.
						mTitleIndicator.setViewPager(mElementsViewPager);
						if (count == 0) {
							((FragmentProfileEndlessList) adapter.getItem(0))
									.setEmptyTextVisible(isOwnProfile ? getContext()
											.getString(
													R.string.currentUserHasNoObjectsYet)
											: getContext()
													.getString(
															R.string.userHasNoObjectsYet));

						}
					}
				});

		user.countUserRates(
				getResources().getInteger(R.integer.cacheShortExpiration),
				new CountCallback() {

					public void done(int count, ParseException e) {
						adapter.setnRates((count == -1) ? 0 : count);
						mTitleIndicator.setViewPager(mElementsViewPager);
						if (count == 0) {
							((FragmentProfileEndlessList) adapter.getItem(1))
									.setEmptyTextVisible(isOwnProfile ? getContext()
											.getString(
													R.string.currentUserHasNoRatingsYet)
											: getContext()
													.getString(
															R.string.userHasNoRatingsYet));
						}
					}
				});

		user.countUserFolloweds(
				getResources().getInteger(R.integer.cacheShortExpiration),
				new CountCallback() {

					public void done(int count, ParseException e) {
						adapter.setnFolloweds((count == -1) ? 0 : count);
						mTitleIndicator.setViewPager(mElementsViewPager);
						if (count == 0) {
							((FragmentProfileEndlessList) adapter.getItem(2))
									.setEmptyTextVisible(isOwnProfile ? getContext()
											.getString(
													R.string.currentUserHasNoFollowedsYet)
											: getContext()
													.getString(
															R.string.userHasNoFollowedsYet));
						}
					}
				});

		user.countUserFollowers(
				getResources().getInteger(R.integer.cacheShortExpiration),
				new CountCallback() {

					public void done(int count, ParseException e) {
						adapter.setnFollowers((count == -1) ? 0 : count);
						mTitleIndicator.setViewPager(mElementsViewPager);
						if (count == 0) {
							((FragmentProfileEndlessList) adapter.getItem(3))
									.setEmptyTextVisible(isOwnProfile ? getContext()
											.getString(
													R.string.currentUserHasNoFollowersYet)
											: getContext()
													.getString(
															R.string.userHasNoFollowersYet));
						}
					}
				});

	}

	/**
	 * The user must be non-null, since equals is called on it. Views are inflated, injected and
	 * attached before the counts are requested and populate runs, because both use the injected
	 * fields.
	 */
	public void init(LayoutInflater inflater, User user, FragmentManager fm) {

		this.user = user;
		if (this.user.equals(CurrentUser.getCurrentParseUser())) {
			isOwnProfile = true;
		}

		View v = inflater.inflate(R.layout.fragment_profile, null, false);

		ButterKnife.inject(this, v);

		addView(v);

		getElementsCountAndUpdateCounter();

		populate(fm);
	}
}
