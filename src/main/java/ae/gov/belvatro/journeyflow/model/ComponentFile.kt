/*
 * Wraps a single required file id, read from the JSON key fId.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComponentFile(
    @SerializedName("fId") val fId: String,
) : Serializable
