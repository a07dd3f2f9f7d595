package ae.gov.telvetro.mdubai.microapps.bills.v2

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.utils.DecimalFormatFactory

import android.view.View

import java.text.DecimalFormat

/**
 * Base of the bill screens, which show amounts in AED with two decimals ("1,234.50").
 */
abstract class BaseBillsFragment : MDubaiBaseFragment() {

    protected val sPriceWithDecimalFormat: DecimalFormat = DecimalFormatFactory.getPriceDecimalFormat()

    /** The total of the bills chosen for payment, which the pay button shows and pays. */
    private var amountToBePaid = 0f

    fun getTotalAmountTobePaid(): Float = amountToBePaid

    fun setTotalAmountTobePaid(amount: Float) {
        amountToBePaid = amount
    }

    /** A message to the activity with a text value, as the bills' controllers send it. */
    open fun sendMessageToActivity(message: FragmentMessages, value: String) {
        sendMessageToActivity(message, value as Any)
    }

    fun showView(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
