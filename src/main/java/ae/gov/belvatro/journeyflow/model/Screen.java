package ae.gov.belvatro.journeyflow.model;

import ae.gov.belvatro.journeyflow.component.filepicker.models.FilePickerModel;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One screen of a journey sequence, as the journey engine sends it: its components, menu,
 * messages and how it is shown.
 */
public class Screen implements Serializable {

    /**
     * How the screen's components are laid out, or what the screen stands for (a payment, a
     * signature, a document).
     */
    public enum ScreenType {
        SCREEN("SCREEN"), FORM("FORM"), CENTER("CENTER"), OVERLAY("OVERLAY"), SIGNATURE("SIGNATURE"),
        PAYMENT("PAYMENT"), DOCUMENT("DOCUMENT");

        private final String value;

        ScreenType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The type of this name (case-insensitive); SCREEN for a missing or unknown one.
         */
        public static ScreenType getScreenType(String type) {
            for (ScreenType screenType : values()) {
                if (screenType.value.equalsIgnoreCase(type)) {
                    return screenType;
                }
            }
            return SCREEN;
        }
    }

    /**
     * How the screen comes in: pushed beside the previous one or presented from the bottom.
     */
    public enum ScreenMode {
        PUSH("PUSH"), PRESENT("PRESENT");

        private final String mode;

        ScreenMode(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return mode;
        }

        public static ScreenMode getScreenMode(String mode) {
            for (ScreenMode screenMode : values()) {
                if (screenMode.mode.equalsIgnoreCase(mode)) {
                    return screenMode;
                }
            }
            return PUSH;
        }
    }

    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("mode")
    private String mode;
    @SerializedName("url")
    private String url;
    @SerializedName("urlOb")
    private UrlOb urlOb;
    @SerializedName("screenValue")
    private Object screenValue;
    @SerializedName("previousScreen")
    private String previousScreen;
    @SerializedName("showBackButton")
    private Boolean showBackButton;
    @SerializedName("swipeRefresh")
    private boolean swipeRefresh;
    @SerializedName("showServiceCardMenu")
    private Boolean showServiceCardMenu;
    @SerializedName("components")
    private ArrayList<Component> components;
    @SerializedName("menu")
    private ArrayList<Component> menu;
    @SerializedName("messages")
    private ArrayList<PopupMessage> popupMessages;
    @SerializedName("backParams")
    private ArrayList<Params> backParams;
    /** The file pickers that the screen's components open, each named by its fId. */
    @SerializedName("fileUploads")
    private ArrayList<FilePickerModel> fileUploads;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ScreenType getScreenType() {
        return ScreenType.getScreenType(type);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public ScreenMode getScreenMode() {
        return ScreenMode.getScreenMode(mode);
    }

    public String getUrl() {
        return url;
    }

    public UrlOb getUrlOb() {
        return urlOb;
    }

    public Object getScreenValue() {
        return screenValue;
    }

    /**
     * The name of the screen that back returns to, when the server named one.
     */
    public String getPreviousScreen() {
        return previousScreen;
    }

    /**
     * Shown unless the screen says otherwise.
     */
    public boolean isShowBackButton() {
        return showBackButton == null || showBackButton;
    }

    public boolean isSwipeRefresh() {
        return swipeRefresh;
    }

    public Boolean getShowServiceCardMenu() {
        return showServiceCardMenu;
    }

    public void setShowServiceCardMenu(Boolean showServiceCardMenu) {
        this.showServiceCardMenu = showServiceCardMenu;
    }

    public List<Component> getComponents() {
        if (components == null) {
            components = new ArrayList<>();
        }
        return components;
    }

    public void setComponents(List<Component> components) {
        this.components = components == null ? null : new ArrayList<>(components);
    }

    public ArrayList<Component> getMenu() {
        return menu;
    }

    public void setMenu(ArrayList<Component> menu) {
        this.menu = menu;
    }

    public ArrayList<PopupMessage> getPopupMessages() {
        return popupMessages;
    }

    /**
     * The screen's message with this id, or null.
     */
    public PopupMessage getMessage(Integer mId) {
        if (popupMessages != null && mId != null) {
            for (PopupMessage message : popupMessages) {
                if (mId.equals(message.getMId())) {
                    return message;
                }
            }
        }
        return null;
    }

    public ArrayList<Params> getBackParams() {
        return backParams;
    }

    public ArrayList<FilePickerModel> getFileUploads() {
        return fileUploads;
    }
}
