package ae.gov.telvetro.mdubai.microapps.journeyplanner.business;

import ae.gov.telvetro.google.SDGGooglePlaces;
import ae.gov.telvetro.google.model.Place;
import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.journeyplanner.response.MakaniResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.List;

/**
 * Finds places for a search box: a Makani number (MAKANI_NO_LENGTH digits) through the Makani
 * service, any other text through the map services' place search.
 */
public class MakaniPlacesBusiness extends MDubaiLogicLayer {

    public static final int MAKANI_NO_LENGTH = 10;

    private final MakaniApi api;
    private final SDGGooglePlaces places;

    public MakaniPlacesBusiness(int serviceId) {
        this.serviceId = String.valueOf(serviceId);
        client = new AppHttpClient(MDubaiUrls.MAKANAI_NO);
        api = client.createRequester(MakaniApi.class);
        places = new SDGGooglePlaces(serviceId);
    }

    public void getMakaniInfoByNo(String makaniNo, SDGResponseCallback<MakaniResponse> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.getMakaniInfo(makaniNo), callback);
    }

    /**
     * The places found for the text; the list handed on is an ArrayList.
     */
    public void searchPlaces(String text, SDGResponseCallback<List<Place>> callback) {
        places.getPlacesByQuery(text, callback);
    }
}
