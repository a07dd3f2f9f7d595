/*
 * Opens the main MRHE services screen. The base class gets the main service id, and this subclass
 * supplies its sub-service ids and a localized title.
 */
package ae.gov.telvetro.mdubai.microapps.mbrhe

import ae.gov.telvetro.mdubai.microapps.enitityservices.EntityServicesMainVC
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import com.ixdemex.mdubai.R

class MrheMainVC : EntityServicesMainVC(SERVICE_TYPE.SERVICE_ID_MRHE_MAIN.id) {

    //1105, 2231, 800, 1106 are subservices of Main MRHE
    override val serviceIds: IntArray? get() = intArrayOf(1105, 2231, 800, 1106)

    override fun getTitle(): String {
        return getString(R.string.mrhe_services_title)
    }
}
