package ae.gov.telvetro.mdubai.microapps.bookataxi.models;

import java.io.Serializable;

/**
 * The driver of a booked taxi: id, name and phone.
 */
public class BATDriverDetails implements Serializable {

    private String driverId;
    private String name;
    private String phone;

    public String getDriverId() {
        return driverId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
