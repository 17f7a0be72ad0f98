package ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import application.AppUtils;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import model.CurrentUser;
import model.Item;
import model.Report;

import ui.base.BaseActionBarActivity;

import util.Dialogs;

/**
 * Lets the user report the item whose id travels as "itemId": one cause and an optional message
 * are saved as a Report, then the screen closes.
 */
public class ActivityReportItem extends BaseActionBarActivity {

    RadioGroup mCausesGroup;
    EditText mMessageEditText;
    Dialog progressDialog;

    public static Intent getCallingIntent(final Context context, final String itemId) {
        Intent intent = new Intent(context, ActivityReportItem.class);
        intent.putExtra("itemId", itemId);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_item);
        this.setActionbarLogoEnabled(false);
        this.setBackNavigationEnabled(true);
        setActionbarTitle(getString(R.string.reportItemTitle));

        mCausesGroup = (RadioGroup) findViewById(R.id.reportCausesGroup);
        mMessageEditText = (EditText) findViewById(R.id.messageEditText);
        progressDialog = Dialogs.createProgressDialog(this);
        findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport();
            }
        });
    }

    private String getSelectedCause() {
        switch (mCausesGroup.getCheckedRadioButtonId()) {
            case R.id.reportCategory:
                return Report.CAUSE_CATEGORY;
            case R.id.reportExplicit:
                return Report.CAUSE_EXPLICIT;
            case R.id.reportImages:
                return Report.CAUSE_IMAGES;
            case R.id.reportPets:
                return Report.CAUSE_PETS;
            case R.id.reportSpam:
                return Report.CAUSE_SPAM;
            case R.id.reportOthers:
                return Report.CAUSE_OTHER;
            default:
                return null;
        }
    }

    private void sendReport() {
        String cause = getSelectedCause();
        if (cause == null) {
            Toast.makeText(this, getString(R.string.reportChooseCause), Toast.LENGTH_SHORT).show();
            return;
        }
        Report report = new Report();
        report.setCause(cause);
        report.setItem(ParseObject.createWithoutData(Item.class, getIntent().getStringExtra("itemId")));
        report.setUser(CurrentUser.getCurrentUser());
        report.setStatus(Report.STATUS_CREATED);
        if (!mMessageEditText.getText().toString().isEmpty()) {
            report.setMessage(mMessageEditText.getText().toString());
        }
        progressDialog.show();
        report.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                progressDialog.dismiss();
                if (e != null) {
                    AppUtils.showErrorToast(e, ActivityReportItem.this);
                } else {
                    Toast.makeText(ActivityReportItem.this, getString(R.string.reportSent), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
