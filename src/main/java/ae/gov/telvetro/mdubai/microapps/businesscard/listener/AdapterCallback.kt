package ae.gov.telvetro.mdubai.microapps.businesscard.listener

import ae.gov.telvetro.mdubai.microapps.businesscard.adapter.BusinessCardAddressEditAdapter
import ae.gov.telvetro.mdubai.microapps.businesscard.adapter.BusinessCardEditAdapter
import ae.gov.telvetro.mdubai.microapps.businesscard.model.AddressModel
import ae.gov.telvetro.mdubai.microapps.businesscard.model.ValuesModel

/**
 * What the rows of the business card edit lists ask of their screen. field is one of the
 * BusinessCardEditVC field ids (PHONE, EMAIL, ADDRESS...).
 */
interface AdapterCallback {

    /**
     * The row at position asked to be removed.
     */
    fun removeField(position: Int, field: Int)

    /**
     * The row at adapterPosition picked "Custom" as its type: the screen asks for the name. A value
     * row passes its item and adapter, an address row its itemAddress and addressAdapter, with
     * null for the other pair.
     */
    fun addCustomType(
        field: Int,
        adapterPosition: Int,
        item: ValuesModel?,
        adapter: BusinessCardEditAdapter?,
        itemAddress: AddressModel?,
        addressAdapter: BusinessCardAddressEditAdapter?
    )
}
