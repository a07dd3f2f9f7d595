package ae.gov.telvetro.permissions;

public interface PermissionListener {
    void onAllow();

    // permissions: those the user refused.
    void onDeny(String... permissions);
}
