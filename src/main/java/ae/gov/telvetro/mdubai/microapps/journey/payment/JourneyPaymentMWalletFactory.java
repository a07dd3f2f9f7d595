/*
 * Turns a journey payment id and its name-value parameters into a TransactionInputModel for the
 * mWallet payment library. createTransaction looks the same id up in two parallel switch tables,
 * one giving the MWallet constant and one giving the service key from MDubaiUrls. It passes both
 * to a new model, then copies each parameter into that model's details builder before building it.
 * Ids are matched exactly and case-sensitively, so "mParking" and "MParking" differ. The class
 * keeps no state of its own.
 */
package ae.gov.telvetro.mdubai.microapps.journey.payment;

import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.journey.dpfines.DpFinesJourney;
import ae.gov.belvatro.journeyflow.model.payment.JourneyPaymentRequestParams;
import ae.belvatro.librarypayment.mwallet.business.MWallet;
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;

public class JourneyPaymentMWalletFactory {
    /**
     * Maps a payment id to the wallet the library should use, and several ids map to a differently
     * named wallet, such as "SSWALLET" to DEWA and "PL_DAV" to RTA. A null id throws
     * NullPointerException, as any switch on a null String does.
     */
    private static MWallet getJourneyPaymentMWallet(String journeyPaymentServiceKey) {

        switch (journeyPaymentServiceKey) {
            case "PTFINES":
                return MWallet.PTFINES;
            case "BLFINES":
                return MWallet.BLFINES;
            case "DUBAIAM":
                return MWallet.DUBAIAM;
            case "PL_DAV":
                return MWallet.RTA;
            case "SParking":
                return MWallet.RTA_SPARKING;
            case "RENEWAL":
                return MWallet.RTA_RENEWAL;
            case "SABVEHICLE":
                return MWallet.SABVEHICLE;
            case "Yalla":
                return MWallet.YALLA_COMPARE;
            case "ED":
                return MWallet.EDI;
            case "DHAPHC":
                return MWallet.PRE_MARTIAL;
            case "DONS":
                return MWallet.DONS;
            case "KHDAPay":
                return MWallet.KHDA;
            case "TAREEJ":
                return MWallet.TAREEJ;
            case "Usta":
                return MWallet.MRUSTA;
            case "EP":
                return MWallet.EASY_PAY;
            case "DXBNOW-MAJLIS":
                return MWallet.AL_MAJLIS;
            case "SSWALLET":
                return MWallet.DEWA;
            case "DRONE_REG":
                return MWallet.DRONE_REG;
            case "WORKERS_WPP":
                return MWallet.WORKERS_WPP;
            case "WORKERS_MAIN":
                return MWallet.WORKERS_MAIN;
            case "DXBNOW-DONATION":
                return MWallet.AMAF;
            case "BVINSURANCE":
                return MWallet.BVINSURANCE;
            case "AMAFERC":
                return MWallet.AMAFERC;
            case "AMAFMRC":
                return MWallet.AMAFMRC;
            case "DLDPayment":
                return MWallet.DLD;
            case "DOMESTIC_COURIER":
                return MWallet.DOMESTIC_COURIER;
            case "DPmWallet":
                return MWallet.DP_GOOD_CONDUCT;
            case "DNDPPS":
                return MWallet.POLICE_CLEARANCE;
            case "RESIDENCY":
                return MWallet.RESIDENCY;
            // The result depends on which fragment class ServicesManager currently registers for
            // the DP fines service id, so this one id can yield either wallet.
            case "DPFINEWallet":

                // The old DP fines journey uses its own wallet
                Class fragmentClass = ServicesManager.getFragmentByServiceId(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue());

                // Only an exact match with DpFinesJourney picks the old wallet, and any other
                // registered class gets DP_FINES.
                if (fragmentClass.equals(DpFinesJourney.class)) {
                    return MWallet.DP_FINES_OLD;

                } else {
                    return MWallet.DP_FINES;
                }
            case "MBRHEES":
                return MWallet.MBRHEES;
            case "MBRHEPA":
                return MWallet.MBRHEPA;
            case "DPPPay":
                return MWallet.DP_PROSECUTION;
            case "DLDFC":
                return MWallet.DLDFC;
            case "mParking":
                return MWallet.MPARKING;
            case "ANSARI_REMITTANCE":
                return MWallet.ANSARI_REMITTANCE;
            case "CLASSIFIED_ADS_BAYAN":
                return MWallet.BAYAN;
            case "CLASSIFIED_ADS_EMARAT":
                return MWallet.EMARAT;
            case "ALBER_UDHEYA":
                return MWallet.ALBER_UDHEYA;
            case "DCHARITY_UDHEYA":
                return MWallet.DCHARITY_UDHEYA;
            case "DOMESTIC_RESIDENCY":
                return MWallet.DOMESTIC_RESIDENCY;

        }

        // Reached for any id not listed above, so an unknown id gives a null wallet rather than an
        // exception.
        return null;
    }

    /**
     * Returns the service key for the same ids as the wallet table. A new id needs a case in both
     * tables, or createTransaction gets a wallet with a null key, or a key with a null wallet.
     */
    private static String getJourneyPaymentServiceKey(String journeyPaymentServiceKey) {
        switch (journeyPaymentServiceKey) {
            case "PTFINES":
                return MDubaiUrls.M_WALLET_PTFINES;
            case "BLFINES":
                return MDubaiUrls.M_WALLET_BLFINES;
            case "DUBAIAM":
                return MDubaiUrls.MWALLET_DUBAIAM_KEY;
            case "PL_DAV":
                return MDubaiUrls.MWALLET_RTA_KEY;
            case "SParking":
                return MDubaiUrls.MWALLET_RTA_SPARKING;
            case "RENEWAL":
                return MDubaiUrls.MWALLET_RENEWAL_KEY;
            case "SABVEHICLE":
                return MDubaiUrls.M_WALLET_SABVEHICLE;
            case "Yalla":
                return MDubaiUrls.MWALLET_YALLA_KEY;
            case "ED":
                return MDubaiUrls.MWALLET_EDI_KEY;
            case "DHAPHC":
                return MDubaiUrls.MWALLET_PREMARTIAL_KEY;
            case "DONS":
                return MDubaiUrls.M_WALLET_DONS;
            case "KHDAPay":
                return MDubaiUrls.MWALLET_KHDA;
            case "TAREEJ":
                return MDubaiUrls.M_WALLET_TAREEJ;
            case "Usta":
                return MDubaiUrls.MWALLET_USTA_KEY;
            case "EP":
                return MDubaiUrls.MWALLET_EASY_PAY;
            case "DXBNOW-MAJLIS":
                return MDubaiUrls.MWALLET_AL_MAJLIS;
            case "SSWALLET":
                return MDubaiUrls.MWALLET_DEWA_KEY;
            case "DRONE_REG":
                return MDubaiUrls.M_WALLET_DRONE_REG;
            case "WORKERS_WPP":
                return MDubaiUrls.M_WALLET_DOMESTIC_WORKER_WPP;
            case "WORKERS_MAIN":
                return MDubaiUrls.M_WALLET_DOMESTIC_WORKER_RESIDENCY_MAIN;
            case "DXBNOW-DONATION":
                return MDubaiUrls.MWALLET_AMAF_KEY;
            case "BVINSURANCE":
                return MDubaiUrls.M_WALLET_BVINSURANCE;
            case "AMAFERC":
                return MDubaiUrls.M_WALLET_AMAFERC;
            case "AMAFMRC":
                return MDubaiUrls.M_WALLET_AMAFMRC;
            case "DLDPayment":
                return MDubaiUrls.MWALLET_DLD;
            case "DOMESTIC_COURIER":
                return MDubaiUrls.DOMESTIC_COURIER;
            case "DPmWallet":
                return MDubaiUrls.MWALLET_DP_GOODCONDUCT_KEY;
            case "DNDPPS":
                return MDubaiUrls.MWALLET_POLICE_CLEARANCE_KEY;
            case "RESIDENCY":
                return MDubaiUrls.MWALLET_RESIDENCY;
            // Unlike the wallet lookup, this key stays the same whichever DP fines journey is
            // registered.
            case "DPFINEWallet":
                return MDubaiUrls.MWALLET_DP_FINES_KEY;
            case "MBRHEES":
                return MDubaiUrls.MWALLET_MBRHEES_KEY;
            case "MBRHEPA":
                return MDubaiUrls.MWALLET_MBRHEPA_KEY;
            case "DPPPay":
                return MDubaiUrls.MWALLET_DP_PROSECUTION;
            case "DLDFC":
                return MDubaiUrls.MWALLET_DLDFC_KEY;
            case "mParking":
                return MDubaiUrls.MWALLET_MPARKING_KEY;
            case "ANSARI_REMITTANCE":
                return MDubaiUrls.M_WALLET_ANSARI_REMITTANCE;
            case "CLASSIFIED_ADS_BAYAN":
                return MDubaiUrls.MWALLET_CLASSIFIED_ADS_BAYAN;
            case "CLASSIFIED_ADS_EMARAT":
                return MDubaiUrls.MWALLET_CLASSIFIED_ADS_EMARAT;
            case "ALBER_UDHEYA":
                return MDubaiUrls.MWALLET_ALBER_UDHEYA;
            case "DCHARITY_UDHEYA":
                return MDubaiUrls.MWALLET_DCHARITY_UDHEYA;
            case "DOMESTIC_RESIDENCY":
                return MDubaiUrls.DOMESTIC_RESIDENCY;

        }

        // Unknown ids give a null key here, just as they give a null wallet above.
        return null;
    }

    /**
     * For example, id "DONS" with parameters amount=100 and ref=A1 builds a model from
     * M_WALLET_DONS and MWallet.DONS, then puts amount and then ref, in array order. A null params
     * array throws NullPointerException at the loop.
     */
    public static TransactionInputModel createTransaction(String journeyPaymentId, JourneyPaymentRequestParams[] params) {
        String serviceKey = getJourneyPaymentServiceKey(journeyPaymentId);
        MWallet mWallet = getJourneyPaymentMWallet(journeyPaymentId);
        // The key and wallet are fixed when the model is created, before any parameter is added,
        // and the builder collects the details for that same model.
        MWalletPropertiesModelBuilder propertiesModelBuilder =
                new TransactionInputModel(serviceKey, mWallet).getTransactionDetailsBuilderInstance();

        // Each entry passes the parameter's name and value unchanged, with no filtering of empty
        // or repeated names.
        for (JourneyPaymentRequestParams param : params) {
            propertiesModelBuilder.putEntry(param.getName(), param.getValue());
        }

        // The builder was obtained from a TransactionInputModel, and build() returns that type.
        return propertiesModelBuilder.build();
    }
}
