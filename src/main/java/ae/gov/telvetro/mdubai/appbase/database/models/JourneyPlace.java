/*
 * Data holder for a saved planner place: the trip's start and end names with coordinates, plus id,
 * object type, journey and display fields, all set through plain setters. Identity rests only on
 * the destination. isComplete, equals and hashCode read destLatitude and destLongitude and nothing
 * else. Two places with different titles or starts but the same destination therefore count as
 * equal and replace each other in hash sets.
 */
package ae.gov.telvetro.mdubai.appbase.database.models;

import java.io.Serializable;

/**
 * A place saved in the journey planner (home is journey 1, work journey 2), kept as a user data
 * record: where the trip starts and ends, by name and coordinates.
 */
public class JourneyPlace implements Serializable {

    /**
     * Boxed, so unlike the other numeric fields it can be null.
     */
    private Integer id;
    private int objectTypeId;
    private int journeyID;
    private int type;
    private String title;
    private String image;
    private String startName;
    private double startLatitude;
    private double startLongitude;
    private String endName;
    private double destLatitude;
    private double destLongitude;

    public JourneyPlace() {
    }

    /**
     * Sets only the journey id; every other field keeps its default of null or 0, so the place
     * starts incomplete.
     */
    public JourneyPlace(int journeyID) {
        this.journeyID = journeyID;
    }

    /**
     * A place is complete once its destination is set; home and work start without one.
     */
    public boolean isComplete() {
        // Zero is treated as unset, so a destination at exactly 0,0 counts as missing. Example:
        // latitude 25.2 with longitude 0 is complete, while 0 with 0 is not.
        return destLatitude != 0 || destLongitude != 0;
    }

    /**
     * Two places are the same when they lead to the same destination.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JourneyPlace)) {
            return false;
        }
        JourneyPlace other = (JourneyPlace) o;
        // Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, in line with
        // Double.hashCode below.
        return Double.compare(destLatitude, other.destLatitude) == 0
                && Double.compare(destLongitude, other.destLongitude) == 0;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal places hash alike; a field added to
        // one of the two methods must be added to the other.
        return Double.hashCode(destLatitude) * 31 + Double.hashCode(destLongitude);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getObjectTypeId() {
        return objectTypeId;
    }

    public void setObjectTypeId(int objectTypeId) {
        this.objectTypeId = objectTypeId;
    }

    public int getJourneyID() {
        return journeyID;
    }

    public void setJourneyID(int journeyID) {
        this.journeyID = journeyID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public double getDestLatitude() {
        return destLatitude;
    }

    public void setDestLatitude(double destLatitude) {
        this.destLatitude = destLatitude;
    }

    public double getDestLongitude() {
        return destLongitude;
    }

    public void setDestLongitude(double destLongitude) {
        this.destLongitude = destLongitude;
    }
}
