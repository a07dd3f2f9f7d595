package ae.gov.telvetro.mdubai.myaccount.usersettings.model

import com.google.gson.annotations.SerializedName

/**
 * A service's place in a list of the user's settings: its sort order, and for the favourites
 * whether the user added it and marked it as a favourite.
 */
class ServiceOrder {
    var serviceId: Int = 0
    var sortOrder: Int = 0
    @SerializedName("added")
    var isAdded: Boolean = false
    @SerializedName("favourite")
    var isFavourite: Boolean = false
}
