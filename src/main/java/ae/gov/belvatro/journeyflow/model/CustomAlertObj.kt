/*
 * Holds the title, detail, icon and two button titles of an alert, each read by Gson from the JSON
 * key in its annotation.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys stay empty, while an explicit JSON null still
 * gives null.
 */
data class CustomAlertObj(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("detail")
    var detail: String? = "",
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("posBtnTitle")
    var posBtnTitle: String? = "",
    @SerializedName("negBtnTitle")
    var negBtnTitle: String? = ""
)
