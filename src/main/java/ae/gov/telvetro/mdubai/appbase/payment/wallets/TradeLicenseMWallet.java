package ae.gov.telvetro.mdubai.appbase.payment.wallets;

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;

/**
 * The mWallet service that pays DED's trade licence and trade name transactions
 * (MDubaiUrls.MWALLET_DED_SERVICE_KEY).
 */
public class TradeLicenseMWallet {

    public MWalletPropertiesModelBuilder getTransactionDetailsBuilderInstance() {
        return new MWalletPropertiesModelBuilder(MDubaiUrls.MWALLET_DED_SERVICE_KEY);
    }
}
