/*
 * Holds the state of one party in an accident report: optional license and vehicle lists, the
 * chosen or manually entered vehicle and driver, liability, damage pictures, and flags for whether
 * each section is expanded, expandable or completed. Most fields are mutable, so the holder can
 * update one item in place.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import ae.gov.telvetro.utils.LocalizationUtility

/**
 * As a data class, equality and hashCode cover every constructor property, so toggling a flag
 * changes equality. copy() is shallow, so copies share the same lists and vehicle objects. The
 * plateSourceIndex default is computed once, when the item is constructed.
 */
data class AccidentReportListItem(
    val licenses: List<DrivingLicense>? = null,
    val vehicles: List<ReportAccidentVehicle>? = null

    , val image: ArrayList<String> = ArrayList(),

    var isPlateManualChecked: Boolean = false,
    var isPlateExpanded: Boolean = false,
    var isPlateExpandable: Boolean = false,
    var isPlateCompleted: Boolean = false,
    var selectedVehicle: ReportAccidentVehicle? = ReportAccidentVehicle(),
    var manualVehicle: ReportAccidentVehicle? = ReportAccidentVehicle(),
    var plateCodeIndex: Int = -1,

    // Default plate source index depends on the UI language
    var plateSourceIndex: Int =
        if (LocalizationUtility.isArabic()) 4 else 2,


    var isDriverLiable: Boolean = false,
    var isDriverLiableIndex: Int = 0,


    var isDriverManualChecked: Boolean = false,
    var isDriverInfoExpanded: Boolean = false,
    var isDriverInfoExpandable: Boolean = false,
    var isDriverInfoCompleted: Boolean = false,
    var selectedDriverInfo: DrivingLicense? = DrivingLicense(),
    var manualDriverInfo: DrivingLicense = DrivingLicense(),


    var damagePictures: ArrayList<DamagePicture> = ArrayList(),
    var isDamagePicturesExpanded: Boolean = false,
    var isViewCollapsed: Boolean = false
)
