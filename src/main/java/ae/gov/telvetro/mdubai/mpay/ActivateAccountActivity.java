/*
 * Finishes account activation once the base activation screen reports success. It calls the
 * activation service with the stored token and user id. For certain status codes it then offers to
 * copy guest data into the account through UserDataSyncer before moving on. Where it moves on
 * depends on the inherited isActivateUserLoginFlow flag: in that flow the screen returns RESULT_OK
 * to its caller, otherwise it clears the saved login values and opens the login screen. Back
 * presses report RESULT_CANCELED to the caller.
 */
package ae.gov.telvetro.mdubai.mpay;

import ae.gov.telvetro.mdubai.appbase.userdata.UserDataCallback;
import ae.gov.telvetro.mdubai.appbase.userdata.sync.UserDataSyncer;
import ae.gov.telvetro.mdubai.appbase.utils.AnalyticsTracker;
import ae.gov.telvetro.mdubai.customviews.ConfirmDialogs;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.mpay.services.ActivationService;
import ae.gov.telvetro.mpay.common.PreferenceUtils;
import ae.gov.telvetro.mpay.model.LoginResponse;
import ae.gov.telvetro.utils.AccountUtils;
import ae.gov.telvetro.utils.CallbackHandler;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixdemex.mdubai.R;

import java.util.HashMap;
import java.util.Map;

public class ActivateAccountActivity extends
		ae.gov.telvetro.mpay.control.registration.ActivateAccountActivity {

	@Override
	public void activationSuccess() {

		String userName = AccountUtils.getUserId(ActivateAccountActivity.this);

		showWaitingDialog();
		ActivationService activationService = new ActivationService(this);
		final String token = AccountUtils.getToken(ActivateAccountActivity.this);

		// The registration event is logged only when activation is not part of the login flow.
		if(!this.isActivateUserLoginFlow){
			AnalyticsTracker.trackEvent(ActivateAccountActivity.this, "registration_successful", null);
		}
		activationService.activate(token, userName,
				new CallbackHandler(new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						hideDialog();
						// A what of 1 means activation succeeded and obj holds a LoginResponse;
						// any other value sends the user to the login screen.
						switch (msg.what) {
							case 1 :

								LoginResponse loginResponse = (LoginResponse) msg.obj;
								int statusCode =  loginResponse.getStatusCode();
								// Only status 0 or 5 brings up the guest-data prompt; any other
								// code goes straight to the next screen.
								if(statusCode == 0 || statusCode ==5){

									ConfirmDialogs.show(ActivateAccountActivity.this, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// copy the guest data to the activated account
											showWaitingDialog();
											UserDataSyncer userSyncer = new UserDataSyncer(ActivateAccountActivity.this);
											// The next screen opens from onSuccess, after the sync
											// with the same token has finished.
											userSyncer.sync(ActivateAccountActivity.this, token, new UserDataCallback() {
												@Override
												public void onSuccess() {
													hideDialog();
													callNextScreen();
												}
											});
										}
									}, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

											callNextScreen();
										}
									}, getString(R.string.txt_confirm_copy_guest_data));

								}
								else{
									hideDialog();
									callNextScreen();
								}
								break;

							default :
								gotoLogin();
								break;
						}
						return true;
					}
				}));
	}

	/**
	 * In the login flow the caller gets RESULT_OK and this screen closes; otherwise it falls
	 * through to gotoLogin.
	 */
	private void callNextScreen(){
		if(isActivateUserLoginFlow){
			setResult(RESULT_OK, new Intent());
			finish();
		}else
			gotoLogin();
	}


	public void gotoLogin() {
		hideDialog();
		Map<String, String> values = new HashMap<String, String>();

		// Saving empty strings replaces any stored email and password values before the login
		// screen starts.
		values.put("userEmail", "");
		values.put("password", "");
		PreferenceUtils.saveValues(values,ActivateAccountActivity.this);

		Intent intent = new Intent(ActivateAccountActivity.this,
				NewLoginActivity.class);
		intent.putExtra("myId", false);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity, so the caller
		// receives a cancel.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}
}
