package ae.gov.telvetro.mdubai.myaccount.usersettings.model

/**
 * The user's quick-access services, one ServiceOrder per service.
 */
class UserFavourites {
    var servicesOrder: List<ServiceOrder> = ArrayList()
}
