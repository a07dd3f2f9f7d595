/*
 * Shows a list of places as markers on the map page of a pager screen, and opens directions to a
 * place when its marker's info window is tapped. The places, the service whose icon marks them and
 * the starting position travel in the fragment's arguments; the screen hosting the pager is passed
 * in too, to lend its navigation. Once the map has loaded, the camera moves to that position, the
 * my-location layer turns on if permitted, and the markers are drawn. Later position fixes animate
 * the camera.
 */
package ae.gov.telvetro.mdubai.microapps.mosque

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment
import ae.gov.telvetro.google.model.direction.Place
import ae.gov.telvetro.mdubai.appbase.maps.MDubaiMapVC
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.microapps.mosque.interfaces.NavigationFragmentProvider
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import android.location.Location
import android.os.Bundle
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixdemex.mdubai.R

/**
 * The map page of a places screen: one marker per place (with the service's icon), the camera on
 * the user's position. Tapping a marker's info window opens directions to it in a maps app.
 */
class MosquesMapViewFragment : MDubaiMapVC() {

	/**
	 * Set only by newInstance and not kept in the arguments, so after the fragment is recreated it
	 * is null and the parent fragment is tried instead.
	 */
	private var navigationProvider: NavigationFragmentProvider? = null

	override fun getLayoutId(): Int {
		return R.layout.ma_mosques_map_view
	}

	// A page has no navigation of its own: it works on its host's.
	override fun getNavigationFragment(): NavigationBaseFragment? {
		val provider = navigationProvider ?: parentFragment as? NavigationFragmentProvider
		return provider?.navigationBaseFragment ?: super.getNavigationFragment()
	}

	override fun onMapViewLoaded() {
		val location = arguments?.getParcelable<Location>(ARG_LOCATION)
		if (location != null) {
			moveCamera(location.latitude, location.longitude)
		}
		// Google Maps throws a SecurityException when the my-location layer is enabled without the
		// location permission, hence the check.
		if (hasPermission()) {
			googleMap?.isMyLocationEnabled = true
		}
		addMarkers()
	}

	override fun receivedLocation(location: Location) {
		animateCameraToLocation(location)
	}

	private fun addMarkers() {
		val map = googleMap ?: return
		// Removes earlier markers, so loading again does not draw each place twice.
		map.clear()
		val places = arguments?.getSerializable(ARG_PLACES) as? ArrayList<*> ?: return
		val service = arguments?.getSerializable(ARG_SERVICE) as? SERVICE_TYPE
		// -1 means no icon, and the map's default marker is used then.
		val icon = if (service != null) ServicesManager.getMicroAppIcon(requireContext(), service) else -1
		for (item in places) {
			// Each item must be a Place; newInstance stores only an ArrayList<Place>.
			val place = item as Place
			val options = MarkerOptions()
					.position(LatLng(place.latitude, place.longitude))
					.title(place.name)
					.snippet(place.address)
			if (icon != -1) {
				options.icon(BitmapDescriptorFactory.fromResource(icon))
			}
			map.addMarker(options)
		}
	}

	override fun handleInfoWindowClick(marker: Marker) {
		// The info window is closed before the maps app takes over, so it is not left open on
		// return.
		marker.hideInfoWindow()
		Common.showNavigationOnMap(requireActivity(), marker.position.latitude, marker.position.longitude)
	}

	companion object {
		private const val ARG_PLACES = "places"
		private const val ARG_SERVICE = "service"
		private const val ARG_LOCATION = "location"

		/**
		 * Places, service and position go into the arguments, which Android keeps when it
		 * recreates the fragment; the provider does not.
		 */
		fun newInstance(places: ArrayList<Place>, service: SERVICE_TYPE, location: Location,
						navigationProvider: NavigationFragmentProvider): MosquesMapViewFragment {
			val fragment = MosquesMapViewFragment()
			val args = Bundle()
			args.putSerializable(ARG_PLACES, places)
			args.putSerializable(ARG_SERVICE, service)
			args.putParcelable(ARG_LOCATION, location)
			fragment.arguments = args
			fragment.navigationProvider = navigationProvider
			return fragment
		}
	}
}
