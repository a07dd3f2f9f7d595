/*
 * Keeps the context, service and request together until show runs. The dialog offers a text field
 * filled with the request's current sequence. Start writes the edited sequence into that same
 * request and opens the journey screen for the service id with it. Cancel closes the dialog and
 * changes nothing.
 */
package ae.gov.telvetro.utils;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * On a development build, opening a journey service first asks which sequence of the journey to
 * start from (empty: the journey's first one), then opens the journey there.
 */
public class JourneySetupDialog {

    private final Context context;
    private final Service service;
    private final JourneyRequest request;

    public JourneySetupDialog(Context context, Service service, JourneyRequest request) {
        this.context = context;
        this.service = service;
        // A null request becomes a new one, so show can read and set its sequence without null
        // checks.
        this.request = request != null ? request : new JourneyRequest();
    }

    public void show() {
        final EditText sequence = new EditText(context);
        sequence.setHint("Sequence");
        sequence.setText(request.getSequence());
        new AlertDialog.Builder(context)
                .setTitle(service.getNameEN())
                .setView(sequence)
                .setPositiveButton("Start", (dialog, which) -> {
                    String name = sequence.getText().toString().trim();
                    // Blank input clears the sequence: "  " trims to "", which is stored as null.
                    request.setSequence(TextUtils.isEmpty(name) ? null : name);
                    // Any other context closes the dialog without opening anything.
                    if (context instanceof MDubaiTabActivity) {
                        ((MDubaiTabActivity) context).pushFragment(DynamicUIVC.newInstance(service.getServiceID(), request), true);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
