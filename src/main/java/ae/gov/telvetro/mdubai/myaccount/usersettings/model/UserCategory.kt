package ae.gov.telvetro.mdubai.myaccount.usersettings.model

/**
 * The order of the services in every category.
 */
class UserCategory {
    var categoriesServicesOrder: List<UserCategoryServiceOrder> = ArrayList()
}
