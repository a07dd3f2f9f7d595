/*
 * Declares dashboard error codes as an enum, numbered 0 to 2.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2

class DashboardConstants {

    enum class DashboardErrorCodes(value: Int) {
        CAR_LICENSE_RENEW_INPUT_ERROR(0),
        TOPUP_DATA_ERROR(1),
        TOPUP_SERVICE_ID_EMPTY_ERROR(2),
    }

}
