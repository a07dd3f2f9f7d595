/*
 * Lets a signed-in user change the password. The save button first checks the three fields on the
 * device, then sends them through PasswordBusiness while a waiting dialog is shown. The answer
 * ends in either a success alert or handleError. The fragment keeps one PasswordBusiness, and its
 * pending requests are cancelled in onDestroyView.
 */
package ae.gov.telvetro.mdubai.mpay.fragments;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.myaccount.password.business.PasswordBusiness;
import ae.gov.telvetro.mdubai.myaccount.password.model.ChangePasswordRequestModel;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdemex.mdubai.R;

/**
 * The account tab's change of password for a signed-in mPay customer: the current password and
 * the new one typed twice. Once the server sets it, OK on the confirmation goes back to the tab.
 */
public class ChangePasswordFragment extends MDubaiBaseFragment {

    private final PasswordBusiness passwordBusiness = new PasswordBusiness("");

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.lbl_change_password));
        // onClickView comes from the base fragment, and save runs only when it returns true.
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            if (onClickView(v)) {
                save(view);
            }
        });
    }

    private void save(View view) {
        String current = text(view, R.id.edit_current_password);
        String password = text(view, R.id.edit_password);
        String confirm = text(view, R.id.edit_password_confirm);
        // The empty check runs before the mismatch check, so a blank confirmation is reported as
        // empty, not as a mismatch.
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
            showAlertAndSetListener(getString(R.string.err_change_password_empty), false);
            return;
        }
        if (!password.equals(confirm)) {
            showAlertAndSetListener(getString(R.string.err_change_password_mismatch), false);
            return;
        }
        showWaitingDialog();
        // The confirmation is sent as well as the new password, even though the two have already
        // been checked to be equal.
        passwordBusiness.changePassword(new ChangePasswordRequestModel(current, password, confirm), new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                hideWaitingDialog();
                // Only an explicit true counts as success; a false or null body goes to
                // handleError with no error object.
                if (Boolean.TRUE.equals(response.body())) {
                    showAlertAndSetListener(getString(R.string.password_update_success), true);
                } else {
                    handleError(null);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                handleError(error);
            }
        });
    }

    private static String text(View view, int id) {
        // Each id read must be a TextView in the layout, an EditText being one, or the cast fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the view is torn down, so their callbacks do not
        // reach dialogs for a view that is gone.
        passwordBusiness.cancelAllRequest();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_password_vc;
    }
}
