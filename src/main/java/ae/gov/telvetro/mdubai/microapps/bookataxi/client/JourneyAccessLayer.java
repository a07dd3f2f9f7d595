package ae.gov.telvetro.mdubai.microapps.bookataxi.client;

import ae.gov.telvetro.mdubai.appbase.database.models.JourneyPlace;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import java.util.ArrayList;
import java.util.List;

/**
 * The journey planner's saved places (user data records), for the services that offer them:
 * home (journey 1) and work (journey 2).
 */
public class JourneyAccessLayer {

    /**
     * The user data type of the journey planner's places.
     */
    public static final int USER_DATA_JOURNEY_PLACES = 1;
    public static final int JOURNEY_HOME = 1;
    public static final int JOURNEY_WORK = 2;

    private final UserDataBusiness2 userData;
    private final int serviceId;

    public JourneyAccessLayer(int serviceId) {
        this.serviceId = serviceId;
        userData = new UserDataBusiness2(String.valueOf(serviceId));
    }

    public void loadHome(SDGResponseCallback<List<JourneyPlace>> callback) {
        load(JOURNEY_HOME, callback);
    }

    public void loadWork(SDGResponseCallback<List<JourneyPlace>> callback) {
        load(JOURNEY_WORK, callback);
    }

    /**
     * The saved places of every journey.
     */
    public void loadAllPlaces(SDGResponseCallback<List<JourneyPlace>> callback) {
        load(null, callback);
    }

    /**
     * Saves the place as the journey planner does (a new record when it has none yet).
     */
    public void saveJourneyPlace(JourneyPlace place, SDGResponseCallback<Integer> callback) {
        new ae.gov.telvetro.mdubai.microapps.journeyplanner.dataaccess.JourneyAccessLayer(serviceId).saveJourneyPlace(place, callback);
    }

    /**
     * The saved places of that journey (of all for null), in the order kept, each with its
     * record's id.
     */
    private void load(final Integer journeyID, final SDGResponseCallback<List<JourneyPlace>> callback) {
        userData.getUserData(USER_DATA_JOURNEY_PLACES, new SDGResponseCallback<List<UserData<JourneyPlace>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<JourneyPlace>>> response) {
                List<JourneyPlace> places = new ArrayList<>();
                if (response.body() != null) {
                    for (UserData<JourneyPlace> record : response.body()) {
                        JourneyPlace place = record.getBody();
                        if (place != null && (journeyID == null || place.getJourneyID() == journeyID)) {
                            place.setId(record.getId());
                            place.setObjectTypeId(record.getObjectTypeId());
                            places.add(place);
                        }
                    }
                }
                callback.onResponse(new SDGResponse<>(true, response.code(), places));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        });
    }
}
