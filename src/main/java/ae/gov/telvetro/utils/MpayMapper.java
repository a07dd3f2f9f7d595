package ae.gov.telvetro.utils;

import ae.gov.telvetro.mpay.ApplicationConstants;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.util.SparseArray;

/**
 * The mPay service provider (its code among the customer's subscribed entities) that each app
 * service pays through; services that pay through none have no provider.
 */
public final class MpayMapper {

    private static final SparseArray<String> providers = new SparseArray<>();

    static {
        providers.put(SERVICE_TYPE.SERVICE_ID_SALIK.getValue(), ApplicationConstants.SP_RTA);
        providers.put(SERVICE_TYPE.SERVICE_ID_NOL.getValue(), ApplicationConstants.SP_RTA);
        providers.put(SERVICE_TYPE.SERVICE_ID_DEWA.getValue(), "DEWA");
        providers.put(SERVICE_TYPE.SERVICE_ID_FEWA_SERVICES.getValue(), "FEWA");
        providers.put(SERVICE_TYPE.SERVICE_ID_DU.getValue(), ApplicationConstants.SP_DU);
        providers.put(SERVICE_TYPE.SERVICE_ID_DU_PREPAID.getValue(), ApplicationConstants.SP_DU);
        providers.put(SERVICE_TYPE.SERVICE_ID_ETISALAT.getValue(), ApplicationConstants.SP_ETISALAT);
        providers.put(SERVICE_TYPE.SERVICE_ID_ETISALAT_PREPAID.getValue(), ApplicationConstants.SP_ETISALAT);
        providers.put(SERVICE_TYPE.SERVICE_ID_EMPOWER.getValue(), "EMPOWER");
        providers.put(SERVICE_TYPE.SERVICE_ID_ENOC_VIP_TOPUP.getValue(), "ENOC");
        providers.put(SERVICE_TYPE.SERVICE_ID_DUBAI_CUSTOM.getValue(), ApplicationConstants.SP_DUBAI_CUSTOMS);
        providers.put(SERVICE_TYPE.SERVICE_ID_DUBAI_MUNICIPALITY.getValue(), "DM");
        providers.put(SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue(), ApplicationConstants.SP_DP);
        // Pay all pays through every provider; it opens with the RTA entry, which ServicesManager
        // also gives a provider it does not find.
        providers.put(SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.getValue(), ApplicationConstants.SP_RTA);
    }

    private MpayMapper() {
    }

    /** The provider's code for the service, or null when it pays through none. */
    public static String getSPName(int serviceId) {
        return providers.get(serviceId);
    }
}
