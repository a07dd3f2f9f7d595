package ae.gov.telvetro.mpay.model.subscription;

import ae.gov.telvetro.utils.Lookup;

import java.io.Serializable;

/**
 * An mPay lookup entry (JSON keys id, description), such as a nationality or an emirate. An entry
 * whose id is empty or "0" is the placeholder of a list ("choose one").
 */
public class LookupOption implements Lookup<String>, Serializable {

    private String id;
    private String description;
    /** The id of the option of another lookup that this one belongs to (a plate category's source). */
    private String parentId;
    /** Name of the drawable shown beside the entry (set by the screens that show one). */
    private String icon;

    public LookupOption() {
    }

    public LookupOption(String id, String description) {
        this.id = id;
        this.description = description;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getParentId() {
        return parentId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isDefault() {
        return id == null || id.isEmpty() || "0".equals(id);
    }

    @Override
    public String toString() {
        return description;
    }
}
