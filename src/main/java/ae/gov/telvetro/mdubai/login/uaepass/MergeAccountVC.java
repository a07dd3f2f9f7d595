/*
 * Links an existing account to the current sign-in. The user enters an email and password, and
 * loginClicked shows a loading dialog and starts LoginTask. LoginTask signs in through the service
 * locator's LoginService on a background thread. On the main thread, onPostExecute either shows a
 * no-account alert or passes the result to mergeAccount. mergeAccount asks AccountMergeService to
 * combine that account with the access token held by NewLoginActivity and forwards success or
 * error to the activity's callback. The fragment must be hosted by NewLoginActivity.
 */
package ae.gov.telvetro.mdubai.login.uaepass;

import ae.gov.telvetro.mdubai.appbase.BaseFragment;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.login.uaepass.model.LoginResponseModel;
import ae.gov.telvetro.mpay.common.AlertDialogHelper;
import ae.gov.telvetro.mpay.common.LoadingDialogHelper;
import ae.gov.telvetro.mpay.control.ActivityBase;
import ae.gov.telvetro.mpay.model.LoginResponse;
import ae.gov.telvetro.mpay.service.LoginService;
import ae.gov.telvetro.mpay.service.ServiceException;
import ae.gov.telvetro.mpay.service.ServiceLocator;
import ae.gov.telvetro.ui.drawable.DrawableBuilder;
import ae.gov.telvetro.utils.StringUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;

import java.lang.ref.WeakReference;

public class MergeAccountVC extends BaseFragment {


    /**
     * These views are filled by MergeAccountVC_ViewBinding and are null again after it is unbound.
     */
    @BindView(R.id.btnForgotPass)
    TextView btnForgotPass;
    @BindView(R.id.backButton)
    TextView backButton;

    @BindView(R.id.btn_login)
    View buttonLogin;
    @BindView(R.id.edit_password)
    EditText editTextPassword;
    @BindView(R.id.edit_email)
    EditText editTextEmail;

    /**
     * There are no arguments, but an empty bundle is still attached.
     */
    public static MergeAccountVC newInstance() {
        Bundle args = new Bundle();

        MergeAccountVC fragment = new MergeAccountVC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The login button gets an outline-only background: a white stroke one_dp wide with fivedp
        // corners and no fill.
        DrawableBuilder builder = new DrawableBuilder();
        builder.setStrokeColor(getResources().getColor(R.color.white));
        builder.setStrokeWidth((int) getResources().getDimension(R.dimen.one_dp));
        builder.setCornerRadius((int) getResources().getDimension(R.dimen.fivedp));
        buttonLogin.setBackground(builder.build());

        // The text fields use the same outline plus a white fill, and build is called once for
        // each field.
        DrawableBuilder fbuilder = new DrawableBuilder();
        fbuilder.setStrokeColor(getResources().getColor(R.color.white));
        fbuilder.setFillColor(getResources().getColor(R.color.white));
        fbuilder.setStrokeWidth((int) getResources().getDimension(R.dimen.one_dp));
        fbuilder.setCornerRadius((int) getResources().getDimension(R.dimen.fivedp));
        editTextPassword.setBackground(fbuilder.build());
        editTextEmail.setBackground(fbuilder.build());

        // Long-pressing the forgot-password link opens a context menu for this fragment.
        registerForContextMenu(view.findViewById(R.id.btnForgotPass));
    }


    /**
     * The bound TextView is passed to the activity's handler as the clicked view.
     */
    @OnClick
    public void forgotPassword() {
        ((NewLoginActivity) getActivity()).onClickForgetPassword(btnForgotPass);
    }

    @OnClick
    public void loginClicked() {
        // Both values are sent exactly as typed, with no trimming or empty check before the login
        // request.
        String email = editTextEmail.getText().toString();
        String password = editTextPassword.getText().toString();
        // The loading dialog opened here is dismissed on every path: in onPostExecute when login
        // fails or the screen was left, or in each of the three mergeAccount callbacks.
        LoadingDialogHelper.getInstance().show(getActivity());
        new LoginTask(getActivity(), email, password).execute();
    }

    @Override
    public int getLayoutId() {
        return R.layout.merge_account_vc;
    }

    /**
     * This runs only after LoginTask returns a non-empty user id and auth token. It pairs them
     * with the access token already held by NewLoginActivity.
     */
    private void mergeAccount(LoginResponse loginResponse) {
        AccountMergeService service = new AccountMergeService();
        String accToken = ((NewLoginActivity) getActivity()).getAccessToken();
        service.mergeAccount(loginResponse.getUserId(), loginResponse.getAuthToken(), accToken, new AccountCallback() {
            @Override
            public void onSuccess(String accessToken, String uuid) {
                LoadingDialogHelper.getInstance().dismiss(getActivity());
                ((NewLoginActivity) getActivity()).callback.onLoginSuccess(accessToken, uuid);
            }

            @Override
            public void onError(String message) {
                LoadingDialogHelper.getInstance().dismiss(getActivity());
                ((NewLoginActivity) getActivity()).callback.onLoginError(message);
            }

            @Override
            public void onResponse(int status, LoginResponseModel responseModel) {
                LoadingDialogHelper.getInstance().dismiss(getActivity());
            }

        });
    }


    @OnClick
    public void backButtonClicked() {
        // Leaves the merge form by popping the hosting activity's fragment back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }


    /**
     * The class is non-static, so it can call the fragment's isAdded, getActivity and
     * mergeAccount. The activity is held weakly so that a finished screen can still be collected
     * while the request runs.
     */
    private class LoginTask extends AsyncTask<Void, Void, LoginResponse> {
        private WeakReference<Context> contextRef;
        private String email;
        private String password;

        private String errorMessage;

        public LoginTask(Context activity, String email, String password) {
            super();
            this.contextRef = new WeakReference<>(activity);
            this.email = email;
            this.password = password;
        }

        /**
         * Runs on the main thread once doInBackground has returned.
         */
        protected void onPostExecute(LoginResponse response) {
            super.onPostExecute(response);
            // The screen was left while signing in: the dialog is closed, and nothing is shown or merged.
            if (!isAdded()) {
                LoadingDialogHelper.getInstance().dismiss(contextRef.get());
                return;
            }
            // Four cases count as no linked account: a null response, which includes a failed
            // login, status 4, an empty user id, or an empty auth token. For example, a response
            // with a user id but an empty auth token still closes the dialog and shows the alert.
            if (response == null || response.getStatus() == 4 || StringUtils.isEmpty(response.getUserId()) || StringUtils.isEmpty(response.getAuthToken())) {
                LoadingDialogHelper.getInstance().dismiss(getActivity());
                new AlertDialogHelper().showAlert(contextRef.get(), getString(R.string.err_error_title), getString(R.string.err_no_brinorio_accont_found), false);
            } else {
                mergeAccount(response);
            }

        }

        @Override
        protected LoginResponse doInBackground(Void... params) {

            // Runs off the main thread, so the blocking login call does not stall the UI.
            ae.gov.telvetro.mpay.service.LoginService loginService = ServiceLocator.getInstance().getLoginService();
            LoginResponse response = null;
            try {
                response = loginService.login(email, password);
            } catch (ServiceException e) {
                // After a failure, response is still null, which onPostExecute treats as no
                // account found.
                errorMessage = ActivityBase.extractErrorResponse(contextRef.get(), e);
            }

            return response;
        }
    }
}
