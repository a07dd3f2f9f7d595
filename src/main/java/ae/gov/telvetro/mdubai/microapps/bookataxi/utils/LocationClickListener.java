/*
 * Receives the place of the row tapped in LocationAdapter.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi.utils;

import ae.gov.telvetro.google.model.PlaceInterface;

public interface LocationClickListener {

    void onLocationClickListener(PlaceInterface<String> place);
}
