package ae.gov.telvetro.mdubai.appbase.dialogs;

import ae.gov.telvetro.utils.AppPreferences;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

/**
 * A promotion offered once at start: a title, a message, a "do not show again" box and the get and
 * cancel buttons. Both buttons save the box under the dialog's own preference key and close it;
 * get first runs the accept listener, cancel the cancel listener.
 */
public class PromoDialog extends AlertDialog {

    private final String preferenceKey;
    private boolean doNotShowAgain = false;
    private View.OnClickListener onAcceptListener;
    private View.OnClickListener onCancelListener;

    public PromoDialog(Context context, String preferenceKey, int titleRes, int messageRes,
                       View.OnClickListener onAcceptListener) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.preferenceKey = preferenceKey;
        this.onAcceptListener = onAcceptListener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_promo, null);
        setView(view);
        setCancelable(false);
        ((TextView) view.findViewById(R.id.promoTitle)).setText(titleRes);
        ((TextView) view.findViewById(R.id.promoMessage)).setText(messageRes);

        ImageView ivDoNotShowAgain = view.findViewById(R.id.ivDoNotShowAgain);
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.layoutDoNotShow), v -> {
            doNotShowAgain = !doNotShowAgain;
            ivDoNotShowAgain.setImageResource(doNotShowAgain ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
        });
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.btnGet), v -> {
            if (this.onAcceptListener != null)
                this.onAcceptListener.onClick(v);
            close();
        });
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.btnCancel), v -> {
            if (onCancelListener != null)
                onCancelListener.onClick(v);
            close();
        });
    }

    public void setOnAcceptListener(View.OnClickListener onAcceptListener) {
        this.onAcceptListener = onAcceptListener;
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    private void close() {
        AppPreferences.getInstance(getContext()).saveBoolean(preferenceKey, doNotShowAgain);
        dismiss();
    }

    /**
     * True once the dialog was closed with "do not show again" ticked; false when never saved.
     */
    protected static boolean isShownBefore(Context context, String preferenceKey) {
        return AppPreferences.getInstance(context).getBoolean(preferenceKey, false);
    }
}
