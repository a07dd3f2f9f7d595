package ae.gov.telvetro.google.model.direction;

/**
 * A leg of a route: how far and how long, each as a value and as the text to show.
 */
public class Route {

    private TextValue distance;
    private TextValue duration;

    public TextValue getDistance() {
        return distance;
    }

    public TextValue getDuration() {
        return duration;
    }
}
