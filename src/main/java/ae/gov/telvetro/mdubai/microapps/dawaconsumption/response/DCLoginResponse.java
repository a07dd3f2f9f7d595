/*
 * Holds the reply to a login call: a response code, session number, description and error text,
 * read from JSON through Gson. isSuccess is true only for code "000" and isSessionExpired only for
 * "107". Any other code, or no code, makes both false. The object parcels its four strings in a
 * fixed order.
 */
package ae.gov.telvetro.mdubai.microapps.dawaconsumption.response;

import ae.gov.telvetro.entity.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DCLoginResponse implements Entity, Parcelable {

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("SessionNumber")
    private String sessionNumber;

    @SerializedName("Description")
    private String description;

    @SerializedName("Error")
    private String error;

    public String getResponseCode() {
        return responseCode;
    }

    public String getSessionNumber() {
        return sessionNumber;
    }

    /**
     * The only setter here, so the session number is the one field that can change after
     * deserialization.
     */
    public void setSessionNumber(String sessionNumber) {
        this.sessionNumber = sessionNumber;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSuccess() {
        // The null check comes first, so a reply without a code gives false instead of throwing.
        return getResponseCode() != null && getResponseCode().equals("000");
    }

    public boolean isSessionExpired() {
        return getResponseCode() != null && getResponseCode().equals("107");
    }

    public String getError() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor.
        dest.writeString(this.responseCode);
        dest.writeString(this.sessionNumber);
        dest.writeString(this.description);
        dest.writeString(this.error);
    }

    public DCLoginResponse() {
    }

    protected DCLoginResponse(Parcel in) {
        this.responseCode = in.readString();
        this.sessionNumber = in.readString();
        this.description = in.readString();
        this.error = in.readString();
    }

    public static final Parcelable.Creator<DCLoginResponse> CREATOR = new Parcelable.Creator<DCLoginResponse>() {
        @Override
        public DCLoginResponse createFromParcel(Parcel source) {
            return new DCLoginResponse(source);
        }

        @Override
        public DCLoginResponse[] newArray(int size) {
            return new DCLoginResponse[size];
        }
    };
}
