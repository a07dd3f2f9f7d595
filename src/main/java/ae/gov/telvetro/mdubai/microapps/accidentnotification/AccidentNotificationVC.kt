/*
 * Shows accident locations as coloured markers on a map screen built on MDubaiMapVC. Once the map
 * reports it is loaded, onMapViewLoaded sets up a shared info-window view, centres the camera and
 * creates the view model. That view model's accident-place LiveData rebuilds every marker on each
 * emission, and its loader flag drives the progress indicator. Tapping a marker fills the info
 * window by matching its coordinates against the current list. The settings menu and the filter
 * panel toggle are both gated by Config for the accident-settings action.
 */
package ae.gov.telvetro.mdubai.microapps.accidentnotification

import ae.gov.telvetro.mdubai.appbase.config.Config
import ae.gov.telvetro.mdubai.appbase.maps.MDubaiMapVC
import ae.gov.telvetro.mdubai.microapps.accidentnotification.model.AccidentNotificationResponseModel
import ae.gov.telvetro.mdubai.microapps.accidentnotification.viewmodel.AccidentNotificationViewModel
import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.permissions.PermissionManager
import ae.gov.telvetro.utils.EVENT_ACTION

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaMapAccidentsNotificationVcBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class AccidentNotificationVC : MDubaiMapVC() {

    private var binding: MaMapAccidentsNotificationVcBinding? = null
    private var accidentNotificationViewModel: AccidentNotificationViewModel? = null

    /**
     * Title view inside the single inflated info-window layout; handleMarkerClick writes it before
     * the window is drawn, so all markers share one view.
     */
    private var markerViewtitle: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setTitle(getString(R.string.txt_accidents_notification_title))
        // Binds only the layout_accident subtree; this must happen before onMapViewLoaded calls
        // initUI, which reads the switch through this binding.
        binding = DataBindingUtil.bind(view.findViewById(R.id.layout_accident))
        // With permission and location services on, the camera follows the user's fix via
        // receivedLocation; otherwise it falls back to the default location.
        if (hasPermission() && isLocationEnabled()) {
            requestUserLocation()
        } else {
            setMapZoom()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated only when the action is enabled; toggleSettings still rechecks the
        // action when the item is tapped.
        if (Config.isActionEnabled(EVENT_ACTION.EVENT_ACCIDENT_SETTINGS)) {
            inflater.inflate(R.menu.menu_settings, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.settings) {
            toggleSettings()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy() {
        accidentNotificationViewModel?.mutableAccidentPlaces?.removeObservers(this)
        accidentNotificationViewModel?.showLoader?.removeObservers(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.ma_map_accidents_notification_vc
    }

    override fun onMapViewLoaded() {
        // Relies on the fragment view still existing when the map finishes loading.
        initUI(view!!)
        setMapZoom()
        loadAccidents()
    }

    private fun initUI(view: View) {
        val layout = binding?.layoutAccident
        // The same view instance is returned from both adapter methods; since getInfoWindow
        // returns non-null, the map uses it as the whole window.
        val markerView = LayoutInflater.from(activity).inflate(R.layout.ma_map_accident_marker_info_view, null)
        markerViewtitle = markerView.findViewById(R.id.textView_title)
        markerViewDetail = markerView.findViewById(R.id.textView_accident_date)
        getGoogleMap().setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                return markerView
            }

            override fun getInfoWindow(marker: Marker): View? {
                return markerView
            }
        })
        // Forwards the switch's checked state to the view model's filterAccidents.
        binding?.switchShowRecentAccident?.setOnCheckedChangeListener { _, isChecked -> accidentNotificationViewModel?.filterAccidents(isChecked) }
    }

    private fun setMapZoom() {
        val location = getDefaultLocation()
        moveCamera(location.latitude, location.longitude)
        // The my-location layer is enabled only when PermissionManager reports the location
        // permissions granted and the map exists.
        if (PermissionManager.isPermissionGranted(getContext()!!, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION) && googleMap != null) {
            googleMap!!.isMyLocationEnabled = true
        }
    }

    override fun receivedLocation(location: Location?) {
        // Null fixes are ignored, leaving the camera where it is.
        if (location != null)
            animateCameraToLocation(location)
    }

    private fun loadAccidents() {
        // Scoped to this fragment, while observers use the view lifecycle so they stop when the
        // view is destroyed.
        accidentNotificationViewModel = ViewModelProviders.of(this).get(AccidentNotificationViewModel::class.java)
        accidentNotificationViewModel?.mutableAccidentPlaces?.observe(viewLifecycleOwner, Observer { place ->
            hideLoader()
            addMarkers(place)
        })
        accidentNotificationViewModel?.showLoader?.observe(viewLifecycleOwner, Observer { it ->
            if (it) showLoader() else hideLoader()
        })
        // Starts the load; requires the fragment to be attached because of context!!.
        accidentNotificationViewModel?.getAccidentPlacesWithFilter(context!!)
    }

    override fun handleMarkerClick(marker: Marker) {
        val accidents = accidentNotificationViewModel?.mutableAccidentPlaces?.value
        if (accidents != null) {
            for (item in accidents) {
                // Matches on exact double equality of the coordinates; the first match wins, so
                // two accidents at one point show the first one's details.
                if (marker.position.latitude == item.latitude && marker.position.longitude == item.longitude) {
                    markerViewDetail.text = item.accidentTime
                    markerViewtitle?.text = item.accidentName
                    break
                }
            }
        }
    }


    override fun handleInfoWindowClick(marker: Marker) {
        marker.hideInfoWindow()
    }

    protected fun addMarkers(filtered: List<AccidentNotificationResponseModel.AccidentModel>) {
        // Removes all existing markers, so each call fully replaces what is drawn.
        getGoogleMap().clear()
        var markerIcon: Int
        if (Utils.isNotEmpty(filtered)) {
            for (place in filtered) {
                val latLng = com.google.android.gms.maps.model.LatLng(place.latitude, place.longitude)
                val currentMarker = getGoogleMap().addMarker(MarkerOptions().position(latLng))
                markerIcon = resolveMarkerIcon(place.accidentName!!)
                currentMarker!!.setIcon(BitmapDescriptorFactory.fromResource(markerIcon))
            }
        }
    }

    // Picks the marker colour from the severity keyword contained in the accident name
    private fun resolveMarkerIcon(keyword: String): Int {

        // Major is checked first, so a name containing both the major and medium keywords gets
        // red; a name with neither gets yellow.
        if (keyword.contains(getString(R.string.txt_accident_type_major))) {
            return R.drawable.icon_accident_red
        }
        if (keyword.contains(getString(R.string.txt_accident_type_medium))) {
            return R.drawable.icon_accident_orange
        }
        return R.drawable.icon_accident_yellow
    }

    private fun toggleSettings() {
        // Returns without toggling when Config rejects the action for this view.
        if (!Config.checkActionForView(activity, EVENT_ACTION.EVENT_ACCIDENT_SETTINGS, null)) return
        binding?.layFilterSettings?.let {
            // Flips between GONE and VISIBLE; any other visibility, such as INVISIBLE, becomes
            // GONE.
            if (binding?.layFilterSettings!!.visibility == View.GONE)
                binding?.layFilterSettings!!.visibility = View.VISIBLE
            else
                binding?.layFilterSettings!!.visibility = View.GONE
        }

    }

    /**
     * Overrides the base class zoom with a fixed level of 10.
     */
    override fun getZoom(): Float {
        return 10f
    }
}
