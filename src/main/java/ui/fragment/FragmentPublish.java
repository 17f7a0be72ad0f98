/*
 * Builds the form for publishing a new item or editing an existing one: title, description,
 * wishes, categories, up to four pictures, location and social sharing options. The instance is
 * retained, so categoriesAdapter, item and selectedAddress survive view recreation, while the
 * views are injected again in onCreateView. Picture slots are filled through
 * SingletonBitmapsContainer: an image button records the slot number and starts a picture
 * activity, and configureImages copies the stored drawables back into the views on resume.
 * publishItem validates the form, saves the item, saves its pictures, then saves the item again,
 * and only after that second save shares it, stores the location and notifies the host activity.
 * editWithItem writes into injected views, so it needs the view to exist.
 */
package ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.AppNavigationHelper;
import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.SaveCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

import maps.GMapsApiGeocoder;

import model.Category;
import model.CurrentUser;
import model.Item;

import org.json.JSONArray;

import ui.adapter.CategoriesAdapter;
import ui.view.GeocoderAutocompleteTextView;
import ui.view.SquaredImageView;

import util.Dialogs;
import util.SingletonBitmapsContainer;
import util.SocialUtils;

public class FragmentPublish extends Fragment {

    /**
     * Picture slot 1 is the only required one; validateInputs checks that its view holds a
     * drawable.
     */
    @InjectView(R.id.itemImageView1)
    SquaredImageView mItemImageView1;

    @InjectView(R.id.itemImageView2)
    SquaredImageView mItemImageView2;

    @InjectView(R.id.itemImageView3)
    SquaredImageView mItemImageView3;

    @InjectView(R.id.itemImageView4)
    SquaredImageView mItemImageView4;

    /**
     * Containers 2 to 4 are revealed in a chain: a slot's container becomes visible once the
     * previous slot has a picture, so the user fills slots in order.
     */
    @InjectView(R.id.mImage2Container)
    RelativeLayout mImage2Container;

    @InjectView(R.id.mImage3Container)
    RelativeLayout mImage3Container;

    @InjectView(R.id.mImage4Container)
    RelativeLayout mImage4Container;

    /**
     * Each action button shows a camera icon while its slot is empty and an edit icon once it has
     * a picture; configureImages sets these icons.
     */
    @InjectView(R.id.image1ActionButton)
    ImageButton mActionButton1;

    @InjectView(R.id.image2ActionButton)
    ImageButton mActionButton2;

    @InjectView(R.id.image3ActionButton)
    ImageButton mActionButton3;

    @InjectView(R.id.image4ActionButton)
    ImageButton mActionButton4;

    /**
     * validateInputs turns this background red when slot 1 has no picture, and image1Click sets it
     * back to the rounded white background.
     */
    @InjectView(R.id.image1ErrorBackground)
    RelativeLayout mImage1ErrorLayout;

    /**
     * Shown by the watcher from bindWarningWatcher while the description contains a price; the
     * wants warning below works the same way for the wishes field.
     */
    @InjectView(R.id.sellingDescriptionWarningTextView)
    TextView textDescriptionSellingTextView;

    @InjectView(R.id.sellingWantsWarningTextView)
    TextView textWantsSellingTextView;

    @InjectView(R.id.selectedCategoriesTextView)
    TextView mSelectedCategoriesTextView;

    @InjectView(R.id.selectCategoriesButton)
    Button mSelectCategoriesButton;

    @InjectView(R.id.fbShareCheck)
    CheckBox mFacebookShareCheck;

    @InjectView(R.id.twitterShareCheck)
    CheckBox mTwitterShareCheck;

    @InjectView(R.id.titleEditText)
    EditText mTitleEditText;

    @InjectView(R.id.descriptionEditText)
    EditText mDescriptionEditText;

    @InjectView(R.id.wantsEditText)
    EditText mUserWantsEditText;

    /**
     * Only visible when the current user has no stored location; see initLocationField.
     */
    @InjectView(R.id.locationEditText)
    GeocoderAutocompleteTextView mGeocoderLocationTextView;

    @InjectView(R.id.removeButton)
    Button mRemoveButton;

    /**
     * Created again for every view because it is bound to the activity. Publishing and deleting
     * both use it.
     */
    ProgressDialog progressDialog;

    /**
     * Set by the autocomplete callback. It stays null when the user already has a location or
     * picks nothing, and it is saved as the user's location only after a successful publish.
     */
    Address selectedAddress;

    /**
     * Null until the asynchronous category load succeeds. It also holds the user's category
     * selection, which survives view recreation because the instance is retained.
     */
    CategoriesAdapter categoriesAdapter;

    /**
     * Null while publishing a new item. editWithItem sets it, and publishItem then updates and
     * saves this same object instead of creating a new one.
     */
    Item item;

    FragmentPublishInterface listener;

    /**
     * Called once for each successful publish, after the second save of the item.
     */
    public interface FragmentPublishInterface {
        public void onItemPublished(Item item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that does not implement the interface fails here, with a message
            // naming the activity.
            listener = (FragmentPublishInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentPublishInterface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps fields and pending asynchronous callbacks tied to the same instance across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_publish, container, false);
        // Must run before any view field is used. Before this call the injected fields are null.
        ButterKnife.inject(this, view);

        // On the first view the button stays disabled with loading text until the category
        // callback enables it. A rebuilt view reuses the retained adapter without loading again.
        if (categoriesAdapter == null) {
            disableCategoriesButton();
            loadCategories();
        } else {
            enableCategoriesButton();
        }
        // Does nothing while categories have not loaded yet.
        updateSelectedCategoriesText();

        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot go back to the form while a save or delete is in
        // progress.
        progressDialog.setCancelable(false);

        // The remove button is hidden by default and shown by editWithItem, or again here for a
        // retained item when the view is rebuilt.
        mRemoveButton.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);

        bindWarningWatcher(mDescriptionEditText, textDescriptionSellingTextView);
        bindWarningWatcher(mUserWantsEditText, textWantsSellingTextView);

        initLocationField();

        return view;
    }

    /**
     * Adds a watcher that re-checks the whole text on every change, shows the warning while it
     * contains a price, and removes the warning from the layout (GONE) otherwise.
     */
    private void bindWarningWatcher (EditText editText, final TextView warningView) {
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // The whole text must match, so each alternative is wrapped in .*. A match is a
                // pound or dollar sign followed by a digit, with at most one space between, or
                // digits followed by a euro sign, again with at most one space. For example "only
                // $5" and "$ 5" match, "$  5" with two spaces does not, and "10 €" matches.
                if (s.toString().matches("(.*\u00a3\\d.*)|(.*\u00a3 \\d.*)|(.*\\$\\d.*)|(.*\\$ \\d.*)|(.*\\d+\u20ac.*)|(.*\\d+ \u20ac.*)")) {
                    warningView.setVisibility(View.VISIBLE);
                } else {
                    warningView.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initLocationField() {
        // With a stored location the field is hidden, selectedAddress stays null, and publishing
        // leaves the user's location unchanged.
        if (CurrentUser.getLocation() == null) {
            mGeocoderLocationTextView.setVisibility(View.VISIBLE);
            GMapsApiGeocoder geocoder = new GMapsApiGeocoder(getActivity());
            mGeocoderLocationTextView.setGeocoder(geocoder);
            mGeocoderLocationTextView.setCallback(new GeocoderAutocompleteTextView.AddressSelection() {
                @Override
                public void onAddressSelected(Address address) {
                    selectedAddress = address;
                }
            });
            // Runs after the geocoder and callback are set, which the autocomplete view is given
            // first.
            mGeocoderLocationTextView.init();
        } else {
            mGeocoderLocationTextView.setVisibility(View.GONE);
        }
    }

    final void enableCategoriesButton() {
        // Checks the button because this can be called from the asynchronous category callback
        // after the view is gone; before the view is shown the button is already there.
        if (mSelectCategoriesButton != null) {
            mSelectCategoriesButton.setEnabled(true);
            mSelectCategoriesButton.setText(getString(R.string.selectCategory));
        }
    }

    private void disableCategoriesButton() {
        // Uses the same null check as enableCategoriesButton.
        if (mSelectCategoriesButton != null) {
            mSelectCategoriesButton.setEnabled(false);
            mSelectCategoriesButton.setText(getString(R.string.loadingCategories));
        }
    }

    final void updateSelectedCategoriesText() {
        // Builds HTML from the categories label followed by each selected category as a bold,
        // coloured hashtag. For example, selecting Books and Music gives the label, a break, then
        // #Books #Music. While the adapter is null the text view keeps its layout state.
        if (categoriesAdapter != null) {
            List<Category> categories = categoriesAdapter.getSelectedCategories();
            String text = getString(R.string.categories) + " </br>";
            for (Category category : categories) {
                text = text + " <font color=\"#75a9d6\"><b>#" + category.getLocalizedTitle() + "</b></font>";
            }
            mSelectedCategoriesTextView.setVisibility(View.VISIBLE);
            mSelectedCategoriesTextView.setText(Html.fromHtml(text));
        }
    }

    private void loadCategories() {
        // The callback may arrive after the view is gone, but the adapter is stored on the
        // retained fragment, so a later view still uses it.
        Category.getAllCategories(new FindCallback<Category>() {
            @Override
            public void done(List<Category> list, ParseException e) {
                if (e != null) {
                    // On failure the adapter stays null and the button stays disabled.
                    // validateInputs then skips the category rule, and getSelectedCategoryIds
                    // returns null.
                    AppUtils.showErrorToast(e, getActivity());
                } else {
                    categoriesAdapter = new CategoriesAdapter(getActivity(), list);

                    // When an item is being edited, its stored category IDs become the preselected
                    // categories once the list arrives.
                    if (item != null) {
                        categoriesAdapter.setSelectedCategoriesID(item.getCategories());
                        updateSelectedCategoriesText();
                    }

                    enableCategoriesButton();
                }
            }
        });
    }

    private void setupTwitterShare() {
        // Replaces any earlier listener, since configureSocialActions calls this on every resume
        // and after each linking attempt. Checking the box while Twitter is not linked starts
        // linking. The callback reruns configureSocialActions, which unchecks the box if linking
        // did not succeed.
        mTwitterShareCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked && !SocialUtils.isUserTwitterLinked()) {
                    SocialUtils.linkCurrentUserWithTwitter(getActivity(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            configureSocialActions();
                            return false;
                        }
                    });
                }
            }
        });
    }

    private void setupFacebookShare() {
        // Same flow as setupTwitterShare, for Facebook.
        mFacebookShareCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked && !SocialUtils.isUserFacebookLinked()) {
                    SocialUtils.linkCurrentUserWithFacebook(getActivity(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // After Facebook linking, publish permission is also requested, since
                            // posting to the wall needs it; a failed link clears the box.
                            configureSocialActions();
                            if (SocialUtils.isUserFacebookLinked()) {
                                SocialUtils.requireFacebookPublishPermission(getActivity());
                            }
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the object IDs of the selected categories in the order the adapter lists them, or
     * null when categories never loaded. With loaded categories, validateInputs has already
     * rejected an empty selection.
     */
    private JSONArray getSelectedCategoryIds() {
        if (categoriesAdapter != null) {
            List<Category> categories = categoriesAdapter.getSelectedCategories();

            JSONArray categoryIds = new JSONArray();

            for (Category category : categories) {
                categoryIds.put(category.getObjectId());
            }
            return categoryIds;

        } else {
            return null;
        }
    }

    private boolean validateInputs() {
        // Checks every rule without stopping at the first failure, so all problems are flagged at
        // once. Wishes and location are optional.
        boolean allOK = true;

        if (mDescriptionEditText.getText().toString().isEmpty()) {
            allOK = false;
            mDescriptionEditText.setError(getString(R.string.requiredField));
        }

        if (mTitleEditText.getText().toString().isEmpty()) {
            allOK = false;
            mTitleEditText.setError(getString(R.string.requiredField));
        }

        // The category rule applies only when categories have loaded.
        if (categoriesAdapter != null) {
            if (categoriesAdapter.getSelectedCategories().isEmpty()) {
                allOK = false;
                mSelectCategoriesButton.setError(getString(R.string.requiredField));
            }
        }

        // Checks the view's drawable, so a Picasso placeholder set by editWithItem also counts as
        // a picture.
        if (mItemImageView1.getDrawable() == null) {
            allOK = false;
            mImage1ErrorLayout.setBackgroundColor(getResources().getColor(R.color.redWarning2));
        }

        return allOK;
    }

    /**
     * Hace visibles o invisibles los botones para agregar imagenes.
     */
    public void configureImages() {
        // Resets every slot to its empty state, then applies the item's pictures, then the locally
        // picked drawables. Because of the reset first, repeated calls give the same result, and
        // local picks take precedence over the item's state.
        mImage2Container.setVisibility(View.INVISIBLE);
        mImage3Container.setVisibility(View.INVISIBLE);
        mImage4Container.setVisibility(View.INVISIBLE);

        mActionButton1.setImageResource(R.drawable.ic_action_camera_gray_material);
        mActionButton2.setImageResource(R.drawable.ic_action_camera_gray_material);
        mActionButton3.setImageResource(R.drawable.ic_action_camera_gray_material);
        mActionButton4.setImageResource(R.drawable.ic_action_camera_gray_material);

        // The item's remote pictures only set icons and reveal the next container here;
        // editWithItem loads the images themselves.
        if (item != null) {
            if (item.getPicture1() != null) {
                mActionButton1.setImageResource(R.drawable.ic_action_edit_white_material);
                mImage2Container.setVisibility(View.VISIBLE);
            }
            if (item.getPicture2() != null) {
                mActionButton2.setImageResource(R.drawable.ic_action_edit_white_material);
                mImage3Container.setVisibility(View.VISIBLE);
            }
            if (item.getPicture3() != null) {
                mActionButton3.setImageResource(R.drawable.ic_action_edit_white_material);
                mImage4Container.setVisibility(View.VISIBLE);
            }
            if (item.getPicture4() != null) {
                mActionButton4.setImageResource(R.drawable.ic_action_edit_white_material);
            }
        }

        // Drawables picked in the picture activity replace whatever the view showed, including a
        // remote picture.
        if (SingletonBitmapsContainer.getInstance().getItemDrawable1() != null) {
            mItemImageView1.setImageDrawable(SingletonBitmapsContainer.getInstance().getItemDrawable1());
            mActionButton1.setImageResource(R.drawable.ic_action_edit_white_material);
            mImage2Container.setVisibility(View.VISIBLE);
        }
        if (SingletonBitmapsContainer.getInstance().getItemDrawable2() != null) {
            mItemImageView2.setImageDrawable(SingletonBitmapsContainer.getInstance().getItemDrawable2());
            mActionButton2.setImageResource(R.drawable.ic_action_edit_white_material);
            mImage3Container.setVisibility(View.VISIBLE);
        }
        if (SingletonBitmapsContainer.getInstance().getItemDrawable3() != null) {
            mItemImageView3.setImageDrawable(SingletonBitmapsContainer.getInstance().getItemDrawable3());
            mActionButton3.setImageResource(R.drawable.ic_action_edit_white_material);
            mImage4Container.setVisibility(View.VISIBLE);
        }
        if (SingletonBitmapsContainer.getInstance().getItemDrawable4() != null) {
            mItemImageView4.setImageDrawable(SingletonBitmapsContainer.getInstance().getItemDrawable4());
            mActionButton4.setImageResource(R.drawable.ic_action_edit_white_material);
        }
    }

    public void configureSocialActions() {
        // Unchecks the box of any network that is not linked, then installs the listeners.
        // Unchecking therefore happens before the new listeners exist and cannot start linking.
        if (!SocialUtils.isUserFacebookLinked()) {
            mFacebookShareCheck.setChecked(false);
        }
        if (!SocialUtils.isUserTwitterLinked()) {
            mTwitterShareCheck.setChecked(false);
        }

        setupTwitterShare();
        setupFacebookShare();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the slots after returning from the picture activity, and the share boxes after
        // a linking flow.
        configureImages();
        configureSocialActions();
    }

    @OnClick(R.id.image1ActionButton)
    public void image1Click() {
        // Clears the red missing-picture marker as soon as the user starts choosing a first
        // picture.
        mImage1ErrorLayout.setBackgroundResource(R.drawable.bg_rounded_white);

        Dialogs.showCameraGalleryDialog(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The slot number is recorded before the activity starts, so the picture
                        // comes back into slot 1 of the container and configureImages shows it on
                        // resume.
                        SingletonBitmapsContainer.getInstance().setCurrentImageProcessed(1);
                        // All four slots use the same request code; the slot is told apart only by
                        // setCurrentImageProcessed.
                        AppNavigationHelper.startTakePictureActivity(getActivity(), "camera", 42798);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SingletonBitmapsContainer.getInstance().setCurrentImageProcessed(1);
                        AppNavigationHelper.startTakePictureActivity(getActivity(), "gallery", 42798);
                    }
                });
    }

    @OnClick(R.id.image2ActionButton)
    public void image2Click() {

        Dialogs.showCameraGalleryDialog(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SingletonBitmapsContainer.getInstance().setCurrentImageProcessed(2);
                        AppNavigationHelper.startTakePictureActivity(getActivity(), "camera", 42798);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SingletonBitmapsContainer.getInstance().setCurrentImageProcessed(2);
                        AppNavigationHelper.startTakePictureActivity(getActivity(), "gallery", 42798);
                    }
                });
    }

    @OnClick(R.id.image3ActionButton)
    public void image3Click() {

        Dialogs.showCameraGalleryDialog(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SingletonBitmapsContainer.getInstance().setCurrentImageProcessed(3);
                        AppNavigationHelper.startTakePictureActivity(getActivity(), "camera", 42798);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SingletonBitmapsContainer.getInstance().setCurrentImageProcessed(3);
                        AppNavigationHelper.startTakePictureActivity(getActivity(), "gallery", 42798);
                    }
                });
    }

    @OnClick(R.id.image4ActionButton)
    public void image4Click() {

        Dialogs.showCameraGalleryDialog(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SingletonBitmapsContainer.getInstance().setCurrentImageProcessed(4);
                        AppNavigationHelper.startTakePictureActivity(getActivity(), "camera", 42798);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SingletonBitmapsContainer.getInstance().setCurrentImageProcessed(4);
                        AppNavigationHelper.startTakePictureActivity(getActivity(), "gallery", 42798);
                    }
                });
    }

    public void publishItem() {
        // When validation fails, only the field errors are shown and nothing is saved.
        if (validateInputs()) {
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();

            // Editing reuses the loaded item, so saving updates it rather than creating a copy.
            final Item itemToPublish = (item == null) ? new Item() : item;

            itemToPublish.setTitle(mTitleEditText.getText().toString());
            itemToPublish.setDescription(mDescriptionEditText.getText().toString());
            // Stores null when categories never loaded.
            itemToPublish.setCategories(getSelectedCategoryIds());

            // An empty wishes field leaves any wishes already on the item unchanged.
            if (!mUserWantsEditText.getText().toString().isEmpty()) {
                itemToPublish.setWishes(mUserWantsEditText.getText().toString());
            }

            itemToPublish.setUser(CurrentUser.getCurrentParseUser());

            itemToPublish.saveItemInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    // The first save runs before the pictures are saved; if it fails, the error
                    // reaches the user and the pictures are not saved.
                    if (e != null) {
                        progressDialog.dismiss();
                        AppUtils.showErrorToast(e, getActivity());
                        return;
                    }
                    // All four drawables are passed, null for empty slots. Once savePictures
                    // reports back through its callback, the item is saved a second time.
                    itemToPublish.savePictures(mItemImageView1.getDrawable(), mItemImageView2.getDrawable(), mItemImageView3.getDrawable(), mItemImageView4.getDrawable(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            itemToPublish.saveItemInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    // The dialog closes whether the second save succeeds or fails.
                                    progressDialog.dismiss();

                                    if (e != null) {
                                        AppUtils.showErrorToast(e, getActivity());
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.itemPublishedSuccessfully), Toast.LENGTH_SHORT).show();

                                        // Sharing, saving the location and notifying the listener
                                        // happen only after the second save succeeds, and the
                                        // check boxes are read at that moment.
                                        if (mFacebookShareCheck.isChecked()) {
                                            SocialUtils.publishToWall(getActivity(), itemToPublish, getActivity());
                                        }

                                        if (mTwitterShareCheck.isChecked()) {
                                            SocialUtils.publishTweet(getActivity(), itemToPublish, mItemImageView1.getDrawable());
                                        }

                                        if (selectedAddress != null) {
                                            CurrentUser.saveUserLocationInBackground(selectedAddress);
                                        }

                                        listener.onItemPublished(itemToPublish);
                                    }
                                }
                            });
                            // Returning false means the message is not marked as handled.
                            return false;
                        }
                    });
                }
            });
        }
    }

    @OnClick(R.id.selectCategoriesButton)
    public void selectCategoriesButtonClick() {
        // Does nothing until categories have loaded. When the dialog closes, the label is rebuilt
        // from the adapter's selection.
        if (categoriesAdapter != null) {
            Dialogs.showCategoriesDialog(getActivity(), getString(R.string.categories), categoriesAdapter, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    updateSelectedCategoriesText();
                }
            });
        }
    }

    public void editWithItem(Item item) {
        // Needs the injected views, so it must run after onCreateView. Remote pictures load
        // asynchronously with a placeholder; configureImages then sets the icons, and locally
        // picked drawables still win.
        this.item = item;

        mDescriptionEditText.setText(item.getDescription());
        mTitleEditText.setText(item.getTitle());
        mUserWantsEditText.setText(item.getWishes());

        if (item.getPicture1() != null) {
            Picasso.with(getActivity()).load(item.getPicture1().getUrl()).placeholder(R.drawable.loading_picture).into(mItemImageView1);
        }
        if (item.getPicture2() != null) {
            Picasso.with(getActivity()).load(item.getPicture2().getUrl()).placeholder(R.drawable.loading_picture).into(mItemImageView2);
            mImage2Container.setVisibility(View.VISIBLE);
        }
        if (item.getPicture3() != null) {
            Picasso.with(getActivity()).load(item.getPicture3().getUrl()).placeholder(R.drawable.loading_picture).into(mItemImageView3);
            mImage3Container.setVisibility(View.VISIBLE);
        }
        if (item.getPicture4() != null) {
            Picasso.with(getActivity()).load(item.getPicture4().getUrl()).placeholder(R.drawable.loading_picture).into(mItemImageView4);
            mImage4Container.setVisibility(View.VISIBLE);
        }

        // Sets the action icons and containers from the item's pictures, while the loads above are
        // still running.
        configureImages();

        mRemoveButton.setVisibility(View.VISIBLE);
        // Asks for confirmation first. A successful delete goes home, clearing the activity stack;
        // a failure shows the error and stays on the form.
        mRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialogs.showYesNoDialogWarning(getActivity(), getString(R.string.warning), getString(R.string.itemWillBeDeleted), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.show();
                        // Reads the field, not the parameter, so the item deleted is whichever
                        // editWithItem set most recently.
                        FragmentPublish.this.item.deleteInBackground(new DeleteCallback() {
                            @Override
                            public void done(ParseException e) {
                                progressDialog.hide();

                                if (e != null) {
                                    AppUtils.showErrorToast(e, getActivity());
                                } else {
                                    AppNavigationHelper.goHomeClearActivities(getActivity());
                                }
                            }
                        });
                    }
                }, null);
            }
        });
    }
}
