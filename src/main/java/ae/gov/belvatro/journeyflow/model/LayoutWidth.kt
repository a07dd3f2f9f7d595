/*
 * Two width choices, MATCH and WRAP, that carry no numeric value of their own.
 */
package ae.gov.belvatro.journeyflow.model

enum class LayoutWidth {
    MATCH,
    WRAP
}
