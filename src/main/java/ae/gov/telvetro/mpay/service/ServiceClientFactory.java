/*
 * Keeps one lazily built factory holding four maps, one per client type, each keyed by service id.
 * Asking twice for the same type and id returns the same object. getInstance and clear lock on the
 * class, and the getters lock on the factory. clear() only drops the reference to the factory, so
 * the next getInstance starts with empty maps.
 */
package ae.gov.telvetro.mpay.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the mPay service clients, one per service id, built on first use. clear() drops them,
 * so that the next ones are built with the current session's interceptor.
 */
public class ServiceClientFactory {

    private static ServiceClientFactory instance;

    /**
     * HashMap also accepts a null service id, which then gets one shared client like any other
     * key.
     */
    private final Map<String, RegistrationServiceClient> registrationClients = new HashMap<>();
    private final Map<String, LoginServiceRepository> loginClients = new HashMap<>();
    private final Map<String, SubscriptionServiceClient> subscriptionClients = new HashMap<>();
    private final Map<String, PaymentServiceClient> paymentClients = new HashMap<>();

    private ServiceClientFactory() {
    }

    /**
     * Synchronized on the class, so threads racing on first use all get the same instance.
     */
    public static synchronized ServiceClientFactory getInstance() {
        if (instance == null) {
            instance = new ServiceClientFactory();
        }
        return instance;
    }

    /**
     * Clients already handed out keep working, and a caller still holding the old factory keeps
     * getting its cached clients.
     */
    public static synchronized void clear() {
        instance = null;
    }

    /**
     * Synchronized on the factory, so the lookup and the put act as one step and an id never gets
     * two clients; the three getters below follow the same pattern.
     */
    public synchronized RegistrationServiceClient getRegistrationServiceClient(String serviceId) {
        RegistrationServiceClient client = registrationClients.get(serviceId);
        if (client == null) {
            // The constructor builds an HTTP client and a Retrofit requester, so this runs once
            // per id until clear().
            client = new RegistrationServiceClient(serviceId);
            registrationClients.put(serviceId, client);
        }
        return client;
    }

    public synchronized LoginServiceRepository getLoginServiceClient(String serviceId) {
        LoginServiceRepository client = loginClients.get(serviceId);
        if (client == null) {
            client = new LoginServiceRepository(serviceId);
            loginClients.put(serviceId, client);
        }
        return client;
    }

    public synchronized SubscriptionServiceClient getSubscriptionServiceClient(String serviceId) {
        SubscriptionServiceClient client = subscriptionClients.get(serviceId);
        if (client == null) {
            client = new SubscriptionServiceClient(serviceId);
            subscriptionClients.put(serviceId, client);
        }
        return client;
    }

    public synchronized PaymentServiceClient getPaymentServiceClient(String serviceId) {
        PaymentServiceClient client = paymentClients.get(serviceId);
        if (client == null) {
            client = new PaymentServiceClient(serviceId);
            paymentClients.put(serviceId, client);
        }
        return client;
    }
}
