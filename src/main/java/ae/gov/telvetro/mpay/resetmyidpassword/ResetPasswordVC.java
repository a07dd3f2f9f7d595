/*
 * Middle step of the reset flow: shows the mobile number the code was sent to, collects the
 * confirmation code, and verifies it with ResetPasswordBusiness.verifyCode. Verification uses the
 * token from the GenerateTokenResponse received from EmiratesIDMobileVC. The user can also resend
 * the code, which calls generateToken again and replaces the stored response, so a later
 * verification uses the newest token. Alternatively, the user can tap the edit link to go back and
 * change the phone number. A successful verification opens ConfirmNewPasswordVC with request code
 * 2 and that token as authCode, and result code 2 coming back closes this screen and passes the
 * result upward.
 */
package ae.gov.telvetro.mpay.resetmyidpassword;

import ae.gov.telvetro.mpay.analytics.Analytics;
import ae.gov.telvetro.mpay.analytics.AnalyticsConstants;
import ae.gov.telvetro.mpay.helpers.AlertHelper;
import ae.gov.telvetro.mpay.helpers.LoadingDialogHelper;
import ae.gov.telvetro.mpay.resetmyidpassword.business.ResetPasswordBusiness;
import ae.gov.telvetro.mpay.resetmyidpassword.response.GenerateTokenResponse;
import ae.gov.telvetro.mpay.resetmyidpassword.response.VerifyCodeResponse;
import ae.gov.telvetro.mpay.resetmyidpassword.request.GenerateTokenRequest;
import ae.gov.telvetro.mpay.resetmyidpassword.request.VerifyCodeRequest;
import ae.gov.telvetro.ui.InputUtils;
import ae.gov.telvetro.utils.AnalyticsParams;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.RtlUtils;

import com.app.resources.R;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class ResetPasswordVC extends AppCompatActivity {

    private EditText mEdtConfirmationCode;
    private ResetPasswordBusiness mResetPasswordBusiness;

    /**
     * Holds the latest token response: verifyCode and the ConfirmNewPasswordVC extras both read
     * its token, and a resend overwrites it.
     */
    private GenerateTokenResponse mGenerateToken;
    /**
     * The mobile number and ID are kept to rebuild a token request on resend and to tag analytics
     * events.
     */
    private String mMobileNo;
    private String mEmiratesId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Let the window draw the system bar backgrounds
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // setup layout
        this.setContentView(R.layout.forgot_password_reset_vc);

        Intent i = this.getIntent();
        if (i.getExtras() != null) {
            Bundle b = i.getExtras();
            // Stored by EmiratesIDMobileVC as a serializable extra under the key token.
            mGenerateToken = (GenerateTokenResponse) b.getSerializable("token");
            mMobileNo = b.getString("phone");
            mEmiratesId = b.getString("id");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle(getString(R.string.lbl_reset_password));

        // Runs after the extras are read, because initUI shows mMobileNo in the phone number view.
        this.initUI();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes without setting result 2, so EmiratesIDMobileVC stays open with its
                // fields as entered.
                Analytics.trackEvent(AnalyticsConstants.EVENT_BACK, AnalyticsConstants.ACTION_CLICK, "MyID", "None", "None");
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the reset flow has finished, close this activity too
        if (requestCode == 2 && resultCode == 2) {
            // Result 2 comes from ConfirmNewPasswordVC when its flow ends or the user presses Up
            // there; a plain back from that screen leaves this one open.
            this.setResult(2);
            this.finish();
        }
    }

    private void initUI() {

        // init
        this.mResetPasswordBusiness = new ResetPasswordBusiness(this);

        // Edit phone number
        TextView txtEditPhoneNo = (TextView) this.findViewById(R.id.txtEditPhoneNo);
        txtEditPhoneNo.setPaintFlags(txtEditPhoneNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // to make it underlined
        txtEditPhoneNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(AnalyticsConstants.EVENT_EDIT_PHONE, AnalyticsConstants.ACTION_CLICK, "MyID", "None", "None");
                // Acts like the back key: this screen finishes without result 2 and returns to
                // EmiratesIDMobileVC, where the number can be changed.
                ResetPasswordVC.this.onBackPressed();
            }

        });

        // Resend confirmation code
        TextView txtResendCode = (TextView) this.findViewById(R.id.txtResendCode);
        txtResendCode.setPaintFlags(txtResendCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // to make it underlined
        txtResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend sends the same ID and mobile number again; no limit on repeated taps is
                // applied here.
                Analytics.trackEvent(AnalyticsConstants.EVENT_RESEND_CODE, AnalyticsConstants.ACTION_CLICK, "MyID", "None", "None");
                // resend the code
                generateToken();
            }
        });

        // Confirmation Code
        View fieldsetConfirmationCode = this.findViewById(R.id.fieldsetConfirmationCode);
        TextView txtConfirmationCode = (TextView) fieldsetConfirmationCode.findViewById(R.id.label);
        txtConfirmationCode.setText(this.getString(R.string.reset_password_confirmation_code));

        this.mEdtConfirmationCode = (EditText) fieldsetConfirmationCode.findViewById(R.id.value);
        this.mEdtConfirmationCode.setHint(this.getString(R.string.reset_password_x_digit));
        // At most 4 characters can be entered, but the submit handler checks only that the field
        // is not empty, so a shorter code is still sent for verification.
        InputUtils.setMaxLength(this.mEdtConfirmationCode, 4);
        this.mEdtConfirmationCode.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Phone Number Display
        TextView txtPhoneNo = (TextView) this.findViewById(R.id.txtPhoneNo);
        txtPhoneNo.setText(mMobileNo);

        // Submit button
        View btnSubmit = this.findViewById(R.id.btn_save);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw text is used without trimming, and any non-empty entry goes on to
                // verifyCode.
                if (mEdtConfirmationCode.getText().length() == 0) {
                    AlertHelper.showAlert(ResetPasswordVC.this, getString(R.string.reset_password_confirmation_code_details));
                } else {
                    Analytics.trackEvent(AnalyticsConstants.EVENT_VERIFY_CODE, AnalyticsConstants.ACTION_SUBMIT, "MyID", "None", "None");
                    verifyCode();
                }

            }
        });

    }

    private void generateToken() {

        // Shown before the request and hidden in both callbacks.
        LoadingDialogHelper.getInstance().show(ResetPasswordVC.this);
        GenerateTokenRequest request = new GenerateTokenRequest();
        request.setEmiratesId(mEmiratesId);
        request.setMobile(mMobileNo);

        String language = RtlUtils.isRtl() ? "Arabic" : "English";
        request.setLanguage(language);

        this.mResetPasswordBusiness.generateToken(this, request, new CallbackHandler(new CallbackResponse() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                LoadingDialogHelper.getInstance().hide();

                // Replacing the stored response means the next verifyCode call and the authCode
                // passed forward both use the newly issued token.
                mGenerateToken = (GenerateTokenResponse) response;

                // Tells the user that a new code was sent.
                AlertHelper.showAlertWithTitle(ResetPasswordVC.this,
                        getString(R.string.reset_password_confirm_code_sent_desc),
                        getString(R.string.reset_password_confirm_code_sent));

                AnalyticsParams params = new AnalyticsParams();
                params.put("emiratesId", mEmiratesId);
                params.put("mobile", mMobileNo);
                Analytics.logEvent("myid_reset_password_success", "resend_token", params);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialogHelper.getInstance().hide();
                AnalyticsParams params = new AnalyticsParams();
                params.put("emiratesId", mEmiratesId);
                params.put("mobile", mMobileNo);
                Analytics.logEvent("myid_reset_password_failed", "resend_token", params);
            }
        }));

    }

    private void verifyCode() {

        LoadingDialogHelper.getInstance().show(ResetPasswordVC.this);
        VerifyCodeRequest request = new VerifyCodeRequest();
        // Pairs the issued token with the user's code; the same token later serves as the auth
        // code for the password reset step.
        request.setAuthCode(mGenerateToken.getToken());
        request.setConfirmationCode(mEdtConfirmationCode.getText().toString());

        this.mResetPasswordBusiness.verifyCode(this, request, new CallbackHandler(new CallbackResponse() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                LoadingDialogHelper.getInstance().hide();

                VerifyCodeResponse result = (VerifyCodeResponse) response;
                // If isSuccess is false, nothing is opened and the user stays here to retry or
                // resend.
                if (result.isSuccess()) {
                    // Success, navigate to the new reset password screen
                    Intent intent = new Intent(ResetPasswordVC.this, ConfirmNewPasswordVC.class);
                    intent.putExtra("authCode", mGenerateToken.getToken());
                    intent.putExtra("emiratesID", mEmiratesId);
                    intent.putExtra("mobile", mMobileNo);

                    // Request code 2 lets onActivityResult recognise the return from the new
                    // password screen.
                    ResetPasswordVC.this.startActivityForResult(intent, 2);
                }

                AnalyticsParams params = new AnalyticsParams();
                params.put("emiratesId", mEmiratesId);
                params.put("mobile", mMobileNo);
                // Logged on every onSuccess call, including when isSuccess is false.
                Analytics.logEvent("myid_reset_password_success", "verify_token", params);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialogHelper.getInstance().hide();
                AnalyticsParams params = new AnalyticsParams();
                params.put("emiratesId", mEmiratesId);
                params.put("mobile", mMobileNo);
                // Logged only from onError, and the screen does not change on failure.
                Analytics.logEvent("myid_reset_password_failed", "verify_token", params);
            }
        }));

    }

}
