package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import ae.gov.telvetro.utils.Lookup;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

/**
 * A number of rooms that an owner's move in may declare (DSLookup's "rooms"), by its DEWA value.
 */
public class DSRooms implements Lookup<String> {

    @SerializedName("value")
    private String mId;
    @SerializedName("descriptionEN")
    private String mDescriptionEN;
    @SerializedName("descriptionAR")
    private String mDescriptionAR;

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getDescription() {
        return LocalizationUtility.isArabic() ? mDescriptionAR : mDescriptionEN;
    }
}
