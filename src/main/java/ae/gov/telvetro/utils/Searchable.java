package ae.gov.telvetro.utils;

import java.util.List;

/**
 * An item that a search box finds by any of its keys.
 */
public interface Searchable {

    List<String> getSearchKeys();
}
