package ae.gov.telvetro.mdubai.appbase.payment.wallets;

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.belvatro.librarypayment.mwallet.business.MWallet;
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;

/**
 * The mWallet service that pays Dubai Police fines (MDubaiUrls.MWALLET_DP_FINES_KEY); the old
 * journey and the newer screens pay through the same key.
 */
public class DPFinesMWallet {

    private final MWallet wallet;

    public DPFinesMWallet(MWallet wallet) {
        this.wallet = wallet;
    }

    public MWalletPropertiesModelBuilder getTransactionDetailsBuilderInstance() {
        return new MWalletPropertiesModelBuilder(MDubaiUrls.MWALLET_DP_FINES_KEY);
    }
}
