/*
 * Holds one ACTIONS row as plain fields with getters and setters. Room names each column after its
 * field, since no field carries ColumnInfo.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A feature switch from the configuration. When it is off, state says whether the view is hidden
 * (0) or the message messageId is shown (1).
 */
@Entity(tableName = "ACTIONS")
public class Action implements Serializable {

    /**
     * The key is not generated, so it must be set before saving, and objects with the same
     * actionID map to one row.
     */
    @PrimaryKey
    private int actionID;
    /**
     * Room stores this boolean as 1 or 0.
     */
    private boolean enable;
    private int state;
    private int messageId;
    private String actionName;

    public int getActionID() {
        return actionID;
    }

    public void setActionID(int actionID) {
        this.actionID = actionID;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
