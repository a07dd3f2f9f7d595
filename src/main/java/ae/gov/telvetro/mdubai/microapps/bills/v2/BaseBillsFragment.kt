package ae.gov.telvetro.mdubai.microapps.bills.v2

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.utils.DecimalFormatFactory

import java.text.DecimalFormat

/**
 * Base of the bill screens, which show amounts in AED with two decimals ("1,234.50").
 */
abstract class BaseBillsFragment : MDubaiBaseFragment() {

    protected val sPriceWithDecimalFormat: DecimalFormat = DecimalFormatFactory.getPriceDecimalFormat()
}
