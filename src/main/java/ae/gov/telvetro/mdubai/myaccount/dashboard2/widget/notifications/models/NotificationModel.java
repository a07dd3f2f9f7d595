package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.notifications.models;

import ae.gov.telvetro.mdubai.myaccount.dashboard2.NotificationType;

import java.io.Serializable;
import java.util.Date;

/**
 * An item of the user's that expires: its kind, its name (licence, contract...) and the day it
 * expires.
 */
public class NotificationModel implements Serializable {

    private final NotificationType type;
    private final String title;
    private final Date expiryDate;

    public NotificationModel(NotificationType type, String title, Date expiryDate) {
        this.type = type;
        this.title = title;
        this.expiryDate = expiryDate;
    }

    public NotificationType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }
}
