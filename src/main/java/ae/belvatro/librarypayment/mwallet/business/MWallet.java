package ae.belvatro.librarypayment.mwallet.business;

/**
 * The mWallet services that a payment is made through.
 */
public enum MWallet {
    DP_FINES,
    DP_FINES_OLD
}
