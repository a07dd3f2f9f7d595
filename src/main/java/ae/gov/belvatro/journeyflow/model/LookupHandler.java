package ae.gov.belvatro.journeyflow.model;

import ae.gov.telvetro.utils.KeyValueParams;

/**
 * Receives what was picked on a lookup screen (a spinner's full listing): "Lookup" holds the
 * chosen option, or the list of them when several may be chosen.
 */
public interface LookupHandler {

    void handleSelectedValue(KeyValueParams keyValueParams);
}
