package ae.gov.telvetro.mdubai.myaccount.dashboard.widgets;

/**
 * Dashboard widgets, each with the fixed id stored in the dashboard settings (user data type 16).
 * The first ones are the widgets of the old dashboard, the ones from WIDGET_PAYMENT_HISTORY on the
 * tiles of the second one. getWidget maps an id back to its widget, for example 1 gives
 * WIDGET_PAY_ALL.
 */
public enum WIDGETS {

    WIDGET_NONE(0),
    WIDGET_PAY_ALL(1),
    WIDGET_EXPIRED(2),
    WIDGET_EXPIRING_SOON(3),
    WIDGET_TRANSACTIONS(4),
    WIDGET_APPOINTMENTS(5),
    WIDGET_SALIK(6),
    WIDGET_NOL(7),
    WIDGET_NOTIFICATIONS(8),
    WIDGET_WATCHLIST(9),
    WIDGET_PRAYER_TIMINGS(10),
    WIDGET_PAYMENT_HISTORY(11),
    WIDGET_DRIVER(12),
    WIDGET_TRAVEL(13),
    WIDGET_HEALTH(14),
    BENEFITS(15),
    WIDGET_FUTURE_APPOINTMENTS(16),
    WIDGET_RESIDENCY(17);

    private final int value;

    WIDGETS(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown ids fall back to WIDGET_NONE, never null.
     */
    public static WIDGETS getWidget(int id) {
        for (WIDGETS widget : values()) {
            if (widget.value == id) {
                return widget;
            }
        }
        return WIDGET_NONE;
    }
}
