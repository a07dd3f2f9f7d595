package ae.gov.telvetro.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Named values that a component posts on the bus or sends to a server.
 */
public class KeyValueParams implements Serializable {

    private final HashMap<String, Object> params = new HashMap<>();

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    public boolean containsKey(String key) {
        return params.containsKey(key);
    }

    public HashMap<String, Object> toMap() {
        return params;
    }
}
