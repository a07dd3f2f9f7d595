package ae.gov.belvatro.journeyflow.component.optionsgroup;

import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;
import ae.gov.telvetro.model.IValue;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of an options group: read from the component's data (its title, value, detail,
 * price, tooltip) or made from one of its components. It keeps whether it is chosen and, where a
 * number of choices come free, whether it is one of them.
 */
public class Optionsgroup implements Serializable, IValue {

    /**
     * How a free option's detail is shown: BOTH keeps the detail and adds the free text after it.
     */
    public enum DISPLAY_TYPE {
        BOTH,
        FREE
    }

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    @SerializedName("detail")
    private String detail;

    // The detail shown while choices still come free.
    @SerializedName("detailForFree")
    private String detailForFree;

    @SerializedName("price")
    private String price;

    @SerializedName("displayType")
    private DISPLAY_TYPE displayType;

    @SerializedName("tooltip")
    private ComponentInfo tooltip;

    @SerializedName("checked")
    private boolean checked;

    private boolean free;

    private transient Component component;

    public String getTitle() {
        return title;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * The free text while this option is free or fewer than the free number are chosen, else the
     * detail.
     */
    public String getDetailForFree(int selectedCount, int maxFreeSelection) {
        if (detailForFree == null) {
            return detail;
        }
        if (free || selectedCount < maxFreeSelection) {
            return displayType == DISPLAY_TYPE.BOTH && detail != null ? detail + " " + detailForFree : detailForFree;
        }
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public DISPLAY_TYPE getDisplayType() {
        return displayType;
    }

    public ComponentInfo getTooltip() {
        return tooltip;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }
}
