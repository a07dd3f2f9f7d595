package ae.gov.telvetro.google.model.direction;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One route: its legs (one per stop, each with its distance and duration) and the whole line,
 * as an encoded polyline.
 */
public class Routes {

    @SerializedName("legs")
    private List<Route> routes = new ArrayList<>();
    @SerializedName("overview_polyline")
    private PolyLine polyLine;

    public List<Route> getRoutes() {
        return routes;
    }

    public PolyLine getPolyLine() {
        return polyLine;
    }
}
