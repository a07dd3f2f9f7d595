/*
 * Serves a fixed list of fragments as pager pages by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the others stay
 * started.
 */
package ae.gov.telvetro.mdubai.microapps.mosque

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GenericPagerAdapter(fm: FragmentManager, val fragments: ArrayList<UIBaseFragment>) :
	FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
{
	override fun getItem(position: Int): Fragment {

		return fragments[position]
	}

	override fun getCount(): Int {
		return fragments.size
	}

}
