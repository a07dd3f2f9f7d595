/*
 * First step of the reset flow: takes an Emirates ID and a registered mobile number, validates
 * them locally, and asks ResetPasswordBusiness.generateToken to issue a token, with the language
 * chosen from the current layout direction. On success it opens ResetPasswordVC with request code
 * 2, passing the token response and both inputs as extras. When that screen later returns result
 * code 2, this one also finishes with the same result, so the whole flow closes at once. Analytics
 * events are logged for the submit tap and for the outcome of the token request.
 */
package ae.gov.telvetro.mpay.resetmyidpassword;

import ae.gov.telvetro.mpay.analytics.Analytics;
import ae.gov.telvetro.mpay.analytics.AnalyticsConstants;
import ae.gov.telvetro.mpay.helpers.AlertHelper;
import ae.gov.telvetro.mpay.helpers.LoadingDialogHelper;
import ae.gov.telvetro.mpay.resetmyidpassword.business.ResetPasswordBusiness;
import ae.gov.telvetro.mpay.resetmyidpassword.response.GenerateTokenResponse;
import ae.gov.telvetro.mpay.resetmyidpassword.request.GenerateTokenRequest;
import ae.gov.telvetro.ui.InputUtils;
import ae.gov.telvetro.utils.AnalyticsParams;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.Validators;
import ae.gov.telvetro.utils.RtlUtils;

import com.app.resources.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class EmiratesIDMobileVC extends AppCompatActivity {

    private EditText mEdtEmiratesId;
    private EditText mEdtMobileNo;
    private ResetPasswordBusiness mResetPasswordBusiness;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Let the window draw the system bar backgrounds
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // setup layout
        this.setContentView(R.layout.forgot_password_emiratesid_mobile_vc);
        this.mResetPasswordBusiness = new ResetPasswordBusiness(this);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.initUI();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes only this screen and sets no result code.
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void initUI() {

        this.setTitle(getString(R.string.lbl_reset_password));

        View fieldsetBusinessEmiratesIDNo = this.findViewById(R.id.fieldsetBusinessEmiratesIDNo);
        TextView txtBusinessEmiratesIDNo = (TextView) fieldsetBusinessEmiratesIDNo.findViewById(R.id.label);
        txtBusinessEmiratesIDNo.setText(this.getString(R.string.reset_password_emirates_id_no));

        this.mEdtEmiratesId = (EditText) fieldsetBusinessEmiratesIDNo.findViewById(R.id.value);
        this.mEdtEmiratesId.setHint(this.getString(R.string.reset_password_emirates_id_no_hint));
        // The field is given a maximum length of 15, the exact length the submit handler demands
        // below.
        InputUtils.setMaxLength(this.mEdtEmiratesId, 15);
        this.mEdtEmiratesId.setInputType(InputType.TYPE_CLASS_NUMBER);

        View fieldsetRegisteredMobileNo = this.findViewById(R.id.fieldsetRegisteredMobileNo);
        TextView txtRegisteredMobileNo = (TextView) fieldsetRegisteredMobileNo.findViewById(R.id.label);
        txtRegisteredMobileNo.setText(this.getString(R.string.reset_password_register_mobile));

        this.mEdtMobileNo = (EditText) fieldsetRegisteredMobileNo.findViewById(R.id.value);
        this.mEdtMobileNo.setHint(this.getString(R.string.reset_password_register_mobile_hint));
        // Mobile input is limited to 14 characters; its format is judged on submit by
        // Validators.isValidMobileNumber.
        InputUtils.setMaxLength(this.mEdtMobileNo, 14);
        this.mEdtMobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);

        View btnSubmit = this.findViewById(R.id.btn_save);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String emiratesId = mEdtEmiratesId.getText().toString().trim();
                String mobileNo = mEdtMobileNo.getText().toString().trim();

                // The checks run in a fixed order and each stops at the first failure: both empty,
                // ID empty, mobile empty or invalid, then ID length. The first two checks show the
                // same message.
                if (TextUtils.isEmpty(emiratesId) && TextUtils.isEmpty(mobileNo)) {
                    AlertHelper.showAlert(EmiratesIDMobileVC.this, getString(R.string.err_empty_fields_detail));
                    return;
                }

                if (TextUtils.isEmpty(emiratesId)) {
                    AlertHelper.showAlert(EmiratesIDMobileVC.this, getString(R.string.err_empty_fields_detail));
                    return;
                }

                if (TextUtils.isEmpty(mobileNo) || !Validators.isValidMobileNumber(mobileNo)) {
                    AlertHelper.showAlert(EmiratesIDMobileVC.this, getString(R.string.err_mobile_format));
                    return;
                }

                // This runs after the mobile check, so an ID of the wrong length is reported only
                // once the mobile number passes. For example, with 14 digits typed in the ID
                // field, this alert shows.
                if (emiratesId.length() != 15) {
                    AlertHelper.showAlert(EmiratesIDMobileVC.this, getString(R.string.err_emirates_id_length));
                    return;
                }
                Analytics.trackEvent(AnalyticsConstants.EVENT_EMIRATES_ID_NEXT, AnalyticsConstants.ACTION_SUBMIT, "MyID", "None"
                , "None");

                // Both values are passed trimmed, and the same strings travel on as extras and
                // analytics parameters.
                generateToken(emiratesId, mobileNo);

            }
        });

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the reset flow has finished, close this activity too
        if (requestCode == 2 && resultCode == 2) {
            // Both codes must be 2. A plain back or Up from ResetPasswordVC returns without result
            // 2 and leaves this screen open, for example so the mobile number can be edited.
            this.setResult(2);
            this.finish();
        }
    }

    private void generateToken(final String emiratesId, final String mobile) {

        LoadingDialogHelper.getInstance().show(this);
        GenerateTokenRequest request = new GenerateTokenRequest();
        request.setEmiratesId(emiratesId);
        request.setMobile(mobile);
        // The request asks for Arabic when the layout is right-to-left and English otherwise.
        String language = RtlUtils.isRtl() ? "Arabic" : "English";
        request.setLanguage(language);

        mResetPasswordBusiness.generateToken(this, request, new CallbackHandler(new CallbackResponse() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Uses hide on the shared loading dialog, whereas ConfirmNewPasswordVC calls
                // dismiss with the activity.
                LoadingDialogHelper.getInstance().hide();

                GenerateTokenResponse result = (GenerateTokenResponse) response;
                Intent i = new Intent(EmiratesIDMobileVC.this, ResetPasswordVC.class);
                // The whole response object travels as an extra; ResetPasswordVC reads it back
                // with getSerializable and uses its token for verification.
                i.putExtra("token", result);
                i.putExtra("phone", mobile);
                i.putExtra("id", emiratesId);
                EmiratesIDMobileVC.this.startActivityForResult(i, 2);

                AnalyticsParams params = new AnalyticsParams();
                params.put("emiratesId", emiratesId);
                params.put("mobile", mobile);
                // Logged after the next screen is started, with the trimmed ID and mobile number.
                Analytics.logEvent("myid_reset_password_success", "generate_token", params);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialogHelper.getInstance().hide();
                AnalyticsParams params = new AnalyticsParams();
                params.put("emiratesId", emiratesId);
                params.put("mobile", mobile);
                // On failure no screen is opened; only the failure event is logged here.
                Analytics.logEvent("myid_reset_password_failed", "generate_token", params);
            }
        }));
    }
}
