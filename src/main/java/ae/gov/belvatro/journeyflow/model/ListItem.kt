/*
 * Gson-mapped, serializable list row with an optional icon, three text blocks, an id, a name and
 * value pair, attributes and a row total.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key "actions" fills the property named data; because it is typed Any, Gson keeps
 * whatever shape arrives, such as maps, lists or numbers, and "TotalRowsCount" must match that
 * capitalised key.
 */
data class ListItem(
        @SerializedName("iconOb")
        val iconOb: ComponentIcon?,
        @SerializedName("titleOb")
        val titleOb: ComponentText,
        @SerializedName("detailOb")
        val detailOb: ComponentText,
        @SerializedName("subDetailOb")
        val subDetailOb: ComponentText,
        @SerializedName("id")
        val id: String,
        @SerializedName("isImageAvailable")
        val isImageAvailable: Boolean?,
        @SerializedName("actions")
        val data: Any,
        @SerializedName("name")
        val name: String,
        @SerializedName("value")
        val value: String,
        @SerializedName("attributes")
        var attributes: List<Attributes>,
        @SerializedName("TotalRowsCount")
        val totalRowsCount: Int
):Serializable
