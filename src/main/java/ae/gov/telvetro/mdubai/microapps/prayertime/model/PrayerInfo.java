package ae.gov.telvetro.mdubai.microapps.prayertime.model;

import java.io.Serializable;

/**
 * A prayer reminder as it is kept in the user's data (the body of a UserData record): the prayer's
 * key (PRAYERS.key, also the name of its on/off preference) and whether it is on. id is the
 * record's id, copied from the UserData after reading; it is not part of the body.
 */
public class PrayerInfo implements Serializable {

    private String key;
    private boolean checked;
    private transient Integer id;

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
}
