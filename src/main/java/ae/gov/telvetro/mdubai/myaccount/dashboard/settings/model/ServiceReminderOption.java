package ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model;

/**
 * One choice of a reminder: how long before expiry (days) or at which balance (AED) it fires, as
 * limit, with the title shown for it. Only the chosen option's id is stored with the settings.
 */
public class ServiceReminderOption {

    private int optionID;

    private String title;

    private int limit;

    private boolean checked;

    public int getOptionID() {
        return optionID;
    }

    public void setOptionID(int optionID) {
        this.optionID = optionID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
