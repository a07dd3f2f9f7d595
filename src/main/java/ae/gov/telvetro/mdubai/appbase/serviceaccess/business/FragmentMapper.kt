/*
 * Maps string tags to the fragment classes that should be opened for them. The constructor fills
 * two private maps once: one links a tag to a single class, and the other links a code to a list
 * of classes. getFragmentFromTag reads only the first map and getFragmentsForCode reads only the
 * second, and both return null for a key they do not hold instead of throwing. No method changes
 * the maps after init, so every instance gives the same answers.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.business

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.mdubai.microapps.mparking.v2.MParkingVC2
import ae.gov.telvetro.mdubai.myaccount.MyAccountVC
import ae.gov.telvetro.mdubai.myaccount.addresses.view.AddAddressVC
import ae.gov.telvetro.mdubai.myaccount.addresses.view.AddressMapView
import ae.gov.telvetro.mpay.control.transaction.TransactionDetailVC
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment
import ae.belvatro.librarypayment.payment.ui.fragments.ChooseCreditCardFragment

class FragmentMapper {

    /**
     * One class per tag, read by getFragmentFromTag.
     */
    private val fragmentClasses = HashMap<String, Class<out UIBaseFragment>>()
    /**
     * A list of classes per code, read by getFragmentsForCode.
     */
    private val fragmentGroup = HashMap<String, List<Class<out UIBaseFragment>>>()


    companion object {
        const val MY_ACCOUNT = "MyAccount"
        const val TRANSACTION_DETAILS = "TransactionDetails"
        const val TRANSACTION_HISTORY = "TransactionHistory"
        const val RTA_HISTORY = "RTA_HISTORY"

        const val ChooseCreditCard = "ChooseCreditCard"
        const val AddAddress_FRAGMENT = "AddAddressVC"
        const val AddressMapView_FRAGMENT = "AddressMapView"
    }

    init {
        fragmentClasses[MY_ACCOUNT] = MyAccountVC::class.java

        fragmentClasses[TRANSACTION_DETAILS] = TransactionDetailVC::class.java
        fragmentClasses[TRANSACTION_HISTORY] = TransactionHistoryFragment::class.java

        // RTA_HISTORY is stored only in the group map, so getFragmentFromTag returns null for it
        // and only getFragmentsForCode finds it.
        fragmentGroup[RTA_HISTORY] = listOf(MParkingVC2::class.java)

        fragmentClasses[ChooseCreditCard] = ChooseCreditCardFragment::class.java
        fragmentClasses[AddAddress_FRAGMENT] = AddAddressVC::class.java
        fragmentClasses[AddressMapView_FRAGMENT] = AddressMapView::class.java
    }


    public fun getFragmentFromTag(fragmentTag:String):Class<out UIBaseFragment>?{
        // A tag that is not in the map gives null. No entry holds a null value, so null always
        // means the tag is unknown.
        if(fragmentClasses.containsKey(fragmentTag)){
            return fragmentClasses[fragmentTag]
        }
        return null;
    }

    fun getFragmentsForCode(fragmentCode: String):List<Class<out UIBaseFragment>>? {

        if(fragmentGroup.containsKey(fragmentCode)){
            return fragmentGroup[fragmentCode];
        }
        return null;
    }

}
