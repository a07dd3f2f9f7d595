/*
 * Form fragment for the loan calculator. Three income fields and six deduction fields feed two
 * running totals through text watchers, and tapping a label moves focus and the keyboard to the
 * matching field. Tapping calculate checks that total income is above zero, shows a waiting
 * dialog, builds a LoanRequest from the fields and sends it through LoanCalculatorBusiness. A
 * successful reply pushes LoanCalculatorResultVC with the returned Loan and logs success events. A
 * reply flagged unsuccessful shows its message, while a call failure logs the inputs and passes
 * the error to its own handler. The business object is created in onViewCreated, so calculation
 * depends on that having run first.
 */
package ae.gov.telvetro.mdubai.microapps.loancalculator;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.loancalculator.business.LoanCalculatorBusiness;
import ae.gov.telvetro.mdubai.microapps.loancalculator.model.Loan;
import ae.gov.telvetro.mdubai.microapps.loancalculator.model.LoanRequest;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.UIUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.HashMap;

public class LoanCalculatorVC extends MDubaiBaseFragment implements View.OnClickListener {

    private TextView mTxtTotalIncome;
    private TextView mTxtTotalDeduction;

    private EditText mEditSalary;
    private EditText mEditIncomeGuarantor;
    private EditText mEditIncomeOthers;

    private EditText mEditPersonalLoan;
    private EditText mEditEmployerLoan;
    private EditText mEditCommercialLoan;
    private EditText mEditHousingLoan;
    private EditText mEditCarRent;
    private EditText mEditGuarantorLoan;

    /**
     * Created in onViewCreated with the loan calculator service id and used only by calculateLoan.
     */
    LoanCalculatorBusiness business;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.loan_calculator_title));
        business = new LoanCalculatorBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_LOAN_CALCULATOR.getId());
        initUI(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initUI(View view) {
        ((TextView) view.findViewById(R.id.textView_loan_monthly_income)).setText(getString(R.string.monthly_income));
        ((TextView) view.findViewById(R.id.textView_loan_total_deduction)).setText(getString(R.string.monthly_deductions));

        mTxtTotalIncome = view.findViewById(R.id.txt_loan_total_income);
        mTxtTotalDeduction = view.findViewById(R.id.txt_loan_total_deduction);

        mEditSalary = view.findViewById(R.id.edit_loan_salary);
        mEditIncomeGuarantor = view.findViewById(R.id.edit_loan_guarantor);
        mEditIncomeOthers = view.findViewById(R.id.edit_loan_other);
        // All three income fields share one watcher. It recomputes the total from every field, not
        // just the one that was edited.
        mEditSalary.addTextChangedListener(mTextWatcherIncome);
        mEditIncomeGuarantor.addTextChangedListener(mTextWatcherIncome);
        mEditIncomeOthers.addTextChangedListener(mTextWatcherIncome);

        mEditPersonalLoan = view.findViewById(R.id.edit_personal_loan);
        mEditEmployerLoan = view.findViewById(R.id.edit_employer_loan);
        mEditCommercialLoan = view.findViewById(R.id.edit_commercial_loan);
        mEditHousingLoan = view.findViewById(R.id.edit_housing_loan);
        mEditCarRent = view.findViewById(R.id.edit_car_rent);
        mEditGuarantorLoan = view.findViewById(R.id.edit_guarantor_loan);
        // The six deduction fields share one watcher, which likewise re-sums all of them on any
        // edit.
        mEditPersonalLoan.addTextChangedListener(mTextWatcherDeduction);
        mEditEmployerLoan.addTextChangedListener(mTextWatcherDeduction);
        mEditCommercialLoan.addTextChangedListener(mTextWatcherDeduction);
        mEditHousingLoan.addTextChangedListener(mTextWatcherDeduction);
        mEditCarRent.addTextChangedListener(mTextWatcherDeduction);
        mEditGuarantorLoan.addTextChangedListener(mTextWatcherDeduction);

        // The fragment is the click listener for every label and for the calculate button. onClick
        // tells them apart by view id.
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) view.findViewById(R.id.textView_loan_salary), this);
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) view.findViewById(R.id.textView_loan_guarantor), this);
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) view.findViewById(R.id.textView_loan_other), this);

        InstrumentationCallbacks.setOnClickListenerCalled((TextView) view.findViewById(R.id.textView_loan_loan), this);
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) view.findViewById(R.id.textView_loan_employer_loan), this);
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) view.findViewById(R.id.textView_loan_commercial_loan), this);
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) view.findViewById(R.id.textView_loan_housing_loan), this);
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) view.findViewById(R.id.textView_loan_car_rent), this);
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) view.findViewById(R.id.textView_loan_guarantor_loan), this);

        InstrumentationCallbacks.setOnClickListenerCalled((Button) view.findViewById(R.id.btn_calculate), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_loan_calculator_vc;
    }

    /**
     * Builds the request from the fields' current text, each converted with
     * UIUtils.getIntegerFromString. calculateLoan later puts the request getters' values straight
     * into a String map.
     */
    private LoanRequest getLoanRequest(){
        LoanRequest loanRequest = new LoanRequest();
        loanRequest.setSalary(UIUtils.getIntegerFromString(mEditSalary.getText().toString()));
        loanRequest.setOthers(UIUtils.getIntegerFromString(mEditIncomeOthers.getText().toString()));
        loanRequest.setGuarantor(UIUtils.getIntegerFromString(mEditIncomeGuarantor.getText().toString()));
        loanRequest.setPersonalLoan(UIUtils.getIntegerFromString(mEditPersonalLoan.getText().toString()));
        loanRequest.setEmployerLoan(UIUtils.getIntegerFromString(mEditEmployerLoan.getText().toString()));
        loanRequest.setCommercialLoan(UIUtils.getIntegerFromString(mEditCommercialLoan.getText().toString()));
        // The housing field fills housingRent and the car rent field fills carLoan, matching the
        // parameter names sent in calculateLoan.
        loanRequest.setHousingRent(UIUtils.getIntegerFromString(mEditHousingLoan.getText().toString()));
        loanRequest.setGuarantorLoan(UIUtils.getIntegerFromString(mEditGuarantorLoan.getText().toString()));
        loanRequest.setCarLoan(UIUtils.getIntegerFromString(mEditCarRent.getText().toString()));

        return loanRequest;

    }

    /**
     * Only income is checked: the form passes when salary + others + guarantor is above zero. For
     * example, 0, 0 and 500 passes, but deductions on their own never make the form valid.
     */
    private boolean isValid() {
        return (UIUtils.getParsedLong(mEditSalary.getText().toString())
                + UIUtils.getParsedLong(mEditIncomeOthers.getText().toString())
                + UIUtils.getParsedLong(mEditIncomeGuarantor.getText().toString())) > 0;
    }



    private TextWatcher mTextWatcherIncome = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Sum of the three income fields, each parsed with UIUtils.getParsedLong. A fixed
            // ".00" is appended because the sum is a whole number, so 8000 + 0 + 2000 shows
            // "10000.00".
            long income = UIUtils.getParsedLong(mEditSalary.getText().toString()) + UIUtils.getParsedLong(mEditIncomeOthers.getText().toString()) + UIUtils.getParsedLong(mEditIncomeGuarantor.getText().toString());
            mTxtTotalIncome.setText(income + ".00");
        }
    };

    private TextWatcher mTextWatcherDeduction = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Sum of the six deduction fields, shown the same way. For example, 1500 personal plus
            // 2000 housing with the other four at 0 shows "3500.00".
            long deduction = UIUtils.getParsedLong(mEditPersonalLoan.getText().toString()) + UIUtils.getParsedLong(mEditEmployerLoan.getText().toString()) + UIUtils.getParsedLong(mEditCommercialLoan.getText().toString())
                    + UIUtils.getParsedLong(mEditHousingLoan.getText().toString()) + UIUtils.getParsedLong(mEditCarRent.getText().toString()) + UIUtils.getParsedLong(mEditGuarantorLoan.getText().toString());
            mTxtTotalDeduction.setText(deduction + ".00");
        }
    };

    private void calculateLoan(final LoanRequest loanRequest) {
        // The keys are the parameter names sent to the service, and the values come from the
        // request getters.
        final HashMap<String,String> params = new HashMap<>();
        params.put("salary",loanRequest.getSalary());
        params.put("others",loanRequest.getOthers());
        params.put("guarantor",loanRequest.getGuarantor());
        params.put("personalLoan",loanRequest.getPersonalLoan());
        params.put("employerLoan",loanRequest.getEmployerLoan());
        params.put("commercialLoan",loanRequest.getCommercialLoan());
        params.put("housingRent",loanRequest.getHousingRent());
        params.put("guarantorLoan",loanRequest.getGuarantorLoan());
        params.put("carLoan",loanRequest.getCarLoan());

        // The waiting dialog shown in onClick is hidden first thing in both callbacks, so every
        // reply path closes it.
        business.calculateLoan(params,new SDGResponseCallback<Loan>() {
            @Override
            public void onResponse(SDGResponse<Loan> sdgResponse) {
                Loan loanResponse = sdgResponse.body();
                hideWaitingDialog();
                // A body whose success flag is false is a rejection: its message is shown in an
                // alert and no result screen is pushed.
                if (!loanResponse.getSuccess()) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), loanResponse.getMessage());
                } else {
                    LoanCalculatorResultVC resultVC = LoanCalculatorResultVC.newInstance(loanResponse);

                    // With no navigation fragment the result screen is not shown, but the success
                    // events below are still logged.
                    if (getNavigationFragment() != null) {
                        getNavigationFragment().pushFragment(resultVC);
                    }

                    ApplicationLogs.logEvent("loan_calculator_search");
                    event("mbrhe_services","success");
                    // Reports the completed search to the host activity, tagged with the loan
                    // calculator service type.
                    sendMessageToActivity(FragmentMessages.FEATURE_SEARCH, ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_LOAN_CALCULATOR);
                }
            }

            @Override
            public void onFailure(SDGResponseError sdgResponseError) {
                hideWaitingDialog();

                // The failure log carries the error message and every submitted value under
                // snake_case keys, so the failing inputs appear alongside the error.
                KeyValueParams params = new KeyValueParams();
                params.addParam("response", sdgResponseError.getErrorMessage());
                params.addParam("car_loan", loanRequest.getCarLoan());
                params.addParam("commercial_loan", loanRequest.getCommercialLoan());
                params.addParam("employer_loan", loanRequest.getEmployerLoan());
                params.addParam("guarantor", loanRequest.getGuarantor());
                params.addParam("housing_rent", loanRequest.getHousingRent());
                params.addParam("personal_loan", loanRequest.getPersonalLoan());
                params.addParam("salary", loanRequest.getSalary());
                params.addParam("others", loanRequest.getOthers());
                params.addParam("guarantor_loan", loanRequest.getGuarantorLoan());

                ApplicationLogs.logEvent("loan_calculator_search", "loan_calculator_search_fail", params);

                // handleError needs an Activity, so it is skipped when the fragment has no
                // activity. The fail analytics event is still sent afterwards.
                if (getActivity() != null) {
                    sdgResponseError.handleError(getActivity());
                }
                event("mbrhe_services","fail");
            }
        });
    }
    /**
     * Sends a "search" analytics event through AppEvent with the type fixed to loan_calculator.
     * name and status record the service and the outcome.
     */
    private void event(String name, String status) {
        Bundle params = new Bundle();
        params.putString("name",name);
        params.putString("status",status);
        params.putString("type","loan_calculator");
        AppEvent.Companion.logEvent(getActivity(), "search",params);
    }


    @Override
    public void onClick(View v) {
        // Each label id maps to exactly one input field, the button id triggers calculation, and
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.textView_loan_salary:
                showFocusKeyboard(mEditSalary);
                break;
            case R.id.textView_loan_guarantor:
                showFocusKeyboard(mEditIncomeGuarantor);
                break;
            case R.id.textView_loan_other:
                showFocusKeyboard(mEditIncomeOthers);
                break;
            case R.id.textView_loan_loan:
                showFocusKeyboard(mEditPersonalLoan);
                break;
            case R.id.textView_loan_employer_loan:
                showFocusKeyboard(mEditEmployerLoan);
                break;
            case R.id.textView_loan_commercial_loan:
                showFocusKeyboard(mEditCommercialLoan);
                break;
            case R.id.textView_loan_housing_loan:
                showFocusKeyboard(mEditHousingLoan);
                break;
            case R.id.textView_loan_car_rent:
                showFocusKeyboard(mEditCarRent);
                break;
            case R.id.textView_loan_guarantor_loan:
                showFocusKeyboard(mEditGuarantorLoan);
                break;
            case R.id.btn_calculate:
                // Invalid input shows the missing-fields alert and sends no request.
                if (isValid()) {
                    showWaitingDialog();
                    ApplicationLogs.logEvent("loan_calculator_search","button_calculate_tap");
                    // The request is built at tap time, so it reflects what the fields contain at
                    // that moment.
                    calculateLoan(getLoanRequest());
                } else {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.ALERT_MSG_FIELDS_MISSING));
                }
                break;
        }
    }

    private void showFocusKeyboard(EditText edtText) {
        // The keyboard is shown only if the field actually took focus.
        if (edtText.requestFocus())
            showKeyboard();
    }
}
