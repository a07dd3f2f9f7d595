/*
 * Room entity for CATEGORY_SERVICE, one row per placement of a service in a category, holding the
 * row's own generated id, the service and category ids, a sort order and two flags. Only
 * categoryID is a foreign key, so the cascade from Category removes these rows, while serviceID is
 * not checked against SERVICE.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.ForeignKey;
import androidx.room.Index;

import java.io.Serializable;

/**
 * Places a service in a category, with its order there. Rows go with their category when it is
 * deleted.
 */
@Entity(tableName = "CATEGORY_SERVICE",
        foreignKeys = @ForeignKey(entity = Category.class, parentColumns = "categoryID",
                childColumns = "categoryID", onDelete = ForeignKey.CASCADE),
        indices = @Index("categoryID"))
public class CategoryService implements Serializable {

    /**
     * A new row keeps id 0 until insert, where Room reads 0 as unset and generates the key;
     * nothing makes serviceID unique, so one service can sit in several categories.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private int id;
    private int serviceID;
    private int categoryID;
    private boolean isAdded;
    /**
     * Position of the service within its category; nothing here keeps the values distinct.
     */
    private int sortOrder;
    private boolean enable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
