/*
 * Gives each broker office rank a hex colour and a string resource id for its label.
 */
package ae.gov.belvatro.journeyflow.model.brokerdirectory

import com.ixdemex.mdubai.R
import com.google.gson.annotations.SerializedName

enum class BrokerOfficeRank(val color: String, val textId: Int) {
    @SerializedName("BRONZE")
    BRONZE("#BF8955", R.string.bronze_rated),

    /**
     * The JSON value "SILVER" maps to the SIVLER constant.
     */
    @SerializedName("SILVER")
    SIVLER("#B7B7B7", R.string.silver_rated),

    @SerializedName("GOLD")
    GOLD("#FFAC22", R.string.gold_rated),

    @SerializedName("GENERAL")
    GENERAL("#7FA1C9", R.string.general_rated)
}
