/*
 * Retrofit service for the journey engine, where each call takes its URL per request through @Url,
 * so an absolute URL replaces the Retrofit base URL. Headers are passed per call. Responses come
 * back as strings, except download, whose @Streaming body is read as it arrives rather than held
 * whole in memory.
 */
package ae.gov.belvatro.journeyflow.business;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The journey engine's calls, each to a full URL.
 */
interface JourneyRequestInterface {

    @POST
    Call<String> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET
    Call<String> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Call<String> postForm(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url, @HeaderMap Map<String, String> headers);
}
