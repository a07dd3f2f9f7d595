/*
 * Turns a layout resource id and an inflated root view into the binding object for that layout,
 * for each layout this mapper registers. A static sparse table, filled when the class loads, maps
 * each resource id to a dense internal id. getDataBinder reads the view's tag, picks one of four
 * switch methods by blocks of 50 ids, and the chosen case checks the tag string before it
 * constructs the binding. Two nested holder classes supply the reverse lookups, tag string to
 * resource id and variable id to variable name, and are built only on first use. A last method
 * lists further mappers from other modules.
 */
package ae.gov.belvatro.journeyflow;

import ae.gov.belvatro.journeyflow.databinding.AccordionComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.AccordionComponentStatusBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.AccordionDetailsComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ActionButtonsComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ActionDetailsComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ActionParagraphComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.AddOnCheckBoxBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.AddOnCheckBoxV2BindingImpl;
import ae.gov.belvatro.journeyflow.databinding.AddressListBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.AlertComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.AmenityComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.AmenityListBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.BadgeComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.BarChartComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ButtonComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.CardComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.CarouselComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.CellHolderComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.CellHolderComponentv2BindingImpl;
import ae.gov.belvatro.journeyflow.databinding.CenterLabelComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ChartComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.CollapsibleHeaderComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ColorPickerComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.CommentsComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.CountDownComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DescriptiveCellComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DetailRowCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DetailViewComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DigitalPrintComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DigitalenabledComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DividerIconComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DocumentItemCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DocumentsRowCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DonationListItemRowCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DuPackageComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.DuPackageImplementerRowCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.EditableLabelComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.EmptyViewComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.EventItemBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.EventsComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FilePickerVcBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FileUploadBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FileUploadComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FileViewerComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FinesItemRowBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FlightInfoComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FloatingComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FormCalendarComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FormEdittextComponentV2BindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FormListingComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.FormListingComponentV2BindingImpl;
import ae.gov.belvatro.journeyflow.databinding.GalleryComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.GalleryFullComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.GallerySmallComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.GenericListItemBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.GridActionButtonComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.HeaderviewComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.HorizontalBarChartComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.HorizontalListComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.HtmlComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.IconCircularComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.IconDetailsComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.IconTextComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.IconlistComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ImageComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ImageDetailComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ImageInfoComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ImageTextComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ImageValueListItemBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ImageValueListItemV2BindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ImageValueListItemV3BindingImpl;
import ae.gov.belvatro.journeyflow.databinding.InfoTagCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.InstitutePackageCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.InsuranceRowCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.JourneyCheckBoxBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.JourneyFormInfoBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.JourneyToggleBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LabelValueComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LayoutAddAmenityBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LayoutAddressBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LayoutAddressBottomsheetBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LayoutBottomSheetBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LayoutBottomSheetRowBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LayoutFileItemBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LayoutFilePickerBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LayoutFileUploadBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LayoutRecyclerviewBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LineChartComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LinearChartComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LinkTextComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ListDetailComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ListLookupComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ListLookupComponentv3BindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ListLookupItemBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ListchevronComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ListingButtonComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ListingComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LocationListItemBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.LogoDetailComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MainQuestionComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MapDmComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MapDmComponentInnerBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MapLocationComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MapPickerComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MapSmallComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MultiSliderBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MultipleChoiceComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MultipleChoiceRowBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.MultipleChoicesComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.NextComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.NotifyComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.OnboardingComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.OptionbuttonComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.OptionsgroupListingComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.OtpComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.PackageComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ParagraphComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ParagraphListingComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.PdfUtilityLayoutBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.PieChartComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.PinListingComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.PlateComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ProductListBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ProductPackageListBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ProductPackageRowCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ProfileCardCellComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.PropertyListLookupItemBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ProviderComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.QrCodeComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.RatingComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SavedAddressListBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SearchComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SearchMapComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SearchMapaddressComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SelectableChevronComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SelectableComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SellerOfferRowCellBindingImpl;
//PENDING import ae.gov.belvatro.journeyflow.databinding.SequenceTabComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ShapeComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SignatureComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SignatureDrawViewBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SingleViewComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SlotcellComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SortComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SortRecyclerviewBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.StackComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.StepStatusComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SteplistingComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.StepperComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.StickyHelpComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SubscriptionComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.SummaryLabelValueComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.TabComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.TagItemBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.TelecomPackageImplementerRowCellBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.TermsAndConditionComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.Text1ComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.TextComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.TextTopBottomComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.TextasideComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ToggleComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.UploadDocumentComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.UploadDocumentComponentV2BindingImpl;
import ae.gov.belvatro.journeyflow.databinding.UploadImageComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.VehicleFineDetailsComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.VehicleItemComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.VehicleLookupItemBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.VehicleSelectorGroupComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.VehicleSummaryComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.ViewpagerTabComponentBindingImpl;
import ae.gov.belvatro.journeyflow.databinding.WizardComponentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances have no fields of their own: every lookup reads static tables, so any number of
 * instances give the same answers and creating one costs almost nothing. The overridden methods
 * make up the contract the data binding library calls for this module. They build a binding for a
 * view, turn a tag string into a layout id, turn a variable id into its name, and list further
 * mappers to consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are unique and dense, start at 1, and follow the alphabetical order of the layout
   * names. Zero is never assigned. That matters because SparseIntArray.get answers 0 for a key it
   * does not hold, and getDataBinder treats any value not above 0 as a layout this mapper does not
   * own. The value also picks the switch method through (id - 1) / 50, so id 1 goes to the first
   * method.
   */
  private static final int LAYOUT_ACCORDIONCOMPONENT = 1;

  /**
   * Each constant name is LAYOUT_ followed by the layout name in upper case with its underscores
   * removed, so accordion_component_status becomes LAYOUT_ACCORDIONCOMPONENTSTATUS. Two layout
   * names that differ only in underscores would produce the same field name, and Java rejects a
   * class that declares a field twice.
   */
  private static final int LAYOUT_ACCORDIONCOMPONENTSTATUS = 2;

  private static final int LAYOUT_ACCORDIONDETAILSCOMPONENT = 3;

  private static final int LAYOUT_ACTIONBUTTONSCOMPONENT = 4;

  private static final int LAYOUT_ACTIONDETAILSCOMPONENT = 5;

  private static final int LAYOUT_ACTIONPARAGRAPHCOMPONENT = 6;

  /**
   * add_on_check_box and add_on_check_box_v2 are separate resources with ids 7 and 8. Each binding
   * is reached only through its own resource id, and neither case accepts the other's tag.
   */
  private static final int LAYOUT_ADDONCHECKBOX = 7;

  private static final int LAYOUT_ADDONCHECKBOXV2 = 8;

  private static final int LAYOUT_ADDRESSLIST = 9;

  private static final int LAYOUT_ALERTCOMPONENT = 10;

  private static final int LAYOUT_AMENITYCOMPONENT = 11;

  private static final int LAYOUT_AMENITYLIST = 12;

  private static final int LAYOUT_BADGECOMPONENT = 13;

  private static final int LAYOUT_BARCHARTCOMPONENT = 14;

  private static final int LAYOUT_BUTTONCOMPONENT = 15;

  private static final int LAYOUT_CARDCOMPONENT = 16;

  private static final int LAYOUT_CAROUSELCOMPONENT = 17;

  private static final int LAYOUT_CELLHOLDERCOMPONENT = 18;

  /**
   * The source layout is cell_holder_componentv2, with no underscore before v2, while
   * add_on_check_box_v2 has one. The constant hides that difference. The tag strings compared in
   * the switch and stored in the reverse table keep it, so they must be copied from the resource
   * name exactly.
   */
  private static final int LAYOUT_CELLHOLDERCOMPONENTV2 = 19;

  private static final int LAYOUT_CENTERLABELCOMPONENT = 20;

  private static final int LAYOUT_CHARTCOMPONENT = 21;

  private static final int LAYOUT_COLLAPSIBLEHEADERCOMPONENT = 22;

  private static final int LAYOUT_COLORPICKERCOMPONENT = 23;

  private static final int LAYOUT_COMMENTSCOMPONENT = 24;

  private static final int LAYOUT_COUNTDOWNCOMPONENT = 25;

  private static final int LAYOUT_DESCRIPTIVECELLCOMPONENT = 26;

  private static final int LAYOUT_DETAILROWCELL = 27;

  private static final int LAYOUT_DETAILVIEWCOMPONENT = 28;

  private static final int LAYOUT_DIGITALPRINTCOMPONENT = 29;

  /**
   * digitalenabled_component keeps its single-word spelling everywhere: in the constant, in the
   * tag "layout/digitalenabled_component_0" and in the class DigitalenabledComponentBindingImpl.
   * The class name capitalises only the first letter of each underscore-separated part.
   */
  private static final int LAYOUT_DIGITALENABLEDCOMPONENT = 30;

  private static final int LAYOUT_DIVIDERICONCOMPONENT = 31;

  private static final int LAYOUT_DOCUMENTITEMCELL = 32;

  private static final int LAYOUT_DOCUMENTSROWCELL = 33;

  private static final int LAYOUT_DONATIONLISTITEMROWCELL = 34;

  private static final int LAYOUT_DUPACKAGECOMPONENT = 35;

  private static final int LAYOUT_DUPACKAGEIMPLEMENTERROWCELL = 36;

  private static final int LAYOUT_EDITABLELABELCOMPONENT = 37;

  private static final int LAYOUT_EMPTYVIEWCOMPONENT = 38;

  private static final int LAYOUT_EVENTITEM = 39;

  private static final int LAYOUT_EVENTSCOMPONENT = 40;

  private static final int LAYOUT_FILEPICKERVC = 41;

  /**
   * Three different resources share the words file and upload: file_upload (42),
   * file_upload_component (43) and layout_file_upload (86). Ids 42 and 43 are served by the first
   * switch method. Id 86 gives (86 - 1) / 50 = 1 and is served by the second.
   */
  private static final int LAYOUT_FILEUPLOAD = 42;

  private static final int LAYOUT_FILEUPLOADCOMPONENT = 43;

  private static final int LAYOUT_FILEVIEWERCOMPONENT = 44;

  private static final int LAYOUT_FINESITEMROW = 45;

  private static final int LAYOUT_FLIGHTINFOCOMPONENT = 46;

  private static final int LAYOUT_FLOATINGCOMPONENT = 47;

  private static final int LAYOUT_FORMCALENDARCOMPONENT = 48;

  private static final int LAYOUT_FORMEDITTEXTCOMPONENTV2 = 49;

  /**
   * Id 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. Any
   * constant at or below 50 needs its case in that method.
   */
  private static final int LAYOUT_FORMLISTINGCOMPONENT = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, even
   * though its sibling form_listing_component, with id 50, sits in the first method. Renumbering
   * either one across this boundary means moving its case into the other method as well.
   */
  private static final int LAYOUT_FORMLISTINGCOMPONENTV2 = 51;

  private static final int LAYOUT_GALLERYCOMPONENT = 52;

  private static final int LAYOUT_GALLERYFULLCOMPONENT = 53;

  private static final int LAYOUT_GALLERYSMALLCOMPONENT = 54;

  private static final int LAYOUT_GENERICLISTITEM = 55;

  private static final int LAYOUT_GRIDACTIONBUTTONCOMPONENT = 56;

  private static final int LAYOUT_HEADERVIEWCOMPONENT = 57;

  private static final int LAYOUT_HORIZONTALBARCHARTCOMPONENT = 58;

  private static final int LAYOUT_HORIZONTALLISTCOMPONENT = 59;

  private static final int LAYOUT_HTMLCOMPONENT = 60;

  private static final int LAYOUT_ICONCIRCULARCOMPONENT = 61;

  private static final int LAYOUT_ICONDETAILSCOMPONENT = 62;

  private static final int LAYOUT_ICONTEXTCOMPONENT = 63;

  /**
   * iconlist_component is written without an underscore between icon and list, unlike
   * icon_text_component just above it. Its tag is therefore "layout/iconlist_component_0" and its
   * class IconlistComponentBindingImpl.
   */
  private static final int LAYOUT_ICONLISTCOMPONENT = 64;

  private static final int LAYOUT_IMAGECOMPONENT = 65;

  private static final int LAYOUT_IMAGEDETAILCOMPONENT = 66;

  private static final int LAYOUT_IMAGEINFOCOMPONENT = 67;

  private static final int LAYOUT_IMAGETEXTCOMPONENT = 68;

  private static final int LAYOUT_IMAGEVALUELISTITEM = 69;

  private static final int LAYOUT_IMAGEVALUELISTITEMV2 = 70;

  private static final int LAYOUT_IMAGEVALUELISTITEMV3 = 71;

  private static final int LAYOUT_INFOTAGCELL = 72;

  private static final int LAYOUT_INSTITUTEPACKAGECELL = 73;

  private static final int LAYOUT_INSURANCEROWCELL = 74;

  private static final int LAYOUT_JOURNEYCHECKBOX = 75;

  private static final int LAYOUT_JOURNEYFORMINFO = 76;

  private static final int LAYOUT_JOURNEYTOGGLE = 77;

  private static final int LAYOUT_LABELVALUECOMPONENT = 78;

  /**
   * The doubled word comes from a layout whose own name starts with layout_, so layout_add_amenity
   * becomes LAYOUT_LAYOUTADDAMENITY. The same holds for the other layout_ resources numbered 80 to
   * 87.
   */
  private static final int LAYOUT_LAYOUTADDAMENITY = 79;

  private static final int LAYOUT_LAYOUTADDRESS = 80;

  private static final int LAYOUT_LAYOUTADDRESSBOTTOMSHEET = 81;

  private static final int LAYOUT_LAYOUTBOTTOMSHEET = 82;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETROW = 83;

  private static final int LAYOUT_LAYOUTFILEITEM = 84;

  private static final int LAYOUT_LAYOUTFILEPICKER = 85;

  private static final int LAYOUT_LAYOUTFILEUPLOAD = 86;

  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 87;

  private static final int LAYOUT_LINECHARTCOMPONENT = 88;

  private static final int LAYOUT_LINEARCHARTCOMPONENT = 89;

  private static final int LAYOUT_LINKTEXTCOMPONENT = 90;

  private static final int LAYOUT_LISTDETAILCOMPONENT = 91;

  private static final int LAYOUT_LISTLOOKUPCOMPONENT = 92;

  private static final int LAYOUT_LISTLOOKUPCOMPONENTV3 = 93;

  private static final int LAYOUT_LISTLOOKUPITEM = 94;

  private static final int LAYOUT_LISTCHEVRONCOMPONENT = 95;

  private static final int LAYOUT_LISTINGBUTTONCOMPONENT = 96;

  private static final int LAYOUT_LISTINGCOMPONENT = 97;

  private static final int LAYOUT_LOCATIONLISTITEM = 98;

  private static final int LAYOUT_LOGODETAILCOMPONENT = 99;

  /**
   * Id 100 is the highest id of the second block, since (100 - 1) / 50 = 1, and it is the last
   * case of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_MAINQUESTIONCOMPONENT = 100;

  /**
   * Id 101 is the first id of the third block, since (101 - 1) / 50 = 2. The map layouts from here
   * on are served by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_MAPDMCOMPONENT = 101;

  private static final int LAYOUT_MAPDMCOMPONENTINNER = 102;

  private static final int LAYOUT_MAPLOCATIONCOMPONENT = 103;

  private static final int LAYOUT_MAPPICKERCOMPONENT = 104;

  private static final int LAYOUT_MAPSMALLCOMPONENT = 105;

  private static final int LAYOUT_MULTISLIDER = 106;

  /**
   * multiple_choice_component (107) and multiple_choices_component (109) differ by one letter, yet
   * they are separate layouts with separate bindings. multiple_choice_row (108) sits between them
   * only because the numbering follows the sorted names.
   */
  private static final int LAYOUT_MULTIPLECHOICECOMPONENT = 107;

  private static final int LAYOUT_MULTIPLECHOICEROW = 108;

  private static final int LAYOUT_MULTIPLECHOICESCOMPONENT = 109;

  private static final int LAYOUT_NEXTCOMPONENT = 110;

  private static final int LAYOUT_NOTIFYCOMPONENT = 111;

  private static final int LAYOUT_ONBOARDINGCOMPONENT = 112;

  private static final int LAYOUT_OPTIONBUTTONCOMPONENT = 113;

  private static final int LAYOUT_OPTIONSGROUPLISTINGCOMPONENT = 114;

  private static final int LAYOUT_OTPCOMPONENT = 115;

  private static final int LAYOUT_PACKAGECOMPONENT = 116;

  private static final int LAYOUT_PARAGRAPHCOMPONENT = 117;

  private static final int LAYOUT_PARAGRAPHLISTINGCOMPONENT = 118;

  private static final int LAYOUT_PDFUTILITYLAYOUT = 119;

  private static final int LAYOUT_PIECHARTCOMPONENT = 120;

  private static final int LAYOUT_PINLISTINGCOMPONENT = 121;

  private static final int LAYOUT_PLATECOMPONENT = 122;

  private static final int LAYOUT_PRODUCTLIST = 123;

  private static final int LAYOUT_PRODUCTPACKAGELIST = 124;

  private static final int LAYOUT_PRODUCTPACKAGEROWCELL = 125;

  private static final int LAYOUT_PROFILECARDCELLCOMPONENT = 126;

  private static final int LAYOUT_PROPERTYLISTLOOKUPITEM = 127;

  private static final int LAYOUT_PROVIDERCOMPONENT = 128;

  private static final int LAYOUT_QRCODECOMPONENT = 129;

  private static final int LAYOUT_RATINGCOMPONENT = 130;

  private static final int LAYOUT_SAVEDADDRESSLIST = 131;

  private static final int LAYOUT_SEARCHCOMPONENT = 132;

  private static final int LAYOUT_SEARCHMAPCOMPONENT = 133;

  private static final int LAYOUT_SEARCHMAPADDRESSCOMPONENT = 134;

  private static final int LAYOUT_SELECTABLECHEVRONCOMPONENT = 135;

  private static final int LAYOUT_SELECTABLECOMPONENT = 136;

  private static final int LAYOUT_SELLEROFFERROWCELL = 137;

  private static final int LAYOUT_SEQUENCETABCOMPONENT = 138;

  private static final int LAYOUT_SHAPECOMPONENT = 139;

  private static final int LAYOUT_SIGNATURECOMPONENT = 140;

  private static final int LAYOUT_SIGNATUREDRAWVIEW = 141;

  private static final int LAYOUT_SINGLEVIEWCOMPONENT = 142;

  private static final int LAYOUT_SLOTCELLCOMPONENT = 143;

  private static final int LAYOUT_SORTCOMPONENT = 144;

  private static final int LAYOUT_SORTRECYCLERVIEW = 145;

  private static final int LAYOUT_STACKCOMPONENT = 146;

  private static final int LAYOUT_STEPSTATUSCOMPONENT = 147;

  private static final int LAYOUT_STEPLISTINGCOMPONENT = 148;

  private static final int LAYOUT_STEPPERCOMPONENT = 149;

  /**
   * Id 150 closes the third block, since (150 - 1) / 50 = 2, and it is the last case of
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_STICKYHELPCOMPONENT = 150;

  /**
   * Id 151 opens the fourth block, since (151 - 1) / 50 = 3. It is routed to
   * internalGetViewDataBinding3, which covers every id from here to the end of the list.
   */
  private static final int LAYOUT_SUBSCRIPTIONCOMPONENT = 151;

  private static final int LAYOUT_SUMMARYLABELVALUECOMPONENT = 152;

  private static final int LAYOUT_TABCOMPONENT = 153;

  private static final int LAYOUT_TAGITEM = 154;

  private static final int LAYOUT_TELECOMPACKAGEIMPLEMENTERROWCELL = 155;

  private static final int LAYOUT_TERMSANDCONDITIONCOMPONENT = 156;

  /**
   * The digit in text1_component survives in the constant and in the class
   * Text1ComponentBindingImpl. text1_component (157) and text_component (158) are unrelated
   * entries. Their ids come in this order because 1 sorts before _ when the names are compared.
   */
  private static final int LAYOUT_TEXT1COMPONENT = 157;

  private static final int LAYOUT_TEXTCOMPONENT = 158;

  private static final int LAYOUT_TEXTTOPBOTTOMCOMPONENT = 159;

  private static final int LAYOUT_TEXTASIDECOMPONENT = 160;

  private static final int LAYOUT_TOGGLECOMPONENT = 161;

  private static final int LAYOUT_UPLOADDOCUMENTCOMPONENT = 162;

  private static final int LAYOUT_UPLOADDOCUMENTCOMPONENTV2 = 163;

  private static final int LAYOUT_UPLOADIMAGECOMPONENT = 164;

  /**
   * The five vehicle layouts, ids 165 to 169, all fall in the fourth block, because (165 - 1) / 50
   * and (169 - 1) / 50 both equal 3.
   */
  private static final int LAYOUT_VEHICLEFINEDETAILSCOMPONENT = 165;

  private static final int LAYOUT_VEHICLEITEMCOMPONENT = 166;

  private static final int LAYOUT_VEHICLELOOKUPITEM = 167;

  private static final int LAYOUT_VEHICLESELECTORGROUPCOMPONENT = 168;

  private static final int LAYOUT_VEHICLESUMMARYCOMPONENT = 169;

  private static final int LAYOUT_VIEWPAGERTABCOMPONENT = 170;

  /**
   * 171 is the highest id. getDataBinder has branches for quotients 0 to 3, which covers ids up to
   * 200, since (200 - 1) / 50 = 3. An id of 201 would give 4 and match no branch, so getDataBinder
   * would return null as if the layout were unknown.
   */
  private static final int LAYOUT_WIZARDCOMPONENT = 171;

  /**
   * Maps a layout resource id (the key) to one of the internal ids above (the value). The
   * constructor argument is only an initial capacity, and the array grows if more entries are put.
   * Lookups are binary searches over the sorted keys, so the order of the put calls below does not
   * change any result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(171);

  static {
    // Each put must pair a resource with the constant of the same layout. If a put used a
    // neighbour's constant, getDataBinder would send views of this layout to the neighbour's case,
    // whose tag check would fail and throw IllegalArgumentException instead of returning a
    // binding. Putting the same resource id twice keeps only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.accordion_component, LAYOUT_ACCORDIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.accordion_component_status, LAYOUT_ACCORDIONCOMPONENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.accordion_details_component, LAYOUT_ACCORDIONDETAILSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.action_buttons_component, LAYOUT_ACTIONBUTTONSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.action_details_component, LAYOUT_ACTIONDETAILSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.action_paragraph_component, LAYOUT_ACTIONPARAGRAPHCOMPONENT);
    // Trace for add_on_check_box: its resource id maps to 7, and (7 - 1) / 50 = 0.
    // internalGetViewDataBinding0 therefore receives it and accepts only the tag
    // "layout/add_on_check_box_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.add_on_check_box, LAYOUT_ADDONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.add_on_check_box_v2, LAYOUT_ADDONCHECKBOXV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.address_list, LAYOUT_ADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.alert_component, LAYOUT_ALERTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.amenity_component, LAYOUT_AMENITYCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.amenity_list, LAYOUT_AMENITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.badge_component, LAYOUT_BADGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.bar_chart_component, LAYOUT_BARCHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.button_component, LAYOUT_BUTTONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.card_component, LAYOUT_CARDCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.carousel_component, LAYOUT_CAROUSELCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.cell_holder_component, LAYOUT_CELLHOLDERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.cell_holder_componentv2, LAYOUT_CELLHOLDERCOMPONENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.center_label_component, LAYOUT_CENTERLABELCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.chart_component, LAYOUT_CHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.collapsible_header_component, LAYOUT_COLLAPSIBLEHEADERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.color_picker_component, LAYOUT_COLORPICKERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.comments_component, LAYOUT_COMMENTSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.count_down_component, LAYOUT_COUNTDOWNCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.descriptive_cell_component, LAYOUT_DESCRIPTIVECELLCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.detail_row_cell, LAYOUT_DETAILROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.detail_view_component, LAYOUT_DETAILVIEWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.digital_print_component, LAYOUT_DIGITALPRINTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.digitalenabled_component, LAYOUT_DIGITALENABLEDCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.divider_icon_component, LAYOUT_DIVIDERICONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.document_item_cell, LAYOUT_DOCUMENTITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.documents_row_cell, LAYOUT_DOCUMENTSROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.donation_list_item_row_cell, LAYOUT_DONATIONLISTITEMROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.du_package_component, LAYOUT_DUPACKAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.du_package_implementer_row_cell, LAYOUT_DUPACKAGEIMPLEMENTERROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.editable_label_component, LAYOUT_EDITABLELABELCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.empty_view_component, LAYOUT_EMPTYVIEWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.event_item, LAYOUT_EVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.events_component, LAYOUT_EVENTSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.file_picker_vc, LAYOUT_FILEPICKERVC);
    // file_upload and file_upload_component are registered under distinct internal ids, 42 and 43.
    // A view inflated from file_upload_component but passed with R.layout.file_upload would reach
    // case 42 and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.file_upload, LAYOUT_FILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.file_upload_component, LAYOUT_FILEUPLOADCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.file_viewer_component, LAYOUT_FILEVIEWERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.fines_item_row, LAYOUT_FINESITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.flight_info_component, LAYOUT_FLIGHTINFOCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.floating_component, LAYOUT_FLOATINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.form_calendar_component, LAYOUT_FORMCALENDARCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.form_edittext_component_v2, LAYOUT_FORMEDITTEXTCOMPONENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.form_listing_component, LAYOUT_FORMLISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.form_listing_component_v2, LAYOUT_FORMLISTINGCOMPONENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.gallery_component, LAYOUT_GALLERYCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.gallery_full_component, LAYOUT_GALLERYFULLCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.gallery_small_component, LAYOUT_GALLERYSMALLCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.generic_list_item, LAYOUT_GENERICLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.grid_action_button_component, LAYOUT_GRIDACTIONBUTTONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.headerview_component, LAYOUT_HEADERVIEWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.horizontal_bar_chart_component, LAYOUT_HORIZONTALBARCHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.horizontal_list_component, LAYOUT_HORIZONTALLISTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.html_component, LAYOUT_HTMLCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.icon_circular_component, LAYOUT_ICONCIRCULARCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.icon_details_component, LAYOUT_ICONDETAILSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.icon_text_component, LAYOUT_ICONTEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.iconlist_component, LAYOUT_ICONLISTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.image_component, LAYOUT_IMAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.image_detail_component, LAYOUT_IMAGEDETAILCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.image_info_component, LAYOUT_IMAGEINFOCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.image_text_component, LAYOUT_IMAGETEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.image_value_list_item, LAYOUT_IMAGEVALUELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.image_value_list_item_v2, LAYOUT_IMAGEVALUELISTITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.image_value_list_item_v3, LAYOUT_IMAGEVALUELISTITEMV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.info_tag_cell, LAYOUT_INFOTAGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.institute_package_cell, LAYOUT_INSTITUTEPACKAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.insurance_row_cell, LAYOUT_INSURANCEROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.journey_check_box, LAYOUT_JOURNEYCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.journey_form_info, LAYOUT_JOURNEYFORMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.journey_toggle, LAYOUT_JOURNEYTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.label_value_component, LAYOUT_LABELVALUECOMPONENT);
    // layout_add_amenity maps to 79, and (79 - 1) / 50 = 1, so it is served by the second switch
    // method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.layout_add_amenity, LAYOUT_LAYOUTADDAMENITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.layout_address, LAYOUT_LAYOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.layout_address_bottomsheet, LAYOUT_LAYOUTADDRESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.layout_bottom_sheet, LAYOUT_LAYOUTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.layout_bottom_sheet_row, LAYOUT_LAYOUTBOTTOMSHEETROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.layout_file_item, LAYOUT_LAYOUTFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.layout_file_picker, LAYOUT_LAYOUTFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.layout_file_upload, LAYOUT_LAYOUTFILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.layout_recyclerview, LAYOUT_LAYOUTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.line_chart_component, LAYOUT_LINECHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.linear_chart_component, LAYOUT_LINEARCHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.link_text_component, LAYOUT_LINKTEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.list_detail_component, LAYOUT_LISTDETAILCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.list_lookup_component, LAYOUT_LISTLOOKUPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.list_lookup_componentv3, LAYOUT_LISTLOOKUPCOMPONENTV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.list_lookup_item, LAYOUT_LISTLOOKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.listchevron_component, LAYOUT_LISTCHEVRONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.listing_button_component, LAYOUT_LISTINGBUTTONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.listing_component, LAYOUT_LISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.location_list_item, LAYOUT_LOCATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.logo_detail_component, LAYOUT_LOGODETAILCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.main_question_component, LAYOUT_MAINQUESTIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.map_dm_component, LAYOUT_MAPDMCOMPONENT);
    // map_dm_component_inner maps to 102, and (102 - 1) / 50 = 2 sends it to the third switch
    // method, next to map_dm_component with 101.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.map_dm_component_inner, LAYOUT_MAPDMCOMPONENTINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.map_location_component, LAYOUT_MAPLOCATIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.map_picker_component, LAYOUT_MAPPICKERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.map_small_component, LAYOUT_MAPSMALLCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.multi_slider, LAYOUT_MULTISLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.multiple_choice_component, LAYOUT_MULTIPLECHOICECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.multiple_choice_row, LAYOUT_MULTIPLECHOICEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.multiple_choices_component, LAYOUT_MULTIPLECHOICESCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.next_component, LAYOUT_NEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.notify_component, LAYOUT_NOTIFYCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.onboarding_component, LAYOUT_ONBOARDINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.optionbutton_component, LAYOUT_OPTIONBUTTONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.optionsgroup_listing_component, LAYOUT_OPTIONSGROUPLISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.otp_component, LAYOUT_OTPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.package_component, LAYOUT_PACKAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.paragraph_component, LAYOUT_PARAGRAPHCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.paragraph_listing_component, LAYOUT_PARAGRAPHLISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.pdf_utility_layout, LAYOUT_PDFUTILITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.pie_chart_component, LAYOUT_PIECHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.pin_listing_component, LAYOUT_PINLISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.plate_component, LAYOUT_PLATECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.product_list, LAYOUT_PRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.product_package_list, LAYOUT_PRODUCTPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.product_package_row_cell, LAYOUT_PRODUCTPACKAGEROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.profile_card_cell_component, LAYOUT_PROFILECARDCELLCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.property_list_lookup_item, LAYOUT_PROPERTYLISTLOOKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.provider_component, LAYOUT_PROVIDERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.qr_code_component, LAYOUT_QRCODECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.rating_component, LAYOUT_RATINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.saved_address_list, LAYOUT_SAVEDADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.search_component, LAYOUT_SEARCHCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.search_map_component, LAYOUT_SEARCHMAPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.search_mapaddress_component, LAYOUT_SEARCHMAPADDRESSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.selectable_chevron_component, LAYOUT_SELECTABLECHEVRONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.selectable_component, LAYOUT_SELECTABLECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.seller_offer_row_cell, LAYOUT_SELLEROFFERROWCELL);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.sequence_tab_component, LAYOUT_SEQUENCETABCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.shape_component, LAYOUT_SHAPECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.signature_component, LAYOUT_SIGNATURECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.signature_draw_view, LAYOUT_SIGNATUREDRAWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.single_view_component, LAYOUT_SINGLEVIEWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.slotcell_component, LAYOUT_SLOTCELLCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.sort_component, LAYOUT_SORTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.sort_recyclerview, LAYOUT_SORTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.stack_component, LAYOUT_STACKCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.step_status_component, LAYOUT_STEPSTATUSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.steplisting_component, LAYOUT_STEPLISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.stepper_component, LAYOUT_STEPPERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.sticky_help_component, LAYOUT_STICKYHELPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.subscription_component, LAYOUT_SUBSCRIPTIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.summary_label_value_component, LAYOUT_SUMMARYLABELVALUECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.tab_component, LAYOUT_TABCOMPONENT);
    // tag_item maps to 154, and (154 - 1) / 50 = 3. internalGetViewDataBinding3 therefore builds
    // TagItemBindingImpl once the tag "layout/tag_item_0" matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.tag_item, LAYOUT_TAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.telecom_package_implementer_row_cell, LAYOUT_TELECOMPACKAGEIMPLEMENTERROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.terms_and_condition_component, LAYOUT_TERMSANDCONDITIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.text1_component, LAYOUT_TEXT1COMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.text_component, LAYOUT_TEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.text_top_bottom_component, LAYOUT_TEXTTOPBOTTOMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.textaside_component, LAYOUT_TEXTASIDECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.toggle_component, LAYOUT_TOGGLECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.upload_document_component, LAYOUT_UPLOADDOCUMENTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.upload_document_component_v2, LAYOUT_UPLOADDOCUMENTCOMPONENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.upload_image_component, LAYOUT_UPLOADIMAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.vehicle_fine_details_component, LAYOUT_VEHICLEFINEDETAILSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.vehicle_item_component, LAYOUT_VEHICLEITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.vehicle_lookup_item, LAYOUT_VEHICLELOOKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.vehicle_selector_group_component, LAYOUT_VEHICLESELECTORGROUPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.vehicle_summary_component, LAYOUT_VEHICLESUMMARYCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.viewpager_tab_component, LAYOUT_VIEWPAGERTABCOMPONENT);
    // This is the last registration: wizard_component, with the highest id 171, and (171 - 1) / 50
    // = 3 keeps it in the fourth method. The table is complete when this block ends, before any
    // constructor or method of the class can run, because static initialisation finishes first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.journeyflow.R.layout.wizard_component, LAYOUT_WIZARDCOMPONENT);
  }

  /**
   * Serves internal ids 1 to 50. In each case the view's tag must equal the single tag string of
   * that layout, "layout/<name>_0". On a match a new binding object is built from the component
   * and the view. Otherwise IllegalArgumentException is thrown, naming the layout and the tag
   * received. Each call constructs a fresh binding, and nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases are keyed by the constants, so their order in the text does not matter. Every id
    // that getDataBinder routes here must have a case, or the call ends at the null at the bottom.
    switch(internalId) {
      case  LAYOUT_ACCORDIONCOMPONENT: {
        // The string literal is the receiver of equals, so a null tag cannot throw here. A tag
        // that is not a String, an Integer for example, simply compares unequal and reaches the
        // throw below.
        if ("layout/accordion_component_0".equals(tag)) {
          // The returned object is new on every call, and the mapper keeps no reference to it; the
          // component argument is passed to the constructor exactly as the caller supplied it.
          return new AccordionComponentBindingImpl(component, view);
        }
        // String concatenation renders the tag with String.valueOf, so the message shows the tag's
        // toString. For example, it shows "layout/accordion_component_status_0" when a status view
        // is looked up with R.layout.accordion_component.
        throw new IllegalArgumentException("The tag for accordion_component is invalid. Received: " + tag);
      }
      // accordion_component_status (2) has its own resource id and case. A shared name prefix
      // gives no fallback, because equals compares whole strings, so
      // "layout/accordion_component_0" is rejected here.
      case  LAYOUT_ACCORDIONCOMPONENTSTATUS: {
        if ("layout/accordion_component_status_0".equals(tag)) {
          return new AccordionComponentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for accordion_component_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCORDIONDETAILSCOMPONENT: {
        if ("layout/accordion_details_component_0".equals(tag)) {
          return new AccordionDetailsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for accordion_details_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONBUTTONSCOMPONENT: {
        if ("layout/action_buttons_component_0".equals(tag)) {
          return new ActionButtonsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_buttons_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONDETAILSCOMPONENT: {
        if ("layout/action_details_component_0".equals(tag)) {
          return new ActionDetailsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_details_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONPARAGRAPHCOMPONENT: {
        if ("layout/action_paragraph_component_0".equals(tag)) {
          return new ActionParagraphComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_paragraph_component is invalid. Received: " + tag);
      }
      // The v1 check box accepts only "layout/add_on_check_box_0". A v2 view tagged
      // "layout/add_on_check_box_v2_0" lands here only if the caller passes the v1 resource id,
      // and then it throws.
      case  LAYOUT_ADDONCHECKBOX: {
        if ("layout/add_on_check_box_0".equals(tag)) {
          return new AddOnCheckBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_on_check_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONCHECKBOXV2: {
        if ("layout/add_on_check_box_v2_0".equals(tag)) {
          return new AddOnCheckBoxV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_on_check_box_v2 is invalid. Received: " + tag);
      }
      // address_list (9) is separate from saved_address_list (131), layout_address (80) and
      // layout_address_bottomsheet (81). Those three are served by later methods, since (80 - 1) /
      // 50 = 1 and (131 - 1) / 50 = 2.
      case  LAYOUT_ADDRESSLIST: {
        if ("layout/address_list_0".equals(tag)) {
          return new AddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTCOMPONENT: {
        if ("layout/alert_component_0".equals(tag)) {
          return new AlertComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_component is invalid. Received: " + tag);
      }
      // amenity_component (11) and amenity_list (12) are adjacent ids with separate classes.
      // layout_add_amenity (79) is a third amenity layout, handled in the second method.
      case  LAYOUT_AMENITYCOMPONENT: {
        if ("layout/amenity_component_0".equals(tag)) {
          return new AmenityComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amenity_component is invalid. Received: " + tag);
      }
      case  LAYOUT_AMENITYLIST: {
        if ("layout/amenity_list_0".equals(tag)) {
          return new AmenityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amenity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGECOMPONENT: {
        if ("layout/badge_component_0".equals(tag)) {
          return new BadgeComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_component is invalid. Received: " + tag);
      }
      case  LAYOUT_BARCHARTCOMPONENT: {
        if ("layout/bar_chart_component_0".equals(tag)) {
          return new BarChartComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bar_chart_component is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONCOMPONENT: {
        if ("layout/button_component_0".equals(tag)) {
          return new ButtonComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_component is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCOMPONENT: {
        if ("layout/card_component_0".equals(tag)) {
          return new CardComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_component is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELCOMPONENT: {
        if ("layout/carousel_component_0".equals(tag)) {
          return new CarouselComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_component is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLHOLDERCOMPONENT: {
        if ("layout/cell_holder_component_0".equals(tag)) {
          return new CellHolderComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_holder_component is invalid. Received: " + tag);
      }
      // The expected tag is "layout/cell_holder_componentv2_0", with no underscore before v2. The
      // class name CellHolderComponentv2BindingImpl keeps the lower-case v for the same reason.
      case  LAYOUT_CELLHOLDERCOMPONENTV2: {
        if ("layout/cell_holder_componentv2_0".equals(tag)) {
          return new CellHolderComponentv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_holder_componentv2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CENTERLABELCOMPONENT: {
        if ("layout/center_label_component_0".equals(tag)) {
          return new CenterLabelComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for center_label_component is invalid. Received: " + tag);
      }
      // chart_component (21), bar_chart_component (14) and horizontal_bar_chart_component (58) are
      // three separate layouts. The last one is handled by the second method, since (58 - 1) / 50
      // = 1.
      case  LAYOUT_CHARTCOMPONENT: {
        if ("layout/chart_component_0".equals(tag)) {
          return new ChartComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_component is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLAPSIBLEHEADERCOMPONENT: {
        if ("layout/collapsible_header_component_0".equals(tag)) {
          return new CollapsibleHeaderComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collapsible_header_component is invalid. Received: " + tag);
      }
      case  LAYOUT_COLORPICKERCOMPONENT: {
        if ("layout/color_picker_component_0".equals(tag)) {
          return new ColorPickerComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for color_picker_component is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSCOMPONENT: {
        if ("layout/comments_component_0".equals(tag)) {
          return new CommentsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comments_component is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTDOWNCOMPONENT: {
        if ("layout/count_down_component_0".equals(tag)) {
          return new CountDownComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for count_down_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DESCRIPTIVECELLCOMPONENT: {
        if ("layout/descriptive_cell_component_0".equals(tag)) {
          return new DescriptiveCellComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for descriptive_cell_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILROWCELL: {
        if ("layout/detail_row_cell_0".equals(tag)) {
          return new DetailRowCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_row_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILVIEWCOMPONENT: {
        if ("layout/detail_view_component_0".equals(tag)) {
          return new DetailViewComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_view_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DIGITALPRINTCOMPONENT: {
        if ("layout/digital_print_component_0".equals(tag)) {
          return new DigitalPrintComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for digital_print_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DIGITALENABLEDCOMPONENT: {
        if ("layout/digitalenabled_component_0".equals(tag)) {
          return new DigitalenabledComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for digitalenabled_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DIVIDERICONCOMPONENT: {
        if ("layout/divider_icon_component_0".equals(tag)) {
          return new DividerIconComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for divider_icon_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMENTITEMCELL: {
        if ("layout/document_item_cell_0".equals(tag)) {
          return new DocumentItemCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_item_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMENTSROWCELL: {
        if ("layout/documents_row_cell_0".equals(tag)) {
          return new DocumentsRowCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for documents_row_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_DONATIONLISTITEMROWCELL: {
        if ("layout/donation_list_item_row_cell_0".equals(tag)) {
          return new DonationListItemRowCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for donation_list_item_row_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_DUPACKAGECOMPONENT: {
        if ("layout/du_package_component_0".equals(tag)) {
          return new DuPackageComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for du_package_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DUPACKAGEIMPLEMENTERROWCELL: {
        if ("layout/du_package_implementer_row_cell_0".equals(tag)) {
          return new DuPackageImplementerRowCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for du_package_implementer_row_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITABLELABELCOMPONENT: {
        if ("layout/editable_label_component_0".equals(tag)) {
          return new EditableLabelComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editable_label_component is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYVIEWCOMPONENT: {
        if ("layout/empty_view_component_0".equals(tag)) {
          return new EmptyViewComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_component is invalid. Received: " + tag);
      }
      // event_item (39) and events_component (40) are neighbours in numbering only. Each case
      // checks its own full tag.
      case  LAYOUT_EVENTITEM: {
        if ("layout/event_item_0".equals(tag)) {
          return new EventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSCOMPONENT: {
        if ("layout/events_component_0".equals(tag)) {
          return new EventsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for events_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEPICKERVC: {
        if ("layout/file_picker_vc_0".equals(tag)) {
          return new FilePickerVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_picker_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEUPLOAD: {
        if ("layout/file_upload_0".equals(tag)) {
          return new FileUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEUPLOADCOMPONENT: {
        if ("layout/file_upload_component_0".equals(tag)) {
          return new FileUploadComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_upload_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEVIEWERCOMPONENT: {
        if ("layout/file_viewer_component_0".equals(tag)) {
          return new FileViewerComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_viewer_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FINESITEMROW: {
        if ("layout/fines_item_row_0".equals(tag)) {
          return new FinesItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fines_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTINFOCOMPONENT: {
        if ("layout/flight_info_component_0".equals(tag)) {
          return new FlightInfoComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_info_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATINGCOMPONENT: {
        if ("layout/floating_component_0".equals(tag)) {
          return new FloatingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMCALENDARCOMPONENT: {
        if ("layout/form_calendar_component_0".equals(tag)) {
          return new FormCalendarComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_calendar_component is invalid. Received: " + tag);
      }
      // The _v2 suffix sits before the trailing _0, giving "layout/form_edittext_component_v2_0".
      // The _0 ending is part of every tag checked in these methods.
      case  LAYOUT_FORMEDITTEXTCOMPONENTV2: {
        if ("layout/form_edittext_component_v2_0".equals(tag)) {
          return new FormEdittextComponentV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_edittext_component_v2 is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this method. Its v2 sibling, id 51, is handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_FORMLISTINGCOMPONENT: {
        if ("layout/form_listing_component_0".equals(tag)) {
          return new FormListingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_listing_component is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each of them has a case above. This null is
    // therefore returned only when the method is called with some other id.
    return null;
  }

  /**
   * Serves internal ids 51 to 100 with the same tag check and construction as the first method.
   * getDataBinder calls it when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FORMLISTINGCOMPONENTV2: {
        if ("layout/form_listing_component_v2_0".equals(tag)) {
          return new FormListingComponentV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_listing_component_v2 is invalid. Received: " + tag);
      }
      // The three gallery layouts, gallery_component (52), gallery_full_component (53) and
      // gallery_small_component (54), each bind their own class. The tag alone decides which of
      // the three is accepted, and the view's class is never inspected.
      case  LAYOUT_GALLERYCOMPONENT: {
        if ("layout/gallery_component_0".equals(tag)) {
          return new GalleryComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_component is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYFULLCOMPONENT: {
        if ("layout/gallery_full_component_0".equals(tag)) {
          return new GalleryFullComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_full_component is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYSMALLCOMPONENT: {
        if ("layout/gallery_small_component_0".equals(tag)) {
          return new GallerySmallComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_small_component is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERICLISTITEM: {
        if ("layout/generic_list_item_0".equals(tag)) {
          return new GenericListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDACTIONBUTTONCOMPONENT: {
        if ("layout/grid_action_button_component_0".equals(tag)) {
          return new GridActionButtonComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_action_button_component is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERVIEWCOMPONENT: {
        if ("layout/headerview_component_0".equals(tag)) {
          return new HeaderviewComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for headerview_component is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALBARCHARTCOMPONENT: {
        if ("layout/horizontal_bar_chart_component_0".equals(tag)) {
          return new HorizontalBarChartComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_bar_chart_component is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALLISTCOMPONENT: {
        if ("layout/horizontal_list_component_0".equals(tag)) {
          return new HorizontalListComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_list_component is invalid. Received: " + tag);
      }
      case  LAYOUT_HTMLCOMPONENT: {
        if ("layout/html_component_0".equals(tag)) {
          return new HtmlComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for html_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONCIRCULARCOMPONENT: {
        if ("layout/icon_circular_component_0".equals(tag)) {
          return new IconCircularComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_circular_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONDETAILSCOMPONENT: {
        if ("layout/icon_details_component_0".equals(tag)) {
          return new IconDetailsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_details_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONTEXTCOMPONENT: {
        if ("layout/icon_text_component_0".equals(tag)) {
          return new IconTextComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_text_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONLISTCOMPONENT: {
        if ("layout/iconlist_component_0".equals(tag)) {
          return new IconlistComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iconlist_component is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGECOMPONENT: {
        if ("layout/image_component_0".equals(tag)) {
          return new ImageComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_component is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEDETAILCOMPONENT: {
        if ("layout/image_detail_component_0".equals(tag)) {
          return new ImageDetailComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_detail_component is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEINFOCOMPONENT: {
        if ("layout/image_info_component_0".equals(tag)) {
          return new ImageInfoComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_info_component is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGETEXTCOMPONENT: {
        if ("layout/image_text_component_0".equals(tag)) {
          return new ImageTextComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_text_component is invalid. Received: " + tag);
      }
      // image_value_list_item and its v2 and v3 variants take ids 69, 70 and 71, all in this
      // method. Each case accepts only its own variant's tag, so passing the v1 resource id for a
      // v3 view throws.
      case  LAYOUT_IMAGEVALUELISTITEM: {
        if ("layout/image_value_list_item_0".equals(tag)) {
          return new ImageValueListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_value_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEVALUELISTITEMV2: {
        if ("layout/image_value_list_item_v2_0".equals(tag)) {
          return new ImageValueListItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_value_list_item_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEVALUELISTITEMV3: {
        if ("layout/image_value_list_item_v3_0".equals(tag)) {
          return new ImageValueListItemV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_value_list_item_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOTAGCELL: {
        if ("layout/info_tag_cell_0".equals(tag)) {
          return new InfoTagCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_tag_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTITUTEPACKAGECELL: {
        if ("layout/institute_package_cell_0".equals(tag)) {
          return new InstitutePackageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for institute_package_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_INSURANCEROWCELL: {
        if ("layout/insurance_row_cell_0".equals(tag)) {
          return new InsuranceRowCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insurance_row_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCHECKBOX: {
        if ("layout/journey_check_box_0".equals(tag)) {
          return new JourneyCheckBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journey_check_box is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYFORMINFO: {
        if ("layout/journey_form_info_0".equals(tag)) {
          return new JourneyFormInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journey_form_info is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYTOGGLE: {
        if ("layout/journey_toggle_0".equals(tag)) {
          return new JourneyToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journey_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_LABELVALUECOMPONENT: {
        if ("layout/label_value_component_0".equals(tag)) {
          return new LabelValueComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for label_value_component is invalid. Received: " + tag);
      }
      // The layout_ prefix is part of the resource name, so the tag "layout/layout_add_amenity_0"
      // contains the word layout twice: once as the fixed prefix shared by every tag and once from
      // the name.
      case  LAYOUT_LAYOUTADDAMENITY: {
        if ("layout/layout_add_amenity_0".equals(tag)) {
          return new LayoutAddAmenityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_amenity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDRESS: {
        if ("layout/layout_address_0".equals(tag)) {
          return new LayoutAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDRESSBOTTOMSHEET: {
        if ("layout/layout_address_bottomsheet_0".equals(tag)) {
          return new LayoutAddressBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_address_bottomsheet is invalid. Received: " + tag);
      }
      // layout_bottom_sheet_row (83) has its own case after this one. A row view tagged
      // "layout/layout_bottom_sheet_row_0" fails here, since equals never matches on a prefix.
      case  LAYOUT_LAYOUTBOTTOMSHEET: {
        if ("layout/layout_bottom_sheet_0".equals(tag)) {
          return new LayoutBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETROW: {
        if ("layout/layout_bottom_sheet_row_0".equals(tag)) {
          return new LayoutBottomSheetRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILEITEM: {
        if ("layout/layout_file_item_0".equals(tag)) {
          return new LayoutFileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_file_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILEPICKER: {
        if ("layout/layout_file_picker_0".equals(tag)) {
          return new LayoutFilePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_file_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILEUPLOAD: {
        if ("layout/layout_file_upload_0".equals(tag)) {
          return new LayoutFileUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_file_upload is invalid. Received: " + tag);
      }
      // layout_recyclerview (87) and sort_recyclerview (145) are different layouts in different
      // methods, since (87 - 1) / 50 = 1 and (145 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTRECYCLERVIEW: {
        if ("layout/layout_recyclerview_0".equals(tag)) {
          return new LayoutRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
      }
      // line_chart_component (88) and linear_chart_component (89) differ by two letters. The exact
      // tag match keeps a linear chart view from being bound as a line chart.
      case  LAYOUT_LINECHARTCOMPONENT: {
        if ("layout/line_chart_component_0".equals(tag)) {
          return new LineChartComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_chart_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEARCHARTCOMPONENT: {
        if ("layout/linear_chart_component_0".equals(tag)) {
          return new LinearChartComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linear_chart_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKTEXTCOMPONENT: {
        if ("layout/link_text_component_0".equals(tag)) {
          return new LinkTextComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for link_text_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDETAILCOMPONENT: {
        if ("layout/list_detail_component_0".equals(tag)) {
          return new ListDetailComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_detail_component is invalid. Received: " + tag);
      }
      // list_lookup_component (92) and list_lookup_componentv3 (93) are separate layouts. The v3
      // tag is "layout/list_lookup_componentv3_0", again with no underscore before v3.
      case  LAYOUT_LISTLOOKUPCOMPONENT: {
        if ("layout/list_lookup_component_0".equals(tag)) {
          return new ListLookupComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_lookup_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLOOKUPCOMPONENTV3: {
        if ("layout/list_lookup_componentv3_0".equals(tag)) {
          return new ListLookupComponentv3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_lookup_componentv3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLOOKUPITEM: {
        if ("layout/list_lookup_item_0".equals(tag)) {
          return new ListLookupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_lookup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCHEVRONCOMPONENT: {
        if ("layout/listchevron_component_0".equals(tag)) {
          return new ListchevronComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listchevron_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGBUTTONCOMPONENT: {
        if ("layout/listing_button_component_0".equals(tag)) {
          return new ListingButtonComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_button_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGCOMPONENT: {
        if ("layout/listing_component_0".equals(tag)) {
          return new ListingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONLISTITEM: {
        if ("layout/location_list_item_0".equals(tag)) {
          return new LocationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGODETAILCOMPONENT: {
        if ("layout/logo_detail_component_0".equals(tag)) {
          return new LogoDetailComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logo_detail_component is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINQUESTIONCOMPONENT: {
        if ("layout/main_question_component_0".equals(tag)) {
          return new MainQuestionComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_question_component is invalid. Received: " + tag);
      }
    }
    // Reached only when this method is called directly with an id outside 51 to 100, since each
    // routed id has a case.
    return null;
  }

  /**
   * Serves internal ids 101 to 150, chosen by getDataBinder when (id - 1) / 50 equals 2.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_MAPDMCOMPONENT: {
        if ("layout/map_dm_component_0".equals(tag)) {
          return new MapDmComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_dm_component is invalid. Received: " + tag);
      }
      // map_dm_component_inner (102) has a separate binding from map_dm_component (101). The tag
      // "layout/map_dm_component_inner_0" must match in full.
      case  LAYOUT_MAPDMCOMPONENTINNER: {
        if ("layout/map_dm_component_inner_0".equals(tag)) {
          return new MapDmComponentInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_dm_component_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPLOCATIONCOMPONENT: {
        if ("layout/map_location_component_0".equals(tag)) {
          return new MapLocationComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_location_component is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPPICKERCOMPONENT: {
        if ("layout/map_picker_component_0".equals(tag)) {
          return new MapPickerComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_picker_component is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPSMALLCOMPONENT: {
        if ("layout/map_small_component_0".equals(tag)) {
          return new MapSmallComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_small_component is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTISLIDER: {
        if ("layout/multi_slider_0".equals(tag)) {
          return new MultiSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_slider is invalid. Received: " + tag);
      }
      // Accepts only "layout/multiple_choice_component_0". A view from multiple_choices_component
      // (109) has a tag one letter longer and is rejected here.
      case  LAYOUT_MULTIPLECHOICECOMPONENT: {
        if ("layout/multiple_choice_component_0".equals(tag)) {
          return new MultipleChoiceComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_choice_component is invalid. Received: " + tag);
      }
      // multiple_choice_row (108) is its own layout and binding. Nothing in this method links it
      // to either multiple-choice component.
      case  LAYOUT_MULTIPLECHOICEROW: {
        if ("layout/multiple_choice_row_0".equals(tag)) {
          return new MultipleChoiceRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_choice_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIPLECHOICESCOMPONENT: {
        if ("layout/multiple_choices_component_0".equals(tag)) {
          return new MultipleChoicesComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_choices_component is invalid. Received: " + tag);
      }
      case  LAYOUT_NEXTCOMPONENT: {
        if ("layout/next_component_0".equals(tag)) {
          return new NextComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for next_component is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYCOMPONENT: {
        if ("layout/notify_component_0".equals(tag)) {
          return new NotifyComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCOMPONENT: {
        if ("layout/onboarding_component_0".equals(tag)) {
          return new OnboardingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_component is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONBUTTONCOMPONENT: {
        if ("layout/optionbutton_component_0".equals(tag)) {
          return new OptionbuttonComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for optionbutton_component is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONSGROUPLISTINGCOMPONENT: {
        if ("layout/optionsgroup_listing_component_0".equals(tag)) {
          return new OptionsgroupListingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for optionsgroup_listing_component is invalid. Received: " + tag);
      }
      case  LAYOUT_OTPCOMPONENT: {
        if ("layout/otp_component_0".equals(tag)) {
          return new OtpComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for otp_component is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKAGECOMPONENT: {
        if ("layout/package_component_0".equals(tag)) {
          return new PackageComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for package_component is invalid. Received: " + tag);
      }
      case  LAYOUT_PARAGRAPHCOMPONENT: {
        if ("layout/paragraph_component_0".equals(tag)) {
          return new ParagraphComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paragraph_component is invalid. Received: " + tag);
      }
      case  LAYOUT_PARAGRAPHLISTINGCOMPONENT: {
        if ("layout/paragraph_listing_component_0".equals(tag)) {
          return new ParagraphListingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paragraph_listing_component is invalid. Received: " + tag);
      }
      // pdf_utility_layout maps to 119, and (119 - 1) / 50 = 2 routes it to this method, whose
      // switch then matches this case.
      case  LAYOUT_PDFUTILITYLAYOUT: {
        if ("layout/pdf_utility_layout_0".equals(tag)) {
          return new PdfUtilityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_utility_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PIECHARTCOMPONENT: {
        if ("layout/pie_chart_component_0".equals(tag)) {
          return new PieChartComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pie_chart_component is invalid. Received: " + tag);
      }
      case  LAYOUT_PINLISTINGCOMPONENT: {
        if ("layout/pin_listing_component_0".equals(tag)) {
          return new PinListingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_listing_component is invalid. Received: " + tag);
      }
      case  LAYOUT_PLATECOMPONENT: {
        if ("layout/plate_component_0".equals(tag)) {
          return new PlateComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plate_component is invalid. Received: " + tag);
      }
      // product_list (123), product_package_list (124) and product_package_row_cell (125) are
      // three layouts. The tag check keeps a product_package_list view out of this case, even
      // though its name also starts with product_.
      case  LAYOUT_PRODUCTLIST: {
        if ("layout/product_list_0".equals(tag)) {
          return new ProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPACKAGELIST: {
        if ("layout/product_package_list_0".equals(tag)) {
          return new ProductPackageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_package_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPACKAGEROWCELL: {
        if ("layout/product_package_row_cell_0".equals(tag)) {
          return new ProductPackageRowCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_package_row_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILECARDCELLCOMPONENT: {
        if ("layout/profile_card_cell_component_0".equals(tag)) {
          return new ProfileCardCellComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_card_cell_component is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYLISTLOOKUPITEM: {
        if ("layout/property_list_lookup_item_0".equals(tag)) {
          return new PropertyListLookupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_list_lookup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERCOMPONENT: {
        if ("layout/provider_component_0".equals(tag)) {
          return new ProviderComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_component is invalid. Received: " + tag);
      }
      case  LAYOUT_QRCODECOMPONENT: {
        if ("layout/qr_code_component_0".equals(tag)) {
          return new QrCodeComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_code_component is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGCOMPONENT: {
        if ("layout/rating_component_0".equals(tag)) {
          return new RatingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVEDADDRESSLIST: {
        if ("layout/saved_address_list_0".equals(tag)) {
          return new SavedAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for saved_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCOMPONENT: {
        if ("layout/search_component_0".equals(tag)) {
          return new SearchComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_component is invalid. Received: " + tag);
      }
      // For search_map_component (133) and search_mapaddress_component (134), the second tag joins
      // map and address without an underscore, "layout/search_mapaddress_component_0". The class
      // SearchMapaddressComponentBindingImpl follows the same spelling.
      case  LAYOUT_SEARCHMAPCOMPONENT: {
        if ("layout/search_map_component_0".equals(tag)) {
          return new SearchMapComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_map_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHMAPADDRESSCOMPONENT: {
        if ("layout/search_mapaddress_component_0".equals(tag)) {
          return new SearchMapaddressComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_mapaddress_component is invalid. Received: " + tag);
      }
      // selectable_chevron_component (135) and selectable_component (136) are two layouts with two
      // bindings, and each case checks its own tag.
      case  LAYOUT_SELECTABLECHEVRONCOMPONENT: {
        if ("layout/selectable_chevron_component_0".equals(tag)) {
          return new SelectableChevronComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selectable_chevron_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTABLECOMPONENT: {
        if ("layout/selectable_component_0".equals(tag)) {
          return new SelectableComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selectable_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SELLEROFFERROWCELL: {
        if ("layout/seller_offer_row_cell_0".equals(tag)) {
          return new SellerOfferRowCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seller_offer_row_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SEQUENCETABCOMPONENT: {
        if ("layout/sequence_tab_component_0".equals(tag)) {
//PENDING           return new SequenceTabComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sequence_tab_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAPECOMPONENT: {
        if ("layout/shape_component_0".equals(tag)) {
          return new ShapeComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shape_component is invalid. Received: " + tag);
      }
      // signature_component (140) and signature_draw_view (141) each have their own binding. The
      // draw view's tag has no _component part.
      case  LAYOUT_SIGNATURECOMPONENT: {
        if ("layout/signature_component_0".equals(tag)) {
          return new SignatureComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signature_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNATUREDRAWVIEW: {
        if ("layout/signature_draw_view_0".equals(tag)) {
          return new SignatureDrawViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signature_draw_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEVIEWCOMPONENT: {
        if ("layout/single_view_component_0".equals(tag)) {
          return new SingleViewComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_view_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SLOTCELLCOMPONENT: {
        if ("layout/slotcell_component_0".equals(tag)) {
          return new SlotcellComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slotcell_component is invalid. Received: " + tag);
      }
      // sort_component (144) and sort_recyclerview (145) are separate layouts. The second is
      // checked against "layout/sort_recyclerview_0".
      case  LAYOUT_SORTCOMPONENT: {
        if ("layout/sort_component_0".equals(tag)) {
          return new SortComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SORTRECYCLERVIEW: {
        if ("layout/sort_recyclerview_0".equals(tag)) {
          return new SortRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_STACKCOMPONENT: {
        if ("layout/stack_component_0".equals(tag)) {
          return new StackComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stack_component is invalid. Received: " + tag);
      }
      // Three step layouts sit together: step_status_component (147), steplisting_component (148),
      // which has no underscore after step, and stepper_component (149). All three route here,
      // because (147 - 1) / 50, (148 - 1) / 50 and (149 - 1) / 50 all equal 2.
      case  LAYOUT_STEPSTATUSCOMPONENT: {
        if ("layout/step_status_component_0".equals(tag)) {
          return new StepStatusComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_status_component is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPLISTINGCOMPONENT: {
        if ("layout/steplisting_component_0".equals(tag)) {
          return new SteplistingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for steplisting_component is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPPERCOMPONENT: {
        if ("layout/stepper_component_0".equals(tag)) {
          return new StepperComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stepper_component is invalid. Received: " + tag);
      }
      case  LAYOUT_STICKYHELPCOMPONENT: {
        if ("layout/sticky_help_component_0".equals(tag)) {
          return new StickyHelpComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticky_help_component is invalid. Received: " + tag);
      }
    }
    // Reached only for a direct call with an id outside 101 to 150, which has no case above.
    return null;
  }

  /**
   * Serves internal ids from 151 up, chosen when (id - 1) / 50 equals 3. Ids 172 to 200 would also
   * be routed here and would find no case.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_SUBSCRIPTIONCOMPONENT: {
        if ("layout/subscription_component_0".equals(tag)) {
          return new SubscriptionComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SUMMARYLABELVALUECOMPONENT: {
        if ("layout/summary_label_value_component_0".equals(tag)) {
          return new SummaryLabelValueComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_label_value_component is invalid. Received: " + tag);
      }
      // tab_component (153) and viewpager_tab_component (170) are both in this method, and each
      // accepts only its own tag.
      case  LAYOUT_TABCOMPONENT: {
        if ("layout/tab_component_0".equals(tag)) {
          return new TabComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_component is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGITEM: {
        if ("layout/tag_item_0".equals(tag)) {
          return new TagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TELECOMPACKAGEIMPLEMENTERROWCELL: {
        if ("layout/telecom_package_implementer_row_cell_0".equals(tag)) {
          return new TelecomPackageImplementerRowCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for telecom_package_implementer_row_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_TERMSANDCONDITIONCOMPONENT: {
        if ("layout/terms_and_condition_component_0".equals(tag)) {
          return new TermsAndConditionComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_and_condition_component is invalid. Received: " + tag);
      }
      // text1_component (157) checks for "layout/text1_component_0". The digit is part of the
      // name, so a text_component view is rejected here.
      case  LAYOUT_TEXT1COMPONENT: {
        if ("layout/text1_component_0".equals(tag)) {
          return new Text1ComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text1_component is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTCOMPONENT: {
        if ("layout/text_component_0".equals(tag)) {
          return new TextComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_component is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTTOPBOTTOMCOMPONENT: {
        if ("layout/text_top_bottom_component_0".equals(tag)) {
          return new TextTopBottomComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_top_bottom_component is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTASIDECOMPONENT: {
        if ("layout/textaside_component_0".equals(tag)) {
          return new TextasideComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for textaside_component is invalid. Received: " + tag);
      }
      case  LAYOUT_TOGGLECOMPONENT: {
        if ("layout/toggle_component_0".equals(tag)) {
          return new ToggleComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toggle_component is invalid. Received: " + tag);
      }
      // upload_document_component (162) and upload_document_component_v2 (163) each bind their own
      // class. The v2 tag has an underscore before v2.
      case  LAYOUT_UPLOADDOCUMENTCOMPONENT: {
        if ("layout/upload_document_component_0".equals(tag)) {
          return new UploadDocumentComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_document_component is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADDOCUMENTCOMPONENTV2: {
        if ("layout/upload_document_component_v2_0".equals(tag)) {
          return new UploadDocumentComponentV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_document_component_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADIMAGECOMPONENT: {
        if ("layout/upload_image_component_0".equals(tag)) {
          return new UploadImageComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_image_component is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLEFINEDETAILSCOMPONENT: {
        if ("layout/vehicle_fine_details_component_0".equals(tag)) {
          return new VehicleFineDetailsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_fine_details_component is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLEITEMCOMPONENT: {
        if ("layout/vehicle_item_component_0".equals(tag)) {
          return new VehicleItemComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_item_component is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLELOOKUPITEM: {
        if ("layout/vehicle_lookup_item_0".equals(tag)) {
          return new VehicleLookupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_lookup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLESELECTORGROUPCOMPONENT: {
        if ("layout/vehicle_selector_group_component_0".equals(tag)) {
          return new VehicleSelectorGroupComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_selector_group_component is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLESUMMARYCOMPONENT: {
        if ("layout/vehicle_summary_component_0".equals(tag)) {
          return new VehicleSummaryComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_summary_component is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAGERTABCOMPONENT: {
        if ("layout/viewpager_tab_component_0".equals(tag)) {
          return new ViewpagerTabComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewpager_tab_component is invalid. Received: " + tag);
      }
      // wizard_component, with id 171, is the highest id of all and the last case of any method.
      case  LAYOUT_WIZARDCOMPONENT: {
        if ("layout/wizard_component_0".equals(tag)) {
          return new WizardComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_component is invalid. Received: " + tag);
      }
    }
    // getDataBinder routes ids 151 to 200 here, and only 151 to 171 have cases. The registration
    // table yields nothing above 171, so this null is reached only by a direct call.
    return null;
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this mapper's
   * layouts. It translates the resource id, requires a tag on the view, then routes by block of 50
   * to a switch method that verifies the tag and constructs the binding. The failures differ: no
   * tag gives RuntimeException, another layout's tag gives IllegalArgumentException, and an
   * unknown layout id gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key yields 0, so a layout id from another module comes back as 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids above 0 are handled. Everything else skips to the null at the end, which by the
    // DataBinderMapper contract means this mapper has no binding for the layout.
    if(internalId > 0) {
      // The tag is read only after the id is known to belong here, so an untagged view of a
      // foreign layout gets null instead of an exception. For a registered layout the view must
      // not be null, or getTag throws NullPointerException.
      Object tag = view.getTag();
      if(tag == null) {
        // IllegalArgumentException extends RuntimeException, so a handler for RuntimeException
        // sees both this failure and a tag mismatch thrown from the switch methods. The message
        // alone tells them apart.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the block: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51
      // gives 1, id 100 gives 1, id 101 gives 2, id 150 gives 2, id 151 gives 3, and id 171 gives
      // 170 / 50 = 3. Subtracting 1 first is what keeps 50, 100 and 150 in the lower block.
      int mod50 = (internalId - 1) / 50;
      // Each branch returns whatever its method returns, so an exception thrown inside propagates
      // out of getDataBinder unchanged.
      if(mod50 == 0) {
        return internalGetViewDataBinding0(component, view, internalId, tag);
      }
      if(mod50 == 1) {
        return internalGetViewDataBinding1(component, view, internalId, tag);
      }
      if(mod50 == 2) {
        return internalGetViewDataBinding2(component, view, internalId, tag);
      }
      if(mod50 == 3) {
        return internalGetViewDataBinding3(component, view, internalId, tag);
      }
    }
    // Returned for ids of 0 or less and for a quotient above 3, which no registered id produces.
    return null;
  }

  /**
   * The array form is for a layout whose binding spans several root views. It returns null for a
   * null or empty array, for a layout not in this mapper, and for a registered layout whose first
   * view is tagged. Only views[0] is examined, and an untagged first view of a registered layout
   * throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that an empty array never reaches views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view form: a result of 0 means the layout is absent.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even a registered layout with a tagged first view gets null here. Bindings are constructed
    // only by the single-view form.
    return null;
  }

  /**
   * The reverse of the tag checks: it turns a tag string such as "layout/tag_item_0" into
   * R.layout.tag_item. getDataBinder would map that resource id to internal id 154 and route it to
   * the fourth method. Returns 0 for a null or unregistered tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the lookup means a null tag never triggers loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block. The hash table is therefore
    // built once, on the first call with a non-null tag, under the JVM's class-initialisation
    // lock, so concurrent first callers see a complete table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing an absent entry, which would throw NullPointerException. An
    // unregistered tag such as "layout/unknown_0" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric variable id to its name using the nine-entry table below, ids 0 to 8. Id 6
   * gives "item", and any other id, 9 or -1 for instance, gives null, because SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use loads InnerBrLookup and fills its table, and later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult for layouts this one does not own. Each call builds a new
   * list holding new mapper instances, in the order they are added. The capacity of 5 matches the
   * five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Four of the five entries come from other application modules. The entry from
    // androidx.databinding.library.baseAdapters belongs to the data binding library itself.
    result.add(new ae.brinorio.pdftoimage.DataBinderMapperImpl());
    result.add(new ae.gov.telvetro.DataBinderMapperImpl());
    result.add(new ae.lordenix.tracing.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.duleaf.mpay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a separate static class it is
   * initialised only on first access, so the outer class loads without building this table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 9 matches the nine ids, 0 to 8, put below. The names are in alphabetical
     * order, and each id is that name's position in the order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to "_all", the first name in the order, since _ sorts before lower-case letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "choice");
      sKeys.put(3, "component");
      sKeys.put(4, "context");
      sKeys.put(5, "isEmpty");
      sKeys.put(6, "item");
      sKeys.put(7, "pdfdatamodel");
      sKeys.put(8, "productItemClick");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId, and like the other holder it is
   * initialised on first access. Its keys must be the exact strings the switch cases compare
   * against, and its values the R.layout ids registered in INTERNAL_LAYOUT_ID_LOOKUP. That way a
   * tag maps to a layout id whose case accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The HashMap capacity is a starting size and does not cap the number of entries. A repeated
     * key would replace the earlier value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(171);

    static {
      // Every key has the form "layout/" + resource name + "_0", the same text the first case of
      // internalGetViewDataBinding0 checks for accordion_component. Renaming a layout means
      // changing the constant, the registration, the case and its tag literal, and this key
      // together.
      sKeys.put("layout/accordion_component_0", ae.gov.belvatro.journeyflow.R.layout.accordion_component);
      sKeys.put("layout/accordion_component_status_0", ae.gov.belvatro.journeyflow.R.layout.accordion_component_status);
      sKeys.put("layout/accordion_details_component_0", ae.gov.belvatro.journeyflow.R.layout.accordion_details_component);
      sKeys.put("layout/action_buttons_component_0", ae.gov.belvatro.journeyflow.R.layout.action_buttons_component);
      sKeys.put("layout/action_details_component_0", ae.gov.belvatro.journeyflow.R.layout.action_details_component);
      sKeys.put("layout/action_paragraph_component_0", ae.gov.belvatro.journeyflow.R.layout.action_paragraph_component);
      sKeys.put("layout/add_on_check_box_0", ae.gov.belvatro.journeyflow.R.layout.add_on_check_box);
      sKeys.put("layout/add_on_check_box_v2_0", ae.gov.belvatro.journeyflow.R.layout.add_on_check_box_v2);
      sKeys.put("layout/address_list_0", ae.gov.belvatro.journeyflow.R.layout.address_list);
      sKeys.put("layout/alert_component_0", ae.gov.belvatro.journeyflow.R.layout.alert_component);
      sKeys.put("layout/amenity_component_0", ae.gov.belvatro.journeyflow.R.layout.amenity_component);
      sKeys.put("layout/amenity_list_0", ae.gov.belvatro.journeyflow.R.layout.amenity_list);
      sKeys.put("layout/badge_component_0", ae.gov.belvatro.journeyflow.R.layout.badge_component);
      sKeys.put("layout/bar_chart_component_0", ae.gov.belvatro.journeyflow.R.layout.bar_chart_component);
      sKeys.put("layout/button_component_0", ae.gov.belvatro.journeyflow.R.layout.button_component);
      sKeys.put("layout/card_component_0", ae.gov.belvatro.journeyflow.R.layout.card_component);
      sKeys.put("layout/carousel_component_0", ae.gov.belvatro.journeyflow.R.layout.carousel_component);
      sKeys.put("layout/cell_holder_component_0", ae.gov.belvatro.journeyflow.R.layout.cell_holder_component);
      // The key keeps the resource name's spelling, with no underscore before v2:
      // "layout/cell_holder_componentv2_0".
      sKeys.put("layout/cell_holder_componentv2_0", ae.gov.belvatro.journeyflow.R.layout.cell_holder_componentv2);
      sKeys.put("layout/center_label_component_0", ae.gov.belvatro.journeyflow.R.layout.center_label_component);
      sKeys.put("layout/chart_component_0", ae.gov.belvatro.journeyflow.R.layout.chart_component);
      sKeys.put("layout/collapsible_header_component_0", ae.gov.belvatro.journeyflow.R.layout.collapsible_header_component);
      sKeys.put("layout/color_picker_component_0", ae.gov.belvatro.journeyflow.R.layout.color_picker_component);
      sKeys.put("layout/comments_component_0", ae.gov.belvatro.journeyflow.R.layout.comments_component);
      sKeys.put("layout/count_down_component_0", ae.gov.belvatro.journeyflow.R.layout.count_down_component);
      sKeys.put("layout/descriptive_cell_component_0", ae.gov.belvatro.journeyflow.R.layout.descriptive_cell_component);
      sKeys.put("layout/detail_row_cell_0", ae.gov.belvatro.journeyflow.R.layout.detail_row_cell);
      sKeys.put("layout/detail_view_component_0", ae.gov.belvatro.journeyflow.R.layout.detail_view_component);
      sKeys.put("layout/digital_print_component_0", ae.gov.belvatro.journeyflow.R.layout.digital_print_component);
      sKeys.put("layout/digitalenabled_component_0", ae.gov.belvatro.journeyflow.R.layout.digitalenabled_component);
      sKeys.put("layout/divider_icon_component_0", ae.gov.belvatro.journeyflow.R.layout.divider_icon_component);
      sKeys.put("layout/document_item_cell_0", ae.gov.belvatro.journeyflow.R.layout.document_item_cell);
      sKeys.put("layout/documents_row_cell_0", ae.gov.belvatro.journeyflow.R.layout.documents_row_cell);
      sKeys.put("layout/donation_list_item_row_cell_0", ae.gov.belvatro.journeyflow.R.layout.donation_list_item_row_cell);
      sKeys.put("layout/du_package_component_0", ae.gov.belvatro.journeyflow.R.layout.du_package_component);
      sKeys.put("layout/du_package_implementer_row_cell_0", ae.gov.belvatro.journeyflow.R.layout.du_package_implementer_row_cell);
      sKeys.put("layout/editable_label_component_0", ae.gov.belvatro.journeyflow.R.layout.editable_label_component);
      sKeys.put("layout/empty_view_component_0", ae.gov.belvatro.journeyflow.R.layout.empty_view_component);
      sKeys.put("layout/event_item_0", ae.gov.belvatro.journeyflow.R.layout.event_item);
      sKeys.put("layout/events_component_0", ae.gov.belvatro.journeyflow.R.layout.events_component);
      sKeys.put("layout/file_picker_vc_0", ae.gov.belvatro.journeyflow.R.layout.file_picker_vc);
      // file_upload and file_upload_component get separate keys, so getLayoutId never confuses
      // them. HashMap matches whole keys, never prefixes.
      sKeys.put("layout/file_upload_0", ae.gov.belvatro.journeyflow.R.layout.file_upload);
      sKeys.put("layout/file_upload_component_0", ae.gov.belvatro.journeyflow.R.layout.file_upload_component);
      sKeys.put("layout/file_viewer_component_0", ae.gov.belvatro.journeyflow.R.layout.file_viewer_component);
      sKeys.put("layout/fines_item_row_0", ae.gov.belvatro.journeyflow.R.layout.fines_item_row);
      sKeys.put("layout/flight_info_component_0", ae.gov.belvatro.journeyflow.R.layout.flight_info_component);
      sKeys.put("layout/floating_component_0", ae.gov.belvatro.journeyflow.R.layout.floating_component);
      sKeys.put("layout/form_calendar_component_0", ae.gov.belvatro.journeyflow.R.layout.form_calendar_component);
      sKeys.put("layout/form_edittext_component_v2_0", ae.gov.belvatro.journeyflow.R.layout.form_edittext_component_v2);
      sKeys.put("layout/form_listing_component_0", ae.gov.belvatro.journeyflow.R.layout.form_listing_component);
      sKeys.put("layout/form_listing_component_v2_0", ae.gov.belvatro.journeyflow.R.layout.form_listing_component_v2);
      sKeys.put("layout/gallery_component_0", ae.gov.belvatro.journeyflow.R.layout.gallery_component);
      sKeys.put("layout/gallery_full_component_0", ae.gov.belvatro.journeyflow.R.layout.gallery_full_component);
      sKeys.put("layout/gallery_small_component_0", ae.gov.belvatro.journeyflow.R.layout.gallery_small_component);
      sKeys.put("layout/generic_list_item_0", ae.gov.belvatro.journeyflow.R.layout.generic_list_item);
      sKeys.put("layout/grid_action_button_component_0", ae.gov.belvatro.journeyflow.R.layout.grid_action_button_component);
      sKeys.put("layout/headerview_component_0", ae.gov.belvatro.journeyflow.R.layout.headerview_component);
      sKeys.put("layout/horizontal_bar_chart_component_0", ae.gov.belvatro.journeyflow.R.layout.horizontal_bar_chart_component);
      sKeys.put("layout/horizontal_list_component_0", ae.gov.belvatro.journeyflow.R.layout.horizontal_list_component);
      sKeys.put("layout/html_component_0", ae.gov.belvatro.journeyflow.R.layout.html_component);
      sKeys.put("layout/icon_circular_component_0", ae.gov.belvatro.journeyflow.R.layout.icon_circular_component);
      sKeys.put("layout/icon_details_component_0", ae.gov.belvatro.journeyflow.R.layout.icon_details_component);
      sKeys.put("layout/icon_text_component_0", ae.gov.belvatro.journeyflow.R.layout.icon_text_component);
      sKeys.put("layout/iconlist_component_0", ae.gov.belvatro.journeyflow.R.layout.iconlist_component);
      sKeys.put("layout/image_component_0", ae.gov.belvatro.journeyflow.R.layout.image_component);
      sKeys.put("layout/image_detail_component_0", ae.gov.belvatro.journeyflow.R.layout.image_detail_component);
      sKeys.put("layout/image_info_component_0", ae.gov.belvatro.journeyflow.R.layout.image_info_component);
      sKeys.put("layout/image_text_component_0", ae.gov.belvatro.journeyflow.R.layout.image_text_component);
      sKeys.put("layout/image_value_list_item_0", ae.gov.belvatro.journeyflow.R.layout.image_value_list_item);
      sKeys.put("layout/image_value_list_item_v2_0", ae.gov.belvatro.journeyflow.R.layout.image_value_list_item_v2);
      sKeys.put("layout/image_value_list_item_v3_0", ae.gov.belvatro.journeyflow.R.layout.image_value_list_item_v3);
      sKeys.put("layout/info_tag_cell_0", ae.gov.belvatro.journeyflow.R.layout.info_tag_cell);
      sKeys.put("layout/institute_package_cell_0", ae.gov.belvatro.journeyflow.R.layout.institute_package_cell);
      sKeys.put("layout/insurance_row_cell_0", ae.gov.belvatro.journeyflow.R.layout.insurance_row_cell);
      sKeys.put("layout/journey_check_box_0", ae.gov.belvatro.journeyflow.R.layout.journey_check_box);
      sKeys.put("layout/journey_form_info_0", ae.gov.belvatro.journeyflow.R.layout.journey_form_info);
      sKeys.put("layout/journey_toggle_0", ae.gov.belvatro.journeyflow.R.layout.journey_toggle);
      sKeys.put("layout/label_value_component_0", ae.gov.belvatro.journeyflow.R.layout.label_value_component);
      sKeys.put("layout/layout_add_amenity_0", ae.gov.belvatro.journeyflow.R.layout.layout_add_amenity);
      sKeys.put("layout/layout_address_0", ae.gov.belvatro.journeyflow.R.layout.layout_address);
      sKeys.put("layout/layout_address_bottomsheet_0", ae.gov.belvatro.journeyflow.R.layout.layout_address_bottomsheet);
      sKeys.put("layout/layout_bottom_sheet_0", ae.gov.belvatro.journeyflow.R.layout.layout_bottom_sheet);
      sKeys.put("layout/layout_bottom_sheet_row_0", ae.gov.belvatro.journeyflow.R.layout.layout_bottom_sheet_row);
      sKeys.put("layout/layout_file_item_0", ae.gov.belvatro.journeyflow.R.layout.layout_file_item);
      sKeys.put("layout/layout_file_picker_0", ae.gov.belvatro.journeyflow.R.layout.layout_file_picker);
      sKeys.put("layout/layout_file_upload_0", ae.gov.belvatro.journeyflow.R.layout.layout_file_upload);
      sKeys.put("layout/layout_recyclerview_0", ae.gov.belvatro.journeyflow.R.layout.layout_recyclerview);
      sKeys.put("layout/line_chart_component_0", ae.gov.belvatro.journeyflow.R.layout.line_chart_component);
      sKeys.put("layout/linear_chart_component_0", ae.gov.belvatro.journeyflow.R.layout.linear_chart_component);
      sKeys.put("layout/link_text_component_0", ae.gov.belvatro.journeyflow.R.layout.link_text_component);
      sKeys.put("layout/list_detail_component_0", ae.gov.belvatro.journeyflow.R.layout.list_detail_component);
      sKeys.put("layout/list_lookup_component_0", ae.gov.belvatro.journeyflow.R.layout.list_lookup_component);
      sKeys.put("layout/list_lookup_componentv3_0", ae.gov.belvatro.journeyflow.R.layout.list_lookup_componentv3);
      sKeys.put("layout/list_lookup_item_0", ae.gov.belvatro.journeyflow.R.layout.list_lookup_item);
      sKeys.put("layout/listchevron_component_0", ae.gov.belvatro.journeyflow.R.layout.listchevron_component);
      sKeys.put("layout/listing_button_component_0", ae.gov.belvatro.journeyflow.R.layout.listing_button_component);
      sKeys.put("layout/listing_component_0", ae.gov.belvatro.journeyflow.R.layout.listing_component);
      sKeys.put("layout/location_list_item_0", ae.gov.belvatro.journeyflow.R.layout.location_list_item);
      sKeys.put("layout/logo_detail_component_0", ae.gov.belvatro.journeyflow.R.layout.logo_detail_component);
      sKeys.put("layout/main_question_component_0", ae.gov.belvatro.journeyflow.R.layout.main_question_component);
      sKeys.put("layout/map_dm_component_0", ae.gov.belvatro.journeyflow.R.layout.map_dm_component);
      sKeys.put("layout/map_dm_component_inner_0", ae.gov.belvatro.journeyflow.R.layout.map_dm_component_inner);
      sKeys.put("layout/map_location_component_0", ae.gov.belvatro.journeyflow.R.layout.map_location_component);
      sKeys.put("layout/map_picker_component_0", ae.gov.belvatro.journeyflow.R.layout.map_picker_component);
      sKeys.put("layout/map_small_component_0", ae.gov.belvatro.journeyflow.R.layout.map_small_component);
      sKeys.put("layout/multi_slider_0", ae.gov.belvatro.journeyflow.R.layout.multi_slider);
      sKeys.put("layout/multiple_choice_component_0", ae.gov.belvatro.journeyflow.R.layout.multiple_choice_component);
      sKeys.put("layout/multiple_choice_row_0", ae.gov.belvatro.journeyflow.R.layout.multiple_choice_row);
      sKeys.put("layout/multiple_choices_component_0", ae.gov.belvatro.journeyflow.R.layout.multiple_choices_component);
      sKeys.put("layout/next_component_0", ae.gov.belvatro.journeyflow.R.layout.next_component);
      sKeys.put("layout/notify_component_0", ae.gov.belvatro.journeyflow.R.layout.notify_component);
      sKeys.put("layout/onboarding_component_0", ae.gov.belvatro.journeyflow.R.layout.onboarding_component);
      sKeys.put("layout/optionbutton_component_0", ae.gov.belvatro.journeyflow.R.layout.optionbutton_component);
      sKeys.put("layout/optionsgroup_listing_component_0", ae.gov.belvatro.journeyflow.R.layout.optionsgroup_listing_component);
      sKeys.put("layout/otp_component_0", ae.gov.belvatro.journeyflow.R.layout.otp_component);
      sKeys.put("layout/package_component_0", ae.gov.belvatro.journeyflow.R.layout.package_component);
      sKeys.put("layout/paragraph_component_0", ae.gov.belvatro.journeyflow.R.layout.paragraph_component);
      sKeys.put("layout/paragraph_listing_component_0", ae.gov.belvatro.journeyflow.R.layout.paragraph_listing_component);
      sKeys.put("layout/pdf_utility_layout_0", ae.gov.belvatro.journeyflow.R.layout.pdf_utility_layout);
      sKeys.put("layout/pie_chart_component_0", ae.gov.belvatro.journeyflow.R.layout.pie_chart_component);
      sKeys.put("layout/pin_listing_component_0", ae.gov.belvatro.journeyflow.R.layout.pin_listing_component);
      sKeys.put("layout/plate_component_0", ae.gov.belvatro.journeyflow.R.layout.plate_component);
      sKeys.put("layout/product_list_0", ae.gov.belvatro.journeyflow.R.layout.product_list);
      sKeys.put("layout/product_package_list_0", ae.gov.belvatro.journeyflow.R.layout.product_package_list);
      sKeys.put("layout/product_package_row_cell_0", ae.gov.belvatro.journeyflow.R.layout.product_package_row_cell);
      sKeys.put("layout/profile_card_cell_component_0", ae.gov.belvatro.journeyflow.R.layout.profile_card_cell_component);
      sKeys.put("layout/property_list_lookup_item_0", ae.gov.belvatro.journeyflow.R.layout.property_list_lookup_item);
      sKeys.put("layout/provider_component_0", ae.gov.belvatro.journeyflow.R.layout.provider_component);
      sKeys.put("layout/qr_code_component_0", ae.gov.belvatro.journeyflow.R.layout.qr_code_component);
      sKeys.put("layout/rating_component_0", ae.gov.belvatro.journeyflow.R.layout.rating_component);
      sKeys.put("layout/saved_address_list_0", ae.gov.belvatro.journeyflow.R.layout.saved_address_list);
      sKeys.put("layout/search_component_0", ae.gov.belvatro.journeyflow.R.layout.search_component);
      sKeys.put("layout/search_map_component_0", ae.gov.belvatro.journeyflow.R.layout.search_map_component);
      sKeys.put("layout/search_mapaddress_component_0", ae.gov.belvatro.journeyflow.R.layout.search_mapaddress_component);
      sKeys.put("layout/selectable_chevron_component_0", ae.gov.belvatro.journeyflow.R.layout.selectable_chevron_component);
      sKeys.put("layout/selectable_component_0", ae.gov.belvatro.journeyflow.R.layout.selectable_component);
      sKeys.put("layout/seller_offer_row_cell_0", ae.gov.belvatro.journeyflow.R.layout.seller_offer_row_cell);
//PENDING       sKeys.put("layout/sequence_tab_component_0", ae.gov.belvatro.journeyflow.R.layout.sequence_tab_component);
      sKeys.put("layout/shape_component_0", ae.gov.belvatro.journeyflow.R.layout.shape_component);
      sKeys.put("layout/signature_component_0", ae.gov.belvatro.journeyflow.R.layout.signature_component);
      sKeys.put("layout/signature_draw_view_0", ae.gov.belvatro.journeyflow.R.layout.signature_draw_view);
      sKeys.put("layout/single_view_component_0", ae.gov.belvatro.journeyflow.R.layout.single_view_component);
      sKeys.put("layout/slotcell_component_0", ae.gov.belvatro.journeyflow.R.layout.slotcell_component);
      sKeys.put("layout/sort_component_0", ae.gov.belvatro.journeyflow.R.layout.sort_component);
      sKeys.put("layout/sort_recyclerview_0", ae.gov.belvatro.journeyflow.R.layout.sort_recyclerview);
      sKeys.put("layout/stack_component_0", ae.gov.belvatro.journeyflow.R.layout.stack_component);
      sKeys.put("layout/step_status_component_0", ae.gov.belvatro.journeyflow.R.layout.step_status_component);
      sKeys.put("layout/steplisting_component_0", ae.gov.belvatro.journeyflow.R.layout.steplisting_component);
      sKeys.put("layout/stepper_component_0", ae.gov.belvatro.journeyflow.R.layout.stepper_component);
      sKeys.put("layout/sticky_help_component_0", ae.gov.belvatro.journeyflow.R.layout.sticky_help_component);
      sKeys.put("layout/subscription_component_0", ae.gov.belvatro.journeyflow.R.layout.subscription_component);
      sKeys.put("layout/summary_label_value_component_0", ae.gov.belvatro.journeyflow.R.layout.summary_label_value_component);
      sKeys.put("layout/tab_component_0", ae.gov.belvatro.journeyflow.R.layout.tab_component);
      sKeys.put("layout/tag_item_0", ae.gov.belvatro.journeyflow.R.layout.tag_item);
      sKeys.put("layout/telecom_package_implementer_row_cell_0", ae.gov.belvatro.journeyflow.R.layout.telecom_package_implementer_row_cell);
      sKeys.put("layout/terms_and_condition_component_0", ae.gov.belvatro.journeyflow.R.layout.terms_and_condition_component);
      sKeys.put("layout/text1_component_0", ae.gov.belvatro.journeyflow.R.layout.text1_component);
      sKeys.put("layout/text_component_0", ae.gov.belvatro.journeyflow.R.layout.text_component);
      sKeys.put("layout/text_top_bottom_component_0", ae.gov.belvatro.journeyflow.R.layout.text_top_bottom_component);
      sKeys.put("layout/textaside_component_0", ae.gov.belvatro.journeyflow.R.layout.textaside_component);
      sKeys.put("layout/toggle_component_0", ae.gov.belvatro.journeyflow.R.layout.toggle_component);
      sKeys.put("layout/upload_document_component_0", ae.gov.belvatro.journeyflow.R.layout.upload_document_component);
      sKeys.put("layout/upload_document_component_v2_0", ae.gov.belvatro.journeyflow.R.layout.upload_document_component_v2);
      sKeys.put("layout/upload_image_component_0", ae.gov.belvatro.journeyflow.R.layout.upload_image_component);
      sKeys.put("layout/vehicle_fine_details_component_0", ae.gov.belvatro.journeyflow.R.layout.vehicle_fine_details_component);
      sKeys.put("layout/vehicle_item_component_0", ae.gov.belvatro.journeyflow.R.layout.vehicle_item_component);
      sKeys.put("layout/vehicle_lookup_item_0", ae.gov.belvatro.journeyflow.R.layout.vehicle_lookup_item);
      sKeys.put("layout/vehicle_selector_group_component_0", ae.gov.belvatro.journeyflow.R.layout.vehicle_selector_group_component);
      sKeys.put("layout/vehicle_summary_component_0", ae.gov.belvatro.journeyflow.R.layout.vehicle_summary_component);
      sKeys.put("layout/viewpager_tab_component_0", ae.gov.belvatro.journeyflow.R.layout.viewpager_tab_component);
      // This is the last key. getLayoutId("layout/wizard_component_0") returns
      // R.layout.wizard_component, which getDataBinder maps to 171 and hands to the fourth method.
      sKeys.put("layout/wizard_component_0", ae.gov.belvatro.journeyflow.R.layout.wizard_component);
    }
  }
}
