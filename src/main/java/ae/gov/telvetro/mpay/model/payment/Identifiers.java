package ae.gov.telvetro.mpay.model.payment;

import java.util.HashMap;

/**
 * The claims that identify a subscribed account at its provider, by claim name (e.g.
 * DEWAacountNumber), as the subscription service sends them with each account.
 */
public class Identifiers extends HashMap<String, String> {

    public HashMap<String, String> toHashMap() {
        return new HashMap<>(this);
    }
}
