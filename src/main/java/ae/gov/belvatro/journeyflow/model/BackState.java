package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where back goes from a sequence: to the server (which names the previous screen) or locally.
 */
public enum BackState {
    @SerializedName("SERVER") SERVER,
    @SerializedName("LOCAL") LOCAL
}
