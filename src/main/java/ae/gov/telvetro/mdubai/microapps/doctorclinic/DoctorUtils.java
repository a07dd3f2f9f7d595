/*
 * Wires a click on each contact view that opens a system intent built from the doctor's value,
 * through listen, which serves all three contacts. An empty value gets its listener set to null
 * instead.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic;

import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.Doctor;
import ae.gov.telvetro.mpay.utils.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

/**
 * Helpers of the doctor screens.
 */
public class DoctorUtils {

    /**
     * Only static helpers; no instances are made.
     */
    private DoctorUtils() {
    }

    /**
     * Makes the doctor's contacts in a contact info row reachable: the phone dials, the email
     * writes, the website opens. A contact the doctor lacks does nothing.
     */
    public static void loadContactInfoListeners(final Context context, View view, Doctor doctor) {
        listen(context, view.findViewById(R.id.textView_phone), doctor.getTelephone1(), Intent.ACTION_DIAL, "tel:");
        listen(context, view.findViewById(R.id.textView_email), doctor.getDoctorMail(), Intent.ACTION_SENDTO, "mailto:");
        String site = doctor.getWebSite();
        listen(context, view.findViewById(R.id.textView_website), site, Intent.ACTION_VIEW,
                Utils.isEmpty(site) || site.startsWith("http") ? "" : "http://");
    }

    private static void listen(final Context context, View contactView, final String value, final String action, final String scheme) {
        // Setting null replaces any listener an earlier doctor left on the same view.
        if (Utils.isEmpty(value)) {
            InstrumentationCallbacks.setOnClickListenerCalled(contactView, null);
            return;
        }
        InstrumentationCallbacks.setOnClickListenerCalled(contactView, v -> {
            try {
                // Spaces are stripped, so "04 123 4567" dials "tel:041234567". When no app handles
                // the intent, the exception is printed and the tap does nothing.
                context.startActivity(new Intent(action, Uri.parse(scheme + value.replace(" ", ""))));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }
}
