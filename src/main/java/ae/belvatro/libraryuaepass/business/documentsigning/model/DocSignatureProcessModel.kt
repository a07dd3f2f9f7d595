package ae.belvatro.libraryuaepass.business.documentsigning.model

import com.google.gson.annotations.SerializedName

/**
 * A signer process as the signing service answers it: its id and status, the signer's pending
 * tasks (the page where the signer signs) and the process's documents (where each is read).
 */
data class DocSignatureProcessModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("tasks") var tasks: Tasks? = null,
    @SerializedName("documents") var documents: List<Document>? = null
) {
    data class Tasks(@SerializedName("pending") var pending: List<Task>? = null)

    data class Task(
        @SerializedName("id") var id: String? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("url") var url: String? = null
    )

    data class Document(
        @SerializedName("name") var name: String? = null,
        @SerializedName("url") var url: String? = null
    )
}
