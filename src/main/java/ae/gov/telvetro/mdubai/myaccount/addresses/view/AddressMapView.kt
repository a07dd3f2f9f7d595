/*
 * Map screen where the user moves the map under a fixed pin to choose the location of a new or
 * edited address. onViewCreated binds the layout, takes the activity-scoped AddressMapViewModel
 * and connects the search box to its action listener and text watcher. The view model's
 * searchAddressList LiveData then fills or hides the suggestion list, and picking a suggestion
 * moves the camera. When the map loads, the screen asks for the user's location and centres either
 * on the edited address or on the device. The next button turns the pin tip into coordinates, asks
 * the view model for a city and, if one is found, replaces this screen with AddAddressVC.
 */
package ae.gov.telvetro.mdubai.myaccount.addresses.view

import ae.gov.telvetro.google.model.Place
import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.maps.MDubaiMapVC
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.myaccount.addresses.viewmodel.AddressMapViewModel
import ae.gov.telvetro.model.AddressesModel
import ae.gov.telvetro.permissions.PermissionManager

import android.Manifest
import android.graphics.Point
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MapAddressBinding

import java.util.Locale

class AddressMapView : MDubaiMapVC(), View.OnClickListener {
    private lateinit var binding: MapAddressBinding
    private var userAddress: UserData<AddressesModel>? = null
    private lateinit var AddressViewModel: AddressMapViewModel

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the mainContainer view has no data binding.
        binding = DataBindingUtil.bind<ViewDataBinding>(view.findViewById<View>(R.id.mainContainer))!! as MapAddressBinding
        setHasOptionsMenu(true)
        // Scoped to the activity, so the same instance outlives this fragment's view.
        AddressViewModel = ViewModelProvider(activity!!, VMFactory(AddressMapViewModel())).get(AddressMapViewModel::class.java)
        arguments?.also {
            // The "address" key matches getInstance. It is absent for a new address, so
            // userAddress stays null, which selects the new-address title and device-location
            // centring.
            userAddress = it.getParcelable("address") as UserData<AddressesModel>?
        }
        binding.listSearch.visibility = View.GONE
        // A fresh LiveData is assigned before the observer below attaches to it. Because of this,
        // suggestions posted to an earlier instance are not shown.
        AddressViewModel.searchAddressList = MutableLiveData()
        binding.searchView.setOnEditorActionListener(AddressViewModel.editTextActionListner)
        binding.searchView.addTextChangedListener(AddressViewModel.textWatcher)
        binding.listSearch.onItemClickListener = searchItemClickListener
        binding.btnNext.setOnClickListener(this)
        binding.currentLoc.setOnClickListener(this)
        // A null value hides the list, and the item click listener relies on this to close the
        // suggestions.
        AddressViewModel.searchAddressList!!.observe(viewLifecycleOwner, Observer { list: List<Place>? ->
            if (list != null) {
                binding.listSearch.visibility = View.VISIBLE
                binding.listSearch.invalidatePlaces(list)
            } else {
                binding.listSearch.visibility = View.GONE
            }
        })
        // After 5 s the hint text is hidden, and after 1 s the next button appears.
        Handler(Looper.getMainLooper()).postDelayed({ binding.layoutIcon.layoutIconText.visibility = View.GONE }, 5000)
        Handler(Looper.getMainLooper()).postDelayed({ binding.btnNext.visibility = View.VISIBLE }, 1000)

        if (userAddress != null) title = MDubaiApplication.getAppContext().getString(R.string.my_address_edit)
        else title = MDubaiApplication.getAppContext().getString(R.string.my_address_new_title)
    }

    /**
     * Clears the query and sets searchAddressList to null, which hides the list through the
     * observer, then animates the camera to the chosen place's coordinates.
     */
    var searchItemClickListener: AdapterView.OnItemClickListener = AdapterView.OnItemClickListener { argo, v, position, arg3 ->
        val place: Place = binding.listSearch.getItem(position) as Place
        binding.searchView.text?.clear()
        AddressViewModel.searchAddressList?.value = null
        val address = Address(Locale.ENGLISH)
        address.setAddressLine(0, place.name)
        address.setAddressLine(1, place.address)
        address.latitude = place.latitude
        address.longitude = place.longitude
        animateCameraToLocation(place.latitude, place.longitude)

    }


    override fun onMapViewLoaded() {
        requestUserLocation()
    }

    override fun receivedLocation(location: Location) {
        if (userAddress != null)
            // When editing, the stored lat and long strings must both parse as doubles, or !!
            // throws.
            animateCameraToLocationWithZoom(userAddress?.body?.lat?.toDoubleOrNull()!!, (userAddress?.body?.long?.toDoubleOrNull()!!))
        else animateCameraToLocationWithZoom(location, 15.0f)
        // The my-location layer is turned on only when a location permission is granted.
        if (googleMap != null && PermissionManager.isPermissionGranted(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) googleMap.isMyLocationEnabled = true
        // Any camera move clears the search text and shows the pin fully opaque again.
        googleMap.setOnCameraChangeListener {
            binding.searchView.text?.clear()
            binding.imageViewPlacePin.visibility = View.VISIBLE
            binding.imageViewPlacePin.alpha = 1.0f
        }
    }

    override fun onClick(v: View?) {

        // For btnNext, x is the pin's horizontal centre and y lies two thirds of its height down.
        // For example, a 40x60 pin at (100, 200) samples (120, 240).
        when (v?.id) {
            // Map position under the tip of the pin image
            R.id.btnNext -> (binding.imageViewPlacePin.x.toInt() + binding.imageViewPlacePin.width / 2).let { x ->
                (binding.imageViewPlacePin.y.toInt() + binding.imageViewPlacePin.height / 1.5).toInt().let { y ->
                    (googleMap.projection.fromScreenLocation(Point(x, y))).let {
                        // An empty city shows the outsideuae toast and the screen stays. Otherwise
                        // this screen is popped and AddAddressVC is pushed with the address, the
                        // point and the city.
                        AddressViewModel.getcityFromLatlong(context!!, it).let { city ->
                            if (city.isNotEmpty()) {
                                (AddAddressVC.getInstance(true, userAddress, it, city)).let { nextScreen ->
                                    navigationFragment.popFragment()
                                    navigationFragment.pushFragment(nextScreen)
                                }
                            } else showToast(R.string.outsideuae)

                        }

                    }
                }
            }

            R.id.current_loc -> animateCameraToLocation(googleMap.myLocation)
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.map_address
    }

    companion object {
        fun getInstance(userAddress: UserData<AddressesModel>?) = AddressMapView().apply {
            Bundle().apply {
                userAddress?.let {
                    putParcelable("address", it)
                }
                // Inside Bundle().apply, this is the bundle, while arguments is the fragment's
                // own. The bundle is set even when empty, so userAddress reads back as null.
                arguments = this
            }
        }
    }
}
