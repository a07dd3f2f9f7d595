/*
 * Holds one CATEGORY row as plain fields. The two string lists are saved through
 * ArrayListConverter, and the other fields map directly to columns named after them.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.ArrayListConverter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category of services, as sent under "categories" in the services configuration. The
 * category is passed between screens in bundles, hence Serializable.
 */
@Entity(tableName = "CATEGORY")
@TypeConverters(ArrayListConverter.class)
public class Category implements Serializable {

    /**
     * The key is not generated. It is the value that ServiceDao.getAllServicesForCategory matches
     * against CATEGORY_SERVICE.categoryID to list a category's services.
     */
    @PrimaryKey
    private int categoryID;
    private String image;
    private String nameEN;
    private String nameAR;
    private String colorFrom;
    private String colorTo;
    /**
     * Room stores this as 1 or 0. The category query in ServiceDao checks CATEGORY_SERVICE.enable
     * rather than this column.
     */
    private boolean enable;
    /**
     * This value is separate from CATEGORY_SERVICE.sortOrder, which ServiceDao uses to order
     * services within a category.
     */
    private int sortOrder;
    /**
     * Both lists need ArrayListConverter because SQLite has no list column type, so their stored
     * form is whatever that converter produces.
     */
    private ArrayList<String> poweredByIcons;
    private ArrayList<String> accessModes;

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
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

    public String getColorFrom() {
        return colorFrom;
    }

    public void setColorFrom(String colorFrom) {
        this.colorFrom = colorFrom;
    }

    public String getColorTo() {
        return colorTo;
    }

    public void setColorTo(String colorTo) {
        this.colorTo = colorTo;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public ArrayList<String> getPoweredByIcons() {
        return poweredByIcons;
    }

    public void setPoweredByIcons(ArrayList<String> poweredByIcons) {
        this.poweredByIcons = poweredByIcons;
    }

    public ArrayList<String> getAccessModes() {
        return accessModes;
    }

    public void setAccessModes(ArrayList<String> accessModes) {
        this.accessModes = accessModes;
    }
}
