package ae.gov.telvetro.utils;

/**
 * Told by a list or view that something happened in it, with the object concerned.
 */
public interface OnNotifyListener {

    void onNotifyTo(Object value);
}
