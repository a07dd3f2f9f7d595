/*
 * Holds the legal types that Gson reads from the reply's items array; the field stays null when
 * the reply has none, and the getter returns that same list.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.LegalType;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the legal types lookup.
 */
public class LegalTypeResponse {

    @SerializedName("items")
    private ArrayList<LegalType> mLegalTypes;

    public ArrayList<LegalType> getLegalTypes() {
        return mLegalTypes;
    }
}
