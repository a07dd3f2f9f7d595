package ae.belvatro.librarypayment.utils;

import ae.gov.telvetro.mpay.utils.EnvironmentMapper;

/**
 * Addresses of the payment module that are not below a client's own base URL.
 */
public final class PaymentUrls {

    private PaymentUrls() {
    }

    /**
     * The mPay card registration service, which hands out the one-time cardRegisterToken that the
     * add-card page is opened with. Follows EnvironmentMapper.BASE_URL, so set the environment
     * first.
     */
    public static String getBaseUrl() {
        return EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/payment/cardregistration";
    }
}
