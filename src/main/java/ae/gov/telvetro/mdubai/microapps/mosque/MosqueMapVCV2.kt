/*
 * Shows nearby mosques as a list tab and a map tab. On view creation it binds the layout, sets up
 * the view model observers and the tabs, and then asks for the user's location. Each location
 * received goes to the view model to load mosques. Each emitted list of places rebuilds both pages
 * and sets a new pager adapter, while the other observers drive the loader and error handling.
 */
package ae.gov.telvetro.mdubai.microapps.mosque

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.google.model.direction.Place
import ae.gov.telvetro.mdubai.appbase.LocationFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.maps.MapSearchResultsVCV2
import ae.gov.telvetro.mdubai.microapps.mosque.business.MosqueLogicLayer
import ae.gov.telvetro.mdubai.microapps.mosque.interfaces.NavigationFragmentProvider
import ae.gov.telvetro.mdubai.microapps.mosque.viewmodels.MosquesViewModel
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_NEARBY_MOSQUE
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaMosquesVcBinding
import com.google.android.material.tabs.TabLayout

class MosqueMapVCV2 : LocationFragment(), NavigationFragmentProvider {
	private lateinit var binding: MaMosquesVcBinding
	private lateinit var viewModel: MosquesViewModel
	var business: MosqueLogicLayer = MosqueLogicLayer(SERVICE_ID_NEARBY_MOSQUE.id)

	override fun getLayoutId(): Int {
		return R.layout.ma_mosques_vc
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initUI(view)
		// Runs after initUI so that viewModel is assigned before receivedLocation can use it.
		requestUserLocation()
	}

	private fun initUI(view: View) {
		setTitle(getString(R.string.nearby_mosques))
		binding = DataBindingUtil.bind(view.findViewById(R.id.mosquesLayout))!!
		initViewModelAndObserve()
		initTab()
	}

	override fun onViewWillAppear() {
		super.onViewWillAppear()
		// The title is set again whenever the screen reappears, not only in initUI.
		setTitle(getString(R.string.nearby_mosques))
	}

	//send location to viewModel
	override fun receivedLocation(location: Location) {
		viewModel.loadMosques(location)
	}

	//init observable variables per viewModel
	private fun initViewModelAndObserve() {
		// The provider is scoped to this fragment: it returns the existing MosquesViewModel or
		// creates one through VMFactory from the application. The !! throws if the fragment has no
		// activity.
		viewModel =
				ViewModelProvider(this, VMFactory(MosquesViewModel((activity!!.application)))).get(
						MosquesViewModel::class.java)

		//if exception occurs from business logic pass it to the error handler
		viewModel.exception.observe(viewLifecycleOwner, { response ->
			response?.let {
				handleError(it.sdgResponseError, it.message, false)
			}
		})

		//show or hide loader progressbar
		viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
			if (isLoading) {
				showLoader()
			} else {
				hideLoader()
			}
		})

		//show mosque content after receiving and processing data
		viewModel.places.observe(viewLifecycleOwner, { mosques ->
			showMosques(mosques)
		})
	}

	private fun initTab() {
		val tabLayout = binding.tabLayout

		tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.list_view)))
		tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.map_view)))

		tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				// Tab positions match page indexes: 0 is the list and 1 is the map.
				binding.viewPager.currentItem = tab.position
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {
			}

			override fun onTabReselected(tab: TabLayout.Tab) {
			}
		})

		// Selects the list tab at start, before the first places arrive and before the pager has
		// any adapter.
		tabLayout.getTabAt(0)?.select()
	}

	private fun showMosques(list: ArrayList<Place>) {

		// The !! needs viewModel.location to be set by the time places are emitted.
		val mapView =
				MosquesMapViewFragment.newInstance(list, viewModel.service, viewModel.location!!,this)
		val listView = MapSearchResultsVCV2.newInstance(
				viewModel.serviceValue.value,
				list,
				viewModel.location,
				this)
		val fragments = ArrayList<UIBaseFragment>()
		// The list comes first and the map second, matching the tab order.
		fragments.add(listView)
		fragments.add(mapView)

		//initiate view pager adapter
		// The pages of an earlier emission are removed first: the pager finds its pages by tag, and
		// would show those again instead of the new ones.
		childFragmentManager.beginTransaction().apply { childFragmentManager.fragments.forEach { remove(it) } }.commitNowAllowingStateLoss()
		val adapter = GenericPagerAdapter(childFragmentManager, fragments)
		binding.viewPager.adapter = adapter
		// Swiping between pages updates the selected tab, which is the reverse of the tab listener
		// above.
		binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
	}

	override fun getPermissionMessage(): String {
		return getString(R.string.mosques_permission)
	}

	/**
	 * Both pages receive this fragment, and this property exposes its navigationFragment through
	 * NavigationFragmentProvider.
	 */
	override val navigationBaseFragment: NavigationBaseFragment get() = navigationFragment
}
