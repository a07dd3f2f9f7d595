package ae.gov.belvatro.journeyflow.component.tabs;

/**
 * The tab chosen on a screen, by its index (posted on the journey's bus to the components that
 * switch their views with it).
 */
public class TabItem {

    private final int index;

    public TabItem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
