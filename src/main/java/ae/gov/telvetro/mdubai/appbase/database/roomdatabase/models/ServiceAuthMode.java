/*
 * Room entity for SERVICE_AUTH_MODE, one row per service and access mode, with a generated id so
 * that a service can have several rows.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.ForeignKey;
import androidx.room.Index;

import java.io.Serializable;

/**
 * One access mode allowed for a service. A service with no rows here is open to everyone.
 */
@Entity(tableName = "SERVICE_AUTH_MODE",
        foreignKeys = @ForeignKey(entity = Service.class, parentColumns = "serviceID",
                childColumns = "serviceID"),
        indices = @Index("serviceID"))
public class ServiceAuthMode implements Serializable {

    /**
     * The constructor leaves it 0, which Room reads as unset and replaces with a generated key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private int id;
    /**
     * Must match the serviceID of an existing SERVICE row; the foreign key sets no onDelete, so no
     * cascade removes these rows.
     */
    private int serviceID;
    private String authMode;

    public ServiceAuthMode(int serviceID, String authMode) {
        this.serviceID = serviceID;
        this.authMode = authMode;
    }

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

    public String getAuthMode() {
        return authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }
}
