package ae.gov.telvetro.mdubai.microapps.journeyplanner.dataaccess;

import ae.gov.telvetro.mdubai.appbase.database.models.JourneyPlace;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import java.util.ArrayList;
import java.util.List;

/**
 * The journey planner's places, kept as user data records (type USER_DATA_JOURNEY_PLACES): home
 * (journey 1), work (journey 2) and the user's other places (the journey numbers after them).
 */
public class JourneyAccessLayer {

    public static final int USER_DATA_JOURNEY_PLACES = ae.gov.telvetro.mdubai.microapps.bookataxi.client.JourneyAccessLayer.USER_DATA_JOURNEY_PLACES;
    public static final int JOURNEY_HOME = 1;
    public static final int JOURNEY_WORK = 2;

    private final UserDataBusiness2 userData;
    /**
     * The highest journey number among the places loaded so far (shared by the screens).
     */
    private static int maxJourneyID = JOURNEY_WORK;

    public JourneyAccessLayer(int serviceId) {
        userData = new UserDataBusiness2(String.valueOf(serviceId));
    }

    public void loadHome(SDGResponseCallback<List<UserData<JourneyPlace>>> callback) {
        load(callback, JOURNEY_HOME);
    }

    public void loadWork(SDGResponseCallback<List<UserData<JourneyPlace>>> callback) {
        load(callback, JOURNEY_WORK);
    }

    /**
     * The places other than home and work.
     */
    public void loadAllPlaces(SDGResponseCallback<List<UserData<JourneyPlace>>> callback) {
        load(callback, null);
    }

    /**
     * Home before it is set: journey 1, with no destination yet.
     */
    public JourneyPlace getDefaultHomePlace() {
        JourneyPlace place = new JourneyPlace(JOURNEY_HOME);
        place.setTitle("Home");
        return place;
    }

    public JourneyPlace getDefaultWorkPlace() {
        JourneyPlace place = new JourneyPlace(JOURNEY_WORK);
        place.setTitle("Work");
        return place;
    }

    public int getMaxJourneyID() {
        return maxJourneyID;
    }

    /**
     * Saves the place: a new record when it has none yet (the callback gets its id), else its
     * record updated (the callback gets the place's id). The callback may be null.
     */
    public void saveJourneyPlace(final JourneyPlace place, final SDGResponseCallback<Integer> callback) {
        UserData<JourneyPlace> record = new UserData<>(USER_DATA_JOURNEY_PLACES);
        record.setId(place.getId());
        record.setEnName(place.getTitle());
        record.setArName(place.getTitle());
        record.setBody(place);
        if (place.getId() == null) {
            userData.save(record, callback);
        } else {
            userData.update(record, new SDGResponseCallback<String>() {
                @Override
                public void onResponse(SDGResponse<String> response) {
                    if (callback != null) {
                        callback.onResponse(new SDGResponse<>(true, response.code(), place.getId()));
                    }
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                }
            });
        }
    }

    public void deleteJourneyPlace(JourneyPlace place, SDGResponseCallback<String> callback) {
        UserData<JourneyPlace> record = new UserData<>(USER_DATA_JOURNEY_PLACES);
        record.setId(place.getId());
        userData.delete(record, callback);
    }

    /**
     * The records of that journey, or of every journey after work when journeyID is null.
     */
    private void load(final SDGResponseCallback<List<UserData<JourneyPlace>>> callback, final Integer journeyID) {
        userData.getUserData(USER_DATA_JOURNEY_PLACES, new SDGResponseCallback<List<UserData<JourneyPlace>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<JourneyPlace>>> response) {
                List<UserData<JourneyPlace>> records = new ArrayList<>();
                if (response.body() != null) {
                    for (UserData<JourneyPlace> record : response.body()) {
                        JourneyPlace place = record.getBody();
                        if (place == null) {
                            continue;
                        }
                        maxJourneyID = Math.max(maxJourneyID, place.getJourneyID());
                        if (journeyID != null ? place.getJourneyID() == journeyID : place.getJourneyID() > JOURNEY_WORK) {
                            records.add(record);
                        }
                    }
                }
                callback.onResponse(new SDGResponse<>(true, response.code(), records));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        });
    }
}
