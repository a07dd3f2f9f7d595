/*
 * Result of the 3-D Secure registration call, holding the JSON fields named in its annotations and
 * readable only through getters. It implements Parcelable with a fixed field order. Its
 * responseToken is what loadWebView sends as the payment token to the secure sign-on page.
 */
package ae.belvatro.librarypayment.payment.secure3d.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Register3DResponse implements Parcelable {
    @SerializedName("transactionType")
    private String transactionType;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("transactionAmount")
    private double transactionAmount;
    @SerializedName("transactionTime")
    private long transactionTime;
    /**
     * Passed to loadWebView, which sets it as the paymentToken of the Secure3DRequest.
     */
    @SerializedName("responseToken")
    private String responseToken;

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    public String getResponseToken() {
        return responseToken;
    }

    /**
     * The only constructor reads from a Parcel, taking fields in exactly the order writeToParcel
     * writes them: type, id, amount as a double, time as a long, then token. Both methods must
     * change together.
     */
    protected Register3DResponse(Parcel in) {
        transactionType = in.readString();
        transactionId = in.readString();
        transactionAmount = in.readDouble();
        transactionTime = in.readLong();
        responseToken = in.readString();
    }


    public static final Parcelable.Creator<Register3DResponse> CREATOR = new Parcelable.Creator<Register3DResponse>() {
        @Override
        public Register3DResponse createFromParcel(Parcel in) {
            return new Register3DResponse(in);
        }

        @Override
        public Register3DResponse[] newArray(int size) {
            return new Register3DResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(transactionType);
        parcel.writeString(transactionId);
        parcel.writeDouble(transactionAmount);
        parcel.writeLong(transactionTime);
        parcel.writeString(responseToken);
    }

}
