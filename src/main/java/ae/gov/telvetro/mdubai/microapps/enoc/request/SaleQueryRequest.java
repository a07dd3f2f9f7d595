package ae.gov.telvetro.mdubai.microapps.enoc.request;

/**
 * Starts a sale at a pump: the app's own transaction and session ids, the station and the pump
 * ("03"), and the customer's contact details when signed in.
 */
public class SaleQueryRequest {
    private String transactionID;
    private String siteNumber;
    private String machineNo;
    private String sessionID;
    private String name;
    private String email;
    private String address;
    private String contactNumber;

    public void setTansactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setSiteNumber(String siteNumber) {
        this.siteNumber = siteNumber;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
