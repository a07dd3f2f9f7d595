/*
 * Told whether a permission request was granted or which permissions were denied.
 */
package ae.gov.telvetro.permissions;

public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied(String... permission);
}
