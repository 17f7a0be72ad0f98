/*
 * Binds the banner image, title and description views of a collection row holder, and clears them
 * again. inject looks up each id under the source through the finder. It throws
 * IllegalStateException naming the field when a view is missing, and otherwise casts the view into
 * the holder. reset nulls the same three fields.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class CollectionAdapter$ViewHolder$$ViewInjector {
  /**
   * Order matters only on failure: a missing view stops binding, and the fields bound before it
   * stay set.
   */
  public static void inject(ButterKnife.Finder finder, final CollectionAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.bannerImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296643' for field 'bannerImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bannerImageView = (ImageView) view;
    view = finder.findById(source, R.id.titleTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296475' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.descriptionTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296644' for field 'description' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.description = (TextView) view;
  }

  public static void reset(CollectionAdapter$ViewHolder target) {
    target.bannerImageView = null;
    target.title = null;
    target.description = null;
  }
}
