/*
 * Declares the Retrofit calls of the taxi booking service; each path is relative to the base of
 * the client that BATBusiness builds. A booking is made by POST to bookings, then read by GET and
 * cancelled by DELETE on its job number. Vehicle types and a driver are read by GET.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi.business;

import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATBookingRequest;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATBookingResponse;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATBookingStatusResponse;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATCancelBookingResponse;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATDriverDetails;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATTypeLookup;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The taxi booking service, below BATBusiness.URL.
 */
interface BATApi {

    @GET("vehicletypes")
    Call<List<BATTypeLookup>> getVehicleTypes();

    @POST("bookings")
    Call<BATBookingResponse> makeBooking(@Body BATBookingRequest request);

    @GET("bookings/{jobNumber}")
    Call<BATBookingStatusResponse> getBookingStatus(@Path("jobNumber") Long jobNumber);

    /**
     * Takes the job number as a String, while getBookingStatus takes a Long.
     */
    @DELETE("bookings/{jobNumber}")
    Call<BATCancelBookingResponse> cancelBooking(@Path("jobNumber") String jobNumber);

    /**
     * Retrofit URL-encodes driverId before putting it into the path.
     */
    @GET("drivers/{driverId}")
    Call<BATDriverDetails> getDriver(@Path("driverId") String driverId);
}
