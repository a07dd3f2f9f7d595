/*
 * Requests lookup data over HTTP through a Retrofit interface built on the inherited client, and
 * hands every answer to the caller's callback through enqueue. Config lookups arrive already typed
 * as ConfigModel. Keyed lookups arrive as a raw body and are converted afterwards to the type
 * argument read from the callback's own class, so one endpoint can serve lists of different item
 * types.
 */
package ae.gov.telvetro.mdubai.microapps.mrhe;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.config.ConfigModel;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Client of the lookups service (MDubaiUrls.DSG_LOOKUPS): lookup lists by key (cities, areas...)
 * and config lookups by name and type.
 */
public class TranslationsLookupClient extends MDubaiLogicLayer {

    interface LookupsApi {
        /**
         * Both paths are relative to the DSG_LOOKUPS base URL given to the client, with the key
         * filling the path segment.
         */
        @GET(MDubaiUrls.API_VERSION + "lookups/{key}")
        Call<ResponseBody> getLookup (@Path("key") String key);

        @GET(MDubaiUrls.API_VERSION + "config")
        Call<ConfigModel> getConfig (@Query("lookupName") String lookupName, @Query("lookupType") String lookupType,
                                     @Query("platform") String platform);
    }

    private final LookupsApi api;

    public TranslationsLookupClient (String serviceId) {
        this.serviceId = serviceId;
        // client and serviceId are fields of MDubaiLogicLayer; client has to exist before
        // createRequester builds api from it.
        client = new AppHttpClient (MDubaiUrls.DSG_LOOKUPS);
        api = client.createRequester (LookupsApi.class);
    }

    private static final String PLATFORM_ANDROID = "Android";

    /**
     * An empty platform asks for this app's platform, Android (a lookup stored for all platforms
     * serves it too).
     */
    public void getLookupByLookupNameAndLookupType (String lookupName, String lookupType, String platform,
                                                    SDGResponseCallback<ConfigModel> callback) {
        // A null or empty platform is sent as "Android"; any other value is passed through
        // unchanged.
        enqueue (api.getConfig (lookupName, lookupType, platform == null || platform.isEmpty () ? PLATFORM_ANDROID : platform), callback);
    }

    /**
     * The items are read as the type that the callback declares, e.g.
     * SDGResponseCallback&lt;ArrayList&lt;LookUpAddressResponse&gt;&gt;.
     */
    public <T> void getLookupByLookupKey (String key, final SDGResponseCallback<T> callback) {
        // Read from the callback's class before the call, so the body can be converted once it
        // arrives.
        final Type resultType = resultType (callback.getClass ());
        enqueue (api.getLookup (key), new SDGResponseCallback<ResponseBody> () {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse (SDGResponse<ResponseBody> response) {
                T result;
                try {
                    // The Retrofit instance's registered converter does the parsing, with no
                    // annotations; a body that does not match the type is reported through
                    // sendFailure instead of escaping onResponse.
                    result = (T) client.getRetrofit ().responseBodyConverter (resultType, new Annotation[0]).convert (response.body ());
                } catch (Exception e) {
                    sendFailure (new SDGResponseError (e), callback);
                    return;
                }
                // The converted result is wrapped in a new successful response that keeps the HTTP
                // status code.
                sendSuccess (new SDGResponse<> (true, response.code (), result), callback);
            }

            @Override
            public void onFailure (SDGResponseError error) {
                sendFailure (error, callback);
            }
        });
    }

    /**
     * Walks the class and its superclasses and returns the first type argument of a directly
     * declared SDGResponseCallback interface. For an anonymous new
     * SDGResponseCallback<ArrayList<X>>() { } that is ArrayList<X>; a class that declares no such
     * parameterized interface, such as a lambda's class, yields Object.class.
     */
    private static Type resultType (Class<?> callbackClass) {
        for (Class<?> c = callbackClass; c != null; c = c.getSuperclass ()) {
            for (Type type : c.getGenericInterfaces ()) {
                if (type instanceof ParameterizedType
                        && SDGResponseCallback.class.isAssignableFrom ((Class<?>) ((ParameterizedType) type).getRawType ())) {
                    return ((ParameterizedType) type).getActualTypeArguments ()[0];
                }
            }
        }
        return Object.class;
    }
}
