/*
 * Turns a Component model into a concrete FormComponent by its type string, so the screen-building
 * code never names the individual component classes. createComponent first asks the optional
 * CustomComponentFactory, which is held in a static field set by setComponentFactory; a non-null
 * answer from it wins outright. Otherwise an exact, case-sensitive switch on data.getType() sends
 * the request to one private create method. Most create methods call one constructor with the same
 * context, parent, data and bus; some share a class and differ only by a flag or a ButtonType, and
 * the list and print types go to ListFactory and DrawableFactory. An unrecognised type produces
 * null. The nested State and Index enums map strings from the data to fixed states and positions.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.component.action_details.ActionDetailsComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ActionButtonsComponent;
import ae.gov.belvatro.journeyflow.component.alert.AlertComponent;
import ae.gov.belvatro.journeyflow.component.amenity.AmenityComponent;
import ae.gov.belvatro.journeyflow.component.badge.BadgeComponent;
import ae.gov.belvatro.journeyflow.component.bottomsheet.BottomSheetComponent;
import ae.gov.belvatro.journeyflow.component.button.ButtonComponent;
import ae.gov.belvatro.journeyflow.component.button.OptionSelectorComponent;
import ae.gov.belvatro.journeyflow.component.carPlate.VehicleItemComponent;
import ae.gov.belvatro.journeyflow.component.carPlate.VehiclePlateComponent;
import ae.gov.belvatro.journeyflow.component.carPlate.VehicleSummaryComponent;
import ae.gov.belvatro.journeyflow.component.card.CardComponent;
import ae.gov.belvatro.journeyflow.component.carousel.CarouselComponent;
import ae.gov.belvatro.journeyflow.component.cellholder.CellHolderComponent;
import ae.gov.belvatro.journeyflow.component.cellholder.CellHolderComponentV2;
import ae.gov.belvatro.journeyflow.component.chart.ChartComponent;
import ae.gov.belvatro.journeyflow.component.checkbox.CheckboxComponent;
import ae.gov.belvatro.journeyflow.component.comments.CommentsComponent;
import ae.gov.belvatro.journeyflow.component.componentcarousel.ComponentCarousel;
import ae.gov.belvatro.journeyflow.component.confirm.ConfirmComponent;
import ae.gov.belvatro.journeyflow.component.countdown.CountDownComponent;
import ae.gov.belvatro.journeyflow.component.datalist.ListLookupComponentV3;
import ae.gov.belvatro.journeyflow.component.datalist.detail.ListDetailComponent;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.OptionsPickerLookupListingImplementerV2;
import ae.gov.belvatro.journeyflow.component.descriptive_cell.DescriptiveCellComponent;
import ae.gov.belvatro.journeyflow.component.detailsview.VehicleFineDetailsComponent;
import ae.gov.belvatro.journeyflow.component.detailview.DetailViewComponent;
import ae.gov.belvatro.journeyflow.component.dividericon.DividerIconComponent;
import ae.gov.belvatro.journeyflow.component.document.DocumentItemComponent;
import ae.gov.belvatro.journeyflow.component.doughnut.DoughnutComponent;
import ae.gov.belvatro.journeyflow.component.editablelabel.CheckBoxEditableLabelComponent;
import ae.gov.belvatro.journeyflow.component.editablelabel.EditableLabelComponent;
import ae.gov.belvatro.journeyflow.component.eventscomponent.EventsComponent;
import ae.gov.belvatro.journeyflow.component.file.FileViewerComponent;
import ae.gov.belvatro.journeyflow.component.fileupload.FileUploadComponent;
import ae.gov.belvatro.journeyflow.component.fileuploadV2.FileUploadComponentV2;
import ae.gov.belvatro.journeyflow.component.filter.CheckboxSelectorListingComponent;
import ae.gov.belvatro.journeyflow.component.filter.FormSpinnerComponent;
import ae.gov.belvatro.journeyflow.component.filter.FormSpinnerComponentV2;
import ae.gov.belvatro.journeyflow.component.filter.FormSpinnerComponentV4;
import ae.gov.belvatro.journeyflow.component.filter.OptionsDetailPickerComponent;
import ae.gov.belvatro.journeyflow.component.filter.RangePickerComponent;
import ae.gov.belvatro.journeyflow.component.filter.VisualOptionsSelectorComponent;
import ae.gov.belvatro.journeyflow.component.filter.colorpicker.ColorPickerComponent;
import ae.gov.belvatro.journeyflow.component.flightinfo.FlightInfoComponent;
import ae.gov.belvatro.journeyflow.component.floatingcomponent.FloatingComponent;
import ae.gov.belvatro.journeyflow.component.fork.ForkComponent;
import ae.gov.belvatro.journeyflow.component.form.ExtraInfoComponent;
import ae.gov.belvatro.journeyflow.component.form.FormCalendarComponent;
import ae.gov.belvatro.journeyflow.component.form.FormCalendarComponentV2;
import ae.gov.belvatro.journeyflow.component.form.FormEditTextComponent;
import ae.gov.belvatro.journeyflow.component.formListing.FormListingComponent;
import ae.gov.belvatro.journeyflow.component.formListing.FormListingComponentV2;
import ae.gov.belvatro.journeyflow.component.formv2.FormEditTextComponentV2;
import ae.gov.belvatro.journeyflow.component.gallery.GalleryComponent;
import ae.gov.belvatro.journeyflow.component.gallery.GalleryFullComponent;
import ae.gov.belvatro.journeyflow.component.gallery.GallerySmallComponent;
import ae.gov.belvatro.journeyflow.component.graph.BarChartComponent;
import ae.gov.belvatro.journeyflow.component.graph.HorizontalBarChartComponent;
import ae.gov.belvatro.journeyflow.component.graph.LinearChartComponent;
import ae.gov.belvatro.journeyflow.component.graph.PieChartComponent;
import ae.gov.belvatro.journeyflow.component.grid.GridListingComponent;
import ae.gov.belvatro.journeyflow.component.gridactionbutton.GridActionButtonComponent;
import ae.gov.belvatro.journeyflow.component.htmltext.HtmlComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconCircularComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconDetailsComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconTextComponent;
import ae.gov.belvatro.journeyflow.component.iconbutton.IconButtonComponent;
import ae.gov.belvatro.journeyflow.component.iconlisting.IconListingComponent;
import ae.gov.belvatro.journeyflow.component.image.ImageComponent;
import ae.gov.belvatro.journeyflow.component.imagedetail.ImageDetailComponent;
import ae.gov.belvatro.journeyflow.component.imageinfo.ImageInfoComponent;
import ae.gov.belvatro.journeyflow.component.imagetext.ImageTextComponent;
import ae.gov.belvatro.journeyflow.component.imagetext.PoweredByComponent;
import ae.gov.belvatro.journeyflow.component.infocell.InfoTagCell;
import ae.gov.belvatro.journeyflow.component.journey.phases.JourneyPhasesComponent;
import ae.gov.belvatro.journeyflow.component.journey.steps.JourneyStepsComponent;
import ae.gov.belvatro.journeyflow.component.journey.steps.wizard.CollapsibleHeader;
import ae.gov.belvatro.journeyflow.component.lineChart.LineChartComponent;
import ae.gov.belvatro.journeyflow.component.link.LinkTextComponent;
import ae.gov.belvatro.journeyflow.component.listchevron.ListChevronComponent;
import ae.gov.belvatro.journeyflow.component.listing.ParagraphListingComponent;
import ae.gov.belvatro.journeyflow.component.listingcomponent.HorizontalListingComponent;
import ae.gov.belvatro.journeyflow.component.listingcomponent.ListingComponent;
import ae.gov.belvatro.journeyflow.component.locationpicker.EventMapComponent;
import ae.gov.belvatro.journeyflow.component.locationpicker.SearchMapAddressComponent;
import ae.gov.belvatro.journeyflow.component.locationpicker.SearchMapComponent;
import ae.gov.belvatro.journeyflow.component.map.LocationComponent;
import ae.gov.belvatro.journeyflow.component.map.LocationSelectorComponent;
import ae.gov.belvatro.journeyflow.component.map.MapLocationComponent;
import ae.gov.belvatro.journeyflow.component.map.MapPickerComponent;
import ae.gov.belvatro.journeyflow.component.mapSmall.MapSmallComponent;
import ae.gov.belvatro.journeyflow.component.mapSmall.MapSmallComponentV2;
import ae.gov.belvatro.journeyflow.component.map_dm.MapDMComponent;
import ae.gov.belvatro.journeyflow.component.multiplechoice.MultipleChoiceComponent;
import ae.gov.belvatro.journeyflow.component.multiplechoices.MultipleChoicesComponent;
import ae.gov.belvatro.journeyflow.component.next.NextComponent;
import ae.gov.belvatro.journeyflow.component.notify.NotifyComponent;
import ae.gov.belvatro.journeyflow.component.onboarding.OnboardingComponent;
import ae.gov.belvatro.journeyflow.component.optionbutton.OptionButtonComponent;
import ae.gov.belvatro.journeyflow.component.optionsgroup.OptionsGroupListingComponent;
import ae.gov.belvatro.journeyflow.component.otp.OtpComponent;
import ae.gov.belvatro.journeyflow.component.packagecomponent.PackageComponent;
import ae.gov.belvatro.journeyflow.component.paragraph.ActionParagraphComponent;
import ae.gov.belvatro.journeyflow.component.paragraph.ParagraphComponent;
import ae.gov.belvatro.journeyflow.component.pinlisting.PinListingComponent;
import ae.gov.belvatro.journeyflow.component.productpackage.ProductPackageComponent;
import ae.gov.belvatro.journeyflow.component.profile_card.ProfileCardComponent;
import ae.gov.belvatro.journeyflow.component.qr_code.QrCodeComponent;
import ae.gov.belvatro.journeyflow.component.rating.RatingComponent;
import ae.gov.belvatro.journeyflow.component.sectionheader.HeaderViewComponent;
import ae.gov.belvatro.journeyflow.component.selectable.SelectableComponent;
import ae.gov.belvatro.journeyflow.component.selectablechevron.SelectableChevronComponent;
import ae.gov.belvatro.journeyflow.component.selectablegroup.VehicleSelectorGroupComponent;
import ae.gov.belvatro.journeyflow.component.shape.ShapeComponent;
import ae.gov.belvatro.journeyflow.component.signature.SignatureComponent;
import ae.gov.belvatro.journeyflow.component.slotcell.SlotCellComponent;
import ae.gov.belvatro.journeyflow.component.sort.SortComponent;
import ae.gov.belvatro.journeyflow.component.stackcomponent.StackComponent;
import ae.gov.belvatro.journeyflow.component.steplisting.StepListingComponent;
import ae.gov.belvatro.journeyflow.component.stepper.StepperComponent;
import ae.gov.belvatro.journeyflow.component.stepstatus.StepStatusComponent;
import ae.gov.belvatro.journeyflow.component.sticky.StickyComponent;
import ae.gov.belvatro.journeyflow.component.sticky.StickyHelpComponent;
import ae.gov.belvatro.journeyflow.component.subscription.SubscriptionComponent;
import ae.gov.belvatro.journeyflow.component.tabs.TabComponent;
import ae.gov.belvatro.journeyflow.component.tabs.ViewPagerTabComponent;
import ae.gov.belvatro.journeyflow.component.tag.OnlineTagComponent;
import ae.gov.belvatro.journeyflow.component.termsandcondition.TermsAndConditionComponent;
import ae.gov.belvatro.journeyflow.component.text.TextComponent;
import ae.gov.belvatro.journeyflow.component.text.text1.Text1Component;
import ae.gov.belvatro.journeyflow.component.timer.TimerComponent;
import ae.gov.belvatro.journeyflow.component.titlevalue.CenterLabelComponent;
import ae.gov.belvatro.journeyflow.component.titlevalue.LabelValueComponent;
import ae.gov.belvatro.journeyflow.component.titlevalue.SummaryLabelValueComponent;
import ae.gov.belvatro.journeyflow.component.titlevalue.TextAsideComponent;
import ae.gov.belvatro.journeyflow.component.titlevalue.TextTopBottomComponent;
import ae.gov.belvatro.journeyflow.component.toggle.ToggleComponent;
import ae.gov.belvatro.journeyflow.component.toggle.ToggleComponentV2;
import ae.gov.belvatro.journeyflow.component.uploaddocument.UploadDocumentComponent;
import ae.gov.belvatro.journeyflow.component.uploaddocument.UploadDocumentComponentV2;
import ae.gov.belvatro.journeyflow.component.uploadimage.UploadImageComponent;
import ae.gov.belvatro.journeyflow.component.video.VideoComponent;
import ae.gov.belvatro.journeyflow.component.wizard.WizardComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * Holds only static members, so callers use it without an instance, and the one piece of state,
 * the custom factory, is shared by every caller in the process.
 */
public class ComponentsFactory {

    /**
     * Maps a state string from the data to a constant that carries both its text and a numeric
     * progress value, looked up with getStateType and tested with isEnabled.
     */
    public enum State {

        /**
         * The progress numbers do not follow declaration order: LOCKED is declared third but
         * carries 5, while COMPLETED carries 3. So LOCKED.ordinal() is 2 while its progressState
         * is 5, and code that orders states must say which of the two it relies on. Each
         * constant's text equals its own name, and the five numbers are all different.
         */
        TODO("TODO", 1), IN_PROGRESS("IN_PROGRESS", 2), LOCKED("LOCKED", 5), COMPLETED("COMPLETED", 3), ERROR("ERROR", 4);

        /**
         * The text that getStateType compares against, ignoring case; for every constant it is the
         * same as the constant name.
         */
        private String value;

        /**
         * Numeric step value fixed by the constructor; in the code shown only isEnabled reads it.
         */
        private int progressState;

        private State(String value, int progressState) {
            this.value = value;
            this.progressState = progressState;
        }

        public String getValue() {
            return value;
        }

        /**
         * Compares progress numbers rather than identity, but because no two constants share a
         * number this is true only for IN_PROGRESS (2 == 2) and false for the other four, e.g.
         * LOCKED gives 5 != 2.
         */
        public boolean isEnabled() {
            return progressState == IN_PROGRESS.progressState;
        }

        /**
         * Case-insensitive lookup: both sides are lowercased before comparing, so "in_progress",
         * "In_Progress" and "IN_PROGRESS" all return IN_PROGRESS. Text that matches no constant
         * returns null, and a null argument throws NullPointerException at state.toLowerCase(), so
         * callers must check for null before calling and after.
         */
        public static State getStateType(String state) {
            for (State s : State.values()) {
                // Scans in declaration order and returns the first match; since the five texts
                // differ even when lowercased, at most one constant can match.
                if (s.getValue().toLowerCase().equals(state.toLowerCase())) {
                    return s;
                }
            }
            // Reached when no text matched; callers must treat null as "unknown state" because no
            // default constant is returned.
            return null;
        }
    }

    /**
     * Maps the words "first", "second" and "last" to constants that also carry a numeric position
     * of 0, 1 or 2.
     */
    public enum Index {

        /**
         * LAST carries the fixed number 2, not a position worked out from any list size, so for a
         * list of five items Index.LAST.getIndex() is still 2.
         */
        FIRST(0, "first"), SECOND(1, "second"), LAST(2, "last");

        /**
         * The lowercase word matched by the static getIndex(String) lookup.
         */
        private String value;

        /**
         * Position number returned by the no-argument getIndex(); the values are 0, 1 and 2 in
         * declaration order.
         */
        private int index;

        private Index(int index, String value) {
            this.value = value;
            this.index = index;
        }

        public String getValue() {
            return value;
        }

        /**
         * Overloaded with the static getIndex(String): this instance method returns the int
         * position, while the static one returns the constant.
         */
        public int getIndex() {
            return index;
        }

        /**
         * Exact, case-sensitive lookup, unlike State.getStateType: "first" returns FIRST but
         * "First" or "FIRST" returns null. A null argument does not throw here, because the stored
         * word's equals(null) is false, so the loop ends and null is returned.
         */
        public static Index getIndex(String index) {
            for (Index i : Index.values()) {
                if (i.getValue().equals(index)) {
                    return i;
                }
            }
            return null;
        }
    }

    private static final String TAG = ComponentsFactory.class.getName();
    /**
     * Process-wide hook consulted before the built-in switch on every createComponent call; it
     * stays in place until another non-null factory replaces it.
     */
    private static CustomComponentFactory customComponentFactory;

    /**
     * Registers the override factory. A null argument is ignored rather than stored, so once a
     * factory is set this method cannot clear it; passing null leaves the earlier factory active.
     * The factory should be set before the first createComponent call it is meant to affect,
     * because components already built are not rebuilt.
     */
    public static void setComponentFactory(CustomComponentFactory componentFactory) {
        if (componentFactory != null) {
            customComponentFactory = componentFactory;
        }
    }

    /**
     * @param context  the current context
     * @param parent   the parent viewGroup
     * @param data     the data that going to be used on creating the object
     * @param eventBus the event bus to subscribe for listening to events
     * @return the object type depending on the type
     */
    public static FormComponent createComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {

        // Starts as null so that a type with no matching case falls through the default branch and
        // the method returns null.
        FormComponent component = null;
        // The custom factory gets first say for every type, including built-in ones, so an app can
        // replace, for example, the "button" component without touching this switch.
        if (customComponentFactory != null) {
            component = customComponentFactory.createComponent(context, parent, data, eventBus);
            // A null from the custom factory means "not handled" and lets the built-in switch try;
            // any non-null result returns at once and the switch is skipped.
            if (component != null) {
                return component;
            }

        }
        // Java's switch on a String matches exact, case-sensitive text, so "Button" or "button "
        // (trailing space) match no case and yield null. A null type throws NullPointerException
        // here, because switching on a null String does so. Apart from the list and print types,
        // each built-in branch calls new, so every call returns a fresh object.
        switch (data.getType()) {
            case "sticky_help":
                component = createStickyHelpComponent(context, parent, data, eventBus);
                break;
            case "horizontal_list_component":
                component = createComponentHorizontalListing(context, parent, data, eventBus);
                break;
            // "upload_image_v2" and "upload_image" build the same class and differ only by the
            // isV2 flag, true here and false in the "upload_image" case.
            case "upload_image_v2":
                component = createUploadImageComponent(context, parent, data, eventBus, true);
                break;
            case "descriptive_cell":
                component = createDescriptiveCellComponent(context, parent, data, eventBus);
                break;
            case "text_aside":
                component = createTextAside(context, parent, data, eventBus);
                break;
            case "detail_view":
                component = createDetailViewComponent(context, parent, data, eventBus);
                break;
            case "image_detail_cell":
                component = createImageDetailComponent(context, parent, data, eventBus);
                break;
            case "digital_signature":
                component = createSignatureComponent(context, parent, data, eventBus);
                break;
            case "options_picker":
                component = createSpinnerComponent(context, parent, data, eventBus);
                break;
            // Several type strings build a ButtonComponent and differ only in the ButtonType
            // passed: "link_action_button" is LINK_ACTION_BTN, "button" is NORMAL, "round_button"
            // is ROUND_CORNER and so on.
            case "link_action_button":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.LINK_ACTION_BTN);
                break;
            // "html_text" reaches createTextField, whose result is an HtmlComponent.
            case "html_text":
                component = createTextField(context, parent, data, eventBus);
                break;
            case "editable_label":
                component = createEditableLabelComponent(context, parent, data, eventBus);
                break;
            // "bottom_sheet" and "bottom_sheet_v2" share BottomSheetComponent; this branch passes
            // false and the v2 branch passes true.
            case "bottom_sheet":
                component = createSlideUpComponent(context, parent, data, eventBus, false);
                break;
            case "action_buttons":
                component = createActionButtonsComponent(context, parent, data, eventBus);
                break;
            case "selectable":
                component = createSelectableComponent(context, parent, data, eventBus);
                break;
            // "sticky_call_to_action" builds StickyComponent; the separate "sticky_help" type
            // builds StickyHelpComponent.
            case "sticky_call_to_action":
                component = createStickyComponent(context, parent, data, eventBus);
                break;
            // "listing_component" builds ListingComponent, while the plainer "listing" type builds
            // ParagraphListingComponent, so the two names are not interchangeable.
            case "listing_component":
                component = createComponentListing(context, parent, data, eventBus);
                break;
            case "checkbox_selector":
                component = createCheckboxOptionsListingComponent(context, parent, data, eventBus);
                break;
            case "pin_listing":
                component = createPinListingComponent(context, parent, data, eventBus);
                break;
            // Matches only the spelling "options_selecter" as written; "options_selector" reaches
            // the default branch and yields null. "color_selecter" below is spelled the same way.
            case "options_selecter":
                component = createOptionSelectorComponent(context, parent, data, eventBus);
                break;
            case "color_selecter":
                component = createColorPickerComponent(context, parent, data, eventBus);
                break;
            case "image_text":
                component = createImageTextComponent(context, parent, data, eventBus);
                break;
            case "icon_text":
                component = createIconTextComponent(context, parent, data, eventBus);
                break;
            case "button":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.NORMAL);
                break;
            case "cell_holder":
                component = createCellHolderComponent(context, parent, data, eventBus);
                break;
            case "upload_image":
                component = createUploadImageComponent(context, parent, data, eventBus, false);
                break;
            // The one built-in branch whose create method gets no event bus; the bus argument is
            // simply not passed on for this type.
            case "grid_action_button":
                component = createGridActionButton(context, parent, data);
                break;
            case "slot_picker":
                component = createSlotCellComponent(context, parent, data, eventBus);
                break;
            case "form_listing_v2":
                component = createFormListingV2(context, parent, data, eventBus);
                break;
            case "events_component":
                component = createEventsMapComponent(context, parent, data, eventBus);
                break;
            case "divider_icon":
                component = createDividerIconComponent(context, parent, data, eventBus);
                break;
            case "journey_phases":
                component = createJourneyPhases(context, parent, data, eventBus);
                break;
            // Four type strings share one branch by falling through the case labels, and all of
            // them go to ListFactory.createListComponent with the same four arguments; adding
            // another list type means adding a label here.
            case "options_listing":
            case "data_listing":
            case "data_listing_v2":
            case "data_listing_v3":
                component = ListFactory.createListComponent(context, parent, data, eventBus);
                break;
            case "map_dm":
                component = createMapDMComponent(context, parent, data, eventBus);
                break;
            case "file_upload_v2":
                component = createFileUploadComponentV2(context, parent, data, eventBus);
                break;
            case "notify":
                component = createNotifyComponent(context, parent, data, eventBus);
                break;
            case "step_listing":
                component = createStepListingComponent(context, parent, data, eventBus);
                break;
            case "terms_and_conditions":
                component = createTermsAndConditionComponent(context, parent, data, eventBus);
                break;
            case "icon_button":
                component = createListingButtonComponent(context, parent, data, eventBus);
                break;
            // "options_group" and "options_group_v2" share OptionsGroupListingComponent; false
            // here, true in the v2 branch.
            case "options_group":
                component = createOptionsGroupComponent(context, parent, data, eventBus, false);
                break;
            case "amenity":
                component = createAmenityComponent(context, parent, data, eventBus);
                break;
            case "toggle":
                component = createToggleComponent(context, parent, data, eventBus);
                break;
            case "action_paragraph":
                component = createActionParagraphComponent(context, parent, data, eventBus);
                break;
            case "form_input_v2":
                component = createEntryFieldFormComponentV2(context, parent, data, eventBus);
                break;
            case "wizard":
                component = createWizardComponent(context, parent, data, eventBus);
                break;
            // "vehicle_summary" does not always build a summary: createVehicleItemComponent
            // chooses between two classes by whether the data has a title.
            case "vehicle_summary":
                component = createVehicleItemComponent(context, parent, data, eventBus);
                break;
            // Each of these button cases, "border_button_small", "journey_step_button",
            // "floating_button", "chevron_button" and the rest, differs from "button" only in the
            // ButtonType constant.
            case "border_button_small":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.SMALL_BORDER);
                break;
            case "journey_step_button":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.JOURNEY_STEP);
                break;
            case "range_picker":
                component = createFilterComponent(context, parent, data, eventBus);
                break;
            // Matches only the spelling "subsription_step" exactly as written; data sending
            // "subscription_step" gets null.
            case "subsription_step":
                component = createSubscriptionComponent(context, parent, data, eventBus);
                break;
            // "floating_button" is a ButtonComponent with FLOATING type, while
            // "floating_component" further down builds the separate FloatingComponent class.
            case "floating_button":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.FLOATING);
                break;
            case "upload_document":
                component = createUploadDocumentComponent(context, parent, data, eventBus);
                break;
            case "whats_next":
                component = createNextComponent(context, parent, data, eventBus);
                break;
            case "floating_component":
                component = createFloatingComponent(context, parent, data, eventBus);
                break;
            case "collapsible_header":
                component = createCollapsibleHeaderComponent(context, parent, data, eventBus);
                break;
            case "chevron_button":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.CHEVRON);
                break;
            case "summary_label_value":
                component = createSummaryLabelValueComponent(context, parent, data, eventBus);
                break;
            case "step_status":
                component = createStepStatusComponent(context, parent, data, eventBus);
                break;
            // "digital_print" is handed to DrawableFactory, so the class built for it is decided
            // there rather than in this switch.
            case "digital_print":
                component = DrawableFactory.createDrawableComponent(context, parent, data, eventBus);
                break;
            // The options_picker family uses a different class for each version: v1
            // FormSpinnerComponent, v2 FormSpinnerComponentV2, v3 ListLookupComponentV3 and v4
            // FormSpinnerComponentV4.
            case "options_picker_v2":
                component = createSpinnerComponentV2(context, parent, data, eventBus);
                break;
            case "options_picker_v3":
                component = createSpinnerComponentV3(context, parent, data, eventBus);
                break;
            case "options_picker_v4":
                component = createSpinnerComponentV4(context, parent, data, eventBus);
                break;
            case "gallery":
                component = createGallery(context, parent, data, eventBus);
                break;
            case "icon_listing":
                component = createIconListingComponent(context, parent, data, eventBus);
                break;
            case "list_chevron":
                component = createListChevronComponent(context, parent, data, eventBus);
                break;
            case "options_detail_picker":
                component = createOptionsDetailPickerComponent(context, parent, data, eventBus);
                break;
            case "upload_document_v2":
                component = createUploadDocumentComponentV2(context, parent, data, eventBus);
                break;
            // "location_picker" and "location_picker_v2" share SearchMapComponent with isV2 false
            // and true, but "location_picker_v3" below builds EventMapComponent instead.
            case "location_picker":
                component = createLocationPickerComponent(context, parent, data, eventBus, false);
                break;
            case "location_picker_v2":
                component = createLocationPickerComponent(context, parent, data, eventBus, true);
                break;
            case "location_picker_v3":
                component = createEventsMapV3Component(context, parent, data, eventBus);
                break;
            case "pie_chart":
                component = createPieChartComponent(context, parent, data, eventBus);
                break;
            // "map" builds LocationComponent; the other map types ("map_location", "map_picker",
            // "location_selector", "map_small", "map_dm") each build their own class.
            case "map":
                component = createLocationComponent(context, parent, data, eventBus);
                break;
            case "otp":
                component = createOtpComponent(context, parent, data, eventBus);
                break;
            // "tab" builds TabComponent, while "segment" and "segment_v2" build
            // ViewPagerTabComponent.
            case "tab":
                component = createTab(context, parent, data, eventBus);
                break;
            case "tag":
                component = createOnlineTagComponent(context, parent, data, eventBus);
                break;
            case "carousel":
                component = createCarouselComponent(context, parent, data, eventBus);
                break;
            case "card":
                component = createCardComponent(context, parent, data, eventBus);
                break;
            case "fork":
                component = createForkComponent(context, parent, data, eventBus);
                break;
            case "confirm":
                component = createConfirmComponent(context, parent, data, eventBus);
                break;
            case "sort":
                component = createSortComponent(context, parent, data, eventBus);
                break;
            case "text":
                component = createTextComponent(context, parent, data, eventBus);
                break;
            case "alert":
                component = createAlertComponent(context, parent, data, eventBus);
                break;
            case "badge":
                component = createBadgeComponent(context, parent, data, eventBus);
                break;
            case "chart":
                component = createChartComponent(context, parent, data, eventBus);
                break;
            case "image":
                component = createImageComponent(context, parent, data, eventBus);
                break;
            case "shape":
                component = createShapeComponent(context, parent, data, eventBus);
                break;
            case "stack":
                component = createStackComponent(context, parent, data, eventBus);
                break;
            case "text1":
                component = createText1Component(context, parent, data, eventBus);
                break;
            case "timer":
                component = createTimerComponent(context, parent, data, eventBus);
                break;
            case "video":
                component = createVideoComponent(context, parent, data, eventBus);
                break;
            case "map_location":
                component = createMapLocationComponent(context, parent, data, eventBus);
                break;
            case "line_chart":
                component = createLineChartComponent(context, parent, data, eventBus);
                break;
            case "map_picker":
                component = createLocationSelectorComponent(context, parent, data, eventBus);
                break;
            case "info_tag":
                component = createInfoTagComponent(context, parent, data, eventBus);
                break;
            case "listing":
                component = createListingComponent(context, parent, data, eventBus);
                break;
            case "multiple_choices":
                component = createMultipleChoicesComponent(context, parent, data, eventBus);
                break;
            // "grid_listing_v2" and "grid_listing" share GridListingComponent, with the flag true
            // and false respectively.
            case "grid_listing_v2":
                component = createGridListingV2(context, parent, data, eventBus);
                break;
            case "border_button_v2":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.BORDER_BUTTON);
                break;
            case "form_input":
                component = createEntryFieldFormComponent(context, parent, data, eventBus);
                break;
            case "center_label":
                component = createCenterLabelComponent(context, parent, data, eventBus);
                break;
            // "pdf_document" reaches createFileViewerComponent.
            case "pdf_document":
                component = createFileViewerComponent(context, parent, data, eventBus);
                break;
            case "label_value":
                component = createLabelValueComponent(context, parent, data, eventBus);
                break;
            case "grid_listing":
                component = createGridListing(context, parent, data, eventBus);
                break;
            case "powered_by":
                component = createProviderComponent(context, parent, data, eventBus);
                break;
            case "text_top_bottom":
                component = createTextTopBottom(context, parent, data, eventBus);
                break;
            case "address_picker":
                component = createLocationAddressComponent(context, parent, data, eventBus);
                break;
            case "form_listing":
                component = createFormListing(context, parent, data, eventBus);
                break;
            case "qr_code":
                component = createQrComponent(context, parent, data, eventBus);
                break;
            // This type string builds IconCircularComponent; the string and the class name differ,
            // so search by the string when tracing data.
            case "thumb_img_title_value":
                component = createIconCircularComponent(context, parent, data, eventBus);
                break;
            case "date_picker_v2":
                component = createFormCalendarV2(context, parent, data, eventBus);
                break;
            // "number_selector" builds StepperComponent.
            case "number_selector":
                component = createStepper(context, parent, data, eventBus);
                break;
            case "gallery_small":
                component = createSmallGallery(context, parent, data, eventBus);
                break;
            case "extra_info":
                component = createExtraInfoComponent(context, parent, data, eventBus);
                break;
            case "image_info_cell":
                component = createImageInfoComponent(context, parent, data, eventBus);
                break;
            case "horizontal_bar_chart":
                component = createHorizontalBarChart(context, parent, data, eventBus);
                break;
            case "document":
                component = createDocumentItemComponent(context, parent, data, eventBus);
                break;
            case "chevron_text_button":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.CHEVRON_TEXT);
                break;
            // "editable_label_v2" is a different class, CheckBoxEditableLabelComponent, not
            // EditableLabelComponent with a flag.
            case "editable_label_v2":
                component = createCheckBoxEditableLabelComponent(context, parent, data, eventBus);
                break;
            case "toggle_v2":
                component = createToggleComponentV2(context, parent, data, eventBus);
                break;
            // "location_selector" builds MapPickerComponent, while "map_picker" above builds
            // LocationSelectorComponent; the type strings and class names are crossed over.
            case "location_selector":
                component = createMapPickerComponent(context, parent, data, eventBus);
                break;
            case "car_detail":
                component = createCarDetail(context, parent, data, eventBus);
                break;
            case "round_button":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.ROUND_CORNER);
                break;
            case "product_list":
                component = createProductList(context, parent, data, eventBus);
                break;
            // Both labels fall through to the same ViewPagerTabComponent with no flag, so
            // "segment" and "segment_v2" produce identical components.
            case "segment_v2":
            case "segment":
                component = createComponentTab(context, parent, data, eventBus);
                break;
            case "action_detail":
                component = createActionDetailsComponent(context, parent, data, eventBus);
                break;
            case "visual_option_selector":
                component = createCarStyleComponent(context, parent, data, eventBus);
                break;
            case "flight_info":
                component = createFlightInfoComponent(context, parent, data, eventBus);
                break;
            case "icon_details":
                component = createIconDetailsComponent(context, parent, data, eventBus);
                break;
            // "checkbox_v2" passes true and "checkbox" further down passes false to the same
            // CheckboxComponent.
            case "checkbox_v2":
                component = createCheckboxComponent(context, parent, data, eventBus, true);
                break;
            case "journey_intro":
                component = createOnboardingComponent(context, parent, data, eventBus);
                break;
            case "journey_steps":
                component = createJourneySteps(context, parent, data, eventBus);
                break;
            case "selectable_group":
                component = createSelectableGroupComponent(context, parent, data, eventBus);
                break;
            case "profile_card":
                component = createProfileCardComponent(context, parent, data, eventBus);
                break;
            case "date_picker":
                component = createFormCalendar(context, parent, data, eventBus);
                break;
            case "map_small":
                component = createMapSmallComponent(context, parent, data, eventBus);
                break;
            case "button_small":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.SMALL_NORMAL);
                break;
            case "countdown":
                component = createCountDownComponent(context, parent, data, eventBus);
                break;
            case "doughnut":
                component = createDoughnut(context, parent, data, eventBus);
                break;
            case "bar_chart":
                component = createBarChartComponent(context, parent, data, eventBus);
                break;
            // "details_view" builds VehicleFineDetailsComponent, while "detail_view", one letter
            // shorter, builds DetailViewComponent.
            case "details_view":
                component = createDetailsViewComponent(context, parent, data, eventBus);
                break;
            case "bottom_sheet_v2":
                component = createSlideUpComponent(context, parent, data, eventBus, true);
                break;
            case "vehicle_plate":
                component = createVehiclePlateComponent(context, parent, data, eventBus);
                break;
            case "linear_chart":
                component = createLinearChartComponent(context, parent, data, eventBus);
                break;
            case "selectable_chevron":
                component = createSelectableChevronComponent(context, parent, data, eventBus);
                break;
            case "checkbox":
                component = createCheckboxComponent(context, parent, data, eventBus, false);
                break;
            case "link_button_small":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.SMALL_LINK);
                break;
            case "product_package":
                component = createPackageComponent(context, parent, data, eventBus);
                break;
            // "multiple_choice" and "multiple_choices" differ by one letter and build different
            // classes.
            case "multiple_choice":
                component = createMultipleChoiceComponent(context, parent, data, eventBus);
                break;
            // "form_text" builds CommentsComponent.
            case "form_text":
                component = createCommentsComponent(context, parent, data, eventBus);
                break;
            case "star_rating":
                component = createRatingComponent(context, parent, data, eventBus);
                break;
            case "border_button":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.BORDER);
                break;
            case "cell_holder_v2":
                component = createCellHolderComponentV2(context, parent, data, eventBus);
                break;
            case "options_button":
                component = createOptionButtonComponent(context, parent, data, eventBus);
                break;
            case "link_button":
                component = createButtonComponent(context, parent, data, eventBus, ButtonComponent.ButtonType.LINK);
                break;
            case "map_small_v2":
                component = createMapSmallComponentV2(context, parent, data, eventBus);
                break;
            case "paragraph":
                component = createParagraphComponent(context, parent, data, eventBus);
                break;
            case "section_header":
                component = createHeaderViewComponent(context, parent, data, eventBus);
                break;
            case "options_group_v2":
                component = createOptionsGroupComponent(context, parent, data, eventBus, true);
                break;
            case "gallery_full":
                component = createFullGallery(context, parent, data, eventBus);
                break;
            case "file_upload":
                component = createFileUploadComponent(context, parent, data, eventBus);
                break;
            case "component_carousel":
                component = createComponentCarousel(context, parent, data, eventBus);
                break;
            // Unknown types leave component as null, so callers must check the result before using
            // it.
            default:
                break;
        }

        // Returns null only when neither the custom factory nor the switch produced a component,
        // or when a delegated factory returned null.
        return component;
    }


    /**
     * Shared by every button-like type string; the ButtonType argument is all that differs between
     * them, so a new button style needs a ButtonType constant and a case label in createComponent,
     * not a new method.
     */
    private static ButtonComponent createButtonComponent(Context context, ViewGroup parent, Component data, Bus eventBus, ButtonComponent.ButtonType buttonType) {
        return new ButtonComponent(context, parent, data, eventBus, buttonType);
    }

    /**
     * Reached from "html_text"; the name says text field, but the object built is an
     * HtmlComponent.
     */
    private static HtmlComponent createTextField(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new HtmlComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "video".
     */
    private static VideoComponent createVideoComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new VideoComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "paragraph"; "action_paragraph" uses a separate class through
     * createActionParagraphComponent.
     */
    private static ParagraphComponent createParagraphComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ParagraphComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "notify".
     */
    private static NotifyComponent createNotifyComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new NotifyComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "image"; "image_text", "image_detail_cell" and "image_info_cell" each have
     * their own class.
     */
    private static ImageComponent createImageComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ImageComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "listing" and builds ParagraphListingComponent, not the ListingComponent used
     * for "listing_component".
     */
    private static ParagraphListingComponent createListingComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ParagraphListingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "image_text".
     */
    private static ImageTextComponent createImageTextComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ImageTextComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "label_value"; "summary_label_value" and "center_label" use sibling classes.
     */
    private static LabelValueComponent createLabelValueComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new LabelValueComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "summary_label_value".
     */
    private static SummaryLabelValueComponent createSummaryLabelValueComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new SummaryLabelValueComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "section_header".
     */
    private static HeaderViewComponent createHeaderViewComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new HeaderViewComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "info_tag"; the class built is InfoTagCell.
     */
    private static InfoTagCell createInfoTagComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new InfoTagCell(context, parent, data, eventBus);
    }

    /**
     * Reached from "form_input"; "form_input_v2" builds a separate class rather than passing a
     * flag.
     */
    private static FormEditTextComponent createEntryFieldFormComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FormEditTextComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "form_input_v2".
     */
    private static FormEditTextComponentV2 createEntryFieldFormComponentV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FormEditTextComponentV2(context, parent, data, eventBus);
    }

    /**
     * Reached from "listing_component".
     */
    private static ListingComponent createComponentListing(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ListingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "horizontal_list_component".
     */
    private static HorizontalListingComponent createComponentHorizontalListing(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new HorizontalListingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "number_selector".
     */
    private static StepperComponent createStepper(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new StepperComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "form_text"; the class is CommentsComponent.
     */
    private static CommentsComponent createCommentsComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CommentsComponent(context, parent, data, eventBus);
    }

    /**
     * No case label calls this directly; it is reached only through createVehicleItemComponent
     * when the data has no title.
     */
    private static VehicleSummaryComponent createVehicleSummaryComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new VehicleSummaryComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "vehicle_plate".
     */
    private static VehiclePlateComponent createVehiclePlateComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new VehiclePlateComponent(context, parent, data, eventBus);
    }

    /**
     * Chooses the class for "vehicle_summary" by the title: a null or empty title gives
     * VehicleSummaryComponent, and any other title gives VehicleItemComponent. The return type is
     * the shared FormComponent so either can be returned.
     */
    private static FormComponent createVehicleItemComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        // TextUtils.isEmpty is true for null and for a zero-length string only, so a title of ""
        // picks the summary, while a title of " " (one space) is not empty and picks
        // VehicleItemComponent.
        if (TextUtils.isEmpty(data.getTitle())) {
            return createVehicleSummaryComponent(context, parent, data, eventBus);
        } else {
            return new VehicleItemComponent(context, parent, data, eventBus);
        }
    }

    /**
     * Reached from "form_listing".
     */
    private static FormListingComponent createFormListing(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FormListingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "form_listing_v2"; the declared return type is FormListingComponent, which
     * compiles only because FormListingComponentV2 is a subtype of it, so callers see the V2
     * object through the base type.
     */
    private static FormListingComponent createFormListingV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FormListingComponentV2(context, parent, data, eventBus);
    }

    /**
     * Shared by "options_group" (isV2 false) and "options_group_v2" (isV2 true); the flag is
     * passed through unchanged.
     */
    private static OptionsGroupListingComponent createOptionsGroupComponent(Context context, ViewGroup parent, Component data, Bus eventBus, boolean isV2) {
        return new OptionsGroupListingComponent(context, parent, data, eventBus, isV2);
    }

    /**
     * Reached from "document".
     */
    private static DocumentItemComponent createDocumentItemComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new DocumentItemComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "date_picker"; "date_picker_v2" uses the separate V2 class.
     */
    private static FormCalendarComponent createFormCalendar(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FormCalendarComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "date_picker_v2".
     */
    private static FormCalendarComponentV2 createFormCalendarV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FormCalendarComponentV2(context, parent, data, eventBus);
    }

    /**
     * Reached from "icon_text".
     */
    private static IconTextComponent createIconTextComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new IconTextComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "icon_details".
     */
    private static IconDetailsComponent createIconDetailsComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new IconDetailsComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "terms_and_conditions".
     */
    private static TermsAndConditionComponent createTermsAndConditionComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new TermsAndConditionComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "sticky_call_to_action".
     */
    private static StickyComponent createStickyComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new StickyComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "fork".
     */
    private static ForkComponent createForkComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ForkComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "icon_button"; the class built is IconButtonComponent.
     */
    private static IconButtonComponent createListingButtonComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new IconButtonComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "confirm".
     */
    private static ConfirmComponent createConfirmComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ConfirmComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "journey_phases".
     */
    private static JourneyPhasesComponent createJourneyPhases(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new JourneyPhasesComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "journey_steps".
     */
    private static JourneyStepsComponent createJourneySteps(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new JourneyStepsComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "product_list" and builds ProductPackageComponent, while "product_package"
     * builds the different PackageComponent, so the names cross over.
     */
    private static ProductPackageComponent createProductList(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ProductPackageComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "map".
     */
    private static LocationComponent createLocationComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new LocationComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "map_location".
     */
    private static MapLocationComponent createMapLocationComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new MapLocationComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "map_picker", yet it builds LocationSelectorComponent.
     */
    private static LocationSelectorComponent createLocationSelectorComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new LocationSelectorComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "location_selector", yet it builds MapPickerComponent.
     */
    private static MapPickerComponent createMapPickerComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new MapPickerComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "car_detail"; the class built is ListDetailComponent.
     */
    private static ListDetailComponent createCarDetail(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ListDetailComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "image_detail_cell".
     */
    private static ImageDetailComponent createImageDetailComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ImageDetailComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "image_info_cell".
     */
    private static ImageInfoComponent createImageInfoComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ImageInfoComponent(context, parent, data, eventBus);
    }

    /**
     * Reached only from the type string spelled "subsription_step".
     */
    private static SubscriptionComponent createSubscriptionComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new SubscriptionComponent(context, parent, data, eventBus);
    }

    /**
     * Shared by "location_picker" (isV2 false) and "location_picker_v2" (isV2 true).
     */
    private static SearchMapComponent createLocationPickerComponent(Context context, ViewGroup parent, Component data, Bus eventBus, boolean isV2) {
        return new SearchMapComponent(context, parent, data, eventBus, isV2);
    }

    /**
     * Reached from "address_picker".
     */
    private static SearchMapAddressComponent createLocationAddressComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new SearchMapAddressComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "location_picker_v3"; despite the picker name it builds EventMapComponent, not
     * SearchMapComponent.
     */
    private static EventMapComponent createEventsMapV3Component(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new EventMapComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "events_component"; the class is EventsComponent, separate from the
     * EventMapComponent above.
     */
    private static EventsComponent createEventsMapComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new EventsComponent(context, parent, data, eventBus);
    }


    /**
     * Reached from "product_package".
     */
    private static PackageComponent createPackageComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new PackageComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "range_picker"; the class is RangePickerComponent.
     */
    private static RangePickerComponent createFilterComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new RangePickerComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "options_picker"; it passes the spinner_component layout, while the v2 and v4
     * pickers pass spinner_component_v2.
     */
    private static FormSpinnerComponent createSpinnerComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        FormSpinnerComponent formSpinnerComponent = new FormSpinnerComponent(context, parent, data, eventBus, R.layout.spinner_component);

        return formSpinnerComponent;
    }

    /**
     * Reached from "options_picker_v2"; it uses the same layout resource as the v4 picker but a
     * different class.
     */
    private static FormSpinnerComponentV2 createSpinnerComponentV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FormSpinnerComponentV2(context, parent, data, eventBus, R.layout.spinner_component_v2);
    }

    /**
     * Reached from "options_picker_v4"; it reuses spinner_component_v2, so changing that layout
     * affects both v2 and v4 pickers.
     */
    private static FormSpinnerComponentV4 createSpinnerComponentV4(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FormSpinnerComponentV4(context, parent, data, eventBus, R.layout.spinner_component_v2);
    }

    /**
     * Reached from "options_picker_v3"; unlike the other pickers it is built in steps: an
     * implementer is made from the data's options, set up, then passed into ListLookupComponentV3,
     * and the header and search are switched off on the finished component.
     */
    private static ListLookupComponentV3 createSpinnerComponentV3(Context context, ViewGroup parent, Component data, Bus eventBus) {
        OptionsPickerLookupListingImplementerV2 implementer =
                new OptionsPickerLookupListingImplementerV2(context, data, data.getOptions(), eventBus, true);
        // For single-selection data the implementer gets setLastSelected(0) before the component
        // is constructed, so the component receives it already in that state; multiple-selection
        // data skips this call and the implementer keeps its own starting value.
        if (!data.isMultiple()) {
            implementer.setLastSelected(0);
        }
        ListLookupComponentV3 component = new ListLookupComponentV3(context, parent, data, eventBus, false, implementer, true);
        // Header and search are turned off after construction, on the object about to be returned,
        // so every v3 picker leaves this method with both set to false.
        component.setShowHeader(false);
        component.setShowSearch(false);
        return component;
    }

    /**
     * Reached from "options_detail_picker".
     */
    private static OptionsDetailPickerComponent createOptionsDetailPickerComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new OptionsDetailPickerComponent(context, parent, data, eventBus);
    }

    /**
     * Reached only from the spelling "color_selecter".
     */
    private static ColorPickerComponent createColorPickerComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ColorPickerComponent(context, parent, data, eventBus);
    }

    /**
     * Reached only from the spelling "options_selecter".
     */
    private static OptionSelectorComponent createOptionSelectorComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new OptionSelectorComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "pdf_document".
     */
    private static FileViewerComponent createFileViewerComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FileViewerComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "checkbox_selector".
     */
    private static CheckboxSelectorListingComponent createCheckboxOptionsListingComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CheckboxSelectorListingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "gallery"; "gallery_small" and "gallery_full" each have their own class rather
     * than a flag.
     */
    private static GalleryComponent createGallery(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new GalleryComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "gallery_small".
     */
    private static GallerySmallComponent createSmallGallery(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new GallerySmallComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "gallery_full".
     */
    private static GalleryFullComponent createFullGallery(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new GalleryFullComponent(context, parent, data, eventBus);
    }

    /**
     * Shared by "upload_image" (isV2 false) and "upload_image_v2" (isV2 true).
     */
    private static UploadImageComponent createUploadImageComponent(Context context, ViewGroup parent, Component data, Bus eventBus, boolean isV2) {
        return new UploadImageComponent(context, parent, data, eventBus, isV2);
    }

    /**
     * Reached from "upload_document"; the v2 type uses a separate class.
     */
    private static UploadDocumentComponent createUploadDocumentComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new UploadDocumentComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "upload_document_v2".
     */
    private static UploadDocumentComponentV2 createUploadDocumentComponentV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new UploadDocumentComponentV2(context, parent, data, eventBus);
    }

    /**
     * Reached from "sticky_help".
     */
    private static StickyHelpComponent createStickyHelpComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new StickyHelpComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "collapsible_header"; the class comes from the journey steps wizard package.
     */
    private static CollapsibleHeader createCollapsibleHeaderComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CollapsibleHeader(context, parent, data, eventBus);
    }

    /**
     * Takes a boxed Boolean, unlike the other flag methods; both shown callers pass the literals
     * true or false, which are autoboxed, so it never receives null from createComponent.
     */
    private static CheckboxComponent createCheckboxComponent(Context context, ViewGroup parent, Component data, Bus eventBus, Boolean isV2) {
        return new CheckboxComponent(context, parent, data, eventBus, isV2);
    }

    /**
     * Shared by "bottom_sheet" (isV2 false) and "bottom_sheet_v2" (isV2 true).
     */
    private static BottomSheetComponent createSlideUpComponent(Context context, ViewGroup parent, Component data, Bus eventBus, boolean isV2) {
        return new BottomSheetComponent(context, parent, data, eventBus, isV2);
    }

    /**
     * Reached from "journey_intro"; the class is OnboardingComponent.
     */
    private static OnboardingComponent createOnboardingComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new OnboardingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "powered_by".
     */
    private static PoweredByComponent createProviderComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new PoweredByComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "extra_info".
     */
    private static ExtraInfoComponent createExtraInfoComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ExtraInfoComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "visual_option_selector"; the class is VisualOptionsSelectorComponent.
     */
    private static VisualOptionsSelectorComponent createCarStyleComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new VisualOptionsSelectorComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "carousel"; "component_carousel" builds the separate ComponentCarousel.
     */
    private static CarouselComponent createCarouselComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CarouselComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "component_carousel".
     */
    private static ComponentCarousel createComponentCarousel(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ComponentCarousel(context, parent, data, eventBus);
    }

    /**
     * Reached from "card".
     */
    private static CardComponent createCardComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CardComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "toggle"; "toggle_v2" uses a separate class.
     */
    private static ToggleComponent createToggleComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ToggleComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "toggle_v2".
     */
    private static ToggleComponentV2 createToggleComponentV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ToggleComponentV2(context, parent, data, eventBus);
    }

    /**
     * Reached from "whats_next"; the class is NextComponent.
     */
    private static NextComponent createNextComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new NextComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "tag"; the class is OnlineTagComponent.
     */
    private static OnlineTagComponent createOnlineTagComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new OnlineTagComponent(context, parent, data, eventBus);
    }

    private static LinkTextComponent createLinkTextComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new LinkTextComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "timer"; "countdown" builds the separate CountDownComponent.
     */
    private static TimerComponent createTimerComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new TimerComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "grid_listing" and passes false; the v2 method below differs only by passing
     * true.
     */
    private static GridListingComponent createGridListing(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new GridListingComponent(context, parent, data, eventBus, false);
    }

    /**
     * Reached from "grid_listing_v2".
     */
    private static GridListingComponent createGridListingV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new GridListingComponent(context, parent, data, eventBus, true);
    }

    /**
     * Reached from "text_aside".
     */
    private static TextAsideComponent createTextAside(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new TextAsideComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "text_top_bottom".
     */
    private static TextTopBottomComponent createTextTopBottom(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new TextTopBottomComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "thumb_img_title_value".
     */
    private static IconCircularComponent createIconCircularComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new IconCircularComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "linear_chart"; "line_chart" builds the different LineChartComponent.
     */
    private static LinearChartComponent createLinearChartComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new LinearChartComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "bar_chart"; "horizontal_bar_chart" has its own class.
     */
    private static BarChartComponent createBarChartComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new BarChartComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "horizontal_bar_chart".
     */
    private static HorizontalBarChartComponent createHorizontalBarChart(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new HorizontalBarChartComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "pie_chart"; "doughnut" has its own class.
     */
    private static PieChartComponent createPieChartComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new PieChartComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "doughnut".
     */
    private static DoughnutComponent createDoughnut(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new DoughnutComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "tab".
     */
    private static TabComponent createTab(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new TabComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from both "segment" and "segment_v2", which give identical results.
     */
    private static ViewPagerTabComponent createComponentTab(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ViewPagerTabComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "grid_action_button"; the only built-in create method with no Bus parameter, so
     * this component gets no bus from this factory.
     */
    private static GridActionButtonComponent createGridActionButton(Context context, ViewGroup parent, Component data) {
        return new GridActionButtonComponent(context, parent, data);
    }

    /**
     * Reached from "detail_view"; not to be confused with "details_view".
     */
    private static DetailViewComponent createDetailViewComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new DetailViewComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "action_paragraph".
     */
    private static ActionParagraphComponent createActionParagraphComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ActionParagraphComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "action_detail"; "action_buttons" builds ActionButtonsComponent instead.
     */
    private static ActionDetailsComponent createActionDetailsComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ActionDetailsComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "selectable_group"; the class is VehicleSelectorGroupComponent.
     */
    private static VehicleSelectorGroupComponent createSelectableGroupComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new VehicleSelectorGroupComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "selectable"; "selectable_chevron" has its own class.
     */
    private static SelectableComponent createSelectableComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new SelectableComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "details_view"; the class is VehicleFineDetailsComponent.
     */
    private static VehicleFineDetailsComponent createDetailsViewComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new VehicleFineDetailsComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "action_buttons".
     */
    private static ActionButtonsComponent createActionButtonsComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ActionButtonsComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "center_label".
     */
    private static CenterLabelComponent createCenterLabelComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CenterLabelComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "countdown".
     */
    private static CountDownComponent createCountDownComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CountDownComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "list_chevron".
     */
    private static ListChevronComponent createListChevronComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ListChevronComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "qr_code".
     */
    private static QrCodeComponent createQrComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new QrCodeComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "editable_label".
     */
    private static EditableLabelComponent createEditableLabelComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new EditableLabelComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "editable_label_v2".
     */
    private static CheckBoxEditableLabelComponent createCheckBoxEditableLabelComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CheckBoxEditableLabelComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "flight_info".
     */
    private static FlightInfoComponent createFlightInfoComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FlightInfoComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "cell_holder"; "cell_holder_v2" uses a separate class.
     */
    private static CellHolderComponent createCellHolderComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CellHolderComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "cell_holder_v2".
     */
    private static CellHolderComponentV2 createCellHolderComponentV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new CellHolderComponentV2(context, parent, data, eventBus);
    }

    /**
     * Reached from "shape".
     */
    private static ShapeComponent createShapeComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ShapeComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "step_status"; "step_listing" has its own class.
     */
    private static StepStatusComponent createStepStatusComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new StepStatusComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "step_listing".
     */
    private static StepListingComponent createStepListingComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new StepListingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "wizard".
     */
    private static WizardComponent createWizardComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new WizardComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "descriptive_cell".
     */
    private static DescriptiveCellComponent createDescriptiveCellComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new DescriptiveCellComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "selectable_chevron".
     */
    private static SelectableChevronComponent createSelectableChevronComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new SelectableChevronComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "profile_card".
     */
    private static ProfileCardComponent createProfileCardComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ProfileCardComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "alert".
     */
    private static AlertComponent createAlertComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new AlertComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "multiple_choice" (singular).
     */
    private static MultipleChoiceComponent createMultipleChoiceComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new MultipleChoiceComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "multiple_choices" (plural).
     */
    private static MultipleChoicesComponent createMultipleChoicesComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new MultipleChoicesComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "line_chart".
     */
    private static LineChartComponent createLineChartComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new LineChartComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "chart".
     */
    private static ChartComponent createChartComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new ChartComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "otp".
     */
    private static OtpComponent createOtpComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new OtpComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "map_small"; "map_small_v2" uses a separate class.
     */
    private static MapSmallComponent createMapSmallComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new MapSmallComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "map_small_v2".
     */
    private static MapSmallComponentV2 createMapSmallComponentV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new MapSmallComponentV2(context, parent, data, eventBus);
    }

    /**
     * Reached from "text"; "text1" builds Text1Component.
     */
    private static TextComponent createTextComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new TextComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "text1".
     */
    private static Text1Component createText1Component(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new Text1Component(context, parent, data, eventBus);
    }

    /**
     * Reached from "badge".
     */
    private static BadgeComponent createBadgeComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new BadgeComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "file_upload"; "file_upload_v2" uses a separate class.
     */
    private static FileUploadComponent createFileUploadComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FileUploadComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "file_upload_v2".
     */
    private static FileUploadComponentV2 createFileUploadComponentV2(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FileUploadComponentV2(context, parent, data, eventBus);
    }

    /**
     * Reached from "map_dm".
     */
    private static MapDMComponent createMapDMComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new MapDMComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "amenity".
     */
    private static AmenityComponent createAmenityComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new AmenityComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "icon_listing".
     */
    private static IconListingComponent createIconListingComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new IconListingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "slot_picker"; the class is SlotCellComponent.
     */
    private static SlotCellComponent createSlotCellComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new SlotCellComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "options_button".
     */
    private static OptionButtonComponent createOptionButtonComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new OptionButtonComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "pin_listing".
     */
    private static PinListingComponent createPinListingComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new PinListingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "divider_icon".
     */
    private static DividerIconComponent createDividerIconComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new DividerIconComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "digital_signature".
     */
    private static SignatureComponent createSignatureComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new SignatureComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "star_rating".
     */
    private static RatingComponent createRatingComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new RatingComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "stack".
     */
    private static StackComponent createStackComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new StackComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "sort".
     */
    private static SortComponent createSortComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new SortComponent(context, parent, data, eventBus);
    }

    /**
     * Reached from "floating_component"; distinct from "floating_button", which builds a
     * ButtonComponent with FLOATING type.
     */
    private static FloatingComponent createFloatingComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        return new FloatingComponent(context, parent, data, eventBus);
    }
}
