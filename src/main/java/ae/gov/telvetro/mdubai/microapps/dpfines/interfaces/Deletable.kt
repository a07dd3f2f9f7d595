package ae.gov.telvetro.mdubai.microapps.dpfines.interfaces

/**
 * Told when the user removes an item of a list, with the item and its position in the list.
 */
interface Deletable<T> {
    fun onDelete(item: T, position: Int)
}
