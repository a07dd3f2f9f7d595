package ae.gov.telvetro.mdubai.microapps.bookataxi.utils;

/**
 * The states of a taxi booking, as the booking service names them.
 */
public enum BookingStatus {
    NOT_DISPATCHED,
    ADVANCED_BOOKING,
    JOB_IS_DISPATCHING,
    JOB_DISPATCHED,
    JOB_ARRIVED,
    JOB_IS_PICKED_UP,
    JOB_IS_DROP_OFF,
    JOB_CANCELLED;

    /**
     * The state of that name; an unknown or missing one counts as not dispatched.
     */
    public static BookingStatus getStatus(String jobStatus) {
        for (BookingStatus status : values()) {
            if (status.name().equalsIgnoreCase(jobStatus)) {
                return status;
            }
        }
        return NOT_DISPATCHED;
    }
}
