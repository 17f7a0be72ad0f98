/*
 * Dialog that asks for a comment and a star rating. onCreateView binds the views. OK requires a
 * non-empty comment, then passes the comment and the current rating to the listener given through
 * setListener, and dismisses the dialog. The listener must be set before OK is pressed.
 */
package ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;

public class RateDialog extends DialogFragment {

    @InjectView(R.id.userRateEditText)
    EditText mUserRateEditText;

    @InjectView(R.id.userRateRatingBar)
    RatingBar mUserRateRatingBar;

    /**
     * The listener is kept across configuration changes only because onCreate retains the
     * instance.
     */
    RateDialogInterface listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @OnClick(R.id.okButton)
    public void onClickOK(){
        // Only the comment is checked. The rating is sent exactly as the bar shows it, which may
        // include zero.
        if(mUserRateEditText.getText().toString().isEmpty()){
            mUserRateEditText.setError(getString(R.string.requiredField));
        }
        else {
            listener.onUserRated(mUserRateEditText.getText().toString(), mUserRateRatingBar.getRating());
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_rate, container);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissAllowingStateLoss();
    }

    public void setListener(RateDialogInterface listener) {
        this.listener = listener;
    }

    public interface RateDialogInterface {
        /**
         * rate is the RatingBar's float value, so it can be fractional, depending on the bar's
         * step size.
         */
        void onUserRated(String comment, float rate);
    }
}
