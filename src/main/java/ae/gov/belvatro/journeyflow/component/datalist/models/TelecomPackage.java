package ae.gov.belvatro.journeyflow.component.datalist.models;

import ae.gov.belvatro.journeyflow.model.ComponentInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A telecom package row: its title, detail, sub detail and price, its info rows (icon and text),
 * the name and value it is picked under and whether it is the one chosen (kept on the row).
 */
public class TelecomPackage implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("detail")
    private String detail;

    @SerializedName("subDetail")
    private String subDetail;

    @SerializedName("price")
    private String price;

    @SerializedName("info")
    private List<ComponentInfo> infoList;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("isChecked")
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public String getPrice() {
        return price;
    }

    public List<ComponentInfo> getInfoList() {
        return infoList;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
