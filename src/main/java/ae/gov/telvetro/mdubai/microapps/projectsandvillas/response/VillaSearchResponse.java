/*
 * Holder the villa search answer is read into: ProjectsAndVillasClient.getVillaSearchResults names
 * this class to getJsonResponse, and the class offers only getters.
 */
package ae.gov.telvetro.mdubai.microapps.projectsandvillas.response;

import ae.gov.telvetro.handlers.DSGJsonResponse;

/**
 * A villa found by the search: its plot, kind, style, bedrooms, area and selling price (AED).
 */
public class VillaSearchResponse implements DSGJsonResponse {

    private String plotNumber;
    private String villaType;
    private String villaStyleTitle;
    private Integer noOfBedrooms;
    private String area;
    /**
     * Boxed, so it is null when the answer carries no price; unlike the details response, no
     * formatting is done here.
     */
    private Double sellingPrice;

    public String getPlotNumber() {
        return plotNumber;
    }

    public String getVillaType() {
        return villaType;
    }

    public String getVillaStyleTitle() {
        return villaStyleTitle;
    }

    public Integer getNoOfBedrooms() {
        return noOfBedrooms;
    }

    public String getArea() {
        return area;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }
}
