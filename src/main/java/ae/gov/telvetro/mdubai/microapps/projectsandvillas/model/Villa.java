package ae.gov.telvetro.mdubai.microapps.projectsandvillas.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A villa of the MRHE projects: the search criteria it is looked up by (its plot number) and, once
 * its details are known, what the user's watchlist keeps of it (user data type 12, whose record
 * id is the villa's id). Two villas are the same when their plot numbers are.
 */
public class Villa implements Serializable {

    private Integer id;
    private String area;
    private Integer noOfBedrooms;
    private Integer noOfFloors;
    private Double latitude;
    private Double longitude;
    private String plotNumber;
    private String sellingPrice;
    private String villaStyleTitle;
    private String villaType;
    private String relativeImageUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getNoOfBedrooms() {
        return noOfBedrooms;
    }

    public void setNoOfBedrooms(Integer noOfBedrooms) {
        this.noOfBedrooms = noOfBedrooms;
    }

    public void setNoOfFloors(Integer noOfFloors) {
        this.noOfFloors = noOfFloors;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getPlotNumber() {
        return plotNumber;
    }

    public void setPlotNumber(String plotNumber) {
        this.plotNumber = plotNumber;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getVillaStyleTitle() {
        return villaStyleTitle;
    }

    public void setVillaStyleTitle(String villaStyleTitle) {
        this.villaStyleTitle = villaStyleTitle;
    }

    public String getVillaType() {
        return villaType;
    }

    public void setVillaType(String villaType) {
        this.villaType = villaType;
    }

    public void setRelativeImageUrl(String relativeImageUrl) {
        this.relativeImageUrl = relativeImageUrl;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Villa && Objects.equals(plotNumber, ((Villa) other).plotNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(plotNumber);
    }
}
