/*
 * Lists the states a DP fines payment can be in.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels

enum class PaymentStatus {
    INITIALIZE, CANCEL, SUCCESS
}
