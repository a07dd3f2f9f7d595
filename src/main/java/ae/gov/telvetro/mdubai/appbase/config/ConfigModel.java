package ae.gov.telvetro.mdubai.appbase.config;

import com.google.gson.Gson;

/**
 * A config lookup as the lookups service returns it: the config itself travels as a JSON string
 * in "data", stamped with the time it was last changed.
 */
public class ConfigModel {

    private String lookupName;
    private String lookupType;
    private String version;
    private String platform;
    private String data;
    private String timeStamp;

    public String getLookupName () {
        return lookupName;
    }

    public String getData () {
        return data;
    }

    public String getTimeStamp () {
        return timeStamp;
    }

    /**
     * The "data" string read as the given class, e.g. EnocConfig.
     */
    public <T> T getParamValue (Class<T> clazz) {
        return new Gson ().fromJson (data, clazz);
    }
}
