package ae.gov.telvetro.mdubai.appbase.userdata.business;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Images of the user's data (profile photo, business card logo), stored apart from the records
 * that name them by id.
 */
interface UserImageApi {

    String PATH = "dsg/userdata/5.0.0/image";

    @POST(PATH)
    Call<String> upload(@Body RequestBody image);

    @GET(PATH + "/{id}")
    Call<ResponseBody> download(@Path("id") String imageId);
}
