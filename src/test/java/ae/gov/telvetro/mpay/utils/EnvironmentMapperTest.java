/*
 * Covers how EnvironmentMapper redirects URLs to a configured server and how it sets up an
 * environment. After each test the server property and jni.AUTH_USER are cleared, so system
 * properties do not carry over to the next test.
 */
package ae.gov.telvetro.mpay.utils;

import static org.junit.Assert.assertEquals;

import ae.belvatro.libraryuaepass.utils.JNIMapperUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentMapperTest {

    @After
    public void clearProperties() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        System.clearProperty("jni.AUTH_USER");
    }

    @Test
    public void realHostsStayWhenNoServerIsSet() {
        // Without the server property, toServer returns its input unchanged.
        assertEquals("https://api.dubai.gov.ae/secure/", EnvironmentMapper.toServer("https://api.dubai.gov.ae/secure/"));
    }

    @Test
    public void serverPropertyReplacesSchemeAndHostOnly() {
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, "http://127.0.0.1:8089/");

        // The scheme, host and port are replaced and the path is kept. A secure scheme takes the
        // property's plain one, so wss becomes ws, and input that is not a URL comes back as it
        // was.
        assertEquals("http://127.0.0.1:8089/oauth2/", EnvironmentMapper.toServer("https://ids.qa.dubai.gov.ae/oauth2/"));
        assertEquals("http://127.0.0.1:8089", EnvironmentMapper.toServer("https://saad.dubai.gov.ae"));
        assertEquals("ws://127.0.0.1:8089/chat", EnvironmentMapper.toServer("wss://rashid.ae/chat"));
        assertEquals("not a url", EnvironmentMapper.toServer("not a url"));
    }

    @Test
    public void setEnvironmentPointsGatewayAtServerAndReadsNativeValues() {
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, "http://127.0.0.1:8089");
        System.setProperty("jni.AUTH_USER", "auth-user");

        // With jni.AUTH_USER set, AUTH_USER reads "auth-user", while AUTH_KEY reads as empty
        // because no matching property is set here.
        EnvironmentMapper.setEnvironment(ENVIRONMENT.QA, (key, context) -> JNIMapperUtil.getStringForKey(context, key));

        assertEquals(ENVIRONMENT.QA, EnvironmentMapper.getEnvironment());
        // The property has no trailing slash, yet the base URLs join it with a single slash.
        assertEquals("http://127.0.0.1:8089/secure/", EnvironmentMapper.BASE_URL);
        assertEquals("http://127.0.0.1:8089/secure/dsg/mwallet/5.0.0/", EnvironmentMapper.BASE_PAYMENT_URL);
        assertEquals("auth-user", EnvironmentMapper.AUTH_USER);
        assertEquals("", EnvironmentMapper.AUTH_KEY);
    }
}
