/*
 * Wraps the KHDA school endpoints in callback methods. The constructor builds an AppHttpClient on
 * MDubaiUrls.KHDA_URL and turns the private RequestInterface into a requester. Each public method
 * then builds a call with the language code taken at construction and hands it to the inherited
 * enqueue. Locations, ratings, annual fees, schools, curriculums and grades go through an
 * anonymous callback that sorts the body in place, passes it on with sendSuccess, and forwards
 * failures to sendFailure. Search, detail, inspection and school fee calls give the caller's
 * callback straight to enqueue, so their lists arrive in server order.
 */
package ae.gov.telvetro.mdubai.microapps.school.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.school.model.GradeTotalFee;
import ae.gov.telvetro.mdubai.microapps.school.model.School;
import ae.gov.telvetro.mdubai.microapps.school.model.SchoolAnnualFee;
import ae.gov.telvetro.mdubai.microapps.school.model.SchoolCurriculum;
import ae.gov.telvetro.mdubai.microapps.school.model.SchoolDetails;
import ae.gov.telvetro.mdubai.microapps.school.model.SchoolGrade;
import ae.gov.telvetro.mdubai.microapps.school.model.SchoolInspection;
import ae.gov.telvetro.mdubai.microapps.school.model.SchoolLocation;
import ae.gov.telvetro.mdubai.microapps.school.model.SchoolRating;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LocalizationUtility;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class SchoolsBusiness extends MDubaiLogicLayer {

    /**
     * Service id given to the constructor and returned by getServiceId to the base class.
     */
    private String serviceId;

    @Override
    public String getServiceId() {
        return serviceId;
    }

    /**
     * Upper-cased language code sent as OrderLang on every request. It is read once in the
     * constructor, so a language switch after construction only takes effect in a new instance.
     */
    private String ORDER_LANG;
    private RequestInterface requestInterface;


    /**
     * Every load method needs requestInterface, and only this constructor sets it, so an instance
     * is ready as soon as construction returns.
     */
    public SchoolsBusiness(String service) {
        this.serviceId = service;
        // Upper-casing with Locale.ENGLISH keeps the result independent of the device's default
        // locale, so "ar" always becomes "AR".
        this.ORDER_LANG = LocalizationUtility.getLocale().toUpperCase(Locale.ENGLISH);
        // The client must exist before createRequester on the next line, because the requester is
        // built from it and resolves each RequestInterface path against KHDA_URL.
        client = new AppHttpClient(MDubaiUrls.KHDA_URL);
        requestInterface = client.createRequester(RequestInterface.class);
    }

    public void loadLocations(final SDGResponseCallback<List<SchoolLocation>> callBack) {
        // "1" goes out as ECTYPEID, the same constant that loadRatings, loadAnnualFees,
        // loadSchoolDetails and loadSchoolInspections send.
        enqueue(requestInterface.loadLocations(ORDER_LANG, "1"), new SDGResponseCallback<List<SchoolLocation>>() {
            @Override
            public void onResponse(SDGResponse<List<SchoolLocation>> response) {
                List<SchoolLocation> responseList = response.body();
                // Sorts by trimmed description with String.compareTo, which is case-sensitive:
                // "alpha" and " Zeta" give "Zeta" first, because upper-case letters come before
                // lower-case ones. Every location needs a non-null description here.
                Collections.sort(responseList, (location1, location2) -> location1.getDescription().trim().compareTo((location2.getDescription().trim())));
                sendSuccess(responseList, callBack);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callBack);
            }
        });
    }

    public void loadRatings(final SDGResponseCallback<List<SchoolRating>> callBack) {
        enqueue(requestInterface.loadRatings(ORDER_LANG, "1"), new SDGResponseCallback<List<SchoolRating>>() {
            @Override
            public void onResponse(SDGResponse<List<SchoolRating>> response) {
                List<SchoolRating> responseList = response.body();
                // Orders by getId. A pair where either id is null compares as 0, which the stable
                // Collections.sort treats as already in order.
                Collections.sort(responseList, (rating1, rating2) -> {
                    if (rating1.getId() != null && rating2.getId() != null)
                        return rating1.getId().compareTo(rating2.getId());
                    else return 0;
                });
                sendSuccess(responseList, callBack);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callBack);
            }
        });
    }

    public void loadAnnualFees(final SDGResponseCallback<List<SchoolAnnualFee>> callBack) {
        // This endpoint takes its parameters as a query map instead of separate @Query arguments,
        // under the same OrderLang and ECTYPEID keys the other calls use.
        HashMap<String, Object> params = new HashMap<>();
        params.put("OrderLang", ORDER_LANG);
        params.put("ECTYPEID", "1");
        enqueue(requestInterface.loadAnnualFees(params), new SDGResponseCallback<List<SchoolAnnualFee>>() {
            @Override
            public void onResponse(SDGResponse<List<SchoolAnnualFee>> response) {
                List<SchoolAnnualFee> responseList = response.body();
                // Compares the text that SchoolAnnualFee.getDescription builds as "from - to", so
                // ranges sort as strings, not numbers: "5000 - 10000" comes after "10000 - 20000"
                // because '5' is greater than '1'.
                Collections.sort(responseList, (fee1, fee2) -> fee1.getDescription().trim().compareTo((fee2.getDescription().trim())));
                sendSuccess(response, callBack);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callBack);
            }
        });
    }

    /**
     * Schools are sorted by the same trimmed, case-sensitive description order as locations.
     */
    public void loadSchools(final SDGResponseCallback<List<School>> callBack) {
        enqueue(requestInterface.loadSchools(ORDER_LANG), new SDGResponseCallback<List<School>>() {
            @Override
            public void onResponse(SDGResponse<List<School>> response) {
                List<School> responseList = response.body();
                Collections.sort(responseList, (school1, school2) -> school1.getDescription().trim().compareTo((school2.getDescription().trim())));
                sendSuccess(responseList, callBack);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callBack);
            }
        });
    }

    /**
     * The caller's map becomes query parameters with OrderLang added. Its callback goes straight
     * to enqueue, so the results are not sorted.
     */
    public void searchSchools(HashMap<String, String> params, SDGResponseCallback<List<SchoolDetails>> callback) {
        enqueue(requestInterface.searchSchools(params, ORDER_LANG), callback);
    }

    public void loadCurriculums(final SDGResponseCallback<List<SchoolCurriculum>> callBack) {
        enqueue(requestInterface.loadCurriculums(ORDER_LANG), new SDGResponseCallback<List<SchoolCurriculum>>() {
            @Override
            public void onResponse(SDGResponse<List<SchoolCurriculum>> response) {
                List<SchoolCurriculum> responseList = response.body();
                // Same trimmed, case-sensitive description order as the other lookup lists.
                Collections.sort(responseList, (curriculum1, curriculum2) -> curriculum1.getDescription().trim().compareTo((curriculum2.getDescription().trim())));
                sendSuccess(responseList, callBack);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callBack);
            }
        });
    }

    public void loadSchoolInspections(Integer ecid, final SDGResponseCallback<List<SchoolInspection>> callBack) {
        enqueue(requestInterface.loadSchoolInspections(ecid, ORDER_LANG, "1"), callBack);
    }

    /**
     * The int ecid is boxed to fit the Integer parameter of loadSchoolsDetails. The SchoolDetails
     * list arrives in server order.
     */
    public void loadSchoolDetails(int ecid, final SDGResponseCallback<List<SchoolDetails>> callBack) {
        enqueue(requestInterface.loadSchoolsDetails(ecid, ORDER_LANG, "1"), callBack);
    }

    /**
     * Returns one school's per-grade fee rows for the language code. No ECTYPEID is sent on this
     * call.
     */
    public void loadSchoolFee(int ecid, final SDGResponseCallback<List<GradeTotalFee>> callback) {
        enqueue(requestInterface.loadSchoolFee(ecid, ORDER_LANG), callback);
    }

    /**
     * curriculumId is sent as the CurriculumGroupID query value.
     */
    public void loadGrades(String curriculumId, final SDGResponseCallback<List<SchoolGrade>> callback) {
        enqueue(requestInterface.loadGrades(curriculumId, ORDER_LANG), new SDGResponseCallback<List<SchoolGrade>>() {
            @Override
            public void onResponse(SDGResponse<List<SchoolGrade>> response) {
                List<SchoolGrade> responseList = response.body();
                // SchoolGrade.getId returns the CurriculumID field, a String, so grades are
                // ordered by that text: "10" sorts before "9". A null id compares as equal to
                // anything.
                Collections.sort(responseList, (grade1, grade2) -> {
                    if (grade1.getId() != null && grade2.getId() != null)
                        return grade1.getId().compareTo(grade2.getId());
                    else return 0;
                });
                sendSuccess(responseList, callback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callback);
            }
        });
    }

    /**
     * Retrofit interface for the endpoints. Each method is a GET on a path relative to the
     * client's base URL, and its arguments become query parameters under the names in the
     * annotations.
     */
    private interface RequestInterface {

        /**
         * Shared prefix of every path below, so changing it moves all endpoints of this interface
         * together.
         */
        String API_VERSION = "1.0.0/";
        String SCHOOLS_LIST_PATH = API_VERSION + "SchoolShort";
        String SCHOOLS_RATING_PATH = API_VERSION + "InspectionRating";
        String SCHOOLS_CURRICULUM_PATH = API_VERSION + "Curriculums";
        String SCHOOLS_GRADE_PATH = API_VERSION + "CurriculumGrade";
        String SCHOOLS_FEES_RANGE_PATH = API_VERSION + "FeeRange";
        String SCHOOLS_LOCATION_PATH = API_VERSION + "EducationcenterArea";
        String SCHOOLS_LIST_DETAILED_PATH = API_VERSION + "EducationcenterDetails";
        String INSPECTION_DETAILS_PATH = API_VERSION + "InspectionYearlyRating";
        String SCHOOLS_SEARCH = API_VERSION + "schoolsearch";
        String SCHOOL_FEE = API_VERSION + "Pub_SchoolFees";

        @GET(SCHOOLS_LIST_PATH)
        Call<List<School>> loadSchools(@Query("OrderLang") String orderLang);

        @GET(SCHOOLS_RATING_PATH)
        Call<List<SchoolRating>> loadRatings(@Query("OrderLang") String orderLang,
                                             @Query("ECTYPEID") String educationCenterTypeId);

        @GET(SCHOOLS_CURRICULUM_PATH)
        Call<List<SchoolCurriculum>> loadCurriculums(@Query("OrderLang") String orderLang);

        @GET(SCHOOLS_GRADE_PATH)
        Call<List<SchoolGrade>> loadGrades(@Query("CurriculumGroupID") String curriculumGroupId,
                                           @Query("OrderLang") String orderLang);

        @GET(SCHOOLS_FEES_RANGE_PATH)
        Call<List<SchoolAnnualFee>> loadAnnualFees(@QueryMap HashMap<String, Object> params);

        @GET(SCHOOLS_LOCATION_PATH)
        Call<List<SchoolLocation>> loadLocations(@Query("OrderLang") String orderLang,
                                                 @Query("ECTYPEID") String educationCenterTypeId);

        @GET(SCHOOLS_LIST_DETAILED_PATH)
        Call<List<SchoolDetails>> loadSchoolsDetails(@Query("ECID") Integer ecid,
                                                     @Query("OrderLang") String orderLang,
                                                     @Query("ECTYPEID") String educationCenterTypeId);

        @GET(INSPECTION_DETAILS_PATH)
        Call<List<SchoolInspection>> loadSchoolInspections(@Query("ECID") Integer ecid,
                                                           @Query("OrderLang") String orderLang,
                                                           @Query("ECTYPEID") String educationCenterTypeId);

        /**
         * The caller's map and the OrderLang value both end up in the query string.
         */
        @GET(SCHOOLS_SEARCH)
        Call<List<SchoolDetails>> searchSchools(
                @QueryMap HashMap<String, String> params,
                @Query("OrderLang") String orderLang);

        @GET(SCHOOL_FEE)
        Call<List<GradeTotalFee>> loadSchoolFee(@Query("ECID") int ecid,
                                                @Query("OrderLang") String orderLang);
    }
}
