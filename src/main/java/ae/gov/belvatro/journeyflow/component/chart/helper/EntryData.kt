/*
 * Holds a nullable text value and the color to draw it in.
 */
package ae.gov.belvatro.journeyflow.component.chart.helper

data class EntryData(var text: String?, var textColor: Int)
