package ae.gov.telvetro.mpay.model.paymentoptions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This class represents the models of response of an endpoint to add a new account
 */
data class AddPaymentAccountResponse(
    @SerializedName("paymentAccountId") val paymentAccountId: Int,
    @SerializedName("responseStatus") val responseStatus: ResponseStatus
) :Serializable
