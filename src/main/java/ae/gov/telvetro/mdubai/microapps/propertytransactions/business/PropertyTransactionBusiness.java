package ae.gov.telvetro.mdubai.microapps.propertytransactions.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.request.PTDailyTransactionsRequest;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.request.PTMonthlyTransactionsRequest;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.response.PTDailyTransactionsResponse;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.response.PTMonthlyTransactionsResponse;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.response.PTProcedureResponse;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the land department's published transactions (MDubaiUrls.PROPERTY_TRANSACTIONS_URL):
 * the procedures, the transactions of a day and the totals of a month.
 * A month that has ended no longer changes, so its totals are kept on the device once fetched and
 * given from there afterwards; the current and future months are always asked for.
 */
public class PropertyTransactionBusiness extends MDubaiLogicLayer {

    static final String MONTHLY_CACHE = "property_transactions_months";

    interface PropertyTransactionsApi {
        @GET(MDubaiUrls.API_VERSION + "procedures")
        Call<PTProcedureResponse> getProcedures();

        @GET(MDubaiUrls.API_VERSION + "daily")
        Call<PTDailyTransactionsResponse> getDailyTransactions(@Query("procedureId") String procedureId,
                                                               @Query("date") String date);

        @GET(MDubaiUrls.API_VERSION + "monthly")
        Call<PTMonthlyTransactionsResponse> getMonthlyTransactions(@Query("procedureId") String procedureId,
                                                                   @Query("month") int month,
                                                                   @Query("year") int year);
    }

    private final PropertyTransactionsApi api;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public PropertyTransactionBusiness(int serviceId) {
        this.serviceId = String.valueOf(serviceId);
        client = new AppHttpClient(MDubaiUrls.PROPERTY_TRANSACTIONS_URL);
        api = client.createRequester(PropertyTransactionsApi.class);
    }

    public void getProcedures(SDGResponseCallback<PTProcedureResponse> callback) {
        enqueue(api.getProcedures(), callback);
    }

    /**
     * The day is sent as yyyy-MM-dd.
     */
    public void getDailyTransactions(PTDailyTransactionsRequest request, SDGResponseCallback<PTDailyTransactionsResponse> callback) {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(request.getDate());
        enqueue(api.getDailyTransactions(request.getProcedureID(), date), callback);
    }

    /**
     * The month's totals, from the device when the month has ended and was fetched before.
     */
    public void getMonthlyTransactions(Context context, final PTMonthlyTransactionsRequest request,
                                       final SDGResponseCallback<PTMonthlyTransactionsResponse> callback) {
        final SharedPreferences cache = context.getApplicationContext().getSharedPreferences(MONTHLY_CACHE, Context.MODE_PRIVATE);
        final String key = request.getProcedureID() + ":" + request.getYear() + ":" + request.getMonth();
        final boolean ended = hasEnded(request.getYear(), request.getMonth());
        String cached = ended ? cache.getString(key, null) : null;
        if (cached != null) {
            final PTMonthlyTransactionsResponse body = gson.fromJson(cached, PTMonthlyTransactionsResponse.class);
            // Answered later on the main thread, as a call is, so callers see one order of events.
            mainHandler.post(() -> sendSuccess(body, callback));
            return;
        }
        enqueue(api.getMonthlyTransactions(request.getProcedureID(), request.getMonth(), request.getYear()),
                new SDGResponseCallback<PTMonthlyTransactionsResponse>() {
                    @Override
                    public void onResponse(SDGResponse<PTMonthlyTransactionsResponse> response) {
                        if (ended && response.body() != null) {
                            cache.edit().putString(key, gson.toJson(response.body())).apply();
                        }
                        callback.onResponse(response);
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        callback.onFailure(error);
                    }
                });
    }

    /**
     * Also drops the answers from the device that are still to be delivered.
     */
    @Override
    public void cancelAllRequest() {
        mainHandler.removeCallbacksAndMessages(null);
        super.cancelAllRequest();
    }

    /**
     * Whether the month (1 to 12) is before the current one.
     */
    static boolean hasEnded(int year, int month) {
        Calendar now = Calendar.getInstance();
        return year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }
}
