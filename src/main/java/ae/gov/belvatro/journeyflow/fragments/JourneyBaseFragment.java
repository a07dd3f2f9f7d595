package ae.gov.belvatro.journeyflow.fragments;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Base of the journey screens: the title, app bar and back button in the host's toolbar (through
 * its FragmentCommunicator), and toasts.
 */
public abstract class JourneyBaseFragment extends UIBaseFragment {

    public void setTitle(String title) {
        sendMessageToActivity(FragmentMessages.SET_TITLE_TEXT, title);
    }

    public void sendMessageToActivity(FragmentMessages message) {
        sendMessageToActivity(message, null);
    }

    /**
     * Ignored while the host is not a FragmentCommunicator.
     */
    public void sendMessageToActivity(FragmentMessages message, Object obj) {
        if (getActivity() instanceof FragmentCommunicator) {
            Message msg = new Message();
            msg.what = message.getValue();
            msg.obj = obj;
            ((FragmentCommunicator) getActivity()).sendMessageToActivity(msg);
        }
    }

    /**
     * Colours the host's app bar with the journey's two colours; an empty or unreadable one keeps
     * the bar's current colour.
     */
    protected void updateAppBarColor(String colorStart, String colorEnd) {
        Bundle bundle = new Bundle();
        try {
            if (!TextUtils.isEmpty(colorStart)) {
                bundle.putInt("fromColor", Color.parseColor(colorStart));
            }
            if (!TextUtils.isEmpty(colorEnd)) {
                bundle.putInt("toColor", Color.parseColor(colorEnd));
            }
        } catch (IllegalArgumentException ignored) {
        }
        sendMessageToActivity(FragmentMessages.SET_APP_BAR_COLOR_FROM_COLORS, bundle);
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
