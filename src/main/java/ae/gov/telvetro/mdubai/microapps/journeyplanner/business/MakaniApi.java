/*
 * Declares one Retrofit GET with the Makani number as its path segment. MakaniPlacesBusiness
 * builds it and adds the access token before each call.
 */
package ae.gov.telvetro.mdubai.microapps.journeyplanner.business;

import ae.gov.telvetro.mdubai.microapps.journeyplanner.response.MakaniResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Dubai Municipality's Makani service, below MDubaiUrls.MAKANAI_NO.
 */
interface MakaniApi {

    @GET("5.0.0/makani/{makaniNo}")
    Call<MakaniResponse> getMakaniInfo(@Path("makaniNo") String makaniNo);
}
