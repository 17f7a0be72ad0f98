package ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

/**
 * Binds ActivitySearch's annotated views and click methods by id; a missing view throws IllegalStateException naming it.
 */
public class ActivitySearch$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivitySearch target, Object source) {
    View view;
    view = finder.findById(source, R.id.productCheckBox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296421' for field 'mProductCheckBox' and method 'productsClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProductCheckBox = (CheckBox) view;
    view.setOnClickListener(new ActivitySearch$$ViewInjector$1(target));
    view = finder.findById(source, R.id.peopleCheckBox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296422' for field 'mPeopleCheckBox' and method 'peopleClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPeopleCheckBox = (CheckBox) view;
    view.setOnClickListener(new ActivitySearch$$ViewInjector$2(target));
    view = finder.findById(source, R.id.filterButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296427' for field 'mFilterButton' and method 'filterClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFilterButton = view;
    view.setOnClickListener(new ActivitySearch$$ViewInjector$3(target));
  }

  public static void reset(ActivitySearch target) {
    target.mProductCheckBox = null;
    target.mPeopleCheckBox = null;
    target.mFilterButton = null;
  }
}
