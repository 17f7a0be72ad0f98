/*
 * Dialog for entering or editing a postal address. createInstance copies an existing Address into
 * string arguments, and onCreateView binds the views through ButterKnife and writes those
 * arguments back into the fields. The OK button checks the required fields, builds a new Address,
 * hands it to the listener given through setListener, and closes the dialog. setListener has to be
 * called before OK is pressed, since onClickOK calls the listener directly.
 */
package ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;

import model.Address;

import ui.view.CountrySpinner;

public class AddressDialog extends DialogFragment {

    @InjectView(R.id.fullAddressEditText)
    EditText fullAddress;

    @InjectView(R.id.postalCodeEditText)
    EditText postalCode;

    @InjectView(R.id.phoneEditText)
    EditText phoneEditText;

    @InjectView(R.id.countrySpinnerView)
    CountrySpinner countrySpinner;


    /**
     * This is not saved in the arguments; it survives rotation only because onCreate retains the
     * fragment instance.
     */
    AddressDialogInterface listener;


    public static AddressDialog createInstance(Address address){
        AddressDialog dialog = new AddressDialog();
        // With a null address no arguments are set, so onCreateView skips prefilling and the
        // fields start empty.
        if(address!=null) {
            Bundle args = new Bundle();
            // These keys must match the ones onCreateView reads back.
            args.putString("address", address.getFullAddress());
            args.putString("phone", address.getPhone());
            args.putString("zip", address.getPostalCode());
            args.putString("country", address.getCountryCode());
            dialog.setArguments(args);
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the fragment, and with it the listener field, across
        // configuration changes.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @OnClick(R.id.okButton)
    public void onClickOK(){
        // The checks stop at the first empty required field: full address first, then postal code.
        // For example, if both are empty, only the address field shows the error. The phone field
        // may be left empty.
        if(fullAddress.getText().toString().isEmpty()){
            fullAddress.setError(getString(R.string.requiredField));
        }
        else if(postalCode.getText().toString().isEmpty()){
            postalCode.setError(getString(R.string.requiredField));
        }
        else{
            // A new Address is built on each OK, so the one passed to createInstance is never
            // modified.
            Address address = new Address();
            address.setFullAddress(fullAddress.getText().toString());
            address.setPostalCode(postalCode.getText().toString());
            address.setCountryCode(countrySpinner.getSelectedCountryCode());
            if(phoneEditText.getText().toString()!=null) {
                address.setPhone(phoneEditText.getText().toString());
            }

            listener.onAddressCreated(address);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_address, container);
        // Injection must follow inflation, because it finds the views inside rootView; until then
        // the fields are null.
        ButterKnife.inject(this, rootView);
        if(getArguments()!=null) {
            fullAddress.setText(getArguments().getString("address"));
            postalCode.setText(getArguments().getString("zip"));
            phoneEditText.setText(getArguments().getString("phone"));
            countrySpinner.setSelectedCountryCode(getArguments().getString("country"));
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissAllowingStateLoss();
    }

    public void setListener(AddressDialogInterface listener) {
        this.listener = listener;
    }

    public interface AddressDialogInterface{
        void onAddressCreated(Address address);
    }

}
