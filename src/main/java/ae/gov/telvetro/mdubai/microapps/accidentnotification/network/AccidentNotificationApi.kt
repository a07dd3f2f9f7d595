package ae.gov.telvetro.mdubai.microapps.accidentnotification.network

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.accidentnotification.model.AccidentNotificationResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AccidentNotificationApi {
    /**
     * lang is "en" or "ar", the language of the accident names.
     */
    @GET(MDubaiUrls.ACCIDENTS_URL)
    fun fetchAccidents(@Query("lang") lang: String): Call<AccidentNotificationResponseModel>
}
