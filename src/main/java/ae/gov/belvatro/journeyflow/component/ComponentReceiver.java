package ae.gov.belvatro.journeyflow.component;

import android.content.Intent;

/**
 * A component that takes the result of an activity that the screen started for it.
 */
public interface ComponentReceiver {
    void onDataReceived(Intent data, int requestCode, int resultCode);
}
