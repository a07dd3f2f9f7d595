package ae.gov.telvetro.ui;

/**
 * Told when the user swipes a view sideways.
 */
public interface OnSwipeListener {
    void onSwipeLeft();

    void onSwipeRight();
}
