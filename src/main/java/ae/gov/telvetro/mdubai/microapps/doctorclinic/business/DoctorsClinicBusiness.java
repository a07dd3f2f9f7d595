/*
 * Builds query maps for a doctor and clinic lookup service, sends them through a Retrofit
 * interface, and filters the returned doctors and clinics on the device. The constructor creates
 * the HTTP client and the requester, so any load or search method can be called right after
 * construction. Each of those methods fills a HashMap of query parameters, makes a Call from
 * RequestInterface and hands it, with the caller's callback, to the inherited enqueue. The filter
 * methods work on lists already fetched: one keeps doctors within a distance of a location, and
 * the others match free text against names and categories.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.Doctor;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorEducation;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorExperience;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorImage;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorLookup;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorSearchParams;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.Facility;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.PartTimeFacility;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.Speciality;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.utils.Lookup;
import ae.gov.telvetro.utils.SDGLocationManager;

import android.location.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class DoctorsClinicBusiness extends MDubaiLogicLayer {
    /**
     * Largest value returned by SDGLocationManager.distFrom that filterNearByOnly still keeps.
     */
    public static final int NEAR_BY_DISTANCE = 25;
    /**
     * Page size sent as pageRows with every clinic and doctor search.
     */
    public static final int SEARCH_NUM_OF_RESULTS = 25;
    public static final String PAEDIATRIC_CLINIC_ID = "1122";
    /**
     * Gender codes for callers; searchDoctor sends whatever gender the params hold and does not
     * check it against these.
     */
    public final static String GENDER_MALE = "MAL";
    public final static String GENDER_FEMALE = "FEM";
    public final static String GENDER_BOTH = "BOTH";
    /**
     * Sent as "0" for areaId and categoryId on every search, and in place of a missing speciality,
     * nationality or facility.
     */
    private final static String DEFAULT = "0";
    private RequestInterface requestInterface;
    private String serviceID;


    public DoctorsClinicBusiness(String serviceId) {
        this.serviceID = serviceId;
        // The paths in RequestInterface are relative and resolve under this base; for example,
        // loadCountries requests STG_BASE_URL + "secure/dha/sheryanlookups/1.0.0/GetCountry".
        client = new AppHttpClient(MDubaiUrls.STG_BASE_URL + "secure/dha/sheryanlookups/");
        // The requester must exist before any load or search call, because each of them builds its
        // Call from it.
        requestInterface = client.createRequester(RequestInterface.class);
    }

    /**
     * The screens pass the service id as SERVICE_TYPE.getId() gives it, a number.
     */
    public DoctorsClinicBusiness(int serviceId) {
        this(String.valueOf(serviceId));
    }

    @Override
    public String getServiceId() {
        // Returns the id exactly as given to the constructor; the int constructor turns it into
        // its decimal string, so 12 becomes "12".
        return serviceID;
    }

    /**
     * Countries and specialities take no query parameters, and their lists come back through the
     * callback via the inherited enqueue.
     */
    public void loadCountries(SDGResponseCallback<List<DoctorLookup>> responseListener) {
        enqueue(requestInterface.loadCountries(), responseListener);

    }

    public void loadSpecialities(SDGResponseCallback<List<Speciality>> responseListener) {
        enqueue(requestInterface.loadSpecialities(), responseListener);
    }

    /**
     * Searches facilities one page at a time: the caller supplies the page index, and the page
     * size is fixed at SEARCH_NUM_OF_RESULTS.
     */
    public void searchClinic(DoctorSearchParams doctorSearchParams, int pageIndex, SDGResponseCallback<List<Facility>> responseListener) {

        HashMap<String, Object> queries = new HashMap<>();
        queries.put("pageIndex", pageIndex);
        queries.put("pageRows", SEARCH_NUM_OF_RESULTS);
        // The same typed name is sent as both the English and the Arabic name, so a name in either
        // script goes in both fields.
        queries.put("nameEnglish", doctorSearchParams.getName());
        queries.put("nameArabic", doctorSearchParams.getName());
        queries.put("areaId", DEFAULT);
        // A search with no speciality chosen sends "0", the same value used for the fixed area and
        // category.
        queries.put("specialtyId", getLookupValue(doctorSearchParams.getSpeciality()));
        queries.put("categoryId", DEFAULT);
        enqueue(requestInterface.searchFacilities(queries), responseListener);

    }

    private String getLookupValue(Lookup lookup) {
        // The lookup id is cast to String. A lookup whose id has another type fails here with a
        // ClassCastException and is not converted.
        return lookup == null ? DEFAULT : (String) lookup.getId();
    }

    /**
     * Sends the same paging, name, speciality, area and category fields as searchClinic, under the
     * professional field names, and adds facility, gender and nationality.
     */
    public void searchDoctor(DoctorSearchParams doctorSearchParams, int pageIndex, SDGResponseCallback<List<Doctor>> responseListener) {

        HashMap<String, Object> queries = new HashMap<>();
        queries.put("pageIndex", pageIndex);
        queries.put("pageRows", SEARCH_NUM_OF_RESULTS);
        queries.put("professionalNameEnglish", doctorSearchParams.getName());
        queries.put("professionalNameArabic", doctorSearchParams.getName());
        queries.put("areaId", DEFAULT);
        queries.put("specialtyId", getLookupValue(doctorSearchParams.getSpeciality()));
        queries.put("categoryId", DEFAULT);
        // Narrows a doctor search to one facility; without a facility id, "0" is sent, as for the
        // other unused filters.
        queries.put("facilityId", doctorSearchParams.getFacilityId() != null ? doctorSearchParams.getFacilityId() : DEFAULT);
        queries.put("gender", doctorSearchParams.getGender());
        queries.put("nationalityId", getLookupValue(doctorSearchParams.getNationality()));
        enqueue(requestInterface.searchProfessional(queries), responseListener);
    }

    /**
     * All of the detail loaders below key on ProfessionalId, spelt with a capital P, unlike the
     * search parameters.
     */
    public void loadDoctorTitle(Integer professionalId, SDGResponseCallback<List<DoctorLookup>> responseListener) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("ProfessionalId", professionalId);
        enqueue(requestInterface.loadProfessionalTitles(queries), responseListener);
    }

    public void loadDoctorImage(Integer professionalId, SDGResponseCallback<DoctorImage> responseListener) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("ProfessionalId", professionalId);
        // Every photo request also carries a fixed size of 100.
        queries.put("size", 100);
        enqueue(requestInterface.loadProfessionalPhoto(queries), responseListener);
    }

    public void loadDoctorExperience(Integer professionalId, SDGResponseCallback<List<DoctorExperience>> responseListener) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("ProfessionalId", professionalId);

        enqueue(requestInterface.loadProfessionalExperience(queries), responseListener);
    }

    public void loadDoctorEducation(Integer professionalId, SDGResponseCallback<List<DoctorEducation>> responseListener) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("ProfessionalId", professionalId);
        enqueue(requestInterface.loadProfessionalEducation(queries), responseListener);
    }

    public void loadDoctorPartTime(Integer professionalId, SDGResponseCallback<List<PartTimeFacility>> responseListener) {
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("ProfessionalId", professionalId);
        enqueue(requestInterface.loadProfessionalPartTime(queries), responseListener);
    }


    /**
     * Returns a new list and never the input. With a null location or an empty doctor list, that
     * list is empty.
     */
    public List<Doctor> filterNearByOnly(Location location, List<Doctor> doctors) {
        List<Doctor> nearByDoctors = new ArrayList<>();
        if ((location != null && !doctors.isEmpty())) {
            for (Doctor doctor : doctors) {
                // A doctor with either coordinate equal to zero is skipped rather than measured.
                if (doctor.getxCoordinate() != 0.00 && doctor.getyCoordinate() != 0.00) {
                    // The x coordinate is passed as the latitude and the y coordinate as the
                    // longitude.
                    float distance = SDGLocationManager.distFrom(location.getLatitude(), location.getLongitude(), doctor.getxCoordinate(), doctor.getyCoordinate());
                    // Written as not-greater-than, so a distance of exactly 25 is kept. A NaN
                    // distance is kept too, because every comparison with NaN is false.
                    if (!(distance > NEAR_BY_DISTANCE)) {
                        nearByDoctors.add(doctor);
                    }
                }
            }
        }
        return nearByDoctors;
    }

    public List<Facility> filterClinics(List<Facility> clinics, String filter) {
        List<Facility> filteredClinics = new ArrayList<>();
        // With no filter text or no clinics, the input list itself is returned rather than a copy;
        // only the matching path yields a fresh list.
        if (Utils.isEmpty(filter) || Utils.isEmpty(clinics)) {
            return clinics;
        }
        for (Facility clinic : clinics) {

            String arName = clinic.getFacilityNameArabic();
            String enName = clinic.getFacilityNameEnglish();
            String enCategory = clinic.getSubCategoryEnglish();
            String arCategory = clinic.getSubCategoryArabic();
            // The four fields are tested in turn with a case-insensitive substring match in the
            // English locale. The contains check stops a clinic that matches several fields from
            // being added more than once, and the result keeps input order. For example, the
            // filter "card" matches the English name "Cardiology Centre".
            if (Utils.isNotEmpty(arName) && arName.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH)) && !filteredClinics.contains(clinic)) {
                filteredClinics.add(clinic);
            }
            if (Utils.isNotEmpty(enName) && enName.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH)) && !filteredClinics.contains(clinic)) {
                filteredClinics.add(clinic);
            }
            if (Utils.isNotEmpty(enCategory) && enCategory.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH)) && !filteredClinics.contains(clinic)) {
                filteredClinics.add(clinic);
            }
            if (Utils.isNotEmpty(arCategory) && arCategory.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH)) && !filteredClinics.contains(clinic)) {
                filteredClinics.add(clinic);
            }
        }
        return filteredClinics;
    }

    /**
     * Works like filterClinics over the facility name and the professional name. An empty filter
     * or list returns the input unchanged; otherwise the result is a new list in input order, with
     * each doctor at most once.
     */
    public List<Doctor> filterDoctors(List<Doctor> doctors, String filter) {
        List<Doctor> filtered = new ArrayList<>();
        if (Utils.isEmpty(filter) || Utils.isEmpty(doctors)) {
            return doctors;
        }
        for (Doctor doctor : doctors) {
            String clinic = doctor.getFacilityName();
            String name = doctor.getProfessionalName();
            if (Utils.isNotEmpty(clinic) && clinic.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH)) && !filtered.contains(doctor)) {
                filtered.add(doctor);
            }
            if (Utils.isNotEmpty(name) && name.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH)) && !filtered.contains(doctor)) {
                filtered.add(doctor);
            }
        }
        return filtered;

    }

    /**
     * Each path is relative to the base URL given to AppHttpClient and carries the same API
     * version prefix. The methods that take a QueryMap send every map entry as a query parameter.
     */
    private interface RequestInterface {
        String API_VERSION_LOCAL = "1.0.0/";
        String URL_COUNTRIES = API_VERSION_LOCAL + "GetCountry";
        String URL_SPECIALITIES = API_VERSION_LOCAL + "GetFacilitySpecialty";
        String URL_PROFESSIONALS = API_VERSION_LOCAL + "GetProfessionals";
        String URL_FACILITIES = API_VERSION_LOCAL + "GetFacilities";
        String URL_PROFESSIONAL_TITLES = API_VERSION_LOCAL + "GetProfessionalTitle";
        String URL_PROFESSIONAL_PHOTO = API_VERSION_LOCAL + "GetProfessionalPhotoString";
        String URL_PROFESSIONAL_EXPERIENCE = API_VERSION_LOCAL + "GetProfessionalExperience";
        String URL_PROFESSIONAL_EDUCATION = API_VERSION_LOCAL + "GetProfessionalEducation";
        String URL_PROFESSIONAL_PART_TIME = API_VERSION_LOCAL + "GetProfessionalPartTimeFacilities";

        @GET(URL_COUNTRIES)
        Call<List<DoctorLookup>> loadCountries();

        @GET(URL_SPECIALITIES)
        Call<List<Speciality>> loadSpecialities();

        @GET(URL_PROFESSIONALS)
        Call<List<Doctor>> searchProfessional(@QueryMap HashMap<String, Object> queries);

        @GET(URL_FACILITIES)
        Call<List<Facility>> searchFacilities(@QueryMap HashMap<String, Object> queries);

        @GET(URL_PROFESSIONAL_TITLES)
        Call<List<DoctorLookup>> loadProfessionalTitles(@QueryMap HashMap<String, Object> queries);

        @GET(URL_PROFESSIONAL_PHOTO)
        Call<DoctorImage> loadProfessionalPhoto(@QueryMap HashMap<String, Object> queries);

        @GET(URL_PROFESSIONAL_EXPERIENCE)
        Call<List<DoctorExperience>> loadProfessionalExperience(@QueryMap HashMap<String, Object> queries);

        @GET(URL_PROFESSIONAL_EDUCATION)
        Call<List<DoctorEducation>> loadProfessionalEducation(@QueryMap HashMap<String, Object> queries);

        @GET(URL_PROFESSIONAL_PART_TIME)
        Call<List<PartTimeFacility>> loadProfessionalPartTime(@QueryMap HashMap<String, Object> queries);

    }

}
