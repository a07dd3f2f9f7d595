package ae.gov.telvetro.mdubai.appbase.handlers;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.widget.Toast;

import com.ixdemex.mdubai.R;

/**
 * Watches the default network for the tab activity. When the connection is lost the user is told
 * at once, on the activity's UI thread.
 */
public class NetworkCallback extends ConnectivityManager.NetworkCallback {
    private final Activity activity;

    public NetworkCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() ->
                Toast.makeText(activity, R.string.err_no_internet_connection, Toast.LENGTH_LONG).show());
    }
}
