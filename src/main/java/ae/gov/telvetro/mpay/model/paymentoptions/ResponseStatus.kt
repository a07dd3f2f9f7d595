/*
 * Pairs a wallet status with its description; Gson turns the JSON statusCode string into a
 * WalletStatus constant.
 */
package ae.gov.telvetro.mpay.model.paymentoptions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResponseStatus(
    @SerializedName("statusCode")
    val statusCode: WalletStatus,
    @SerializedName("statusDesc")
    val statusDesc: String
) : Serializable
