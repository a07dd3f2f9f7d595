package ae.gov.telvetro.mdubai.microapps.journey;

import ae.gov.telvetro.mpay.model.payment.Account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bill that a journey's mPay payment screen sends: the service, its accounts and the total.
 */
class BillData {
    @SerializedName("accounts")
    List<Account> accounts;
    @SerializedName("securePayment")
    Boolean securePayment;
    @SerializedName("serviceCode")
    String serviceCode;
    @SerializedName("is3DSEnabled")
    boolean is3DSEnabled;
    @SerializedName("isMOTOEnabled")
    boolean isMOTOEnabled;
    @SerializedName("serviceId")
    String serviceId;
    @SerializedName("totalAmount")
    String totalAmount;
}
