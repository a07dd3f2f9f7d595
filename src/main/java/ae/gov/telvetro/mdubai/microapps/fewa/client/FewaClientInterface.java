/*
 * Retrofit interface that POSTs a BalanceRequest as the JSON body to the relative path
 * "1.0.0/balance" and returns a Call yielding a BalanceResponse.
 */
package ae.gov.telvetro.mdubai.microapps.fewa.client;

import ae.gov.telvetro.mdubai.microapps.fewa.models.BalanceRequest;
import ae.gov.telvetro.mdubai.microapps.fewa.models.BalanceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FewaClientInterface {

    @POST("1.0.0/balance")
    Call<BalanceResponse> doBalanceInquiry(@Body BalanceRequest balanceRequest);

}
