/*
 * Selects which cell layout, icons and more-info rules EmergencyAdaptor applies.
 */
package ae.gov.telvetro.mdubai.microapps.emergency

enum class ViewType {
    EMERGENCY,
    NON_EMERGENCY,
    SOCIAL
}
