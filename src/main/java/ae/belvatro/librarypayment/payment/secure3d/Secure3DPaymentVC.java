/*
 * Runs a card payment or a card registration inside a WebView and turns the redirects it sees into
 * results. With AddCard set, it first fetches a card register token from PaymentWalletRepository
 * and then posts a body with session tokens to the secure sign-on page. Otherwise Secure3DBusiness
 * registers the 3-D Secure payment from the fragment arguments and loads the returned page. The
 * WebViewClient from loadWebView reads each URL's responseCode and then finishes the activity,
 * pushes the success screen, or reports to a target fragment and pops itself. Progress goes to the
 * static PaymentState listener, which endPayment and cancelPayment clear after use.
 */
package ae.belvatro.librarypayment.payment.secure3d;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.network.exception.custom_exceptions.PaymentException;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.Utils;
import ae.belvatro.librarypayment.R;
import ae.belvatro.librarypayment.handlers.PaymentState;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.belvatro.librarypayment.payment.noqodi.PaymentWalletRepository;
import ae.belvatro.librarypayment.payment.secure3d.business.Secure3DBusiness;
import ae.belvatro.librarypayment.payment.secure3d.model.CardRegisterTokenResponce;
import ae.belvatro.librarypayment.payment.secure3d.model.Register3DResponse;
import ae.belvatro.librarypayment.payment.ui.fragments.PaymentSuccessVC;
import ae.belvatro.librarypayment.utils.WebViewUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class Secure3DPaymentVC extends UIBaseFragment {
    private WebView webView;

    /**
     * Filled from the registerMPay response and sent in the add-card body; it stays empty on the
     * payment path.
     */
    String cardRegisterToken = "";
    /**
     * Read from the AddCard argument; it selects the registration path and makes onPageFinished
     * hide the loader on every page.
     */
    private boolean isCardAdd = false;

    /**
     * Builds the payment variant. Only the model (under mPayModel) and url (under creditCardId) go
     * into the arguments, and AddCard is left unset, so it reads as false.
     */
    public static ae.belvatro.librarypayment.payment.secure3d.Secure3DPaymentVC newInstance(String url, String selectedCreditCard, ServiceBills mpayModel, TransactionInputModel alipayModel) {
        Secure3DPaymentVC secure3DPaymentVC = new Secure3DPaymentVC();
        Bundle args = new Bundle();
        args.putParcelable("mPayModel", mpayModel);
        args.putString("creditCardId", url);
        secure3DPaymentVC.setArguments(args);
        return secure3DPaymentVC;
    }

    /**
     * Builds the card-registration variant, whose only argument is AddCard set to true.
     */
    public static ae.belvatro.librarypayment.payment.secure3d.Secure3DPaymentVC newInstance() {
        Secure3DPaymentVC secure3DPaymentVC = new Secure3DPaymentVC();
        Bundle args = new Bundle();
        args.putBoolean("AddCard", true);
        secure3DPaymentVC.setArguments(args);
        return secure3DPaymentVC;
    }

    /**
     * Created with the fragment and used only for the token request on the add-card path.
     */
    private PaymentWalletRepository repository = new PaymentWalletRepository();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only when the target request code is 0 does the fragment hide the profile picture and
        // the app bar. The same Message object is reused, with a new what, for the second send.
        if (getTargetRequestCode() == 0) {
            if (getContext() instanceof FragmentCommunicator) {
                Message message = new Message();
                message.what = FragmentMessages.HIDE_PROFILE_PIC.getValue();
                FragmentCommunicator communicator = (FragmentCommunicator) getContext();
                communicator.sendMessageToActivity(message);

                message.what = FragmentMessages.HIDE_APP_BAR.getValue();
                communicator.sendMessageToActivity(message);
            }
        }
        // getArguments() must be non-null here; both factories set it.
        isCardAdd = getArguments().getBoolean("AddCard");
        initUI(view);
        if (isCardAdd) {
            // The loader shown in initUI stays up until the token call returns. On success the
            // client is installed before the body is posted, so the sign-on redirects are caught.
            repository.registerMPay(new SDGResponseCallback<CardRegisterTokenResponce>() {

                @Override
                public void onResponse(SDGResponse<CardRegisterTokenResponce> response) {
                    hideLoader();
                    cardRegisterToken = response.body().getCardRegisterToken();
                    if (isCardAdd) {
                        loadWebView();
                        prepareAddCardParamsAndLoadWebView();
                    }
                }

                @Override
                public void onFailure(SDGResponseError errorResponse) {
                    hideLoader();
                    if (getActivity() != null) {
                        UIUtils.showAlertDialog(getActivity(), R.string.lbl_alert, getString(R.string.err_service_down), R.string.lbl_ok, null);
                        // On failure an alert is shown and this screen is popped; if no activity
                        // is attached, nothing is done.
                        getNavigationFragment().popFragment();
                    }
                }
            });
        } else {
            // Payment path: the client is installed first, then the registration request that
            // leads to the page load is started.
            loadWebView();
            register3DSecure();
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.secure_3d_payment_vc;
    }

    @Override
    public boolean onBackPressed() {
        // Always lets the activity handle back, which pops this screen or, if it is the root,
        // finishes the flow as cancelled.
        return true;
    }

    private void initUI(View view) {
        showLoader();
        this.webView = (WebView) view.findViewById(R.id.webview);
        // Clear cache
        webView.clearCache(true);
        webView.clearHistory();
        WebViewUtils.clearCookies(getActivity());

        // JavaScript and script-opened windows are enabled, and caching is off for every load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A missing connection only shows an alert and the flow continues; any exception from the
        // check is swallowed.
        try {
            if (!Utils.isInternetConnected(getActivity())) {
                MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_no_internet_connection));

            }
        } catch (Exception ex) {

        }

    }

    private void loadWebView() {
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tel: link is dialled instead of loaded: tel:12345 splits into {tel, 12345},
                // and 12345 goes to Common.makeCall.
                if (url.contains("tel:")) {
                    String data[] = url.split(":");
                    Common.makeCall(getActivity(), data[1]);
                    return true;
                }
                Uri uri = Uri.parse(url);
                // Every branch below keys off this query parameter, matched by substring.
                String responseCode = uri.getQueryParameter("responseCode");
                // On payment result pages, a responseCode containing 200 means success: the
                // listener is notified before endPayment clears it, then PaymentSuccessVC is
                // pushed. Anything else, including a missing code, reports failure and finishes
                // the activity with PAYMENT_FAILED and an error under PAYMENT_RESPONSE.
                if (url.contains("OnlinePaymentController/result.xhtml") || url.contains("OnlinePaymentController/OnlineResponseController")) {
                    hideLoader();
                    if (responseCode != null && responseCode.contains("200")) {
                        onSuccess();
                        endPayment();
                        getNavigationFragment().pushFragment(PaymentSuccessVC.newInstance(new Bundle()));
                        return true;
                    } else {
                        onFailed();
                        endPayment();
                        getActivity().setResult(PaymentControllerActivity.PAYMENT_FAILED, getActivity().getIntent().putExtra(PaymentControllerActivity.PAYMENT_RESPONSE,
                                new SDGResponseError(new PaymentException(new Throwable("Payment Failed"), "Payment Failed"))));
                        getActivity().finish();
                        return true;
                    }
                } else if (responseCode != null) {
                    if (responseCode.contains("201")) {
                        hideLoader();
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_FIRST_USER, null);
                        }
                        getNavigationFragment().popFragment();
                        return true;
                    } else if (responseCode.contains("400")) {
                        hideLoader();
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                        }
                        getNavigationFragment().popFragment();
                        return true;

                    } else if (url.contains("OnlinePaymentController/cardResult") || responseCode.contains("200")) {
                        hideLoader();
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                        }
                        getNavigationFragment().popFragment();
                        return true;

                    } else {
                        // Returning false lets the WebView load the URL itself.
                        return false;
                    }

                } else {

                    return false;
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Forwards the page-finished event to the instrumentation library before the
                // fragment's own handling.
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                if (url.contains("OnlinePaymentController/result.xhtml") || url.contains("OnlinePaymentController/OnlineResponseController")) {
                    hideLoader();
                }
                // In add-card mode every finished page hides the loader; in payment mode only the
                // result pages do.
                if (isCardAdd) {
                    hideLoader();
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error counts as a failed payment and ends the listener session before
                // the default handling runs.
                hideLoader();
                onFailed();
                endPayment();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                // Enter keys that the page does not handle close the keyboard.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Utils.hideKeyboard(view.getContext());
                }
            }

        });
    }

    private void prepareAddCardParamsAndLoadWebView() {
        // Joins the bearer network token, the JWT, fixed channel, platform and method values, the
        // register token and a state value with ampersands. postUrl sends this body as a POST to
        // the sign-on URL, whose lang is ar when the app is in Arabic and en otherwise.
        StringBuilder params =
                new StringBuilder("authorization=").append("Bearer " + MpaySessionManager.Companion.getInstance().getNetworkToken())
                        .append("&brinorioIdToken=").append(MpaySessionManager.Companion.getInstance().getJwtToken())
                        .append("&channel=mobile").append("&platform=Android").append("&methodCode=MPAY101").append("&cardRegisterToken=").append(cardRegisterToken)
                        .append("&state=").append("state123");
        String langParam = ApplicationScope.isLangArabic() ? "ar" : "en";
        String URL_SECURE_PAYMENT = EnvironmentMapper.BASE_URL_SECURE_PAYMENT + "OnlinePaymentController/secureSignOn?lang=" + langParam + "&channel=mobile&methodCode=MPAY101";
        webView.postUrl(URL_SECURE_PAYMENT, params.toString().getBytes());
    }

    private void register3DSecure() {
        // Without arguments no payment is started, and the loader shown in initUI stays visible.
        if (getArguments() == null)
            return;

        // Notifies the listener before the request, so the start always comes before any success
        // or failure.
        beginPayment();
        final Secure3DBusiness secure3DBusiness = new Secure3DBusiness();
        secure3DBusiness.register3DSecure(new SDGResponseCallback<Register3DResponse>() {
            @Override
            public void onResponse(SDGResponse<Register3DResponse> response) {
                hideLoader();
                Register3DResponse register3DResponse = response.body();
                // Only a response carrying a token loads a page; otherwise the loader is hidden
                // and nothing is loaded.
                if (register3DResponse.getResponseToken() != null) {
                    secure3DBusiness.loadWebView(register3DResponse, webView);
                }
            }

            @Override
            public void onFailure(SDGResponseError errorResponse) {
                hideLoader();
                // A failed registration reports failure and ends the session, then pops the screen
                // after an alert.
                onFailed();
                endPayment();
                if (getActivity() != null) {
                    UIUtils.showAlertDialog(getActivity(), R.string.lbl_alert, getString(R.string.err_service_down), R.string.lbl_ok, null);
                    getNavigationFragment().popFragment();
                }
            }
        }, getArguments());

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops the WebView cache, including disk files, when memory is low.
        webView.clearCache(true);
    }

    /**
     * Each of these helpers calls the shared listener only if one is set. endPayment and
     * cancelPayment then clear it, so any later notification in this flow does nothing until a new
     * listener is registered.
     */
    private void beginPayment() {
        if (PaymentState.getOnPaymentStateListener() != null)
            PaymentState.getOnPaymentStateListener().onPaymentStart(null);
    }

    private void onSuccess() {
        if (PaymentState.getOnPaymentStateListener() != null)
            PaymentState.getOnPaymentStateListener().onPaymentSuccess(null);
    }

    private void onFailed() {
        if (PaymentState.getOnPaymentStateListener() != null)
            PaymentState.getOnPaymentStateListener().onPaymentFailed(null);
    }

    private void endPayment() {
        if (PaymentState.getOnPaymentStateListener() != null) {
            PaymentState.getOnPaymentStateListener().onPaymentStop(null);
            PaymentState.setOnPaymentStateListener(null);
        }
    }

    private void cancelPayment() {
        if (PaymentState.getOnPaymentStateListener() != null) {
            PaymentState.getOnPaymentStateListener().onPaymentCancel(null);
            PaymentState.setOnPaymentStateListener(null);
        }
    }
}
