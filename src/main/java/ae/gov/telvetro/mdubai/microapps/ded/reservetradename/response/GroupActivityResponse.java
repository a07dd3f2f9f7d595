/*
 * Holds the activity groups that Gson reads from the reply's items array; the field stays null
 * when that key is absent, and the getter returns the list itself.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.GroupActivity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the activity groups lookup.
 */
public class GroupActivityResponse {

    @SerializedName("items")
    private ArrayList<GroupActivity> mGroupActivities;

    public ArrayList<GroupActivity> getGroupActivities() {
        return mGroupActivities;
    }
}
