/*
 * Reads the booking status reply, nested as getBookingStatusResponse, then bookingStatus, then the
 * job number, status text and vehicle. The fields are only read here, and any level left unfilled
 * stays null, so callers check each step.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi.models;

/**
 * A booking's status and the vehicle sent for it.
 */
public class BATBookingStatusResponse {

    private GetBookingStatusResponseBean getBookingStatusResponse;

    public GetBookingStatusResponseBean getGetBookingStatusResponse() {
        return getBookingStatusResponse;
    }

    public static class GetBookingStatusResponseBean {
        private BookingStatusBean bookingStatus;

        public BookingStatusBean getBookingStatus() {
            return bookingStatus;
        }

        public static class BookingStatusBean {
            private Long jobNumber;
            private String jobStatus;
            private BATVehicleDetails vehicleDetails;

            public Long getJobNumber() {
                return jobNumber;
            }

            /**
             * BookingStatus.getStatus maps this text and treats unknown or null text as
             * NOT_DISPATCHED.
             */
            public String getJobStatus() {
                return jobStatus;
            }

            public BATVehicleDetails getVehicleDetails() {
                return vehicleDetails;
            }
        }
    }
}
