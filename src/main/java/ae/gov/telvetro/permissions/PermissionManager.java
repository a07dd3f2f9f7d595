/*
 * Checks each permission, collects the missing ones and, if there are any, either shows the
 * rationale dialog first or goes straight to a headless RequestFragment, which asks the system and
 * removes itself once the answer comes. The listener and the permissions reach the fragment
 * through package fields set before it is added, so they live only in that fragment instance.
 * Every outcome goes to the one listener, through onAllow or onDeny.
 */
package ae.gov.telvetro.permissions;

import ae.gov.telvetro.R;
import ae.gov.telvetro.ui.AlertView;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and calls the listener back: onAllow when every permission is
 * granted, else onDeny with the refused ones. Where the system asks for a reason, the rationale is
 * shown first. The request runs in a headless fragment added to the activity.
 */
public class PermissionManager {
    private static final String FRAGMENT_TAG = "permission_request_fragment";
    /**
     * The fragment's request code; the result handler does not compare against it.
     */
    private static final int REQUEST_CODE = 4321;

    /**
     * True only if every permission is granted; an empty list gives true.
     */
    public static boolean isPermissionGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(final Activity activity, String rationale, final PermissionListener listener, final String... permissions) {
        final List<String> missing = new ArrayList<>();
        // Becomes true if the system wants a reason for any missing permission; granted
        // permissions are not checked for this.
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // Nothing is missing, so onAllow runs at once, with no dialog and no fragment.
        if (missing.isEmpty()) {
            listener.onAllow();
            return;
        }
        final String[] request = missing.toArray(new String[0]);
        // A null rationale skips the dialog. The dialog cannot be cancelled by back or an outside
        // tap: OK asks the system, and Cancel reports every missing permission as denied without
        // asking.
        if (showRationale && rationale != null) {
            new AlertView.Builder(activity).setMessage(rationale).setCancelable(false)
                    .setPositiveButton(R.string.alert_view_ok, (dialog, which) -> request(activity, listener, request))
                    .setNegativeButton(R.string.alert_view_cancel, (dialog, which) -> listener.onDeny(request))
                    .show();
        } else {
            request(activity, listener, request);
        }
    }

    /**
     * The cast needs a FragmentActivity. commitAllowingStateLoss lets the add go through even
     * after the activity's state has been saved.
     */
    private static void request(Activity activity, PermissionListener listener, String[] permissions) {
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] requested, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < requested.length; i++) {
                // A permission counts as denied when it is refused or has no matching entry in
                // grantResults.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(requested[i]);
                }
            }
            // The fragment is removed before the listener is called.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty result is reported as a denial of every permission the fragment asked for.
            // For example, if requested has length 0, then denied stays empty and onDeny receives
            // the fragment's own permissions.
            if (denied.isEmpty() && requested.length > 0) {
                listener.onAllow();
            } else {
                listener.onDeny(denied.isEmpty() ? permissions : denied.toArray(new String[0]));
            }
        }
    }
}
