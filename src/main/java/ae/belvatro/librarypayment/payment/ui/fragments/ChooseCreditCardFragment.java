package ae.belvatro.librarypayment.payment.ui.fragments;

import ae.gov.telvetro.mpay.control.registration.creditcard.ChangePaymentViewModel;
import ae.gov.telvetro.mpay.model.paymentoptions.PaymentCode;
import ae.gov.telvetro.mpay.model.registration.CreditCard;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.belvatro.librarypayment.R;
import ae.belvatro.librarypayment.inputmodel.ShareViewModelProvider;
import ae.belvatro.librarypayment.inputmodel.SharedViewModel;
import ae.belvatro.librarypayment.payment.interfaces.IOTP;
import ae.belvatro.librarypayment.payment.interfaces.OnItemClickListener;
import ae.belvatro.librarypayment.payment.secure3d.Secure3DPaymentVC;
import ae.belvatro.librarypayment.payment.ui.adapters.CreditCardsAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's saved payment methods: cards and Noqodi wallets. With an amount to pay it is the
 * chooser of a payment: tapping a method selects it for the payment and goes back. Without one
 * (opened from the account) it manages them: each method's menu sets it as the default card or
 * removes it. In both forms a card can be added through the 3-D Secure add-card page.
 */
public class ChooseCreditCardFragment extends PaymentBaseFragment implements FragmentLoader, OnItemClickListener {

    private static final int REQUEST_ADD_CARD = 4101;

    private Double totalAmount;
    private String serviceCode = "";
    private String serviceId = "";
    private boolean isWallet;
    private IOTP iotp;
    private SharedViewModel sharedViewModel;
    private ChangePaymentViewModel changePaymentViewModel;
    private CreditCardsAdapter cardsAdapter;
    private CreditCardsAdapter walletsAdapter;
    private View walletsLayout;

    /**
     * totalAmount null opens the manager of the saved methods; otherwise the chooser for a payment
     * of that amount. iotp, when given, carries out the OTP of a wallet.
     */
    public static ChooseCreditCardFragment newInstance(Double totalAmount, String serviceCode, String serviceId, boolean isWallet, IOTP iotp) {
        ChooseCreditCardFragment fragment = new ChooseCreditCardFragment();
        Bundle args = new Bundle();
        if (totalAmount != null) {
            args.putDouble("TOTAL_AMOUNT", totalAmount);
        }
        args.putString("serviceCode", serviceCode);
        args.putString("serviceId", serviceId);
        args.putBoolean("isWallet", isWallet);
        if (iotp != null) {
            args.putSerializable("OTP", iotp);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_credit_card_frag;
    }

    private boolean isManagePayment() {
        return totalAmount == null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opened by class (from the service map) it has no arguments: it then manages the methods.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        totalAmount = args.containsKey("TOTAL_AMOUNT") ? args.getDouble("TOTAL_AMOUNT") : null;
        serviceCode = args.getString("serviceCode", "");
        serviceId = args.getString("serviceId", "");
        isWallet = args.getBoolean("isWallet");
        iotp = (IOTP) args.getSerializable("OTP");

        setTitle(getString(isManagePayment() ? R.string.lbl_payment_details : R.string.lbl_choose_payment_method));

        // The same instance as the payment screen below, when there is one: the selection made
        // here is the one it pays with.
        sharedViewModel = new ViewModelProvider(requireActivity(),
                new ShareViewModelProvider(requireActivity().getApplication(), serviceCode, serviceId, isWallet))
                .get(SharedViewModel.class);
        changePaymentViewModel = new ViewModelProvider(requireActivity()).get(ChangePaymentViewModel.class);

        TextView amountView = view.findViewById(R.id.textViewAmount);
        if (isManagePayment()) {
            amountView.setVisibility(View.GONE);
        } else {
            amountView.setText(getString(R.string.txt_pay_amount, getString(R.string.lbl_aed),
                    DecimalFormatFactory.getPriceDecimalFormat().format(totalAmount)));
        }

        double billToPay = isManagePayment() ? 0 : totalAmount;
        cardsAdapter = new CreditCardsAdapter(sharedViewModel, this, isManagePayment(), PaymentCode.CREDIT_CARD, billToPay);
        walletsAdapter = new CreditCardsAdapter(sharedViewModel, this, isManagePayment(), PaymentCode.NOQODI, billToPay);
        cardsAdapter.setOnAddCardListener(this);
        walletsAdapter.setOnAddCardListener(this);
        setUpList(view.findViewById(R.id.recyclerViewCards), cardsAdapter);
        setUpList(view.findViewById(R.id.recyclerViewWallets), walletsAdapter);
        walletsLayout = view.findViewById(R.id.layoutWallets);

        view.findViewById(R.id.buttonAddCard).setOnClickListener(v -> addCard());

        sharedViewModel.getAllCards().observe(getViewLifecycleOwner(), cards -> reload());
        sharedViewModel.getAllNoqodiCards().observe(getViewLifecycleOwner(), cards -> reload());
        sharedViewModel.isLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading != null && loading) {
                showLoader();
            } else {
                hideLoader();
            }
        });
        reload();
    }

    private void setUpList(RecyclerView list, CreditCardsAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    /**
     * Shows the view model's methods again. While choosing, the mark is on the method selected for
     * the payment rather than on the default card. The wallets appear only when the customer has
     * one.
     */
    private void reload() {
        cardsAdapter.reload();
        walletsAdapter.reload();
        CreditCard selected = sharedViewModel.getSelectedCard().getValue();
        if (!isManagePayment() && selected != null) {
            cardsAdapter.setDefault(selected);
            walletsAdapter.setDefault(selected);
        }
        List<CreditCard> wallets = sharedViewModel.getAllNoqodiCards().getValue();
        walletsLayout.setVisibility(wallets != null && !wallets.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addCard() {
        Secure3DPaymentVC fragment = Secure3DPaymentVC.newInstance();
        fragment.setTargetFragment(this, REQUEST_ADD_CARD);
        getNavigationFragment().pushFragment(fragment, true);
    }

    /**
     * The add-card page answers RESULT_OK once the card is saved: the methods are loaded again
     * (through the payment screen below, or here when managing).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_CARD && resultCode == Activity.RESULT_OK) {
            changePaymentViewModel.setCardUpdated(true);
            if (isManagePayment()) {
                sharedViewModel.reloadCards();
            }
        }
    }

    /**
     * A method was tapped while choosing: the adapter has already selected it for the payment.
     */
    @Override
    public void onDefaultChange(CreditCard card) {
        if (!isManagePayment()) {
            getNavigationFragment().popFragment();
        }
    }

    /**
     * The menu of a method, while managing: set as default (cards only) and delete.
     */
    @Override
    public void onItemClick(PaymentCode paymentCode, CreditCard card, int position) {
        final List<String> labels = new ArrayList<>();
        final boolean canSetDefault = paymentCode == PaymentCode.CREDIT_CARD && !card.isDefault();
        if (canSetDefault) {
            labels.add(getString(R.string.lbl_set_default));
        }
        labels.add(getString(R.string.lbl_delete));
        new AlertDialog.Builder(requireContext())
                .setTitle(card.getNickname())
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    if (canSetDefault && which == 0) {
                        setDefault(card);
                    } else {
                        delete(card);
                    }
                })
                .show();
    }

    private void setDefault(CreditCard card) {
        sharedViewModel.setDefaultCard(card, new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                List<CreditCard> cards = sharedViewModel.getAllCards().getValue();
                if (cards != null) {
                    for (CreditCard each : cards) {
                        each.setIsDefault(each.getCreditCardId().equals(card.getCreditCardId()));
                    }
                }
                reload();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                error.handleError(getActivity());
            }
        });
    }

    private void delete(CreditCard card) {
        sharedViewModel.deletedCard(card, new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                showToast(getString(R.string.txt_card_deleted));
                changePaymentViewModel.setCardUpdated(false);
                reload();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                error.handleError(getActivity());
            }
        });
    }
}
