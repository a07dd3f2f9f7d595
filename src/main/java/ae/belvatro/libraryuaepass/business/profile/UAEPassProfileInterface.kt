package ae.belvatro.libraryuaepass.business.profile

import ae.belvatro.libraryuaepass.business.profile.model.ProfileModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface UAEPassProfileInterface {

    /** The signed-in user's profile, from the configuration's userinfo endpoint. */
    @GET
    fun getProfile(@Url url: String): Call<ProfileModel>
}
