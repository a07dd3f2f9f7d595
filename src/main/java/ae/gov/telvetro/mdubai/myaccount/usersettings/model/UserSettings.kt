package ae.gov.telvetro.mdubai.myaccount.usersettings.model

/**
 * The body of the user data record of type 20: the favourites and the categories' service order.
 * The id is the record's, null until the server has saved it.
 */
class UserSettings() {
    @Transient
    var id: Int? = null
    var favourites: UserFavourites = UserFavourites()
    var categoryServices: UserCategory = UserCategory()

    constructor(other: UserSettings) : this() {
        id = other.id
        favourites = other.favourites
        categoryServices = other.categoryServices
    }
}
