package ae.gov.telvetro.mdubai.appbase.maps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a maps app at a point, named by its label (a fine's location, for instance).
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * Does nothing without an activity or when no app can show the point.
     */
    public static void openGoogleMapsWithLocation(Activity activity, String label, String latitude, String longitude) {
        if (activity == null) return;
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + (label == null ? "" : "(" + Uri.encode(label) + ")"));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
