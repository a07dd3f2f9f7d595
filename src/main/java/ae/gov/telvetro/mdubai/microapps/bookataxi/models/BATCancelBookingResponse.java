/*
 * Reads the cancellation reply, nested under cancelBookingResponse. Its jobNumber is a Long,
 * though cancelBooking sends the number as a String.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi.models;

/**
 * The answer to a cancellation: the booking's status after it.
 */
public class BATCancelBookingResponse {

    private CancelBookingResponseBean cancelBookingResponse;

    public CancelBookingResponseBean getCancelBookingResponse() {
        return cancelBookingResponse;
    }

    public static class CancelBookingResponseBean {
        private Long jobNumber;
        private String jobStatus;

        public Long getJobNumber() {
            return jobNumber;
        }

        public String getJobStatus() {
            return jobStatus;
        }
    }
}
