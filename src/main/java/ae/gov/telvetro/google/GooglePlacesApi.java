/*
 * Retrofit declarations of the gateway's map endpoints. Each method builds a GET whose arguments
 * become query parameters. Four of them answer with a raw JsonObject that SDGGooglePlaces maps;
 * directions is parsed straight into DirectionsResponse.
 */
package ae.gov.telvetro.google;

import ae.gov.telvetro.google.model.direction.DirectionsResponse;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The gateway's map services (places, geocoding, directions), below MDubaiUrls.GOOGLE_MAP_REST.
 */
interface GooglePlacesApi {

    @GET("1.0.0/api/place/autocomplete/json")
    Call<JsonObject> autocomplete(@Query("input") String input, @Query("location") String location);

    @GET("1.0.0/api/place/textsearch/json")
    Call<JsonObject> textSearch(@Query("query") String query);

    @GET("1.0.0/api/place/details/json")
    Call<JsonObject> placeDetails(@Query("place_id") String placeId);

    /**
     * latLng is the text "lat,lng", as SDGGooglePlaces formats it.
     */
    @GET("1.0.0/api/geocode/json")
    Call<JsonObject> reverseGeoCode(@Query("latlng") String latLng);

    @GET("1.0.0/api/directions/json")
    Call<DirectionsResponse> directions(@Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode);
}
