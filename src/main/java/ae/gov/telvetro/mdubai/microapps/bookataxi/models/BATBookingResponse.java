package ae.gov.telvetro.mdubai.microapps.bookataxi.models;

/**
 * The answer to a booking: the job number that the booking is followed and cancelled by.
 */
public class BATBookingResponse {

    private MakeBookingResponseBean makeBookingResponse;

    public MakeBookingResponseBean getMakeBookingResponse() {
        return makeBookingResponse;
    }

    public static class MakeBookingResponseBean {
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
