package ae.gov.telvetro.mdubai.appbase.payment.wallets;

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;

/**
 * The mWallet service that pays DEWA's move in fees and security deposit
 * (MDubaiUrls.MWALLET_DEWA_KEY).
 */
public class DewaPaymentMWallet {

    public MWalletPropertiesModelBuilder getTransactionDetailsBuilderInstance() {
        return new MWalletPropertiesModelBuilder(MDubaiUrls.MWALLET_DEWA_KEY);
    }
}
