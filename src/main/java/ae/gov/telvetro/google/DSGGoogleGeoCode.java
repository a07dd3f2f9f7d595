package ae.gov.telvetro.google;

import ae.gov.telvetro.google.model.ReverseGeoCode;
import ae.gov.telvetro.google.model.ReverseGeoCodeResponse;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;

import android.content.Context;
import android.location.Address;

import java.util.Locale;

/**
 * The address at a position, as an Address: the text of the most exact address found there, at
 * the position asked. The handler gets a message whose obj is the Address, or null when nothing
 * was found or the lookup failed.
 */
public class DSGGoogleGeoCode {

    private final SDGGooglePlaces places = new SDGGooglePlaces("");

    public void getReverseGeoCode(Context context, final double latitude, final double longitude, final CallbackHandler handler) {
        places.getReverseGeoCode(latitude, longitude, new SDGResponseCallback<ReverseGeoCodeResponse>() {
            @Override
            public void onResponse(SDGResponse<ReverseGeoCodeResponse> response) {
                Address address = null;
                if (response.body() != null && !response.body().getResults().isEmpty()) {
                    ReverseGeoCode found = response.body().getResults().get(0);
                    address = new Address(Locale.getDefault());
                    address.setAddressLine(0, found.getFormattedAddress());
                    address.setThoroughfare(found.getRoute());
                    address.setSubThoroughfare(found.getStreetNumber());
                    address.setLocality(found.getLocality());
                    address.setLatitude(latitude);
                    address.setLongitude(longitude);
                }
                handler.sendMessage(handler.obtainMessage(CallbackHandler.MESSAGE_SUCCESS, address));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handler.sendMessage(handler.obtainMessage(CallbackHandler.MESSAGE_FAILED, null));
            }
        });
    }
}
