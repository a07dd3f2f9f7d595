package ae.gov.telvetro.mdubai.microapps.mosque.interfaces

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment

/**
 * A screen that hosts pages of its own (in a pager) and lends them its navigation: a page is not
 * pushed on the navigation itself, so it pushes and pops through this one.
 */
interface NavigationFragmentProvider {
	val navigationBaseFragment: NavigationBaseFragment
}
