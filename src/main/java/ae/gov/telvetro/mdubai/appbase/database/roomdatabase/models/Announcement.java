/*
 * Holds one ANNOUNCEMENT row with paired English and Arabic texts for both the banner and the
 * card, plus a target serviceID or journeyID, a sortOrder and a list of access modes. The
 * localized getters at the end pick from each pair at call time through
 * LocalizationUtility.isArabic(). The list goes through ArrayListConverter, while params and
 * sequence never reach the database.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.ArrayListConverter;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A banner of the home screen (b* fields) and the card it opens, leading to a service or a
 * journey. params and sequence, when sent, start the journey with those values.
 */
@Entity(tableName = "ANNOUNCEMENT")
@TypeConverters(ArrayListConverter.class)
public class Announcement implements Serializable {

    /**
     * The key is not generated, so a second announcement with the same announcementID maps to the
     * same row.
     */
    @PrimaryKey
    private int announcementID;
    /**
     * A separate string identifier kept alongside the integer key; nothing in this class links the
     * two.
     */
    private String id;
    private int serviceID;
    private int journeyID;
    private String bTitleEN;
    private String bTitleAR;
    private String bSubTitleEN;
    private String bSubTitleAR;
    private String bImage;
    private String titleEN;
    private String titleAR;
    private String subtitleEN;
    private String subtitleAR;
    private String actionTitleEN;
    private String actionTitleAR;
    private String descriptionEN;
    private String descriptionAR;
    /**
     * Stored as given; this class does no ordering itself.
     */
    private int sortOrder;
    /**
     * Needs ArrayListConverter, named by the class-level TypeConverters annotation, because SQLite
     * has no list column type.
     */
    private ArrayList<String> accessModes;
    /**
     * Ignore keeps params out of the table, so an Announcement loaded from Room has params null.
     * It holds a value only on objects built in memory.
     */
    @Ignore
    private JsonObject params;
    /**
     * Also ignored by Room, so a sequence set on an announcement is lost after a save and reload.
     */
    @Ignore
    private String sequence;

    public int getAnnouncementID() {
        return announcementID;
    }

    public void setAnnouncementID(int announcementID) {
        this.announcementID = announcementID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public int getJourneyID() {
        return journeyID;
    }

    public void setJourneyID(int journeyID) {
        this.journeyID = journeyID;
    }

    public String getBTitleEN() {
        return bTitleEN;
    }

    public void setBTitleEN(String bTitleEN) {
        this.bTitleEN = bTitleEN;
    }

    public String getBTitleAR() {
        return bTitleAR;
    }

    public void setBTitleAR(String bTitleAR) {
        this.bTitleAR = bTitleAR;
    }

    public String getBSubTitleEN() {
        return bSubTitleEN;
    }

    public void setBSubTitleEN(String bSubTitleEN) {
        this.bSubTitleEN = bSubTitleEN;
    }

    public String getBSubTitleAR() {
        return bSubTitleAR;
    }

    public void setBSubTitleAR(String bSubTitleAR) {
        this.bSubTitleAR = bSubTitleAR;
    }

    public String getBImage() {
        return bImage;
    }

    public void setBImage(String bImage) {
        this.bImage = bImage;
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

    public String getSubtitleEN() {
        return subtitleEN;
    }

    public void setSubtitleEN(String subtitleEN) {
        this.subtitleEN = subtitleEN;
    }

    public String getSubtitleAR() {
        return subtitleAR;
    }

    public void setSubtitleAR(String subtitleAR) {
        this.subtitleAR = subtitleAR;
    }

    public String getActionTitleEN() {
        return actionTitleEN;
    }

    public void setActionTitleEN(String actionTitleEN) {
        this.actionTitleEN = actionTitleEN;
    }

    public String getActionTitleAR() {
        return actionTitleAR;
    }

    public void setActionTitleAR(String actionTitleAR) {
        this.actionTitleAR = actionTitleAR;
    }

    public String getDescriptionEN() {
        return descriptionEN;
    }

    public void setDescriptionEN(String descriptionEN) {
        this.descriptionEN = descriptionEN;
    }

    public String getDescriptionAR() {
        return descriptionAR;
    }

    public void setDescriptionAR(String descriptionAR) {
        this.descriptionAR = descriptionAR;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public ArrayList<String> getAccessModes() {
        return accessModes;
    }

    public void setAccessModes(ArrayList<String> accessModes) {
        this.accessModes = accessModes;
    }

    public JsonObject getParams() {
        return params;
    }

    public void setParams(JsonObject params) {
        this.params = params;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * Each localized getter returns the Arabic field when LocalizationUtility.isArabic() is true
     * and the English field otherwise, with no fallback when the chosen field is null. For
     * example, in Arabic getBTitle returns bTitleAR.
     */
    public String getBTitle() {
        return LocalizationUtility.isArabic() ? bTitleAR : bTitleEN;
    }

    public String getBSubTitle() {
        return LocalizationUtility.isArabic() ? bSubTitleAR : bSubTitleEN;
    }

    public String getTitle() {
        return LocalizationUtility.isArabic() ? titleAR : titleEN;
    }

    public String getSubTitle() {
        return LocalizationUtility.isArabic() ? subtitleAR : subtitleEN;
    }

    public String getActionTitle() {
        return LocalizationUtility.isArabic() ? actionTitleAR : actionTitleEN;
    }
}
