package ae.gov.telvetro.google.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses found at a position, the most exact first.
 */
public class ReverseGeoCodeResponse {

    private final List<ReverseGeoCode> results;

    public ReverseGeoCodeResponse(List<ReverseGeoCode> results) {
        this.results = results != null ? results : new ArrayList<>();
    }

    public List<ReverseGeoCode> getResults() {
        return results;
    }

    /**
     * The first address that lies on the spot (location type ROOFTOP), or null when the position
     * is known only by its area.
     */
    public ReverseGeoCode getAccurateLocation() {
        for (ReverseGeoCode result : results) {
            if ("ROOFTOP".equals(result.getLocationType())) {
                return result;
            }
        }
        return null;
    }
}
