package ae.gov.telvetro.mdubai.microapps.watson;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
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
 * The smart assistants' chat (Rashid and Ask Dubai), opened by ServicesManager with the service
 * and the assistant's chat page in the "url" argument (MDubaiUrls.RASHID_URL or WATSON_URL): the
 * page in a web view, in the app's language, titled with the service's name. Back goes back
 * through the chat's own pages first.
 */
public class WatsonChatVC extends MDubaiBaseFragment {

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.chat_web_vc;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        Service service = args == null ? null : (Service) args.getSerializable("service");
        if (service != null) {
            setTitle(service.getName());
        }
        webView = view.findViewById(R.id.webViewChat);
        WebSettings settings = webView.getSettings();
        // The chat pages are script apps that keep the conversation in DOM storage.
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
        String url = args == null ? null : args.getString("url");
        if (url != null) {
            webView.loadUrl(url + (url.contains("?") ? "&" : "?") + "lang=" + LocalizationUtility.getLocale());
        }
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
