package ae.gov.belvatro.journeyflow.customviews.popupui

/**
 * Told which button of an Alert popup was tapped: its label and its index (0 positive,
 * 1 negative).
 */
interface AlertClickListener {
    fun onItemClick(name: String, position: Int)
}
