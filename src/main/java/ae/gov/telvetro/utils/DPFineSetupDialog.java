/*
 * Builds a two-field form in code and prefills it from the stored journey record. It hands the
 * edited values to the callback only when OK is pressed; Cancel calls nothing.
 */
package ae.gov.telvetro.utils;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * On a testing build (DPConstants.isTesting()), the DP fines screens first ask which endpoint of
 * the fines journey to call: its base and sub URL, filled with the DP fines journey's own. The
 * callback gets them as a JourneyConfig in the message's obj.
 */
public class DPFineSetupDialog {

    private final Context context;
    private final Handler.Callback callback;

    public DPFineSetupDialog(Context context, Handler.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show() {
        final EditText baseUrl = new EditText(context);
        final EditText subUrl = new EditText(context);
        baseUrl.setHint("Base URL");
        subUrl.setHint("Sub URL");
        // Looked up on each show, so it reflects the journey as currently stored.
        Journey journey = new JourneysAccessLayer().getJourneyById(Enum.JOURNEY_TYPE.JOURNEY_ID_DP_FINES.getValue());
        // With no journey or no endpoint, both fields start empty and show only their hints.
        if (journey != null && journey.getEndPoint() != null) {
            baseUrl.setText(journey.getEndPoint().getBaseUrl());
            subUrl.setText(journey.getEndPoint().getSubUrl());
        }
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(baseUrl);
        fields.addView(subUrl);
        new AlertDialog.Builder(context)
                .setTitle("DP fines")
                .setView(fields)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    JourneyConfig config = new JourneyConfig();
                    // Trimmed so that stray spaces typed around a URL don't reach the config.
                    config.setBaseURL(baseUrl.getText().toString().trim());
                    config.setSubURL(subUrl.getText().toString().trim());
                    // Only obj is filled; what stays 0, so the callback must not branch on it.
                    Message message = Message.obtain();
                    message.obj = config;
                    // Called directly from the click listener on the UI thread, not posted through
                    // a Handler. Its return value is ignored.
                    callback.handleMessage(message);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
