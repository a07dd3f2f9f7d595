/*
 * Base fragment for bill-payment screens: a subclass supplies the bills grouped in a SparseArray
 * through getAllBills, and this class derives the running total, shows or hides the pay section,
 * and runs the pay flow. Tapping pay fetches the user's saved cards. With none it opens the card
 * list screen carrying a PaymentModel; otherwise it asks the user to confirm with the default
 * card, can offer a donation dialog, and then calls executePayment. executePayment turns the
 * selected bills into one ServiceBills per group, keeps them in paymentBills and the reply in
 * mPaymentResponse, and the two log helpers read these fields back. createBills and
 * handleValidation build Bill rows from service accounts and keep their amounts within the service
 * limits.
 */
package ae.gov.telvetro.mpay.control.payment;

import ae.gov.telvetro.business.IService;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.control.FragmentBase;
import ae.gov.telvetro.mpay.control.ServiceMapper;
import ae.gov.telvetro.mpay.control.registration.AllCreditCardsFragment;
import ae.gov.telvetro.mpay.control.registration.ChangePaymentFragment;
import ae.gov.telvetro.mpay.control.registration.VerifyCreditCardFragment;
import ae.gov.telvetro.mpay.control.registration.creditcard.PaymentModel;
import ae.gov.telvetro.mpay.control.yearofgiving.YearOfGivingDialog;
import ae.gov.telvetro.mpay.control.yearofgiving.YearOfGivingDialogClickListener;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.AccountPayment;
import ae.gov.telvetro.mpay.model.payment.PaymentResponse;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.registration.CreditCard;
import ae.gov.telvetro.mpay.model.registration.CreditCardStatus;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.mpay.utils.ProgressDialogManager;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.KeyValueParams;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.duleaf.mpay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AbstractBillsFragment extends FragmentBase implements IService {
    private static final String TYPE_ACCOUNT_PREPAID_NUMBER = "P";
    public static final int SUCCESS_CARD_LIST = 100;
    /**
     * Message codes that executePayment passes to processCallBackMessage once the pay request
     * succeeds or fails.
     */
    public static final int SUCCESS_PAYMENT = 2;
    public static final int FAILED_PAYMENT = 3;


    protected ExpandableListView billsListView;
    private View paymentSection;
    private TextView totalAmountView;
    Button payButton;
    /**
     * True while the pay section is slid in, so the slide animation runs once per show and once
     * per hide instead of on every total update.
     */
    private boolean animated;
    /**
     * Lower bound for the total in handlePaymentSection; at the default 0, any positive total
     * shows the pay section.
     */
    protected double userEnterAmount = 0;
    /**
     * Set by the donation dialog just before executePayment runs, which reads it to decide whether
     * to append a donation bill.
     */
    protected boolean shouldDonateYearOfGiving;
    protected float amountToDonateYearOfGiving;

    /**
     * Saved cards from the latest getAllCreditCards reply.
     */
    private List<CreditCard> cardList;

    /**
     * When non-null, checkCreditCard uses it to choose between card verification and changing the
     * payment method.
     */
    private CreditCardStatus creditCardStatus;
    /**
     * Result of the latest getPaymentBills call in the pay flow; getBillsResponseToLog iterates
     * it, so a pay attempt must have set it first.
     */
    protected ArrayList<ServiceBills> paymentBills;
    /**
     * Reply body of the last successful pay request, read by getPaymentResponseToLog.
     */
    protected List<PaymentResponse> mPaymentResponse;
    /**
     * Optional "NOTIFICATION" bundle from the fragment arguments; createBills preselects the
     * account whose nickname matches its "nickName" entry.
     */
    private Bundle notificationBundle;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        billsListView = (ExpandableListView) view
                .findViewById(R.id.listView_main_bill);
        paymentSection = (View) view.findViewById(R.id.layout_pay_ref);
        totalAmountView = (TextView) view.findViewById(R.id.lbl_total_amount);
        // payButton is assigned here, and updateTotalAmount writes its label, so totals can only
        // be computed after the view is created.
        initPayButton(view);
        // Without arguments, notificationBundle stays null and createBills preselects no bill.
        if (getArguments() != null) {
            notificationBundle = getArguments().getBundle("NOTIFICATION");
        }

    }

    /**
     * The callers read groups with get(i) for i from 0 to size() minus 1, so keys must run 0, 1, 2
     * without gaps; getPaymentBills iterates each list directly, so a missing key there would give
     * a null list.
     */
    protected abstract SparseArray<List<Bill>> getAllBills();

    /**
     * Routes the user after a payment error. A known card status goes to verification when it
     * needs it, otherwise to the change-payment screen; with no status, backend code "1014" also
     * opens change-payment; anything else shows the error dialog. The bundle carries a
     * PaymentModel built from the current paymentBills.
     */
    protected void checkCreditCard(SDGResponseError responseError) {

        Bundle bundle = new Bundle();
        PaymentModel paymentModel = new PaymentModel();
        paymentModel.setPayment(true);
        paymentModel.setPaymentBills(paymentBills);

        bundle.putParcelable("PAYMENT_MODEL", paymentModel);

        if (creditCardStatus != null) {
            if (creditCardStatus.needsVerification()) {
                bundle.putString("creditCardId", creditCardStatus.getCreditCardId());
                gotoFragment(VerifyCreditCardFragment.class, bundle);
            } else
                gotoFragment(ChangePaymentFragment.class, bundle);
        } else if ("1014".equals(getBackendErrorCode())) {
            gotoFragment(ChangePaymentFragment.class, bundle);
        } else {

            showDialogError(responseError);
        }
    }

    private CreditCard getCreditCard() {
        return null;
    }

    protected CallbackHandler getPaidBillsCallBack() {
        return null;
    }

    /**
     * Returns the first card flagged default, or null when the list is empty or no card has the
     * flag.
     */
    private CreditCard getDefaultCard(List<CreditCard> cardList) {
        for (CreditCard creditCard : cardList)
            if (creditCard.isDefault())
                return creditCard;

        return null;
    }

    /**
     * Always returns true, both for guests (who stop at checkGuestUser) and after the card request
     * is sent, so the click listener logs every tap.
     */
    protected boolean payButtonClicked(View view) {

        if (checkGuestUser()) {
            return true;
        }

        // The loader is hidden in both onResponse and onFailure, so it never outlives the card
        // request.
        showLoader();

        ServiceClientFactory.getInstance().getSubscriptionServiceClient(getServiceId()).getAllCreditCards(new SDGResponseCallback<List<CreditCard>>() {
            @Override
            public void onResponse(SDGResponse<List<CreditCard>> response) {
                cardList = response.body();
                hideLoader();

                // No saved card: the payment model takes its amount from the displayed total,
                // which is the two-decimal text written by updateTotalAmount, and the user is sent
                // to add or pick a card.
                if (cardList.size() == 0) {
                    ApplicationLogs.logEvent("select_all_button_clicked", "payment", "No Credit Card, Show credit card screen");
                    SparseArray<List<Bill>> billsList = getAllBills();
                    paymentBills = getPaymentBills(billsList);
                    Bundle bundle = new Bundle();
                    PaymentModel paymentModel = new PaymentModel();
                    paymentModel.setPayment(true);
                    paymentModel.setAmount(totalAmountView.getText().toString());
                    paymentModel.setPaymentBills(paymentBills);
                    paymentModel.setCallBack(getPaidBillsCallBack());

                    bundle.putParcelable("PAYMENT_MODEL", paymentModel);
                    gotoFragment(AllCreditCardsFragment.class, bundle);
                } else {
                    // With cards but none flagged default, no dialog is shown and the tap ends
                    // with the loader already hidden.
                    CreditCard card = getDefaultCard(cardList);
                    if (card != null) {
                        String confirmMessage = getString(R.string.txt_confirm_payment, totalAmountView.getText(), card.getCardNumber());
                        // The confirm message is logged only when the default card has a non-empty
                        // number.
                        if (!card.getCardNumber().isEmpty()) {
                            ApplicationLogs.logEvent("select_all_button_clicked", "payment", confirmMessage);
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.txt_confirm_payment_header));
                        builder.setMessage(getString(R.string.txt_confirm_payment, totalAmountView.getText(), card.getCardNumber()));
                        // The positive button is labelled as changing payment; it reopens the card
                        // list with both the grouped paymentBills and the raw bills of the first
                        // group (keyAt(0)); the cast requires that group's list to be an
                        // ArrayList.
                        builder.setPositiveButton(getString(R.string.txt_change_payment), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                SparseArray<List<Bill>> billsList = getAllBills();
                                List<Bill> bills = billsList.get(billsList.keyAt(0));
                                ArrayList<Bill> paidbills = (ArrayList<Bill>) bills;
                                paymentBills = getPaymentBills(billsList);
                                Bundle bundle = new Bundle();
                                PaymentModel paymentModel = new PaymentModel();
                                paymentModel.setPayment(true);
                                paymentModel.setAmount(totalAmountView.getText().toString());
                                paymentModel.setPaymentBills(paymentBills);
                                paymentModel.setBills(paidbills);
                                paymentModel.setCallBack(getPaidBillsCallBack());
                                bundle.putParcelable("PAYMENT_MODEL", paymentModel);
                                gotoFragment(AllCreditCardsFragment.class, bundle);
                            }
                        });

                        builder.setNeutralButton(getString(R.string.lbl_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        // The negative button is labelled proceed: it pays at once, or first shows
                        // the donation dialog, whose choice sets the donation fields before
                        // executePayment reads them.
                        builder.setNegativeButton(getString(R.string.lbl_proceed), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (YearOfGivingDialog.isEnabled(getActivity())) {
                                    new YearOfGivingDialog(getActivity(), new YearOfGivingDialogClickListener() {
                                        @Override
                                        public void onDonation(long amount) {
                                            shouldDonateYearOfGiving = true;
                                            amountToDonateYearOfGiving = amount;
                                            executePayment();
                                        }

                                        @Override
                                        public void onSkip() {
                                            shouldDonateYearOfGiving = false;
                                            executePayment();
                                        }
                                    }).show();

                                } else {
                                    // The flag is cleared so that a donation chosen in an earlier
                                    // attempt is not appended again.
                                    shouldDonateYearOfGiving = false;
                                    executePayment();
                                }
                            }
                        });

                        final AlertDialog dialog = builder.create();
                        // AlertDialog buttons only exist once the dialog is shown, so their text
                        // size is set in the show listener rather than after create().
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                b.setTextSize(14);
                                Button c = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                c.setTextSize(14);
                                Button n = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                n.setTextSize(14);
                            }
                        });
                        dialog.show();
                    }

                }

            }

            // On a failed card lookup the loader is hidden and nothing else happens.
            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
            }
        });

        return true;

    }

    private void initPayButton(View view) {
        payButton = (Button) view.findViewById(R.id.btn_pay);
        // The click listener is registered through the InstrumentationCallbacks wrapper, and
        // "pay_button_clicked" is logged whenever payButtonClicked returns true.
        InstrumentationCallbacks.setOnClickListenerCalled(payButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    if (payButtonClicked(view)) {
                        ApplicationLogs.logEvent("pay_button_clicked",
                                "payment", "None");
                    }

            }
        });
    }


    /**
     * Runs after both SUCCESS_PAYMENT and FAILED_PAYMENT, so the shared progress dialog is hidden
     * whatever the pay outcome.
     */
    @Override
    protected void processCallBackMessage(int msg) {
        super.processCallBackMessage(msg);
        ProgressDialogManager.getInstance().hideProgress();

    }

    /**
     * Builds a one-item list holding a selected top-up bill for a donation, with limits 0 to
     * 999999999. Because it is marked top-up, updateTotalAmount counts it even above its maximum,
     * and executePayment appends it as a group of its own.
     */
    public static ArrayList<Bill> createYearOfGivingBill(float amount, String accountNickName, String donatedTo) {

        Bill bill = new Bill();
        bill.setNickName("YearOfZayedDonation");
        bill.setSelected(true);
        bill.setServiceId(EnvironmentMapper.YEAR_OF_ZYED_SERVICE_ID);
        bill.setMaxPayableAmount(999999999);
        bill.setMinPayableAmount(0);
        bill.setAmount(amount);
        bill.setBalance(amount);
        bill.setServiceName(accountNickName);
        bill.setNote(donatedTo);
        bill.setAmount(amount);
        bill.setTopup(true);

        ArrayList<Bill> bills = new ArrayList<>(1);
        bills.add(0,bill);

        return bills;
    }

    /**
     * Rebuilds the request from fresh bills on every call. With groups under keys 0 and 1, the
     * donation list goes under key 2 (size()), which keeps the keys contiguous so getPaymentBills
     * reaches it with get(2).
     */
    protected void executePayment() {
        SparseArray<List<Bill>> billsList = getAllBills();

        if (shouldDonateYearOfGiving) {

            ArrayList<Bill> yearOfZayedBill = AbstractBillsFragment.createYearOfGivingBill(
                    amountToDonateYearOfGiving, getString(R.string.lbl_yog),
                    getString(R.string.txt_donation_amount, String.valueOf(amountToDonateYearOfGiving)));
            billsList.put(billsList.size(), yearOfZayedBill);
        }

        paymentBills = getPaymentBills(billsList);

        // On success the reply is kept for logging and SUCCESS_PAYMENT is signalled; on failure
        // the error dialog appears before FAILED_PAYMENT is signalled.
        ServiceClientFactory.getInstance().getPaymentServiceClient(getServiceId()).pay(paymentBills,getCreditCard(),new SDGResponseCallback<List<PaymentResponse>>() {
            @Override
            public void onResponse(SDGResponse<List<PaymentResponse>> response) {
                mPaymentResponse = response.body();
                processCallBackMessage(SUCCESS_PAYMENT);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                showDialogError(error);
                processCallBackMessage(FAILED_PAYMENT);
            }
        });
    }



    /**
     * Produces one entry per ServiceBills in paymentBills, holding id, both names, status and
     * service code.
     */
    protected ArrayList<KeyValueParams> getBillsResponseToLog() {

        ArrayList<KeyValueParams> logger = new ArrayList<>();

        for (ServiceBills bill : paymentBills) {

            KeyValueParams params = new KeyValueParams();
            params.addParam("id", bill.getId());
            params.addParam("name_en", bill.getEnName());
            params.addParam("name_ar", bill.getArName());
            params.addParam("status", bill.getStatus());
            params.addParam("service_code", bill.getServiceCode());
            logger.add(params);
        }
        return logger;
    }


    /**
     * Produces one entry per payment reply. The amount, nick_name and status keys are added once
     * per account payment, so a reply with two accounts adds each key twice, and how the repeats
     * are kept depends on KeyValueParams.
     */
    ArrayList<KeyValueParams> getPaymentResponseToLog() {


        ArrayList<KeyValueParams> logger = new ArrayList<>();


        for (PaymentResponse paymentResponse : mPaymentResponse) {

            KeyValueParams params = new KeyValueParams();

            params.addParam("service_id", paymentResponse.getServiceId());
            params.addParam("service_name_en", paymentResponse.getServiceName());
            params.addParam("service_name_ar", paymentResponse.getServiceNameAr());

            for (AccountPayment accountPayment : paymentResponse.getAccountPayments()) {
                params.addParam("amount", accountPayment.getAmount());
                params.addParam("nick_name", accountPayment.getNickname());
                params.addParam("status", accountPayment.getStatus());
            }
            logger.add(params);
        }

        return logger;
    }


    /**
     * Produces one ServiceBills per group, even when that group has no selected bill, in which
     * case it holds no id and no accounts. Only selected bills with an amount above 0 add an
     * Account, and each such bill overwrites the service fields, so the last one wins. Example: a
     * group with bill A selected at 50 and bill B unselected gives one ServiceBills with one
     * account whose balance is "50.0".
     */
    protected ArrayList<ServiceBills> getPaymentBills(SparseArray<List<Bill>> billsList) {

        ArrayList<ServiceBills> paymentBills = new ArrayList<>();

        for (int i = 0; i < billsList.size(); i++) {
            ServiceBills serviceBills = new ServiceBills();
            paymentBills.add(serviceBills);
            // The index is used as the SparseArray key, which relies on keys 0 to size() minus 1.
            List<Bill> bills = billsList.get(i);

            for (Bill bill : bills) {
                if (bill.isSelected() && bill.getAmount() > 0) {
                    serviceBills.setId(bill.getServiceId());
                    serviceBills.setServiceCode(bill.getServiceCode());
                    serviceBills.setSecurePayment(bill.isSecurePaymentNew());
                    serviceBills.setIs3DSEnabled(bill.isIs3DSEnabled());
                    serviceBills.setMOTOEnabled(bill.isMOTOEnabled());
                    bill.setIsMultiAccount3DEnabled(bill.isMultiAccount3DEnabled());
                    Account account = new Account();
                    account.setBalance(String.valueOf(bill.getAmount()));
                    account.setNickname(bill.getNickName());

                    serviceBills.addAccount(account);
                }
            }
        }

        return paymentBills;
    }


    /**
     * Creates one Bill per account and appends it before its amount is adjusted. Top-up and
     * donation services pay the account's top-up amount instead of its balance and are marked
     * top-up, so the maximum limit does not exclude them from the total; any other service is
     * clamped by handleValidation.
     */
    protected void createBills(ServiceBills nGPServiceBills, List<Bill> bills, List<Account> accounts) {
        for (Account account : accounts) {
            Bill bill = new Bill();
            bill.setNickName(account.getNickname());

            // Preselects the account named in the notification bundle, so the total includes it on
            // first display.
            if (notificationBundle != null && account.getNickname().equals(notificationBundle.getString("nickName"))) {
                bill.setSelected(true);
            }

            bill.setServiceId(nGPServiceBills.getId());
            bill.setServiceCode(nGPServiceBills.getServiceCode());
            bill.setMaxPayableAmount(nGPServiceBills.getMaximumAmount().longValue());
            bill.setMinPayableAmount(nGPServiceBills.getMinimumAmount().longValue());
            bill.setSecurePayment(nGPServiceBills.isSecurePayment());
            bill.setIs3DSEnabled(nGPServiceBills.is3DSEnabled());
            bill.setMOTOEnabled(nGPServiceBills.isMOTOEnabled());
            bill.setIsMultiAccount3DEnabled(nGPServiceBills.isMultiAccount3DEnabled());
            // The balance string is parsed with Float.parseFloat, which throws for a null or
            // non-numeric value.
            float accountBalance = Float.parseFloat(account.getBalance());
            bill.setAmount(accountBalance);
            bill.setBalance(accountBalance);
            // The service name follows the app language, Arabic or English.
            String serviceName = ApplicationScope.isLangArabic() ? nGPServiceBills.getArName() : nGPServiceBills.getEnName();

            bill.setServiceName(serviceName);
            bill.setIdentifier(ServiceMapper.getIdentifier(nGPServiceBills.getServiceCode(), account.getIdentifiers().toHashMap()));
            bills.add(bill);


            if (nGPServiceBills.isTopupService()) {
                bill.setNote(getString(R.string.txt_topup_amount, String.valueOf(account.getTopupAmount())));
                bill.setAmount(account.getTopupAmount());
                bill.setTopup(true);
            } else if (nGPServiceBills.isDonationService()) {
                bill.setNote(getString(R.string.txt_donation_amount, String.valueOf(account.getTopupAmount())));
                bill.setAmount(account.getTopupAmount());
                bill.setTopup(true);
            } else {
                // Entity Validation on payment
                handleValidation(nGPServiceBills, bill, accountBalance);
            }
        }
    }


    /**
     * Shows the pay section only when the total is above 0 and not below userEnterAmount. Example
     * with userEnterAmount 50: a total of 0 or 30 hides it, and 60 shows it.
     */
    protected void handlePaymentSection() {
        float totalAmount = updateTotalAmount();
        boolean validAmount = totalAmount > 0;
        boolean belowUserEnteredAmount = totalAmount < userEnterAmount;
        validAmount = (!(belowUserEnteredAmount) && validAmount);
        if (validAmount) {
            // Slides in only on the first show; later total changes just keep it visible.
            if (!animated) {
                UIUtils.slide(paymentSection, true);
            }
            paymentSection.setVisibility(View.VISIBLE);
            animated = true;
        } else {
            hidePayment();
        }

    }

    /**
     * Slides out only if it had slid in, then resets the flag so the next valid total animates
     * again.
     */
    void hidePayment() {
        if (animated) {
            UIUtils.slide(paymentSection, false);
        }
        animated = false;
        paymentSection.setVisibility(View.GONE);
    }

    /**
     * Asks the host activity to push the transaction history fragment on the third tab.
     */
    protected void gotoTransactionsTab() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment_tag", "TransactionHistory");
        bundle.putString("tab", "Tab3");
        sendMessageToActivity(FragmentMessages.PUSH_FRAGMENT, bundle);
    }

    /**
     * Sums the selected bills with a positive amount. A non-top-up bill is skipped when its amount
     * is above the maximum; a top-up bill is skipped only when both its amount and its balance are
     * above it. Example with a maximum of 100: selected bills of 40 and 150 (not top-up) give 40.
     * A top-up bill of 150 counts when its balance is 80 but is skipped when its balance is 120.
     */
    public float updateTotalAmount() {

        float amount = 0;
        double singleAmount = 0.0;
        SparseArray<List<Bill>> billsList = getAllBills();

        for (int i = 0; i < billsList.size(); i++) {

            List<Bill> bills = billsList.get(i);
            if (bills != null) {
                for (int j = 0; j < bills.size(); j++) {
                    Bill bll = bills.get(j);
                    if (bll.isSelected() && bll.getAmount() > 0 &&
                            //only top-up bills may pay an amount bigger than the amount limit
                            (bll.isTopup() || !(bll.getAmount() > bll.getMaxPayableAmount())) &&
                            (!(bll.getBalance() > bll.getMaxPayableAmount()) || !(bll.getAmount() > bll.getMaxPayableAmount()))) {

                        amount += bll.getAmount();
                    } else if (bll.isSelected()) {
                        // Every skipped selected bill overwrites this, so the
                        // fallback below takes whichever skipped bill came last in iteration
                        // order.
                        singleAmount = bll.getAmount();
                    }
                }
            }
        }
        // if nothing valid was summed, fall back to the last non-counted bill amount
        if (amount == 0 && singleAmount > 0) {
            amount = (float) singleAmount;
        }
        // The English locale fixes the dot as decimal separator, which Double.parseDouble in
        // getTotalAmount and the PaymentModel amount rely on.
        totalAmountView.setText(String.format(Locale.ENGLISH, "%.2f", amount));
        payButton.setText(getString(R.string.pay_aed, totalAmountView.getText()));
        return amount;
    }

    /**
     * Does nothing without a service or when the fragment has no activity, since getString needs
     * one. Checks run in order: bill service with zero balance, below minimum, above maximum,
     * within range. Example with limits 10 to 500: a balance of 5 gives amount 0 (left out of the
     * sum), 700 is capped to 500, and 120 stays 120. Limits are compared by longValue, so a
     * minimum of 10.5 acts as 10.
     */
    public void handleValidation(ServiceBills serviceBills, Bill bill, float accountBalance) {

        if (serviceBills == null || getActivity() == null) {
            return;
        }

        // Reads the balance field that createBills set from the same account balance just before
        // this call.
        if (serviceBills.isBillService() && bill.balance <= 0) {
            if (serviceBills.getServiceCode().equals("DPFINE")) {
                bill.setNote(getString(R.string.txt_zero_fine));
            } else {
                bill.setNote(getString(R.string.txt_zero_bill));
            }
            bill.setAmount(accountBalance);

        } else if (accountBalance < serviceBills.getMinimumAmount().longValue()) {
            bill.setNote(getString(R.string.txt_minimum_amount, String.valueOf(serviceBills.getMinimumAmount())));
            bill.setAmount(0);

        } else if (accountBalance > serviceBills.getMaximumAmount().longValue()) {
            bill.setNote(getString(R.string.txt_maximum_amount, String.valueOf(serviceBills.getMaximumAmount())));
            bill.setAmount(serviceBills.getMaximumAmount().longValue());

        } else if (accountBalance >= serviceBills.getMinimumAmount().longValue() && accountBalance <= serviceBills.getMaximumAmount().longValue()) {

            bill.setAmount(accountBalance);
        }
    }

    /**
     * Parses the text written by updateTotalAmount, so it reflects the last computed total.
     */
    protected Double getTotalAmount() {
        return Double.parseDouble((totalAmountView.getText().toString()));
    }

    /**
     * Subclasses override this to give the id passed to ServiceClientFactory for card and payment
     * clients.
     */
    @Override
    public String getServiceId() {
        return "";
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
    }
}
