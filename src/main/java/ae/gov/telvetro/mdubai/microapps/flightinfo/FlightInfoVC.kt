/*
 * Sets up the flight information screen as a pager of three FlightListFragment pages, one per tab,
 * with the tab strip taking its titles from the adapter. Each child fragment that attaches gets
 * this screen as its details listener. A tapped flight then replaces the screen with
 * FlightInfoDetailsVC.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.microapps.flightinfo.fragment.FlightListFragment
import ae.gov.telvetro.mdubai.microapps.flightinfo.listeners.FlightInfoDetailsListener
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaFlightInfoVcBinding

/**
 * Flight information of Dubai's airports: departures, arrivals and the user's watch list, each a
 * tab (FlightListFragment of type 0, 1 and 2); a tapped flight opens its details.
 */
class FlightInfoVC : MDubaiBaseFragment(), FlightInfoDetailsListener {

    /**
     * Stays null until onViewCreated binds the layout, which is why every use goes through a safe
     * call.
     */
    private var binding: MaFlightInfoVcBinding? = null

    /**
     * The index into this array is both the tab's title and the type handed to
     * FlightListFragment.newInstance, so reordering it would put titles on the wrong lists.
     */
    private val tabTitles = intArrayOf(R.string.fi_departures, R.string.fi_arrivals, R.string.fi_watch_list)

    override fun getLayoutId() = R.layout.ma_flight_info_vc

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.fi_title))
        binding = DataBindingUtil.bind(view.findViewById(R.id.flight_info_layout))
        // Only the visible page is resumed. The state adapter may destroy pages out of view and
        // rebuild them through getItem.
        binding?.viewPager?.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabTitles.size

            override fun getItem(position: Int): Fragment = FlightListFragment.newInstance(position)

            override fun getPageTitle(position: Int): CharSequence = getString(tabTitles[position])
        }
        // The tab labels come from getPageTitle, so the tabs always match tabTitles.
        binding?.flightTypeTabs?.setupWithViewPager(binding?.viewPager)
    }

    /**
     * Runs for every child attached to this fragment, including pages the pager rebuilds or the
     * system restores, so each list gets the listener however it was created.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (childFragment as? FlightListFragment)?.detailsListener = this
    }

    override fun openFlightDetails(flightInfo: FlightInfo) {
        // Passes the visible tab's position, which is null if the view is already gone.
        gotoFragment(FlightInfoDetailsVC.newInstance(flightInfo, binding?.viewPager?.currentItem, flightInfo.flightNumber, flightInfo.scheduled))
    }
}
