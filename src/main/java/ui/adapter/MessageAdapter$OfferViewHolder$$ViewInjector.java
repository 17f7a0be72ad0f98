/*
 * Binds and clears the five views that an offer row's holder uses. inject looks up each id in the
 * row through the given finder and casts the view into the matching holder field. reset sets the
 * same fields back to null. The constructor of MessageAdapter$OfferViewHolder reaches inject
 * through ButterKnife.inject.
 */
package ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class MessageAdapter$OfferViewHolder$$ViewInjector {
    /**
     * Drops every view reference the holder got from inject, so the holder no longer points into a
     * row layout.
     */
    public static void reset(MessageAdapter$OfferViewHolder target) {
        target.mItem1ImageView = null;
        target.mItem2ImageView = null;
        target.mDateTextView = null;
        target.mMessageTextView = null;
        target.proposeShipmentButton = null;
    }

    /**
     * Lookups run in field order, and each runs only after the one before it succeeded. The first
     * missing id throws IllegalStateException naming that id and its field, and the fields before
     * it stay set. A view found under an id but of another class fails its cast with
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, MessageAdapter$OfferViewHolder target, Object source) {
        View view = finder.findById(source, R.id.item1ImageView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.item1ImageView + "' for field 'mItem1ImageView' was not found. If this view is optional add '@Optional' annotation.");
        } else {
            target.mItem1ImageView = (ImageView) view;
            view = finder.findById(source, R.id.item2ImageView);
            if (view == null) {
                throw new IllegalStateException("Required view with id '" + R.id.item2ImageView + "' for field 'mItem2ImageView' was not found. If this view is optional add '@Optional' annotation.");
            } else {
                target.mItem2ImageView = (ImageView) view;
                view = finder.findById(source, R.id.dateTextView);
                if (view == null) {
                    throw new IllegalStateException("Required view with id '" + R.id.dateTextView + "' for field 'mDateTextView' was not found. If this view is optional add '@Optional' annotation.");
                } else {
                    target.mDateTextView = (TextView) view;
                    view = finder.findById(source, R.id.messageTextView);
                    if (view == null) {
                        throw new IllegalStateException("Required view with id '" + R.id.messageTextView + "' for field 'mMessageTextView' was not found. If this view is optional add '@Optional' annotation.");
                    } else {
                        target.mMessageTextView = (TextView) view;
                        view = finder.findById(source, R.id.proposeShipmentButton);
                        if (view == null) {
                            throw new IllegalStateException("Required view with id '" + R.id.proposeShipmentButton + "' for field 'proposeShipmentButton' was not found. If this view is optional add '@Optional' annotation.");
                        } else {
                            // Reached only when all five ids were found in the row.
                            target.proposeShipmentButton = (Button) view;
                        }
                    }
                }
            }
        }
    }
}
