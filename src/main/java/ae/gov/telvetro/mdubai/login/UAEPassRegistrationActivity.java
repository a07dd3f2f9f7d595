/*
 * Shows the UAE PASS registration web page in a WebView and watches where it navigates. A return
 * to the authorization callback or the self-care URL counts as a finished registration. The
 * activity then clears the merge alert and tokens, logs a success event, sets RESULT_OK and starts
 * logout and login again. Every other address loads in the same WebView.
 */
package ae.gov.telvetro.mdubai.login;

import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassRequestModels;
import ae.gov.telvetro.mdubai.mpay.ActivityBase;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.AppUtils;
import ae.belvatro.librarypayment.utils.WebViewUtils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

public class UAEPassRegistrationActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uaepass_registration);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView txtTitle = findViewById(R.id.txtToolbarTitle);
        View txtCancel = findViewById(R.id.txtToolbarCancel);

        txtCancel.setVisibility(View.INVISIBLE);
        if (txtTitle != null) {
            txtTitle.setText(getString(R.string.registration));
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_blue));

        // Clears cache, history and cookies first, so the registration page does not reuse an
        // earlier web session.
        WebView ebViewSelfCare = (WebView) findViewById(ae.gov.telvetro.R.id.webview);
        ebViewSelfCare.clearCache(true);
        ebViewSelfCare.clearHistory();
        WebViewUtils.clearCookies(this);

        // JavaScript and script-opened windows are turned on, and caching is turned off for every
        // page.
        ebViewSelfCare.getSettings().setJavaScriptEnabled(true);
        ebViewSelfCare.getSettings().setLoadWithOverviewMode(true);
        ebViewSelfCare.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ebViewSelfCare.getSettings().setUseWideViewPort(true);
        ebViewSelfCare.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        ebViewSelfCare.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        ebViewSelfCare.setWebChromeClient(new WebChromeClient());
        ebViewSelfCare.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // A URL beginning with the authorization return prefix, or equal to the self-care
                // URL, marks the end of registration.
                if (url.startsWith("https://oauthtest.com/authorization/return") || url.equals(UAEPassRequestModels.getSelfCareUrl())) {

                    // Turns the merge prompt off and drops the current tokens, so the login that
                    // follows starts a new session.
                    Utils.getSharedPreferences(UAEPassRegistrationActivity.this).edit().putBoolean("MergeAlert", false).apply();
                    SessionManager.Companion.getInstance().clearTokens(UAEPassRegistrationActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "UAEPass");
                    bundle.putString("action", "success");

                    AppEvent.Companion.logEvent(UAEPassRegistrationActivity.this, "registration_uaepass", bundle);

                    // The result is set before logoutAndLogin, so a calling activity receives
                    // RESULT_OK.
                    setResult(RESULT_OK);
                    AppUtils.logoutAndLogin(UAEPassRegistrationActivity.this, null);
                } else {
                    InstrumentationCallbacks.loadUrlCalled(view);
                    view.loadUrl(url);
                }
                // Returning true for every URL means the WebView never navigates by itself; this
                // method either ends the flow or loads the address.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, final String url) {

                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);

            }
        });

        // The starting registration address comes from UAEPassRequestModels, the same class that
        // supplies the self-care URL matched above.
        String url = UAEPassRequestModels.getRegistrationUrl();
        InstrumentationCallbacks.loadUrlCalled(ebViewSelfCare);
        ebViewSelfCare.loadUrl(url);
    }
}
