/*
 * Holds the fixed string keys, inquiry codes and emirate ids that the fines micro-app uses as
 * parameter names and values, plus two small helpers for a test flag and the language id. Callers
 * match these strings exactly, so changing a value changes the key or code that is sent or looked
 * up.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines

import ae.gov.telvetro.utils.LocalizationUtility

object DPConstants {
    val LANG_ID: String = "langId"
    val LANG: String = "lang"
    //start inquiry type
    val INQUIRY_TYPE: String = "inquiryType"
    val INQUIRY_ID: String = "inquiryId"
    /**
     * Inquiry type codes are numeric strings from "1" to "4", and each must stay distinct from the
     * others.
     */
    val TC_INQUIRY_ID: String = "1"
    val INQUIRY_TYPE_FETCH_FINES: String = "3"
    val INQUIRY_TYPE_LICENSE_NO: String = "2"
    val INQUIRY_TYPE_BLACK_POINTS: String = "4"
    //end inquiry type

    val TRAFFIC_FILE_NO: String = "trafficFileNo"
    val TRAFFIC_FILE_NUMBER: String = "trafficFileNumber"
    val PLATE_NO: String = "plateNo"
    val PLATE_SRC_CODE: String = "plateSrcCode"
    val PLATE_CODE_ID: String = "plateCodeId"
    val PLATE_CODE: String = "plateCode"
    val PLATE_CAT: String = "plateCat"
    val PLATE_SOURCE: String = "plateSource"
    val BILL: String = "bill"
    val TICKET: String = "ticket"
    val CURRENT_SP: String = "currentSp"
    val VEHICLE_PLATE_INFO: String = "vehiclePlateInfo"
    val PLATE_NUMBER: String = "plateNumber"
    val PLATE_CODE_DES: String = "plateCodeDes"
    val PLATE_SRC_DES: String = "plateSourceDes"
    val PLATE_CATEGORY: String = "plateCategory"
    val DP_LOOKUPS: String = "dpLookups"
    val INQUIRY_LOG_ID: String = "inquiryLogId"
    /**
     * Despite the FILE prefix, these two keys hold the values "fineNumbers" and "fineNumber";
     * callers match the values, not the names.
     */
    val FILE_NOS: String = "fineNumbers"
    val FILE_NO: String = "fineNumber"
    val FINE_TOTAL_AMOUNT: String = "fineTotalAmount"
    val IS_DETAIL_SCREEN = "isDetailScreen"

    val ENTITY: String = "entity"
    val OPERATION: String = "operation"
    val PARAMS: String = "params"
    val TRANSACTIONID: String = "transactionId"
    val TICKET_NO: String = "ticketNo"
    val TICKET_YEAR: String = "ticketYear"
    val BENEFICIARY_ID: String = "beneficId"
    /**
     * The leading '#' is part of the value.
     */
    val INIT_MS: String = "#initiateMicroService"
    val INITIATE: String = "INITIATE"
    val CANCEL: String = "CANCEL"
    val COMPLETE: String = "COMPLETE"

    val MOTORCYCLE: String = "Motorcycle"
    val PRIVATE: String = "Private"
    val LICENSE_NO: String = "licenseNo"
    val LICENSE_SRC_FROM: String= "ticketLicSrcDescEn"

    val LIC_NO: String = "licNo"
    val LIC_FROM: String = "licFrom"
    val LICENSE_FROM_DESC: String= "licenseFromDesc"

    /**
     * Emirate codes and ids are const, so they are inlined at compile time and can be used in when
     * branches, while the other keys are plain vals read through the object.
     */
    const val DXB:String="DXB"
    const val AUH:String="AUH"
    const val SHJ:String="SHJ"
    const val AJM:String="AJM"
    const val FUJ:String="FUJ"
    const val UMQ:String="UMQ"
    const val RAK:String="RAK"

    /**
     * These ids are strings, so compare them as text; ALAIN_ID has no matching short code above.
     */
    const val DXB_ID:String="908"
    const val AUH_ID:String="909"
    const val SHJ_ID:String="912"
    const val AJM_ID:String="913"
    const val FUJ_ID:String="910"
    const val ALAIN_ID:String="911"
    const val UMQ_ID:String="915"
    const val RAK_ID:String="914"
    private val isTesting=false;
    /**
     * Always returns false, since the private flag is a fixed val.
     */
    fun isTesting(): Boolean {
        return isTesting
    }

    /**
     * Returns "1" when LocalizationUtility reports Arabic and "2" for any other language.
     */
    fun getLangId(): String {
        if (LocalizationUtility.isArabic())
            return "1"
        else
            return "2"
    }
}
