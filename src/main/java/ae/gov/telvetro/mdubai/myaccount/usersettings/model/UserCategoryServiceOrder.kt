package ae.gov.telvetro.mdubai.myaccount.usersettings.model

/**
 * The order of the services inside one category.
 */
class UserCategoryServiceOrder {
    var categoryId: Int = 0
    var servicesOrder: List<ServiceOrder> = ArrayList()
}
