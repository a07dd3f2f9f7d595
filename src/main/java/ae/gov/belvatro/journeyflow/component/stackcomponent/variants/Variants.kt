/*
 * Each declaration fixes an orientation and a slot list for Variant. Slot i lays out child i, and
 * the last slot repeats for every later child. FILL and EQUAL both give width 0 with weight 1,
 * while WRAP keeps the child's own width. A vertical variant ignores its slots. Declarations made
 * with object are single shared instances, which works because Variant holds only vals.
 */
package ae.gov.belvatro.journeyflow.component.stackcomponent.variants

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.Variant.Slot.EQUAL
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.Variant.Slot.FILL
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.Variant.Slot.WRAP
import ae.gov.belvatro.journeyflow.utils.StyleMapperContract

import android.widget.LinearLayout.HORIZONTAL
import android.widget.LinearLayout.VERTICAL

/*
 * The stack variants of VariantFactoryImp, each named after the inner components it lays out in
 * their order (text1_button: a text, then a button). A row gives the text the room left and the
 * controls their own size; "WithChevron" ends the row with a chevron; "E" puts the options at the
 * end; "V" and the headers, results and groups are columns.
 */

object Text1Variant : Variant(HORIZONTAL, FILL)
/**
 * With two children, the first takes the room left and the second keeps its own width. Any third
 * child would also WRAP.
 */
object Text1Text1Variant : Variant(HORIZONTAL, FILL, WRAP)
class Text1Text1WithImageVariant : Variant(HORIZONTAL, FILL, WRAP, WRAP)
/**
 * The chevron is a 24dp arrow image added after all children, so it is not counted among the
 * slots.
 */
object Text1Text1WithChevronVariant : Variant(HORIZONTAL, FILL, WRAP) {
    override val chevron = true
}
object Text4ImageVariant : Variant(HORIZONTAL, FILL, WRAP)
object Text1ButtonVariant : Variant(HORIZONTAL, FILL, WRAP)
object Text1ButtonWithChevronVariant : Variant(HORIZONTAL, FILL, WRAP) {
    override val chevron = true
}
object Text1ToggleVariant : Variant(HORIZONTAL, FILL, WRAP)
object Text1SpinnerVariant : Variant(HORIZONTAL, FILL, WRAP)
object Text1DatePickerVariant : Variant(HORIZONTAL, FILL, WRAP)
/**
 * Since FILL is the only slot, every child gets weight 1. Two texts would each take half the row,
 * before the chevron.
 */
object Text4ChevronVariant : Variant(HORIZONTAL, FILL) {
    override val chevron = true
}
object ImageText4ChevronVariant : Variant(HORIZONTAL, WRAP, FILL) {
    override val chevron = true
}
object Text4PlaceholderVariant : Variant(HORIZONTAL, FILL, WRAP)
object Text4PlaceholderVariantWithCheveron : Variant(HORIZONTAL, FILL, WRAP) {
    override val chevron = true
}
/**
 * The single EQUAL slot repeats, so three children each get weight 1, a third of the row each.
 */
object PlaceholderPlaceholderVarient : Variant(HORIZONTAL, EQUAL)
object ImagePlaceholderVariantWithCheveron : Variant(HORIZONTAL, WRAP, FILL) {
    override val chevron = true
}
class Text2InfoChevronVariant : Variant(HORIZONTAL, FILL, WRAP) {
    override val chevron = true
}

object OptionsVariant : Variant(HORIZONTAL, WRAP, FILL)
object OptionsVariantMultiple : Variant(HORIZONTAL, WRAP, FILL)
object OptionsAtEndVariant : Variant(HORIZONTAL, FILL, WRAP)
object OptionsVariantMultipleEnd : Variant(HORIZONTAL, FILL, WRAP)
class OptionsText4Variant : Variant(HORIZONTAL, WRAP, FILL)
object OptionsText4EndVariant : Variant(HORIZONTAL, FILL, WRAP)
/**
 * Four children are laid out as WRAP, FILL, WRAP, WRAP, because the last slot serves the fourth
 * child.
 */
object OptionsText4Text1Variant : Variant(HORIZONTAL, WRAP, FILL, WRAP)
class OptionsPlaceholderVariant : Variant(HORIZONTAL, WRAP, FILL)
/**
 * In a column every child gets MATCH_PARENT width regardless of slots.
 */
object OptionsGroupVariant : Variant(VERTICAL)
class CheckboxTextEditLableVariant : Variant(HORIZONTAL, WRAP, FILL, WRAP, WRAP)
class CheckboxTextOptionButtonVariant : Variant(HORIZONTAL, WRAP, FILL, WRAP, WRAP)
class EditLabelOptionPickerVariant : Variant(HORIZONTAL, FILL, WRAP)

object PhoneInputWithCountryCodeVariant : Variant(HORIZONTAL, WRAP, FILL)
object FromToDatePickerVariant : Variant(HORIZONTAL, EQUAL)
object SpinnerSpinnerInputVariant : Variant(HORIZONTAL, EQUAL)
object GridLinearVariant : Variant(HORIZONTAL, EQUAL)
object OtpVariant : Variant(HORIZONTAL, EQUAL)

object Header1Variant : Variant(VERTICAL)
object Header2Variant : Variant(VERTICAL)
object Header3Variant : Variant(VERTICAL)
object ListingVariant : Variant(VERTICAL)
object ButtonPrimaryVariant : Variant(VERTICAL)
/**
 * Centred sets CENTER_HORIZONTAL both on each child's params and on the container.
 */
object ImageWithText1Variant : Variant(VERTICAL) {
    override val centred = true
}
object Success1Variant : Variant(VERTICAL) {
    override val centred = true
}
object Success2Variant : Variant(VERTICAL) {
    override val centred = true
}
class Text2WithButtonVerticalVariant : Variant(VERTICAL)
object Text4Text2WithButtonVerticalVariant : Variant(VERTICAL)
class RatingVariant : Variant(VERTICAL) {
    override val centred = true
}

class GroupMainVariant : Variant(VERTICAL) {
    override val background = R.color.journey_white
}
/**
 * The divider_normal drawable is shown only between children, not before the first or after the
 * last.
 */
object GroupMainVariantWithDivider : Variant(VERTICAL) {
    override val background = R.color.journey_white
    override val divider = true
}
/**
 * Its white background applies, but a divider would not, since dividers are drawn only in columns.
 */
class GroupMainVariantHorizontal : Variant(HORIZONTAL, EQUAL) {
    override val background = R.color.journey_white
}

/**
 * Apart from the base layout, this variant posts a VariantInfoModel carrying the name of the
 * box_full constant.
 */
object BoxFullVariant : BoxVariant(StyleMapperContract.VARIANTS.box_full.name)
