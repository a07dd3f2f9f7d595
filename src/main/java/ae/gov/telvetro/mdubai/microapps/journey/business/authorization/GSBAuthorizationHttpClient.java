package ae.gov.telvetro.mdubai.microapps.journey.business.authorization;

import ae.gov.telvetro.network.SDGAbstractHttpClient;

/**
 * Client of an OAuth2 token endpoint: every request carries the client id and secret as HTTP
 * basic credentials.
 */
public class GSBAuthorizationHttpClient extends SDGAbstractHttpClient {

    public GSBAuthorizationHttpClient(String baseUrl, String clientId, String clientSecret) {
        super(baseUrl, clientId, clientSecret);
    }
}
