package ae.belvatro.librarypayment.mwallet.business;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Sends mWallet transactions of one wallet service (named by getServiceKey) to the wallet service
 * (EnvironmentMapper.BASE_PAYMENT_URL), for the signed-in customer.
 */
public abstract class MWalletLogicLayer extends MDubaiLogicLayer {

    interface MWalletApi {
        @POST("transaction")
        Call<TransactionResponse> performTransaction(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken,
                @Header("transactionStatusVersion") String transactionStatusVersion,
                @Body TransactionInputModel request);
    }

    private final boolean isProduction;
    private final MWalletApi api;

    /**
     * isProduction says which environment the transactions are for; it is sent in their header,
     * so that the wallet service books them against the right one.
     */
    public MWalletLogicLayer(boolean isProduction) {
        this.isProduction = isProduction;
        client = new AppHttpClient(EnvironmentMapper.BASE_PAYMENT_URL, false);
        api = client.createRequester(MWalletApi.class);
    }

    /**
     * The mWallet key of the wallet service that the transactions pay.
     */
    public abstract String getServiceKey();

    /**
     * Fills the app's part of the header: the service key, a new request id and time (UTC), the
     * app version, the platform and the environment. The card and the entries are left as they
     * are; the checksum has to be computed again afterwards.
     */
    public void prepareModelInput(TransactionInputModel model, String appVersion) {
        TransactionInputModel.Header header = model.getHeader();
        header.setServiceKey(getServiceKey());
        header.setRequestId(UUID.randomUUID().toString());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        header.setRequestTime(format.format(new Date()));
        header.setAppVersion(appVersion);
        header.setPlatform("Android");
        header.setEnvironment(isProduction ? "PROD" : "QA");
    }

    /**
     * Prepares the model, marks it as paid by card or by the customer's Noqodi wallet, computes
     * its checksum and sends it. isTransactionStatusV2 asks for the second form of the
     * transaction status in the answer. A Noqodi transaction may be answered with status
     * "7000001": the wallet then waits for the customer's OTP.
     */
    public void performTransaction(TransactionInputModel model, String appVersion, boolean isTransactionStatusV2,
            boolean isNoqodi, SDGResponseCallback<TransactionResponse> callback) {
        prepareModelInput(model, appVersion);
        model.getHeader().setPaymentOption(isNoqodi ? "NOQODI" : "CREDIT_CARD");
        model.computeHeaderChecksum();
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        enqueue(api.performTransaction("Bearer " + session.getJwtToken(), session.getNetworkToken(),
                isTransactionStatusV2 ? "2" : "1", model), callback);
    }
}
