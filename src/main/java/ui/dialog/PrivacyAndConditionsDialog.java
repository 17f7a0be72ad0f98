/*
 * Dialog that shows either the privacy policy or the terms and conditions, chosen by a type string
 * in its arguments. onCreate settles the type, falling back to terms. onCreateView then sets the
 * title, takes the matching URL from string resources and fetches it with AsyncHttpClient. The
 * JSON reply's "content" value is put into the text view, and OK only dismisses the dialog.
 */
package ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalrolia.jalrolia.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyAndConditionsDialog extends DialogFragment {

    @InjectView(R.id.textTextView)
    TextView mTextTextView;

    /**
     * These two values select the title and URL in onCreateView. Any other type gets the terms
     * title and an empty URL.
     */
    public static String TYPE_PRIVACY = "privacy";
    public static String TYPE_TERMS_AND_CONDITIONS = "conditions";

    private String type;

    /**
     * No arguments are set, so onCreate falls back to terms and conditions.
     */
    public static PrivacyAndConditionsDialog newDialog(){
        return new PrivacyAndConditionsDialog();
    }

    public static PrivacyAndConditionsDialog newDialog(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        PrivacyAndConditionsDialog dialog = new PrivacyAndConditionsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
        // Missing arguments and a missing type both end up as terms, so type is never null after
        // this. The equals calls in onCreateView rely on that.
        type = getArguments() != null ? getArguments().getString("type") : null;
        if(type == null) {
            type = TYPE_TERMS_AND_CONDITIONS;
        }
    }

    @OnClick(R.id.OKbutton)
    public void onClickOK(){
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_terms_and_conditions, container);
        ButterKnife.inject(this, rootView);
        // The title follows the type: privacy policy, or terms and conditions.
        getDialog().setTitle(getString(type.equals(TYPE_PRIVACY) ? R.string.privacy_policy : R.string.settingsTerms));
        String url = "";
        if(type.equals(TYPE_PRIVACY)) {
            url = getString(R.string.privacyURL);
        }
        else if(type.equals(TYPE_TERMS_AND_CONDITIONS)) {
            url = getString(R.string.termsAndConditionsURL);
        }

        // The request is asynchronous: onCreateView returns at once, and the text is filled in
        // later by the handler callback.
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String response) {

                // A reply that arrives after the dialog is closed is ignored, so the text view is
                // not touched.
                if(isAdded()){
                    try {
                        // The reply must be a JSON object with a string "content". If the body is
                        // not valid JSON or the key is missing, the default error text is shown
                        // instead.
                        JSONObject object = new JSONObject(String.valueOf(response));
                        mTextTextView.setText(object.getString("content"));
                    } catch (JSONException e) {
                        mTextTextView.setText(R.string.error_default);
                    }
                }
            }
        });

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissAllowingStateLoss();
    }
}
