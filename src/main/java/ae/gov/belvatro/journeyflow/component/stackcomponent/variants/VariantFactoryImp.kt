/*
 * Maps a variant id string to the renderer for a stack component's layout. The id is first
 * resolved through the shared StyleMapper instance, and the resolved style constant is then
 * matched against the known VARIANTS values. Null, empty or unrecognised ids all give null, so
 * callers must handle a missing variant.
 */
package ae.gov.belvatro.journeyflow.component.stackcomponent.variants

import ae.gov.belvatro.journeyflow.utils.StyleMapper
import ae.gov.belvatro.journeyflow.utils.StyleMapperContract

/**
 * Declared as an object, so this single factory instance serves every caller and keeps no state of
 * its own.
 */
object VariantFactoryImp : VariantFactory(){

    /**
     * Returns null when vid is null or empty, when it maps to no known style, or when the mapped
     * style has no branch below.
     */
    override fun getVariant(vid: String?): Variant? {
        if (!vid.isNullOrEmpty()) {
            // Matches on the style constant that StyleMapper resolves, not on the raw vid, so two
            // vids that resolve to the same constant get the same variant.
            when (StyleMapper.instance.getVariantStyleID(vid)) {
                // Branches written with parentheses build a fresh instance on every call. Bare
                // names refer to one shared instance, so any state a shared variant holds is seen
                // by every component that uses it.
                StyleMapperContract.VARIANTS.text1_text1WithImage -> return Text1Text1WithImageVariant()
                StyleMapperContract.VARIANTS.text1_text1WithChevron -> return Text1Text1WithChevronVariant
                StyleMapperContract.VARIANTS.text1_text1 -> return Text1Text1Variant
                StyleMapperContract.VARIANTS.text4_image -> return Text4ImageVariant
                StyleMapperContract.VARIANTS.text1 -> return Text1Variant
                StyleMapperContract.VARIANTS.text1_button -> return Text1ButtonVariant
                StyleMapperContract.VARIANTS.text1_buttonWithChevron -> return Text1ButtonWithChevronVariant
                StyleMapperContract.VARIANTS.text1_toggle -> return Text1ToggleVariant
                StyleMapperContract.VARIANTS.image_text4_chevron -> return ImageText4ChevronVariant
                StyleMapperContract.VARIANTS.options -> return OptionsVariant
                StyleMapperContract.VARIANTS.options_text4 -> return OptionsText4Variant()
                StyleMapperContract.VARIANTS.otp -> return OtpVariant
                StyleMapperContract.VARIANTS.options_text4_text1 -> return OptionsText4Text1Variant
                StyleMapperContract.VARIANTS.header1 -> return Header1Variant
                StyleMapperContract.VARIANTS.header2 -> return Header2Variant
                StyleMapperContract.VARIANTS.list -> return ListingVariant
                StyleMapperContract.VARIANTS.button_primary -> return ButtonPrimaryVariant
                StyleMapperContract.VARIANTS.text4_chevron -> return Text4ChevronVariant
                StyleMapperContract.VARIANTS.success1 -> return Success1Variant
                StyleMapperContract.VARIANTS.success2 -> return Success2Variant
                StyleMapperContract.VARIANTS.options_group -> return OptionsGroupVariant
                StyleMapperContract.VARIANTS.inputWithCode -> return PhoneInputWithCountryCodeVariant
                StyleMapperContract.VARIANTS.header3 -> return Header3Variant
                StyleMapperContract.VARIANTS.options_text4E -> return OptionsText4EndVariant
                StyleMapperContract.VARIANTS.optionsM -> return OptionsVariantMultiple
                StyleMapperContract.VARIANTS.optionsE -> return OptionsAtEndVariant
                StyleMapperContract.VARIANTS.optionsME -> return OptionsVariantMultipleEnd
                StyleMapperContract.VARIANTS.groupMain -> return GroupMainVariant()
                StyleMapperContract.VARIANTS.groupMainD -> return GroupMainVariantWithDivider
                StyleMapperContract.VARIANTS.text1_spinner -> return Text1SpinnerVariant
                StyleMapperContract.VARIANTS.groupMainH -> return GroupMainVariantHorizontal()
                StyleMapperContract.VARIANTS.text2WithButtonV -> return Text2WithButtonVerticalVariant()
                StyleMapperContract.VARIANTS.text4_text2WithButtonV -> return Text4Text2WithButtonVerticalVariant
                StyleMapperContract.VARIANTS.imageWithText1 -> return ImageWithText1Variant
                StyleMapperContract.VARIANTS.spinner_spinner -> return FromToDatePickerVariant
                StyleMapperContract.VARIANTS.text1_datepicker -> return Text1DatePickerVariant
                StyleMapperContract.VARIANTS.grid_linear -> return GridLinearVariant
                StyleMapperContract.VARIANTS.box_full -> return BoxFullVariant
                StyleMapperContract.VARIANTS.text4_placeholder -> return Text4PlaceholderVariant
                StyleMapperContract.VARIANTS.placeholder_placeholder -> return PlaceholderPlaceholderVarient
                StyleMapperContract.VARIANTS.text4_placeholderWithChevron -> return Text4PlaceholderVariantWithCheveron
                StyleMapperContract.VARIANTS.text2_info_chevron -> return Text2InfoChevronVariant()
                StyleMapperContract.VARIANTS.image_placeholderWithChevron -> return ImagePlaceholderVariantWithCheveron
                StyleMapperContract.VARIANTS.spinner_spinner_input -> return SpinnerSpinnerInputVariant
                StyleMapperContract.VARIANTS.options_placeholder -> return OptionsPlaceholderVariant()
                StyleMapperContract.VARIANTS.checkbox_text_editableLabel_button -> return CheckboxTextEditLableVariant()
                StyleMapperContract.VARIANTS.checkbox_text_option_button -> return CheckboxTextOptionButtonVariant()
                StyleMapperContract.VARIANTS.editlabel_option_picker -> return EditLabelOptionPickerVariant()
                StyleMapperContract.VARIANTS.rating  -> return RatingVariant()
                else -> {}
            }
        }
        // Reached for blank ids and for unmatched styles alike, so callers cannot tell these two
        // cases apart.
        return null
    }

}
