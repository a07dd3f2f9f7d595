package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdemex.mdubai.R;

/**
 * Root of the chat tab, which the main screen adds only while the AI service is enabled: the AI
 * assistant's chat page (MDubaiUrls.RASHID_URL) in a web view, in the app's language, titled with
 * the service name. Back goes back through the chat's own pages first.
 */
public class ChatWebVC extends MDubaiBaseFragment {

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.chat_web_vc;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAppBar();
        webView = view.findViewById(R.id.webViewChat);
        WebSettings settings = webView.getSettings();
        // The chat page is a script app that keeps its conversation in DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoader();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoader();
            }
        });
        webView.loadUrl(getChatUrl());
    }

    /** The chat page with the user's language: RASHID_URL already carries a query. */
    static String getChatUrl() {
        return MDubaiUrls.RASHID_URL + "&lang=" + LocalizationUtility.getLocale();
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        setupAppBar();
    }

    private void setupAppBar() {
        Service service = new ServicesAccessLayer().getServiceWithID(SERVICE_TYPE.SERVICE_ID_AI.getValue());
        setTitle(service != null ? service.getName() : getString(R.string.title_chat));
        hideButtonBack();
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }
}
