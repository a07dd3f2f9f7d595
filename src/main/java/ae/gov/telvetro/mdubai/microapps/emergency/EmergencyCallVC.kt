/*
 * Shows two lists of phone numbers, emergency and non-emergency, each built from a pair of
 * string-array resources and a ViewType. Each list's adaptor gets this fragment as its listener.
 * makeCall and showmoreinfo are the public actions on the fragment, for dialling and for the
 * information alert.
 */
package ae.gov.telvetro.mdubai.microapps.emergency

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView
import ae.gov.telvetro.utils.UIUtils

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

/**
 * The emergency numbers and the non-emergency ones; a tapped row dials its number, and Al Ameen's
 * row explains the service.
 */
class EmergencyCallVC : MDubaiBaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.ma_emergency_call_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.emergency_title))
        // The two lists differ only in their RecyclerView, their pair of resource arrays and the
        // ViewType given to the adaptor.
        showNumbers(view.findViewById(R.id.recyclerViewEmergency), R.array.emergency_titles, R.array.emergency_numbers, ViewType.EMERGENCY)
        showNumbers(view.findViewById(R.id.recyclerViewNonEmergency), R.array.non_emergency_titles, R.array.non_emergency_numbers, ViewType.NON_EMERGENCY)
    }

    private fun showNumbers(list: RecyclerView, titles: Int, numbers: Int, type: ViewType) {
        // Titles and numbers reach the adaptor as two separate arrays, with no other link between
        // a title and its number.
        val adaptor = EmergencyAdaptor(resources.getStringArray(titles), resources.getStringArray(numbers), type)
        adaptor.cicklistner = this
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adaptor
    }

    fun makeCall(number: String, title: String) {
        // requireActivity throws when the fragment is not attached, so dialling needs a live host
        // activity.
        UIUtils.callNumber(requireActivity(), number)
    }

    fun showmoreinfo(viewtype: ViewType) {
        MDubaiAlertView.showAlertWithMessage(context, getString(R.string.emergency_alameen_info))
    }
}
