package ae.gov.belvatro.journeyflow.model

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
) {

    /**
     * Adds the entries to the parameters, replacing values under the same keys.
     */
    fun addParams(map: Map<String, Any?>) {
        if (params == null) {
            params = HashMap()
        }
        params!!.putAll(map)
    }
}
