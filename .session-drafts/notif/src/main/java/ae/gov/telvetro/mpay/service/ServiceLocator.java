package ae.gov.telvetro.mpay.service;

/**
 * Hands out the mPay services that the screens call from their background operations.
 */
public class ServiceLocator {

    private static ServiceLocator instance;

    private final RegistrationService registrationService = new RegistrationService();

    private ServiceLocator() {
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public RegistrationService getRegistrationService() {
        return registrationService;
    }
}
