package ae.gov.telvetro.mdubai.microapps.ded.business;

import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;

/**
 * DED's payments through the mWallet: what a trade licence transaction's payment carries.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The DED transaction and its payment voucher, and the amount (AED) to pay; the voucher is the
     * payment's inquiry id.
     */
    public static void initTradeLicenseTransactionPropertiesBuilder(MWalletPropertiesModelBuilder builder, String transactionNo, String pvNumber, double amount) {
        builder.putEntry("transactionNo", transactionNo);
        builder.putEntry("pvNumber", pvNumber);
        builder.setInquiryId(pvNumber);
        builder.setAmount(amount);
    }
}
