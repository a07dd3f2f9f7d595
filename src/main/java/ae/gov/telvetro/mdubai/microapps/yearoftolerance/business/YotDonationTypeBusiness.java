/*
 * Reads the donation types JSON asset and uses Gson to turn it into a list of donation type
 * models, building a new reader and parser on each call.
 */
package ae.gov.telvetro.mdubai.microapps.yearoftolerance.business;

import ae.gov.telvetro.mdubai.microapps.yearoftolerance.model.YotDonationTypeModel;
import ae.gov.belvatro.journeyflow.utils.JSONUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class YotDonationTypeBusiness {
    public ArrayList<YotDonationTypeModel> getDonationTypesList(Context context) {
        JSONUtils utils = new JSONUtils();
        String donationTypesModelJSON = utils.loadJSONFromAsset(context, "/yot_donation_types");
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // YotDonationTypeModel objects rather than generic maps.
        Type listType = new TypeToken<ArrayList<YotDonationTypeModel>>() {}.getType();
        return (new Gson()).fromJson(donationTypesModelJSON, listType);
    }
}
