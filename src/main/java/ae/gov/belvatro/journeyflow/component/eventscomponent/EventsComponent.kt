/*
 * Drives an events screen that shows the same results either as pins on a map child or as rows in
 * a list child, each fed by its own EventsDataSource. The presenter supplies child definitions
 * through setComponents, which builds the children, sets isMapEnable when a location_picker_v3
 * child exists, and wires the chip filters, the sort action and the map/list toggle. Search
 * submits, chip taps, the filter screen, the saved-address bottom sheet and map pans all build a
 * parameter map and call getPaginationDataList, searchServer or searchFreeText. Which data source
 * they call depends on whether the list container is visible. State they share includes
 * searchString, lastFilterDataModel, the sort component and the date range, which is copied into
 * both data sources.
 */
package ae.gov.belvatro.journeyflow.component.eventscomponent

import ae.gov.telvetro.model.AddressesModel
import ae.gov.belvatro.journeyflow.model.KeyValueOptions
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.permissions.PermissionListener
import ae.gov.telvetro.permissions.PermissionManager
import ae.gov.telvetro.ui.form.ScrollableField
import ae.gov.telvetro.utils.CalendarUtils
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.LatLng
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.SDGLocationManager
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.business.JourneyConfig
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.FormComponent
import ae.gov.belvatro.journeyflow.component.bottomsheet.BottomSheetBehavior
import ae.gov.belvatro.journeyflow.component.bottomsheet.BottomSheetCallback
import ae.gov.belvatro.journeyflow.component.datalist.ListLookupComponent
import ae.gov.belvatro.journeyflow.component.datalist.models.ListLookupResponse
import ae.gov.belvatro.journeyflow.component.iconlisting.model.Iconitem
import ae.gov.belvatro.journeyflow.component.locationpicker.EventMapComponent
import ae.gov.belvatro.journeyflow.component.map.model.DataParam
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel
import ae.gov.belvatro.journeyflow.component.search.SearchComponent
import ae.gov.belvatro.journeyflow.component.sort.ItemClickListener
import ae.gov.belvatro.journeyflow.component.sort.SortComponent
import ae.gov.belvatro.journeyflow.databinding.EventsComponentBinding
import ae.gov.belvatro.journeyflow.fragments.LookupScreenVC
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.ComponentText
import ae.gov.belvatro.journeyflow.model.DataSearch
import ae.gov.belvatro.journeyflow.model.DependencyDataHandler
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.model.Screen
import ae.gov.belvatro.journeyflow.model.Trigger
import ae.gov.belvatro.journeyflow.utils.ComponentUtils
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory
import ae.gov.belvatro.journeyflow.utils.DividerItemDecorationRecycler
import ae.gov.belvatro.journeyflow.utils.UIUtils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

class EventsComponent(context: Context,
                      viewGroup: ViewGroup,
                      component: Component,
                      bus: Bus) :
    BaseComponent(
        context,
        viewGroup,
        component, bus), EventsInteractor, ScrollableField, OnMapPinClickedListener,
    OnSearchBarClickedListener {

    private lateinit var binding: EventsComponentBinding
    private lateinit var presenter: EventsPresenter
    /**
     * Source behind the map pins. Its callback is installed in prepareDataSource only when the map
     * is enabled. Its zoom, latLng, beginDate and endDate are also read when requests are built
     * from list mode.
     */
    val dataSourceMap = EventsDataSource(bus)
    /**
     * Replaced in setComponents by the data source owned by the created list component. Calls made
     * after that reach that component's own source.
     */
    var dataSourceList = EventsDataSource(bus)
    /**
     * Pin the user tapped last, set in onPinClicked. The direction and add-to-calendar buttons
     * read it.
     */
    private var latLongDataModel: LocationModel? = null
    /**
     * Chip options from getOptions, rebuilt in setComponents and again in handleDateFilter.
     */
    private var options: ArrayList<KeyValueOptions> = ArrayList()

    /**
     * These keys are used both for dataModel.addRemove entries and for parameter maps sent to the
     * data sources, so the server sees the same names either way.
     */
    val RADIUS = "radius"
    val LATITUDE = "latitude"
    val LONGITUDE = "longitude"
    val VIEWTYPE = "viewType"
    val APPLY = "apply"

    /**
     * Becomes true only in setComponents when a location_picker_v3 child is met, even if the
     * factory returns null for it. Every read of a data source latLng or zoom is guarded by it.
     */
    var isMapEnable = false
    /**
     * Saved addresses from SDGLocationManager, reread in prepareDataSource, openBottomSheet and
     * onViewWillAppear. The code dereferences it with !!, so an empty list and null take different
     * paths.
     */
    var addresses: List<AddressesModel>? =
        null
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var adapterEventsFilter: EventsFilterAdapter? = null
    var sortComponent: SortComponent? = null
    /**
     * When non-null at the moment the address sheet collapses, the sheet callback reloads data for
     * that address and relabels the location text. It is cleared by the current-location button
     * and by onViewWillAppear.
     */
    var addressModelSelected: AddressesModel? = null
    /**
     * Parsed from component.data in handleDataObj. Its optionsPickerName, when non-empty, chooses
     * which filter drives the chips and their multiple flag.
     */
    var eventDataModel: EventDataModel? = null
    lateinit var filterDataModel: DependencyDataModel
    /**
     * Filled by the bus subscriber getAppCompatActivity. A WeakReference does not keep the
     * activity alive, so requestLocation does nothing once it has been collected.
     */
    var appCompatActivity: WeakReference<AppCompatActivity>? = null
    private var journeyConfig: JourneyConfig? = null
    /**
     * Component behind the tapped pin. A click on the pop-up submits the last of its child
     * components.
     */
    private var componentTemp: Component? = null
    val screen = Screen()
    /**
     * Non-empty means every reload path (reset, toggle, filter, zoom) goes through searchFreeText
     * with this text instead of plain pagination.
     */
    var searchString: String = ""
    /**
     * Makes the first onMapZoom call only position the map, with no data request.
     */
    var isFirstTime = true
    /**
     * Shared by the map/list toggle so that removeCallbacksAndMessages can cancel a load still
     * pending from an earlier quick toggle.
     */
    private var mHandler: Handler = Handler()
    private var searchComponent: SearchComponent? = null

    /**
     * Submit sends a server-side search only when dataSearch is SERVER. Other search modes only
     * get the overlays closed.
     */
    private var onQueryTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            hideKeyBoard()
            binding.popContainer.visibility = View.GONE
            hideAddressBottomSheet()
            // search on server
            if (this@EventsComponent.component.dataSearch == DataSearch.SERVER) {
                // Both sources forget the previous free text so the new query is not skipped or
                // merged with the old one.
                dataSourceMap.clearLastSearchedFreeText()
                dataSourceList.clearLastSearchedFreeText()
                showLoader()
                // The mapContainer visibility picks the view type. Coordinates are added only when
                // the map is enabled, and radius only in map mode. With map enabled, latLng must
                // already be set, which prepareDataSource does from the saved location.
                if (binding.mapContainer.visibility == View.GONE) {
                    if (isMapEnable) {
                        dataModel.addRemove(LATITUDE, dataSourceList.latLng!!.latitude)
                        dataModel.addRemove(LONGITUDE, dataSourceList.latLng!!.longitude)
                    }
                    dataModel.addRemove(VIEWTYPE, "list")
                } else {
                    if (isMapEnable) {
                        dataModel.addRemove(RADIUS, dataSourceMap.zoom)
                        dataModel.addRemove(LATITUDE, dataSourceMap.latLng!!.latitude)
                        dataModel.addRemove(LONGITUDE, dataSourceMap.latLng!!.longitude)
                        dataModel.addRemove(VIEWTYPE, "map")
                    } else {
                        dataModel.addRemove(VIEWTYPE, "list")
                    }
                }
                // The flag is always set before a search so the request is treated as an applied
                // filter.
                dataModel.addRemove(APPLY, true)
                searchString = query
                // The target source follows listContainer visibility, which can differ from the
                // mapContainer check above when both containers share a visibility.
                if (isListComponent()) {
                    dataSourceList.searchFreeText(this@EventsComponent.component.filterBy, query, dataModel)
                } else {
                    dataSourceMap.searchFreeText(this@EventsComponent.component.filterBy, query, dataModel)
                }
            }
            return true
        }

        // Typing only closes the address sheet and the pin pop-up. No request is sent until
        // submit.
        override fun onQueryTextChange(newText: String): Boolean {
            hideAddressBottomSheet()
            binding.popContainer.visibility = View.GONE
            return true
        }
    }

    /**
     * Order matters here. The view must be bound before the presenter runs. prepareDataSource then
     * reads isMapEnable, and receiveDependencyFromComponents(null) runs the base dependency check
     * with no model before the search bar is built.
     */
    init {
        binding = DataBindingUtil.bind<EventsComponentBinding>(view)!!
        presenter = EventsPresenter(bus, this, component)
        presenter.showData()
        prepareDataSource()
        receiveDependencyFromComponents(null)
        searchComponent =
            SearchComponent(context, binding.searchView, component, false)
        binding.searchView.visibility = View.VISIBLE
        if (LocalizationUtility.isArabic()) {
            binding.searchView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        } else {
            binding.searchView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        }
        // The search component's view is hosted inside binding.searchView. Its query listener is
        // the object above.
        binding.searchView.addView(searchComponent!!.view)
        searchComponent!!.setOnQueryTextListener(onQueryTextListener)
        // Clearing resets searchString first so that resetDataCall takes the pagination branch and
        // not free-text search.
        searchComponent!!.setOnSearchClearListener {
            searchString = ""
            clearSearchView()
            showLoader()
            resetDataCall()
        }
        searchComponent!!.setOnSearchBarClickedListener(this)
        // HIDE_SEARCH hides the bar after it was made visible. The listeners stay attached.
        if (component.dataSearch == DataSearch.HIDE_SEARCH) {
            binding.searchView.visibility = View.GONE
        }

        // the first supported filter gives the typeFilter value of both data sources
        val filter =
            component.dataFilters?.firstOrNull { it.type == "options_picker" || it.type == "options_picker_v2" || it.type == "options_picker_v3" ||
                    it.type == "sort" || it.type == "stack" }
        // A matching filter without a name leaves typeFilter at whatever value the data sources
        // already hold.
        if (filter != null && filter.name != null) {
            dataSourceMap.typeFilter = filter.name!!
            dataSourceList.typeFilter = filter.name!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.events_component
    }

    /**
     * Reloads the visible view from page 1 with 15 rows. For example, with an empty search and the
     * list visible, viewType becomes "list" and the list source receives {pageNum: 1, rowSize: 15,
     * params: queryParamsForPost}. With search text, the free-text search is repeated with
     * dataModel instead.
     */
    fun resetDataCall(){
        showLoader()
        if (isMapEnable) {
            dataModel.addRemove(RADIUS, dataSourceMap.zoom)
            dataModel.addRemove(LATITUDE, dataSourceMap.latLng!!.latitude)
            dataModel.addRemove(LONGITUDE, dataSourceMap.latLng!!.longitude)
        }
        val data = LinkedHashMap<String, Any?>()
        data["pageNum"] = 1
        data["rowSize"] = 15
        dataModel.addRemove(APPLY, true)
        if (searchString.isEmpty()) {
            if (isListComponent()) {
                dataModel.addRemove(VIEWTYPE, "list")
                data["params"] = dataSourceList.queryParamsForPost
                dataSourceList.getPaginationDataList(data, null)
            } else {
                dataModel.addRemove(VIEWTYPE, "map")
                data["params"] = dataSourceMap.queryParamsForPost
                dataSourceMap.getPaginationDataList(data, null)
            }
        } else {
            if (isListComponent()) {
                dataSourceList.searchFreeText(component.filterBy, searchString, dataModel)
            } else {
                dataSourceMap.searchFreeText(component.filterBy, searchString, dataModel)
            }
        }
    }

    /**
     * The listener is detached while the text is cleared so setText("") does not fire
     * onQueryTextChange. It is then reattached for later typing.
     */
    private fun clearSearchView() {
        if (searchComponent != null) {
            searchComponent!!.setOnQueryTextListener(null)
            searchComponent!!.setText("")
            searchComponent!!.searchView.clearFocus()
            searchComponent!!.setOnQueryTextListener(onQueryTextListener)
        }
    }

    /**
     * Sets up both data sources. With a map, both get the saved user location, an address refresh
     * is posted on the bus, and map results go to the EventMapComponent expected at formFields[0].
     * Without a map, the toggle and location controls are hidden and the list source gets type
     * "list". The list source always gets filterBy, paging settings and a response callback.
     */
    fun prepareDataSource() {
        addresses = SDGLocationManager.getSavedLocationAddressList()
        if (isMapEnable) {
            dataSourceMap.latLng = SDGLocationManager.getSavedLocationFromUserData()
            dataSourceList.latLng = SDGLocationManager.getSavedLocationFromUserData()
            triggerUpdateAddress()
            dataSourceMap.filterBy = component.filterBy
            dataSourceMap.setCallback(object : SDGResponseCallback<ListLookupResponse> {
                override fun onResponse(response: SDGResponse<ListLookupResponse>) {
                    // paramsCopy is a new list on every read, so merging the response params never
                    // changes the list held by component.params.
                    dataSourceMap.updateParams(paramsCopy, response.body().getParams())
                    response.body().dataList.also {
                        if (formFields.isNotEmpty() && formFields[0] is EventMapComponent) {
                            // On the first load with no saved addresses, the loader shows while
                            // the map is told to center on the device location. isFirstTime is
                            // cleared later by onMapZoom.
                            if (addresses!!.isEmpty() && isFirstTime) {
                                showLoader()
                                (formFields[0] as EventMapComponent).setShowCurrentLocation(true)
                            }
                            (formFields[0] as EventMapComponent).setMapPins<Any>(it, this@EventsComponent)
                        }
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    bus.post(error.baseException)
                }
            })
            // Loading starts only when a data URL is configured. Otherwise the map source waits
            // for a later request.
            if (!TextUtils.isEmpty(component.dataUrl)) {
                dataSourceMap.postUrl = component.dataUrl
                dataSourceMap.startLoading()
            }
        } else { // hide map and show the list only
            // List-only mode: the toggle and location button are removed, and the location row
            // stays INVISIBLE, so it still takes its space in the layout.
            binding.toggleEventBtn.visibility = View.GONE
            if (binding.mapContainer.visibility == View.VISIBLE) {
            }
            binding.listContainer.visibility = View.VISIBLE
            binding.locationChangeLayout.visibility = View.INVISIBLE
            binding.locationBtn.visibility = View.GONE
            dataSourceList.type = "list"
        }

        dataSourceList.filterBy = component.filterBy
        // Pagination is switched on only when the component both asks for it and has a URL.
        // Otherwise the source keeps its own default.
        if (component.hasDataPagination() && !TextUtils.isEmpty(component.dataUrl)) {
            dataSourceList.hasDataPagination = component.hasDataPagination()
        }
        if (component.properties != null) {
            // properties.size sets the page row count and pageDiff the paging distance.
            dataSourceList.rowSize = component.properties!!.size
            dataSourceList.paginationDifference = component.properties!!.pageDiff
        }
        // The list callback drops a trailing empty-state template row when there is no search text
        // and other rows exist. For example, [A, B, template] becomes [A, B], while [template]
        // alone stays so the empty state still shows.
        dataSourceList.setCallback(object : SDGResponseCallback<ListLookupResponse> {
            override fun onResponse(response: SDGResponse<ListLookupResponse>) {
                dataSourceList.updateParams(paramsCopy, response.body().getParams())

                response.body().dataList.also {
                    // The list child is looked for at index 0 or 1 of formFields, since the map
                    // child, when present, is added before it.
                    if (formFields.isNotEmpty() && (formFields[0] is ListLookupComponent || formFields[1] is ListLookupComponent)) {
                        try {
                            val lastItem = (it as ArrayList<*>)[(it as ArrayList<*>).size - 1] as Map<*, *>
                            if (this@EventsComponent.searchString.isEmpty() && (lastItem["name"] as String?) == "events-empty-state-template-screen" && (it as ArrayList<*>).size > 1) {
                                (it as ArrayList<*>).removeAt((it as ArrayList<*>).size - 1)
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                        // isClearExistingList tells the list child whether to replace its rows or
                        // append a further page.
                        if (formFields[0] is ListLookupComponent) {
                            (formFields[0] as ListLookupComponent).sendItemsToImplementerAndUpdate<Any>(it, dataSourceList.isClearExistingList)
                        } else if (formFields[1] is ListLookupComponent) {
                            (formFields[1] as ListLookupComponent).sendItemsToImplementerAndUpdate<Any>(it, dataSourceList.isClearExistingList)
                        }
                    }
                }
            }

            override fun onFailure(error: SDGResponseError) {
                bus.post(error.baseException)
            }
        })
        binding.locationChangeLayout.setOnClickListener {
            openBottomSheet()
        }
        // Each address flagged isDefault "1" sets the location label by its type, is marked
        // selected and moves the map source there. With several defaults, the last one wins. The
        // camera move is posted on the main looper 500 ms later.
        if (isMapEnable && addresses!!.isNotEmpty()) {
            binding.bottomSheetLayout.emptyLayout.visibility = View.GONE
            for (addressModel in addresses!!.toMutableList()) {
                if (addressModel.isDefault == "1") {
                    when (addressModel.addressType!!.id) {
                        keyHome -> binding.textViewLocation.text =
                            context.getString(R.string.homeAddressLabel)
                        keyWork -> binding.textViewLocation.text =
                            context.getString(R.string.workAddressLabel)
                        keyOther -> binding.textViewLocation.text = addressModel.addressName
                    }
                    addressModel.isSelected = true
                    dataSourceMap.latLng =
                        LatLng(addressModel.lat!!.toDouble(), addressModel.long!!.toDouble())
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        if (formFields.isNotEmpty() && formFields[0] is EventMapComponent) {
                            (formFields[0] as EventMapComponent).moveToSavedLocation(
                                com.google.android.gms.maps.model.LatLng(
                                    dataSourceMap.latLng!!.latitude,
                                    dataSourceMap.latLng!!.longitude
                                )
                            )
                        }
                    }, 500)
                }
            }
        }
    }

    /**
     * Opens the saved-address sheet. Addresses are reread, and the selected one, or else every
     * default one, sets the label and the location of the source for the visible view. A new
     * behavior is attached and the sheet is expanded.
     */
    fun openBottomSheet() {
        binding.popContainer.visibility = View.GONE
        var selected = false
        // The !! here throws if no address list is stored, unlike prepareDataSource, which keeps a
        // null.
        addresses = SDGLocationManager.getSavedLocationAddressList()!!
        for (addressModel in addresses!!.toMutableList()) {
            if (addressModel.isSelected!!) {
                when (addressModel.addressType!!.id) {
                    keyHome -> binding.textViewLocation.text =
                        context.getString(R.string.homeAddressLabel)
                    keyWork -> binding.textViewLocation.text =
                        context.getString(R.string.workAddressLabel)
                    keyOther -> binding.textViewLocation.text = addressModel.addressName
                }
                if (isListComponent()) {
                    dataSourceList.latLng =
                        LatLng(addressModel.lat!!.toDouble(), addressModel.long!!.toDouble())
                } else {
                    dataSourceMap.latLng =
                        LatLng(addressModel.lat!!.toDouble(), addressModel.long!!.toDouble())
                }
                selected = true
            }
        }
        if (!selected) {
            for (addressModel in addresses!!.toMutableList()) {
                if (addressModel.isDefault == "1") {
                    when (addressModel.addressType!!.id) {
                        keyHome -> binding.textViewLocation.text =
                            context.getString(R.string.homeAddressLabel)
                        keyWork -> binding.textViewLocation.text =
                            context.getString(R.string.workAddressLabel)
                        keyOther -> binding.textViewLocation.text = addressModel.addressName
                    }
                    addressModel.isSelected = true
                    if (isListComponent()) {
                        dataSourceList.latLng =
                            LatLng(addressModel.lat!!.toDouble(), addressModel.long!!.toDouble())
                    } else {
                        dataSourceMap.latLng =
                            LatLng(addressModel.lat!!.toDouble(), addressModel.long!!.toDouble())
                    }
                }
            }
        }
        // A fresh behavior is set on the sheet's layout params before from() reads it back. Each
        // opening therefore replaces the behavior and its callback.
        val behavior = BottomSheetBehavior<ConstraintLayout>()
        (binding.bottomSheetLayout.bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            behavior
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheetLayout.bottomSheet)
        bottomSheetBehavior!!.setHide(false)
        // 3 is the expanded state. hideAddressBottomSheet and onViewWillAppear compare against the
        // same value.
        bottomSheetBehavior?.state = 3 // expanded
        val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.bottomSheetLayout.recyclerView.layoutManager = llm
        // A synthetic row with key "key" and the new-address label is put at index 0. The
        // selection handler gets it so it can tell that row apart from real addresses.
        val addresssell =
            AddressesModel(KeyValueOptions("key", context.getString(R.string.my_address_new)))
        val list = addresses!!.toMutableList()
        list.add(0, addresssell)
        // When the label shows the current device location, no saved address is marked, including
        // one marked by the loops above.
        if (binding.textViewLocation.text
                .equals(context.getString(R.string.my_address_current))
        ) {
            for (addressModel1 in list) {
                addressModel1.isSelected = false
            }
        }
        adapterAddress = AddressesAdapter(
            list as ArrayList<AddressesModel>, AddressSelectionHandler(addresssell, this)
        )
        binding.bottomSheetLayout.recyclerView.adapter = adapterAddress
        applyDivider()
        // On collapse (state 4) the sheet hides. If an address was picked, the list is reloaded
        // from page 1 with 15 rows, or in map mode the map recenters. The label is updated. In
        // both modes the map source is then also requested with radius, coordinates and any date
        // range.
        bottomSheetBehavior!!.setSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // collapsed
                if (newState == 4) {
                    binding.bottomSheetLayout.coordinatorLayout.visibility = View.GONE
                    binding.bottomSheetLayout.tvHeader.visibility = View.GONE
                    if (addressModelSelected != null) {
                        showLoader()
                        val listComponent = isListComponent()
                        if (listComponent) {
                            val data = LinkedHashMap<String, Any?>()
                            data["pageNum"] = 1
                            data["rowSize"] = 15
                            data[LATITUDE] = dataSourceList.latLng!!.latitude
                            data[LONGITUDE] = dataSourceList.latLng!!.longitude
                            dataSourceList.getPaginationDataList(data, null)
                        } else {
                            if (formFields.isNotEmpty() && formFields[0] is EventMapComponent) {
                                (formFields[0] as EventMapComponent).moveToSavedLocation(
                                    com.google.android.gms.maps.model.LatLng(
                                        dataSourceMap.latLng!!.latitude, dataSourceMap.latLng!!.longitude
                                    )
                                )
                            }
                        }
                        when (addressModelSelected!!.addressType!!.id) {
                            keyHome -> binding.textViewLocation.text =
                                context.getString(R.string.homeAddressLabel)
                            keyWork -> binding.textViewLocation.text =
                                context.getString(R.string.workAddressLabel)
                            keyOther -> binding.textViewLocation.text =
                                addressModelSelected!!.addressName
                        }
                        val hashMap = LinkedHashMap<String, Any?>()
                        hashMap[RADIUS] = dataSourceMap.zoom
                        hashMap[LATITUDE] = dataSourceMap.latLng!!.latitude
                        hashMap[LONGITUDE] = dataSourceMap.latLng!!.longitude
                        if (dataSourceMap.beginDate.isNotEmpty()) hashMap["beginDate"] = dataSourceMap.beginDate
                        if (dataSourceMap.endDate.isNotEmpty()) hashMap["endDate"] = dataSourceMap.endDate
                        dataSourceMap.getPaginationDataList(hashMap, null)
                    }
                }
            }

            // Sliding needs no handling. Only the final state matters.
            override fun onSlide(bottomSheet: View, slideOffset: Float, isOpening: Boolean) {
            }
        })
        // With no saved addresses the empty layout is shown, and its button opens the add-address
        // screen.
        if (addresses!!.isNotEmpty()) {
            binding.bottomSheetLayout.emptyLayout.visibility = View.GONE
            binding.bottomSheetLayout.recyclerView.visibility = View.VISIBLE
            binding.bottomSheetLayout.coordinatorLayout.visibility = View.VISIBLE
            binding.bottomSheetLayout.tvHeader.visibility = View.VISIBLE
        } else {
            binding.bottomSheetLayout.recyclerView.visibility = View.INVISIBLE
            binding.bottomSheetLayout.emptyLayout.visibility = View.VISIBLE
            binding.bottomSheetLayout.coordinatorLayout.visibility = View.VISIBLE
            binding.bottomSheetLayout.tvHeader.visibility = View.VISIBLE
            binding.bottomSheetLayout.addNewAddressBtn.setOnClickListener { openNewAddressScreen() }
        }
    }

    /**
     * A new list is built on every read. The Params elements inside it are shared with
     * component.params.
     */
    private val paramsCopy: ArrayList<Params>
        get() = ArrayList(component.params)

    /**
     * The divider is added only while the list has no decoration. openBottomSheet runs many times,
     * and each run would otherwise stack another divider.
     */
    private fun applyDivider() {
        val recyclerViewDivider = DividerItemDecorationRecycler(
            ContextCompat.getDrawable(
                context,
                R.drawable.divider_normal
            ), LinearLayoutManager.VERTICAL, 0
        )
        recyclerViewDivider.skipLast(true)
        if (binding.bottomSheetLayout.recyclerView.itemDecorationCount == 0) binding.bottomSheetLayout.recyclerView.addItemDecoration(
            recyclerViewDivider
        )
    }

    /**
     * Posts a PUSH_FRAGMENT trigger with "AddAddressVC" as its object. Navigation is left to
     * whoever handles that trigger on the bus.
     */
    fun openNewAddressScreen() {
        if (bus != null) {
            val triggerPush = Trigger.PUSH_FRAGMENT
            triggerPush.setObject("AddAddressVC")
            bus.post(triggerPush)
        }
    }

    /**
     * Otto calls this for every DependencyDataModel posted on the bus. init also calls it once
     * with null.
     */
    @Subscribe
    fun receiveDependencyFromComponents(dependencyModel: DependencyDataModel?) {
        checkComponentDependency(dependencyModel)
    }

    /**
     * The presenter must see the new component before the base class refreshes. A null argument
     * throws here.
     */
    override fun updateComponent(component: Component?) {
        presenter.component = component!!
        super.updateComponent(component)
    }

    /**
     * Reloads the base state, then asks the presenter to push the data again, which leads back
     * into setComponents.
     */
    override fun reloadComponent() {
        super.reloadComponent()
        presenter.showData()
    }

    override fun isScrollable(): Boolean {
        return true
    }

    /**
     * No action, title or title view applies to this component, so these members are empty or
     * return null.
     */
    override fun setAction(hasAction: Boolean) {
    }

    override fun setTitleObj(title: ComponentText) {
    }

    override fun getTitleView(): TextView? {
        return null
    }

    /**
     * Shows or hides the whole root view.
     */
    fun setVisibility(value: Int) {
        view.visibility = value
    }

    /**
     * Builds the first "sort" action, if any, into llComponentContainer. Choosing a sort option
     * reruns handleDataFilter with the last filter model, or an empty one, so the new sort value
     * is sent together with the filters already applied.
     */
    private fun setSortComponent() {
        component.actions?.firstOrNull { it.type== "sort" }?.let { comp ->
            val component = ComponentsFactory.createComponent(
                context, binding.llComponentContainer as ViewGroup,
                comp, bus
            )
            if (component != null) {
                binding.llComponentContainer.addView(component.view)
            }
            sortComponent = component as SortComponent?
            if (sortComponent != null) {
                sortComponent!!.setItemClickListener(object : ItemClickListener {
                    override fun onItemClick(pos: Int, obj: Any?) {
                        showLoader()
                        handleDataFilter(lastFilterDataModel ?: DependencyDataModel())
                    }
                })
            }
        }

    }

    /**
     * Marks in the filter definitions which values were chosen, so the filter screen reopens with
     * them. A stack whose name differs is searched through its children. An exact name match,
     * ignoring case, stores the value. A range component whose fromName or toName matches stores
     * the value in a JSONObject under that name. For example, keys "from" and "to" processed in
     * turn build {"from": a, "to": b}. Each level stops at its first match.
     */
    private fun checkLastItemSelection(name: String, value: Any?, filters: List<Component>) {
        for (subComponent in filters) {
            var componentName = ""
            if (subComponent.name != null) componentName = subComponent.name!!
            if (componentName != name && subComponent.type == "stack") {
                checkLastItemSelection(name, value, subComponent.components)
                continue
            }
            if (subComponent.name.equals(name, ignoreCase = true)) {
                subComponent.setLastSelectedObject(value)
                break
            }
            if (subComponent.fromName.equals(name, ignoreCase = true)
                || subComponent.toName.equals(name, ignoreCase = true)
            ) {
                try {
                    val `object` =
                        subComponent.lastSelectedObject as JSONObject? ?: JSONObject()
                    `object`.put(name, value)
                    subComponent.setLastSelectedObject(`object`)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    /**
     * Depth-first search that returns desiredName if any component in the tree carries that exact
     * name, and null otherwise. For example, a stack containing a child named "type" returns
     * "type" for "type".
     */
    fun checkChildComponents(subComponent: Component, desiredName: String): String? {
        if (subComponent.name == desiredName)
            return desiredName
        if (subComponent.components != null) {
            for (nestedSubcomponent in subComponent.components) {
                val foundComponentName = checkChildComponents(nestedSubcomponent, desiredName)
                if (foundComponentName != null)
                    return foundComponentName
            }
        }
        return null
    }

    /**
     * handleDataObj runs first because it sets eventDataModel, which getOptions and the
     * multiple-choice lookup below depend on. Both containers are emptied so repeated calls do not
     * duplicate children.
     */
    override fun setComponents(components: List<Component>) {
        handleDataObj()

        val mapContainer = binding.mapContainer
        val listContainer = binding.listContainer
        mapContainer.removeAllViews()
        listContainer.removeAllViews()

        for (component in components) {

            when (component.type) {
                "location_picker_v3" -> {
                    // The map child goes first into formFields. This is why other code looks for
                    // EventMapComponent at index 0.
                    val comp: FormComponent? =
                        ComponentsFactory.createComponent(
                            context, mapContainer as ViewGroup, component,
                            bus
                        )
                    if (comp != null) {
                        formFields.add(comp)
                        addComponent(comp)
                        mapContainer.addView(comp.getView())
                    }
                    isMapEnable = true
                }
                "data_listing", "data_listing_v2" -> {
                    // The list child inherits the data URL, search mode and paging from this
                    // component, so its source loads the same endpoint.
                    component.dataUrl = this.component.dataUrl
                    component.dataSearch = this.component.dataSearch
                    component.setDataPaging(this.component.hasDataPagination())
                    val comp: FormComponent? =
                        ComponentsFactory.createComponent(
                            context, listContainer as ViewGroup, component,
                            bus
                        )
                    if (comp != null) {
                        val listLookupComp = comp as ListLookupComponent
                        // From here on, dataSourceList is the list child's own source, cast to
                        // EventsDataSource. It is forced to type "list".
                        dataSourceList = listLookupComp.dataSource as EventsDataSource
                        dataSourceList.type = "list"
                        formFields.add(comp)
                        addComponent(comp)
                        listContainer.addView(listLookupComp.view)
                    }
                }
            }

        }
        // The filter button in the filter bar and the one inside the search bar open the same
        // filter screen.
        binding.filterButton.setOnClickListener {
            handleFilterClick()
        }
        binding.filterButtonInsearch.setOnClickListener {
            handleFilterClick()
        }

        options = getOptions()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Single or multiple chip selection comes from the filter named by optionsPickerName.
        // Without that name, it comes from the first options_picker_v3, or else the first
        // supported filter type.
        var eventOptionIsMultiple = false
        try {
            eventOptionIsMultiple = if (eventDataModel?.optionsPickerName != null && !eventDataModel?.optionsPickerName.isNullOrEmpty()) {
                val filter = component.dataFilters.first { d -> d.name == (eventDataModel?.optionsPickerName ?: "") }
                filter.isMultiple
            } else {
                component.dataFilters.filter { it.type == "options_picker_v3" }

                if (component.dataFilters.filter { it.type == "options_picker_v3" }.isNotEmpty())
                    component.dataFilters.first { it.type == "options_picker_v3" }.isMultiple
                else
                    component.dataFilters.first { it.type == "options_picker" || it.type == "options_picker_v2" || it.type == "options_picker_v3" ||
                            it.type == "sort" || it.type == "stack" }.isMultiple
            }
        } catch (e: Exception) {
            // no matching filter: keep single selection
        }

        if (options.size > 0) {
            // The first chip starts checked when its key is one of the two fixed "all" labels or
            // its value is "0".
            if (options.first().key.equals("All") || options.first().key.equals("الجميع") || options.first().value.equals("0")) options[0].isChecked = true
            adapterEventsFilter = EventsFilterAdapter(
                context,
                options,
                eventOptionIsMultiple
            ) { selectedOptions: ArrayList<KeyValueOptions> ->
                val parameters = LinkedHashMap<String, Any?>()
                val selectedArray = ArrayList<String>()
                for (`object` in selectedOptions) {
                    if (`object`.isChecked) selectedArray.add(`object`.value)
                }
                try {
                    component.dataFilters.forEach { supportedComponent ->
                        if (supportedComponent.type == "options_picker" || supportedComponent.type == "options_picker_v2"
                            || supportedComponent.type == "options_picker_v3" || supportedComponent.type == "sort" || supportedComponent.type == "stack"){
                            supportedComponent.components?.let { componentsAaray ->
                                componentsAaray.forEach { subComponent ->
                                    if (subComponent.type == "options_picker" || subComponent.type == "options_picker_v2" || subComponent.type == "options_picker_v3"
                                        || subComponent.type == "sort" || subComponent.type == "stack") {
                                        subComponent.lastSelectedObject = selectedArray
                                    }
                                }
                            }
                        }
                    }

                } catch (ex: Exception) {
                    ex.message
                }
                if (selectedArray.isNotEmpty()) {
                    showLoader()
                    if (selectedArray.isEmpty()) {
                        selectedArray.add("0")
                    }
                    // The sort value is sent under the sort component's name when that name is
                    // non-empty.
                    if (sortComponent != null && sortComponent!!.component?.name?.isNotEmpty() == true) {
                        parameters[sortComponent!!.component!!.name] = sortComponent!!.value
                    }
                    // keyName is the parameter name for the chip values. It is the name found
                    // under optionsPickerName, which also updates both typeFilters. Otherwise it
                    // is the first options_picker_v3 name, else the first supported filter name,
                    // and "NullFilter" when that name is null. For example, with filters [sort
                    // "order", options_picker_v3 "category"], checking "music" sends {"order":
                    // sortValue, "category": ["music"]}.
                    var keyName = ""
                    if (eventDataModel?.optionsPickerName != null && !eventDataModel?.optionsPickerName.isNullOrEmpty()) {
                        component.dataFilters.forEach { componentFilter ->
                            if (componentFilter.type == "options_picker" || componentFilter.type == "options_picker_v2" || componentFilter.type == "options_picker_v3" ||
                                componentFilter.type == "sort"|| componentFilter.type == "stack"){
                                val childComponentName = checkChildComponents(componentFilter, eventDataModel?.optionsPickerName ?: "")
                                if (childComponentName != null) {
                                    dataSourceMap.typeFilter = childComponentName
                                    dataSourceList.typeFilter = childComponentName
                                    keyName = childComponentName
                                }
                            }
                        }
                    } else {
                        component.dataFilters.filter { it.type == "options_picker_v3" }
                        keyName = if (component.dataFilters.filter { it.type == "options_picker_v3" }
                                .isNotEmpty()) {
                            component.dataFilters.first { it.type == "options_picker_v3" }.name
                                ?: "NullFilter"
                        } else {
                            component.dataFilters.first { it.type == "options_picker" || it.type == "options_picker_v2" || it.type == "options_picker_v3" ||
                                    it.type == "sort"|| it.type == "stack" }.name ?: "NullFilter"
                        }
                    }
                    parameters[keyName] = selectedArray
                    if (isMapEnable) {
                        // In list mode the list location is used when set. The map location is the
                        // fallback and must not be null.
                        val chipLatLng = (if (isListComponent()) dataSourceList.latLng else null) ?: dataSourceMap.latLng!!
                        parameters[RADIUS] = dataSourceMap.zoom
                        parameters[LATITUDE] = chipLatLng.latitude
                        parameters[LONGITUDE] = chipLatLng.longitude
                    }
                    parameters[VIEWTYPE] = if (isListComponent()) "list" else "map"
                    parameters[APPLY] = true
                    // Both sources are emptied and reset to page 1, so the filtered results
                    // replace the old rows instead of being appended.
                    binding.popContainer.visibility = View.GONE
                    dataSourceMap.clearExistingList()
                    dataSourceList.clearExistingList()
                    dataSourceMap.resetPage()
                    dataSourceList.resetPage()
                    // The checked values are kept in both sources, so later page requests and
                    // toggles carry the same filter.
                    dataSourceList.filterArray = selectedArray
                    dataSourceMap.filterArray = selectedArray
                    if (dataSourceList.beginDate.isNotEmpty()) parameters["beginDate"] = dataSourceMap.beginDate
                    if (dataSourceList.endDate.isNotEmpty()) parameters["endDate"] = dataSourceMap.endDate
                    // The map source's dates are the ones sent, whichever source triggered the
                    // check.
                    if (dataSourceMap.beginDate.isNotEmpty()) parameters["beginDate"] = dataSourceMap.beginDate
                    if (dataSourceMap.endDate.isNotEmpty()) parameters["endDate"] = dataSourceMap.endDate
                    var sortValue = if (sortComponent != null && sortComponent!!.component?.name?.isNotEmpty() == true) sortComponent!!.value else ""
                    sortValue = sortValue ?: ""
                    if (sortComponent?.component?.name?.isNotEmpty() == true) parameters[sortComponent!!.component!!.name] = sortValue
                    // Without search text, searchServer sends the built parameters. With search
                    // text, the free-text search is repeated, and the list is emptied first so it
                    // starts over.
                    if (searchString.isEmpty()) {
                        if (isListComponent()) {
                            dataSourceList.searchServer(parameters, null)
                        } else {
                            dataSourceMap.searchServer(parameters, null)
                        }
                    } else {
                        if (isListComponent()) {
                            dataSourceList.clearLastSearchedFreeText()
                            dataSourceList.clearExistingList()
                            showLoader()
                            dataSourceList.searchFreeText(component.filterBy, searchString, dataModel)
                        } else {
                            dataSourceMap.searchFreeText(component.filterBy, searchString, dataModel)
                        }
                    }
                }
            }
            binding.recyclerView.adapter = adapterEventsFilter
        } else {
            // With no chip options, the bar gets a plain white background and no adapter.
            binding.filterLayout.setBackgroundColor(Color.WHITE)
        }

        // After setup the list is hidden, so isListComponent returns false until the toggle shows
        // the list.
        listContainer.visibility = View.GONE

        setSortComponent()

        // Toggles between views. Showing the list schedules handleMapView, which loads the list
        // from page 1. Showing the map schedules resetDataCall. Both run after 500 ms, and any
        // load still pending from an earlier toggle is cancelled first.
        binding.toggleEventBtn.setOnClickListener { v: View ->
            if (binding.listContainer.visibility == View.GONE) { // hide map
                binding.popContainer.visibility = View.GONE
                binding.listContainer.visibility = View.VISIBLE
                binding.locationBtn.visibility = View.GONE
                binding.mapContainer.visibility = View.GONE
                binding.toggleEventBtn.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_map_list)
                mHandler.removeCallbacksAndMessages(null) // remove previous callbacks
                mHandler.postDelayed({ handleMapView() }, 500)
            } else if (binding.listContainer.visibility == View.VISIBLE) { // hide list
                binding.listContainer.visibility = View.GONE
                binding.mapContainer.visibility = View.VISIBLE
                binding.locationBtn.visibility = View.VISIBLE
                binding.toggleEventBtn.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_list_event)
                mHandler.removeCallbacksAndMessages(null) // remove previous callbacks
                mHandler.postDelayed({ resetDataCall() }, 500)
            }
        }
        // Posts a MAP trigger carrying the tapped pin, which is null until a pin has been tapped.
        binding.directionBtn.setOnClickListener {
            bus.post(Trigger.MAP.setObject(latLongDataModel))
        }
        binding.addToCalBtn.setOnClickListener {
            // A missing start or end falls back to the current time. The pin title must be
            // non-null for the event to be created.
            val startMillis = latLongDataModel?.startDate ?: System.currentTimeMillis()
            val endMillis = latLongDataModel?.endDate ?: System.currentTimeMillis()
            CalendarUtils.createEvent(
                context, startMillis!!, endMillis!!, latLongDataModel?.title!!,
                latLongDataModel?.name,
                latLongDataModel?.name, false
            )
        }
        // Recenters on the device location and clears the picked address. The label matching the
        // current-location string also makes openBottomSheet unmark every row.
        binding.locationBtn.setOnClickListener { v: View? ->
            if (formFields.isNotEmpty() && formFields[0] is EventMapComponent) {
                (formFields[0] as EventMapComponent).moveToUserLocation()
            }
            binding.textViewLocation.text = context.getString(R.string.my_address_current)
            addressModelSelected = null
        }
        // Tapping the pop-up submits the last child of the tapped pin with its own value and data,
        // using the shared dependencyModel.
        binding.popContainer.setOnClickListener { v: View? ->
            val lastComponent = componentTemp?.components?.lastOrNull()
            if (lastComponent != null) {
                ComponentUtils.submitWithParams(bus, lastComponent.name,
                    lastComponent.value,
                    lastComponent.data,
                    componentTemp!!.isSkipValidation, dependencyModel, lastComponent)
            }
        }
    }

    /**
     * Returns the chip options. When optionsPickerName is set, the named filter is searched among
     * the filters and their appended children, and any failure, such as no match, gives an empty
     * list. Otherwise the options come from the first options_picker_v3 filter or the first
     * supported filter type.
     */
    private fun getOptions(): ArrayList<KeyValueOptions> {
        return if (eventDataModel?.optionsPickerName != null && !eventDataModel?.optionsPickerName.isNullOrEmpty()) {
            try {
                val dataFilters = component.dataFilters
                val allFilters = if (dataFilters != null) {
                    val filters = dataFilters.toMutableList()
                    for (comp in dataFilters) {
                        filters.addAll(component.appendChildComponentsFrom(comp))
                    }
                    filters
                } else null
                val filter = allFilters?.first { d -> d.name == (eventDataModel?.optionsPickerName ?: "") }
                filter?.options ?: kotlin.collections.ArrayList()
            } catch (e: Exception) {
                kotlin.collections.ArrayList()
            }
        } else {
            if (component.dataFilters.filter { it.type == "options_picker_v3" }.isNotEmpty())
                component.dataFilters.first { it.type == "options_picker_v3" }.options
            else
                component.dataFilters.first { it.type == "options_picker" || it.type == "options_picker_v2" || it.type == "options_picker_v3" ||
                        it.type == "sort" || it.type == "stack" }.options

        }
    }

    /**
     * Opens the filter screen over dataFilters. Values from the last applied filter are restored
     * into the definitions, or all selections are cleared. The screen's result is sent back
     * through handleDataFilter after the loader shows.
     */
    private fun handleFilterClick() {
        if (component.dataFilters == null || component.dataFilters.isEmpty()) {
            showSnack("No filters found!")
        } else {
            val filters = component.dataFilters
            screen.title =
                context.getString(R.string.filter_options)
            screen.components = filters
            if (lastFilterDataModel != null) {
                val parameters: Map<String, Any> =
                    lastFilterDataModel!!.params
                for (key in parameters.keys) {
                    val name = key
                    val value = parameters[name]
                    checkLastItemSelection(name, value, filters)
                }
            } else {
                for (component in filters) {
                    component.setLastSelectedObject(null)
                }
            }
            screen.setType(Screen.ScreenType.SCREEN.value)
            // The journey config comes from the setJourneyConfig subscriber and is null if none
            // was posted yet.
            bus.post(LookupScreenVC.newInstance(screen, journeyConfig, DependencyDataHandler { model ->
                showLoader()
                handleDataFilter(model)
            }))
        }
    }

    /**
     * Turns the untyped component.data into an EventDataModel by writing it to JSON with Gson and
     * reading it back. Its flags then hide the address row, directions, calendar and filter
     * buttons. Any parsing or cast failure inside the try is reported with the component name
     * instead of being thrown.
     */
    private fun handleDataObj() {
        if (component.data == null) return
        val gson = Gson()
        val data: String = gson.toJson(component.data as LinkedTreeMap<String, Any?>)
        try {
            eventDataModel = gson.fromJson(data, EventDataModel::class.java)
            if (eventDataModel!!.showAddress == false) binding.locationChangeLayout.visibility = View.GONE
            if (eventDataModel!!.showDirections == false) binding.directionBtn.visibility = View.GONE
            if (eventDataModel!!.showAddToCalendar == false) {
                binding.addToCalBtn.visibility = View.GONE
                binding.buttonView.visibility =
                    View.GONE // if button view is disabled for calendar
            }
            binding.filterButtonContainer.visibility =
                if (eventDataModel!!.showFilter) View.VISIBLE
                else View.GONE
            // A non-null showFilterContainer also resets the list container to full size with no
            // margins, whichever value the flag has.
            if (eventDataModel!!.showFilterContainer != null) {
                binding.filterLayout.visibility =
                    if (eventDataModel!!.showFilterContainer!!) View.VISIBLE
                    else View.GONE
                val listContainerParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                listContainerParams.setMargins(0, 0, 0, 0)
                val matchParent: ConstraintLayout = view.findViewById(R.id.listContainer)
                matchParent.setLayoutParams(listContainerParams)
            }
            binding.filterButtonContainerInsearch.visibility =
                if (eventDataModel!!.showFilterInSearch) View.VISIBLE
                else View.GONE
        } catch (ex: Exception) {
            showErrorMsg(component.name + " => UI data has an issue!", ex, true)
        }
    }

    /**
     * The single test for list versus map mode used across this class. It depends only on
     * listContainer visibility.
     */
    private fun isListComponent(): Boolean {
        return binding.listContainer.visibility == View.VISIBLE
    }

    /**
     * Runs when the toggle shows the list. The list is always emptied and reloaded from page 1
     * with 15 rows, and the stored filterArray is sent as params. With search text, the free-text
     * search runs instead.
     */
    private fun handleMapView() {
        if (isMapEnable) {
            dataModel.addRemove(RADIUS, dataSourceMap.zoom)
            dataModel.addRemove(LATITUDE, dataSourceMap.latLng!!.latitude)
            dataModel.addRemove(LONGITUDE, dataSourceMap.latLng!!.longitude)
        }
        dataModel.addRemove(VIEWTYPE, "list")
        val data = LinkedHashMap<String, Any?>()
        data["pageNum"] = 1
        data["rowSize"] = 15
        dataModel.addRemove(APPLY, true)
        dataSourceList.clearExistingList() // always reset list and get from page 1
        dataSourceList.resetPage()
        data["params"] = dataSourceList.filterArray
        if (searchString.isEmpty()) {
            dataSourceList.getPaginationDataList(data, null)
        } else {
            if (isListComponent()) {
                dataSourceList.clearLastSearchedFreeText()
                dataSourceList.clearExistingList()
                showLoader()
                dataSourceList.searchFreeText(component.filterBy, searchString, dataModel)
            } else {
                dataSourceMap.searchFreeText(component.filterBy, searchString, dataModel)
            }
        }
    }

    /**
     * Clears the selection and value of every filter definition and, recursively, all their
     * children. The overload below does the same for one child list, and does nothing for a null
     * or empty list.
     */
    private fun clearFilter() {
        for (component in component.dataFilters) {
            component.lastSelectedObject = null
            component.value = null
            component.components?.let { clearFilter(it) }
        }
    }

    private fun clearFilter(componentList: MutableList<Component>?) {
        if (componentList != null && componentList.isNotEmpty()) {
            for (subComponent in componentList) {
                subComponent.lastSelectedObject = null
                subComponent.value = null
                subComponent.components?.let { clearFilter(it) }
            }
        }
    }

    /**
     * Last result of the filter screen. Null means no filter is applied. Sort clicks, filter
     * screen reopening and map zoom requests all reuse it.
     */
    var lastFilterDataModel: DependencyDataModel? = null
    /**
     * Applies a filter screen result. The sort name and value are copied into both sources first.
     * A params "clear" of "true" or a component named "clear" wipes selections, lists and dates
     * and leaves lastFilterDataModel null. Only "clear" = "true" also resets the filter to ["0"],
     * reloads through resetDataCall and unchecks the chips. Any other model goes on to the address
     * filter (map only) and then the date filter.
     */
    private fun handleDataFilter(dataModel: DependencyDataModel) {
        dataSourceList.sortName = if (sortComponent != null && sortComponent!!.component?.name?.isNotEmpty() == true) {
            sortComponent!!.component!!.name
        } else ""
        dataSourceList.sortValue = if (sortComponent != null) {
            sortComponent!!.value ?: ""
        } else  ""
        dataSourceMap.sortName = if (sortComponent != null && sortComponent!!.component?.name?.isNotEmpty() == true) {
            sortComponent!!.component!!.name
        } else ""
        dataSourceMap.sortValue = if (sortComponent != null) {
            sortComponent!!.value ?: ""
        } else  ""
        val value = dataModel.params.get("clear") ?: ""
        val componentName =  dataModel.componentName
        lastFilterDataModel = if (value == "true" || (componentName ?: "") == "clear") {
            component.lastSelectedObject = null
            clearFilter()
            dataSourceList.clearExistingList()
            dataSourceMap.clearExistingList()
            dataSourceMap.beginDate = ""
            dataSourceList.beginDate = ""
            dataSourceMap.endDate = ""
            dataSourceList.endDate = ""

            null
        } else dataModel
        if (value == "true") {
            val filterArray = ArrayList<String>()
            filterArray.add("0")
            for (component in component.dataFilters) {
                component.lastSelectedObject = null
            }
            dataSourceList.filterArray = filterArray
            dataSourceMap.filterArray = filterArray
            resetDataCall()
            adapterEventsFilter?.clearFilter()
            adapterEventsFilter?.notifyDataSetChanged()
        }
        if (lastFilterDataModel != null) {
            if (isMapEnable) {
                handleAddressDataFilter(dataModel)
            }
            handleDateFilter(dataModel)
        }
    }

    /**
     * Reads the "address" param as "lat,lng". For example, "1.5,2.5" overwrites the latitude and
     * longitude params with 1.5 and 2.5, stores that point as the saved location and recenters the
     * map, but only when both coordinate params already exist. Without a usable address, the
     * current map location is written into those params in map mode.
     */
    private fun handleAddressDataFilter(dataModel: DependencyDataModel) {
        val location = (dataModel.params["address"] ?: "").toString().split(",")
        if (dataModel.params["address"] == null || location.isEmpty() || location[0].isEmpty() || location[1].isEmpty()) {
            if (isListComponent()) {
                if (location.isNotEmpty() && location[0].isNotEmpty() && location[1].isNotEmpty() && dataModel.params[LATITUDE] != null && dataModel.params[LONGITUDE] != null) {
                    dataSourceList.latLng = LatLng(location[0].toDouble(), location[1].toDouble())
                    dataModel.params[LATITUDE] = dataSourceList.latLng!!.latitude
                    dataModel.params[LONGITUDE] = dataSourceList.latLng!!.longitude
                }
            } else {
                if (dataSourceMap.latLng != null && dataModel.params[LATITUDE] != null && dataModel.params[LONGITUDE] != null) {
                    dataModel.params[LATITUDE] = dataSourceMap.latLng!!.latitude
                    dataModel.params[LONGITUDE] = dataSourceMap.latLng!!.longitude
                }
            }
        } else {
            if (dataModel.params[LATITUDE] != null && dataModel.params[LONGITUDE] != null) {
                dataModel.params[LATITUDE] = location[0].toDouble()
                dataModel.params[LONGITUDE] = location[1].toDouble()
                SDGLocationManager.setSavedLocationFromUserData(
                    LatLng(
                        location[0].toDouble(),
                        location[1].toDouble()
                    )
                )
                dataSourceMap.latLng = SDGLocationManager.getSavedLocationFromUserData()
                if (isListComponent()) {
                    dataSourceList.latLng = LatLng(location[0].toDouble(), location[1].toDouble())
                } else {
                    dataSourceMap.latLng = LatLng(location[0].toDouble(), location[1].toDouble())
                }
                if (formFields.isNotEmpty() && formFields[0] is EventMapComponent) {
                    (formFields[0] as EventMapComponent).moveToSavedLocation(
                        com.google.android.gms.maps.model.LatLng(
                            location[0].toDouble(),
                            location[1].toDouble()
                        )
                    )
                }
            }
        }
    }

    /**
     * Copies the date range into both sources, and an empty value clears it. The chip options are
     * rebuilt and their checked values become both filterArrays. model.params is then sent as the
     * request for the visible view, unless search text routes it through free-text search.
     */
    private fun handleDateFilter(model: DependencyDataModel) {
        val beginDate = model.params["beginDate"] ?: ""
        val endDate = model.params["endDate"] ?: ""
        val beginDateString = beginDate.toString()
        val size = beginDateString.length
        if (size > 0) {
            dataSourceMap.beginDate = beginDate.toString()
            dataSourceList.beginDate = beginDate.toString()
        } else {
            dataSourceMap.beginDate = ""
            dataSourceList.beginDate = ""
        }
        if (endDate.toString().isNotEmpty()) {
            dataSourceMap.endDate = endDate.toString()
            dataSourceList.endDate = endDate.toString()
        } else {
            dataSourceMap.endDate = ""
            dataSourceList.endDate = ""
        }
        if (model.params != null) {
            options = getOptions()
            val selectedOptions = ArrayList<String>()

            for (options in options) {
                if (options.isChecked) selectedOptions.add(options.value)
            }
            dataSourceMap.filterArray = selectedOptions
            dataSourceList.filterArray = selectedOptions
            adapterEventsFilter?.notifyDataSetChanged()
        }
        if (searchString.isEmpty()) {
            if (isListComponent()) {
                dataSourceList.getPaginationDataList(model.params, null)
            } else {
                dataSourceMap.getPaginationDataList(model.params, null)
            }
        } else {
            if (isListComponent()) {
                dataSourceList.clearLastSearchedFreeText()
                dataSourceList.clearExistingList()
                showLoader()
                dataSourceList.searchFreeText(component.filterBy, searchString, dataModel)
            } else {
                dataSourceMap.searchFreeText(component.filterBy, searchString, dataModel)
            }
        }
    }

    /**
     * Otto delivers the journey config posted on the bus. It is kept only for the filter screen.
     */
    @Subscribe
    fun setJourneyConfig(journeyConfig: JourneyConfig) {
        this.journeyConfig = journeyConfig
    }

    /**
     * Shows the pop-up for a tapped pin. A location permission request is started, and the pin
     * data is converted to a LocationModel through Gson. Title, name and a dd/MM/yyyy date range
     * fill the pop-up, or "Unknown" when there is no start date. A missing end date with a start
     * date present throws.
     */
    override fun onPinClicked(component: Component) {
        requestLocation()
        val gson = Gson()
        val eventsEventsModel: LocationModel = gson.fromJson(
            gson.toJson(component.data),
            LocationModel::class.java
        )
        componentTemp = component
        latLongDataModel = eventsEventsModel
        binding.popContainer.visibility = View.VISIBLE
        binding.textViewTitle.text = eventsEventsModel.title
        binding.textViewAddress.text = eventsEventsModel.name
        binding.textViewDate.text =
            if (eventsEventsModel.startDate == null) "Unknown" else presenter.getDate(
                eventsEventsModel.startDate!!,
                "dd/MM/yyyy"
            ) + " - " +
                    presenter.getDate(
                        eventsEventsModel.endDate!!,
                        "dd/MM/yyyy"
                    )
        hideAddressBottomSheet()
        if (eventsEventsModel.addToCalendar == false) {
            binding.buttonView.visibility = View.GONE
            binding.addToCalBtn.visibility = View.GONE
        }
        // The first two icon items must exist: their icons and titles go to the address and date
        // rows. A third, if present, fills and shows the time row. Icons that resolve to -1 are
        // left unchanged.
        if (eventsEventsModel.iconItems != null) {
            val iconItems: List<Iconitem?>? = eventsEventsModel.iconItems
            if (iconItems != null && !iconItems.isEmpty()) {
                var drawableId = Common.getImageId(
                    context,
                    iconItems[0]!!.icon
                )

                if (drawableId != -1) {
                    binding.iconViewAddress.background = null
                    binding.iconViewAddress.setImageResource(drawableId)
                    binding.iconViewAddress.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            view.context,
                            R.color.dark_gray
                        )
                    )
                }
                drawableId = Common.getImageId(
                    context,
                    iconItems[1]!!.icon
                )
                if (drawableId != -1) {
                    binding.iconViewDate.background = null
                    binding.iconViewDate.setImageResource(drawableId)
                    binding.iconViewDate.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            view.context,
                            R.color.dark_gray
                        )
                    )
                }
                if (iconItems.size > 2) {
                    drawableId = Common.getImageId(
                        context,
                        iconItems[2]!!.icon
                    )
                    if (drawableId != -1) {
                        binding.iconViewTime.background = null
                        binding.iconViewTime.setImageResource(drawableId)
                        binding.iconViewTime.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                view.context,
                                R.color.dark_gray
                            )
                        )
                    }
                    binding.textViewTime.text = iconItems[2]!!.title
                    binding.textViewTime.visibility = View.VISIBLE
                    binding.iconViewTime.visibility = View.VISIBLE
                }
                binding.textViewAddress.text = iconItems[0]!!.title
                binding.textViewDate.text = iconItems[1]!!.title
            }
        }
        // A pin with both data and icon items switches to button mode. Styled titles replace the
        // text, icons and the calendar button are hidden, and the first DataParam labels and
        // enables dataButton. The method returns before the calendar button is restored below.
        if (eventsEventsModel.data != null && eventsEventsModel.iconItems != null && !eventsEventsModel.iconItems!!.isEmpty()) {
            binding.textViewAddress.text = eventsEventsModel.iconItems!![0]!!.titleObj!!.text
            if (!eventsEventsModel
                    .iconItems!![0]!!.titleObj!!.textColor!!.isEmpty()
            ) {
                UIUtils.setTextAppearance(
                    context,
                    eventsEventsModel
                        .iconItems!![0]!!
                        .titleObj!!
                        .textAppearance!!,
                    binding.textViewAddress
                )
                binding.textViewAddress.setTextColor(
                    Color.parseColor(
                        eventsEventsModel
                            .iconItems!![0]!!
                            .titleObj!!.textColor
                    )
                )
            }
            binding.textViewDate.text = eventsEventsModel.iconItems!![1]!!.titleObj!!.text
            binding.iconViewAddress.visibility = View.GONE
            binding.iconViewDate.visibility = View.GONE
            binding.iconViewTime.visibility = View.GONE
            binding.textViewTime.visibility = View.GONE
            binding.addToCalBtn.visibility = View.GONE
            binding.buttonView.visibility = View.VISIBLE
            binding.dataButton.visibility = View.VISIBLE
            binding.dataButton.text = (eventsEventsModel.data!![0] as DataParam).title
            binding.dataButton.isEnabled =
                (eventsEventsModel.data!![0] as DataParam).action == true
            // The click stores the button's name, screen type and pin coordinates in
            // dependencyModel, then submits with the first DataParam and the pin component.
            binding.dataButton.setOnClickListener { v: View? ->
                dependencyModel.addRemove("name", (eventsEventsModel.data!![0] as DataParam).name)
                dependencyModel.addRemove(
                    "currentScreen",
                    (eventsEventsModel.data!![0] as DataParam).type
                )
                dependencyModel.addRemove("pinLng", eventsEventsModel.longitude)
                dependencyModel.addRemove("pinLat", eventsEventsModel.latitude)
                ComponentUtils.submitWithParams(bus, (eventsEventsModel.data!![0] as DataParam).name,
                    (eventsEventsModel.data!![0] as DataParam).value, (eventsEventsModel.data!![0] as DataParam).mData, false, dependencyModel,component)
            }
            return
        }
        // Pins without data always get the calendar button back, even after an earlier pin in
        // button mode hid it.
        binding.buttonView.visibility = View.VISIBLE
        binding.addToCalBtn.visibility = View.VISIBLE
        binding.dataButton.visibility = View.GONE
    }

    /**
     * Copies a DataParam into a new Component field by field. action and url must be non-null, or
     * the !! throws.
     */
    private fun convertToComponent(dataParam: DataParam): Component {
        val dataComponent = Component()
        dataComponent.type = dataParam.type
        dataComponent.name = dataParam.name
        dataComponent.title = dataParam.title
        dataComponent.value = dataParam.value

        dataComponent.detail = dataParam.mDetail
        dataComponent.properties = dataParam.properties
        dataComponent.style = dataParam.mStyle

        dataComponent.action = dataParam.action!!
        dataComponent.url = dataParam.url!!
        dataComponent.data = dataParam.mData

        dataComponent.detailObj = dataParam.detailObj
        return dataComponent
    }

    /**
     * Otto delivers the hosting activity through the bus. It is held weakly.
     */
    @Subscribe
    fun getAppCompatActivity(appCompatActivity: AppCompatActivity) {
        this.appCompatActivity = WeakReference(appCompatActivity)
    }

    /**
     * Asks for fine and coarse location only while the activity is still reachable. A denial shows
     * a toast, and approval requests a location fix whose result goes to a LocationResultHandler
     * bound to this component.
     */
    override fun requestLocation() {
        val sdgLocationManager = appCompatActivity?.get()?.let { SDGLocationManager(it) }
        appCompatActivity?.get()?.let {
            PermissionManager.requestPermission(
                it as Activity,
                context.getString(R.string.permission_message_location),
                object : PermissionListener {
                    override fun onDeny(vararg permissions: String?) {
                        Toast.makeText(
                            appCompatActivity!!.get(),
                            context.getString(R.string.err_location),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onAllow() {
                        sdgLocationManager?.requestLocation(LocationResultHandler(this@EventsComponent))
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    /**
     * Adapter for the saved-address sheet, recreated on every openBottomSheet.
     */
    private var adapterAddress: AddressesAdapter? = null
    /**
     * Collapses the sheet only when it is expanded (3 to 4). The collapse fires the sheet
     * callback, which reloads data if an address was picked.
     */
    fun hideAddressBottomSheet() {
        if (bottomSheetBehavior != null) {
            // expanded -> collapsed
            if (bottomSheetBehavior!!.state == 3) {
                bottomSheetBehavior!!.setState(4)
            }
        }
    }

    /**
     * Both clicks close the pin pop-up. A search bar click also collapses the address sheet.
     */
    override fun onSearchClicked() {
        hideAddressBottomSheet()
        binding.popContainer.visibility = View.GONE
    }

    override fun onMapClicked() {
        binding.popContainer.visibility = View.GONE
    }

    /**
     * The first call only clears isFirstTime and, with no saved addresses, recenters on the device
     * after 500 ms, without loading anything. Later calls store the camera in both sources and
     * request pins. For example, zoom 12 at (1.5, 2.5) sends {radius: 12.0, latitude: 1.5,
     * longitude: 2.5} plus dates and sort. Earlier filter selections are restored, and their
     * params are passed along.
     */
    override fun onMapZoom(loc: LatLng, zoom: Int) {
        if (isFirstTime) {
            isFirstTime = false
            if(addresses!!.isEmpty()){

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (formFields.isNotEmpty() && formFields[0] is EventMapComponent) {
                        (formFields[0] as EventMapComponent).moveToUserLocation()
                    }
                }, 500)
            }
        } else {
            showLoader()
            val data = LinkedHashMap<String, Any?>()
            data[RADIUS] = zoom.toDouble()
            data[LATITUDE] = loc.latitude
            data[LONGITUDE] = loc.longitude
            dataSourceMap.latLng = loc
            dataSourceList.latLng = loc
            dataSourceMap.zoom = zoom
            if (dataSourceMap.beginDate.isNotEmpty()) data["beginDate"] = dataSourceMap.beginDate
            if (dataSourceMap.endDate.isNotEmpty()) data["endDate"] = dataSourceMap.endDate
            var sortValue = if (sortComponent != null && sortComponent!!.component?.name?.isNotEmpty() == true) sortComponent!!.value else ""
            sortValue = sortValue ?: ""
            if (sortComponent?.component?.name?.isNotEmpty() == true) data[sortComponent!!.component!!.name] = sortValue
            if (lastFilterDataModel != null) {
                val filters = component.dataFilters
                val parameters = lastFilterDataModel!!.params
                for (key in parameters.keys) {
                    val name = key as String
                    val value = parameters[name]
                    checkLastItemSelection(name, value, filters)
                }
            }
            if (searchString.isEmpty()) {
                dataSourceMap.getPaginationDataList(data,
                    if (lastFilterDataModel != null) lastFilterDataModel!!.params else null)
            } else {
                dataSourceMap.searchFreeText(component.filterBy, searchString, dataModel)
            }
        }
    }

    /**
     * With a map, each return to the screen clears the picked address and posts an address
     * refresh. After 500 ms the addresses are reread, an expanded sheet is rebuilt with the fresh
     * list, and the loader is hidden.
     */
    override fun onViewWillAppear() {
        super.onViewWillAppear()
        if (bus != null) {
            if (isMapEnable) {
                addressModelSelected = null
                showLoader()
                triggerUpdateAddress()
                val handler = Handler(Looper.getMainLooper())
                 handler.postDelayed({
                    addresses = SDGLocationManager.getSavedLocationAddressList()
                     if (bottomSheetBehavior != null) {
                         // reopen when expanded
                         if (bottomSheetBehavior!!.state == 3) {
                             openBottomSheet()
                         }
                     }
                     hideLoader()
                 }, 500)
            }
        }
    }

    /**
     * Posts UPDATE_ADDRESS on the bus. The address list is reread later from SDGLocationManager,
     * not from any reply to this post.
     */
    fun triggerUpdateAddress() {
        val triggerPush = Trigger.UPDATE_ADDRESS
        triggerPush.setObject("UPDATE_ADDRESS")
        bus.post(triggerPush)

    }

    /**
     * Address type ids compared in the when blocks. An address whose id matches none of them
     * leaves the location label unchanged.
     */
    companion object {
        val keyHome = "HOME"
        val keyWork = "WORK"
        val keyOther = "OTHER"
    }
}
