package ae.gov.telvetro.mdubai.myaccount.addresses.lookup

import ae.gov.telvetro.utils.Lookup

/**
 * A city or area of the address lookups: the id that the spinners filter on, the text shown, and
 * the lookup's own id and its parent's (the city of an area).
 */
class AddressLookup(private val id: String, private val description: String,
                    val loopkupId: Int, val parentLookupId: Int) : Lookup<String> {

    override fun getId(): String = id

    override fun getDescription(): String = description
}
