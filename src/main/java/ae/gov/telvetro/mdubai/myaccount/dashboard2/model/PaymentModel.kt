package ae.gov.telvetro.mdubai.myaccount.dashboard2.model

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE

/**
 * A wallet top-up (Salik, Nol) that a dashboard tile asks to pay: the payment request of its
 * account, the service and the amount.
 */
data class PaymentModel(
    val ePayPaymentRequest: EPayPaymentRequest,
    val serviceType: SERVICE_TYPE,
    val topUpAmount: Float
)
