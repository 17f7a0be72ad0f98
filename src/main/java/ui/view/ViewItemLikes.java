/*
 * Shows who liked something: up to four round avatars, a label with the like count, and a show-all
 * button that opens a dialog listing every user. init must run first, because it inflates the
 * layout and injects every view field, and it leaves the view in its loading state. displayUsers
 * then fills the avatars, button and label, and stores the list, which the show-all dialog reads
 * later. showLoading returns to the spinner while new data is fetched.
 */
package ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.AppNavigationHelper;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.User;

import util.Dialogs;

public class ViewItemLikes extends LinearLayout {

	@InjectView(R.id.userLikesContainer)
	RelativeLayout mLikesContainer;
	@InjectView(R.id.likeImageView01)
	CircularImageView mImageView1;
	@InjectView(R.id.likeImageView02)
	CircularImageView mImageView2;
	@InjectView(R.id.likeImageView03)
	CircularImageView mImageView3;
	@InjectView(R.id.imageView4)
	CircularImageView mImageView4;
	@InjectView(R.id.likesTextView)
	TextView mLikesTextView;
	@InjectView(R.id.showAllButton)
	Button mShowAllButton;
	@InjectView(R.id.loadingProgressBar)
	ProgressBar mLoadingProgressBar;

	/**
	 * Set only by displayUsers and read by the show-all dialog; it stays null until then, or after
	 * displayUsers is given null.
	 */
	List<User> users;

	public ViewItemLikes(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The dialog title is the likes string followed by the list size in parentheses, so seven
	 * users give a title ending in "(7)". With no list stored, tapping the button does nothing.
	 */
	final void showLikesDialog() {
		if (users != null) {
			Dialogs.showPeopleDialog(getContext(), getContext()
					.getString(R.string.likes) + " (" + users.size() + ")",
					users);
		}
	}

	public void displayUsers(List<User> users) {
		this.users = users;
		// A null list counts as zero users, so no avatars are shown and the label ends in "(0)".
		int nUsers;
		mLoadingProgressBar.setVisibility(View.GONE);

		if (this.users != null) {
			nUsers = this.users.size();
		} else {
			nUsers = 0;
		}

		// Every avatar is hidden first so that a shorter list than the previous one leaves no
		// stale avatars visible.
		mImageView1.setVisibility(View.GONE);
		mImageView2.setVisibility(View.GONE);
		mImageView3.setVisibility(View.GONE);
		mImageView4.setVisibility(View.GONE);

		if (nUsers > 0) {
			// A user without a picture gets the default icon; a picture URL is loaded at 100x100
			// with that icon as placeholder.
			if (this.users.get(0).getPicture() != null) {
				Picasso.with(getContext())
						.load(this.users.get(0).getPicture().getUrl())
						.resize(100, 100)
						.placeholder(R.drawable.ic_default_user)
						.into(mImageView1);
			} else
				Picasso.with(getContext()).load(R.drawable.ic_default_user)
						.into(mImageView1);

			mImageView1.setVisibility(View.VISIBLE);
			// Tapping the avatar opens this user's profile.
			AppNavigationHelper
					.startProfileActivityOnViewClickEvent(mImageView1,
							getContext(), this.users.get(0));
		}
		if (nUsers > 1) {
			if (this.users.get(1).getPicture() != null) {
				Picasso.with(getContext())
						.load(this.users.get(1).getPicture().getUrl())
						.resize(100, 100)
						.placeholder(R.drawable.ic_default_user)
						.into(mImageView2);
			} else
				Picasso.with(getContext()).load(R.drawable.ic_default_user)
						.into(mImageView2);

			mImageView2.setVisibility(View.VISIBLE);
			AppNavigationHelper
					.startProfileActivityOnViewClickEvent(mImageView2,
							getContext(), this.users.get(1));
		}
		if (nUsers > 2) {
			if (this.users.get(2).getPicture() != null) {
				Picasso.with(getContext())
						.load(this.users.get(2).getPicture().getUrl())
						.resize(100, 100)
						.placeholder(R.drawable.ic_default_user)
						.into(mImageView3);
			} else
				Picasso.with(getContext()).load(R.drawable.ic_default_user)
						.into(mImageView3);

			mImageView3.setVisibility(View.VISIBLE);
			AppNavigationHelper
					.startProfileActivityOnViewClickEvent(mImageView3,
							getContext(), this.users.get(2));
		}
		if (nUsers > 3) {
			if (this.users.get(3).getPicture() != null) {
				Picasso.with(getContext())
						.load(this.users.get(3).getPicture().getUrl())
						.resize(100, 100)
						.placeholder(R.drawable.ic_default_user)
						.into(mImageView4);
			} else
				Picasso.with(getContext()).load(R.drawable.ic_default_user)
						.into(mImageView4);

			mImageView4.setVisibility(View.VISIBLE);
			AppNavigationHelper
					.startProfileActivityOnViewClickEvent(mImageView4,
							getContext(), this.users.get(3));
		}

		// Avatars cover only the first four users, so the button is shown only when there are
		// more, e.g. six users show four avatars plus the button.
		if (nUsers > 4) {
			mShowAllButton.setVisibility(VISIBLE);
		} else
			mShowAllButton.setVisibility(GONE);

		mLikesTextView.setText(getContext().getString(R.string.likes) + " ("
				+ nUsers + ")");
	}

	/**
	 * The layout is inflated detached (null parent, not attached), injected from that view so the
	 * fields resolve, and only then added as this layout's child.
	 */
	public void init(LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.fragment_item_likes, null, false);

		ButterKnife.inject(this, v);
		mLoadingProgressBar.setVisibility(VISIBLE);
		mLikesTextView.setText(getContext().getString(R.string.likes));

		mShowAllButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showLikesDialog();
			}
		});

		addView(v);

	}

	/**
	 * The label keeps its last text, since only the spinner, button and avatars change here.
	 */
	public void showLoading() {
		mLoadingProgressBar.setVisibility(VISIBLE);
		mShowAllButton.setVisibility(GONE);
		mImageView1.setVisibility(View.GONE);
		mImageView2.setVisibility(View.GONE);
		mImageView3.setVisibility(View.GONE);
		mImageView4.setVisibility(View.GONE);
	}

}
