/*
 * Adapts PermissionManager's listener to PermissionCallback: onAllow becomes onPermissionGranted,
 * and onDeny passes the refused permissions on to onPermissionDenied.
 */
package ae.gov.telvetro.permissions;

import android.app.Activity;

/**
 * PermissionManager for callers written against PermissionCallback.
 */
public class PermissionHelper {

    /**
     * The callback may run before this method returns, when every permission is already granted.
     */
    public static void requestPermissions(Activity activity, String rationale, final PermissionCallback callback, String... permissions) {
        PermissionManager.requestPermission(activity, rationale, new PermissionListener() {
            @Override
            public void onAllow() {
                callback.onPermissionGranted();
            }

            @Override
            public void onDeny(String... denied) {
                callback.onPermissionDenied(denied);
            }
        }, permissions);
    }
}
