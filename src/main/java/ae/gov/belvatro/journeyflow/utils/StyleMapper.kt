package ae.gov.belvatro.journeyflow.utils

import ae.gov.belvatro.journeyflow.R

/**
 * The journey's style mapper: the styles, text appearances, spacers and stack variants that the
 * journey engine names by id, and the text colour of each button style. Made once; making it
 * installs it as the contract that StyleMapperFactory hands to the components.
 */
class StyleMapper private constructor() : StyleMapperContract() {

    private val textColorStates = HashMap<String, Int>()

    init {
        initStyles()
        StyleMapperFactory.styleMapperContract = this
    }

    override fun initStyles() {
        defaultStylesJourneyFlow()
        defaultStylesComponentVariance()
        // Primary buttons are filled, so their text is white; the other buttons are outlined or
        // links, with text in the journey's blue.
        for (name in styleIDHashMap.keys) {
            if (name.startsWith("button_")) {
                textColorStates[name] = if (name.startsWith("button_primary")) R.color.journey_white else R.color.journey_blue
            }
        }
    }

    /**
     * The text colour of a button style, or -1 for a style without one.
     */
    override fun getTextColorStatesStyleID(name: String): Int = textColorStates[name] ?: -1

    companion object {
        @JvmStatic
        val instance: StyleMapper by lazy { StyleMapper() }
    }
}
