/*
 * Room entity for SERVICE, keyed by the service id that comes with the configuration. It holds
 * English and Arabic names and descriptions, display flags, the journey id, the state id and the
 * access modes list, which ArrayListConverter turns into a column. authModes is @Ignore and so is
 * null on every row Room reads back. The helpers at the end choose English or Arabic text through
 * LocalizationUtility.isArabic() on each call, so a language change shows without reloading the
 * row. They also derive a log name, the image kind and a preference key from the stored fields.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.ArrayListConverter;
import ae.gov.telvetro.utils.LocalizationUtility;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One service of the app, as sent under "services" in the services configuration. isAdded,
 * isQuickAccess and isFirstTime are kept on the device; authModes only comes with the
 * configuration and is stored apart, in SERVICE_AUTH_MODE.
 */
@Entity(tableName = "SERVICE")
@TypeConverters(ArrayListConverter.class)
public class Service implements Serializable {

    /**
     * Not generated, so it must be set before insert; getNewServiceKey builds its key from it.
     */
    @PrimaryKey
    private int serviceID;
    /**
     * Plain column; no foreign key ties it to JOURNEY.
     */
    private int journeyID;
    /**
     * Either a drawable name or a URL; isLocalImage tells them apart by the prefix.
     */
    private String image;
    private String nameEN;
    private String nameAR;
    private String descAR;
    private String descEN;
    private String shortDescAR;
    private String shortDescEN;
    private boolean featuredService;
    private String code;
    private boolean isAdded;
    private boolean isQuickAccess;
    private int quickAccessSort;
    private boolean enable;
    private String configURL;
    private boolean isNew;
    private boolean isJourney;
    private boolean isFirstTime;
    private boolean showIntro;
    private boolean showServiceCard;
    private boolean enableFaceIDSubscription;
    /**
     * Stored through ArrayListConverter as a single column, unlike authModes.
     */
    private ArrayList<String> accessModes;
    /**
     * Only an int here; no foreign key ties it to the State table.
     */
    private int stateID;
    /**
     * Not a column, so a Service read from the database has null here until a caller sets it.
     */
    @Ignore
    private ArrayList<String> authModes;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public String getNameAR() {
        return nameAR;
    }

    public void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public String getDescAR() {
        return descAR;
    }

    public void setDescAR(String descAR) {
        this.descAR = descAR;
    }

    public String getDescEN() {
        return descEN;
    }

    public void setDescEN(String descEN) {
        this.descEN = descEN;
    }

    public String getShortDescAR() {
        return shortDescAR;
    }

    public void setShortDescAR(String shortDescAR) {
        this.shortDescAR = shortDescAR;
    }

    public String getShortDescEN() {
        return shortDescEN;
    }

    public void setShortDescEN(String shortDescEN) {
        this.shortDescEN = shortDescEN;
    }

    public boolean isFeaturedService() {
        return featuredService;
    }

    public void setFeaturedService(boolean featuredService) {
        this.featuredService = featuredService;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public boolean isQuickAccess() {
        return isQuickAccess;
    }

    public void setQuickAccess(boolean isQuickAccess) {
        this.isQuickAccess = isQuickAccess;
    }

    public int getQuickAccessSort() {
        return quickAccessSort;
    }

    public void setQuickAccessSort(int quickAccessSort) {
        this.quickAccessSort = quickAccessSort;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getConfigURL() {
        return configURL;
    }

    public void setConfigURL(String configURL) {
        this.configURL = configURL;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isJourney() {
        return isJourney;
    }

    public void setJourney(boolean isJourney) {
        this.isJourney = isJourney;
    }

    public boolean isFirstTime() {
        return isFirstTime;
    }

    public void setFirstTime(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    public boolean isShowIntro() {
        return showIntro;
    }

    public void setShowIntro(boolean showIntro) {
        this.showIntro = showIntro;
    }

    public boolean isShowServiceCard() {
        return showServiceCard;
    }

    public void setShowServiceCard(boolean showServiceCard) {
        this.showServiceCard = showServiceCard;
    }

    public boolean isEnableFaceIDSubscription() {
        return enableFaceIDSubscription;
    }

    public void setEnableFaceIDSubscription(boolean enableFaceIDSubscription) {
        this.enableFaceIDSubscription = enableFaceIDSubscription;
    }

    public ArrayList<String> getAccessModes() {
        return accessModes;
    }

    public void setAccessModes(ArrayList<String> accessModes) {
        this.accessModes = accessModes;
    }

    public int getStateID() {
        return stateID;
    }

    public void setStateID(int stateID) {
        this.stateID = stateID;
    }

    public ArrayList<String> getAuthModes() {
        return authModes;
    }

    public void setAuthModes(ArrayList<String> authModes) {
        this.authModes = authModes;
    }

    /**
     * Picks nameAR when the app is in Arabic, else nameEN; it does not fall back to the other
     * language when the chosen name is null.
     */
    public String getName() {
        return LocalizationUtility.isArabic() ? nameAR : nameEN;
    }

    /**
     * Same choice as getName, for the short descriptions; descAR and descEN have no such helper.
     */
    public String getShortDes() {
        return LocalizationUtility.isArabic() ? shortDescAR : shortDescEN;
    }

    /**
     * The English name on one line, for analytics and traces.
     */
    public String getServiceNameForLogs() {
        // Each newline becomes a space, so a name split over two lines as Pay and Bills gives "Pay
        // Bills"; a null name stays null.
        return nameEN == null ? null : nameEN.replace('\n', ' ');
    }

    /**
     * Images held in the app's drawables are named; downloaded ones are given by their URL.
     */
    public boolean isLocalImage() {
        // "ic_parking" gives true and a value beginning with https gives false; a null image is
        // not local, and any value starting with http, even a drawable name, counts as remote.
        return image != null && !image.startsWith("http");
    }

    /**
     * Preference key set once the user has opened this service while it is marked new.
     */
    public String getNewServiceKey() {
        // Service 42 gives "new_service_42", so each service has a key of its own.
        return "new_service_" + serviceID;
    }
}
