package ae.gov.telvetro.mdubai.myaccount.subscriptions.models;

import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscribeAccount;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;

import java.util.List;
import java.util.Map;

/**
 * A du contract of the customer, offered for du's postpaid (DUBILL) or prepaid (DUTOPUP) service
 * with the claims of du's subscription forms: the number (UniqNumber), its service type
 * (duServiceType, the type lookup's entry of the contract's type, else its first) and, prepaid,
 * the recharge amount (DuRechargeAmount, the amounts lookup's first entry).
 */
public class DuAutoSubscribeModel extends AutoSubscribeAccount {

    public void transformAccount(DuCustomerInfoResponse.CustomerList.ContractList contract, ActiveEntityService service,
                                 Map<String, List<LookupOption>> lookups) {
        setService(service);
        setAccountNumber(contract.getContractNumber());
        setNickName(contract.getContractNumber());
        addClaim("UniqNumber", contract.getContractNumber());
        String type = lookupId(lookups.get(contract.isPrepaid() ? "DU_PREPAID_TYPES" : "DU_TYPES"), contract.getServiceType());
        if (type != null) {
            addClaim("duServiceType", type);
        }
        if (contract.isPrepaid()) {
            String amount = lookupId(lookups.get("Lookup_DU_Prepaid"), null);
            if (amount != null) {
                addClaim("DuRechargeAmount", amount);
            }
        }
    }

    private static String lookupId(List<LookupOption> options, String description) {
        if (options == null || options.isEmpty()) {
            return null;
        }
        for (LookupOption option : options) {
            if (option.getDescription() != null && option.getDescription().equalsIgnoreCase(description)) {
                return option.getId();
            }
        }
        return options.get(0).getId();
    }
}
