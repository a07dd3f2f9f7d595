package ae.gov.telvetro.ui.form;

/**
 * A field that scrolls by itself (a map, a list); the screen holding it then does not scroll.
 */
public interface ScrollableField {
    boolean isScrollable();
}
