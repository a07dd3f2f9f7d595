/*
 * Fragment that displays a loan calculation result. newInstance stores the Loan in the arguments
 * bundle under "loan", onViewCreated reads it back, and initUI binds the text views before
 * fillUpFields copies the result's Item values into them. Most values are shown as the strings
 * held in the Item, amounts with an AED label in front. The premium is the exception: it is
 * computed here as the monthly installment plus the two-year insurance spread over the repayment
 * months.
 */
package ae.gov.telvetro.mdubai.microapps.loancalculator;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.microapps.loancalculator.model.Item;
import ae.gov.telvetro.mdubai.microapps.loancalculator.model.Loan;
import ae.gov.telvetro.utils.NSNumber;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.text.NumberFormat;
import java.util.Locale;

public class LoanCalculatorResultVC extends MDubaiBaseFragment {

    private TextView mTxtTotalAmount;
    private TextView mTxtNoYears;
    private TextView mTxtMonthlyInstallments;
    private TextView mTxtInsurance;
    private TextView mTxtPremium;
    private TextView mTxtSalary;
    private TextView mTxtIncome;
    private TextView mTxtDeduction;
    private TextView mTxtNetIncome;

    private TextView mTxtDebt;
    private TextView mTxtPaymentInMonths;

    private Loan loanResult;

    /**
     * Passing the Loan through the arguments bundle lets it be restored when the fragment is
     * recreated. This requires Loan to be Serializable.
     */
    public static LoanCalculatorResultVC newInstance(Loan loan) {

        LoanCalculatorResultVC loanCalculatorResultVC = new LoanCalculatorResultVC();

        Bundle bundle = new Bundle();
        bundle.putSerializable("loan", loan);
        loanCalculatorResultVC.setArguments(bundle);
        return loanCalculatorResultVC;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.loan_calculator_title));
        // fillUpFields reads loanResult, so the fragment has to be created through newInstance for
        // this value to be present.
        if (getArguments() != null)
            loanResult = (Loan) getArguments().getSerializable("loan");
        initUI(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_loan_calculator_result_vc;
    }

    private void initUI(View view) {

        mTxtTotalAmount = view.findViewById(R.id.txt_loan_result_amount);
        mTxtNoYears = view.findViewById(R.id.txt_loan_result_months);
        mTxtMonthlyInstallments = view.findViewById(R.id.txt_loan_result_installaments);
        mTxtInsurance = view.findViewById(R.id.txt_loan_result_insurance_one);
        mTxtPremium = view.findViewById(R.id.txt_loan_result_premium);

        mTxtSalary = view.findViewById(R.id.txt_loan_result_salary);
        mTxtIncome = view.findViewById(R.id.txt_loan_result_income);
        mTxtDeduction = view.findViewById(R.id.txt_loan_result_deduction);
        mTxtNetIncome = view.findViewById(R.id.txt_loan_result_net_income);
        mTxtDebt = view.findViewById(R.id.txt_loan_result_debt);
        mTxtPaymentInMonths = view.findViewById(R.id.txt_loan_result_payment_in_months);

        fillUpFields();
    }

    private void fillUpFields() {
        Item item = loanResult.getItem();
        // Commas are stripped because the installment string may carry thousands separators:
        // "1,250.50" parses as 1250.50.
        double premiumValue = NSNumber.parseDouble(item.getMontlyInstallments().replace(",", ""));
        // Adds the insurance per month. For example, installment 1250.50, insurance 2400 and 60
        // months give 1250.50 + 2400 / 60 = 1290.50.
        premiumValue = premiumValue + (NSNumber.parseDouble(item.getTwoYearsInsurance()) / item.getRepaymentInMonths());

        mTxtTotalAmount.setText(getString(R.string.lbl_aed) + " " + item.getLoanAmount());
        mTxtPaymentInMonths.setText(String.valueOf(item.getRepaymentInMonths()));
        // Integer division keeps whole years only, so 30 months shows 2. The plural form is chosen
        // using the month count.
        mTxtNoYears.setText(((item.getRepaymentInMonths() / 12) + " " + getResources().getQuantityString(R.plurals.years, item.getRepaymentInMonths())));
        mTxtMonthlyInstallments.setText(getString(R.string.lbl_aed) + " " + item.getMontlyInstallments());
        mTxtInsurance.setText(getString(R.string.lbl_aed) + " " + item.getTwoYearsInsurance());

        // The US locale fixes grouping to commas and decimals to a dot whatever the device
        // language. A minimum of two fraction digits turns 1290.5 into "1,290.50".
        NumberFormat decimalFormat = NumberFormat.getInstance(Locale.US);
        decimalFormat.setMinimumFractionDigits(2);
        mTxtPremium.setText(getString(R.string.lbl_aed) + " " + decimalFormat.format(premiumValue));
        mTxtSalary.setText(item.getTotalSalary());
        mTxtIncome.setText(item.getTotalIncome());
        mTxtDeduction.setText(item.getTotalDeductions());
        mTxtNetIncome.setText(item.getNetIncome());
        mTxtDebt.setText(item.getDebtPercentage());
    }
}
