package ae.gov.telvetro.mdubai.microapps.enoc.request;

/**
 * Asks for the sale of a session: its amount once the pump has finished.
 */
public class SaleRequest {
    private String sessionID;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
