package ae.gov.telvetro.google.model;

/**
 * A place that a list of locations offers: its id (null for a place known only by its
 * coordinates), the text shown for it and its position.
 */
public interface PlaceInterface<T> {

    T getId();

    String getDescription();

    double getLatitude();

    double getLongitude();

    /**
     * The icon shown beside it, or 0 for the list's own.
     */
    int getPinIcon();
}
