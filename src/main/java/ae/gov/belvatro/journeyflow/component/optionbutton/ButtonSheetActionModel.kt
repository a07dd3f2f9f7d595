/*
 * One bottom-sheet option: label, optional icon, styling, action index and value.
 */
package ae.gov.belvatro.journeyflow.component.optionbutton

data class ButtonSheetActionModel(
    var text: String,
    var icon: Int? = null,
    var textAppearance: Int? = null,
    var textColor: Int? = null,
    var action: Int? = null,
    var value: String?,
)
