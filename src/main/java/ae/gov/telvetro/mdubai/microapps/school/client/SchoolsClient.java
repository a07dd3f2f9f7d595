/*
 * Holds relative paths for a KHDA client whose base URL the constructor sets to BASE_URL plus
 * "khda/2.0.0/". Each path constant is a resource name joined with ORDER_LANG, a query string
 * built from the locale when the class loads, so "schoollist" becomes "schoollist?OrderLang=EN".
 */
package ae.gov.telvetro.mdubai.microapps.school.client;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiHttpClient;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;

import java.util.Locale;

public class SchoolsClient extends MDubaiHttpClient {

    /**
     * Ends with "?" so callers can append query parameters directly; unlike the paths below, it
     * carries no OrderLang.
     */
    public static final String SCHOOLS_SEARCH = "schoolsearch?";
    // Must be initialised before the paths below that append it
    public static String ORDER_LANG = "?OrderLang=" + LocalizationUtility.getLocale().toUpperCase(Locale.ENGLISH);
    /**
     * Copies the value ORDER_LANG has at class load, so assigning ORDER_LANG later does not change
     * this or the other paths.
     */
    public static final String SCHOOLS_LIST_PATH = "schoollist" + SchoolsClient.ORDER_LANG;
    public static final String SCHOOLS_RATING_PATH = "InspectionRating" + SchoolsClient.ORDER_LANG;
    public static final String SCHOOLS_CURRICULUM_PATH = "curriculum" + SchoolsClient.ORDER_LANG;
    public static final String SCHOOLS_GRADE_PATH = "rccschoolgradefees" + SchoolsClient.ORDER_LANG;
    public static final String SCHOOLS_FEES_RANGE_PATH = "feerange" + SchoolsClient.ORDER_LANG;
    public static final String SCHOOLS_LOCATION_PATH = "schoollocations" + SchoolsClient.ORDER_LANG;
    public static final String SCHOOLS_LIST_DETAILED_PATH = "schoolsfulldetailslist" + SchoolsClient.ORDER_LANG;
    public static final String INSPECTION_DETAILS_PATH = "InspectionYearlyRating" + SchoolsClient.ORDER_LANG;
    public static final String SCHOOL_FEE = "schoolfee" + SchoolsClient.ORDER_LANG;

    public SchoolsClient(Context context) {
        super(context);
        setBaseUrl(MDubaiUrls.BASE_URL + "khda/2.0.0/");
    }
}
