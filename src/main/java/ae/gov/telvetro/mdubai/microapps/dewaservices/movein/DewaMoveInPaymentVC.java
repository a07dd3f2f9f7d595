/*
 * Shows the payment confirmation step of the move-in flow and starts the wallet payment. The
 * DSMoveInData it reads arrives parceled in the arguments, so the fragment must be created through
 * newInstance, and onCreate reads that data before the view is built. The saved move-in response
 * supplies two sections: additional charges, and the security deposit with the total. The pay
 * button builds a wallet transaction from that same response and launches the wallet payment
 * controller. Results arriving in onActivityResult either show the transaction history or go to
 * the failure handler.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.movein;

import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.payment.wallets.DewaPaymentMWallet;
import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;
import ae.gov.telvetro.mdubai.microapps.dewaservices.StepsBaseFragment;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveinResponse;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.model.SectionHeader;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.gov.telvetro.utils.Utils;
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DewaMoveInPaymentVC extends StepsBaseFragment {

    private static final String DATA = "MOVE_IN_DATA";
    /**
     * One shared SecureRandom instance supplies every inquiry id.
     */
    private static final SecureRandom INQUIRY_RANDOM = new SecureRandom();
    private DSMoveInData moveInData;


    /**
     * Puts moveInData into the arguments under DATA; onCreate reads it back without a null check,
     * so this is the required way to build the fragment.
     */
    public static DewaMoveInPaymentVC newInstance(DSMoveInData moveInData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA, moveInData);

        DewaMoveInPaymentVC accountDetailsVC = new DewaMoveInPaymentVC();
        accountDetailsVC.setArguments(bundle);
        return accountDetailsVC;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so that moveInData is set before onViewCreated and the step methods use
        // it.
        moveInData = getArguments().getParcelable(DATA);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String pmtConf = getString(R.string.lbl_ds_payment_confirmation);
        setTitle(pmtConf);

        List<InfoCellBO> feeChilds = new ArrayList<>();
        DSMoveinResponse.ResponseBean.SetMoveInEjariRequestResponseBean.ReturnBean returnX = moveInData.getMoveinResponse().getResponse().getSetMoveInEjariRequestResponse().getReturnX();
        for (DSMoveinResponse.ResponseBean.SetMoveInEjariRequestResponseBean.ReturnBean.AdditionalChargesListBean charge : returnX.getAdditionalChargesList()) {
            // Each additional charge becomes a row whose amount is stored as a Double in
            // extraInfo, which getChildView casts back.
            feeChilds.add(getInfoCellBO(charge.getLabel(), null, Double.valueOf(charge.getAmount())));
        }

        DSMoveinResponse.ResponseBean.SetMoveInEjariRequestResponseBean.ReturnBean.PremiseAmountListBean premiseAmountList = returnX.getPremiseAmountList();
        List<InfoCellBO> secDepositsChilds = new ArrayList<>();
        secDepositsChilds.add(getInfoCellBO(getString(R.string.lbl_ds_security_deposit), null, Double.valueOf(returnX.getSecurityDepositAmount())));
        // The total comes from the premise amount, not from summing the rows above; the same value
        // is shown at the bottom and charged in doPayment.
        final InfoCellBO total = getInfoCellBO(getString(R.string.lbl_ds_total), null, premiseAmountList.getAmount());

        // Both styles are set; getChildView applies the desc style to the price text, so the
        // total's amount is shown bold as well.
        total.setDescStyle(R.style.mdubai_textAppearance_strong);
        total.setTitleStyle(R.style.mdubai_textAppearance_strong);
        secDepositsChilds.add(total);

        ExpandableListView cellList = (ExpandableListView) view.findViewById(R.id.listViewPayment);
        PaymentAdapter adapter = new PaymentAdapter(getActivity(), R.style.mdubai_section_textAppearance_header_sectionListHeader2);
        SectionHeader moveInSection = new SectionHeader(getString(R.string.lbl_ds_move_in_fees));
        SectionHeader secDeposisit = new SectionHeader(getString(R.string.lbl_ds_dewa_security_deposit));

        adapter.addInfoCells(moveInSection, feeChilds);
        adapter.addInfoCells(secDeposisit, secDepositsChilds);

        cellList.setAdapter(adapter);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPayment();
            }
        };
        // The pay button's only action is to start doPayment.
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.btn_pay), clickListener);

        DecimalFormat priceDecimalFormat = DecimalFormatFactory.getPriceDecimalFormat();
        TextView totalLabel = view.findViewById(R.id.lbl_total_amount);
        totalLabel.setText(priceDecimalFormat.format(premiseAmountList.getAmount()));
    }


    /**
     * extraInfo must be a Double here, because PaymentAdapter casts it to Double when binding.
     */
    public InfoCellBO getInfoCellBO(String title, String desc, Double extInfo) {
        InfoCellBO infoCellBO = new InfoCellBO(title, desc);
        infoCellBO.setExtraInfo(extInfo);
        return infoCellBO;
    }

    @Override
    protected String getStepTitle() {
        return getString(R.string.lbl_ds_payment);
    }

    @Override
    protected int getStepNo() {
        // Payment is the final step, so its number equals the total step count.
        return moveInData.getTotalSteps();
    }

    @Override
    protected int getTotalSteps() {
        return moveInData.getTotalSteps();
    }

    private class PaymentAdapter extends SectionExpandableListAdapter {
        public PaymentAdapter(Context context, int textAppearanceId) {
            super(context, textAppearanceId);
        }

        @Override
        public View getChildView(int sectionPosition, int itemPosition, boolean lastChild, View convertView, ViewGroup parent) {

            InfoCellBO infoCellBO = getChild(sectionPosition, itemPosition);
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.steps_payment_cell_item, parent, false);
                vh.mDescTextView = (TextView) convertView.findViewById(R.id.textViewDesc);
                vh.mNameTextView = (TextView) convertView.findViewById(R.id.textViewItem);
                vh.mPriceTextView = (TextView) convertView.findViewById(R.id.textViewPrice);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }


            // The description view is always hidden, even though its text is still filled in
            // below.
            vh.mDescTextView.setVisibility(View.GONE);
            vh.mNameTextView.setText(infoCellBO.getTitle());
            // Falling back to the default style matters with recycled views; without it, a row
            // reusing the total's view would stay bold.
            if (infoCellBO.getTitleStyle() != null)
                vh.mNameTextView.setTextAppearance(getContext(), infoCellBO.getTitleStyle());
            else
                vh.mNameTextView.setTextAppearance(getContext(), R.style.mdubai_textAppearance);

            vh.mDescTextView.setText(infoCellBO.getDescription());

            Double extInfo = (Double) infoCellBO.getExtraInfo();

            DecimalFormat priceDecimalFormat = DecimalFormatFactory.getPriceDecimalFormat();
            // Price text is the currency label, a newline, then the formatted amount.
            vh.mPriceTextView.setText(getResources().getString(R.string.AED)+ '\n' + priceDecimalFormat.format(extInfo));

            if (infoCellBO.getDescStyle() != null)
                vh.mPriceTextView.setTextAppearance(getContext(), infoCellBO.getDescStyle());
            else
                vh.mPriceTextView.setTextAppearance(getContext(), R.style.mdubai_textAppearance);
            return convertView;
        }

        class ViewHolder {
            TextView mDescTextView;
            TextView mNameTextView;
            TextView mPriceTextView;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_dewa_move_in_payment_vc;
    }

    // 11-digit inquiry id for the wallet transaction
    long generateRandomNumber() {
        // nextDouble() is in [0, 1), so the product floors to 0 through 89999999999; adding
        // 10000000000 gives 10000000000 through 99999999999 (for example 0.5 gives 55000000000).
        return (long) Math.floor(INQUIRY_RANDOM.nextDouble() * 90000000000l) + 10000000000l;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 is handled; result codes other than 200 and 400 are ignored.
        if (requestCode == 1000) {
            if (resultCode == 200) {
                DSMoveinResponse.ResponseBean.SetMoveInEjariRequestResponseBean.ReturnBean returnX = moveInData.getMoveinResponse().getResponse().getSetMoveInEjariRequestResponse().getReturnX();
                DSMoveinResponse.ResponseBean.SetMoveInEjariRequestResponseBean.ReturnBean.PremiseAmountListBean premiseAmountList = returnX.getPremiseAmountList();

                // The amount for the history comes from moveInData again, and the transaction
                // comes from the PAYMENT_RESPONSE_DATA extra.
                PaymentsUtil.showTransactionHistory(this, (TransactionResponse) data.getParcelableExtra("PAYMENT_RESPONSE_DATA"), "SSWALLET", String.valueOf(premiseAmountList.getAmount()));
            } else if (resultCode == 400) {
                PaymentsUtil.handlePaymentFailure(getActivity(), data);

            }
        }
    }

    private void doPayment() {
        DSMoveinResponse.ResponseBean.SetMoveInEjariRequestResponseBean.ReturnBean returnX = moveInData.getMoveinResponse().getResponse().getSetMoveInEjariRequestResponse().getReturnX();
        DSMoveinResponse.ResponseBean.SetMoveInEjariRequestResponseBean.ReturnBean.PremiseAmountListBean premiseAmountList = returnX.getPremiseAmountList();

        // The contract account is preferred; the premise number is used only when the contract
        // account is empty.
        String accNo = Utils.isEmpty(premiseAmountList.getContractAccount()) ? premiseAmountList.getPremiseNumber() : premiseAmountList.getContractAccount();

        // Each tap on pay generates a new inquiry id.
        String inquiryNumber = String.valueOf(generateRandomNumber());

        DewaPaymentMWallet paymentMWallet = new DewaPaymentMWallet();
        MWalletPropertiesModelBuilder detailsBuilderInstance = paymentMWallet.getTransactionDetailsBuilderInstance();

        detailsBuilderInstance.putEntry("customer-email", returnX.getEmail());
        detailsBuilderInstance.putEntry("accountnumber", accNo);
        // The ejari entry is sent only when an ejari number is present.
        if (!Utils.isEmpty(moveInData.getEjariNo()))
            detailsBuilderInstance.putEntry("ejarinumber", moveInData.getEjariNo());
        // The Emirates ID is taken from the cached customer, not from the move-in response.
        detailsBuilderInstance.putEntry("emiratesid", CacheManager.INSTANCE.getCustomer().getNationalId());
        detailsBuilderInstance.putEntry("service_request_type", "moveinsd");
        detailsBuilderInstance.putEntry("sessionid", moveInData.getDSBusiness().getCurrentSessionId());
        // Charges the same premise amount shown as the total on this screen.
        detailsBuilderInstance.setAmount(premiseAmountList.getAmount());
        detailsBuilderInstance.setInquiryId(inquiryNumber);

        TransactionInputModel transactionInputModel = detailsBuilderInstance.build();

        // Launches the wallet payment controller with the DEWA service id and the built
        // transaction input.
        PaymentsUtil.showWalletPaymentController(getActivity(), ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_SERVICES.getValue(), transactionInputModel, false);

    }
}
