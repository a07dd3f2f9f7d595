package ae.belvatro.libraryuaepass.business.documentsigning.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The signer process's parameters, as a journey hands them on and the signing service takes them:
 * where the signing page returns (finishCallbackUrl) and, as given, the process type, labels,
 * signer, language, views and timestamp.
 */
data class DocumentSigningRequestParams(
    @SerializedName("process_type") var processType: String? = null,
    @SerializedName("labels") var labels: JsonElement? = null,
    @SerializedName("signer") var signer: JsonElement? = null,
    @SerializedName("ui_locales") var uiLocales: JsonElement? = null,
    @SerializedName("finish_callback_url") var finishCallbackUrl: String? = null,
    @SerializedName("views") var views: JsonElement? = null,
    @SerializedName("timestamp") var timestamp: JsonElement? = null
)
