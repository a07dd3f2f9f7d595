package ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements;

import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsNavigationFragment;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.gov.telvetro.utils.EVENT_ACTION;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdemex.mdubai.R;

/**
 * What every payment step does alike: its title, the list of fees (the step's adapter) in
 * R.id.listViewPayment, the total in R.id.lbl_total_amount, and the pay button R.id.buttonPay,
 * which asks the step to pay once there is an amount to pay and the configuration lets the
 * action through. The transaction callback tells the customer how the payment ended.
 */
public class PaymentVCDelegate {

    private final Fragment mFragment;
    private final PaymentVCInterface mPaymentVC;
    private final EVENT_ACTION mPayAction;
    private Double mTotalPaymentValue;

    PaymentVCDelegate(Fragment fragment, PaymentVCInterface paymentVC, EVENT_ACTION payAction) {
        mFragment = fragment;
        mPaymentVC = paymentVC;
        mPayAction = payAction;
    }

    public String getTitle(Context context) {
        return context.getString(R.string.lbl_payment_details);
    }

    public StepsNavigationFragment.TITLE_STYLE getTitleStyle() {
        return StepsNavigationFragment.TITLE_STYLE.TITLE_WITH_STEP_LABEL;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        ExpandableListView listView = view.findViewById(R.id.listViewPayment);
        if (listView != null) {
            listView.setAdapter(mPaymentVC.getPaymentSectionExpandableListAdapter());
        }
        View payButton = view.findViewById(R.id.buttonPay);
        if (payButton != null) {
            payButton.setEnabled(mTotalPaymentValue != null);
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTotalPaymentValue != null
                            && Config.checkActionForView(mFragment.getActivity(), mPayAction, v)) {
                        mPaymentVC.onPayment();
                    }
                }
            });
        }
        showTotalPaymentValue(view);
    }

    /**
     * The amount to pay (AED), shown as the total; the pay button is enabled from then on.
     */
    public void setTotalPaymentValue(double totalPaymentValue) {
        mTotalPaymentValue = totalPaymentValue;
        showTotalPaymentValue(mFragment.getView());
    }

    private void showTotalPaymentValue(View view) {
        if (view == null || mTotalPaymentValue == null) {
            return;
        }
        String amount = DecimalFormatFactory.getPriceDecimalFormat().format(mTotalPaymentValue);
        TextView totalView = view.findViewById(R.id.lbl_total_amount);
        if (totalView != null) {
            totalView.setText(amount);
        }
        View payButton = view.findViewById(R.id.buttonPay);
        if (payButton != null) {
            payButton.setEnabled(true);
            if (payButton instanceof TextView) {
                ((TextView) payButton).setText(view.getContext().getString(R.string.pay_aed, amount));
            }
        }
    }

    /**
     * Tells the customer how the payment ended: paid, or why it failed.
     */
    public CallbackResponse getPerformTransactionCallback(final Context context) {
        return new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object successObject) {
                super.handleSuccessMessage(successObject);
                ApplicationLogs.logEvent("payment_success", mPayAction, mTotalPaymentValue);
                MDubaiAlertView.showAlertWithMessage(context, context.getString(R.string.txt_payment_successful));
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                super.handleFailedMessage(t);
                ApplicationLogs.logEvent("payment_failed", mPayAction, mTotalPaymentValue);
                MDubaiAlertView.showAlertWithMessage(context, t != null && t.getMessage() != null
                        ? t.getMessage() : context.getString(R.string.err_service_down));
            }
        };
    }
}
