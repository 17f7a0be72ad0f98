package ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import model.Category;

import ui.adapter.CategoriesAdapter;
import ui.base.BaseActionBarActivity;
import ui.fragment.FragmentSearch;

import util.Dialogs;

/**
 * Searches items or people with the text typed in the action bar; items can be filtered by
 * categories. The results show in FragmentSearch.
 */
public class ActivitySearch extends BaseActionBarActivity {

    @InjectView(R.id.productCheckBox)
    CheckBox mProductCheckBox;
    @InjectView(R.id.peopleCheckBox)
    CheckBox mPeopleCheckBox;
    @InjectView(R.id.filterButton)
    View mFilterButton;

    EditText mSearchEditText;
    FragmentSearch fragmentSearch;
    /**
     * Null until the categories have loaded; it keeps the selected ones.
     */
    CategoriesAdapter categoriesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);

        setActionbarLogoEnabled(false);
        setBackNavigationEnabled(true);
        setActionbarTitle("");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.actionbar_search);
        mSearchEditText = (EditText) actionBar.getCustomView().findViewById(R.id.searchEditText);
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                search();
                return true;
            }
        });

        // The fragment is retained, so after recreation the restored one is used.
        fragmentSearch = (FragmentSearch) getSupportFragmentManager().findFragmentById(R.id.fragmentSearch);
        if (fragmentSearch == null) {
            fragmentSearch = FragmentSearch.newInstance(FragmentSearch.SEARCH_TYPE_OBJECTS);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentSearch, fragmentSearch).commit();
        }

        Category.getAllCategories(new FindCallback<Category>() {
            @Override
            public void done(List<Category> list, ParseException e) {
                if (e != null) {
                    AppUtils.showErrorToast(e, ActivitySearch.this);
                } else {
                    categoriesAdapter = new CategoriesAdapter(ActivitySearch.this, list);
                }
            }
        });
    }

    /**
     * Does nothing while the text is empty.
     */
    final void search() {
        String text = mSearchEditText.getText().toString().trim();
        if (!text.isEmpty()) {
            AppUtils.hideSoftKeyBoard(this);
            fragmentSearch.performSearch(text, categoriesAdapter == null ? null : categoriesAdapter.getSelectedCategories());
        }
    }

    /**
     * The two check boxes act as one choice; the category filter only applies to items.
     */
    private void setSearchType(int searchType) {
        mProductCheckBox.setChecked(searchType == FragmentSearch.SEARCH_TYPE_OBJECTS);
        mPeopleCheckBox.setChecked(searchType == FragmentSearch.SEARCH_TYPE_PEOPLE);
        mFilterButton.setVisibility(searchType == FragmentSearch.SEARCH_TYPE_OBJECTS ? View.VISIBLE : View.GONE);
        fragmentSearch.setSearchType(searchType);
        search();
    }

    @OnClick(R.id.productCheckBox)
    public void productsClick() {
        setSearchType(FragmentSearch.SEARCH_TYPE_OBJECTS);
    }

    @OnClick(R.id.peopleCheckBox)
    public void peopleClick() {
        setSearchType(FragmentSearch.SEARCH_TYPE_PEOPLE);
    }

    /**
     * Does nothing until the categories have loaded; closing the dialog searches again.
     */
    @OnClick(R.id.filterButton)
    public void filterClick() {
        if (categoriesAdapter != null) {
            Dialogs.showCategoriesDialog(this, getString(R.string.categories), categoriesAdapter, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    search();
                }
            });
        }
    }
}
