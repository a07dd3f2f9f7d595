package ae.gov.telvetro.google.model.direction;

/**
 * A line's points in the encoded polyline format (PolyUtil.decode reads them).
 */
public class PolyLine {

    private String points;

    public String getPoints() {
        return points;
    }
}
