package ae.gov.belvatro.journeyflow.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * What opens a journey: the parameters handed to its first screen (from a notification payload,
 * an announcement or a service link). Gson fills it from the notification's "journeyRequest" JSON.
 */
data class JourneyRequest(
    @SerializedName("params")
    var params: HashMap<String, Any?>? = null,

    // Name of the screen sequence to start from; the journey's first one when null.
    @SerializedName("sequence")
    var sequence: String? = null
) : Parcelable {

    // The journey's name on the engine, and where it stands in it.
    @SerializedName("journey")
    var journey: String? = null

    @SerializedName("lang")
    var lang: String? = null

    @SerializedName("processId")
    var processId: String? = null

    @SerializedName("taskId")
    var taskId: String? = null

    // The component whose action sends this request.
    @SerializedName("component")
    var component: String? = null

    fun clearParams() {
        params?.clear()
    }

    /**
     * A copy with its own parameter map, so that later changes to either do not reach the other.
     */
    fun copy(): JourneyRequest = Gson().fromJson(Gson().toJson(this), JourneyRequest::class.java)

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JourneyRequest> {
        override fun createFromParcel(parcel: Parcel): JourneyRequest =
            Gson().fromJson(parcel.readString(), JourneyRequest::class.java)

        override fun newArray(size: Int): Array<JourneyRequest?> = arrayOfNulls(size)
    }

    /**
     * Adds the entries to the parameters, replacing values under the same keys; a null map adds
     * none.
     */
    fun addParams(map: Map<String, Any?>?) {
        if (params == null) {
            params = HashMap()
        }
        if (map != null) {
            params!!.putAll(map)
        }
    }
}
