/*
 * Builds a dialog that can't be cancelled, from an inflated layout with a "do not show again" row
 * and two buttons. Clicking the row flips the showDialog flag and swaps the checkbox image. Each
 * button first calls its optional listener, then writes that flag to AppPreferences under
 * PSC_DIALOG_KEY, then dismisses. Callers read the stored flag back through isShownBefore to
 * decide whether to show the dialog again. The window is sized from the host activity's visible
 * width, so the context passed in must be an Activity.
 */
package ae.gov.telvetro.mdubai.microapps.khda;

import ae.gov.telvetro.utils.AppPreferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

/**
 * A dialog implementation to show parent-school contract information.
 *
 */
public class ParentSchoolContractDialog extends AlertDialog {

    /**
     * True when the do-not-show-again box is checked. This is the value saved under PSC_DIALOG_KEY
     * and returned later by isShownBefore. It starts unchecked.
     */
    private boolean showDialog = false;
    private View.OnClickListener listener;
    /**
     * Optional handler for the cancel button, set through setOnCancelListener. While it is null,
     * the button only saves the flag and dismisses.
     */
    private View.OnClickListener onCancelListener;

    public static final String PSC_DIALOG_KEY = "show_psc_dialog";

    /**
     * Creates new instance of Dialog given context and listener of the get button.
     *
     * @param context  context to create dialog in.
     * @param listener listener of the get button.
     */
    public ParentSchoolContractDialog(Context context, View.OnClickListener listener) {
        super(context);
        // Clears the default window background so only the inflated layout's own drawing is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_parent_school_contract, null);

        setView(view);
        // Back presses and outside taps do not close the dialog. The two buttons are the only way
        // out, and they are also the only paths that save the preference.
        setCancelable(false);

        RelativeLayout layout = view.findViewById(R.id.layoutDoNotShow);
        ImageView ivDoNotShowAgain = view.findViewById(R.id.ivDoNotShowAgain);
        InstrumentationCallbacks.setOnClickListenerCalled(layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is picked from the value before the flip. For example, false shows the
                // checked icon and then becomes true.
                int imageRes = showDialog ? R.drawable.ic_checkbox_unchecked : R.drawable.ic_checkbox_checked;
                ivDoNotShowAgain.setImageResource(imageRes);

                showDialog = !showDialog;
            }
        });

        Button btnGetIt = view.findViewById(R.id.btnGet);
        InstrumentationCallbacks.setOnClickListenerCalled(btnGetIt, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClick(view);

                // Saved after the listener runs, so a listener that reads isShownBefore still sees
                // the previously stored value.
                saveDialogPreference();
                dismiss();
            }
        });

        Button btnCancel = view.findViewById(R.id.btnCancel);
        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelListener != null)
                    onCancelListener.onClick(view);

                saveDialogPreference();
                dismiss();
            }
        });

        // With no window, the width adjustment is skipped and the dialog keeps its default size.
        if (getWindow() == null) {
            return;
        }
        // The cast below needs an Activity context; any other Context type throws
        // ClassCastException here.
        final Rect displaySize = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displaySize);
        final int screenWidth = displaySize.width();

        // Width is 85 percent of the visible frame: a 1080 px frame gives (int) 918.0 = 918 px.
        // Height keeps the window's current attribute value.
        getWindow().setLayout((int) (screenWidth * 0.85F), getWindow().getAttributes().height);
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    private void saveDialogPreference() {
        AppPreferences appPreferences = AppPreferences.getInstance(getContext());
        appPreferences.saveBoolean(PSC_DIALOG_KEY, showDialog);
    }

    /**
     * To check whether the "do not show again" option was saved.
     *
     * @param context context to read preferences from.
     * @return true if the option was saved as checked, false otherwise.
     */
    public static boolean isShownBefore(Context context) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        // Returns false when nothing has been saved yet, so a first launch reports the option as
        // unchecked.
        return appPreferences.getBoolean(PSC_DIALOG_KEY, false);
    }
}
