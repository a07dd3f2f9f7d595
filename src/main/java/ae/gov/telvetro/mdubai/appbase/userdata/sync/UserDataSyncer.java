package ae.gov.telvetro.mdubai.appbase.userdata.sync;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.userdata.UserDataCallback;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataApi;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Copies the data records of the guest (the one of the old token) to the account that is signed
 * in now, as new records of the same types.
 */
public class UserDataSyncer extends MDubaiLogicLayer {

    /**
     * Nothing is kept of the context: each sync runs on the client it builds.
     */
    public UserDataSyncer(Context context) {
    }

    public void sync(Context context, String guestToken, final UserDataCallback callback) {
        client = new AppHttpClient(MDubaiUrls.BASE_URL);
        client.addHeader("Authorization", "Bearer " + guestToken);
        UserDataApi api = client.createRequester(UserDataApi.class);
        enqueue(api.getUserData(null, null), new SDGResponseCallback<ResponseBody>() {
            @Override
            public void onResponse(SDGResponse<ResponseBody> response) {
                List<UserData<JsonElement>> records;
                try {
                    records = new Gson().fromJson(response.body().charStream(),
                            new TypeToken<List<UserData<JsonElement>>>() {
                            }.getType());
                } catch (Exception e) {
                    callback.onFailure(new SDGResponseError(e));
                    return;
                }
                copy(records, callback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Saves the records one after the other under the signed-in account; the first failure stops
     * the copy.
     */
    private void copy(final List<UserData<JsonElement>> records, final UserDataCallback callback) {
        if (records == null || records.isEmpty()) {
            callback.onSuccess();
            return;
        }
        UserData<JsonElement> record = records.remove(0);
        record.setId(null);
        new UserDataBusiness2(null).save(record, new SDGResponseCallback<Integer>() {
            @Override
            public void onResponse(SDGResponse<Integer> response) {
                copy(records, callback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        });
    }
}
