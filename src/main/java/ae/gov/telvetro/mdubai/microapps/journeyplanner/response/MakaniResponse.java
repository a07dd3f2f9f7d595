package ae.gov.telvetro.mdubai.microapps.journeyplanner.response;

import ae.gov.telvetro.google.model.Place;

import java.util.ArrayList;

/**
 * The places that a Makani number identifies (a building's entrances).
 */
public class MakaniResponse {

    private ArrayList<Place> places = new ArrayList<>();

    public ArrayList<Place> getPlaces() {
        return places;
    }
}
