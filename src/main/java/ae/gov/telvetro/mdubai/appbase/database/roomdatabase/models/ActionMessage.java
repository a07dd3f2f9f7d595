/*
 * Stores a message in both languages and returns the one matching the app language through
 * getTitle and getDesc.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import ae.gov.telvetro.utils.LocalizationUtility;

import java.io.Serializable;

/**
 * A message shown for a switched off action or a service that is down, in both languages.
 */
@Entity(tableName = "ACTION_MESSAGES")
public class ActionMessage implements Serializable {

    /**
     * Field id maps to the column messageID, so SQL against ACTION_MESSAGES must use messageID,
     * not id.
     */
    @PrimaryKey @ColumnInfo(name = "messageID")
    private int id;
    private String titleEN;
    private String titleAR;
    /**
     * Here too the column names differ from the field names: messageDescEN and messageDescAR.
     */
    @ColumnInfo(name = "messageDescEN")
    private String descEN;
    @ColumnInfo(name = "messageDescAR")
    private String descAR;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTitle() {
        // Chooses by LocalizationUtility.isArabic() at each call, with no fallback. In Arabic, a
        // null titleAR gives null even when titleEN is set, and getDesc behaves the same way.
        return LocalizationUtility.isArabic() ? titleAR : titleEN;
    }

    public String getDesc() {
        return LocalizationUtility.isArabic() ? descAR : descEN;
    }
}
