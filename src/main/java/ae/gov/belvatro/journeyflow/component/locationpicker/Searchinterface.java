package ae.gov.belvatro.journeyflow.component.locationpicker;

/**
 * Told the text typed into a location picker's search field (debounced by its list's
 * implementer), so that the picker asks for the places of that name.
 */
public interface Searchinterface {

    void searchText(String text);
}
