/*
 * Reply of the user config call: the user id and one enabled flag per service id. It has getters
 * only, and nothing in the class sets the fields.
 */
package ae.gov.telvetro.mdubai.appbase.config;

import java.util.List;

/**
 * The services that the config service enables or disables for one user.
 */
public class UserConfigModel {

    private String userId;
    private List<ConfigDataBean> configData;

    public String getUserId () {
        return userId;
    }

    public List<ConfigDataBean> getConfigData () {
        return configData;
    }

    /**
     * One service's switch; fields left unset stay 0 and false.
     */
    public static class ConfigDataBean {
        private int serviceId;
        private boolean enabled;

        public int getServiceId () {
            return serviceId;
        }

        public boolean isEnabled () {
            return enabled;
        }
    }
}
