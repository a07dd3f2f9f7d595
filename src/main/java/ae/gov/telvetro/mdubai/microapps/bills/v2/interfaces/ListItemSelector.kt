package ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces

/**
 * Told by a selectable list (RadioText3Adapter) which rows are ticked, and which row the user
 * tapped to open.
 */
interface ListItemSelector<T> {
    fun onItemsSelected(selectedItems: List<T>, items: List<T>)
    fun onItemClick(index: Int)
}
