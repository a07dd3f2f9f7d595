package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.Characteristic;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the name characteristics lookup, each with its fee.
 */
public class CharacteristicsResponse {

    @SerializedName("items")
    private ArrayList<Characteristic> mItems;

    public ArrayList<Characteristic> getItems() {
        return mItems;
    }
}
