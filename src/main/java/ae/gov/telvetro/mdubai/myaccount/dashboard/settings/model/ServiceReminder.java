/*
 * Holds one reminder setting of a service widget: its id, whether it is on, and which option is
 * chosen. Gson skips transient fields, so only reminderID, enabled and selectedReminderOptionID go
 * into or come from JSON. Titles, descriptions, the service id, the option list and the update
 * flag must be filled in locally. isUpdated is raised when the parent widget's switch is toggled
 * in the settings list.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model;

import ae.gov.telvetro.annotation.LocalizeField;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceReminder {
    @SerializedName("reminderID")
    private int reminderID;

    /**
     * Local only; not part of the JSON.
     */
    private transient int serviceID;

    @SerializedName("enabled")
    private boolean enabled;

    @LocalizeField("titleEN")
    private transient String titleEN;

    @LocalizeField("titleAR")
    private transient String titleAR;

    @LocalizeField("descEN")
    private transient String descEN;

    @LocalizeField("descAR")
    private transient String descAR;

    @SerializedName("selectedReminderOptionID")
    private int selectedReminderOptionID;

    /**
     * The choices for this reminder; getSelectedOption searches this list.
     */
    private transient List<ServiceReminderOption> options;

    /**
     * Set by the settings row toggle to the new switch state.
     */
    private transient boolean isUpdated;

    /**
     * Gson uses a no-arg constructor when one exists, so reminders missing from the JSON keep
     * these defaults. Those defaults are no option chosen (-1), enabled, and not updated.
     */
    public ServiceReminder(){
        setSelectedReminderOptionID(-1);
        setEnabled(true);
        setIsUpdated(false);
    }

    public int getReminderID() {
        return reminderID;
    }

    public void setReminderID(int reminderID) {
        this.reminderID = reminderID;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitleEN() {
        return titleEN;
    }

    public void setTitleEN(String titleEN) {
        this.titleEN = titleEN;
    }

    public String getTitleAR() {
        return titleAR;
    }

    public void setTitleAR(String titleAR) {
        this.titleAR = titleAR;
    }

    public String getDescEN() {
        return descEN;
    }

    public void setDescEN(String descEN) {
        this.descEN = descEN;
    }

    public String getDescAR() {
        return descAR;
    }

    public void setDescAR(String descAR) {
        this.descAR = descAR;
    }

    public int getSelectedReminderOptionID() {
        return selectedReminderOptionID;
    }

    public void setSelectedReminderOptionID(int selectedReminderOptionID) {
        this.selectedReminderOptionID = selectedReminderOptionID;
    }

    public List<ServiceReminderOption> getOptions() {
        return options;
    }

    public void setOptions(List<ServiceReminderOption> options) {
        this.options = options;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(boolean updated) {
        isUpdated = updated;
    }

    /**
     * Returns the first option whose id equals the selected id. It returns null when options is
     * null or empty, or when nothing matches; with the default id -1 that happens unless some
     * option uses id -1.
     */
    public ServiceReminderOption getSelectedOption(){
        if (options != null){
            for (ServiceReminderOption option: options) {
                if (option.getOptionID() == getSelectedReminderOptionID()){
                    return option;
                }
            }
        }

        return null;
    }
}
