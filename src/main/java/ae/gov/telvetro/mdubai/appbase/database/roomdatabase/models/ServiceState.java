/*
 * Room entity for the State table, built through its three-argument constructor, with getState
 * turning the stored type number into an SState.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The state that the content system gives a service (type, see SState) and the message shown for
 * it.
 */
@Entity(tableName = "State")
public class ServiceState implements Serializable {

    /**
     * Not generated; the id is passed to the constructor.
     */
    @PrimaryKey
    private int id;
    private int type;
    private int messageId;

    public ServiceState(int id, int type, int messageId) {
        this.id = id;
        this.type = type;
        this.messageId = messageId;
    }

    /**
     * Type 0 gives UP and 1 gives DOWN; any other number, such as 2, gives null.
     */
    public SState getState() {
        return SState.fromType(type);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
