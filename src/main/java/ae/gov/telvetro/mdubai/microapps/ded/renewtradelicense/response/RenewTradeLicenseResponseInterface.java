package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response;

/**
 * A DED trade licence reply that carries its own error object.
 */
public interface RenewTradeLicenseResponseInterface extends ErrorInterface {

    ErrorInterface getError();

    boolean isSuccessful();
}
