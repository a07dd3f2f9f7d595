/*
 * Holds where a journey is fetched from and which sign-in modes may open it, and travels between
 * Android components as a Parcelable. Call validateConfig before use: it refuses an empty base URL
 * and turns a null path into "", so callers can join the two without a null check. A parcel round
 * trip keeps a null mode list null rather than empty.
 */
package ae.gov.belvatro.journeyflow.business;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a journey is served (base URL and the journey engine's path under it) and the sign-in
 * modes that may open it.
 */
public class JourneyConfig implements Parcelable {

    private String baseURL;
    private String subURL;
    private List<String> authModes;

    public JourneyConfig() {
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getSubURL() {
        return subURL;
    }

    public void setSubURL(String subURL) {
        this.subURL = subURL;
    }

    public List<String> getAuthModes() {
        return authModes;
    }

    public void setAuthModes(List<String> authModes) {
        this.authModes = authModes;
    }

    /**
     * A journey cannot run without its base URL; the path may be empty.
     */
    public void validateConfig() {
        if (TextUtils.isEmpty(baseURL)) {
            throw new RuntimeException("Journey base URL cannot be empty");
        }
        if (subURL == null) {
            subURL = "";
        }
    }

    protected JourneyConfig(Parcel in) {
        baseURL = in.readString();
        subURL = in.readString();
        if (in.readInt() == 1) {
            authModes = new ArrayList<>();
            in.readStringList(authModes);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseURL);
        dest.writeString(subURL);
        // The 1/0 flag tells the reader whether a list follows; the Parcel constructor reads base
        // URL, path, flag and list in exactly this order, so any change here must be mirrored
        // there.
        dest.writeInt(authModes != null ? 1 : 0);
        if (authModes != null) {
            dest.writeStringList(authModes);
        }
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings, no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds instances from a parcel through this field; newArray serves typed arrays of
     * them.
     */
    public static final Creator<JourneyConfig> CREATOR = new Creator<JourneyConfig>() {
        @Override
        public JourneyConfig createFromParcel(Parcel in) {
            return new JourneyConfig(in);
        }

        @Override
        public JourneyConfig[] newArray(int size) {
            return new JourneyConfig[size];
        }
    };
}
