/*
 * Wraps the gateway's map endpoints for callers that want app models rather than JSON. It builds
 * one HTTP client on the maps base URL and sends each query through the GooglePlacesApi requester
 * made from that client. Through Mapped, it turns each JSON answer into PlacePrediction, Place or
 * ReverseGeoCode models before the caller's callback sees it. Directions skip that step because
 * Retrofit already parses them. Headers added here go onto the client that all of this instance's
 * calls share. Errors thrown while mapping become failures of the callback rather than escaping.
 */
package ae.gov.telvetro.google;

import ae.gov.telvetro.google.model.Place;
import ae.gov.telvetro.google.model.PlacePrediction;
import ae.gov.telvetro.google.model.ReverseGeoCode;
import ae.gov.telvetro.google.model.ReverseGeoCodeResponse;
import ae.gov.telvetro.google.model.direction.DirectionsResponse;
import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LatLng;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Places, addresses and routes of the gateway's map services, for one app service (its id goes
 * with each call). The answers come in the maps services' JSON and are handed on as the app's
 * models.
 */
public class SDGGooglePlaces extends MDubaiLogicLayer {

    /**
     * Created once in the constructor from the client; every query method calls through it.
     */
    private final GooglePlacesApi api;

    public SDGGooglePlaces(int serviceId) {
        // The number is turned into its decimal text, e.g. 42 becomes "42".
        this(String.valueOf(serviceId));
    }

    public SDGGooglePlaces(String serviceId) {
        this.serviceId = serviceId;
        // The client must exist before createRequester, since the requester is made from it.
        client = new AppHttpClient(MDubaiUrls.GOOGLE_MAP_REST);
        api = client.createRequester(GooglePlacesApi.class);
    }

    public void addHeader(String key, String value) {
        client.addHeader(key, value);
    }

    public void addHeaders(Map<String, String> headers) {
        // A null map is ignored rather than failing.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                client.addHeader(header.getKey(), header.getValue());
            }
        }
    }

    /**
     * The places whose names match the text, those near location first.
     */
    public void autocomplete(String text, LatLng location, final SDGResponseCallback<List<PlacePrediction>> callback) {
        // Location is sent as "lat,lng", e.g. 25.2 and 55.3 give "25.2,55.3". A null location
        // throws before any request is made.
        enqueue(api.autocomplete(text, location.getLatitude() + "," + location.getLongitude()), new Mapped<List<PlacePrediction>>(callback) {
            @Override
            List<PlacePrediction> map(JsonObject body) {
                List<PlacePrediction> predictions = new ArrayList<>();
                // array yields an empty array when the body or its predictions is missing, so a
                // missing list gives an empty result rather than a failure.
                for (JsonElement e : array(body, "predictions")) {
                    JsonObject p = e.getAsJsonObject();
                    // Either field is null when it is absent or JSON null, as string returns.
                    predictions.add(new PlacePrediction(string(p, "place_id"), string(p, "description")));
                }
                return predictions;
            }
        });
    }

    /**
     * The places that a free text search finds, with their details.
     */
    public void getPlacesByQuery(String query, final SDGResponseCallback<List<Place>> callback) {
        enqueue(api.textSearch(query), new Mapped<List<Place>>(callback) {
            @Override
            List<Place> map(JsonObject body) {
                List<Place> found = new ArrayList<>();
                for (JsonElement e : array(body, "results")) {
                    // place reads geometry.location without checks, so one result lacking it
                    // throws, and Mapped reports the whole search as a failure.
                    found.add(place(e.getAsJsonObject()));
                }
                return found;
            }
        });
    }

    /**
     * The place's details, or null when no place has that id.
     */
    public void getPlaceDetail(String placeId, final SDGResponseCallback<Place> callback) {
        enqueue(api.placeDetails(placeId), new Mapped<Place>(callback) {
            @Override
            Place map(JsonObject body) {
                // A null body throws here, and Mapped reports that as a failure. A body whose
                // result is missing or not an object succeeds with a null Place.
                if (!body.has("result") || !body.get("result").isJsonObject()) {
                    return null;
                }
                return place(body.getAsJsonObject("result"));
            }
        });
    }

    /**
     * Name, address and city may come out null, but a missing geometry or location throws. pinIcon
     * stays 0.
     */
    private static Place place(JsonObject result) {
        Place place = new Place();
        place.setPlaceId(string(result, "place_id"));
        place.setName(string(result, "name"));
        place.setAddress(string(result, "formatted_address"));
        // City is the long name of the first address component whose types include locality.
        place.setCity(component(result, "locality"));
        JsonObject location = result.getAsJsonObject("geometry").getAsJsonObject("location");
        place.setLatitude(location.get("lat").getAsDouble());
        place.setLongitude(location.get("lng").getAsDouble());
        return place;
    }

    /**
     * The addresses at that position, the most exact first.
     */
    public void getReverseGeoCode(double latitude, double longitude, final SDGResponseCallback<ReverseGeoCodeResponse> callback) {
        // The coordinates are joined with Java's double-to-string form, e.g. 25.2 and 55.3 give
        // "25.2,55.3".
        enqueue(api.reverseGeoCode(latitude + "," + longitude), new Mapped<ReverseGeoCodeResponse>(callback) {
            @Override
            ReverseGeoCodeResponse map(JsonObject body) {
                List<ReverseGeoCode> results = new ArrayList<>();
                for (JsonElement e : array(body, "results")) {
                    JsonObject r = e.getAsJsonObject();
                    // Unlike string and array, these lookups are unchecked: one result without
                    // geometry or location throws and fails the whole answer.
                    JsonObject geometry = r.getAsJsonObject("geometry");
                    JsonObject location = geometry.getAsJsonObject("location");
                    // The argument order must match the ReverseGeoCode constructor: place id,
                    // text, street number, route, locality, location type, then latitude and
                    // longitude.
                    results.add(new ReverseGeoCode(string(r, "place_id"), string(r, "formatted_address"),
                            component(r, "street_number"), component(r, "route"), component(r, "locality"),
                            string(geometry, "location_type"), location.get("lat").getAsDouble(), location.get("lng").getAsDouble()));
                }
                // Results keep the service's order, which getAccurateLocation scans from first to
                // last.
                return new ReverseGeoCodeResponse(results);
            }
        });
    }

    /**
     * The routes from one point to the other, travelling by mode (driving, walking, transit).
     */
    public void getDirection(LatLng from, LatLng to, String mode, SDGResponseCallback<DirectionsResponse> callback) {
        // There is no Mapped step here: Retrofit already parses the answer as DirectionsResponse,
        // so the caller's callback receives it directly.
        enqueue(api.directions(from.getLatitude() + "," + from.getLongitude(), to.getLatitude() + "," + to.getLongitude(), mode), callback);
    }

    private static JsonArray array(JsonObject body, String name) {
        // A missing name or a null body gives an empty array; a name that is present but not an
        // array throws.
        return body != null && body.has(name) ? body.getAsJsonArray(name) : new JsonArray();
    }

    private static String string(JsonObject object, String name) {
        // Returns null for an absent or JSON-null member; a nested object or array throws from
        // getAsString.
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /**
     * The long name of the address component of that type, or null.
     */
    private static String component(JsonObject result, String type) {
        // Components are scanned in order and the first whose types list holds the type wins, e.g.
        // a component typed ["locality","political"] matches "locality".
        for (JsonElement e : array(result, "address_components")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement t : array(c, "types")) {
                if (type.equals(t.getAsString())) {
                    return string(c, "long_name");
                }
            }
        }
        return null;
    }

    /**
     * Hands a maps answer on as the model that map makes of it.
     */
    private abstract class Mapped<T> implements SDGResponseCallback<JsonObject> {
        /**
         * The caller's callback, which gets either the mapped model or the failure.
         */
        private final SDGResponseCallback<T> callback;

        Mapped(SDGResponseCallback<T> callback) {
            this.callback = callback;
        }

        abstract T map(JsonObject body);

        @Override
        public void onResponse(SDGResponse<JsonObject> response) {
            T result;
            try {
                // Mapping runs inside the try so that a malformed body fails the call instead of
                // throwing out of the HTTP callback.
                result = map(response.body());
            } catch (RuntimeException e) {
                sendFailure(new SDGResponseError(e), callback);
                return;
            }
            // The success carries the answer's original status code with the mapped model. A null
            // model, as getPlaceDetail may give, still counts as a success.
            sendSuccess(new SDGResponse<>(true, response.code(), result), callback);
        }

        @Override
        public void onFailure(SDGResponseError error) {
            // Transport and HTTP failures pass through unchanged.
            sendFailure(error, callback);
        }
    }
}
