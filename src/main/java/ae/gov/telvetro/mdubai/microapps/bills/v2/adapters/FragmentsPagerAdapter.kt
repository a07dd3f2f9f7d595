package ae.gov.telvetro.mdubai.microapps.bills.v2.adapters

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a tabbed bills screen (postpaid and prepaid), one fragment each, in order.
 */
class FragmentsPagerAdapter(parent: Fragment, private val fragments: List<UIBaseFragment>) :
    FragmentStateAdapter(parent) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
