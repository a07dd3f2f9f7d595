package ae.gov.telvetro.mdubai.appbase.userdata.business;

import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user data service of the gateway. Records are read as raw JSON: their body type is only
 * known to the caller. With no type, all the user's records come back. Bodies are sent raw:
 * Retrofit takes no wildcard type, and Gson writes each body by its own class.
 */
@SuppressWarnings("rawtypes")
public interface UserDataApi {

    String PATH = "dsg/userdata/5.0.0/userdata";

    @GET(PATH)
    Call<ResponseBody> getUserData(@Query("type") Integer type, @Query("parentId") Integer parentId);

    @POST(PATH)
    Call<Integer> save(@Body UserData userData);

    @PUT(PATH + "/{id}")
    Call<String> update(@Path("id") Integer id, @Body UserData userData);

    @DELETE(PATH + "/{id}")
    Call<String> delete(@Path("id") Integer id);
}
