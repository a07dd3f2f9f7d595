package ae.gov.telvetro.mdubai.microapps.bills.v2

/**
 * The empty state of a bills list: its icon, title, description and the label of its action
 * button (all resource ids).
 */
data class NoDataModel(val icon: Int, val title: Int, val desc: Int, val action: Int)
