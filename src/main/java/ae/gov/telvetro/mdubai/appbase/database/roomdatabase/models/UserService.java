/*
 * Room entity for USER_SERVICE holding a use count for a service together with a nickname.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * How often the signed-in user (nickname) opened a service.
 */
@Entity(tableName = "USER_SERVICE")
public class UserService implements Serializable {

    /**
     * The key is serviceID alone, so the table holds at most one row per service, and the nickname
     * is only a column of that row, not part of the key.
     */
    @PrimaryKey
    private int serviceID;
    private String nickname;
    private int frequentlyUsedCount;

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getFrequentlyUsedCount() {
        return frequentlyUsedCount;
    }

    public void setFrequentlyUsedCount(int frequentlyUsedCount) {
        this.frequentlyUsedCount = frequentlyUsedCount;
    }
}
