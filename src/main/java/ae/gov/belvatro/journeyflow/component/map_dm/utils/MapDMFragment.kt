/*
 * The map is drawn from a request built out of the fragment's arguments and sent to MAPSERVICE_URL
 * once the map view has loaded, through a business that the IObjectGetter hands over. Each entry
 * of the answer's "lands" array becomes a marker, and the land's fields are kept under that
 * marker. A tap looks the marker up again and opens a bottom sheet. The sheet's callback wraps the
 * component's selector, so a confirmation passes on the whole land.
 */
package ae.gov.belvatro.journeyflow.component.map_dm.utils

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.business.JourneyBusiness
import ae.gov.belvatro.journeyflow.component.map_dm.LandSelectionBottomSheetFragment
import ae.gov.belvatro.journeyflow.component.map_dm.config.MapConfigManager
import ae.gov.belvatro.journeyflow.component.map_dm.interfaces.ILandSelector
import ae.gov.belvatro.journeyflow.component.map_dm.interfaces.IObjectGetter
import ae.gov.telvetro.location.MapBaseVC
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.location.Location
import android.os.Bundle
import android.view.View

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Dubai Municipality's land map: the lands that the DM map service (MapConfigManager's
 * MAPSERVICE_URL) answers for the user and the component's params, asked with the token, each a
 * marker at its centre. A tapped land shows its plot number, plot area and area on a sheet; the
 * land confirmed there goes to the CALLBACK's onConfirm.
 */
class MapDMFragment : MapBaseVC(), GoogleMap.OnMarkerClickListener {

    /**
     * Holds each land's fields as strings, keyed by its marker. onResponse fills it and
     * onMarkerClick reads it.
     */
    private val lands = HashMap<Marker, HashMap<String, String>>()

    override fun getLayoutId(): Int = R.layout.map_journey_view

    override fun getMapViewId(): Int = R.id.mapJourneyView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // no point is picked on this map: its pin is not shown
        view.findViewById<View>(R.id.imagePin).visibility = View.GONE
    }

    override fun onMapViewLoaded() {
        googleMap.setOnMarkerClickListener(this)
        val arguments = requireArguments()
        // A Bundle cannot hold the business, so the arguments carry a Serializable getter that
        // returns it. A missing getter, or an object of another type, fails here.
        val business = (arguments.getSerializable(OBJECT_GETTER) as IObjectGetter).getObject() as JourneyBusiness
        val body = HashMap<String, Any>()
        // Params are added first, so the token and username put after them replace any params with
        // the same keys. A missing token or username is sent as an empty string.
        arguments.getString(Params)?.let { body.putAll(Gson().fromJson(it, HashMap::class.java) as Map<String, Any>) }
        body["token"] = arguments.getString(TOKEN) ?: ""
        body["username"] = arguments.getString(Username) ?: ""
        business.getListData(MapConfigManager.MAPSERVICE_URL, false, HashMap(), body, object : SDGResponseCallback<JsonElement> {
            override fun onResponse(response: SDGResponse<JsonElement>) {
                // The answer can arrive after the map is gone, and then nothing is drawn.
                if (googleMap == null) return
                val bounds = ArrayList<LatLng>()
                for (element in response.body().asJsonObject.getAsJsonArray("lands")) {
                    val land = HashMap<String, String>()
                    // Every value is read with asString, so a land's value that is a nested object
                    // or array throws here.
                    for ((key, value) in element.asJsonObject.entrySet()) land[key] = value.asString
                    // Latitude and longitude are required, and a land without them throws. For
                    // example, "25.2" and "55.3" give LatLng(25.2, 55.3).
                    val position = LatLng(land["latitude"]!!.toDouble(), land["longitude"]!!.toDouble())
                    val marker = googleMap.addMarker(MarkerOptions().position(position).title(land["plotNo"]))
                    // Only a land whose marker was added can be tapped. Its position still goes
                    // into bounds.
                    if (marker != null) lands[marker] = land
                    bounds.add(position)
                }
                // The camera moves to the first land at zoom 15, and the other positions collected
                // do not move it.
                if (bounds.isNotEmpty()) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds[0], 15f))
            }

            override fun onFailure(error: SDGResponseError) {
                error.handleError(context)
            }
        })
    }

    override fun receivedLocation(location: Location?) {
        // the lands' map does not follow the user
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning false for an unknown marker leaves the tap to the map's default marker
        // handling.
        val land = lands[marker] ?: return false
        val callback = requireArguments().getSerializable(CALLBACK) as ILandSelector
        val sheet = LandSelectionBottomSheetFragment()
        sheet.arguments = Bundle().apply {
            putString("plotNo", land["plotNo"])
            putString("plotArea", land["plotArea"])
            putString("area", land["area"])
            // The sheet gets a wrapper rather than the component's selector, so a confirmation
            // from the sheet delivers this land's fields.
            putSerializable("CALLBACK", LandConfirmation(land, callback))
        }
        sheet.show(childFragmentManager, LandSelectionBottomSheetFragment::class.java.name)
        return true
    }

    /** The sheet's answer for one land: confirmed, the land goes to the component's selector. */
    private class LandConfirmation(private val land: HashMap<String, String>, private val selector: ILandSelector) : ILandSelector {

        /**
         * Whatever the sheet passes is ignored, and the land captured at tap time is passed on
         * instead.
         */
        override fun onConfirm(any: Any?) {
            selector.onConfirm(land)
        }

        override fun onDismiss() {
            selector.onDismiss()
        }
    }

    /**
     * These are the argument keys, and they must be set before the map loads. OBJECT_GETTER and
     * CALLBACK must hold Serializable implementations.
     */
    companion object {
        const val TOKEN = "TOKEN"
        const val Params = "PARAMS"
        const val Username = "USERNAME"
        const val OBJECT_GETTER = "OBJECT_GETTER"
        const val CALLBACK = "CALLBACK"
    }
}
