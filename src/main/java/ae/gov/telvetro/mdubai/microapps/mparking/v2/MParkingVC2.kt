/*
 * Runs guest street parking on one screen, then lists the active tickets and history of the
 * entered mobile number. Choosing a zone fetches its tariff and shows the hours list; choosing a
 * time shows the vehicles list. The pay button is enabled only once a zone, a time, a plate with
 * its source and a number of at least nine characters are set. Paying starts a guest transaction
 * with the parking service and hands its amount to the wallet; a successful payment comes back
 * through onActivityResult and reloads the tickets. Nearby zones come with location fixes, while
 * plates and then saved vehicles load in a chain at start.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2

import ae.gov.telvetro.mdubai.appbase.LocationFragment
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView
import ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters.MParkingHoursAdapter
import ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters.MParkingVehiclesAdapter
import ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters.MParkingZoneAdapter
import ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters.helper.CenterSnapHelper
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking.GetActiveParkingRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking.GetActiveParkingResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking.GetAllChannelActiveVP
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking.PlateDetailsList
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history.GetTxnHistory
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history.HistoryRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history.HistoryResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment.InitiateGuestUserTxn
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment.InitiateGuestUserTxnBaseResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment.InitiateGuestUserTxnRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.plates.LookupOptionV3
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.plates.ParkingPlates
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif.GetZoneTariff
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif.GetZoneTariffBaseResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif.GetZoneTariffRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif.ZoneTariffObjList
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones.Features
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones.GetNearestParkingZoneResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.network.ParkingRepository
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentVehicle
import ae.gov.telvetro.mpay.model.CacheManager
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.MTextWatcher

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * mParking: the zone (one of those near the user, or typed by its number), the time to park from
 * the zone's tariff, the plate (a saved vehicle or one entered) and the mobile number give a
 * ticket, paid through the wallet; the active tickets and the history of that number follow.
 */
class MParkingVC2 : LocationFragment() {

    companion object {
        /** The app's channel, sent with every request of the parking service. */
        const val REQUEST_SOURCE = 1
        /** The user data type of the user's saved vehicles. */
        const val USER_DATA_VEHICLES = 3
    }

    private val repository = ParkingRepository()
    /**
     * Starts with one empty Features, the row for a typed zone number. Nearby zones are inserted
     * at index 0, so zones.last() is always that row, which onZoneChosen relies on.
     */
    private val zones = ArrayList<Features>().apply { add(Features()) }
    /**
     * Starts with one empty vehicle, the row for a plate entered by hand; saved vehicles are
     * inserted before it, so it stays last.
     */
    private val vehicles = ArrayList<ReportAccidentVehicle>().apply { add(ReportAccidentVehicle()) }
    /**
     * Filled by loadPlates and handed by reference to the vehicles adapter, which is built only
     * after they are filled.
     */
    private val plateCodes = ArrayList<LookupOptionV3>()
    private val plateSources = ArrayList<LookupOption>()
    /**
     * Holds 0,0 until the first fix; the zone adapter gets this object at creation and is given
     * each newer one in receivedLocation.
     */
    private var location = Location("")
    /**
     * Built in onViewCreated before requestUserLocation, since receivedLocation uses it.
     */
    private lateinit var zoneAdapter: MParkingZoneAdapter
    private val zoneSnap = CenterSnapHelper()
    private val hoursSnap = CenterSnapHelper()
    private val vehicleSnap = CenterSnapHelper()
    /**
     * The chosen zone; empty means none. Tariff answers for another zone are dropped by comparing
     * against it.
     */
    private var zoneNo = ""
    /**
     * The time picked in the hours list; null until picked, and reset whenever the zone changes.
     */
    private var tariff: ZoneTariffObjList? = null
    private var vehicle: ReportAccidentVehicle? = null
    /**
     * The transaction id of the last started ticket.
     */
    private var ticket: String? = null

    override fun getLayoutId(): Int = R.layout.ma_mparking_vc_new

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selections live in the adapters' companions and outlive this fragment, so a new
        // screen resets them to none.
        MParkingZoneAdapter.lastItemSelectedPosition = -1
        MParkingVehiclesAdapter.lastItemSelectedPosition = -1
        zoneAdapter = MParkingZoneAdapter(requireContext(), zones, location, zoneSnap) { onZoneChosen(it) }
        horizontal(view.findViewById(R.id.recyclerViewZones), zoneSnap).adapter = zoneAdapter
        horizontal(view.findViewById(R.id.recyclerViewHours), hoursSnap)
        horizontal(view.findViewById(R.id.recyclerViewVehicles), vehicleSnap)
        val mobile = view.findViewById<EditText>(R.id.editTextMobile)
        // Set before the listener is added, and before loadTickets, which reads this number.
        CacheManager.getCustomer()?.mobileNumber?.let { mobile.setText(it) }
        mobile.addTextChangedListener(object : MTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updatePay()
            }
        })
        view.findViewById<Button>(R.id.buttonPay).setOnClickListener { initiateTicket() }
        // loadPlates goes on to loadVehicles; requestUserLocation comes last, once the zone
        // adapter exists.
        loadPlates()
        loadTickets()
        requestUserLocation()
    }

    private fun horizontal(list: RecyclerView, snap: CenterSnapHelper): RecyclerView {
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        snap.attachToRecyclerView(list)
        return list
    }

    /** The zones near the user, nearest first, before the typed-zone row. */
    override fun receivedLocation(location: Location) {
        this.location = location
        zoneAdapter.location = location
        // The service takes the position as "latitude,longitude".
        repository.getNearestParkingZoneWithTime("${location.latitude},${location.longitude}",
            object : SDGResponseCallback<GetNearestParkingZoneResponse> {
                override fun onResponse(response: SDGResponse<GetNearestParkingZoneResponse>) {
                    val found = response.body()?.features ?: return
                    found.forEach { zone ->
                        val ring = zone.geometry?.rings?.firstOrNull()
                        if (zone.attributes != null && !ring.isNullOrEmpty()) {
                            val distance = FloatArray(1)
                            // Rings are [longitude, latitude] points; the zone's distance is to its
                            // first point.
                            Location.distanceBetween(location.latitude, location.longitude, ring[0][1], ring[0][0], distance)
                            // distanceBetween gives metres and the zone keeps kilometres: 2500 m
                            // becomes 2.5.
                            zone.attributes.distance = distance[0] / 1000f
                        }
                    }
                    // Zones without attributes are dropped and the rest go first, nearest first,
                    // ahead of the typed-zone row.
                    zones.addAll(0, found.filter { it.attributes != null }.sortedBy { it.attributes!!.distance })
                    zoneAdapter.notifyDataSetChanged()
                }

                override fun onFailure(error: SDGResponseError) {
                    handleError(error)
                }
            })
    }

    /** Plate sources and codes, for the plate entered by hand. */
    private fun loadPlates() {
        repository.getParkingPlate(object : SDGResponseCallback<List<ParkingPlates>> {
            override fun onResponse(response: SDGResponse<List<ParkingPlates>>) {
                // A source shared by several categories is added once, matched on its code; each
                // colour of a category becomes one plate code.
                response.body()?.forEach { plate ->
                    val source = plate.plateSrouce
                    if (plateSources.none { it.id == source.code }) {
                        plateSources.add(LookupOption(source.code, if (LocalizationUtility.isArabic()) source.descriptionAR else source.descriptionEN))
                    }
                    plate.colors.forEach { color ->
                        plateCodes.add(LookupOptionV3(plateCategoryDescAr = plate.descriptionAR, plateCategoryDescEn = plate.descriptionEN,
                            plateSrc = source.code, plateSourceCode = source.code, plateSrcId = plate.plateSrcId, plateColor = color.plateColor,
                            plateType = plate.plateType, descriptionAR = color.descriptionAR, descriptionEN = color.descriptionEN))
                    }
                }
                // Vehicles load only after plates have arrived, because the vehicles adapter needs
                // the codes and sources.
                loadVehicles()
            }

            override fun onFailure(error: SDGResponseError) {
                handleError(error)
            }
        })
    }

    /** The user's saved vehicles, before the row for a plate entered by hand; none for a guest. */
    private fun loadVehicles() {
        UserDataBusiness2(SERVICE_TYPE.SERVICE_ID_MPARKING_V2.id.toString()).getUserData(USER_DATA_VEHICLES,
            object : SDGResponseCallback<ArrayList<UserData<ReportAccidentVehicle>>> {
                override fun onResponse(response: SDGResponse<ArrayList<UserData<ReportAccidentVehicle>>>) {
                    response.body()?.forEach { record ->
                        record.body?.let {
                            /**
                             * A record without an id gives the vehicle id 0.
                             */
                            it.userDataId = record.id ?: 0
                            vehicles.add(vehicles.size - 1, it)
                        }
                    }
                    showVehicles()
                }

                override fun onFailure(error: SDGResponseError) {
                    // On failure, such as for a guest, the list shows only the row for a plate
                    // entered by hand.
                    showVehicles()
                }
            })
    }

    private fun showVehicles() {
        // The answer may come after the view is gone; nothing is shown then.
        val list = view?.findViewById<RecyclerView>(R.id.recyclerViewVehicles) ?: return
        list.adapter = MParkingVehiclesAdapter(requireContext(), vehicles, plateCodes, plateSources, vehicleSnap) {
            vehicle = it
            updatePay()
        }
        // The vehicles section appears here only if a time has already been picked; otherwise
        // picking a time shows it.
        showSection(R.id.textViewVehiclesTitle, R.id.recyclerViewVehicles, tariff != null)
    }

    /** A zone chosen (or typed): its tariff; a zone that the service does not know is refused. */
    private fun onZoneChosen(zone: String) {
        // A new zone clears the time and hides hours and vehicles, so the pay button stays off
        // until a new tariff is chosen.
        zoneNo = zone
        tariff = null
        showSection(R.id.textViewHoursTitle, R.id.recyclerViewHours, false)
        showSection(R.id.textViewVehiclesTitle, R.id.recyclerViewVehicles, false)
        updatePay()
        // An empty zone, such as a cleared typed row, stops here without a request.
        if (zone.isEmpty()) return
        repository.getZoneTariff(GetZoneTariffRequest(GetZoneTariff(MDubaiUrls.M_PARKING_USERNAME, MDubaiUrls.M_PARKING_PASSWORD, zone, REQUEST_SOURCE)),
            object : SDGResponseCallback<GetZoneTariffBaseResponse> {
                override fun onResponse(response: SDGResponse<GetZoneTariffBaseResponse>) {
                    // Drops an answer for a zone no longer chosen: pick A, then B, and A's answer
                    // arrives with zoneNo equal to B, so it is ignored. It also drops an answer
                    // that comes after the view is gone.
                    if (zone != zoneNo || view == null) return
                    val result = response.body()?.getZoneTariffResponse?.returnValue
                    // A selected last row means the zone number was typed, not picked from the
                    // nearby list.
                    val typed = zones.last().isSelected
                    // The zone is refused when there is no result, the status is not 0, or there
                    // are no tariffs.
                    if (result == null || result.statusCode != 0 || result.zoneTariffObjList.isNullOrEmpty()) {
                        // The typed row shows its error (MParkingZoneAdapter) and is emptied.
                        zones.last().isTariff = false
                        zoneAdapter.notifyItemChanged(zones.lastIndex)
                        zoneNo = ""
                        // Only a nearby zone gets an alert; the typed row shows its own error.
                        if (!typed) MDubaiAlertView.showAlertWithMessage(activity, result?.errorMsg ?: getString(R.string.parking_zone_error))
                        return
                    }
                    if (typed) {
                        zones.last().isTariff = true
                        zoneAdapter.notifyItemChanged(zones.lastIndex)
                    }
                    view?.findViewById<RecyclerView>(R.id.recyclerViewHours)?.adapter =
                        MParkingHoursAdapter(requireContext(), result.zoneTariffObjList) {
                            tariff = it
                            // Vehicles are shown only once their adapter exists, since
                            // loadVehicles may still be running.
                            showSection(R.id.textViewVehiclesTitle, R.id.recyclerViewVehicles,
                                view?.findViewById<RecyclerView>(R.id.recyclerViewVehicles)?.adapter != null)
                            updatePay()
                        }
                    showSection(R.id.textViewHoursTitle, R.id.recyclerViewHours, true)
                }

                override fun onFailure(error: SDGResponseError) {
                    handleError(error)
                }
            })
    }

    private fun showSection(title: Int, list: Int, shown: Boolean) {
        val visibility = if (shown) View.VISIBLE else View.GONE
        view?.findViewById<View>(title)?.visibility = visibility
        view?.findViewById<View>(list)?.visibility = visibility
    }

    /**
     * Trimmed text of the number field; empty once the view is gone.
     */
    private fun mobileNumber(): String = view?.findViewById<EditText>(R.id.editTextMobile)?.text?.toString()?.trim() ?: ""

    private fun updatePay() {
        val plate = vehicle
        // The number must have at least nine characters after trimming: nine passes, eight does
        // not.
        view?.findViewById<Button>(R.id.buttonPay)?.isEnabled = zoneNo.isNotEmpty() && tariff != null
                && plate?.plateNumber != null && plate.plateSourceId != null && mobileNumber().length >= 9
    }

    /** Starts the ticket for the zone, time and plate, then pays its amount through the wallet. */
    private fun initiateTicket() {
        val plate = vehicle ?: return
        val time = tariff ?: return
        showWaitingDialog()
        // Language is "ar" or "en"; the plate colour falls back to its colour id and then to 0,
        // and the time's duration is sent as a whole number.
        val request = InitiateGuestUserTxn(MDubaiUrls.M_PARKING_USERNAME, MDubaiUrls.M_PARKING_PASSWORD, mobileNumber(),
            if (LocalizationUtility.isArabic()) "ar" else "en", plate.plateNumber.toString(), plate.plateSourceId ?: 0,
            plate.plateTypeId ?: 0, plate.plateColor ?: plate.plateColorId ?: 0, zoneNo, time.duration.toInt(), REQUEST_SOURCE)
        repository.initiateGuestUserTnx(InitiateGuestUserTxnRequest(request), object : SDGResponseCallback<InitiateGuestUserTxnBaseResponse> {
            override fun onResponse(response: SDGResponse<InitiateGuestUserTxnBaseResponse>) {
                hideWaitingDialog()
                val result = response.body()?.initiateGuestUserTxnResponse?.initiateGuestUserTxnReturn
                // A status other than 0 shows the service's description, or a generic error when
                // none is given.
                if (result == null || result.statusCode != 0) {
                    MDubaiAlertView.showAlertWithMessage(activity, result?.statusDesc ?: getString(R.string.err_service_down))
                    return
                }
                ticket = result.txnId
                val builder = MWalletPropertiesModelBuilder(MDubaiUrls.MWALLET_MPARKING_KEY)
                    .putEntry("txnId", result.txnId)
                    .putEntry("paymentId", result.paymentId.toString())
                    .putEntry("zoneNo", zoneNo)
                    .putEntry("plateNo", plate.plateNumber.toString())
                    .putEntry("msisdn", mobileNumber())
                    .setAmount(result.amount / 100.0)
                // The wallet's result comes back through onActivityResult under
                // PaymentsUtil.PAYMENT_REQUEST_CODE.
                PaymentsUtil.showWalletPaymentController(activity, SERVICE_TYPE.SERVICE_ID_MPARKING_V2.value, builder.build(), false)
            }

            override fun onFailure(error: SDGResponseError) {
                hideWaitingDialog()
                handleError(error)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PaymentsUtil.PAYMENT_REQUEST_CODE) return
        // 200 means a payment went through, so the new ticket is loaded. A cancel is silent, and
        // any other result goes to handlePaymentFailure.
        if (resultCode == 200) {
            loadTickets()
        } else if (resultCode != Activity.RESULT_CANCELED) {
            PaymentsUtil.handlePaymentFailure(activity, data)
        }
    }

    /** The active tickets and the history of the mobile number. */
    private fun loadTickets() {
        val msisdn = mobileNumber()
        // Without a number, neither list is loaded.
        if (msisdn.isEmpty()) return
        // Empty plate details ask for the tickets of every plate under the number.
        repository.getActiveParking(GetActiveParkingRequest(GetAllChannelActiveVP(MDubaiUrls.M_PARKING_USERNAME, MDubaiUrls.M_PARKING_PASSWORD,
            msisdn, PlateDetailsList("", "", "", ""), "", REQUEST_SOURCE)), object : SDGResponseCallback<GetActiveParkingResponse> {
            override fun onResponse(response: SDGResponse<GetActiveParkingResponse>) {
                // A missing list gives no rows, which leaves the section empty.
                val rows = response.body()?.getAllChannelActiveVPResponse?.returnValue.orEmpty().map {
                    getString(R.string.parking_active_ticket, it.zoneNo, it.plateNumber, time(it.expiryTime))
                }
                showRows(R.id.layoutActiveTickets, rows)
            }

            override fun onFailure(error: SDGResponseError) {
                handleError(error)
            }
        })
        repository.getParkingHistory(HistoryRequest(GetTxnHistory(MDubaiUrls.M_PARKING_USERNAME, MDubaiUrls.M_PARKING_PASSWORD,
            msisdn = msisdn, reqSrcId = REQUEST_SOURCE)), object : SDGResponseCallback<HistoryResponse> {
            override fun onResponse(response: SDGResponse<HistoryResponse>) {
                val rows = response.body()?.getTxnHistoryResponse?.returnObj?.txnHistoryList.orEmpty().map {
                    getString(R.string.parking_history_ticket, it.zoneNo, it.plateNumber, it.startTime, it.status)
                }
                showRows(R.id.layoutHistory, rows)
            }

            override fun onFailure(error: SDGResponseError) {
                handleError(error)
            }
        })
    }

    /**
     * Takes epoch milliseconds and shows them in English with a 12-hour clock and AM/PM.
     */
    private fun time(epoch: Long): String = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH).format(Date(epoch))

    private fun showRows(layout: Int, rows: List<String>) {
        val parent = view?.findViewById<LinearLayout>(layout) ?: return
        // Each load replaces the rows that were there, so reloading does not duplicate them.
        parent.removeAllViews()
        rows.forEach { row ->
            parent.addView(TextView(requireContext()).apply {
                text = row
                setTextColor(resources.getColor(R.color.text_start_primary, null))
            })
        }
    }
}
