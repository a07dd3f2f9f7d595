package ae.gov.telvetro.utils.model;

import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixdemex.mdubai.R;

/**
 * Why a request failed, as a screen shows it: the HTTP code (0 when no answer came) and the message
 * for the user. Parcelable, so that it can travel inside the results that view models post.
 */
public class FailureModel implements Parcelable {

    private final int code;
    private final String message;

    public FailureModel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The failure of a call, with the message the user is told (no connection, the server's own
     * message, or the service-down text).
     */
    public FailureModel(SDGResponseError error, Context context) {
        this(error.code(), context == null ? error.getDescription() : error.getDisplayMessage(context));
    }

    protected FailureModel(Parcel in) {
        code = in.readInt();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FailureModel> CREATOR = new Creator<FailureModel>() {
        @Override
        public FailureModel createFromParcel(Parcel in) {
            return new FailureModel(in);
        }

        @Override
        public FailureModel[] newArray(int size) {
            return new FailureModel[size];
        }
    };

    public int getCode() {
        return code;
    }

    /**
     * The message to show; the service-down text when the failure carries none.
     */
    public String getErrorMessage(Context context) {
        if (message != null && !message.trim().isEmpty()) {
            return message;
        }
        return context.getString(R.string.err_service_down);
    }
}
