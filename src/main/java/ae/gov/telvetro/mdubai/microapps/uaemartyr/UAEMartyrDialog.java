/*
 * Shows a non-cancelable alert from the dialog_uae_martyr layout with a tap-to-toggle "do not show
 * again" checkbox, a button that opens the service registered under SERVICE_ID_UAE_MARTYR, and a
 * cancel button. Both buttons write the checkbox state under UAEMartyr_DIALOG_KEY and then
 * dismiss. isShownBefore reads that same key, so a caller can check it before building the dialog
 * again.
 */
package ae.gov.telvetro.mdubai.microapps.uaemartyr;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.lang.ref.WeakReference;

public class UAEMartyrDialog extends AlertDialog {

    public static final String UAEMartyr_DIALOG_KEY = "show_martyr_dialog";
    /**
     * The cast makes the constructor throw ClassCastException unless the context is an
     * MDubaiTabActivity. The reference is read only when the get button is tapped, and it may be
     * null by then.
     */
    private final WeakReference<MDubaiTabActivity> mActivityWeakReference;
    private View.OnClickListener onCancelListener;
    /**
     * Holds the checkbox's checked state, not whether to show the dialog. It flips on each tap and
     * is saved as it stands.
     */
    private boolean showDialog = false;


    public UAEMartyrDialog(final Context context) {
        super(context);
        mActivityWeakReference = new WeakReference<>((MDubaiTabActivity)context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_uae_martyr, null);
        this.setView(view);
        this.setCancelable(false);

        final TextView donotShowAgain = view.findViewById(R.id.donotShowAgain);

        InstrumentationCallbacks.setOnClickListenerCalled(donotShowAgain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the icon for the state after this tap: the checked icon when the flag is
                // still false, the unchecked one otherwise. The flag flips only after the icon is
                // set, so icon and flag agree once the handler returns.
                int id = R.drawable.ic_checkbox_unchecked;
                if (showDialog == false){
                    id = R.drawable.checked_brinorio;
                }
                // In Arabic the icon sits in the right-hand compound slot; otherwise it sits in
                // the left-hand slot.
                if (LocalizationUtility.isArabic()) {
                    donotShowAgain.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
                } else {
                    donotShowAgain.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
                }
                showDialog = !showDialog;
            }
        });

        Button button = view.findViewById(R.id.btnGet);
        InstrumentationCallbacks.setOnClickListenerCalled(button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the local lookup finds no service, nothing opens, but the preference is still
                // saved and the dialog still closes.
                Service serviceLookUpResponse = new ServicesAccessLayer().getServiceWithID(SERVICE_TYPE.SERVICE_ID_UAE_MARTYR.getValue());
                if (serviceLookUpResponse!=null){
                    ServicesManager.showControllerForService(serviceLookUpResponse, mActivityWeakReference.get(), "dialog");
                }
                saveDialogPreference();
                dismiss();
            }
        });
        Button cancel = view.findViewById(R.id.btnCancel);
        InstrumentationCallbacks.setOnClickListenerCalled(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs before the preference is saved and the dialog is
                // dismissed.
                if (onCancelListener!= null){
                    onCancelListener.onClick(view);
                }
                saveDialogPreference();
                dismiss();
            }
        });
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener){
        this.onCancelListener = onCancelListener;
    }


    /**
     * Stores whatever the toggle holds. Closing with either button without ticking the box
     * therefore writes false.
     */
    private void saveDialogPreference(){
        AppPreferences.getInstance(getContext()).saveBoolean(UAEMartyr_DIALOG_KEY, showDialog);
    }

    /**
     * True only after a dismissal with the box ticked. It is false when the key was never written.
     */
    public static boolean isShownBefore(Context context){
        return AppPreferences.getInstance(context).getBoolean(UAEMartyr_DIALOG_KEY, false);
    }

}
