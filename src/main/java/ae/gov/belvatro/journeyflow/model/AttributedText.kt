package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A run inside a text that gets its own colour or appearance. When action is true the run is
 * tappable: it opens url, or else submits name and value (and data) like a button would.
 */
data class AttributedText(
    @SerializedName("text") var text: String? = null,
    @SerializedName("textColor") var textColor: String? = null,
    @SerializedName("textAppearance") var textAppearance: String? = null,
    @SerializedName("action") var action: Boolean = false,
    @SerializedName("url") var url: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("data") var data: Any? = null,
    @SerializedName("skipValidation") var skipValidation: Boolean = false,
) : Serializable
