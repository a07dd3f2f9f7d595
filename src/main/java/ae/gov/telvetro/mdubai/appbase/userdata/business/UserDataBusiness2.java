package ae.gov.telvetro.mdubai.appbase.userdata.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Reads and writes the signed-in user's data records in the cloud, each of an object type
 * (vehicles 3, addresses 41, settings 20...). Results come back on the main thread.
 */
public class UserDataBusiness2 extends MDubaiLogicLayer {

    private final UserDataApi api;

    public UserDataBusiness2(String serviceId) {
        this.serviceId = serviceId;
        client = new AppHttpClient(MDubaiUrls.BASE_URL);
        api = client.createRequester(UserDataApi.class);
    }

    /**
     * The service id as SERVICE_TYPE.getId() gives it, a number.
     */
    public UserDataBusiness2(int serviceId) {
        this(String.valueOf(serviceId));
    }

    /**
     * The user's records of this type. Their bodies are read as the type that the callback
     * declares, e.g. SDGResponseCallback&lt;List&lt;UserData&lt;Vehicle&gt;&gt;&gt;.
     */
    public <T> void getUserData(int type, SDGResponseCallback<T> callback) {
        getUserData(type, null, callback);
    }

    /**
     * The user's records of this type that belong to the record parentId.
     */
    public <T> void getUserData(int type, Integer parentId, final SDGResponseCallback<T> callback) {
        ((AppHttpClient) client).addAccessToken();
        final Type resultType = resultType(callback.getClass());
        enqueue(api.getUserData(type, parentId), new SDGResponseCallback<ResponseBody>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(SDGResponse<ResponseBody> response) {
                T result;
                try {
                    result = (T) client.getRetrofit().responseBodyConverter(resultType, new Annotation[0]).convert(response.body());
                } catch (Exception e) {
                    sendFailure(new SDGResponseError(e), callback);
                    return;
                }
                sendSuccess(new SDGResponse<>(true, response.code(), result), callback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callback);
            }
        });
    }

    /**
     * Saves a new record; the callback gets its id.
     */
    public void save(UserData<?> userData, SDGResponseCallback<Integer> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.save(userData), callback);
    }

    public void saveAddress(UserData<?> userData, SDGResponseCallback<Integer> callback) {
        save(userData, callback);
    }

    public void update(UserData<?> userData, SDGResponseCallback<String> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.update(userData.getId(), userData), callback);
    }

    /**
     * Saves the record as new when it has no id yet, else updates it. The callback gets the id.
     */
    public void addOrUpdate(UserData<?> userData, final SDGResponseCallback<String> callback) {
        if (userData.getId() != null) {
            update(userData, callback);
            return;
        }
        save(userData, new SDGResponseCallback<Integer>() {
            @Override
            public void onResponse(SDGResponse<Integer> response) {
                sendSuccess(new SDGResponse<>(true, response.code(), String.valueOf(response.body())), callback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callback);
            }
        });
    }

    public void delete(UserData<?> userData, SDGResponseCallback<String> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.delete(userData.getId()), callback);
    }

    /**
     * The T of the SDGResponseCallback&lt;T&gt; that the callback's class implements.
     */
    private static Type resultType(Class<?> callbackClass) {
        for (Class<?> c = callbackClass; c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    ParameterizedType parameterized = (ParameterizedType) type;
                    if (SDGResponseCallback.class.isAssignableFrom((Class<?>) parameterized.getRawType())) {
                        return parameterized.getActualTypeArguments()[0];
                    }
                }
            }
        }
        return Object.class;
    }
}
