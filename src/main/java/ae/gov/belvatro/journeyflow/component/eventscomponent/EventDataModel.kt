package ae.gov.belvatro.journeyflow.component.eventscomponent

/**
 * An events component's data (read by Gson): which of its parts show (the address, directions,
 * add to calendar, the filter buttons and the filter chips) and the filter whose options are
 * the chips.
 */
data class EventDataModel(
    var optionsPickerName: String? = null,
    var showAddress: Boolean? = null,
    var showDirections: Boolean? = null,
    var showAddToCalendar: Boolean? = null,
    var showFilter: Boolean = false,
    var showFilterContainer: Boolean? = null,
    var showFilterInSearch: Boolean = false
)
