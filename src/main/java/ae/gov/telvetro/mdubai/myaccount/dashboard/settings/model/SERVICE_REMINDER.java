/*
 * Gives each kind of service reminder a fixed int id from 0 to 16, matched against
 * ServiceReminder.reminderID. getValue and getReminderValue turn a constant into its id, and
 * getReminder turns an id back into a constant.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model;

public enum SERVICE_REMINDER {

    REMINDER_NONE(0),
    REMINDER_MYCAR_LICENSE(1),
    REMINDER_MYCAR_INSURANCE(2),
    REMINDER_DRIVER(3),
    REMINDER_TRADE_LICENSE(4),
    REMINDER_VISA(5),
    REMINDER_FLIGHT(6),
    REMINDER_PROJECT_VILLAS(7),
    REMINDER_PRAYER_TIMINGS(8),
    REMINDER_VACCINATIONS(9),
    REMINDER_SALIK(10),
    REMINDER_NOL(11),
    REMINDER_PAY_ALL(12),
    REMINDER_TRANSACTION(13),
    REMINDER_EJARI(14),
    REMINDER_BADGES(15),
    REMINDER_LEVELS(16);

    private final int value;

    SERVICE_REMINDER(final int newValue) {
        value = newValue;
    }

    /**
     * Scans all constants for the one passed in; a null argument matches none and yields -1.
     */
    public static int getReminderValue(SERVICE_REMINDER widget){
        int value = -1;
        for (SERVICE_REMINDER serviceType: values()) {
            if (serviceType == widget){
                value = serviceType.getValue();
                break;
            }
        }

        return value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any unknown id, such as 99 or -1, falls back to REMINDER_NONE, so the result cannot tell an
     * unknown id apart from a real 0.
     */
    public static SERVICE_REMINDER getReminder(int _id) {
        for (SERVICE_REMINDER serviceType : SERVICE_REMINDER.values()) {
            if (serviceType.Compare(_id)) {
                return serviceType;
            }
        }

        return REMINDER_NONE;
    }

    public boolean Compare(int i) {
        return this.value == i;
    }
}
