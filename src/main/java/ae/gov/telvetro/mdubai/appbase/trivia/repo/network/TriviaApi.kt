/*
 * Declares one Retrofit POST endpoint that sends a map as the JSON body and returns a
 * TriviaApiResponse.
 */
package ae.gov.telvetro.mdubai.appbase.trivia.repo.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TriviaApi {

    @POST("sdg/brinorio/paperless/5.0.0/api/entity/gitex/challange")
    fun gitexChallange(@Body body: MutableMap<String, Any>): Call<TriviaApiResponse>

}
