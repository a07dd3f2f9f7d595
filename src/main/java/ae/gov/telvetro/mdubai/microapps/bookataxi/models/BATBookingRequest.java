/*
 * Builds the body of the booking POST as nested holders. A BookingBean wraps one
 * BookingDetailsBean, which holds the request's text fields and two AddressDetailsBean points for
 * pickup and destination. Every field is written through a setter and none is read back in this
 * class. Each level starts null, so a part the caller never sets stays null.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi.models;

/**
 * A taxi booking: when, which vehicle type and fleet, the passenger, where to pick up and where to
 * go (the destination may be left out).
 */
public class BATBookingRequest {

    private BookingBean booking;

    public BookingBean getBooking() {
        return booking;
    }

    public void setBooking(BookingBean booking) {
        this.booking = booking;
    }

    /**
     * Adds only one level of nesting around the details.
     */
    public static class BookingBean {
        private BookingDetailsBean bookingDetails;

        public BookingDetailsBean getBookingDetails() {
            return bookingDetails;
        }

        public void setBookingDetails(BookingDetailsBean bookingDetails) {
            this.bookingDetails = bookingDetails;
        }

        public static class BookingDetailsBean {
            /**
             * Kept as a String exactly as the caller formats it; no parsing or checks happen here.
             */
            private String dateTimeRequired;
            private String vehicleType;
            private String fleet;
            private String phoneNumber;
            private String passengerName;
            private String passengerEmail;
            /**
             * Pickup and destination are separate instances, so filling one does not touch the
             * other.
             */
            private AddressDetailsBean pickupDetails;
            private AddressDetailsBean destinationDetails;

            public void setDateTimeRequired(String dateTimeRequired) {
                this.dateTimeRequired = dateTimeRequired;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            public void setFleet(String fleet) {
                this.fleet = fleet;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setPassengerName(String passengerName) {
                this.passengerName = passengerName;
            }

            public void setPassengerEmail(String passengerEmail) {
                this.passengerEmail = passengerEmail;
            }

            public void setPickupDetails(AddressDetailsBean pickupDetails) {
                this.pickupDetails = pickupDetails;
            }

            public void setDestinationDetails(AddressDetailsBean destinationDetails) {
                this.destinationDetails = destinationDetails;
            }

            /**
             * Describes one point of the trip with street parts, instructions and coordinates.
             */
            public static class AddressDetailsBean {
                private String streetNumber;
                private String streetName;
                private String suburbName;
                private String instructions;
                /**
                 * The coordinates are Strings here, unlike the doubles in BATRecentVisitUserData
                 * and BATVehicleDetails, so a caller converts them first, as String.valueOf(25.2)
                 * gives "25.2".
                 */
                private String latitude;
                private String longitude;

                public void setStreetNumber(String streetNumber) {
                    this.streetNumber = streetNumber;
                }

                public void setStreetName(String streetName) {
                    this.streetName = streetName;
                }

                public void setSuburbName(String suburbName) {
                    this.suburbName = suburbName;
                }

                public void setInstructions(String instructions) {
                    this.instructions = instructions;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }
            }
        }
    }
}
