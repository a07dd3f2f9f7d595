package ae.gov.telvetro.mdubai.microapps.projectsandvillas.dataaccess;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiHttpClient;
import ae.gov.telvetro.mdubai.appbase.handlers.DSGResponseHandler;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.model.Villa;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.response.VillaDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.response.VillaSearchResponse;

import android.content.Context;

import com.loopj.android.http.RequestParams;

/**
 * Client of MRHE's villa services (beside its image base, BASE_URL + "mrhe/1.0.0/"): the search by
 * the criteria a villa input model carries, and one villa's details by its plot number.
 */
public class ProjectsAndVillasClient extends MDubaiHttpClient {

    private static final String VILLA_SEARCH_PATH = "mrhe/1.0.0/villasearch";
    private static final String VILLA_DETAILS_PATH = "mrhe/1.0.0/villadetails";

    public ProjectsAndVillasClient(Context context) {
        super(context);
        setBaseUrl(MDubaiUrls.BASE_URL);
    }

    /**
     * Only the criteria that are set are sent; with none, every villa is found.
     */
    public void getVillaSearchResults(Context context, Villa villa, DSGResponseHandler handler) {
        RequestParams params = new RequestParams();
        if (villa.getNoOfBedrooms() != null) params.put("noOfBedrooms", villa.getNoOfBedrooms());
        if (villa.getVillaStyleTitle() != null) params.put("villaStyle", villa.getVillaStyleTitle());
        if (villa.getVillaType() != null) params.put("villaType", villa.getVillaType());
        if (villa.getArea() != null) params.put("area", villa.getArea());
        getJsonResponse(context, VILLA_SEARCH_PATH, handler, params, VillaSearchResponse.class);
    }

    public void getVillaDetails(Context context, Villa villa, DSGResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("plotNumber", villa.getPlotNumber());
        getJsonResponse(context, VILLA_DETAILS_PATH, handler, params, VillaDetailsResponse.class);
    }
}
