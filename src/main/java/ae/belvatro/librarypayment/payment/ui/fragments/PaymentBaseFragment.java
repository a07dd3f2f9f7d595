/*
 * Helpers shared by the payment screens, each of which first checks that the fragment still has a
 * host activity, so a call while detached does nothing.
 */
package ae.belvatro.librarypayment.payment.ui.fragments;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Base of the payment screens: the title in the host's toolbar, toasts and the keyboard.
 */
public abstract class PaymentBaseFragment extends UIBaseFragment {

    /**
     * Ignored while the host is not a FragmentCommunicator.
     */
    public void setTitle(String title) {
        if (getActivity() instanceof FragmentCommunicator) {
            // The host reads the message code from what and the new title from obj.
            Message message = new Message();
            message.what = FragmentMessages.SET_TITLE_TEXT.getValue();
            message.obj = title;
            ((FragmentCommunicator) getActivity()).sendMessageToActivity(message);
        }
    }

    public void showToast(String message) {
        // Skipped when detached, because the toast needs the activity as its context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideKeyBoard() {
        // The keyboard is closed through a window token: the focused view's when there is one,
        // else this fragment's root view; with neither, nothing happens.
        View focus = getActivity() != null ? getActivity().getCurrentFocus() : null;
        if (focus == null) {
            focus = getView();
        }
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
