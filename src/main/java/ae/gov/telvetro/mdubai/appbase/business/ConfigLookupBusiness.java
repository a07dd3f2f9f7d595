package ae.gov.telvetro.mdubai.appbase.business;

import ae.gov.telvetro.mdubai.appbase.config.ConfigLookup;
import ae.gov.telvetro.mdubai.appbase.config.ConfigModel;
import ae.gov.telvetro.mdubai.microapps.mrhe.TranslationsLookupClient;
import ae.gov.telvetro.network.model.SDGResponseCallback;

/**
 * Reads a service's config lookup (ConfigLookup.CONFIG: its name, type and platform) from the
 * lookups service, for the service that asks.
 */
public class ConfigLookupBusiness {

    private final TranslationsLookupClient client;

    public ConfigLookupBusiness(int serviceId) {
        client = new TranslationsLookupClient(String.valueOf(serviceId));
    }

    /**
     * platform, when given, replaces the config's own platform.
     */
    public void getConfig(ConfigLookup.CONFIG config, String platform, SDGResponseCallback<ConfigModel> callback) {
        client.getLookupByLookupNameAndLookupType(config.getName(), config.getType(),
                platform != null ? platform : config.getPlatform(), callback);
    }

    public void cancelAllRequest() {
        client.cancelAllRequest();
    }
}
