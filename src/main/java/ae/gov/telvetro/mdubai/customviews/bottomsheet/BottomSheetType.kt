/*
 * Lists the two sheet kinds that a Builder can record through actionType.
 */
package ae.gov.telvetro.mdubai.customviews.bottomsheet

enum class BottomSheetType {
    BOTTOM_SHEET,

    ALERT,
}
