/*
 * Routes Android data binding requests for this module's layouts to the matching binding classes,
 * and answers the reverse lookups that the androidx data binding runtime makes through the
 * DataBinderMapper contract. A static SparseIntArray, filled once when the class loads, turns each
 * R.layout resource id into a dense internal id between 1 and 164. getDataBinder checks the root
 * view's tag, splits the internal id into groups of 50 and passes it to one of four switch
 * helpers, which construct the binding or throw when the tag does not match. getLayoutId and
 * convertBrIdToString read two lazily built tables in nested classes, and collectDependencies
 * lists the mappers of other modules whose layouts this one can meet. Every shared table is
 * written only inside a static initializer and is only read afterwards.
 */
package com.ixdemex.mdubai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.databinding.AccidentHistoryDetailHeaderBindingImpl;
import com.ixdemex.mdubai.databinding.AccidentHistoryDetailVcBindingImpl;
import com.ixdemex.mdubai.databinding.AccidentHistoryRowBindingImpl;
import com.ixdemex.mdubai.databinding.AccountVerificationOptionsFragmentBindingImpl;
import com.ixdemex.mdubai.databinding.ActivityDubaiIdDecommisionBindingImpl;
import com.ixdemex.mdubai.databinding.ActivityOnBoardingBindingImpl;
import com.ixdemex.mdubai.databinding.ActivityPlateScannerBindingImpl;
import com.ixdemex.mdubai.databinding.ActivityQrlandingBindingImpl;
import com.ixdemex.mdubai.databinding.ActivityServiceLoginBindingImpl;
import com.ixdemex.mdubai.databinding.AddSubscriptionAccountVcBindingImpl;
import com.ixdemex.mdubai.databinding.AddaddressVcBindingImpl;
import com.ixdemex.mdubai.databinding.AddressListItemBindingImpl;
import com.ixdemex.mdubai.databinding.AllServicesVc2BindingImpl;
import com.ixdemex.mdubai.databinding.AnnouncementBindingImpl;
import com.ixdemex.mdubai.databinding.BcAddressEditRowBindingImpl;
import com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.BcEditFieldValueLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.BcEditHeaderLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.BillFooterViewBindingImpl;
import com.ixdemex.mdubai.databinding.BreadForAllVcBindingImpl;
import com.ixdemex.mdubai.databinding.BusinessCardBarcodeViewBindingImpl;
import com.ixdemex.mdubai.databinding.BusinessCardHeaderLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.CategoryServicesVc2BindingImpl;
import com.ixdemex.mdubai.databinding.CovidDonationVcBindingImpl;
import com.ixdemex.mdubai.databinding.CreateAccountEmailVcBindingImpl;
import com.ixdemex.mdubai.databinding.CreateAccountEmiratesIdVcBindingImpl;
import com.ixdemex.mdubai.databinding.CreateAccountNameVcBindingImpl;
import com.ixdemex.mdubai.databinding.CreateAccountOtpVcBindingImpl;
import com.ixdemex.mdubai.databinding.CreateAccountPasswordVcBindingImpl;
import com.ixdemex.mdubai.databinding.CreateAccountSuccessVcBindingImpl;
import com.ixdemex.mdubai.databinding.CustomTypeBCardDialogBindingImpl;
import com.ixdemex.mdubai.databinding.DamagePictureRowBindingImpl;
import com.ixdemex.mdubai.databinding.DashboardBaseWidgetLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.DashboardBaseWidgetSkeletonLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.DashboardIconTitleComponentBindingImpl;
import com.ixdemex.mdubai.databinding.DashboardTileComponentBindingImpl;
import com.ixdemex.mdubai.databinding.DnChartComponentBindingImpl;
import com.ixdemex.mdubai.databinding.DnDataListFragmentBindingImpl;
import com.ixdemex.mdubai.databinding.DnDataListRowBindingImpl;
import com.ixdemex.mdubai.databinding.DpAddVehicleVcBindingImpl;
import com.ixdemex.mdubai.databinding.DpTcNoDetailVcBindingImpl;
import com.ixdemex.mdubai.databinding.DpViewPlateDetailVcBindingImpl;
import com.ixdemex.mdubai.databinding.DpViewPlateFineDetailVcBindingImpl;
import com.ixdemex.mdubai.databinding.DpfinesRowBindingImpl;
import com.ixdemex.mdubai.databinding.DpfinesTicketRowBindingImpl;
import com.ixdemex.mdubai.databinding.EditDashboardBindingImpl;
import com.ixdemex.mdubai.databinding.EmptyScreenMessageLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.FlightInfoDetailsCellBindingImpl;
import com.ixdemex.mdubai.databinding.FlightInfoDetailsVcBindingImpl;
import com.ixdemex.mdubai.databinding.FlightListFragmentBindingImpl;
import com.ixdemex.mdubai.databinding.FragmentBusinessCardBindingImpl;
import com.ixdemex.mdubai.databinding.FragmentBusinessCardEditBindingImpl;
import com.ixdemex.mdubai.databinding.FragmentDmVoucherBindingImpl;
import com.ixdemex.mdubai.databinding.FragmentDmVoucherDetailsBindingImpl;
import com.ixdemex.mdubai.databinding.FragmentEditDashboardBindingImpl;
import com.ixdemex.mdubai.databinding.FragmentGridViewBindingImpl;
import com.ixdemex.mdubai.databinding.GridCellCatBindingImpl;
import com.ixdemex.mdubai.databinding.HistoryAccidentDetailRowBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutAlertBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutCheckboxText2BindingImpl;
import com.ixdemex.mdubai.databinding.LayoutContactSupportBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutDnAlertViewBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutDnFormTextViewBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutEdittextBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutEmptyBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutEmptyViewBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutHeaderviewBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutIconText2BindingImpl;
import com.ixdemex.mdubai.databinding.LayoutIconTextBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutImageTextsBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutMapiconTextBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutMobileEdittextBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutMparkingBottomsheetBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutNextPrayerBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutNumberSelectorBindingImpl;
//PENDING import com.ixdemex.mdubai.databinding.LayoutOrSeparatorBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutPaymentButtonBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutPrayerNotificationsBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutPrayerTimingsBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutRadioText2BindingImpl;
import com.ixdemex.mdubai.databinding.LayoutRecoverAccountBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutRecyclerPaymentBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutReportAccidentBottomsheetBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutReportAccidentDetailBottomsheetBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutText2ProgressbarBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutTextviewsBindingImpl;
import com.ixdemex.mdubai.databinding.LicenseInfoRowBindingImpl;
//PENDING import com.ixdemex.mdubai.databinding.MaActiveparkingVcBindingImpl;
import com.ixdemex.mdubai.databinding.MaBeitAlKharDonationVcBindingImpl;
import com.ixdemex.mdubai.databinding.MaBusinessCardRowBindingImpl;
import com.ixdemex.mdubai.databinding.MaCommunicationLanguageBindingImpl;
import com.ixdemex.mdubai.databinding.MaDonationsVcBindingImpl;
import com.ixdemex.mdubai.databinding.MaFlightInfoVcBindingImpl;
import com.ixdemex.mdubai.databinding.MaFlightRowBindingImpl;
import com.ixdemex.mdubai.databinding.MaImsakiaCellBindingImpl;
import com.ixdemex.mdubai.databinding.MaImsakiaVcBindingImpl;
import com.ixdemex.mdubai.databinding.MaInmatesDonationVcBindingImpl;
import com.ixdemex.mdubai.databinding.MaMapAccidentsNotificationVcBindingImpl;
import com.ixdemex.mdubai.databinding.MaMosquesVcBindingImpl;
import com.ixdemex.mdubai.databinding.MaMparkingActiveHeaderBindingImpl;
import com.ixdemex.mdubai.databinding.MaMparkingActiveRowBindingImpl;
import com.ixdemex.mdubai.databinding.MaMparkingHoursRowBindingImpl;
import com.ixdemex.mdubai.databinding.MaMparkingVcNewBindingImpl;
import com.ixdemex.mdubai.databinding.MaMparkingVehicleRowBindingImpl;
import com.ixdemex.mdubai.databinding.MaMparkingVehicleRowFooterBindingImpl;
import com.ixdemex.mdubai.databinding.MaMparkingZoneRowBindingImpl;
import com.ixdemex.mdubai.databinding.MaMparkingZoneRowCustomBindingImpl;
import com.ixdemex.mdubai.databinding.MaMparkingZoneRowFooterBindingImpl;
import com.ixdemex.mdubai.databinding.MaPrayertimeVcV2BindingImpl;
import com.ixdemex.mdubai.databinding.MaUpdatePersonalInfoBindingImpl;
import com.ixdemex.mdubai.databinding.MaVaccinationChildAddBindingImpl;
import com.ixdemex.mdubai.databinding.MaVaccinationChildListVcV2BindingImpl;
import com.ixdemex.mdubai.databinding.MaVaccinationChildVaccinationVcV2BindingImpl;
import com.ixdemex.mdubai.databinding.MaZoneparkinglistVcBindingImpl;
import com.ixdemex.mdubai.databinding.MapAddressBindingImpl;
import com.ixdemex.mdubai.databinding.MapSearchResultRowV2BindingImpl;
import com.ixdemex.mdubai.databinding.MapSearchResultsVcV2BindingImpl;
import com.ixdemex.mdubai.databinding.MergeAccountVcBindingImpl;
import com.ixdemex.mdubai.databinding.MyaddressesVcBindingImpl;
import com.ixdemex.mdubai.databinding.MydashboardVc2BindingImpl;
import com.ixdemex.mdubai.databinding.NoSelectionScreenMessageLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.NolRowV1BindingImpl;
import com.ixdemex.mdubai.databinding.OnboardingItemBindingImpl;
import com.ixdemex.mdubai.databinding.OnboardingTriviaItemBindingImpl;
import com.ixdemex.mdubai.databinding.PartialErorrScreenMessageLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.PayAllBillsFragmentBindingImpl;
import com.ixdemex.mdubai.databinding.PayAllBillsHeaderBindingImpl;
import com.ixdemex.mdubai.databinding.PayBillRowV2BindingImpl;
import com.ixdemex.mdubai.databinding.PayBillV2VcBindingImpl;
import com.ixdemex.mdubai.databinding.PlateViewRowBindingImpl;
import com.ixdemex.mdubai.databinding.PrayerComponentBindingImpl;
import com.ixdemex.mdubai.databinding.PrayerNotificationsVcBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentDetailFooterBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentDetailRowBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentDetailSubmissionVcBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentDriverLayoutBindingImpl;
//PENDING import com.ixdemex.mdubai.databinding.ReportAccidentDriverLayoutRemoveBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentFormVcBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentHistoryVcBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentImagesLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentManualDriverLayout1BindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentManualDriverLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentManualPlateLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentPlateLayoutBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentRowBindingImpl;
import com.ixdemex.mdubai.databinding.ReportAccidentVcBindingImpl;
import com.ixdemex.mdubai.databinding.ResetPasswordInputVcBindingImpl;
import com.ixdemex.mdubai.databinding.ServiceRowBindingImpl;
import com.ixdemex.mdubai.databinding.SingleRowComponentBindingImpl;
//PENDING import com.ixdemex.mdubai.databinding.TabsMaterialBindingImpl;
import com.ixdemex.mdubai.databinding.TextTopToBottomComponentBindingImpl;
import com.ixdemex.mdubai.databinding.ThreeRowComponentBindingImpl;
import com.ixdemex.mdubai.databinding.ToolbarAccountActivityBindingImpl;
import com.ixdemex.mdubai.databinding.TriviaFragmentBindingImpl;
import com.ixdemex.mdubai.databinding.TriviaQuizItemBindingImpl;
import com.ixdemex.mdubai.databinding.TriviaRowItemBindingImpl;
import com.ixdemex.mdubai.databinding.TwoRowComponentBindingImpl;
import com.ixdemex.mdubai.databinding.YotDonationTypeCellBindingImpl;
import com.ixdemex.mdubai.databinding.YotDonationTypeVcBindingImpl;
import com.ixdemex.mdubai.databinding.ZakatFundCalculationVcBindingImpl;
import com.ixdemex.mdubai.databinding.ZakatFundVcBindingImpl;
import com.ixdemex.mdubai.databinding.ZakatInfoVcBindingImpl;
import com.ixdemex.mdubai.databinding.LayoutReportAccidentSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the abstract DataBinderMapper methods for one module. When an id or tag does not
 * belong here, each method returns a neutral value (null or 0), so an unknown id is not an error
 * in itself. On the path through getDataBinder, the only failures raised are for a root view that
 * carries no tag and for a tag that does not match the layout id it was passed with.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats only results above 0 as one of these constants, so 0 has to stay
   * free to mean that the resource id is not one of this module's layouts. Each value is unique,
   * and its size alone decides which of the four helpers must hold its case: (value - 1) / 50
   * picks the helper.
   */
  private static final int LAYOUT_ACCIDENTHISTORYDETAILHEADER = 1;

  private static final int LAYOUT_ACCIDENTHISTORYDETAILVC = 2;

  private static final int LAYOUT_ACCIDENTHISTORYROW = 3;

  private static final int LAYOUT_ACCOUNTVERIFICATIONOPTIONSFRAGMENT = 4;

  private static final int LAYOUT_ACTIVITYDUBAIIDDECOMMISION = 5;

  private static final int LAYOUT_ACTIVITYONBOARDING = 6;

  private static final int LAYOUT_ACTIVITYPLATESCANNER = 7;

  private static final int LAYOUT_ACTIVITYQRLANDING = 8;

  private static final int LAYOUT_ACTIVITYSERVICELOGIN = 9;

  /**
   * The constants rise by one in the alphabetical order of the layout file names, so addaddress_vc
   * at 11 sorts after add_subscription_account_vc at 10. The order has no meaning at run time; the
   * lookup table and the case labels only need each value to be unique and to sit in the helper
   * that matches its range.
   */
  private static final int LAYOUT_ADDSUBSCRIPTIONACCOUNTVC = 10;

  private static final int LAYOUT_ADDADDRESSVC = 11;

  private static final int LAYOUT_ADDRESSLISTITEM = 12;

  private static final int LAYOUT_ALLSERVICESVC2 = 13;

  private static final int LAYOUT_ANNOUNCEMENT = 14;

  private static final int LAYOUT_BCADDRESSEDITROW = 15;

  private static final int LAYOUT_BCEDITFIELDTITLELAYOUT = 16;

  private static final int LAYOUT_BCEDITFIELDVALUELAYOUT = 17;

  private static final int LAYOUT_BCEDITHEADERLAYOUT = 18;

  private static final int LAYOUT_BILLFOOTERVIEW = 19;

  private static final int LAYOUT_BREADFORALLVC = 20;

  private static final int LAYOUT_BUSINESSCARDBARCODEVIEW = 21;

  private static final int LAYOUT_BUSINESSCARDHEADERLAYOUT = 22;

  private static final int LAYOUT_CATEGORYSERVICESVC2 = 23;

  private static final int LAYOUT_COVIDDONATIONVC = 24;

  private static final int LAYOUT_CREATEACCOUNTEMAILVC = 25;

  private static final int LAYOUT_CREATEACCOUNTEMIRATESIDVC = 26;

  private static final int LAYOUT_CREATEACCOUNTNAMEVC = 27;

  private static final int LAYOUT_CREATEACCOUNTOTPVC = 28;

  private static final int LAYOUT_CREATEACCOUNTPASSWORDVC = 29;

  private static final int LAYOUT_CREATEACCOUNTSUCCESSVC = 30;

  private static final int LAYOUT_CUSTOMTYPEBCARDDIALOG = 31;

  private static final int LAYOUT_DAMAGEPICTUREROW = 32;

  private static final int LAYOUT_DASHBOARDBASEWIDGETLAYOUT = 33;

  private static final int LAYOUT_DASHBOARDBASEWIDGETSKELETONLAYOUT = 34;

  private static final int LAYOUT_DASHBOARDICONTITLECOMPONENT = 35;

  private static final int LAYOUT_DASHBOARDTILECOMPONENT = 36;

  private static final int LAYOUT_DNCHARTCOMPONENT = 37;

  private static final int LAYOUT_DNDATALISTFRAGMENT = 38;

  private static final int LAYOUT_DNDATALISTROW = 39;

  private static final int LAYOUT_DPADDVEHICLEVC = 40;

  private static final int LAYOUT_DPTCNODETAILVC = 41;

  private static final int LAYOUT_DPVIEWPLATEDETAILVC = 42;

  private static final int LAYOUT_DPVIEWPLATEFINEDETAILVC = 43;

  private static final int LAYOUT_DPFINESROW = 44;

  private static final int LAYOUT_DPFINESTICKETROW = 45;

  private static final int LAYOUT_EDITDASHBOARD = 46;

  private static final int LAYOUT_EMPTYSCREENMESSAGELAYOUT = 47;

  private static final int LAYOUT_FLIGHTINFODETAILSCELL = 48;

  private static final int LAYOUT_FLIGHTINFODETAILSVC = 49;

  /**
   * This is the last id of the first group: (50 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0. If this value were ever raised past 50, its case would have to
   * move to the next helper, or getDataBinder would route the id to a switch that has no matching
   * label and get null back.
   */
  private static final int LAYOUT_FLIGHTLISTFRAGMENT = 50;

  /**
   * This is the first id of the second group: (51 - 1) / 50 = 1. It and every constant up to 100
   * are handled by internalGetViewDataBinding1, which is why that helper's switch begins with this
   * constant.
   */
  private static final int LAYOUT_FRAGMENTBUSINESSCARD = 51;

  private static final int LAYOUT_FRAGMENTBUSINESSCARDEDIT = 52;

  private static final int LAYOUT_FRAGMENTDMVOUCHER = 53;

  private static final int LAYOUT_FRAGMENTDMVOUCHERDETAILS = 54;

  private static final int LAYOUT_FRAGMENTEDITDASHBOARD = 55;

  private static final int LAYOUT_FRAGMENTGRIDVIEW = 56;

  private static final int LAYOUT_GRIDCELLCAT = 57;

  private static final int LAYOUT_HISTORYACCIDENTDETAILROW = 58;

  private static final int LAYOUT_LAYOUTALERT = 59;

  private static final int LAYOUT_LAYOUTCHECKBOXTEXT2 = 60;

  private static final int LAYOUT_LAYOUTCONTACTSUPPORT = 61;

  private static final int LAYOUT_LAYOUTDNALERTVIEW = 62;

  private static final int LAYOUT_LAYOUTDNFORMTEXTVIEW = 63;

  private static final int LAYOUT_LAYOUTEDITTEXT = 64;

  private static final int LAYOUT_LAYOUTEMPTY = 65;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 66;

  private static final int LAYOUT_LAYOUTHEADERVIEW = 67;

  /**
   * layout_icon_text gets 68 and layout_icon_text2 gets 69 because the file names sort in that
   * order, even though the imports list the text2 binding first. Both are separate layouts with
   * separate tags and binding classes.
   */
  private static final int LAYOUT_LAYOUTICONTEXT = 68;

  private static final int LAYOUT_LAYOUTICONTEXT2 = 69;

  private static final int LAYOUT_LAYOUTICONTEXTSWITCH = 70;

  private static final int LAYOUT_LAYOUTIMAGETEXTS = 71;

  private static final int LAYOUT_LAYOUTMAPICONTEXT = 72;

  private static final int LAYOUT_LAYOUTMOBILEEDITTEXT = 73;

  private static final int LAYOUT_LAYOUTMPARKINGBOTTOMSHEET = 74;

  private static final int LAYOUT_LAYOUTNEXTPRAYER = 75;

  private static final int LAYOUT_LAYOUTNUMBERSELECTOR = 76;

  private static final int LAYOUT_LAYOUTORSEPARATOR = 77;

  private static final int LAYOUT_LAYOUTPAYMENTBUTTON = 78;

  private static final int LAYOUT_LAYOUTPRAYERNOTIFICATIONS = 79;

  private static final int LAYOUT_LAYOUTPRAYERTIMINGS = 80;

  private static final int LAYOUT_LAYOUTRADIOTEXT2 = 81;

  private static final int LAYOUT_LAYOUTRECOVERACCOUNT = 82;

  private static final int LAYOUT_LAYOUTRECYCLERPAYMENT = 83;

  private static final int LAYOUT_LAYOUTREPORTACCIDENTBOTTOMSHEET = 84;

  private static final int LAYOUT_LAYOUTREPORTACCIDENTDETAILBOTTOMSHEET = 85;

  private static final int LAYOUT_LAYOUTTEXT2PROGRESSBAR = 86;

  private static final int LAYOUT_LAYOUTTEXTVIEWS = 87;

  private static final int LAYOUT_LICENSEINFOROW = 88;

  private static final int LAYOUT_MAACTIVEPARKINGVC = 89;

  private static final int LAYOUT_MABEITALKHARDONATIONVC = 90;

  private static final int LAYOUT_MABUSINESSCARDROW = 91;

  private static final int LAYOUT_MACOMMUNICATIONLANGUAGE = 92;

  private static final int LAYOUT_MADONATIONSVC = 93;

  private static final int LAYOUT_MAFLIGHTINFOVC = 94;

  private static final int LAYOUT_MAFLIGHTROW = 95;

  private static final int LAYOUT_MAIMSAKIACELL = 96;

  private static final int LAYOUT_MAIMSAKIAVC = 97;

  private static final int LAYOUT_MAINMATESDONATIONVC = 98;

  private static final int LAYOUT_MAMAPACCIDENTSNOTIFICATIONVC = 99;

  /**
   * This is the last id of the second group: (100 - 1) / 50 = 1 keeps it in
   * internalGetViewDataBinding1, and 101 starts the third group.
   */
  private static final int LAYOUT_MAMOSQUESVC = 100;

  /**
   * This is the first id of the third group: (101 - 1) / 50 = 2 sends it and every constant up to
   * 150 to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_MAMPARKINGACTIVEHEADER = 101;

  private static final int LAYOUT_MAMPARKINGACTIVEROW = 102;

  private static final int LAYOUT_MAMPARKINGHOURSROW = 103;

  private static final int LAYOUT_MAMPARKINGVCNEW = 104;

  private static final int LAYOUT_MAMPARKINGVEHICLEROW = 105;

  private static final int LAYOUT_MAMPARKINGVEHICLEROWFOOTER = 106;

  private static final int LAYOUT_MAMPARKINGZONEROW = 107;

  private static final int LAYOUT_MAMPARKINGZONEROWCUSTOM = 108;

  private static final int LAYOUT_MAMPARKINGZONEROWFOOTER = 109;

  private static final int LAYOUT_MAPRAYERTIMEVCV2 = 110;

  private static final int LAYOUT_MAUPDATEPERSONALINFO = 111;

  private static final int LAYOUT_MAVACCINATIONCHILDADD = 112;

  private static final int LAYOUT_MAVACCINATIONCHILDLISTVCV2 = 113;

  private static final int LAYOUT_MAVACCINATIONCHILDVACCINATIONVCV2 = 114;

  private static final int LAYOUT_MAZONEPARKINGLISTVC = 115;

  private static final int LAYOUT_MAPADDRESS = 116;

  private static final int LAYOUT_MAPSEARCHRESULTROWV2 = 117;

  private static final int LAYOUT_MAPSEARCHRESULTSVCV2 = 118;

  private static final int LAYOUT_MERGEACCOUNTVC = 119;

  private static final int LAYOUT_MYADDRESSESVC = 120;

  private static final int LAYOUT_MYDASHBOARDVC2 = 121;

  private static final int LAYOUT_NOSELECTIONSCREENMESSAGELAYOUT = 122;

  private static final int LAYOUT_NOLROWV1 = 123;

  private static final int LAYOUT_ONBOARDINGITEM = 124;

  private static final int LAYOUT_ONBOARDINGTRIVIAITEM = 125;

  private static final int LAYOUT_PARTIALERORRSCREENMESSAGELAYOUT = 126;

  private static final int LAYOUT_PAYALLBILLSFRAGMENT = 127;

  private static final int LAYOUT_PAYALLBILLSHEADER = 128;

  private static final int LAYOUT_PAYBILLROWV2 = 129;

  private static final int LAYOUT_PAYBILLV2VC = 130;

  private static final int LAYOUT_PLATEVIEWROW = 131;

  private static final int LAYOUT_PRAYERCOMPONENT = 132;

  private static final int LAYOUT_PRAYERNOTIFICATIONSVC = 133;

  private static final int LAYOUT_REPORTACCIDENTDETAILFOOTER = 134;

  private static final int LAYOUT_REPORTACCIDENTDETAILROW = 135;

  private static final int LAYOUT_REPORTACCIDENTDETAILSUBMISSIONVC = 136;

  private static final int LAYOUT_REPORTACCIDENTDRIVERLAYOUT = 137;

  private static final int LAYOUT_REPORTACCIDENTDRIVERLAYOUTREMOVE = 138;

  private static final int LAYOUT_REPORTACCIDENTFORMVC = 139;

  private static final int LAYOUT_REPORTACCIDENTHISTORYVC = 140;

  private static final int LAYOUT_REPORTACCIDENTIMAGESLAYOUT = 141;

  private static final int LAYOUT_REPORTACCIDENTMANUALDRIVERLAYOUT = 142;

  private static final int LAYOUT_REPORTACCIDENTMANUALDRIVERLAYOUT1 = 143;

  private static final int LAYOUT_REPORTACCIDENTMANUALPLATELAYOUT = 144;

  private static final int LAYOUT_REPORTACCIDENTPLATELAYOUT = 145;

  private static final int LAYOUT_REPORTACCIDENTROW = 146;

  private static final int LAYOUT_REPORTACCIDENTVC = 147;

  private static final int LAYOUT_RESETPASSWORDINPUTVC = 148;

  private static final int LAYOUT_SERVICEROW = 149;

  /**
   * This is the last id of the third group: (150 - 1) / 50 = 2. From 151 onward, getDataBinder
   * switches to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_SINGLEROWCOMPONENT = 150;

  private static final int LAYOUT_TABSMATERIAL = 151;

  /**
   * This value falls in the fourth group: (152 - 1) / 50 = 3 routes it to
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_TEXTTOPTOBOTTOMCOMPONENT = 152;

  private static final int LAYOUT_THREEROWCOMPONENT = 153;

  private static final int LAYOUT_TOOLBARACCOUNTACTIVITY = 154;

  private static final int LAYOUT_TRIVIAFRAGMENT = 155;

  private static final int LAYOUT_TRIVIAQUIZITEM = 156;

  private static final int LAYOUT_TRIVIAROWITEM = 157;

  private static final int LAYOUT_TWOROWCOMPONENT = 158;

  private static final int LAYOUT_YOTDONATIONTYPECELL = 159;

  private static final int LAYOUT_YOTDONATIONTYPEVC = 160;

  private static final int LAYOUT_ZAKATFUNDCALCULATIONVC = 161;

  private static final int LAYOUT_ZAKATFUNDVC = 162;

  private static final int LAYOUT_ZAKATINFOVC = 163;

  /**
   * This is the highest internal id, and (164 - 1) / 50 = 3 places it in the fourth helper. The
   * switch in getDataBinder handles groups 0 to 3, so any value up to 200 still finds a helper,
   * while 201 or more would give 4, match no case there and return null.
   */
  private static final int LAYOUT_LAYOUTREPORTACCIDENTSELECTOR = 164;

  /**
   * Maps R.layout resource ids, which are large and sparse integers, to the dense internal ids
   * above, so the helpers can switch on small consecutive values. SparseIntArray keeps its keys
   * sorted and finds them by binary search without boxing. Its get returns 0 for a missing key,
   * which getDataBinder relies on. The constructor argument is only an initial capacity, and the
   * array grows as entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(163);

  static {
    // The static initializer runs once, when the class is first initialised, before any method can
    // read the table. Each put pairs one layout resource with its constant. A repeated key would
    // silently replace the earlier value, so every resource id must appear once. Any resource id
    // not put here yields 0 and makes getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accident_history_detail_header, LAYOUT_ACCIDENTHISTORYDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accident_history_detail_vc, LAYOUT_ACCIDENTHISTORYDETAILVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accident_history_row, LAYOUT_ACCIDENTHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_verification_options_fragment, LAYOUT_ACCOUNTVERIFICATIONOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dubai_id_decommision, LAYOUT_ACTIVITYDUBAIIDDECOMMISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plate_scanner, LAYOUT_ACTIVITYPLATESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrlanding, LAYOUT_ACTIVITYQRLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_login, LAYOUT_ACTIVITYSERVICELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_subscription_account_vc, LAYOUT_ADDSUBSCRIPTIONACCOUNTVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addaddress_vc, LAYOUT_ADDADDRESSVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_list_item, LAYOUT_ADDRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_services_vc2, LAYOUT_ALLSERVICESVC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement, LAYOUT_ANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bc_address_edit_row, LAYOUT_BCADDRESSEDITROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bc_edit_field_title_layout, LAYOUT_BCEDITFIELDTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bc_edit_field_value_layout, LAYOUT_BCEDITFIELDVALUELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bc_edit_header_layout, LAYOUT_BCEDITHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_footer_view, LAYOUT_BILLFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bread_for_all_vc, LAYOUT_BREADFORALLVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_barcode_view, LAYOUT_BUSINESSCARDBARCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_header_layout, LAYOUT_BUSINESSCARDHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_services_vc2, LAYOUT_CATEGORYSERVICESVC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_donation_vc, LAYOUT_COVIDDONATIONVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_email_vc, LAYOUT_CREATEACCOUNTEMAILVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_emirates_id_vc, LAYOUT_CREATEACCOUNTEMIRATESIDVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_name_vc, LAYOUT_CREATEACCOUNTNAMEVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_otp_vc, LAYOUT_CREATEACCOUNTOTPVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_password_vc, LAYOUT_CREATEACCOUNTPASSWORDVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_success_vc, LAYOUT_CREATEACCOUNTSUCCESSVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_type_b_card_dialog, LAYOUT_CUSTOMTYPEBCARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.damage_picture_row, LAYOUT_DAMAGEPICTUREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_base_widget_layout, LAYOUT_DASHBOARDBASEWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_base_widget_skeleton_layout, LAYOUT_DASHBOARDBASEWIDGETSKELETONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_icon_title_component, LAYOUT_DASHBOARDICONTITLECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_tile_component, LAYOUT_DASHBOARDTILECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dn_chart_component, LAYOUT_DNCHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dn_data_list_fragment, LAYOUT_DNDATALISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dn_data_list_row, LAYOUT_DNDATALISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dp_add_vehicle_vc, LAYOUT_DPADDVEHICLEVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dp_tc_no_detail_vc, LAYOUT_DPTCNODETAILVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dp_view_plate_detail_vc, LAYOUT_DPVIEWPLATEDETAILVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dp_view_plate_fine_detail_vc, LAYOUT_DPVIEWPLATEFINEDETAILVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpfines_row, LAYOUT_DPFINESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpfines_ticket_row, LAYOUT_DPFINESTICKETROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_dashboard, LAYOUT_EDITDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_screen_message_layout, LAYOUT_EMPTYSCREENMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_info_details_cell, LAYOUT_FLIGHTINFODETAILSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_info_details_vc, LAYOUT_FLIGHTINFODETAILSVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_list_fragment, LAYOUT_FLIGHTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_card, LAYOUT_FRAGMENTBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_card_edit, LAYOUT_FRAGMENTBUSINESSCARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dm_voucher, LAYOUT_FRAGMENTDMVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dm_voucher_details, LAYOUT_FRAGMENTDMVOUCHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_dashboard, LAYOUT_FRAGMENTEDITDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid_view, LAYOUT_FRAGMENTGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_cell_cat, LAYOUT_GRIDCELLCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_accident_detail_row, LAYOUT_HISTORYACCIDENTDETAILROW);
    // Layout files whose names start with layout_ keep that word in their constant, which is why
    // this one reads LAYOUT_LAYOUTALERT; the doubled prefix carries no extra meaning.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert, LAYOUT_LAYOUTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkbox_text2, LAYOUT_LAYOUTCHECKBOXTEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contact_support, LAYOUT_LAYOUTCONTACTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dn_alert_view, LAYOUT_LAYOUTDNALERTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dn_form_text_view, LAYOUT_LAYOUTDNFORMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edittext, LAYOUT_LAYOUTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_headerview, LAYOUT_LAYOUTHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_icon_text, LAYOUT_LAYOUTICONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_icon_text2, LAYOUT_LAYOUTICONTEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_icon_text_switch, LAYOUT_LAYOUTICONTEXTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_texts, LAYOUT_LAYOUTIMAGETEXTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mapicon_text, LAYOUT_LAYOUTMAPICONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mobile_edittext, LAYOUT_LAYOUTMOBILEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mparking_bottomsheet, LAYOUT_LAYOUTMPARKINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_next_prayer, LAYOUT_LAYOUTNEXTPRAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_number_selector, LAYOUT_LAYOUTNUMBERSELECTOR);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_or_separator, LAYOUT_LAYOUTORSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_button, LAYOUT_LAYOUTPAYMENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_prayer_notifications, LAYOUT_LAYOUTPRAYERNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_prayer_timings, LAYOUT_LAYOUTPRAYERTIMINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_radio_text2, LAYOUT_LAYOUTRADIOTEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recover_account, LAYOUT_LAYOUTRECOVERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler_payment, LAYOUT_LAYOUTRECYCLERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_accident_bottomsheet, LAYOUT_LAYOUTREPORTACCIDENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_accident_detail_bottomsheet, LAYOUT_LAYOUTREPORTACCIDENTDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text2_progressbar, LAYOUT_LAYOUTTEXT2PROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_textviews, LAYOUT_LAYOUTTEXTVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.license_info_row, LAYOUT_LICENSEINFOROW);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_activeparking_vc, LAYOUT_MAACTIVEPARKINGVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_beit_al_khar_donation_vc, LAYOUT_MABEITALKHARDONATIONVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_business_card_row, LAYOUT_MABUSINESSCARDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_communication_language, LAYOUT_MACOMMUNICATIONLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_donations_vc, LAYOUT_MADONATIONSVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_flight_info_vc, LAYOUT_MAFLIGHTINFOVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_flight_row, LAYOUT_MAFLIGHTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_imsakia_cell, LAYOUT_MAIMSAKIACELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_imsakia_vc, LAYOUT_MAIMSAKIAVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_inmates_donation_vc, LAYOUT_MAINMATESDONATIONVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_map_accidents_notification_vc, LAYOUT_MAMAPACCIDENTSNOTIFICATIONVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mosques_vc, LAYOUT_MAMOSQUESVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mparking_active_header, LAYOUT_MAMPARKINGACTIVEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mparking_active_row, LAYOUT_MAMPARKINGACTIVEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mparking_hours_row, LAYOUT_MAMPARKINGHOURSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mparking_vc_new, LAYOUT_MAMPARKINGVCNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mparking_vehicle_row, LAYOUT_MAMPARKINGVEHICLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mparking_vehicle_row_footer, LAYOUT_MAMPARKINGVEHICLEROWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mparking_zone_row, LAYOUT_MAMPARKINGZONEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mparking_zone_row_custom, LAYOUT_MAMPARKINGZONEROWCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_mparking_zone_row_footer, LAYOUT_MAMPARKINGZONEROWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_prayertime_vc_v2, LAYOUT_MAPRAYERTIMEVCV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_update_personal_info, LAYOUT_MAUPDATEPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_vaccination_child_add, LAYOUT_MAVACCINATIONCHILDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_vaccination_child_list_vc_v2, LAYOUT_MAVACCINATIONCHILDLISTVCV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_vaccination_child_vaccination_vc_v2, LAYOUT_MAVACCINATIONCHILDVACCINATIONVCV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ma_zoneparkinglist_vc, LAYOUT_MAZONEPARKINGLISTVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_address, LAYOUT_MAPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_search_result_row_v2, LAYOUT_MAPSEARCHRESULTROWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_search_results_vc_v2, LAYOUT_MAPSEARCHRESULTSVCV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_account_vc, LAYOUT_MERGEACCOUNTVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaddresses_vc, LAYOUT_MYADDRESSESVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mydashboard_vc2, LAYOUT_MYDASHBOARDVC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_selection_screen_message_layout, LAYOUT_NOSELECTIONSCREENMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nol_row_v1, LAYOUT_NOLROWV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_item, LAYOUT_ONBOARDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_trivia_item, LAYOUT_ONBOARDINGTRIVIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_erorr_screen_message_layout, LAYOUT_PARTIALERORRSCREENMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_all_bills_fragment, LAYOUT_PAYALLBILLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_all_bills_header, LAYOUT_PAYALLBILLSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_bill_row_v2, LAYOUT_PAYBILLROWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_bill_v2_vc, LAYOUT_PAYBILLV2VC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plate_view_row, LAYOUT_PLATEVIEWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prayer_component, LAYOUT_PRAYERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prayer_notifications_vc, LAYOUT_PRAYERNOTIFICATIONSVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_detail_footer, LAYOUT_REPORTACCIDENTDETAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_detail_row, LAYOUT_REPORTACCIDENTDETAILROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_detail_submission_vc, LAYOUT_REPORTACCIDENTDETAILSUBMISSIONVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_driver_layout, LAYOUT_REPORTACCIDENTDRIVERLAYOUT);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_driver_layout_remove, LAYOUT_REPORTACCIDENTDRIVERLAYOUTREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_form_vc, LAYOUT_REPORTACCIDENTFORMVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_history_vc, LAYOUT_REPORTACCIDENTHISTORYVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_images_layout, LAYOUT_REPORTACCIDENTIMAGESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_manual_driver_layout, LAYOUT_REPORTACCIDENTMANUALDRIVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_manual_driver_layout_1, LAYOUT_REPORTACCIDENTMANUALDRIVERLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_manual_plate_layout, LAYOUT_REPORTACCIDENTMANUALPLATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_plate_layout, LAYOUT_REPORTACCIDENTPLATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_row, LAYOUT_REPORTACCIDENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_accident_vc, LAYOUT_REPORTACCIDENTVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_input_vc, LAYOUT_RESETPASSWORDINPUTVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_row, LAYOUT_SERVICEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_row_component, LAYOUT_SINGLEROWCOMPONENT);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabs_material, LAYOUT_TABSMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_top_to_bottom_component, LAYOUT_TEXTTOPTOBOTTOMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_row_component, LAYOUT_THREEROWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_account_activity, LAYOUT_TOOLBARACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trivia_fragment, LAYOUT_TRIVIAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trivia_quiz_item, LAYOUT_TRIVIAQUIZITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trivia_row_item, LAYOUT_TRIVIAROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_row_component, LAYOUT_TWOROWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yot_donation_type_cell, LAYOUT_YOTDONATIONTYPECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yot_donation_type_vc, LAYOUT_YOTDONATIONTYPEVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zakat_fund_calculation_vc, LAYOUT_ZAKATFUNDCALCULATIONVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zakat_fund_vc, LAYOUT_ZAKATFUNDVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zakat_info_vc, LAYOUT_ZAKATINFOVC);
    // This entry comes after the alphabetical run that ends at zakat_info_vc and carries the
    // highest id, 164. Its position in this block does not matter, since lookups go by key, but
    // its value places its case in internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_accident_selector, LAYOUT_LAYOUTREPORTACCIDENTSELECTOR);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller has already rejected a null tag. Each
   * case accepts only the exact tag string that the data binding layout puts on its root view,
   * then constructs the matching binding class from the component and view; any other tag throws.
   * An id without a case falls through to the null at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example trace: getDataBinder receives R.layout.accident_history_detail_header, the lookup
      // yields 1, and (1 - 1) / 50 = 0 selects this helper, so this case runs with internalId 1.
      case  LAYOUT_ACCIDENTHISTORYDETAILHEADER: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer set on the view elsewhere, simply compares false and does not raise a
        // ClassCastException. The trailing _0 is part of the required value, so the bare layout
        // name alone does not match.
        if ("layout/accident_history_detail_header_0".equals(tag)) {
          return new AccidentHistoryDetailHeaderBindingImpl(component, view);
        }
        // Once the id has matched, a wrong tag is treated as an error rather than a null result. A
        // null would make this layout look unknown to the caller, while the exception names the
        // layout and prints the tag that was actually found.
        throw new IllegalArgumentException("The tag for accident_history_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIDENTHISTORYDETAILVC: {
        if ("layout/accident_history_detail_vc_0".equals(tag)) {
          return new AccidentHistoryDetailVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for accident_history_detail_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIDENTHISTORYROW: {
        if ("layout/accident_history_row_0".equals(tag)) {
          return new AccidentHistoryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for accident_history_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTVERIFICATIONOPTIONSFRAGMENT: {
        if ("layout/account_verification_options_fragment_0".equals(tag)) {
          return new AccountVerificationOptionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_verification_options_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUBAIIDDECOMMISION: {
        if ("layout/activity_dubai_id_decommision_0".equals(tag)) {
          return new ActivityDubaiIdDecommisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dubai_id_decommision is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new ActivityOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLATESCANNER: {
        if ("layout/activity_plate_scanner_0".equals(tag)) {
          return new ActivityPlateScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plate_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRLANDING: {
        if ("layout/activity_qrlanding_0".equals(tag)) {
          return new ActivityQrlandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrlanding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICELOGIN: {
        if ("layout/activity_service_login_0".equals(tag)) {
          return new ActivityServiceLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDSUBSCRIPTIONACCOUNTVC: {
        if ("layout/add_subscription_account_vc_0".equals(tag)) {
          return new AddSubscriptionAccountVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_subscription_account_vc is invalid. Received: " + tag);
      }
      // Tag and class name follow the layout file addaddress_vc exactly. The comparison is
      // character-exact, so a tag such as layout/add_address_vc_0 would fail here and throw.
      case  LAYOUT_ADDADDRESSVC: {
        if ("layout/addaddress_vc_0".equals(tag)) {
          return new AddaddressVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for addaddress_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESSLISTITEM: {
        if ("layout/address_list_item_0".equals(tag)) {
          return new AddressListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLSERVICESVC2: {
        if ("layout/all_services_vc2_0".equals(tag)) {
          return new AllServicesVc2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_services_vc2 is invalid. Received: " + tag);
      }
      // With tag "layout/announcement_0" this returns a new AnnouncementBindingImpl. With tag
      // "layout/announcement", which lacks the suffix, the comparison fails and the exception
      // below ends with "Received: layout/announcement".
      case  LAYOUT_ANNOUNCEMENT: {
        if ("layout/announcement_0".equals(tag)) {
          return new AnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_BCADDRESSEDITROW: {
        if ("layout/bc_address_edit_row_0".equals(tag)) {
          return new BcAddressEditRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bc_address_edit_row is invalid. Received: " + tag);
      }
      case  LAYOUT_BCEDITFIELDTITLELAYOUT: {
        if ("layout/bc_edit_field_title_layout_0".equals(tag)) {
          return new BcEditFieldTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bc_edit_field_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BCEDITFIELDVALUELAYOUT: {
        if ("layout/bc_edit_field_value_layout_0".equals(tag)) {
          return new BcEditFieldValueLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bc_edit_field_value_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BCEDITHEADERLAYOUT: {
        if ("layout/bc_edit_header_layout_0".equals(tag)) {
          return new BcEditHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bc_edit_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BILLFOOTERVIEW: {
        if ("layout/bill_footer_view_0".equals(tag)) {
          return new BillFooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_footer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BREADFORALLVC: {
        if ("layout/bread_for_all_vc_0".equals(tag)) {
          return new BreadForAllVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bread_for_all_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSINESSCARDBARCODEVIEW: {
        if ("layout/business_card_barcode_view_0".equals(tag)) {
          return new BusinessCardBarcodeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_card_barcode_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSINESSCARDHEADERLAYOUT: {
        if ("layout/business_card_header_layout_0".equals(tag)) {
          return new BusinessCardHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_card_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYSERVICESVC2: {
        if ("layout/category_services_vc2_0".equals(tag)) {
          return new CategoryServicesVc2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_services_vc2 is invalid. Received: " + tag);
      }
      case  LAYOUT_COVIDDONATIONVC: {
        if ("layout/covid_donation_vc_0".equals(tag)) {
          return new CovidDonationVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for covid_donation_vc is invalid. Received: " + tag);
      }
      // The create_account layouts hold the consecutive ids 25 to 30, so all six cases sit in this
      // first helper, one after another. Their order here follows the constants and has no effect
      // on the result.
      case  LAYOUT_CREATEACCOUNTEMAILVC: {
        if ("layout/create_account_email_vc_0".equals(tag)) {
          return new CreateAccountEmailVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_email_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACCOUNTEMIRATESIDVC: {
        if ("layout/create_account_emirates_id_vc_0".equals(tag)) {
          return new CreateAccountEmiratesIdVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_emirates_id_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACCOUNTNAMEVC: {
        if ("layout/create_account_name_vc_0".equals(tag)) {
          return new CreateAccountNameVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_name_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACCOUNTOTPVC: {
        if ("layout/create_account_otp_vc_0".equals(tag)) {
          return new CreateAccountOtpVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_otp_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACCOUNTPASSWORDVC: {
        if ("layout/create_account_password_vc_0".equals(tag)) {
          return new CreateAccountPasswordVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_password_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACCOUNTSUCCESSVC: {
        if ("layout/create_account_success_vc_0".equals(tag)) {
          return new CreateAccountSuccessVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_success_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTYPEBCARDDIALOG: {
        if ("layout/custom_type_b_card_dialog_0".equals(tag)) {
          return new CustomTypeBCardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_type_b_card_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DAMAGEPICTUREROW: {
        if ("layout/damage_picture_row_0".equals(tag)) {
          return new DamagePictureRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for damage_picture_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDBASEWIDGETLAYOUT: {
        if ("layout/dashboard_base_widget_layout_0".equals(tag)) {
          return new DashboardBaseWidgetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_base_widget_layout is invalid. Received: " + tag);
      }
      // dashboard_base_widget_skeleton_layout has its own id, tag and binding class. A skeleton
      // root view passed with the id of dashboard_base_widget_layout reaches the case above
      // instead, fails its tag test and throws.
      case  LAYOUT_DASHBOARDBASEWIDGETSKELETONLAYOUT: {
        if ("layout/dashboard_base_widget_skeleton_layout_0".equals(tag)) {
          return new DashboardBaseWidgetSkeletonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_base_widget_skeleton_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDICONTITLECOMPONENT: {
        if ("layout/dashboard_icon_title_component_0".equals(tag)) {
          return new DashboardIconTitleComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_icon_title_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDTILECOMPONENT: {
        if ("layout/dashboard_tile_component_0".equals(tag)) {
          return new DashboardTileComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_tile_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DNCHARTCOMPONENT: {
        if ("layout/dn_chart_component_0".equals(tag)) {
          return new DnChartComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dn_chart_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DNDATALISTFRAGMENT: {
        if ("layout/dn_data_list_fragment_0".equals(tag)) {
          return new DnDataListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dn_data_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DNDATALISTROW: {
        if ("layout/dn_data_list_row_0".equals(tag)) {
          return new DnDataListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dn_data_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DPADDVEHICLEVC: {
        if ("layout/dp_add_vehicle_vc_0".equals(tag)) {
          return new DpAddVehicleVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dp_add_vehicle_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_DPTCNODETAILVC: {
        if ("layout/dp_tc_no_detail_vc_0".equals(tag)) {
          return new DpTcNoDetailVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dp_tc_no_detail_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_DPVIEWPLATEDETAILVC: {
        if ("layout/dp_view_plate_detail_vc_0".equals(tag)) {
          return new DpViewPlateDetailVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dp_view_plate_detail_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_DPVIEWPLATEFINEDETAILVC: {
        if ("layout/dp_view_plate_fine_detail_vc_0".equals(tag)) {
          return new DpViewPlateFineDetailVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dp_view_plate_fine_detail_vc is invalid. Received: " + tag);
      }
      // The dpfines layouts carry no underscore after dp, unlike the dp_ layouts just above, and
      // each tag copies its file name as it stands. Example: id 44, (44 - 1) / 50 = 0, tag
      // "layout/dpfines_row_0".
      case  LAYOUT_DPFINESROW: {
        if ("layout/dpfines_row_0".equals(tag)) {
          return new DpfinesRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dpfines_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DPFINESTICKETROW: {
        if ("layout/dpfines_ticket_row_0".equals(tag)) {
          return new DpfinesTicketRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dpfines_ticket_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDASHBOARD: {
        if ("layout/edit_dashboard_0".equals(tag)) {
          return new EditDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSCREENMESSAGELAYOUT: {
        if ("layout/empty_screen_message_layout_0".equals(tag)) {
          return new EmptyScreenMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_screen_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTINFODETAILSCELL: {
        if ("layout/flight_info_details_cell_0".equals(tag)) {
          return new FlightInfoDetailsCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_info_details_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIGHTINFODETAILSVC: {
        if ("layout/flight_info_details_vc_0".equals(tag)) {
          return new FlightInfoDetailsVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_info_details_vc is invalid. Received: " + tag);
      }
      // This is the last case of this helper, with id 50 and (50 - 1) / 50 = 0. Id 51 already
      // belongs to internalGetViewDataBinding1.
      case  LAYOUT_FLIGHTLISTFRAGMENT: {
        if ("layout/flight_list_fragment_0".equals(tag)) {
          return new FlightListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flight_list_fragment is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only the ids 1 to 50 here, and each of them has a case above that
    // returns or throws. So this line is not reached from that path; it gives the method a result
    // for any other int.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100 under the same tag rule as
   * internalGetViewDataBinding0. getDataBinder calls it when (id - 1) / 50 equals 1, so each case
   * here must use a constant from that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example trace: R.layout.fragment_business_card looks up to 51, and (51 - 1) / 50 = 1 lands
      // here. A root view tagged "layout/fragment_business_card_0" yields a
      // FragmentBusinessCardBindingImpl.
      case  LAYOUT_FRAGMENTBUSINESSCARD: {
        if ("layout/fragment_business_card_0".equals(tag)) {
          return new FragmentBusinessCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_card is invalid. Received: " + tag);
      }
      // fragment_business_card_edit shares a prefix with the layout above but has its own id, 52,
      // and its own tag. A view from one layout passed with the other's id reaches the wrong case
      // and throws, because its tag string differs.
      case  LAYOUT_FRAGMENTBUSINESSCARDEDIT: {
        if ("layout/fragment_business_card_edit_0".equals(tag)) {
          return new FragmentBusinessCardEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_card_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMVOUCHER: {
        if ("layout/fragment_dm_voucher_0".equals(tag)) {
          return new FragmentDmVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dm_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMVOUCHERDETAILS: {
        if ("layout/fragment_dm_voucher_details_0".equals(tag)) {
          return new FragmentDmVoucherDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dm_voucher_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITDASHBOARD: {
        if ("layout/fragment_edit_dashboard_0".equals(tag)) {
          return new FragmentEditDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRIDVIEW: {
        if ("layout/fragment_grid_view_0".equals(tag)) {
          return new FragmentGridViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDCELLCAT: {
        if ("layout/grid_cell_cat_0".equals(tag)) {
          return new GridCellCatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_cell_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYACCIDENTDETAILROW: {
        if ("layout/history_accident_detail_row_0".equals(tag)) {
          return new HistoryAccidentDetailRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_accident_detail_row is invalid. Received: " + tag);
      }
      // Example: id 59, (59 - 1) / 50 = 1. The tag "layout/layout_alert_0" repeats the word layout
      // because the file name itself begins with it.
      case  LAYOUT_LAYOUTALERT: {
        if ("layout/layout_alert_0".equals(tag)) {
          return new LayoutAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKBOXTEXT2: {
        if ("layout/layout_checkbox_text2_0".equals(tag)) {
          return new LayoutCheckboxText2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkbox_text2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTACTSUPPORT: {
        if ("layout/layout_contact_support_0".equals(tag)) {
          return new LayoutContactSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_support is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDNALERTVIEW: {
        if ("layout/layout_dn_alert_view_0".equals(tag)) {
          return new LayoutDnAlertViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dn_alert_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDNFORMTEXTVIEW: {
        if ("layout/layout_dn_form_text_view_0".equals(tag)) {
          return new LayoutDnFormTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dn_form_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITTEXT: {
        if ("layout/layout_edittext_0".equals(tag)) {
          return new LayoutEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTY: {
        if ("layout/layout_empty_0".equals(tag)) {
          return new LayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYVIEW: {
        if ("layout/layout_empty_view_0".equals(tag)) {
          return new LayoutEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERVIEW: {
        if ("layout/layout_headerview_0".equals(tag)) {
          return new LayoutHeaderviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_headerview is invalid. Received: " + tag);
      }
      // layout_icon_text and layout_icon_text2 are distinct. A view inflated from
      // layout_icon_text2 but passed with R.layout.layout_icon_text reaches this case and throws,
      // since its tag ends in text2_0 and not text_0.
      case  LAYOUT_LAYOUTICONTEXT: {
        if ("layout/layout_icon_text_0".equals(tag)) {
          return new LayoutIconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_icon_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTICONTEXT2: {
        if ("layout/layout_icon_text2_0".equals(tag)) {
          return new LayoutIconText2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_icon_text2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTICONTEXTSWITCH: {
        if ("layout/layout_icon_text_switch_0".equals(tag)) {
          return new LayoutIconTextSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_icon_text_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGETEXTS: {
        if ("layout/layout_image_texts_0".equals(tag)) {
          return new LayoutImageTextsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_texts is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAPICONTEXT: {
        if ("layout/layout_mapicon_text_0".equals(tag)) {
          return new LayoutMapiconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mapicon_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOBILEEDITTEXT: {
        if ("layout/layout_mobile_edittext_0".equals(tag)) {
          return new LayoutMobileEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mobile_edittext is invalid. Received: " + tag);
      }
      // Example: id 74, (74 - 1) / 50 = 1. A matching tag gives a
      // LayoutMparkingBottomsheetBindingImpl bound to the given component.
      case  LAYOUT_LAYOUTMPARKINGBOTTOMSHEET: {
        if ("layout/layout_mparking_bottomsheet_0".equals(tag)) {
          return new LayoutMparkingBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mparking_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEXTPRAYER: {
        if ("layout/layout_next_prayer_0".equals(tag)) {
          return new LayoutNextPrayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_next_prayer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNUMBERSELECTOR: {
        if ("layout/layout_number_selector_0".equals(tag)) {
          return new LayoutNumberSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_number_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORSEPARATOR: {
        if ("layout/layout_or_separator_0".equals(tag)) {
//PENDING           return new LayoutOrSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_or_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTBUTTON: {
        if ("layout/layout_payment_button_0".equals(tag)) {
          return new LayoutPaymentButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRAYERNOTIFICATIONS: {
        if ("layout/layout_prayer_notifications_0".equals(tag)) {
          return new LayoutPrayerNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_prayer_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRAYERTIMINGS: {
        if ("layout/layout_prayer_timings_0".equals(tag)) {
          return new LayoutPrayerTimingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_prayer_timings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRADIOTEXT2: {
        if ("layout/layout_radio_text2_0".equals(tag)) {
          return new LayoutRadioText2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_radio_text2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOVERACCOUNT: {
        if ("layout/layout_recover_account_0".equals(tag)) {
          return new LayoutRecoverAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recover_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECYCLERPAYMENT: {
        if ("layout/layout_recycler_payment_0".equals(tag)) {
          return new LayoutRecyclerPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTACCIDENTBOTTOMSHEET: {
        if ("layout/layout_report_accident_bottomsheet_0".equals(tag)) {
          return new LayoutReportAccidentBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_accident_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTACCIDENTDETAILBOTTOMSHEET: {
        if ("layout/layout_report_accident_detail_bottomsheet_0".equals(tag)) {
          return new LayoutReportAccidentDetailBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_accident_detail_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEXT2PROGRESSBAR: {
        if ("layout/layout_text2_progressbar_0".equals(tag)) {
          return new LayoutText2ProgressbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text2_progressbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEXTVIEWS: {
        if ("layout/layout_textviews_0".equals(tag)) {
          return new LayoutTextviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_textviews is invalid. Received: " + tag);
      }
      // Example: id 88, (88 - 1) / 50 = 1, tag "layout/license_info_row_0".
      case  LAYOUT_LICENSEINFOROW: {
        if ("layout/license_info_row_0".equals(tag)) {
          return new LicenseInfoRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for license_info_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MAACTIVEPARKINGVC: {
        if ("layout/ma_activeparking_vc_0".equals(tag)) {
//PENDING           return new MaActiveparkingVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_activeparking_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_MABEITALKHARDONATIONVC: {
        if ("layout/ma_beit_al_khar_donation_vc_0".equals(tag)) {
          return new MaBeitAlKharDonationVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_beit_al_khar_donation_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_MABUSINESSCARDROW: {
        if ("layout/ma_business_card_row_0".equals(tag)) {
          return new MaBusinessCardRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_business_card_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MACOMMUNICATIONLANGUAGE: {
        if ("layout/ma_communication_language_0".equals(tag)) {
          return new MaCommunicationLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_communication_language is invalid. Received: " + tag);
      }
      case  LAYOUT_MADONATIONSVC: {
        if ("layout/ma_donations_vc_0".equals(tag)) {
          return new MaDonationsVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_donations_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_MAFLIGHTINFOVC: {
        if ("layout/ma_flight_info_vc_0".equals(tag)) {
          return new MaFlightInfoVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_flight_info_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_MAFLIGHTROW: {
        if ("layout/ma_flight_row_0".equals(tag)) {
          return new MaFlightRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_flight_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MAIMSAKIACELL: {
        if ("layout/ma_imsakia_cell_0".equals(tag)) {
          return new MaImsakiaCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_imsakia_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_MAIMSAKIAVC: {
        if ("layout/ma_imsakia_vc_0".equals(tag)) {
          return new MaImsakiaVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_imsakia_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINMATESDONATIONVC: {
        if ("layout/ma_inmates_donation_vc_0".equals(tag)) {
          return new MaInmatesDonationVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_inmates_donation_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_MAMAPACCIDENTSNOTIFICATIONVC: {
        if ("layout/ma_map_accidents_notification_vc_0".equals(tag)) {
          return new MaMapAccidentsNotificationVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_map_accidents_notification_vc is invalid. Received: " + tag);
      }
      // This is the last case of this helper, with id 100 and (100 - 1) / 50 = 1. Id 101 starts
      // internalGetViewDataBinding2.
      case  LAYOUT_MAMOSQUESVC: {
        if ("layout/ma_mosques_vc_0".equals(tag)) {
          return new MaMosquesVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mosques_vc is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case above, so getDataBinder's routing does not reach this
    // return. It only covers other values passed in directly.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, which getDataBinder sends here when (id - 1) / 50
   * equals 2. The tag rule matches the other helpers: the exact "layout/<name>_0" string builds
   * the binding, and anything else throws.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example trace: R.layout.ma_mparking_active_header looks up to 101, and (101 - 1) / 50 = 2
      // selects this helper.
      case  LAYOUT_MAMPARKINGACTIVEHEADER: {
        if ("layout/ma_mparking_active_header_0".equals(tag)) {
          return new MaMparkingActiveHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mparking_active_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MAMPARKINGACTIVEROW: {
        if ("layout/ma_mparking_active_row_0".equals(tag)) {
          return new MaMparkingActiveRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mparking_active_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MAMPARKINGHOURSROW: {
        if ("layout/ma_mparking_hours_row_0".equals(tag)) {
          return new MaMparkingHoursRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mparking_hours_row is invalid. Received: " + tag);
      }
      // The _new in the name is part of the layout file name, so the required tag is
      // "layout/ma_mparking_vc_new_0", with the _0 added after it.
      case  LAYOUT_MAMPARKINGVCNEW: {
        if ("layout/ma_mparking_vc_new_0".equals(tag)) {
          return new MaMparkingVcNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mparking_vc_new is invalid. Received: " + tag);
      }
      case  LAYOUT_MAMPARKINGVEHICLEROW: {
        if ("layout/ma_mparking_vehicle_row_0".equals(tag)) {
          return new MaMparkingVehicleRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mparking_vehicle_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MAMPARKINGVEHICLEROWFOOTER: {
        if ("layout/ma_mparking_vehicle_row_footer_0".equals(tag)) {
          return new MaMparkingVehicleRowFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mparking_vehicle_row_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_MAMPARKINGZONEROW: {
        if ("layout/ma_mparking_zone_row_0".equals(tag)) {
          return new MaMparkingZoneRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mparking_zone_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MAMPARKINGZONEROWCUSTOM: {
        if ("layout/ma_mparking_zone_row_custom_0".equals(tag)) {
          return new MaMparkingZoneRowCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mparking_zone_row_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_MAMPARKINGZONEROWFOOTER: {
        if ("layout/ma_mparking_zone_row_footer_0".equals(tag)) {
          return new MaMparkingZoneRowFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_mparking_zone_row_footer is invalid. Received: " + tag);
      }
      // Here too, _v2 is part of the file name and _0 is added after it, giving
      // "layout/ma_prayertime_vc_v2_0". Example: id 110, (110 - 1) / 50 = 2.
      case  LAYOUT_MAPRAYERTIMEVCV2: {
        if ("layout/ma_prayertime_vc_v2_0".equals(tag)) {
          return new MaPrayertimeVcV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_prayertime_vc_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MAUPDATEPERSONALINFO: {
        if ("layout/ma_update_personal_info_0".equals(tag)) {
          return new MaUpdatePersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_update_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MAVACCINATIONCHILDADD: {
        if ("layout/ma_vaccination_child_add_0".equals(tag)) {
          return new MaVaccinationChildAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_vaccination_child_add is invalid. Received: " + tag);
      }
      case  LAYOUT_MAVACCINATIONCHILDLISTVCV2: {
        if ("layout/ma_vaccination_child_list_vc_v2_0".equals(tag)) {
          return new MaVaccinationChildListVcV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_vaccination_child_list_vc_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MAVACCINATIONCHILDVACCINATIONVCV2: {
        if ("layout/ma_vaccination_child_vaccination_vc_v2_0".equals(tag)) {
          return new MaVaccinationChildVaccinationVcV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_vaccination_child_vaccination_vc_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MAZONEPARKINGLISTVC: {
        if ("layout/ma_zoneparkinglist_vc_0".equals(tag)) {
          return new MaZoneparkinglistVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_zoneparkinglist_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPADDRESS: {
        if ("layout/map_address_0".equals(tag)) {
          return new MapAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_address is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPSEARCHRESULTROWV2: {
        if ("layout/map_search_result_row_v2_0".equals(tag)) {
          return new MapSearchResultRowV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_search_result_row_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPSEARCHRESULTSVCV2: {
        if ("layout/map_search_results_vc_v2_0".equals(tag)) {
          return new MapSearchResultsVcV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_search_results_vc_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MERGEACCOUNTVC: {
        if ("layout/merge_account_vc_0".equals(tag)) {
          return new MergeAccountVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_account_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_MYADDRESSESVC: {
        if ("layout/myaddresses_vc_0".equals(tag)) {
          return new MyaddressesVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myaddresses_vc is invalid. Received: " + tag);
      }
      // Example trace: R.layout.mydashboard_vc2 looks up to 121, and (121 - 1) / 50 = 2 routes it
      // here. A view whose tag reads "layout/mydashboard_vc2_0" gets a MydashboardVc2BindingImpl.
      case  LAYOUT_MYDASHBOARDVC2: {
        if ("layout/mydashboard_vc2_0".equals(tag)) {
          return new MydashboardVc2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mydashboard_vc2 is invalid. Received: " + tag);
      }
      case  LAYOUT_NOSELECTIONSCREENMESSAGELAYOUT: {
        if ("layout/no_selection_screen_message_layout_0".equals(tag)) {
          return new NoSelectionScreenMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_selection_screen_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOLROWV1: {
        if ("layout/nol_row_v1_0".equals(tag)) {
          return new NolRowV1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nol_row_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGITEM: {
        if ("layout/onboarding_item_0".equals(tag)) {
          return new OnboardingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGTRIVIAITEM: {
        if ("layout/onboarding_trivia_item_0".equals(tag)) {
          return new OnboardingTriviaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_trivia_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALERORRSCREENMESSAGELAYOUT: {
        if ("layout/partial_erorr_screen_message_layout_0".equals(tag)) {
          return new PartialErorrScreenMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_erorr_screen_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYALLBILLSFRAGMENT: {
        if ("layout/pay_all_bills_fragment_0".equals(tag)) {
          return new PayAllBillsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_all_bills_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYALLBILLSHEADER: {
        if ("layout/pay_all_bills_header_0".equals(tag)) {
          return new PayAllBillsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_all_bills_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYBILLROWV2: {
        if ("layout/pay_bill_row_v2_0".equals(tag)) {
          return new PayBillRowV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_bill_row_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYBILLV2VC: {
        if ("layout/pay_bill_v2_vc_0".equals(tag)) {
          return new PayBillV2VcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_bill_v2_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_PLATEVIEWROW: {
        if ("layout/plate_view_row_0".equals(tag)) {
          return new PlateViewRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plate_view_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PRAYERCOMPONENT: {
        if ("layout/prayer_component_0".equals(tag)) {
          return new PrayerComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prayer_component is invalid. Received: " + tag);
      }
      case  LAYOUT_PRAYERNOTIFICATIONSVC: {
        if ("layout/prayer_notifications_vc_0".equals(tag)) {
          return new PrayerNotificationsVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prayer_notifications_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTDETAILFOOTER: {
        if ("layout/report_accident_detail_footer_0".equals(tag)) {
          return new ReportAccidentDetailFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_detail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTDETAILROW: {
        if ("layout/report_accident_detail_row_0".equals(tag)) {
          return new ReportAccidentDetailRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_detail_row is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTDETAILSUBMISSIONVC: {
        if ("layout/report_accident_detail_submission_vc_0".equals(tag)) {
          return new ReportAccidentDetailSubmissionVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_detail_submission_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTDRIVERLAYOUT: {
        if ("layout/report_accident_driver_layout_0".equals(tag)) {
          return new ReportAccidentDriverLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_driver_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTDRIVERLAYOUTREMOVE: {
        if ("layout/report_accident_driver_layout_remove_0".equals(tag)) {
//PENDING           return new ReportAccidentDriverLayoutRemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_driver_layout_remove is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTFORMVC: {
        if ("layout/report_accident_form_vc_0".equals(tag)) {
          return new ReportAccidentFormVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_form_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTHISTORYVC: {
        if ("layout/report_accident_history_vc_0".equals(tag)) {
          return new ReportAccidentHistoryVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_history_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTIMAGESLAYOUT: {
        if ("layout/report_accident_images_layout_0".equals(tag)) {
          return new ReportAccidentImagesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_images_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTMANUALDRIVERLAYOUT: {
        if ("layout/report_accident_manual_driver_layout_0".equals(tag)) {
          return new ReportAccidentManualDriverLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_manual_driver_layout is invalid. Received: " + tag);
      }
      // The layout name already ends in _1, so its tag is
      // "layout/report_accident_manual_driver_layout_1_0". That string differs from
      // "layout/report_accident_manual_driver_layout_0", which belongs to the case above with id
      // 142. Example: id 143, (143 - 1) / 50 = 2.
      case  LAYOUT_REPORTACCIDENTMANUALDRIVERLAYOUT1: {
        if ("layout/report_accident_manual_driver_layout_1_0".equals(tag)) {
          return new ReportAccidentManualDriverLayout1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_manual_driver_layout_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTMANUALPLATELAYOUT: {
        if ("layout/report_accident_manual_plate_layout_0".equals(tag)) {
          return new ReportAccidentManualPlateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_manual_plate_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTPLATELAYOUT: {
        if ("layout/report_accident_plate_layout_0".equals(tag)) {
          return new ReportAccidentPlateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_plate_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTROW: {
        if ("layout/report_accident_row_0".equals(tag)) {
          return new ReportAccidentRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_row is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACCIDENTVC: {
        if ("layout/report_accident_vc_0".equals(tag)) {
          return new ReportAccidentVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_accident_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_RESETPASSWORDINPUTVC: {
        if ("layout/reset_password_input_vc_0".equals(tag)) {
          return new ResetPasswordInputVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_password_input_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEROW: {
        if ("layout/service_row_0".equals(tag)) {
          return new ServiceRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_row is invalid. Received: " + tag);
      }
      // This is the last case of this helper, with id 150 and (150 - 1) / 50 = 2. Id 151 already
      // routes to internalGetViewDataBinding3.
      case  LAYOUT_SINGLEROWCOMPONENT: {
        if ("layout/single_row_component_0".equals(tag)) {
          return new SingleRowComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_row_component is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 150 has a case above, so this return is not reached through
    // getDataBinder.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 164. The group formula would also send values up to
   * 200 here, but the lookup table yields none above 164, so those values would fall through to
   * the final null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_TABSMATERIAL: {
        if ("layout/tabs_material_0".equals(tag)) {
//PENDING           return new TabsMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tabs_material is invalid. Received: " + tag);
      }
      // Example trace: R.layout.text_top_to_bottom_component looks up to 152, and (152 - 1) / 50 =
      // 3 selects this helper.
      case  LAYOUT_TEXTTOPTOBOTTOMCOMPONENT: {
        if ("layout/text_top_to_bottom_component_0".equals(tag)) {
          return new TextTopToBottomComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_top_to_bottom_component is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEROWCOMPONENT: {
        if ("layout/three_row_component_0".equals(tag)) {
          return new ThreeRowComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_row_component is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARACCOUNTACTIVITY: {
        if ("layout/toolbar_account_activity_0".equals(tag)) {
          return new ToolbarAccountActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_account_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIVIAFRAGMENT: {
        if ("layout/trivia_fragment_0".equals(tag)) {
          return new TriviaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trivia_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIVIAQUIZITEM: {
        if ("layout/trivia_quiz_item_0".equals(tag)) {
          return new TriviaQuizItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trivia_quiz_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRIVIAROWITEM: {
        if ("layout/trivia_row_item_0".equals(tag)) {
          return new TriviaRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trivia_row_item is invalid. Received: " + tag);
      }
      // Example: id 158, (158 - 1) / 50 = 3, tag "layout/two_row_component_0".
      case  LAYOUT_TWOROWCOMPONENT: {
        if ("layout/two_row_component_0".equals(tag)) {
          return new TwoRowComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_row_component is invalid. Received: " + tag);
      }
      case  LAYOUT_YOTDONATIONTYPECELL: {
        if ("layout/yot_donation_type_cell_0".equals(tag)) {
          return new YotDonationTypeCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yot_donation_type_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_YOTDONATIONTYPEVC: {
        if ("layout/yot_donation_type_vc_0".equals(tag)) {
          return new YotDonationTypeVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yot_donation_type_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_ZAKATFUNDCALCULATIONVC: {
        if ("layout/zakat_fund_calculation_vc_0".equals(tag)) {
          return new ZakatFundCalculationVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zakat_fund_calculation_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_ZAKATFUNDVC: {
        if ("layout/zakat_fund_vc_0".equals(tag)) {
          return new ZakatFundVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zakat_fund_vc is invalid. Received: " + tag);
      }
      case  LAYOUT_ZAKATINFOVC: {
        if ("layout/zakat_info_vc_0".equals(tag)) {
          return new ZakatInfoVcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zakat_info_vc is invalid. Received: " + tag);
      }
      // This is the highest id, 164, and (164 - 1) / 50 = 3. Its case is the last in this switch,
      // although its layout name sorts earlier than the others here.
      case  LAYOUT_LAYOUTREPORTACCIDENTSELECTOR: {
        if ("layout/layout_report_accident_selector_0".equals(tag)) {
          return new LayoutReportAccidentSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_accident_selector is invalid. Received: " + tag);
      }
    }
    // Only values 151 to 164 are routed here, and each of them has a case above, so this null is
    // reached only for other values.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding object. The lookup gives
   * the internal id, a missing tag is rejected, and the id's group of 50 picks the helper that
   * builds the binding. Returns null when the resource id is not one of this module's layouts, so
   * it is treated as not handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. Example: a layout id from another
    // module is not in the table, so localizedLayoutId is 0 and the method ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is greater than 0 because the internal ids start at 1, so a real hit can never be
    // confused with the missing-key result.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view only. The helpers compare it with the "layout/<name>_0"
      // string that the data binding layout leaves on that root.
      final Object tag = view.getTag();
      // A null tag is rejected here, before any helper runs, so a view that was not inflated from
      // a data binding layout fails with a clear message. This also lets the helpers assume the
      // tag is non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the ids in blocks of 50. Examples: 50 gives 49 / 50 = 0, 51 gives
      // 50 / 50 = 1, 121 gives 120 / 50 = 2, and 164 gives 163 / 50 = 3. The highest id in the
      // table is 164, so every hit lands in one of the four cases below.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is unknown. The cases of the switch above all return, so a
    // known id does not get here unless its group falls outside 0 to 3.
    return null;
  }

  /**
   * Handles the form where a layout yields several root views. For a known layout id it only
   * requires the first view to carry a tag, and every path ends in null, so none of this module's
   * layouts is bound through this form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same resource-to-internal lookup as the single-view form, so 0 again means the
    // layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw reaches this null, whether the id is known or not.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout resource id, the reverse of the equals checks in the
   * helpers. Example: "layout/zakat_info_vc_0" gives R.layout.zakat_info_vc, which
   * INTERNAL_LAYOUT_ID_LOOKUP would in turn map to 163. A tag that is null or not listed gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is caught here, and the method does not rely on HashMap's handling of a null key.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initializer, so its table is
    // built only when a tag is first resolved. The HashMap returns null for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing, because unboxing a null Integer would throw a
    // NullPointerException. 0 is returned as the not-found value, since layout resource ids are
    // non-zero.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Example: 20 gives "viewModel"
   * and 13 gives "item". An id outside 0 to 21 gives null, which SparseArray.get returns for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; later calls only read the
    // filled array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the other modules and libraries whose layouts this module uses,
   * together with the androidx base adapters mapper. Each call builds a new list holding new
   * mapper instances. This method only lists them and does not look into them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of adds below, so the list does not have to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Each entry is created with new, so repeated calls never share mapper instances. The list
    // keeps the order of these adds.
    result.add(new ae.brinorio.pdftoimage.DataBinderMapperImpl());
    result.add(new ae.gov.telvetro.DataBinderMapperImpl());
    result.add(new ae.gov.belvatro.journeyflow.DataBinderMapperImpl());
    result.add(new ae.gov.belvatro.librarydesignelements.DataBinderMapperImpl());
    result.add(new ae.belvatro.librarypayment.DataBinderMapperImpl());
    result.add(new ae.lordenix.tracing.DataBinderMapperImpl());
    // This is the mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.duleaf.mpay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding-variable ids this module knows. Because it is a nested static
   * class, its static block runs only the first time sKeys is read, through convertBrIdToString,
   * and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The ids are small and run from 0 to 21, so an int-keyed SparseArray avoids boxing the keys.
     * 22 is the initial capacity, matching the puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 is named _all. In androidx data binding this id is used to signal a change to all
      // properties at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "bc_edit_data");
      sKeys.put(3, "choice");
      sKeys.put(4, "component");
      sKeys.put(5, "context");
      sKeys.put(6, "isCarInfo");
      sKeys.put(7, "isCompleted");
      sKeys.put(8, "isDriverInfoCompleted");
      sKeys.put(9, "isEmpty");
      sKeys.put(10, "isExpanded");
      sKeys.put(11, "isPlateCompleted");
      sKeys.put(12, "isSelected");
      // Example: convertBrIdToString(13) returns "item".
      sKeys.put(13, "item");
      sKeys.put(14, "listener");
      sKeys.put(15, "otp");
      sKeys.put(16, "pdfdatamodel");
      sKeys.put(17, "productItemClick");
      sKeys.put(18, "showDetails");
      sKeys.put(19, "showMobileOption");
      // viewModel at 20 and viewmodel at 21 differ only in case. They are separate ids, and each
      // maps to its own exact spelling.
      sKeys.put(20, "viewModel");
      sKeys.put(21, "viewmodel");
    }
  }

  /**
   * Maps each root-view tag string back to its layout resource id for getLayoutId. Like
   * InnerBrLookup, it is a nested static class, so the table is filled on first use and not when
   * the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The HashMap is keyed by the full tag string, so a lookup needs an exact, case-sensitive
     * match, the same rule the helpers apply with equals. The constructor argument is only an
     * initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(163);

    static {
      // Each key is the same "layout/<name>_0" string that the matching helper case accepts.
      // Together with INTERNAL_LAYOUT_ID_LOOKUP, a tag can be taken to its resource id and then to
      // its internal id.
      sKeys.put("layout/accident_history_detail_header_0", R.layout.accident_history_detail_header);
      sKeys.put("layout/accident_history_detail_vc_0", R.layout.accident_history_detail_vc);
      sKeys.put("layout/accident_history_row_0", R.layout.accident_history_row);
      sKeys.put("layout/account_verification_options_fragment_0", R.layout.account_verification_options_fragment);
      sKeys.put("layout/activity_dubai_id_decommision_0", R.layout.activity_dubai_id_decommision);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_plate_scanner_0", R.layout.activity_plate_scanner);
      sKeys.put("layout/activity_qrlanding_0", R.layout.activity_qrlanding);
      sKeys.put("layout/activity_service_login_0", R.layout.activity_service_login);
      sKeys.put("layout/add_subscription_account_vc_0", R.layout.add_subscription_account_vc);
      sKeys.put("layout/addaddress_vc_0", R.layout.addaddress_vc);
      sKeys.put("layout/address_list_item_0", R.layout.address_list_item);
      sKeys.put("layout/all_services_vc2_0", R.layout.all_services_vc2);
      sKeys.put("layout/announcement_0", R.layout.announcement);
      sKeys.put("layout/bc_address_edit_row_0", R.layout.bc_address_edit_row);
      sKeys.put("layout/bc_edit_field_title_layout_0", R.layout.bc_edit_field_title_layout);
      sKeys.put("layout/bc_edit_field_value_layout_0", R.layout.bc_edit_field_value_layout);
      sKeys.put("layout/bc_edit_header_layout_0", R.layout.bc_edit_header_layout);
      sKeys.put("layout/bill_footer_view_0", R.layout.bill_footer_view);
      sKeys.put("layout/bread_for_all_vc_0", R.layout.bread_for_all_vc);
      sKeys.put("layout/business_card_barcode_view_0", R.layout.business_card_barcode_view);
      sKeys.put("layout/business_card_header_layout_0", R.layout.business_card_header_layout);
      sKeys.put("layout/category_services_vc2_0", R.layout.category_services_vc2);
      sKeys.put("layout/covid_donation_vc_0", R.layout.covid_donation_vc);
      sKeys.put("layout/create_account_email_vc_0", R.layout.create_account_email_vc);
      sKeys.put("layout/create_account_emirates_id_vc_0", R.layout.create_account_emirates_id_vc);
      sKeys.put("layout/create_account_name_vc_0", R.layout.create_account_name_vc);
      sKeys.put("layout/create_account_otp_vc_0", R.layout.create_account_otp_vc);
      sKeys.put("layout/create_account_password_vc_0", R.layout.create_account_password_vc);
      sKeys.put("layout/create_account_success_vc_0", R.layout.create_account_success_vc);
      sKeys.put("layout/custom_type_b_card_dialog_0", R.layout.custom_type_b_card_dialog);
      sKeys.put("layout/damage_picture_row_0", R.layout.damage_picture_row);
      sKeys.put("layout/dashboard_base_widget_layout_0", R.layout.dashboard_base_widget_layout);
      sKeys.put("layout/dashboard_base_widget_skeleton_layout_0", R.layout.dashboard_base_widget_skeleton_layout);
      sKeys.put("layout/dashboard_icon_title_component_0", R.layout.dashboard_icon_title_component);
      sKeys.put("layout/dashboard_tile_component_0", R.layout.dashboard_tile_component);
      sKeys.put("layout/dn_chart_component_0", R.layout.dn_chart_component);
      sKeys.put("layout/dn_data_list_fragment_0", R.layout.dn_data_list_fragment);
      sKeys.put("layout/dn_data_list_row_0", R.layout.dn_data_list_row);
      sKeys.put("layout/dp_add_vehicle_vc_0", R.layout.dp_add_vehicle_vc);
      sKeys.put("layout/dp_tc_no_detail_vc_0", R.layout.dp_tc_no_detail_vc);
      sKeys.put("layout/dp_view_plate_detail_vc_0", R.layout.dp_view_plate_detail_vc);
      sKeys.put("layout/dp_view_plate_fine_detail_vc_0", R.layout.dp_view_plate_fine_detail_vc);
      sKeys.put("layout/dpfines_row_0", R.layout.dpfines_row);
      sKeys.put("layout/dpfines_ticket_row_0", R.layout.dpfines_ticket_row);
      sKeys.put("layout/edit_dashboard_0", R.layout.edit_dashboard);
      sKeys.put("layout/empty_screen_message_layout_0", R.layout.empty_screen_message_layout);
      sKeys.put("layout/flight_info_details_cell_0", R.layout.flight_info_details_cell);
      sKeys.put("layout/flight_info_details_vc_0", R.layout.flight_info_details_vc);
      sKeys.put("layout/flight_list_fragment_0", R.layout.flight_list_fragment);
      sKeys.put("layout/fragment_business_card_0", R.layout.fragment_business_card);
      sKeys.put("layout/fragment_business_card_edit_0", R.layout.fragment_business_card_edit);
      sKeys.put("layout/fragment_dm_voucher_0", R.layout.fragment_dm_voucher);
      sKeys.put("layout/fragment_dm_voucher_details_0", R.layout.fragment_dm_voucher_details);
      sKeys.put("layout/fragment_edit_dashboard_0", R.layout.fragment_edit_dashboard);
      sKeys.put("layout/fragment_grid_view_0", R.layout.fragment_grid_view);
      sKeys.put("layout/grid_cell_cat_0", R.layout.grid_cell_cat);
      sKeys.put("layout/history_accident_detail_row_0", R.layout.history_accident_detail_row);
      sKeys.put("layout/layout_alert_0", R.layout.layout_alert);
      sKeys.put("layout/layout_checkbox_text2_0", R.layout.layout_checkbox_text2);
      sKeys.put("layout/layout_contact_support_0", R.layout.layout_contact_support);
      sKeys.put("layout/layout_dn_alert_view_0", R.layout.layout_dn_alert_view);
      sKeys.put("layout/layout_dn_form_text_view_0", R.layout.layout_dn_form_text_view);
      sKeys.put("layout/layout_edittext_0", R.layout.layout_edittext);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
      sKeys.put("layout/layout_empty_view_0", R.layout.layout_empty_view);
      sKeys.put("layout/layout_headerview_0", R.layout.layout_headerview);
      sKeys.put("layout/layout_icon_text_0", R.layout.layout_icon_text);
      sKeys.put("layout/layout_icon_text2_0", R.layout.layout_icon_text2);
      sKeys.put("layout/layout_icon_text_switch_0", R.layout.layout_icon_text_switch);
      sKeys.put("layout/layout_image_texts_0", R.layout.layout_image_texts);
      sKeys.put("layout/layout_mapicon_text_0", R.layout.layout_mapicon_text);
      sKeys.put("layout/layout_mobile_edittext_0", R.layout.layout_mobile_edittext);
      sKeys.put("layout/layout_mparking_bottomsheet_0", R.layout.layout_mparking_bottomsheet);
      sKeys.put("layout/layout_next_prayer_0", R.layout.layout_next_prayer);
      sKeys.put("layout/layout_number_selector_0", R.layout.layout_number_selector);
//PENDING       sKeys.put("layout/layout_or_separator_0", R.layout.layout_or_separator);
      sKeys.put("layout/layout_payment_button_0", R.layout.layout_payment_button);
      sKeys.put("layout/layout_prayer_notifications_0", R.layout.layout_prayer_notifications);
      sKeys.put("layout/layout_prayer_timings_0", R.layout.layout_prayer_timings);
      sKeys.put("layout/layout_radio_text2_0", R.layout.layout_radio_text2);
      sKeys.put("layout/layout_recover_account_0", R.layout.layout_recover_account);
      sKeys.put("layout/layout_recycler_payment_0", R.layout.layout_recycler_payment);
      sKeys.put("layout/layout_report_accident_bottomsheet_0", R.layout.layout_report_accident_bottomsheet);
      sKeys.put("layout/layout_report_accident_detail_bottomsheet_0", R.layout.layout_report_accident_detail_bottomsheet);
      sKeys.put("layout/layout_text2_progressbar_0", R.layout.layout_text2_progressbar);
      sKeys.put("layout/layout_textviews_0", R.layout.layout_textviews);
      sKeys.put("layout/license_info_row_0", R.layout.license_info_row);
//PENDING       sKeys.put("layout/ma_activeparking_vc_0", R.layout.ma_activeparking_vc);
      sKeys.put("layout/ma_beit_al_khar_donation_vc_0", R.layout.ma_beit_al_khar_donation_vc);
      sKeys.put("layout/ma_business_card_row_0", R.layout.ma_business_card_row);
      sKeys.put("layout/ma_communication_language_0", R.layout.ma_communication_language);
      sKeys.put("layout/ma_donations_vc_0", R.layout.ma_donations_vc);
      sKeys.put("layout/ma_flight_info_vc_0", R.layout.ma_flight_info_vc);
      sKeys.put("layout/ma_flight_row_0", R.layout.ma_flight_row);
      sKeys.put("layout/ma_imsakia_cell_0", R.layout.ma_imsakia_cell);
      sKeys.put("layout/ma_imsakia_vc_0", R.layout.ma_imsakia_vc);
      sKeys.put("layout/ma_inmates_donation_vc_0", R.layout.ma_inmates_donation_vc);
      sKeys.put("layout/ma_map_accidents_notification_vc_0", R.layout.ma_map_accidents_notification_vc);
      sKeys.put("layout/ma_mosques_vc_0", R.layout.ma_mosques_vc);
      sKeys.put("layout/ma_mparking_active_header_0", R.layout.ma_mparking_active_header);
      sKeys.put("layout/ma_mparking_active_row_0", R.layout.ma_mparking_active_row);
      sKeys.put("layout/ma_mparking_hours_row_0", R.layout.ma_mparking_hours_row);
      sKeys.put("layout/ma_mparking_vc_new_0", R.layout.ma_mparking_vc_new);
      sKeys.put("layout/ma_mparking_vehicle_row_0", R.layout.ma_mparking_vehicle_row);
      sKeys.put("layout/ma_mparking_vehicle_row_footer_0", R.layout.ma_mparking_vehicle_row_footer);
      sKeys.put("layout/ma_mparking_zone_row_0", R.layout.ma_mparking_zone_row);
      sKeys.put("layout/ma_mparking_zone_row_custom_0", R.layout.ma_mparking_zone_row_custom);
      sKeys.put("layout/ma_mparking_zone_row_footer_0", R.layout.ma_mparking_zone_row_footer);
      sKeys.put("layout/ma_prayertime_vc_v2_0", R.layout.ma_prayertime_vc_v2);
      sKeys.put("layout/ma_update_personal_info_0", R.layout.ma_update_personal_info);
      sKeys.put("layout/ma_vaccination_child_add_0", R.layout.ma_vaccination_child_add);
      sKeys.put("layout/ma_vaccination_child_list_vc_v2_0", R.layout.ma_vaccination_child_list_vc_v2);
      sKeys.put("layout/ma_vaccination_child_vaccination_vc_v2_0", R.layout.ma_vaccination_child_vaccination_vc_v2);
      sKeys.put("layout/ma_zoneparkinglist_vc_0", R.layout.ma_zoneparkinglist_vc);
      sKeys.put("layout/map_address_0", R.layout.map_address);
      sKeys.put("layout/map_search_result_row_v2_0", R.layout.map_search_result_row_v2);
      sKeys.put("layout/map_search_results_vc_v2_0", R.layout.map_search_results_vc_v2);
      sKeys.put("layout/merge_account_vc_0", R.layout.merge_account_vc);
      sKeys.put("layout/myaddresses_vc_0", R.layout.myaddresses_vc);
      sKeys.put("layout/mydashboard_vc2_0", R.layout.mydashboard_vc2);
      sKeys.put("layout/no_selection_screen_message_layout_0", R.layout.no_selection_screen_message_layout);
      sKeys.put("layout/nol_row_v1_0", R.layout.nol_row_v1);
      sKeys.put("layout/onboarding_item_0", R.layout.onboarding_item);
      sKeys.put("layout/onboarding_trivia_item_0", R.layout.onboarding_trivia_item);
      sKeys.put("layout/partial_erorr_screen_message_layout_0", R.layout.partial_erorr_screen_message_layout);
      sKeys.put("layout/pay_all_bills_fragment_0", R.layout.pay_all_bills_fragment);
      sKeys.put("layout/pay_all_bills_header_0", R.layout.pay_all_bills_header);
      sKeys.put("layout/pay_bill_row_v2_0", R.layout.pay_bill_row_v2);
      sKeys.put("layout/pay_bill_v2_vc_0", R.layout.pay_bill_v2_vc);
      sKeys.put("layout/plate_view_row_0", R.layout.plate_view_row);
      sKeys.put("layout/prayer_component_0", R.layout.prayer_component);
      sKeys.put("layout/prayer_notifications_vc_0", R.layout.prayer_notifications_vc);
      sKeys.put("layout/report_accident_detail_footer_0", R.layout.report_accident_detail_footer);
      sKeys.put("layout/report_accident_detail_row_0", R.layout.report_accident_detail_row);
      sKeys.put("layout/report_accident_detail_submission_vc_0", R.layout.report_accident_detail_submission_vc);
      sKeys.put("layout/report_accident_driver_layout_0", R.layout.report_accident_driver_layout);
//PENDING       sKeys.put("layout/report_accident_driver_layout_remove_0", R.layout.report_accident_driver_layout_remove);
      sKeys.put("layout/report_accident_form_vc_0", R.layout.report_accident_form_vc);
      sKeys.put("layout/report_accident_history_vc_0", R.layout.report_accident_history_vc);
      sKeys.put("layout/report_accident_images_layout_0", R.layout.report_accident_images_layout);
      sKeys.put("layout/report_accident_manual_driver_layout_0", R.layout.report_accident_manual_driver_layout);
      // Because the file name already ends in _1, its key ends in _1_0. This key is distinct from
      // "layout/report_accident_manual_driver_layout_0" on the line above, and each maps to its
      // own resource.
      sKeys.put("layout/report_accident_manual_driver_layout_1_0", R.layout.report_accident_manual_driver_layout_1);
      sKeys.put("layout/report_accident_manual_plate_layout_0", R.layout.report_accident_manual_plate_layout);
      sKeys.put("layout/report_accident_plate_layout_0", R.layout.report_accident_plate_layout);
      sKeys.put("layout/report_accident_row_0", R.layout.report_accident_row);
      sKeys.put("layout/report_accident_vc_0", R.layout.report_accident_vc);
      sKeys.put("layout/reset_password_input_vc_0", R.layout.reset_password_input_vc);
      sKeys.put("layout/service_row_0", R.layout.service_row);
      sKeys.put("layout/single_row_component_0", R.layout.single_row_component);
//PENDING       sKeys.put("layout/tabs_material_0", R.layout.tabs_material);
      sKeys.put("layout/text_top_to_bottom_component_0", R.layout.text_top_to_bottom_component);
      sKeys.put("layout/three_row_component_0", R.layout.three_row_component);
      sKeys.put("layout/toolbar_account_activity_0", R.layout.toolbar_account_activity);
      sKeys.put("layout/trivia_fragment_0", R.layout.trivia_fragment);
      sKeys.put("layout/trivia_quiz_item_0", R.layout.trivia_quiz_item);
      sKeys.put("layout/trivia_row_item_0", R.layout.trivia_row_item);
      sKeys.put("layout/two_row_component_0", R.layout.two_row_component);
      sKeys.put("layout/yot_donation_type_cell_0", R.layout.yot_donation_type_cell);
      sKeys.put("layout/yot_donation_type_vc_0", R.layout.yot_donation_type_vc);
      sKeys.put("layout/zakat_fund_calculation_vc_0", R.layout.zakat_fund_calculation_vc);
      sKeys.put("layout/zakat_fund_vc_0", R.layout.zakat_fund_vc);
      sKeys.put("layout/zakat_info_vc_0", R.layout.zakat_info_vc);
      // This is the last entry, matching the case with internal id 164. Lookup is by key, so its
      // place after the zakat layouts has no effect.
      sKeys.put("layout/layout_report_accident_selector_0", R.layout.layout_report_accident_selector);
    }
  }
}
