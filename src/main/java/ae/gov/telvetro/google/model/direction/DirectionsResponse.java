package ae.gov.telvetro.google.model.direction;

import java.util.ArrayList;
import java.util.List;

/**
 * The routes found between two points, the best first; none when there is no way.
 */
public class DirectionsResponse {

    private List<Routes> routes = new ArrayList<>();
    private String status;

    public List<Routes> getRoutes() {
        return routes;
    }

    public String getStatus() {
        return status;
    }
}
