/*
 * Checks how JWTModel reads claims from a token's payload. `token` builds a three-part string: a
 * base64url header, the base64url JSON payload and a fixed last segment. The claims come back
 * through `getJWTClaims`.
 */
package ae.gov.telvetro.mdubai.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class JWTModelTest {

    private static String token(String payloadJson) {
        // Base64url without '=' padding or line breaks, as JWT segments are encoded; without
        // NO_WRAP the encoder would add a newline.
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(payloadJson.getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
    }

    @Test
    public void readsTheClaimsThatRouteALogin() {
        JWTClaims claims = new JWTModel(token("{\"http://myid.dubai.gov.ae/oidc/uuid\":\"u-1\","
                + "\"idn\":\"784-1990-1234567-1\",\"userStatusCode\":12,\"loginSource\":\"UAEPASS\","
                + "\"mpayUser\":\"ali@example.com\"}")).getJWTClaims();

        assertEquals("u-1", claims.getUniqueIdentifier());
        assertEquals("784-1990-1234567-1", claims.getIdn());
        assertEquals(12, claims.getUserStatusCode());
        assertEquals(JWTClaims.LOGIN_SOURCE.UAEPASS, claims.getLoginSource());
        assertEquals("ali@example.com", claims.getMpayUser());
    }

    @Test
    public void missingStatusIsMinusOneAndUnknownSourceIsNull() {
        // With no uuid claim the identifier comes from "sub"; a missing status reads as -1, and an
        // unrecognized login source as null.
        JWTClaims claims = new JWTModel(token("{\"sub\":\"u-2\",\"loginSource\":\"OTHER\"}")).getJWTClaims();

        assertEquals("u-2", claims.getUniqueIdentifier());
        assertEquals(-1, claims.getUserStatusCode());
        assertNull(claims.getLoginSource());
    }

    @Test
    public void noClaimsFromANullOrMalformedToken() {
        assertNull(new JWTModel(null).getJWTClaims());
        assertNull(new JWTModel("not-a-jwt").getJWTClaims());
        // The middle segment is not valid base64, so no claims result.
        assertNull(new JWTModel("a.!!!.c").getJWTClaims());
    }
}
