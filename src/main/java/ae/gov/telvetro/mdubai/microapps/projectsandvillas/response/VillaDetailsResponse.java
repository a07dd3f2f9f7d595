package ae.gov.telvetro.mdubai.microapps.projectsandvillas.response;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.utils.DecimalFormatFactory;

/**
 * A villa's details: where it stands, its size and style, its price and its picture.
 */
public class VillaDetailsResponse implements DSGJsonResponse {

    private String plotNumber;
    private String area;
    private Integer noOfBedrooms;
    private Integer noOfFloors;
    private Double latitude;
    private Double longitude;
    private Double sellingPrice;
    private String villaStyleTitle;
    private String villaType;
    private String relativeImageUrl;

    public String getArea() {
        return area;
    }

    public Integer getNoOfBedrooms() {
        return noOfBedrooms;
    }

    public Integer getNoOfFloors() {
        return noOfFloors;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /** The plot number as the search and details services take it. */
    public String getPlotNumberForQuery() {
        return plotNumber == null ? null : plotNumber.trim();
    }

    /** The price with the app's price format (no currency), or null when the villa has none. */
    public String getFormattedSellingPrice() {
        return sellingPrice == null ? null : DecimalFormatFactory.getPriceDecimalFormat().format(sellingPrice);
    }

    public String getVillaStyleTitle() {
        return villaStyleTitle;
    }

    public String getVillaType() {
        return villaType;
    }

    public String getRelativeImageUrl() {
        return relativeImageUrl;
    }
}
