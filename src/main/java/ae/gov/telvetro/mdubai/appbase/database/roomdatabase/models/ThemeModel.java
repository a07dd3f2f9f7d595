/*
 * Room entity for THEME, keyed by the theme id, with an enabled flag, a start and end date, Arabic
 * and English names, three colours and seven images, all held as strings. Nothing here parses or
 * checks them: each value goes into the row and comes back out unchanged, and nothing in this
 * class chooses between themes.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A theme of the app as stored on the device: its dates, names, colours and images.
 */
@Entity(tableName = "THEME")
public class ThemeModel implements Serializable {

    /**
     * Not generated, so each theme must come with its own id; two themes with one id cannot be
     * stored as separate rows.
     */
    @PrimaryKey
    private int themeId;
    /**
     * A stored flag only; this class does not compare it with the dates.
     */
    private boolean enabled;
    /**
     * Kept as text in whatever format it arrived in; no date type or converter is used, so
     * comparing two dates means parsing them first.
     */
    private String startDate;
    /**
     * Stored apart from startDate; nothing here checks that it is not earlier.
     */
    private String endDate;
    /**
     * Both names are stored; unlike Service.getName, there is no helper here that picks one by
     * language.
     */
    private String nameAR;
    private String nameEN;
    /**
     * Colours are strings as well, with no format checked here; turning them into colour values
     * happens outside this class.
     */
    private String primaryColor;
    private String secondaryColor;
    private String warningColor;
    /**
     * Each image field is a plain string; this class neither loads nor validates it.
     */
    private String themeIconImage;
    private String mainBackgroundImage;
    private String primaryLogoImage;
    private String primaryBarBackgroundImage;
    private String secondaryBarBackgroundImage;
    private String glowEffectImage;
    private String searchItemImage;

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getNameAR() {
        return nameAR;
    }

    public void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getWarningColor() {
        return warningColor;
    }

    public void setWarningColor(String warningColor) {
        this.warningColor = warningColor;
    }

    public String getThemeIconImage() {
        return themeIconImage;
    }

    public void setThemeIconImage(String themeIconImage) {
        this.themeIconImage = themeIconImage;
    }

    public String getMainBackgroundImage() {
        return mainBackgroundImage;
    }

    public void setMainBackgroundImage(String mainBackgroundImage) {
        this.mainBackgroundImage = mainBackgroundImage;
    }

    public String getPrimaryLogoImage() {
        return primaryLogoImage;
    }

    public void setPrimaryLogoImage(String primaryLogoImage) {
        this.primaryLogoImage = primaryLogoImage;
    }

    public String getPrimaryBarBackgroundImage() {
        return primaryBarBackgroundImage;
    }

    public void setPrimaryBarBackgroundImage(String primaryBarBackgroundImage) {
        this.primaryBarBackgroundImage = primaryBarBackgroundImage;
    }

    public String getSecondaryBarBackgroundImage() {
        return secondaryBarBackgroundImage;
    }

    public void setSecondaryBarBackgroundImage(String secondaryBarBackgroundImage) {
        this.secondaryBarBackgroundImage = secondaryBarBackgroundImage;
    }

    public String getGlowEffectImage() {
        return glowEffectImage;
    }

    public void setGlowEffectImage(String glowEffectImage) {
        this.glowEffectImage = glowEffectImage;
    }

    public String getSearchItemImage() {
        return searchItemImage;
    }

    public void setSearchItemImage(String searchItemImage) {
        this.searchItemImage = searchItemImage;
    }
}
