/*
 * Shows a payment confirmation sheet with the amount and the selected card, then pays either a
 * bill request (EPayPaymentRequest) or a wallet transaction (WalletPaymentRequest), depending on
 * which request arrived in the arguments. onViewCreated reads the arguments, derives the service
 * code and gets two activity-scoped view models, so card choice and card updates are shared with
 * ChooseCreditCardFragment. The confirm listener dispatches on the request type. A payment ends
 * either by pushing PaymentSuccessVC or by finishing the activity through sendFailure. Along the
 * way the static PaymentState listener is told of start, success or failure, and stop. The static
 * iotp field carries the OTP handler between instances and is cleared in onDestroyView.
 */
package ae.belvatro.librarypayment.payment.ui.fragments;

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mpay.control.registration.creditcard.ChangePaymentViewModel;
import ae.gov.telvetro.mpay.control.validation.UIValidator;
import ae.gov.telvetro.mpay.control.validation.ValidationEntry;
import ae.gov.telvetro.mpay.model.payment.AccountPayment;
import ae.gov.telvetro.mpay.model.payment.AccountPaymentStatus;
import ae.gov.telvetro.mpay.model.payment.PaymentResponse;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.paymentoptions.PaymentCode;
import ae.gov.telvetro.mpay.model.paymentoptions.WalletStatus;
import ae.gov.telvetro.mpay.model.registration.CreditCard;
import ae.gov.telvetro.mpay.utils.CreditCardUtils;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.exception.custom_exceptions.PaymentException;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.belvatro.librarypayment.R;
import ae.belvatro.librarypayment.databinding.ConfirmPaymentVcBinding;
import ae.belvatro.librarypayment.handlers.PaymentState;
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.inputmodel.PaymentRequest;
import ae.belvatro.librarypayment.inputmodel.ShareViewModelProvider;
import ae.belvatro.librarypayment.inputmodel.SharedViewModel;
import ae.belvatro.librarypayment.inputmodel.WalletPaymentRequest;
import ae.belvatro.librarypayment.mpay.business.PaymentsBusiness;
import ae.belvatro.librarypayment.mwallet.business.MWalletLogicLayer;
import ae.belvatro.librarypayment.mwallet.model.PropertyMapEntry;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;
import ae.belvatro.librarypayment.payment.interfaces.IOTP;
import ae.belvatro.librarypayment.payment.interfaces.IOTPActions;
import ae.belvatro.librarypayment.payment.secure3d.Secure3DPaymentVC;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs as a sheet over the navigation fragment; its content stays hidden until the selected-card
 * observer supplies a card.
 */
public class ConfirmPaymentVC extends PaymentBaseFragment {

    /**
     * Read from the "TOTAL_AMOUNT" argument; getDouble yields 0.0 when the key is absent. The
     * value is shown on screen and passed on to the card chooser.
     */
    private double totalAmount;
    private ConfirmPaymentVcBinding binding;
    private PaymentRequest paymentRequest;
    private SharedViewModel sharedViewModel;
    /**
     * Static, so it outlives this instance; it is set only when the "OTP" argument exists and is
     * otherwise left as it was until onDestroyView nulls it.
     */
    public static IOTP iotp;
    /**
     * String form of the int "serviceId" argument, or "" when the key is missing; the value "0"
     * forces serviceCode to "PayAll".
     */
    private String serviceId;
    /**
     * Defaults to "" and stays so when neither request type supplies a code and serviceId is not
     * "0".
     */
    private String serviceCode = "";
    /**
     * Written only by initSecurePayment; when true, an EPay payment made with a credit card goes
     * through the 3-D secure screen instead of the direct call.
     */
    private boolean isSecurePayment;
    private ChangePaymentViewModel changePaymentViewModel;
    /**
     * Read from "TRANSACTION_STATUS_V2" (false when absent) and passed through to
     * performTransaction.
     */
    private boolean isTransactionStatusV2;


    /**
     * Starts with an empty Bundle, so getArguments is non-null; callers must add the keys that
     * onViewCreated reads.
     */
    public static ConfirmPaymentVC newInstance() {
        ConfirmPaymentVC fragment = new ConfirmPaymentVC();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.confirm_payment_vc;
    }

    @Override
    protected View onCreateView(View inflated, Bundle bundle) {
        // Transparent so the screen beneath shows through the sheet.
        View view = super.onCreateView(inflated, bundle);
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        totalAmount = getArguments().getDouble("TOTAL_AMOUNT");

        // Only overwrite the shared handler when one was supplied; a missing key keeps any earlier
        // value.
        if (getArguments().containsKey("OTP")) {
            iotp = (IOTP) getArguments().getSerializable("OTP");
        }

        setTitle(getString(R.string.lbl_pay));

        // Clears the host's background too, otherwise the sheet would sit on an opaque container.
        getNavigationFragment().getView().setBackgroundColor(Color.TRANSPARENT);
        binding = DataBindingUtil.bind(view.findViewById(R.id.rootContainer));
        // Hidden until creditCardObserver receives a non-null card.
        binding.rootContainer.setVisibility(View.GONE);

        // For example, an int argument of 0 becomes "0", which selects the "PayAll" code below.
        if (getArguments() != null && getArguments().containsKey("serviceId"))
            this.serviceId = String.valueOf(getArguments().getInt("serviceId"));
        else
            this.serviceId = "";

        this.paymentRequest = getArguments().getParcelable("PAYMENT_REQUEST");

        // Takes the code from the first bill only, which assumes at least one bill.
        if (paymentRequest instanceof EPayPaymentRequest) {
            serviceCode = ((EPayPaymentRequest) paymentRequest).getBills().get(0).getServiceCode();
        } else if (paymentRequest instanceof WalletPaymentRequest) {
            // Uses the first map entry named "serviceCode"; if there is none, serviceCode stays
            // "".
            for (PropertyMapEntry mapEntry : ((WalletPaymentRequest) paymentRequest).getInputModel().getTransactionDetails().getMapEntries()) {
                if (mapEntry.getName().equals("serviceCode")) {
                    serviceCode = mapEntry.getValue();
                    break;
                }
            }
        }


        // Example: serviceId "0" with any bill code gives "PayAll"; serviceId "" or "12" keeps the
        // code found above.
        serviceCode = serviceId.equals("0") ? "PayAll" : serviceCode;

        // Scoped to the activity so the card chooser sees the same instance. The factory values
        // apply only when the instance is first created, so the setters below push the current
        // code and wallet flag into an existing one.
        sharedViewModel = new ViewModelProvider(
                getActivity(),
                new ShareViewModelProvider(getActivity().getApplication(),
                        serviceCode,
                        String.valueOf(serviceId),
                        paymentRequest instanceof WalletPaymentRequest)).get(SharedViewModel.class);
        sharedViewModel.setServiceCode(serviceCode);
        sharedViewModel.setWallet(paymentRequest instanceof WalletPaymentRequest);

        // Also activity-scoped; the card-management screens signal changes through isCardUpdated.
        changePaymentViewModel = new ViewModelProvider(getActivity()).get(ChangePaymentViewModel.class);
        isTransactionStatusV2 = getArguments().getBoolean("TRANSACTION_STATUS_V2");

        view.setBackgroundColor(Color.TRANSPARENT);

        initUI();

        initSecurePayment();

        // The loader stays up until the first selected-card value arrives, at which point the
        // observer hides it.
        showLoader();

        // There are three outcomes. A card fills in the masked number and card-type icon and shows
        // the sheet. No card but a loaded card list pushes the chooser. No card and no list
        // finishes the activity as canceled.
        Observer<CreditCard> creditCardObserver = new Observer<CreditCard>() {
            @Override
            public void onChanged(CreditCard creditCard) {
                hideLoader();
                if (creditCard != null) {
                    binding.tvCardNumber.setText(creditCard.getMaskedCreditCardNumber());
                    int resourceId = CreditCardUtils.getCreditCardImage(creditCard.getCardType());
                    binding.tvCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(resourceId, 0, 0, 0);
                    binding.rootContainer.setVisibility(View.VISIBLE);
                } else if (sharedViewModel.getAllCards().getValue() != null) {
                    binding.rootContainer.setVisibility(View.GONE);
                    getNavigationFragment()
                            .pushFragment(ChooseCreditCardFragment.newInstance(totalAmount, serviceCode, serviceId, paymentRequest instanceof WalletPaymentRequest, iotp), true);
                } else {
                    binding.rootContainer.setVisibility(View.GONE);
                    dismiss();
                }
            }
        };

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        sharedViewModel.getSelectedCard().observe(getViewLifecycleOwner(), creditCardObserver);


        // A true flag reloads cards behind the loader, and the new selection then comes back
        // through creditCardObserver. A false or null flag with no cards, or an empty list, closes
        // the sheet after a short delay.
        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    showLoader();
                    sharedViewModel.reloadCards();
                } else if (sharedViewModel.getAllCards().getValue() == null ||
                        sharedViewModel.getAllCards().getValue().size() == 0) {
                    dismissLocal();
                }
            }
        };

        changePaymentViewModel.isCardUpdated().observe(getViewLifecycleOwner(), observer);
    }

    private void initUI() {

        final DecimalFormat df = DecimalFormatFactory.getPriceDecimalFormat();

        // Cancel notifies the state listener before finishing, because cancelPayment clears the
        // listener afterwards.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.buttonCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPayment();
                dismiss();
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(binding.llChangeCardLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePaymentMethod();
            }
        });

        // Fills the format string with the currency label and the amount formatted by the shared
        // price format.
        binding.textViewPayAmount.setText(getString(R.string.txt_pay_amount, getString(R.string.lbl_aed), df.format(totalAmount)));
        InstrumentationCallbacks.setOnClickListenerCalled(binding.buttonConfirm, doPayment);
    }

    /**
     * While a request is running, the loader is showing; back is refused with a toast instead of
     * leaving mid-payment.
     */
    @Override
    public boolean onBackPressed() {
        if (isShowingLoader()) {
            Toast.makeText(getActivity(), getString(R.string.payment_in_progress), Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.onBackPressed();
    }

    /**
     * Waits 200 ms on a main-thread Handler and then finishes only if the fragment is still
     * attached and visible, so nothing happens if the user has moved on by then.
     */
    private void dismissLocal() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDetached() && isVisible()) {
                    dismiss();
                }
            }
        }, 200);
    }

    /**
     * On returning to this screen without a selected card, for example after backing out of the
     * chooser, the sheet closes.
     */
    @Override
    public void onViewDidAppear() {
        if (sharedViewModel.getSelectedCard().getValue() == null) {
            dismissLocal();
        }
        super.onViewDidAppear();
    }

    /**
     * Sets isSecurePayment only when there is exactly one bill. With one bill marked secure-new or
     * multi-account 3-D, it is true. With one 3DS bill, it is true only if that bill has exactly
     * one account. Example: a single 3DS bill with two accounts leaves it false. With two bills,
     * neither branch can set it.
     */
    private void initSecurePayment() {
        if (paymentRequest == null) {
            return;
        }

        if (paymentRequest instanceof EPayPaymentRequest) {
            EPayPaymentRequest ePayPaymentRequest = (EPayPaymentRequest) paymentRequest;
            if (ePayPaymentRequest.getBills() != null) {
                for (ServiceBills bills : ePayPaymentRequest.getBills()) {
                    if (bills.isSecurePaymentNew() ||
                            bills.isMultiAccount3DEnabled()) {
                        if (ePayPaymentRequest.getBills().size() == 1) {
                            isSecurePayment = true;
                            break;
                        }
                    } else if (bills.is3DSEnabled() && ePayPaymentRequest.getBills().size() == 1) {
                        if (ePayPaymentRequest.getBills().get(0).getAccounts().size() == 1) {
                            isSecurePayment = true;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finishes with RESULT_CANCELED; the guard skips the work when the fragment has no activity or
     * the activity is already finishing.
     */
    private void dismiss() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    /**
     * Opens the chooser with the same amount, codes, wallet flag and OTP handler that the observer
     * path uses.
     */
    private void changePaymentMethod() {
        getNavigationFragment()
                .pushFragment(ChooseCreditCardFragment.newInstance(totalAmount, serviceCode, serviceId, paymentRequest instanceof WalletPaymentRequest, iotp), true);
    }

    /**
     * Request types other than the two shown are ignored, and the click does nothing.
     */
    View.OnClickListener doPayment = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (paymentRequest instanceof EPayPaymentRequest) {
                EPayPaymentRequest ePayPaymentRequest = (EPayPaymentRequest) paymentRequest;
                performEPayPayment(ePayPaymentRequest);
            } else if (paymentRequest instanceof WalletPaymentRequest) {
                WalletPaymentRequest walletPaymentRequest = (WalletPaymentRequest) paymentRequest;
                performWalletPayment(walletPaymentRequest);
            }
        }
    };

    /**
     * The secure route hands off to Secure3DPaymentVC without showing the loader or calling
     * beginPayment; the other route runs the payment call here.
     */
    private void performEPayPayment(EPayPaymentRequest ePayPaymentRequest) {
        if (isSecurePayment && sharedViewModel.getSelectedCard().getValue().isCreditCard()) {
            proceedToSecurePayment(ePayPaymentRequest, null);
        } else {
            showLoader();
            beginPayment();

            // Sends every bill together with the selected card; the outcome arrives in one of the
            // two callbacks below.
            new PaymentsBusiness(String.valueOf(serviceId)).doPayments(ePayPaymentRequest.getBills(), sharedViewModel.getSelectedCard().getValue(), new SDGResponseCallback<List<PaymentResponse>>() {
                @Override
                public void onResponse(SDGResponse<List<PaymentResponse>> response) {
                    // Only the first response and its first account payment decide the result; any
                    // further entries are ignored.
                    final AccountPayment paymentResponse = response.body().get(0).getAccountPayments().get(0);
                    final AccountPaymentStatus status = paymentResponse.getStatus();

                    // Order matters: onFailed must run before endPayment, which clears the state
                    // listener. sendFailure then finishes the activity.
                    if (status == AccountPaymentStatus.FAILED) {
                        hideLoader();
                        onFailed();
                        endPayment();
                        final PaymentException paymentException = new PaymentException(new Throwable("Payment Failed"), "Payment Failed");
                        final SDGResponseError error = new SDGResponseError(paymentException);
                        error.setBaseException(paymentException);
                        sendFailure(error);
                    } else {
                        // The OTP step applies only when a handler exists, the status is
                        // PENDING_OTP and the card is not a credit card. Every other non-FAILED
                        // status, including PENDING_OTP without a handler, counts as success.
                        if (iotp != null && status == AccountPaymentStatus.PENDING_OTP && !sharedViewModel.getSelectedCard().getValue().isCreditCard()) {
                            // The loader stays visible here; the OTP flow reports back through
                            // onOTPCompletion, which hides it.
                            iotp.initiateOTP(paymentResponse.getBatchId(), true, "", new IOTPActions() {
                                @Override
                                public void pushFragment(Fragment fragment) {
                                    getNavigationFragment().pushFragment((UIBaseFragment) fragment);
                                }

                                @Override
                                public Object getAccountId() {
                                    return paymentResponse.getTransactionId();
                                }

                                @Override
                                public String getBatchId() {
                                    return paymentResponse.getBatchId();
                                }

                                @Override
                                public void onOTPCompletion(TransactionResponse response, WalletStatus status) {
                                    // VERIFIED reports success and opens PaymentSuccessVC; any
                                    // other status goes down the same failure path as a failed
                                    // payment.
                                    if (status == WalletStatus.VERIFIED) {
                                        hideLoader();
                                        onSuccess();
                                        endPayment();
                                        getNavigationFragment().pushFragment(PaymentSuccessVC.newInstance(new Bundle()));
                                    } else {
                                        hideLoader();
                                        onFailed();
                                        endPayment();
                                        final PaymentException paymentException = new PaymentException(new Throwable("Something went wrong"), "Something went wrong");
                                        final SDGResponseError error = new SDGResponseError(paymentException);
                                        error.setBaseException(paymentException);
                                        sendFailure(error);
                                    }
                                }

                                @Override
                                public String getVerificationMode() {
                                    return "transaction";
                                }

                                @Override
                                public TransactionInputModel getWalletOTPRequest(boolean isOtpRequest, String otp) {
                                    // This flow builds no wallet request, so it returns null.
                                    return null;
                                }
                            });
                        } else {
                            // This success path passes an empty Bundle, so PaymentSuccessVC
                            // receives no response data, unlike onPaymentCompletion.
                            hideLoader();
                            onSuccess();
                            endPayment();
                            getNavigationFragment().pushFragment(PaymentSuccessVC.newInstance(new Bundle()));
                        }
                    }
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    hideLoader();
                    onFailed();
                    endPayment();
                    sendFailure(error);
                }
            });
        }

    }

    private void performWalletPayment(WalletPaymentRequest walletPaymentRequest) {
        // A NOQODI selection pays from the wallet account; any other code is treated as a card.
        final boolean isNoqodi = (sharedViewModel.getSelectedCard().getValue().getCode() == PaymentCode.NOQODI);

        // For cards, the card id goes into the request header; for NOQODI, it is added to the
        // detail entries below instead.
        if (!isNoqodi) {
            walletPaymentRequest.getInputModel().getHeader().setCreditCardId(sharedViewModel.getSelectedCard().getValue().getCreditCardId());
        }

        // The production flag is derived from the current environment; the anonymous subclass
        // supplies the service key from the request and this screen's serviceId.
        MWalletLogicLayer logicLayer = new MWalletLogicLayer(EnvironmentMapper.getEnvironment() == ENVIRONMENT.PROD) {
            @Override
            public String getServiceKey() {
                return walletPaymentRequest.getInputModel().getServiceKey();
            }

            @Override
            public String getServiceId() {
                return ConfirmPaymentVC.this.serviceId;
            }
        };

        showLoader();

        if (isNoqodi) {
            // Adds to the request's own entry list, which is the same list sent by
            // performTransaction below.
            ArrayList<PropertyMapEntry> mapEntries = walletPaymentRequest.getInputModel().getTransactionDetails().getMapEntries();

            mapEntries.add(new PropertyMapEntry("paymentAccountId", sharedViewModel.getSelectedCard().getValue().getCreditCardId()));
            mapEntries.add(new PropertyMapEntry("paymentType", "WALLET"));
        }

        beginPayment();

        // Falls back to "1.0" when there is no activity or the lookup returns "Not Available".
        String version = getActivity() != null ? Common.getAppVersion(getActivity()) : null;
        if (version == null || version.equalsIgnoreCase("Not Available")) {
            version = "1.0";
        }
        final String appVersion = version;
        logicLayer.performTransaction(walletPaymentRequest.getInputModel(), appVersion, isTransactionStatusV2, isNoqodi, new SDGResponseCallback<TransactionResponse>() {
            @Override
            public void onResponse(SDGResponse<TransactionResponse> response) {
                // The loader is hidden as soon as any response arrives, before the outcome is
                // decided.
                hideLoader();
                final TransactionResponse transactionResponse = response.body();
                final TransactionResponse.TransactionModel transactionDetails = transactionResponse.getTransactionDetails();

                // Only a NOQODI payment with status code 7000001 leads to the OTP step; every
                // other response is handed to onPaymentCompletion as a success.
                if (isNoqodi && transactionDetails.getStatusCode().equals("7000001")) {
                    if (iotp != null && !sharedViewModel.getSelectedCard().getValue().isCreditCard()) {
                        // Passes an empty batch id; in this flow, getWalletOTPRequest builds each
                        // OTP request instead.
                        iotp.initiateOTP("", true, "", new IOTPActions() {
                            @Override
                            public TransactionInputModel getWalletOTPRequest(boolean isOtpRequest, String otp) {
                                // Reuses the original input model: it is re-prepared with the app
                                // version, and its entries are replaced by the first
                                // mPayReferenceNumber taken from the first response.
                                // "transaction-otp" is added only when isOtpRequest is true.
                                TransactionInputModel inputModel = walletPaymentRequest.getInputModel();

                                logicLayer.prepareModelInput(inputModel, appVersion);
                                final ArrayList<PropertyMapEntry> mapEntries = inputModel.getTransactionDetails().getMapEntries();
                                mapEntries.clear();

                                for (PropertyMapEntry entry : transactionDetails.getMapEntries()) {
                                    if (entry.getName().equals("mPayReferenceNumber")) {
                                        mapEntries.add(new PropertyMapEntry("mPayReferenceNumber", entry.getValue()));
                                        break;
                                    }
                                }

                                if (isOtpRequest) {
                                    mapEntries.add(new PropertyMapEntry("transaction-otp", otp));
                                }

                                // Computed last, after the entry list has been rebuilt.
                                inputModel.computeHeaderChecksum();

                                return inputModel;
                            }

                            @Override
                            public void pushFragment(Fragment fragment) {
                                getNavigationFragment().pushFragment((UIBaseFragment) fragment);
                            }

                            @Override
                            public void onOTPCompletion(TransactionResponse response, WalletStatus status) {

                                // A verified OTP finishes through onPaymentCompletion with the
                                // response from the OTP flow, not the first response.
                                if (status == WalletStatus.VERIFIED) {
                                    onPaymentCompletion(response);
                                } else {
                                    hideLoader();
                                    onFailed();
                                    endPayment();
                                    final PaymentException paymentException = new PaymentException(new Throwable("Something went wrong"), "Something went wrong");
                                    final SDGResponseError error = new SDGResponseError(paymentException);
                                    error.setBaseException(paymentException);
                                    sendFailure(error);
                                }
                            }

                            @Override
                            public Object getAccountId() {
                                return "";
                            }

                            @Override
                            public String getBatchId() {
                                return "";
                            }

                            @Override
                            public String getVerificationMode() {
                                return "";
                            }

                        });
                    } else {
                        // Without a handler, or with a credit card, this status cannot be
                        // completed and is reported as failure; the loader was already hidden
                        // above.
                        onFailed();
                        endPayment();
                        final PaymentException paymentException = new PaymentException(new Throwable("Something went wrong"), "Something went wrong");
                        final SDGResponseError error = new SDGResponseError(paymentException);
                        error.setBaseException(paymentException);
                        sendFailure(error);
                    }
                } else {
                    onPaymentCompletion(transactionResponse);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                onFailed();
                endPayment();
                sendFailure(error);
            }
        });
    }

    /**
     * Reports success, then stops and clears the listener, then passes the transaction response to
     * PaymentSuccessVC under "PAYMENT_RESPONSE_DATA".
     */
    private void onPaymentCompletion(TransactionResponse response) {
        onSuccess();
        endPayment();
        Bundle args = new Bundle();
        args.putParcelable("PAYMENT_RESPONSE_DATA", response);
        getNavigationFragment().pushFragment(PaymentSuccessVC.newInstance(args));
    }

    /**
     * Clears the static handler so a later instance without an "OTP" argument does not reuse it.
     */
    @Override
    public void onDestroyView() {
        iotp = null;
        super.onDestroyView();
    }

    /**
     * Passes either a bill or a wallet model, depending on which request is non-null. In this
     * class it is called only with a bill request, so transactionInputModel stays null.
     */
    private void proceedToSecurePayment(EPayPaymentRequest ePayPaymentRequest, WalletPaymentRequest walletPaymentRequest) {
        ServiceBills bills = null;
        TransactionInputModel transactionInputModel = null;

        if (ePayPaymentRequest != null) {
            if (ePayPaymentRequest.getBills() != null) {

                // Picks the first bill that is secure-new or multi-account 3-D, or a lone 3DS
                // bill; if none match, bills stays null.
                for (ServiceBills b : ePayPaymentRequest.getBills()) {
                    if (b.isSecurePaymentNew() || b.isMultiAccount3DEnabled()) {
                        bills = b;
                        break;
                    } else if (b.is3DSEnabled() && ePayPaymentRequest.getBills().size() == 1) {
                        bills = b;
                        break;
                    }
                }
            }
        } else if (walletPaymentRequest != null) {
            transactionInputModel = walletPaymentRequest.getInputModel();
        }

        // The second argument is always an empty string here.
        getNavigationFragment().pushFragment(Secure3DPaymentVC.newInstance(sharedViewModel.getSelectedCard().getValue().getCreditCardId(), "", bills, transactionInputModel));

    }

    /**
     * Builds one view-to-rules map for the CVV field: it must be present and at least 3 characters
     * long.
     */
    private boolean areFieldsValid() {

        //list of fields to validate
        Map<View, List<ValidationEntry>> fields = new HashMap<>();

        List<ValidationEntry> validationEntries = new ArrayList<>();

        ValidationEntry requiredEntry = new ValidationEntry(binding.etCvv, R.string.err_cvv_required, "required");
        ValidationEntry minLengthEntry = new ValidationEntry(binding.etCvv, R.string.err_cvv_length, "minLength", "3");

        validationEntries.add(requiredEntry);
        validationEntries.add(minLengthEntry);
        fields.put(binding.etCvv, validationEntries);

        return new UIValidator(getActivity()).validateFields(fields);

    }


    /**
     * Writes the cause, the error and, for PaymentException, its status code into the activity's
     * own intent, then finishes with result code 400. With no activity, nothing is sent.
     */
    private void sendFailure(SDGResponseError error) {
        if (getActivity() != null) {
            final Intent data = getActivity().getIntent();

            data.putExtra("PAYMENT_RESPONSE_DATA", error.cause());
            data.putExtra("PAYMENT_RESPONSE", error);
            if (error.getBaseException() instanceof PaymentException) {
                data.putExtra("PAYMENT_STATUS_CODE", ((PaymentException) error.getBaseException()).getPaymentStatusCode());
            }

            getActivity().setResult(400, data);
            getActivity().finish();
        }
    }

    /**
     * PaymentState holds one static listener. Each of these hooks reports the selected card's
     * code, so a selected card must exist when they run.
     */
    private void beginPayment() {
        if (PaymentState.getOnPaymentStateListener() != null) {
            PaymentState.getOnPaymentStateListener().onPaymentStart(sharedViewModel.getSelectedCard().getValue().getCode());
        }
    }

    private void onSuccess() {
        if (PaymentState.getOnPaymentStateListener() != null) {
            PaymentState.getOnPaymentStateListener().onPaymentSuccess(sharedViewModel.getSelectedCard().getValue().getCode());
        }
    }

    private void onFailed() {
        if (PaymentState.getOnPaymentStateListener() != null) {
            PaymentState.getOnPaymentStateListener().onPaymentFailed(sharedViewModel.getSelectedCard().getValue().getCode());
        }
    }

    /**
     * Clears the listener after onPaymentStop, so any later hook call is a no-op; this is why the
     * failure paths call onFailed first.
     */
    private void endPayment() {
        if (PaymentState.getOnPaymentStateListener() != null) {
            PaymentState.getOnPaymentStateListener().onPaymentStop(sharedViewModel.getSelectedCard().getValue().getCode());
            PaymentState.setOnPaymentStateListener(null);
        }
    }

    /**
     * Like endPayment, it clears the listener after reporting, so a cancel is reported at most
     * once per listener.
     */
    private void cancelPayment() {
        if (PaymentState.getOnPaymentStateListener() != null) {
            PaymentState.getOnPaymentStateListener().onPaymentCancel(sharedViewModel.getSelectedCard().getValue().getCode());
            PaymentState.setOnPaymentStateListener(null);
        }
    }
}
