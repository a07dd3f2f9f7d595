/*
 * When the GCM instance token is refreshed, starts RegistrationIntentService to fetch the new
 * token and register it.
 */
package ae.gov.telvetro.mdubai.notification;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class InstanceID extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }


}
