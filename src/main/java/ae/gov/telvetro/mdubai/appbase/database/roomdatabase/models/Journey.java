/*
 * Room entity for JOURNEY, keyed by the journey id; its EndPoint is embedded, so baseUrl and
 * subUrl are plain columns of this same table and no second table or join is needed.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.Embedded;

import java.io.Serializable;

/**
 * A journey of server-driven screens: its name and first sequence on the journey engine, and the
 * end point that serves it.
 */
@Entity(tableName = "JOURNEY")
public class Journey implements Serializable {

    /**
     * Not generated: the id comes with the data and must be set before insert.
     */
    @PrimaryKey
    private int journeyID;
    private String name;
    private boolean sendIntroHeader;
    private String sequenceName;
    /**
     * When baseUrl and subUrl are both null in a row, Room gives back a null endPoint, so readers
     * must check it before use.
     */
    @Embedded
    private EndPoint endPoint;

    public int getJourneyID() {
        return journeyID;
    }

    public void setJourneyID(int journeyID) {
        this.journeyID = journeyID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSendIntroHeader() {
        return sendIntroHeader;
    }

    public void setSendIntroHeader(boolean sendIntroHeader) {
        this.sendIntroHeader = sendIntroHeader;
    }

    public String getSequenceName() {
        return sequenceName;
    }

    public void setSequenceName(String sequenceName) {
        this.sequenceName = sequenceName;
    }

    public EndPoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(EndPoint endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * Static and Serializable so that a Journey, which holds one, can be serialized whole.
     */
    public static class EndPoint implements Serializable {

        private String baseUrl;
        private String subUrl;

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getSubUrl() {
            return subUrl;
        }

        public void setSubUrl(String subUrl) {
            this.subUrl = subUrl;
        }
    }
}
