/*
 * Holds the card registration token that Gson reads from the JSON field cardRegisterToken.
 */
package ae.belvatro.librarypayment.payment.secure3d.model

import com.google.gson.annotations.SerializedName

data class CardRegisterTokenResponce(
    @SerializedName("cardRegisterToken")
    val cardRegisterToken: String
)
