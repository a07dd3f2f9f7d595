package ae.gov.telvetro.mdubai.microapps.loancalculator.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.loancalculator.model.Loan;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Client of the housing loan calculator service (MDubaiUrls.PERSONAL_LOAN_CAL_URL). The monthly
 * incomes and deductions go out as query parameters; the answer is a Loan, whose success flag
 * tells whether a loan could be granted.
 */
public class LoanCalculatorBusiness extends MDubaiLogicLayer {

    interface LoanCalculatorApi {
        @GET("mbrhe/loancalculator/" + MDubaiUrls.API_VERSION + "calculate")
        Call<Loan> calculateLoan(@QueryMap Map<String, String> params);
    }

    private final LoanCalculatorApi api;

    public LoanCalculatorBusiness(int serviceId) {
        this.serviceId = String.valueOf(serviceId);
        client = new AppHttpClient(MDubaiUrls.PERSONAL_LOAN_CAL_URL);
        api = client.createRequester(LoanCalculatorApi.class);
    }

    public void calculateLoan(Map<String, String> params, SDGResponseCallback<Loan> callback) {
        enqueue(api.calculateLoan(params), callback);
    }
}
