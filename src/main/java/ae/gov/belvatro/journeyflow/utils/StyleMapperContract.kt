/*
 * Turns string style keys into Android resource IDs: style names map to style resources,
 * typography names to text appearance styles, spacer tokens to dimension resources, and variant
 * names to VARIANTS entries. The lookup tables are instance state that starts empty and is filled
 * by defaultStylesJourneyFlow, and every getter throws on a missing key, so the tables must be
 * filled before any lookup. applyMargin and applyPadding take arrays in start, top, end, bottom
 * order. They resolve each entry first as a spacer token such as "s-3" and otherwise as a plain
 * integer, and they change only the sides that resolve. SPACER.getArray builds such arrays from
 * enum entries.
 */
package ae.gov.belvatro.journeyflow.utils

import ae.gov.telvetro.ui.UIUtils.Border
import ae.gov.telvetro.utils.Common
import ae.gov.belvatro.journeyflow.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**
 * Subclasses must implement initStyles and the text color lookup; the getters and the margin and
 * padding helpers read only the four maps below.
 */
abstract class StyleMapperContract {
    @Suppress("EnumEntryName")
    enum class VARIANTS {
        text1_text1,
        image_text4_button,
        text1_image,
        text1_text1WithImage,
        text1_text1WithChevron,
        text4_chevron,
        text4_image,
        text1,
        text1_button,
        text1_buttonWithChevron,
        text1_toggle,
        image_text4_chevron,
        list,
        otp,
        success1,
        success2,
        inputWithCode,
        options,
        optionsE,
        options_group,
        options_text4,
        options_text4_text1,
        optionsM,
        optionsME,
        header1,
        header2,
        header3,
        button_primary,
        options_text4E,
        groupMain,
        groupMainD,
        groupMainH,
        groupMainDH,
        text1_spinner,
        text2WithButtonV,
        text4_text2WithButtonV,
        imageWithText1,
        grid_linear,
        spinner_spinner,
        text1_datepicker,
        box_full,
        text4_placeholder,
        text2_info_chevron,
        image_placeholderWithChevron,
        text4_placeholderWithChevron,
        spinner_spinner_input,
        options_placeholder,
        placeholder_placeholder,
        checkbox_text_editableLabel_button,
        checkbox_text_option_button,
        rating,
        editlabel_option_picker
    }

    @Suppress("EnumEntryName")
    enum class CID {
        image, text4, text3, text2, text1, button
    }

    @Suppress(names = ["EnumEntryName"])
    enum class TEXT_COLORS {
        text_secondary, bg_main_primary, text_control_primary
    }

    @Suppress("EnumEntryName")
    enum class BackgroundStyleNames {
        group_main_primary, group_main_secondary, cardview_primary, cardview_secondary
    }

    companion object {
        @Suppress("EnumEntryName")
        enum class TypographyNames {
            title1, title2,
            title3, title4, title4_bold, title5, title5_bold, body1, body1_semibold,
            body2, body2_semibold, subtitle1, caption1, caption1_semibold, title5_semibold

        }

        @Suppress("EnumEntryName")
        enum class ButtonStyleNames { button_primary, button_primary_rounded_compact }

        @Suppress("EnumEntryName")
        enum class BackgroundStyleNames {
            group_main_primary, group_main_secondary, cardview_primary,
            cardview_primary_border, cardview_secondary
        }


        @Suppress(names = ["EnumEntryName"])
        enum class TEXT_COLORS {
            text_secondary, bg_main_primary, text_control_primary
        }

        @Suppress(names = ["EnumEntryName"])
        enum class SPACER(val value: String) {
            s_0("s-0"),
            s_1("s-1"),
            s_2("s-2"),
            s_3("s-3"),
            s_4("s-4"),
            s_5("s-5"),
            s_6("s-6"),
            s_7("s-7"),
            s_("");

            companion object {
                /**
                 * Order is left, top, right, bottom, which the apply methods read as start, top,
                 * end, bottom. For example, getArray(s_2, s_0, s_2, s_) gives ["s-2", "s-0",
                 * "s-2", ""], which sets start, top and end and leaves bottom as it was.
                 */
                fun getArray(
                    left: SPACER, top: SPACER, right: SPACER, bottom: SPACER
                ): Array<String?> {
                    return arrayOf(
                        getSPACER(left), getSPACER(top), getSPACER(right), getSPACER(bottom)
                    )
                }
            }
        }

        /**
         * Every SPACER entry has its own branch, so the result is always name.value.
         */
        private fun getSPACER(name: SPACER): String {

            return when (name.name) {
                SPACER.s_0.name -> SPACER.s_0.value
                SPACER.s_1.name -> SPACER.s_1.value
                SPACER.s_2.name -> SPACER.s_2.value
                SPACER.s_3.name -> SPACER.s_3.value
                SPACER.s_4.name -> SPACER.s_4.value
                SPACER.s_5.name -> SPACER.s_5.value
                SPACER.s_6.name -> SPACER.s_6.value
                SPACER.s_7.name -> SPACER.s_7.value
                SPACER.s_.name -> SPACER.s_.value
                else -> throw Exception("$name Must be between S_0 to S_7")
            }
        }

        /**
         * Accepts 0 through 7 inclusive; for example, 8 or -1 throws.
         */
        @Throws(Exception::class)
        private fun validateSpacer(value: Int) {
            if (value !in 0..7) throw Exception("$value  Must be between 0 to 7")
        }
    }
    /**
     * Not itself throwable: it only builds a RuntimeException naming the id, which callers throw
     * through its error property.
     */
    class InValidIdException(id: String?) {
        val error = RuntimeException("StyleMapperContract Id { $id } is not valid")
    }


    /**
     * Values are nullable, so a key can be present yet map to null; getStyleID then returns null
     * instead of throwing.
     */
    val styleIDHashMap = HashMap<String, Int?>()
    val textAppearancesHashMap = HashMap<String, Int?>()
    val spacerHashMap = HashMap<String, Int?>()
    val componentVarianceStyleHashMap = HashMap<String, VARIANTS>()


    abstract fun initStyles()
    abstract fun getTextColorStatesStyleID(name: String): Int
    /**
     * containsKey separates a missing key, which throws, from a key mapped to null, which returns
     * null. A null name throws unless null was inserted as a key.
     */
    fun getStyleID(name: String?): Int? {
        if (!styleIDHashMap.containsKey(name)) {
            throw InValidIdException(name).error
        }
        return styleIDHashMap[name]
    }

    /**
     * Uses the text_control_primary color for both the stroke and the tinted fill.
     */
    fun getBorderPrimary(context: Context): Drawable {
        return getBorderBg(
            context, ContextCompat.getColor(
                context, R.color.text_control_primary
            )
        )
    }

    /**
     * Draws the stroke in the full color and fills with the same color at alpha 26 out of 255,
     * about 10 percent. The corner radius is the spacing_3x dimension truncated to whole pixels.
     */
    fun getBorderBg(context: Context, color: Int): Drawable {
        return Border().setStrokeColor(color).setRadius(
            context.resources.getDimension(R.dimen.spacing_3x).toInt()
        ).setColor(ColorUtils.setAlphaComponent(color, 26)).create()
    }

    fun getTextAppearanceStyle(name: String?): Int? {
        if (!textAppearancesHashMap.containsKey(name)) {
            throw InValidIdException(name).error
        }
        return textAppearancesHashMap[name]
    }

    /**
     * A null name throws RuntimeException. An unknown name is rethrown as an Error, which a catch
     * of Exception does not intercept. For example, "list" gives VARIANTS.list, but "List" throws.
     */
    fun getVariantStyleID(name: String?): VARIANTS {
        if (name == null) {
            throw InValidIdException(name).error
        }
        else
        try {
            return VARIANTS.valueOf(name)
        } catch (e: IllegalArgumentException) {
            throw Error("${InValidIdException(name).error.message}$e")
        }
    }

    /**
     * Writes fixed entries into the three maps; running it after a subclass has set the same keys
     * overwrites those values.
     */
    fun defaultStylesJourneyFlow() {
        styleIDHashMap["button_primary"] = R.style.JourneyFlow_Button_Primary
        styleIDHashMap["button_secondary_1"] = R.style.JourneyFlow_Button_Secondary_1
        styleIDHashMap["button_secondary_2"] = R.style.JourneyFlow_Button_Secondary_2
        styleIDHashMap["button_link"] = R.style.JourneyFlow_Button_link
        styleIDHashMap["button_primary_rounded"] = R.style.JourneyFlow_Button_Primary_Rounded
        styleIDHashMap["button_primary_rounded_compact"] =
            R.style.JourneyFlow_Button_Primary_Rounded_Compact
        styleIDHashMap["button_secondary_rounded_1"] =
            R.style.JourneyFlow_Button_Secondary_Rounded_1
        styleIDHashMap["button_secondary_rounded_2"] =
            R.style.JourneyFlow_Button_Secondary_Rounded_2
        styleIDHashMap["button_secondary_rounded_compact_1"] =
            R.style.JourneyFlow_Button_Secondary_Rounded_Compact_1
        styleIDHashMap["button_secondary_rounded_compact_2"] =
            R.style.JourneyFlow_Button_Secondary_Rounded_Compact_2
        styleIDHashMap["group_main_primary"] = R.style.JourneyFlow_Group_Main_Primary
        styleIDHashMap["group_main_secondary"] =
            R.style.JourneyFlow_Group_Main_Primary
        styleIDHashMap["cardview_primary"] = R.style.JourneyFlow_CardView_Primary
        styleIDHashMap["cardview_primary_border"] = R.style.JourneyFlow_CardView_Primary_Border
        styleIDHashMap["cardview_primary_border_primary"] =
            R.style.JourneyFlow_CardView_Primary_Border_Primary
        styleIDHashMap["cardview_secondary"] = R.style.JourneyFlow_CardView_Secondary
        styleIDHashMap["button_secondary_image_2"] = R.style.JourneyFlow_Button_Secondary_Image_2

        styleIDHashMap["cardview_primary_semi_top"] = R.style.JourneyFlow_CardView_Primary_Semi_Top
        styleIDHashMap["cardview_primary_semi_bottom"] =
            R.style.JourneyFlow_CardView_Primary_Semi_Bottom
        styleIDHashMap["cardview_secondary_semi_top"] =
            R.style.JourneyFlow_CardView_Secondary_Semi_Top
        styleIDHashMap["cardview_secondary_semi_bottom"] =
            R.style.JourneyFlow_CardView_Secondary_Semi_Bottom


        // Keys come partly from TypographyNames entry names and partly from string literals; both
        // yield the same plain strings, so lookups by TypographyNames.x.name match either.
        textAppearancesHashMap[TypographyNames.title1.name] =
            R.style.JourneyFlow_TextAppearance_title1
        textAppearancesHashMap[TypographyNames.title2.name] =
            R.style.JourneyFlow_TextAppearance_title2
        textAppearancesHashMap[TypographyNames.title3.name] =
            R.style.JourneyFlow_TextAppearance_title3
        textAppearancesHashMap[TypographyNames.title4.name] =
            R.style.JourneyFlow_TextAppearance_title4
        textAppearancesHashMap[TypographyNames.title4_bold.name] =
            R.style.JourneyFlow_TextAppearance_title4_bold
        textAppearancesHashMap["title5"] = R.style.JourneyFlow_TextAppearance_title5
        textAppearancesHashMap["title5_bold"] = R.style.JourneyFlow_TextAppearance_title5_bold
        textAppearancesHashMap["title5_semibold"] = R.style.JourneyFlow_TextAppearance_title5_semibold
        textAppearancesHashMap["body1"] = R.style.JourneyFlow_TextAppearance_body1
        textAppearancesHashMap["body1_semibold"] = R.style.JourneyFlow_TextAppearance_body1_semibold
        textAppearancesHashMap[TypographyNames.body2.name] =
            R.style.JourneyFlow_TextAppearance_body2
        textAppearancesHashMap[TypographyNames.body2_semibold.name] =
            R.style.JourneyFlow_TextAppearance_body2_semibold
        textAppearancesHashMap[TypographyNames.subtitle1.name] =
            R.style.JourneyFlow_TextAppearance_subtitle1
        textAppearancesHashMap["caption1"] = R.style.JourneyFlow_TextAppearance_caption1
        textAppearancesHashMap["caption1_semibold"] = R.style.JourneyFlow_TextAppearance_caption1_semibold
        textAppearancesHashMap["subtitle1_semibold"] = R.style.JourneyFlow_TextAppearance_subtitle1_semibold
        textAppearancesHashMap["title5_semibold"] = R.style.JourneyFlow_TextAppearance_title5_semibold

        // Keys are the hyphenated SPACER values such as "s-3", so "s_3" finds nothing here.
        spacerHashMap[SPACER.s_0.value] = (R.dimen.spacer_0)
        spacerHashMap[SPACER.s_1.value] = (R.dimen.spacer_1)
        spacerHashMap[SPACER.s_2.value] = (R.dimen.spacer_2)
        spacerHashMap[SPACER.s_3.value] = (R.dimen.spacer_3)
        spacerHashMap[SPACER.s_4.value] = (R.dimen.spacer_4)
        spacerHashMap[SPACER.s_5.value] = (R.dimen.spacer_5)
        spacerHashMap[SPACER.s_6.value] = (R.dimen.spacer_6)
        spacerHashMap[SPACER.s_7.value] = (R.dimen.spacer_7)

    }

    fun defaultStylesComponentVariance() {

    }

    /**
     * Returns the dimension converted to whole pixels. It returns null for a null value, an
     * unknown key or a key mapped to null, which sends the callers to their numeric fallback.
     */
    private fun getPaddingOrMargin(value: String?, context: Context): Int? {

        val result: Int?
        if (value != null && spacerHashMap.containsKey(value)) {
            result = spacerHashMap[value]
            if (result != null) {
                return context.resources.getDimensionPixelSize(result)
            }
        }
        return null
    }

    /**
     * Updates only the sides whose entry resolves and leaves the others as they were. Null or
     * empty entries are skipped, and entries past index 3 are resolved but match no side. Start
     * and end go through setMarginStart and setMarginEnd, so they follow layout direction.
     */
    fun applyMargin(
        context: Context, layoutParams: ViewGroup.MarginLayoutParams, value: Array<String?>?
    ) {
        if (value != null) {
            for ((index, entry) in value.withIndex()) {
                if (!TextUtils.isEmpty(entry)) {
                    var result: Int? = getPaddingOrMargin(entry, context)
                    // Fallback for a non-token entry: "12" parses to 12 and is passed through
                    // Common.getDensityVal. A string such as "s-9" or "abc" throws
                    // NumberFormatException, which is swallowed, so result stays null and that
                    // margin is not touched.
                    if (result == null)
                        try {
                            result = entry?.toInt()
                            result = result?.let { Common.getDensityVal(context, it) }


                        } catch (_: NumberFormatException) {
                        }
                    if (result != null)
                        when (index) {
                            0 -> layoutParams.setMarginStart(result)
                            1 -> layoutParams.topMargin = result
                            2 -> layoutParams.setMarginEnd(result)
                            3 -> layoutParams.bottomMargin = result
                        }
                }
            }
        }
    }

    /**
     * Collects all four sides first and then makes one setPaddingRelative call. For example,
     * ["s-1", null, "8", ""] sets start from spacer_1 and end from the converted 8, and keeps top
     * and bottom.
     */
    fun applyPadding(context: Context, view: View, value: Array<String?>?) {
        if (value != null) {
            var pS: Int? = null
            var pT: Int? = null
            var pE: Int? = null
            var pB: Int? = null
            for ((index, entry) in value.withIndex()) {
                if (!TextUtils.isEmpty(entry)) {
                    var result: Int? = getPaddingOrMargin(entry, context)
                    if (result == null)
                        try {
                            result = entry?.toInt()
                            result = result?.let { Common.getDensityVal(context, it) }

                        } catch (_: NumberFormatException) {
                        }
                    if (result != null)
                        when (index) {
                            0 -> pS = result
                            1 -> pT = result
                            2 -> pE = result
                            3 -> pB = result
                        }
                }
            }
            // Any side left null falls back to the view's current relative padding, so unresolved
            // entries never reset padding to zero.
            view.setPaddingRelative(
                pS ?: view.paddingStart,
                pT ?: view.paddingTop,
                pE ?: view.paddingEnd,
                pB ?: view.paddingBottom
            )
        }
    }

    private val nameP = "p"
    private val nameM = "m"
    private val seperator = '-'
    private val lenMarginPaddingName = 3
    private val sizeArray = 2
    private val sizeName = 1
    private val sizeMinValue = 2

}
