package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Regex object holds a regular expression and the message that goes with it
 */
data class Regex(
    @SerializedName("message")
    val message: String,
    @SerializedName("regex")
    val regex: String
) : Serializable
