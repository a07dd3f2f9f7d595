/*
 * Checks the registration service client against a stub server. The client factory must keep one
 * client until cleared. The customer-status call must return 200 with a body for a signed-in token
 * and a 401 failure for a bad one. Setup starts the stub on a free port and points
 * EnvironmentMapper at it through the server URL property. It selects PROD with a key reader that
 * returns empty strings, then clears the factory so that no client built for an earlier address is
 * reused.
 */
package ae.gov.telvetro.mpay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mpay.model.otp.ValidateCustomerRequestModel;
import ae.gov.telvetro.mpay.model.registration.CustomerStatus;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The customer status call against the replacement server, and the factory's client cache.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationServiceClientTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and server.url holds the resulting address.
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        // The property is set first because setEnvironment builds the base URLs from it, as
        // EnvironmentMapperTest shows.
        EnvironmentMapper.setEnvironment(ENVIRONMENT.PROD, (key, context) -> "");
        ServiceClientFactory.clear();
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    @Test
    public void factoryKeepsOneClientPerServiceUntilCleared() {
        // The same argument returns the same instance until clear() drops the cache, after which a
        // new client is built.
        RegistrationServiceClient client = ServiceClientFactory.getInstance().getRegistrationServiceClient("");
        assertSame(client, ServiceClientFactory.getInstance().getRegistrationServiceClient(""));
        ServiceClientFactory.clear();
        assertNotSame(client, ServiceClientFactory.getInstance().getRegistrationServiceClient(""));
    }

    /**
     * Returns the SDGResponse or the SDGResponseError, whichever callback fires, or null if
     * neither fires within the wait.
     */
    private Object status(String accessToken) throws Exception {
        final Object[] outcome = new Object[1];
        // The request carries 1 in its first field and null in the rest. The access token goes in
        // twice: as the bearer value and as the second header argument.
        ServiceClientFactory.getInstance().getRegistrationServiceClient("").validateCustomerStatusWithCustomHeaders(
                "Bearer " + accessToken, accessToken, new ValidateCustomerRequestModel(1, null, null, null),
                new SDGResponseCallback<CustomerStatus>() {
                    @Override
                    public void onResponse(SDGResponse<CustomerStatus> response) {
                        outcome[0] = response;
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        outcome[0] = error;
                    }
                });
        // Polls up to 500 times at 10 ms, about 5 seconds, and idles the main looper so that
        // callbacks posted there can run.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome[0];
    }

    @Test
    public void signedInCustomerGetsItsStatus() throws Exception {
        String accessToken = server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString();
        // The unchecked cast throws ClassCastException if the failure callback fired instead.
        SDGResponse<CustomerStatus> response = (SDGResponse<CustomerStatus>) status(accessToken);
        assertEquals(200, response.code());
        assertNotNull(response.body());
        // Index 1 because the sign-in request is recorded first, at index 0.
        assertEquals("POST /secure/dsg/mpaysubscription/5.0.0/customer/status", server.received().get(1));
    }

    @Test
    public void statusWithoutAValidTokenIsRefused() throws Exception {
        SDGResponseError failure = (SDGResponseError) status("not-a-token");
        assertEquals(401, failure.code());
        // No sign-in comes before this call, so the status request is the first one recorded.
        assertEquals("POST /secure/dsg/mpaysubscription/5.0.0/customer/status", server.received().get(0));
    }
}
