/*
 * Stores one access-mode name per row under a generated integer key.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One access mode that the configuration knows (guest, SOP1, SOP2...).
 */
@Entity(tableName = "AUTH_MODE")
public class AuthMode implements Serializable {

    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next key, so the same
     * authMode string can be saved twice as separate rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String authMode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthMode() {
        return authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }
}
