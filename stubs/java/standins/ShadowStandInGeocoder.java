package standins;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's geocoding service (android.location.Geocoder has no backend under
 * Robolectric): a Robolectric shadow, listed in robolectric.properties, that places a point in an
 * emirate by the emirates' bounding boxes below (country code AE, the emirate as locality), and
 * finds a place name that names an emirate at that emirate's centre. Points outside the boxes and
 * other names find nothing, as the real service answers for places it does not know.
 */
@Implements(Geocoder.class)
public class ShadowStandInGeocoder {

    /** Emirate, south, west, north, east; the first box that holds a point wins. */
    private static final Object[][] EMIRATES = {
            {"Dubai", 24.79, 54.89, 25.36, 55.65},
            {"Sharjah", 25.20, 55.37, 25.45, 55.80},
            {"Abu Dhabi", 22.63, 51.50, 24.79, 55.10},
    };

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Object[] emirate : EMIRATES) {
            if (found.size() < maxResults
                    && latitude >= (double) emirate[1] && latitude <= (double) emirate[3]
                    && longitude >= (double) emirate[2] && longitude <= (double) emirate[4]) {
                found.add(address((String) emirate[0], latitude, longitude));
            }
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Object[] emirate : EMIRATES) {
            if (found.size() < maxResults && name.toLowerCase(Locale.ROOT).contains(((String) emirate[0]).toLowerCase(Locale.ROOT))) {
                found.add(address((String) emirate[0], ((double) emirate[1] + (double) emirate[3]) / 2,
                        ((double) emirate[2] + (double) emirate[4]) / 2));
            }
        }
        return found;
    }

    private static Address address(String emirate, double latitude, double longitude) {
        Address address = new Address(Locale.ENGLISH);
        address.setCountryCode("AE");
        address.setCountryName("United Arab Emirates");
        address.setLocality(emirate);
        address.setAddressLine(0, emirate + ", United Arab Emirates");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }
}
