package ae.gov.telvetro.mdubai.login.business;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;

/**
 * An IDS id token (header.payload.signature). Only the payload is read; the signature is left to
 * the server that issued it.
 */
public class JWTModel {

    private final String token;

    public JWTModel(String token) {
        this.token = token;
    }

    /**
     * The payload's claims, or null when the token is null or not a JWT.
     */
    public JWTClaims getJWTClaims() {
        if (token == null)
            return null;
        String[] parts = token.split("\\.");
        if (parts.length < 2)
            return null;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new Gson().fromJson(new String(payload, StandardCharsets.UTF_8), JWTClaims.class);
        } catch (IllegalArgumentException | JsonParseException e) {
            return null;
        }
    }
}
