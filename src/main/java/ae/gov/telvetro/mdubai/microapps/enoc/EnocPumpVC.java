/*
 * Runs one fuel-pump purchase screen: on resume it loads the ENOC config, starts a sale with a
 * fresh session and transaction ID, polls until the pump reports an amount, shows that amount
 * under a timeout, and hands payment to the wallet flow. enocConfig, sessionID, transactionID and
 * sale are filled in that order and are shared by the retry button, the timeout runnable and
 * cancelRequest, which read them to decide what to redo or undo. isPaymentStarted marks the
 * hand-off to the wallet so that onResume and onStop do not restart or cancel the sale while the
 * payment screen is in front, and the wallet result comes back through onActivityResult.
 */
package ae.gov.telvetro.mdubai.microapps.enoc;

import ae.gov.telvetro.loader.DSGProgressDialog;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.business.ConfigLookupBusiness;
import ae.gov.telvetro.mdubai.appbase.config.ConfigLookup;
import ae.gov.telvetro.mdubai.appbase.config.ConfigModel;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.payment.wallets.EnocPaymentMWallet;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.enoc.business.EnocBusiness;
import ae.gov.telvetro.mdubai.microapps.enoc.request.SaleCompletionRequest;
import ae.gov.telvetro.mdubai.microapps.enoc.request.SaleQueryRequest;
import ae.gov.telvetro.mdubai.microapps.enoc.request.SaleRequest;
import ae.gov.telvetro.mdubai.microapps.enoc.response.EnocConfig;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SaleCompletionResponse;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SaleQueryResponse;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SaleResponse;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SiteResponse;
import ae.gov.telvetro.mdubai.microapps.enoc.utils.EnocUIUtil;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.Utils;
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.Locale;
import java.util.UUID;

/**
 * Must be built through newInstance, because onViewCreated throws when the site and pump arguments
 * are absent.
 */
public class EnocPumpVC extends MDubaiBaseFragment {
    private static final String TAG = EnocPumpVC.class.getName();
    private static final String SITE_DATA = "SITE_DATA";
    private static final String PUMP_NUMBER = "PUMP_NUMBER";
    private DSGProgressDialog progressDialog;
    private View paymentView;
    private AlertDialog paymentDialog;
    /**
     * Set by showSale only when the pump reported a successful amount; while it is non-null and
     * successful, cancelRequest sends a REJECTED completion for it.
     */
    private SaleResponse sale = null;
    private SiteResponse siteInfo = null;
    private int pumpNo;
    private Button buttonRetry;
    /**
     * Null until the config call answers, and the retry button reads that null as "reload config";
     * the timeout, the retry delay and the decimal index all come from here, so the methods using
     * them need it loaded first.
     */
    EnocConfig enocConfig = null;
    EnocBusiness business = new EnocBusiness(SERVICE_TYPE.SERVICE_ID_ENOC.getId());
    ConfigLookupBusiness configBusiness = new ConfigLookupBusiness(SERVICE_TYPE.SERVICE_ID_ENOC.getId());
    /**
     * Both IDs are replaced on every initiateSale call, so a re-init never reuses an old session.
     */
    private String sessionID = null;
    private String transactionID = null;
    private int currentRetriesCount = 0;
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;
    /**
     * Set in doPayment just before the wallet screen opens.
     */
    private boolean isPaymentStarted = false;

    public static EnocPumpVC newInstance(SiteResponse siteInfo, int pumpNo) {
        Bundle args = new Bundle();

        EnocPumpVC fragment = new EnocPumpVC();
        args.putParcelable(SITE_DATA, siteInfo);
        args.putInt(PUMP_NUMBER, pumpNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_enoc_pump_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.enoc_filling_up));

        // Both values are read once per view creation; siteInfo is dereferenced later without a
        // null check.
        if (this.getArguments() != null) {
            siteInfo = this.getArguments().getParcelable(SITE_DATA);
            pumpNo = this.getArguments().getInt(PUMP_NUMBER);
        } else {
            throw new NullPointerException("Site information can not be empty");
        }

        // Not cancelable by the user; onStop hides it when the screen goes away.
        progressDialog = DSGProgressDialog.create(getActivity(), TAG);
        progressDialog.setCancelable(false);
        // Created here on the thread running onViewCreated, so the timeout runnable later runs on
        // that same thread and may touch views.
        timeoutHandler = new Handler();
        initUI(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the flow from the config call unless the wallet payment has begun,
        // so coming back from the wallet does not start a second sale.
        if (!isPaymentStarted) {
            startFuelling();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment releases the pump the same way as leaving it: pending calls stop and
        // any held sale is rejected.
        if (hidden) {
            // gonna close the view
            cancelTransaction();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null) {
            progressDialog.hide();
        }
        // Leaving the screen, unless a payment is under way, rejects any fetched sale and stops
        // pending requests, then pops back.
        if (!isPaymentStarted) {
            cancelTransaction();
            if (isAdded()) {
                gotoPreviousFragmentWithOutDelay();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending timeout so it cannot fire and navigate after the fragment is gone.
        if (timeoutRunnable != null) {
            cancelTimer();
        }
    }

    private void initUI(View view) {
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        buttonRetry = view.findViewById(R.id.buttonRetry);
        buttonRetry.setVisibility(View.INVISIBLE);
        buttonRetry.setOnClickListener(view1 -> {
            // The retry button picks the stage that failed: with both IDs set the amount poll is
            // repeated; with no config the config call is redone; otherwise a new sale is started.
            // Example: the config call fails, enocConfig stays null and the IDs are still null, so
            // startFuelling runs again.
            if (!Utils.isEmpty(sessionID) && !Utils.isEmpty(transactionID)) {
                fetchAmount();
            } else if (enocConfig == null) {
                startFuelling();
            } else {
                initiateSale();
            }
        });


        ((TextView) view.findViewById(R.id.textViewPumpNo)).setText(String.valueOf(pumpNo));
        paymentView = view.findViewById(R.id.layout_pay_ref);
    }

    /**
     * Order matters: cancelRequest rejects the held sale before both business objects cancel their
     * outstanding calls.
     */
    private void cancelTransaction() {
        cancelRequest();
        business.cancelAllRequest();
        configBusiness.cancelAllRequest();
    }

    private void startFuelling() {
        paymentView.setVisibility(View.GONE);
        configBusiness.getConfig(ConfigLookup.CONFIG.ENOC, null, new SDGResponseCallback<ConfigModel>() {
            @Override
            public void onResponse(SDGResponse<ConfigModel> configModelSDGResponse) {
                // The config payload is parsed into EnocConfig, and the sale starts immediately,
                // because initiateSale and everything after it need the config values.
                enocConfig = configModelSDGResponse.body().getParamValue(EnocConfig.class);
                initiateSale();
            }

            @Override
            public void onFailure(SDGResponseError failure) {
                failure.handleError(getActivity());
                buttonRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Any earlier timer is removed first, so only one timeout is ever pending; when it fires it
     * rejects the sale and pops the screen.
     */
    private void startTimeoutTimer() {
        if (timeoutRunnable != null) {
            cancelTimer();
        }
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                cancelRequest();
                MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.enoc_mess_timeout));
                gotoPreviousFragmentWithOutDelay();
            }
        };
        // The configured timeout is in seconds and postDelayed takes milliseconds; for example a
        // value of 120 waits 120000 ms.
        timeoutHandler.postDelayed(timeoutRunnable, enocConfig.getDefaultTimeout() * 1000);
    }

    private void cancelTimer() {
        timeoutHandler.removeCallbacks(this.timeoutRunnable);
    }

    // generates a random 11 digit number
    long generateRandomNumber() {
        // mask is 10^10, and Math.random() is in [0,1), so the result falls in [10^10, 10^11 - 1];
        // for example 0.5 gives 4.5*10^10 + 10^10 = 55000000000.
        long mask = 1000_000_0000L; // 11 digit long
        return (long) Math.floor(Math.random() * 9 * mask) + mask;
    }

    private void initiateSale() {
        buttonRetry.setVisibility(View.INVISIBLE);
        // Fresh IDs are generated before the request, so after an "already authorized" or
        // "expired" answer the retry goes out under a new session.
        sessionID = UUID.randomUUID().toString();
        transactionID = String.valueOf(generateRandomNumber());

        SaleQueryRequest request = new SaleQueryRequest();
        request.setTansactionID(transactionID);
        request.setSiteNumber(String.valueOf(siteInfo.getSiteNo()));
        // Pump numbers are zero-padded to two digits, e.g. 7 becomes "07"; Locale.ENGLISH keeps
        // ASCII digits whatever the device locale.
        request.setMachineNo(String.format(Locale.ENGLISH, "%02d", pumpNo));
        request.setSessionID(sessionID);

        // Logged-in users send only their mobile number; name, email and address are sent as blank
        // strings.
        if (CacheManager.INSTANCE.isLoggedIn()) {
            request.setName("");
            request.setEmail("");
            request.setAddress("");
            request.setContactNumber(CacheManager.INSTANCE.getCustomer().getMobileNumber());
        }

        KeyValueParams params = new KeyValueParams();
        params.addParam("transactionID", transactionID);
        params.addParam("sessionID", sessionID);
        params.addParam("pumpNumber", pumpNo);
        ApplicationLogs.logEvent("enoc_initSale_request", "ENOC", params);
        business.initiateSale(request, new SDGResponseCallback<SaleQueryResponse>() {
            @Override
            public void onResponse(SDGResponse<SaleQueryResponse> responseSDGResponse) {
                SaleQueryResponse saleQueryResponse = responseSDGResponse.body();
                KeyValueParams returnedParams = new KeyValueParams();
                if (saleQueryResponse.getTransactionID() != null) {
                    returnedParams.addParam("transactionID", saleQueryResponse.getTransactionID().toString());
                }
                returnedParams.addParam("sessionID", saleQueryResponse.getSessionID());
                returnedParams.addParam("responseCode", saleQueryResponse.getResponseCode());
                ApplicationLogs.logEvent("enoc_initSale_Success_response", "ENOC", returnedParams);

                // Checked before isSuccess, so these two answers always lead to a delayed restart
                // with new IDs rather than to the error branch.
                if (saleQueryResponse.isPumpAlreadyAuthorized() || saleQueryResponse.isSessionExpired()) {
                    // Pump is already authorized
                    // Init Sale is already requested with this, or previous session.
                    // in this case we need to create a new sessionID and re-init the sale again.
                    reInitSale(true);

                } else if (!saleQueryResponse.isSuccess()) {
                    // A null activity means the fragment is detached, so no alert or navigation is
                    // attempted.
                    if (getActivity() != null) {
                        EnocUIUtil.handleServiceError(getActivity(), responseSDGResponse.body().getFormattedResponseCode());
                        gotoPreviousFragmentWithOutDelay();
                    }
                } else if (saleQueryResponse.isInternalServiceError()) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), responseSDGResponse.body().getErrorResponse().getDescription());
                    gotoPreviousFragmentWithOutDelay();
                } else {
                    // Only this branch moves on to polling the amount for the session just
                    // created.
                    fetchAmount();
                }
            }

            @Override
            public void onFailure(SDGResponseError failure) {
                // Cancelled calls, e.g. from cancelTransaction when leaving, are ignored so
                // leaving does not raise an error alert or navigate a second time.
                if (!failure.isCancelled()) {
                    ApplicationLogs.logEvent("enoc_initSale_failed_error", "ENOC", failure.getErrorMessage());
                    failure.handleError(getActivity());
                    gotoPreviousFragmentWithOutDelay();
                }
            }
        });
    }

    /**
     * With delay, waits the configured seconds before starting a new sale, e.g. 3 gives 3000 ms;
     * without delay it restarts at once.
     */
    private void reInitSale(boolean withDelay) {
        if (withDelay) {
            // generate a new transaction ID
            // reset the session ID

            new Handler().postDelayed(() -> {
                ApplicationLogs.logEvent("enoc_re_initSale_Success_response", "ENOC");
                initiateSale();
            }, enocConfig.getDelayBtwRetries() * 1000);
        } else {
            initiateSale();
        }
    }

    private void fetchAmount() {
        // Delayed polls can fire after the user has left, so a detached fragment stops the loop
        // here.
        if (getActivity() == null || isDetached()) {
            return;
        }
        buttonRetry.setVisibility(View.INVISIBLE);
        SaleRequest request = new SaleRequest();
        request.setSessionID(sessionID);
        KeyValueParams params = new KeyValueParams();
        params.addParam("transactionID", transactionID);
        params.addParam("sessionID", sessionID);
        ApplicationLogs.logEvent("enoc_fetch_sale_request", "ENOC", params);

        business.getSale(request, new SDGResponseCallback<SaleResponse>() {
            @Override
            public void onResponse(SDGResponse<SaleResponse> responseSDGResponse) {
                SaleResponse saleResponse = responseSDGResponse.body();
                KeyValueParams succParams = new KeyValueParams();
                succParams.addParam("enocTransactionID", saleResponse.getTransactionID());
                succParams.addParam("transactionID", transactionID);
                succParams.addParam("sessionID", saleResponse.getSessionID());
                succParams.addParam("dateTime", saleResponse.getSaleDateTime());
                succParams.addParam("amount", saleResponse.getAmount());
                succParams.addParam("responseCode", saleResponse.getResponseCode());
                ApplicationLogs.logEvent("enoc_fetch_amount_success_response", "ENOC", succParams);

                // Order of checks: service error alert, then expired or already-authorized
                // restarts at once, then in-progress polls again, then any other failure shows an
                // error and goes back, and only a plain success shows the amount.
                if (saleResponse.isInternalServiceError()) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), responseSDGResponse.body().getErrorResponse().getDescription());
                } else if (saleResponse.isSessionExpired() || saleResponse.isPumpAlreadyAuthorized()) {
                    // Pump is already authorized:There is another session was created with previous calls
                    // handle alert and re-run the init sale
                    reInitSale(false);
                } else if (saleResponse.isTransactionInProgress()) {
                    // Keeps polling with the same session until the pump finishes, e.g. every 3000
                    // ms for a delay of 3.
                    new Handler().postDelayed(() -> fetchAmount(), enocConfig.getDelayBtwRetries() * 1000);
                } else if (!saleResponse.isSuccess()) {
                    if (getActivity() != null) {
                        EnocUIUtil.handleServiceError(getActivity(), saleResponse.getResponseCode());
                        gotoPreviousFragment();
                    }
                } else {
                    showSale(saleResponse);
                }
            }

            @Override
            public void onFailure(SDGResponseError failure) {
                // On a network failure the IDs stay set, so pressing retry calls fetchAmount again
                // for the same session.
                failure.handleError(getActivity());
                buttonRetry.setVisibility(View.VISIBLE);
                params.addParam("error", failure.getErrorMessage());
                ApplicationLogs.logEvent("enoc_fetch_amount_success_response", "ENOC", params);
            }
        });
    }

    private void showSale(SaleResponse sale) {
        // The timer starts when the amount appears, so an amount left unpaid is rejected after the
        // configured timeout.
        startTimeoutTimer();
        paymentView.setVisibility(View.VISIBLE);
        buttonRetry.setVisibility(View.INVISIBLE);
        // Stored before the pay button is wired, because doPayment and cancelRequest both read
        // this field.
        this.sale = sale;
        ((Button) paymentView.findViewById(R.id.btn_pay)).setOnClickListener(view -> doPayment());
        ((TextView) paymentView.findViewById(R.id.lbl_total_amount)).setText(String.valueOf(getFormattedAmount(sale)));

    }

    /**
     * Inserts a decimal point at the configured index counted from the left; e.g. "12550" with
     * index 3 becomes "125.50", giving 125.5. When the index is at or past the length no point is
     * added, so "12550" with index 5 stays 12550.0.
     */
    private double getFormattedAmount(SaleResponse sale) {
        String amountStr = sale.getAmount();
        int point = enocConfig.getAmountDecimalPointIndex();
        StringBuilder stringBuilder = new StringBuilder(amountStr);
        if (point < amountStr.length()) {
            stringBuilder.insert(point, ".");
        }
        return Double.valueOf(stringBuilder.toString());
    }

    /**
     * Same rule for a raw amount string, used for the VAT amount so it is scaled like the total.
     */
    private double getFormattedAmount(String amountStr) {
        int point = enocConfig.getAmountDecimalPointIndex();
        StringBuilder stringBuilder = new StringBuilder(amountStr);
        if (point < amountStr.length()) {
            stringBuilder.insert(point, ".");
        }
        return Double.valueOf(stringBuilder.toString());
    }

    /**
     * Stops the timer, closes an open payment dialog, and rejects the sale only when a successful
     * one is held; the rejection result is only logged.
     */
    private void cancelRequest() {
        cancelTimer();
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }

        if (sale != null && sale.isSuccess()) {
            SaleCompletionRequest request = new SaleCompletionRequest();
            request.setSessionID(sessionID);
            request.setAuthCode(SaleCompletionRequest.AuthCode.REJECTED);
            request.setPaymentDeviceID(CacheManager.INSTANCE.getCustomer().getMobileNumber());
            // Sent on its own EnocBusiness instance, so the business.cancelAllRequest call that
            // follows in cancelTransaction is not applied to this rejection.
            EnocBusiness enocBusiness = new EnocBusiness(SERVICE_TYPE.SERVICE_ID_ENOC.getId());
            enocBusiness.saleCompletion(request, new SDGResponseCallback<SaleCompletionResponse>() {
                @Override
                public void onResponse(SDGResponse<SaleCompletionResponse> responseSDGResponse) {
                    ApplicationLogs.logEvent("enoc_cancel_enoc_sale_transaction_request_success_response", "ENOC");
                }

                @Override
                public void onFailure(SDGResponseError failure) {
                    ApplicationLogs.logEvent("enoc_cancel_enoc_sale_transaction_request_failed_error", "ENOC");
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        KeyValueParams params = new KeyValueParams();
        // The amount is computed from sale before the result branches, so sale must still be set
        // when this runs.
        params.addParam("amount", getFormattedAmount(sale));
        params.addParam("transactionID", transactionID);
        params.addParam("sessionID", sessionID);
        params.addParam("pumpNumber", pumpNo);
        params.addParam("resultCode", resultCode);
        params.addParam("requestCode", requestCode);

        // Only request code 1000 is handled; 200 is a completed payment, 0 a user cancel and 400 a
        // failure.
        if (requestCode == 1000) {
            if (resultCode == 200) {
                TransactionResponse transactionResponse = data.getParcelableExtra("PAYMENT_RESPONSE_DATA");
                String amount = String.valueOf(getFormattedAmount(sale));
                // The amount is captured first, then sale is cleared so a later cancelRequest,
                // e.g. from onHiddenChanged, cannot reject a sale that was already paid.
                sale = null;

                gotoPreviousFragment();
                ApplicationLogs.logEvent("enoc_fuel_payment_success", "ENOC", params);
                PaymentsUtil.showTransactionHistory(EnocPumpVC.this, transactionResponse, "ENOCBILL", amount);

            } else if (resultCode == 0) {
                ApplicationLogs.logEvent("enoc_fuel_car_payment_cancelled", "ENOC", params);
                gotoPreviousFragment();
            } else if (resultCode == 400) {
                PaymentsUtil.handlePaymentFailure(getActivity(), data);
                ApplicationLogs.logEvent("enoc_fuel_car_payment_failure", "ENOC", params);
                cancelRequest();
                gotoPreviousFragmentWithOutDelay();
            }
        }
    }

    /**
     * Builds the wallet input from the site, the pump and the held sale; the local transactionID
     * serves as both the provider reference and the inquiry ID.
     */
    private void doPayment() {

        EnocPaymentMWallet wallet = new EnocPaymentMWallet();
        MWalletPropertiesModelBuilder walletPropertiesModelBuilder = wallet.getTransactionDetailsBuilderInstance();
        walletPropertiesModelBuilder.putEntry("sessionId", sessionID);
        walletPropertiesModelBuilder.putEntry("mobileNo", CacheManager.INSTANCE.getCustomer().getMobileNumber());
        walletPropertiesModelBuilder.putEntry("siteNameAr", siteInfo.getSiteNameAr());
        walletPropertiesModelBuilder.putEntry("siteNameEn", siteInfo.getSiteNameEn());
        walletPropertiesModelBuilder.putEntry("siteNumber", String.valueOf(siteInfo.getSiteNo()));
        walletPropertiesModelBuilder.putEntry("pumpNumber", String.valueOf(pumpNo));
        walletPropertiesModelBuilder.putEntry("siteLocationEn", siteInfo.getSiteLocationEn());
        walletPropertiesModelBuilder.putEntry("siteLocationAr", siteInfo.getSiteLocationAr());
        // The VAT amount uses the same decimal index as the total, e.g. "0627" with index 2
        // becomes 6.27.
        walletPropertiesModelBuilder.putEntry("VATAmount", String.valueOf(getFormattedAmount(sale.getVatAmount())));
        walletPropertiesModelBuilder.putEntry("enocTransactionID", sale.getTransactionID());
        walletPropertiesModelBuilder.setEPayServiceProviderTransactionRefNo(transactionID);
        walletPropertiesModelBuilder.setInquiryId(transactionID);
        walletPropertiesModelBuilder.setAmount(getFormattedAmount(sale));
        TransactionInputModel transactionInputModel = walletPropertiesModelBuilder.build();
        // The timer is stopped before the wallet opens so the timeout cannot pop this screen
        // during payment.
        cancelTimer();

        KeyValueParams params = new KeyValueParams();
        params.addParam("amount", getFormattedAmount(sale));
        params.addParam("transactionID", transactionID);
        params.addParam("sessionID", sessionID);
        params.addParam("pumpNumber", pumpNo);
        ApplicationLogs.logEvent("enoc_wallet_payment_request", "ENOC", params);
        // Set before the wallet screen appears, so the onStop that follows neither cancels the
        // sale nor leaves the screen.
        isPaymentStarted = true;
        PaymentsUtil.showWalletPaymentController(getActivity(), SERVICE_TYPE.SERVICE_ID_ENOC.getValue(), transactionInputModel, false);
    }

}
