/*
 * Runs the accident-report map screen: when the user's location arrives, the map centres on it,
 * stops scrolling and shows an accident marker, while a bottom sheet under the map lets the user
 * set how many vehicles were involved. The sheet's drag offset and state are pushed into the view
 * model, and its marginBottom and vehicle-count LiveData are observed back to shrink the map and
 * update the counter. Submitting checks the stored location against zones, then either opens the
 * form with the location and count or shows an alert.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.maps.GeneralNearByMapVC
import ae.gov.telvetro.mdubai.appbase.maps.MDubaiMapVC
import ae.gov.telvetro.mdubai.microapps.reportaccident.viewmodel.ReportAccidentViewModel
import ae.gov.telvetro.mpay.utils.AlertDialogManager
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.belvatro.journeyflow.component.bottomsheet.BottomSheetBehavior
import ae.gov.belvatro.journeyflow.component.bottomsheet.BottomSheetCallback
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ReportAccidentVcBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class ReportAccidentVC : MDubaiMapVC() {


    private lateinit var viewModel: ReportAccidentViewModel
    private lateinit var binding: ReportAccidentVcBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>


    override fun getPermissionMessage(): String {
        return getString(R.string.location_permission)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds only the mainContainer subview; the !! throws if that view carries no data-binding
        // layout.
        binding =DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!
        setHasOptionsMenu(true)

        // Order matters: subscribeToChanges, setUI and setImageButtonTint all read viewModel, so
        // it must be created first; if activity is null here viewModel stays uninitialised and the
        // next call throws.
        initViewModel()
        subscribeToChanges()
        setUI()
        setClickListeners()
        setImageButtonTint()

    }

    override fun getLayoutId(): Int {
        return R.layout.report_accident_vc
    }

    private fun initViewModel() {
        activity?.let {
            val viewModelFactory = VMFactory(ReportAccidentViewModel(it.application))
            // Scoped to this fragment, so the provider returns the existing instance after a
            // configuration change.
            viewModel = ViewModelProvider(this, viewModelFactory).get(ReportAccidentViewModel::class.java)
        }
    }

    override fun receivedLocation(location: Location) {
        animateCameraToLocation(location)
        // This stored location is the one openVehicleInfoScreen later zone-checks and sends on to
        // the form.
        viewModel.location = location

        // Scrolling is turned off so the reported spot stays centred, and clear() drops earlier
        // markers so repeated location updates leave only one.
        googleMap.uiSettings.isScrollGesturesEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.clear()

        activity?.let {fragmentActivity->
            if(!fragmentActivity.isFinishing && isVisible ){
                googleMap.addMarker(MarkerOptions().position(LatLng(location.latitude, location.longitude)).icon(
                    bitmapDescriptorFromVector(fragmentActivity, R.drawable.ic_accident) ))
            }
        }
    }

    override fun getZoom(): Float {
        return 8F
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, so coming back from a pushed screen refreshes the location
        // and marker.
        requestUserLocation()
        title = getString(R.string.report_accident)
    }

    override fun onMapViewLoaded() {


    }


    override fun onViewWillAppear() {
        super.onViewWillAppear()
        title = getString(R.string.report_accident)
    }


    private fun setUI() {
        (binding.bottomSheetLayout.bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior= BottomSheetBehavior<ConstraintLayout>()
        bottomSheetBehavior =BottomSheetBehavior.from(binding.bottomSheetLayout.bottomSheet)
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.setHide(false)
        // 4 = collapsed
        bottomSheetBehavior.state = 4

        //Read the header height once the layout is drawn, then expand the sheet
        Handler(Looper.getMainLooper()).postDelayed({

            // If the fragment was hidden during the 500 ms wait, nothing runs and the sheet stays
            // collapsed.
            if(isVisible)
            {

                viewModel.peakHeight = binding.bottomSheetLayout.viewHeight.height
                bottomSheetBehavior.peekHeight = viewModel.getNewPeakHeight()
                // Passes the same setMargins the onSlide callback feeds with the live slide
                // offset, seeding the map margin before expanding.
                viewModel.setMargins(100F)
                // 3 = expanded
                bottomSheetBehavior.state = 3

            }
          },500
        )


        bottomSheetBehavior.setSheetCallback(object :
            BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Cached so the header click handler can decide which way to toggle.
                viewModel.state = newState
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float, isOpening: Boolean) {
                viewModel.setMargins(slideOffset)
            }
        })

    }


    private fun setClickListeners(){

        binding.bottomSheetLayout.viewHeight.setOnClickListener {
            // toggle between collapsed (4) and expanded (3)
            if(viewModel.state == 4)
            {
                bottomSheetBehavior.state = 3
            }else
            {
                // Any cached state other than 4 lands here, so a sheet that is dragging or
                // settling is also collapsed.
                bottomSheetBehavior.state = 4
            }
        }

        binding.bottomSheetLayout.layoutSelector.imgMinus.setOnClickListener {

           viewModel.clickPlusMinus(false)
            // Tints are refreshed after each change so the buttons track the new count;
            // onViewCreated also calls this once at startup.
            setImageButtonTint()
        }

        binding.bottomSheetLayout.layoutSelector.imgPlus.setOnClickListener {

            viewModel.clickPlusMinus(true)
            setImageButtonTint()


        }



        binding.bottomSheetLayout.textviewNearestQuestion.setOnClickListener {
            // Opens the nearby-places map for the police-station service entry.
            val vc: MDubaiBaseFragment =GeneralNearByMapVC.newInstance(ServicesAccessLayer().getServiceWithID(SERVICE_TYPE.SERVICE_ID_POLICE_STATIONS.value))
            navigationFragment.pushFragment(vc, true)
        }

        binding.bottomSheetLayout.btnSubmit.setOnClickListener {
            openVehicleInfoScreen()
        }
    }


    private fun setImageButtonTint(){
        viewModel.setImageTint(binding.bottomSheetLayout.layoutSelector.imgMinus,false)
        viewModel.setImageTint(binding.bottomSheetLayout.layoutSelector.imgPlus,true)
    }


    private fun subscribeToChanges(){


        viewModel.marginBottom.observe(viewLifecycleOwner){
            // The params are edited and then reassigned, which makes the map relayout with the new
            // bottom margin.
            val params = binding.map.layoutParams as (ConstraintLayout.LayoutParams)
            params.bottomMargin=it
            binding.map.layoutParams = params
        }

        viewModel.totalAccidentalVehicles.observe(viewLifecycleOwner){

            binding.bottomSheetLayout.layoutSelector.textviewCounter.text = it.toString()

        }

    }




    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add, menu)
        // Safe calls: if menu_add has no item with id first, the title and icon are skipped.
        menu.findItem(R.id.first)?.setTitle(R.string.lbl_view_history)

        activity?.let {
            menu.findItem(R.id.first)?.icon =ContextCompat.getDrawable(it,R.drawable.ic_history)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.first)
        {

            val bundle = Bundle()
            // Opens accident history with an empty bundle.
            navigationFragment.pushFragment(AccidentHistoryVC::class.java, bundle)
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun openVehicleInfoScreen()
    {

        // The zone check runs on the location saved in receivedLocation.
        if(viewModel.checkIfInsideZones())
        {
            val bundle =Bundle()
            bundle.putParcelable("location",viewModel.location)
            // If the count LiveData has not emitted yet, minVehicles is sent instead, so
            // submitting without touching plus or minus still passes a count.
            bundle.putInt("count",(viewModel.totalAccidentalVehicles.value ?: viewModel.minVehicles))
            navigationFragment.pushFragment(ReportAccidentFormVC::class.java, bundle)
        }else
        {

            // Shown when the location is outside the zones, and the form is not opened.
            AlertDialogManager().showAlertDialog(activity, R.string.alert,R.string.report_accident_region_msg  ,false )
        }



    }


}
