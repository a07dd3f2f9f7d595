package ae.gov.telvetro.mdubai.microapps.prayertime.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A prayer reminder as it is kept in the user's data (the body of a UserData record): the prayer's
 * key (PRAYERS.key, also the name of its on/off preference) and whether it is on. id is the
 * record's id, copied from the UserData after reading; it is not part of the body. The older prayer
 * screen (PrayerTimeVC) also keeps the prayer's number (PRAYER_TIME ordinal) and whether its
 * reminder repeats, and shows the prayer's name and time of today, which are not kept.
 */
public class PrayerInfo implements Serializable {

    private String key;
    private boolean checked;
    private transient Integer id;
    private int prayerId;
    private boolean repeatAlarm;
    private transient String name;
    private transient String time;
    private transient Date date;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getPrayerId() {
        return prayerId;
    }

    public void setPrayerId(int prayerId) {
        this.prayerId = prayerId;
    }

    public boolean isRepeatAlarm() {
        return repeatAlarm;
    }

    public void setIsRepeat(boolean repeatAlarm) {
        this.repeatAlarm = repeatAlarm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The time as the service gives it, "hh:mm a". */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** Today at the prayer's time. */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getTimeInMillies() {
        return date == null ? 0 : date.getTime();
    }

    /** "AM" or "PM" of the time. */
    public String getDateFormat() {
        return time == null ? "" : time.substring(time.lastIndexOf(' ') + 1);
    }

    /** The names of the drawables of the prayer's page (its picture and the icon of its name). */
    public String getBackgroundImage() {
        return key == null ? null : "prayer_bg_" + key.toLowerCase(java.util.Locale.ENGLISH);
    }

    public String getIconImage() {
        return key == null ? null : "ic_prayer_timing_" + key.toLowerCase(java.util.Locale.ENGLISH);
    }
}
