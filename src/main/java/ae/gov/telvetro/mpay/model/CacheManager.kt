package ae.gov.telvetro.mpay.model

import ae.gov.telvetro.mpay.model.registration.Customer

/**
 * In-memory cache of the signed-in customer and of how they signed in. Nothing here is persisted;
 * clearCache empties it on logout.
 */
object CacheManager {

    /**
     * Also readable as getCustomer() from Kotlin. Null until a login loads the customer.
     */
    @get:JvmName("customerValue")
    var customer: Customer? = null

    var userCredentials: UserCredentials? = null

    /** True when the user signed in with Dubai ID (MyID). */
    var isMyID = false
    var isMyIdVerfied = false
    var myIdUser: String? = null
    var myIdPassword: String? = null

    /** The Emirates ID already known for the user, copied into a customer that has none. */
    var emiratesId: String? = null

    /** Account level of a UAE PASS user: SOP1, SOP2 or SOP3. */
    var uAEPassSOPType: String? = null

    /**
     * Emirates and nationalities as last loaded, named in the app's language: dropped when the
     * language changes, so that they are loaded again in the new one.
     */
    var emiratesList: List<LookupData>? = null
    var nationalityList: List<LookupData>? = null

    fun getCustomer(): Customer? = customer

    fun setCredentials(credentials: UserCredentials?) {
        userCredentials = credentials
    }

    fun isLoggedIn(): Boolean = customer != null

    fun clearCache() {
        customer = null
        userCredentials = null
        isMyID = false
        isMyIdVerfied = false
        myIdUser = null
        myIdPassword = null
        emiratesId = null
        uAEPassSOPType = null
        emiratesList = null
        nationalityList = null
    }
}
