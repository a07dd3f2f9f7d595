package ae.gov.telvetro.mpay.control;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mpay.service.ServiceException;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.MdubaiCache;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixdemex.mdubai.R;

/**
 * Base of the mPay fragments (bills, subscriptions). showDialogError keeps the error that it
 * shows, so getErrorMessage and getBackendErrorCode give the last one.
 */
public abstract class FragmentBase extends MDubaiBaseFragment {

    private String errorMessage;
    private String backendErrorCode;

    /**
     * Called with the result code of an operation; subclasses act on their own codes.
     */
    protected void processCallBackMessage(int code) {
    }

    /**
     * True for a guest, who is also told that the feature needs a login.
     */
    public boolean checkGuestUser() {
        return MdubaiCache.checkGuestUser(getActivity(), true);
    }

    public void showDialogError(SDGResponseError error) {
        if (getActivity() == null || error == null || error.isCancelled()) {
            return;
        }
        errorMessage = error.getDisplayMessage(getActivity());
        backendErrorCode = error.getCause() instanceof ServiceException ? ((ServiceException) error.getCause()).getBackendErrorCode() : null;
        showAlertAndSetListener(getErrorMessage(), false);
    }

    public String getErrorMessage() {
        return TextUtils.isEmpty(errorMessage) ? getString(R.string.alert_view_error) : errorMessage;
    }

    public String getBackendErrorCode() {
        return backendErrorCode;
    }

    public void showToast(int messageId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
        }
    }

    public String getFieldValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    public void goBack() {
        gotoPreviousFragment();
    }
}
