package ae.gov.telvetro.mdubai.microapps.loancalculator.model;

import java.io.Serializable;

/**
 * Answer of the loan calculator service. A refused calculation (e.g. deductions already too high
 * for any instalment) comes back with success false and a message to show; a granted one carries
 * its figures in item.
 */
public class Loan implements Serializable {
    private static final long serialVersionUID = 3215480612279335710L;

    private boolean success;
    private String message;
    private Item item;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}
