/*
 * Holds the settings of one dashboard widget: id, sort order, enabled and animated flags,
 * bilingual names and its reminders. Gson maps the annotated fields. The transient services, image
 * and isUpdated are local only. Parcelable carries a smaller set of fields: widgetID, sortID, the
 * two names and image. equals and hashCode use only widgetID, so collections treat two models with
 * the same id as one widget. getReminder and getDefaultReminder look up entries in the reminders
 * list; copy overwrites this object from another.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model;

import ae.gov.telvetro.annotation.LocalizeField;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WidgetSettingModel implements Parcelable {

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<WidgetSettingModel> CREATOR = new Creator<WidgetSettingModel>() {
        @Override
        public WidgetSettingModel createFromParcel(Parcel in) {
            return new WidgetSettingModel(in);
        }

        @Override
        public WidgetSettingModel[] newArray(int size) {
            return new WidgetSettingModel[size];
        }
    };
    @SerializedName("widgetID")
    private int widgetID;

    /**
     * The JSON key sortOrder is stored as sortID.
     */
    @SerializedName("sortOrder")
    private int sortID;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("isAnimated")
    private boolean isAnimated;

    @SerializedName("nameEN")
    @LocalizeField("nameEN")
    private String nameEN;

    @SerializedName("detail")
    private String detail;

    @SerializedName("nameAR")
    @LocalizeField("nameAR")
    private String nameAR;

    private transient List<Integer> services;

    /**
     * A drawable resource name, resolved to a resource id when a settings row is bound.
     */
    private transient String image;

    private transient boolean isUpdated;

    @SerializedName("reminders")
    private List<ServiceReminder> reminders;

    /**
     * The fields must be read in the same order writeToParcel writes them. enabled, isAnimated,
     * detail, services, reminders and isUpdated are not in the parcel and keep Java defaults
     * (false or null), because this constructor skips the no-arg defaults.
     */
    protected WidgetSettingModel(Parcel in) {
        widgetID = in.readInt();
        sortID = in.readInt();
        nameEN = in.readString();
        nameAR = in.readString();
        image = in.readString();
    }

    /**
     * Gson can call this constructor, so widgets missing the flags in the JSON come out enabled
     * and animated rather than false.
     */
    protected WidgetSettingModel() {
        setEnabled(true);
        setIsAnimated(true);
        setIsUpdated(false);
    }

    public int getWidgetID() {
        return widgetID;
    }

    public void setWidgetID(int widgetID) {
        this.widgetID = widgetID;
    }

    public int getSortID() {
        return sortID;
    }

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAnimated() {
        return isAnimated;
    }

    public void setIsAnimated(boolean animated) {
        isAnimated = animated;
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNameAR() {
        return nameAR;
    }

    public void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Integer> getServices() {
        return services;
    }

    public void setServices(List<Integer> services) {
        this.services = services;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(boolean updated) {
        isUpdated = updated;
    }

    public List<ServiceReminder> getReminders() {
        return reminders;
    }

    public void setReminders(List<ServiceReminder> reminders) {
        this.reminders = reminders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly the five fields the Parcel constructor reads, in the same order; adding a
     * field means changing both places in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(widgetID);
        dest.writeInt(sortID);
        dest.writeString(nameEN);
        dest.writeString(nameAR);
        dest.writeString(image);
    }

    /**
     * Lists are assigned, not duplicated, so both models share the same services and reminders.
     * Changing a reminder through either model therefore shows in both.
     */
    public void copy(WidgetSettingModel cloneable) {
        this.widgetID = cloneable.getWidgetID();
        this.sortID = cloneable.getSortID();
        this.enabled = cloneable.isEnabled();
        this.isAnimated = cloneable.isAnimated();
        this.isUpdated = cloneable.isUpdated();
        this.nameEN = cloneable.getNameEN();
        this.nameAR = cloneable.getNameAR();
        this.image = cloneable.getImage();
        this.services = cloneable.getServices();
        this.reminders = cloneable.getReminders();
    }

    /**
     * Returns the first reminder, or null when the list is null or empty.
     */
    public ServiceReminder getDefaultReminder(){
        if (reminders != null && reminders.size() > 0){
            return reminders.get(0);
        }

        return null;
    }

    /**
     * Matches each reminder's reminderID against the constant's int value; for example
     * REMINDER_VISA finds the reminder whose reminderID is 5. Returns null when there are no
     * reminders or none match.
     */
    public ServiceReminder getReminder(SERVICE_REMINDER reminderType){
        if (reminders == null) {
            return null;
        }
        for (ServiceReminder reminder: reminders) {
            if (reminder.getReminderID() == reminderType.getValue()){
                return reminder;
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-model argument fails the instanceof check and gives false. Two models with
        // widgetID 3 but different names or flags count as equal.
        return ((obj instanceof WidgetSettingModel) && ((WidgetSettingModel) obj).widgetID == this.widgetID );
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so models that are equal always hash alike.
        return widgetID;
    }

    @Override
    public String toString() {
        // Prints nameEN, a space and sortID; a missing name shows as the text null.
        return this.nameEN + " " + this.sortID;
    }
}
