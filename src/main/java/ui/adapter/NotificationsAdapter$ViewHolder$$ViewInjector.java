/*
 * Binds and clears the four views of a notification row's holder. inject finds each id in the row
 * through the finder and casts the view into its field, with the profile picture cast to
 * CircularImageView, and reset nulls all four. The constructor of NotificationsAdapter$ViewHolder
 * reaches inject through ButterKnife.inject.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

import ui.view.CircularImageView;

public class NotificationsAdapter$ViewHolder$$ViewInjector {
    /**
     * Drops the four view references, so the holder no longer holds the views of its row.
     */
    public static void reset(NotificationsAdapter$ViewHolder target) {
        target.userImageView = null;
        target.timeTextView = null;
        target.titleTextView = null;
        target.itemImageView = null;
    }

    /**
     * The lookup order is profile picture, time, title, then item picture, and each lookup runs
     * only if the earlier ones succeeded. The first missing id throws IllegalStateException naming
     * the id and its field, and the earlier fields stay set.
     */
    public static void inject(ButterKnife.Finder finder, NotificationsAdapter$ViewHolder target, Object source) {
        View view = finder.findById(source, R.id.userProfileImageview);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.userProfileImageview + "' for field 'userImageView' was not found. If this view is optional add '@Optional' annotation.");
        } else {
            target.userImageView = (CircularImageView) view;
            view = finder.findById(source, R.id.notificationsTimeTextView);
            if (view == null) {
                throw new IllegalStateException("Required view with id '" + R.id.notificationsTimeTextView + "' for field 'timeTextView' was not found. If this view is optional add '@Optional' annotation.");
            } else {
                target.timeTextView = (TextView) view;
                view = finder.findById(source, R.id.notificationTitleTextView);
                if (view == null) {
                    throw new IllegalStateException("Required view with id '" + R.id.notificationTitleTextView + "' for field 'titleTextView' was not found. If this view is optional add '@Optional' annotation.");
                } else {
                    target.titleTextView = (TextView) view;
                    view = finder.findById(source, R.id.itemImageView);
                    if (view == null) {
                        throw new IllegalStateException("Required view with id '" + R.id.itemImageView + "' for field 'itemImageView' was not found. If this view is optional add '@Optional' annotation.");
                    } else {
                        target.itemImageView = (ImageView) view;
                    }
                }
            }
        }
    }
}
