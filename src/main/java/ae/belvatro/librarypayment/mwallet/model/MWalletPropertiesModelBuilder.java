package ae.belvatro.librarypayment.mwallet.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Collects the entries of one mWallet transaction of a wallet service (named by its key) and
 * builds the TransactionInputModel that the payment screen sends. An entry put again replaces
 * the earlier value.
 */
public class MWalletPropertiesModelBuilder {

    private final String serviceKey;
    private final List<PropertyMapEntry> entries = new ArrayList<>();

    public MWalletPropertiesModelBuilder(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public MWalletPropertiesModelBuilder putEntry(String name, String value) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getName().equals(name)) {
                entries.set(i, new PropertyMapEntry(name, value));
                return this;
            }
        }
        entries.add(new PropertyMapEntry(name, value));
        return this;
    }

    /**
     * The amount charged, in AED with two decimals ("transaction-amount").
     */
    public MWalletPropertiesModelBuilder setAmount(double amount) {
        return putEntry("transaction-amount", String.format(Locale.ENGLISH, "%.2f", amount));
    }

    public MWalletPropertiesModelBuilder setInquiryId(String inquiryId) {
        return putEntry("inquiryId", inquiryId);
    }

    public MWalletPropertiesModelBuilder setEPayServiceProviderTransactionRefNo(String refNo) {
        return putEntry("ePayServiceProviderTransactionRefNo", refNo);
    }

    public TransactionInputModel build() {
        TransactionInputModel model = new TransactionInputModel(serviceKey);
        model.getTransactionDetails().getMapEntries().addAll(entries);
        return model;
    }
}
