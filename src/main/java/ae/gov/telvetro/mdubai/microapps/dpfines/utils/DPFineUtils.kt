/*
 * Formats and shows vehicle plates, starts the wallet payment for a set of fines, and shows a
 * failure popup when a payment fails. setUpPlateView pads the plate number with fixPlateNoLength
 * and sizes the plate code text by its length. It also loads a plate image whose resource name is
 * built from the plate source. doPayment fills a wallet transaction builder from the cached
 * customer and a WalletPaymentResponse, then passes the built model to PaymentsUtil.
 * showPaymentFailureAlert uses parseError to pull a readable message out of a JSON error body,
 * falling back to the raw text.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.utils

import ae.gov.telvetro.R
import ae.gov.telvetro.business.CustomError
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil
import ae.gov.telvetro.mdubai.appbase.payment.wallets.DPFinesMWallet
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mdubai.microapps.dpfines.models.WalletPaymentResponse
import ae.gov.telvetro.mdubai.microapps.journey.dpfines.DpFinesJourney
import ae.gov.telvetro.mpay.model.CacheManager
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI
import ae.belvatro.librarypayment.mwallet.business.MWallet

import android.app.Activity
import android.graphics.Color.TRANSPARENT
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

object DPFineUtils {

    /**
     * Centres short plate numbers with spaces: "123" becomes "  123  " (two spaces each side),
     * "1234" becomes " 1234 ", and five or more characters, or an empty string, come back
     * unchanged.
     */
    fun fixPlateNoLength(plateNo: String): String {
        return when (plateNo.length) {
            1, 2, 3 -> "  $plateNo  "
            4 -> " $plateNo "
            else -> plateNo
        }
    }

    fun setUpPlateView(
        plateCodeContainer: LinearLayout,
        plateCodeView: TextView,
        plateNoView: TextView,
        imageView: ImageView?,
        plateCode: String,
        plateNo: String?,
        plateSource: String
    ) {
        // A null plate number leaves whatever text the view already holds.
        if (plateNo != null) {
            plateNoView.text = this.fixPlateNoLength(plateNo)
        }
        plateCodeView.text = plateCode
        // The plate image is looked up by this resource name through Common.getImageId, so the
        // drawable name depends directly on the plateSource value.
        val imageName = "ic_plate_$plateSource"
        val context = plateCodeView.context
        // The medium size is set on every call before the length check, so a reused view that was
        // enlarged earlier goes back to medium for a one-character code.
        plateCodeView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.dsg_medium_text_size)
        )

        if (plateCode.length > 1)
            plateCodeView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.dsg_large_text_size)
            )
        plateCodeContainer.setBackgroundColor(TRANSPARENT)
        imageView?.let {
            Glide
                .with(context)
                .applyDefaultRequestOptions(RequestOptions())
                .load(Common.getImageId(context, imageName))
                .into(it)
        }
    }

    /**
     * Chooses the old or current DP fines wallet by checking whether the registered fragment for
     * the DP fines service is DpFinesJourney. A null walletResponse still starts a payment, with
     * empty transaction and inquiry ids and no amount entries.
     */
    fun doPayment(activity: Activity, ticketNos: String, walletResponse: WalletPaymentResponse?) {
        val values = hashMapOf(
            DPConstants.TRANSACTIONID to (walletResponse?.transactionId ?: ""),
            DPConstants.INQUIRY_LOG_ID to (walletResponse?.inquiryLogId ?: "")
        )
        val wallet =
            if (ServicesManager.getFragmentByServiceId(SERVICE_TYPE.SERVICE_ID_DP_FINES.value) == DpFinesJourney::class.java)
                MWallet.DP_FINES_OLD
            else
                MWallet.DP_FINES
        val transactionDetailsBuilder =
            DPFinesMWallet(wallet).transactionDetailsBuilderInstance
        val emailAddress = CacheManager.getCustomer()?.emailAddress ?: ""
        val mobileNumber = CacheManager.getCustomer()?.mobileNumber ?: ""

        walletResponse?.let {
            it.fineTotalAmount?.let {
                // The same fine total fills both amount keys; both are omitted when
                // fineTotalAmount is null.
                transactionDetailsBuilder.putEntry("amount", it)
                transactionDetailsBuilder.putEntry("transaction-amount", it)
            }
        }
        transactionDetailsBuilder.putEntry("email", emailAddress)
        transactionDetailsBuilder.putEntry("payPresentLicense", "false")
        transactionDetailsBuilder.putEntry("selectedConfistications", "")
        transactionDetailsBuilder.putEntry("mobileNo", mobileNumber)
        transactionDetailsBuilder.putEntry("walletServiceCode", "DPFINEWallet")
        transactionDetailsBuilder.putEntry("selectedTickets", ticketNos)


        // The transaction id and inquiry log id are written after the fixed entries.
        values.forEach {
            transactionDetailsBuilder.putEntry(it.key, it.value)
        }
        val mWalletModel = transactionDetailsBuilder.build()
        // The wallet controller opens only when build() returns a model; otherwise nothing
        // happens.
        mWalletModel?.let {
            PaymentsUtil.showWalletPaymentController(
                activity, SERVICE_TYPE.SERVICE_ID_DP_FINES.value, it, false
            )
        }
    }

    /**
     * Returns the errorMessage field when the text parses as JSON into CustomError; any parse
     * exception is swallowed and the original string is returned.
     */
    fun parseError(error: String): String {
        try {
            return Gson().fromJson(error, CustomError::class.java).errorMessage
        } catch (ex: Exception) {

        }
        return error
    }

    fun showPaymentFailureAlert(
        activity: FragmentActivity?,
        view: View?,
        sdgResponseError: SDGResponseError?,
        showHelplineMsg: Boolean = false
    ) {
        // With a null activity, no popup is built.
        activity?.let {
            val noTraceMessage = ""
            val traceId = sdgResponseError?.baseException?.traceId ?: ""
            var failureTitle = it.getString(com.ixdemex.mdubai.R.string.payment_failure)

            val description = sdgResponseError?.description ?: "Payment failure"
            // The parsed message is replaced by the localized payment_failure_des text when
            // showHelplineMsg is set or when the message is one of the two generic English failure
            // texts, including the "Payment failure" default used for a null description.
            val msg = parseError(description).let { msg ->
                if (showHelplineMsg || listOf(
                        "Payment failure",
                        "Payment failed"
                    ).contains(msg)
                )
                    it.getString(com.ixdemex.mdubai.R.string.payment_failure_des)
                else
                    msg
            }

            PopupUI.Builder(
                it
            )
                .actionType(
                    ComponentMessageType.Notification
                )
                .setDetail(
                    "$msg ${
                        if (traceId.isEmpty()) noTraceMessage else "[${it.getString(com.ixdemex.mdubai.R.string.error_code)} $traceId]"
                    } "
                )
                .setPosBtnText(it.getString(com.ixdemex.mdubai.R.string.ok))
                .setIcon(com.ixdemex.mdubai.R.drawable.failure_icon)
                .setTitle(
                    failureTitle
                ).setView(
                    view
                ).build()
        }
    }
}
