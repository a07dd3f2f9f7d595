package ae.gov.telvetro.model;

/**
 * The header of one section of a sectioned list; a null title shows no header text.
 */
public class SectionHeader {

    private final String title;

    public SectionHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
