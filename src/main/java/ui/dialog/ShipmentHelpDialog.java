/*
 * Dialog that shows a shipment help web page in a WebView, with a progress bar that stays visible
 * until the page reports full progress. OK only dismisses the dialog.
 */
package ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;

public class ShipmentHelpDialog extends DialogFragment {

    @InjectView(R.id.htmlWebView)
    WebView mWebView;

    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;

    public static ShipmentHelpDialog newDialog() {
        return new ShipmentHelpDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @OnClick(R.id.OKbutton)
    public void onClickOK(){
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_shipment_help, container);
        ButterKnife.inject(this, rootView);
        mWebView.loadUrl("http://shop.example/ShipmentInfo.php");

        // The bar is shown at the start of every onCreateView, and only the chrome client below
        // hides it again.
        mProgressBar.setVisibility(View.VISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Only a value of exactly 100 hides the bar. A page that stops at, say, 80 leaves
                // it showing.
                if (progress == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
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
