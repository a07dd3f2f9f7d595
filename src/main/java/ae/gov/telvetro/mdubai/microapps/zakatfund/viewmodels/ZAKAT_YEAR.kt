/*
 * Pairs each calendar choice, Hijri or Gregorian, with its string id.
 */
package ae.gov.telvetro.mdubai.microapps.zakatfund.viewmodels

enum class ZAKAT_YEAR(val id: String) {
    HIJRI("1"), GREGORIAN("2")
}
