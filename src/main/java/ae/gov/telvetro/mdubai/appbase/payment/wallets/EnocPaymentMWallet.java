package ae.gov.telvetro.mdubai.appbase.payment.wallets;

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;

/**
 * The mWallet service that pays fuel at an ENOC pump (MDubaiUrls.MWALLET_ENOC_KEY).
 */
public class EnocPaymentMWallet {

    public MWalletPropertiesModelBuilder getTransactionDetailsBuilderInstance() {
        return new MWalletPropertiesModelBuilder(MDubaiUrls.MWALLET_ENOC_KEY);
    }
}
