/*
 * Holds the token fields that Gson fills from the response by their snake_case names, and carries
 * them between Android components as a Parcelable. The parcel constructor and writeToParcel move
 * the same five fields in the same order, so the two must change together.
 */
package ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Token response of the IDS OAuth2 token endpoint. expiresIn is in seconds; idToken is a JWT
 * (read with JWTModel).
 */
public class AuthorizationModel implements Parcelable {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("id_token")
    private String idToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private int expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public AuthorizationModel() {
    }

    /** Carried to the verification screens in their arguments. */
    protected AuthorizationModel(Parcel in) {
        // Reads in the exact order that writeToParcel writes. A field added to one side but not
        // the other shifts every later read.
        accessToken = in.readString();
        idToken = in.readString();
        refreshToken = in.readString();
        tokenType = in.readString();
        expiresIn = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(idToken);
        dest.writeString(refreshToken);
        dest.writeString(tokenType);
        // This is an int, so a response without expires_in parses as 0 and is parcelled as 0.
        dest.writeInt(expiresIn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances from a parcel. newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<AuthorizationModel> CREATOR = new Creator<AuthorizationModel>() {
        @Override
        public AuthorizationModel createFromParcel(Parcel in) {
            return new AuthorizationModel(in);
        }

        @Override
        public AuthorizationModel[] newArray(int size) {
            return new AuthorizationModel[size];
        }
    };
}
