package ae.gov.belvatro.journeyflow.component.eventscomponent

import ae.gov.telvetro.model.AddressesModel
import ae.gov.telvetro.utils.LatLng

/**
 * A row tapped on an events component's address sheet: the "new address" row opens the screen
 * that adds one; a saved address becomes the point around which the events are asked, and the
 * sheet closes (its closing asks them).
 */
class AddressSelectionHandler(
    private val newAddressRow: AddressesModel,
    private val eventsComponent: EventsComponent
) {

    fun isNewAddressRow(address: AddressesModel) = address === newAddressRow

    fun onAddressSelected(address: AddressesModel) {
        if (isNewAddressRow(address)) {
            eventsComponent.openNewAddressScreen()
            return
        }
        val point = LatLng(address.lat!!.toDouble(), address.long!!.toDouble())
        eventsComponent.addressModelSelected = address
        eventsComponent.dataSourceMap.latLng = point
        eventsComponent.dataSourceList.latLng = point
        eventsComponent.hideAddressBottomSheet()
    }
}
