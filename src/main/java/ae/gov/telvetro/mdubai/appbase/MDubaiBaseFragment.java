package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.loader.DSGProgressDialog;
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import butterknife.ButterKnife;

/**
 * Base of the mDubai screens: talks to the host activity through FragmentCommunicator messages,
 * moves between screens of its NavigationBaseFragment, and shows waiting dialogs, alerts and
 * errors.
 */
public abstract class MDubaiBaseFragment extends UIBaseFragment {
    private static final long BACK_DELAY_MS = 300;
    private static final long CLICK_INTERVAL_MS = 1000;

    // Arguments "isBackButtonEnabled" and "isShowCancel", read by handleMenuActionsFromArguments.
    protected boolean isBackButtonEnabled = true;
    protected boolean isShowCancel = false;
    private boolean leaving = false;

    private DSGProgressDialog waitingDialog;
    private String title;
    private long lastClickTime = Long.MIN_VALUE / 2;

    /**
     * The screens' Butter Knife fields and clicks (@BindView, @OnClick) are bound to the layout as
     * it is created; a screen without them binds nothing.
     */
    @Override
    protected View onCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        return super.onCreateView(view, savedInstanceState);
    }

    public void setTitle(String title) {
        this.title = title;
        sendMessageToActivity(FragmentMessages.SET_TITLE_TEXT, title);
    }

    /**
     * The title this screen last set, or null before it set one.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Shown again (back from a screen pushed over it, or its tab chosen again), the screen puts back
     * the title it last set.
     */
    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        if (title != null) {
            sendMessageToActivity(FragmentMessages.SET_TITLE_TEXT, title);
        }
    }

    public void sendMessageToActivity(FragmentMessages message) {
        sendMessageToActivity(message, null);
    }

    // Ignored while the host is not a FragmentCommunicator.
    public void sendMessageToActivity(FragmentMessages message, Object obj) {
        if (getActivity() instanceof FragmentCommunicator) {
            Message msg = new Message();
            msg.what = message.getValue();
            msg.obj = obj;
            ((FragmentCommunicator) getActivity()).sendMessageToActivity(msg);
        }
    }

    public void hideButtonBack() {
        sendMessageToActivity(FragmentMessages.HIDE_BACK_BUTTON);
    }

    public void handleMenuActionsFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            isBackButtonEnabled = args.getBoolean("isBackButtonEnabled", isBackButtonEnabled);
            isShowCancel = args.getBoolean("isShowCancel", isShowCancel);
        }
        sendMessageToActivity(isBackButtonEnabled ? FragmentMessages.SHOW_BACK_BUTTON : FragmentMessages.HIDE_BACK_BUTTON);
        sendMessageToActivity(isShowCancel ? FragmentMessages.SHOW_MENU_OPTION : FragmentMessages.HIDE_MENU_OPTION);
    }

    public void gotoFragment(Class<? extends UIBaseFragment> fragment) {
        getNavigationFragment().pushFragment(fragment);
    }

    public void gotoFragment(Class<? extends UIBaseFragment> fragment, Bundle bundle) {
        getNavigationFragment().pushFragment(fragment, bundle);
    }

    public void gotoFragment(UIBaseFragment fragment) {
        getNavigationFragment().pushFragment(fragment);
    }

    public void gotoFragment(UIBaseFragment fragment, boolean animated) {
        getNavigationFragment().pushFragment(fragment, animated);
    }

    // Closes the keyboard first and leaves the screen once it is gone. A screen leaves once, however
    // often it asks (my car's verification asks once per vehicle it saves).
    public void gotoPreviousFragment() {
        hideKeyBoard();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isAdded() && !leaving) {
                leaving = true;
                gotoPreviousFragmentWithOutDelay();
            }
        }, BACK_DELAY_MS);
    }

    public void gotoPreviousFragmentWithOutDelay() {
        getNavigationFragment().popFragment();
    }

    /**
     * False for a second click within a second of the last one let through.
     */
    public boolean onClickView(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public void showWaitingDialog() {
        showWaitingDialog(false);
    }

    public void showWaitingDialog(boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        if (waitingDialog == null) {
            waitingDialog = DSGProgressDialog.create(getActivity(), getClass().getSimpleName());
        }
        waitingDialog.setCancelable(cancelable);
        waitingDialog.show();
    }

    public void hideWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        hideWaitingDialog();
        super.onDestroyView();
    }

    public void handleError(SDGResponseError error) {
        handleError(error, null, false);
    }

    public void handleError(SDGResponseError error, boolean goBack) {
        handleError(error, null, goBack);
    }

    /**
     * Shows message, or the error's own text when message is empty; with goBack, OK leaves the
     * screen. A cancelled call shows nothing.
     */
    public void handleError(SDGResponseError error, String message, boolean goBack) {
        Context context = getActivity();
        if (context == null || (error != null && error.isCancelled())) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            message = error != null ? error.getDisplayMessage(context) : context.getString(com.ixdemex.mdubai.R.string.alert_view_error);
        }
        showAlertAndSetListener(message, goBack);
    }

    public void showAlertAndSetListener(String message, boolean goBack) {
        MDubaiAlertView.showAlertWithMessage(getActivity(), false, (dialog, which) -> {
            if (goBack && isAdded()) {
                gotoPreviousFragment();
            }
        }, message, !goBack);
    }

    public void showSnackBarMessage(String message, int iconId, String action) {
        showSnackBarMessage(message, getContext() == null || iconId <= 0 ? null : ContextCompat.getDrawable(getContext(), iconId), action);
    }

    public void showSnackBarMessage(String message, Drawable icon, String action) {
        View view = getView();
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        snackbar.setAction(action, v -> snackbar.dismiss()).show();
    }

    public void logEvent(String name, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("source", source);
        AppEvent.Companion.logEvent(getContext(), "feature_launch", bundle);
    }

    public int getColor(int colorId) {
        return ContextCompat.getColor(requireContext(), colorId);
    }

    public void hideKeyBoard() {
        View focus = getActivity() != null ? getActivity().getCurrentFocus() : null;
        if (focus == null) {
            focus = getView();
        }
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        View focus = getActivity() != null ? getActivity().getCurrentFocus() : null;
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
