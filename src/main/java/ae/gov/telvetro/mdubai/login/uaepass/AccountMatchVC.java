/*
 * Offers two choices after a login whose response model arrives through the fragment arguments.
 * Merging pushes MergeAccountVC onto the hosting NewLoginActivity. Skipping asks
 * AccountMergeService to skip the merge using the response's token. newInstance stores the model
 * under "respModel", and onViewCreated reads it back, so the skip action depends on the view
 * having been created. Skip results go to the activity's callback, which requires the fragment to
 * be hosted by NewLoginActivity.
 */
package ae.gov.telvetro.mdubai.login.uaepass;

import ae.gov.telvetro.mdubai.appbase.BaseFragment;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.login.uaepass.model.LoginResponseModel;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.ixdemex.mdubai.R;

public class AccountMatchVC extends BaseFragment {

    /**
     * Stays null until onViewCreated runs, and it is read only by skipButtonClicked.
     */
    private LoginResponseModel loginResponse;


    public static AccountMatchVC newInstance(LoginResponseModel loginResponseModel) {
        Bundle args = new Bundle();
        args.putParcelable("respModel", loginResponseModel);
        AccountMatchVC fragment = new AccountMatchVC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and above, the layout is drawn behind the system bars while keeping stable
        // insets; older versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_match_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginResponse = getArguments().getParcelable("respModel");

    }

    /**
     * No ids are given here; the generated binding attaches this handler to btn_merge.
     */
    @OnClick
    public void mergeButtonClicked() {
        ((NewLoginActivity) getActivity()).pushFragment(MergeAccountVC.newInstance());
    }

    /**
     * The generated binding attaches this handler to btn_skip.
     */
    @OnClick
    public void skipButtonClicked() {
        AccountMergeService service = new AccountMergeService();
        // Only onSuccess and onError reach the activity's callback. A plain onResponse does
        // nothing, so no further action happens on that path.
        service.skipMerge(loginResponse.getToken(), new AccountCallback() {
            @Override
            public void onSuccess(String accessToken, String uuid) {
                ((NewLoginActivity) getActivity()).callback.onLoginSuccess(accessToken, uuid);
            }

            @Override
            public void onError(String message) {
                ((NewLoginActivity) getActivity()).callback.onLoginError(message);
            }

            @Override
            public void onResponse(int status, LoginResponseModel loginResponseModel) {

            }
        });
    }
}
