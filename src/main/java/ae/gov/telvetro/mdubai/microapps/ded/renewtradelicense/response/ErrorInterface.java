package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response;

/**
 * The error part of a DED reply; an empty or absent message means the call succeeded
 * (RenewTradeLicenseLogicLayer.isResponseSuccessful).
 */
public interface ErrorInterface {

    String getErrorMessage();
}
