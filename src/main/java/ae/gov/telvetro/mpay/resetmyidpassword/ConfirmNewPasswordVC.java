/*
 * Final step of the reset flow: collects a new password twice, checks that both entries match and
 * fit PASSWORD_REGEX, then sends it with the auth code received from ResetPasswordVC through
 * ResetPasswordBusiness.resetPassword. On a successful response it opens ResetPasswordDoneVC with
 * request code 2. Whatever result comes back for that request, it finishes with result code 2,
 * which the earlier screens read as the signal to close as well. The intent extras authCode,
 * emiratesID and mobile are read once in onCreate: the auth code goes into the request, and the
 * other two only into the analytics events logged on success or error.
 */
package ae.gov.telvetro.mpay.resetmyidpassword;

import ae.gov.telvetro.mpay.analytics.Analytics;
import ae.gov.telvetro.mpay.helpers.AlertHelper;
import ae.gov.telvetro.mpay.helpers.LoadingDialogHelper;
import ae.gov.telvetro.mpay.resetmyidpassword.business.ResetPasswordBusiness;
import ae.gov.telvetro.mpay.resetmyidpassword.response.ResetPasswordResponse;
import ae.gov.telvetro.mpay.resetmyidpassword.request.ResetPasswordRequest;
import ae.gov.telvetro.utils.AnalyticsParams;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;

import com.app.resources.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class ConfirmNewPasswordVC extends AppCompatActivity {

    private EditText mEdtNewPassword;
    private EditText mEdtConfirmNewPassword;
    private ResetPasswordBusiness mResetPasswordBusiness;
    /**
     * Token from the code verification step, sent as the auth code of the reset request; it stays
     * null if the activity starts without extras.
     */
    private String mAuthCode;
    private String mMobile;
    private String mEmiratesID;

    /**
     * Requires at least one letter and one digit, and 8 to 30 characters drawn only from letters,
     * digits and the symbols !@#$%^&;*_. listed here. Example: abc12345 passes, abcdefgh fails the
     * digit lookahead, and the 7-character ab12345 fails the length.
     */
    private static final String PASSWORD_REGEX = "^(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z!@#$%^&;*_.0-9]{8,30}$";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Let the window draw the system bar backgrounds
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // setup layout
        this.setContentView(R.layout.forgot_password_new_password_vc);

        // Extras are read before initUI so that the submit handler has the auth code to send.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mAuthCode = b.getString("authCode");
            mEmiratesID = b.getString("emiratesID");
            mMobile = b.getString("mobile");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle(getString(R.string.lbl_reset_password));

        this.initUI();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Result code 2 makes ResetPasswordVC finish, and through it EmiratesIDMobileVC,
                // so Up leaves the whole reset flow rather than going back one screen.
                setResult(2);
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

        // The result code is not checked here: any return from ResetPasswordDoneVC, started with
        // request code 2, closes this screen and passes result 2 up the chain.
        if (requestCode == 2) {
            this.setResult(2);
            this.finish();
        }
    }

    private void initUI() {

        // init
        this.mResetPasswordBusiness = new ResetPasswordBusiness(this);

        // New Password
        View fieldsetNewPassword = this.findViewById(R.id.fieldsetNewPassword);
        TextView txtNewPassword = (TextView) fieldsetNewPassword.findViewById(R.id.label);
        txtNewPassword.setText(this.getString(R.string.reset_password_new_password));

        this.mEdtNewPassword = (EditText) fieldsetNewPassword.findViewById(R.id.value);
        this.mEdtNewPassword.setHint(this.getString(R.string.reset_password_new_password));
        this.mEdtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Confirm Password
        View fieldsetConfirmPassword = this.findViewById(R.id.fieldsetConfirmPassword);
        TextView txtConfirmPassword = (TextView) fieldsetConfirmPassword.findViewById(R.id.label);
        txtConfirmPassword.setText(this.getString(R.string.reset_password_confirm_new_password));

        this.mEdtConfirmNewPassword = (EditText) fieldsetConfirmPassword.findViewById(R.id.value);
        this.mEdtConfirmNewPassword.setHint(this.getString(R.string.reset_password_confirm_password));
        this.mEdtConfirmNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        View btnSubmit = this.findViewById(R.id.btn_save);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both entries are trimmed before comparing, so surrounding spaces never count
                // toward the match or the length limit.
                String strNewPassword = mEdtNewPassword.getText().toString().trim();
                String strConfirmPassword = mEdtConfirmNewPassword.getText().toString().trim();

                // Confirm Password does not mach
                if (!strNewPassword.equals(strConfirmPassword)) {
                    // The mismatch check runs before the pattern check, so two different invalid
                    // entries get the mismatch message. Two empty entries pass this check and then
                    // fail the pattern below, since it needs at least 8 characters.
                    AlertHelper.showAlert(ConfirmNewPasswordVC.this, getString(R.string.reset_password_confirm_not_match));
                    return;
                }

                // Password does not meet the secuity regex
                if (!strNewPassword.matches(PASSWORD_REGEX)) {
                    AlertHelper.showAlert(ConfirmNewPasswordVC.this, getString(R.string.reset_password_confirm_not_match_regex));
                    return;
                }

                // Reached only when both entries are equal and match PASSWORD_REGEX.
                resetPassword(strNewPassword);

            }
        });

    }

    private void resetPassword(final String newPassword) {

        // The dialog stays up until one of the callbacks below dismisses it.
        LoadingDialogHelper.getInstance().show(this);

        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setAuthCode(mAuthCode);
        request.setNewPassword(newPassword);

        mResetPasswordBusiness.resetPassword(this, request, new CallbackHandler(new CallbackResponse() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                LoadingDialogHelper.getInstance().dismiss(ConfirmNewPasswordVC.this);

                ResetPasswordResponse result = (ResetPasswordResponse) response;
                // When isSuccess is false, no screen is opened and no message is shown here, so
                // the user stays on this form.
                if (result.isSuccess()) {

                    Intent intent = new Intent(ConfirmNewPasswordVC.this, ResetPasswordDoneVC.class);
                    intent.putExtra("success", "12345");
                    startActivityForResult(intent, 2);
                }

                AnalyticsParams params = new AnalyticsParams();
                params.put("emiratesId", mEmiratesID);
                params.put("mobile", mMobile);
                // Logged on every onSuccess call, whether or not isSuccess held.
                Analytics.logEvent("myid_reset_password_success", "confirm_new_password", params);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialogHelper.getInstance().dismiss(ConfirmNewPasswordVC.this);
                AnalyticsParams params = new AnalyticsParams();
                params.put("emiratesId", mEmiratesID);
                params.put("mobile", mMobile);
                Analytics.logEvent("myid_reset_password_failed", "confirm_new_password", params);
            }
        }));

    }

}
