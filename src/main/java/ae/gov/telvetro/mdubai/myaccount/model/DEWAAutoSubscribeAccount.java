package ae.gov.telvetro.mdubai.myaccount.model;

import ae.gov.telvetro.mdubai.microapps.dawaconsumption.model.DCContractAccount;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;

import android.text.TextUtils;

/**
 * A DEWA contract account of the customer, offered for DEWA's bill service under its contract
 * account number (the claim DEWAacountNumber, as DEWA's subscription form sends it).
 */
public class DEWAAutoSubscribeAccount extends AutoSubscribeAccount {

    public void transformAccount(DCContractAccount account, ActiveEntityService service) {
        setService(service);
        setAccountNumber(account.getContractAccount());
        setNickName(TextUtils.isEmpty(account.getNickName()) ? account.getContractAccount() : account.getNickName());
        addClaim("DEWAacountNumber", account.getContractAccount());
    }
}
