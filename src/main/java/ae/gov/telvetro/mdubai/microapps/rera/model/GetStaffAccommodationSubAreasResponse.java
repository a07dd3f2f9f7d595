/*
 * Mirrors the nested JSON reply for staff accommodation sub-areas so Gson can bind it: a root
 * object holds a result object, which holds a list of sub-areas with an ID and a title. Callers go
 * through getResponse(), getResult() and getSubAreas() in that order. Each sub-area serves as a
 * DescribableItem keyed by ID and labelled by title.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStaffAccommodationSubAreasResponse {

    @SerializedName("GetStaffAccommodationSubAreasResponse")
    private GetStaffAccommodationSubAreasResponseBean response;

    public GetStaffAccommodationSubAreasResponseBean getResponse() {
        return response;
    }

    public static class GetStaffAccommodationSubAreasResponseBean {

        @SerializedName("GetStaffAccommodationSubAreasResult")
        private GetStaffAccommodationSubAreasResultBean result;

        public GetStaffAccommodationSubAreasResultBean getResult() {
            return result;
        }

        public static class GetStaffAccommodationSubAreasResultBean {

            /**
             * Filled from the SubArea array; the getter hands back this same list, and it is null
             * when the reply omits the key.
             */
            @SerializedName("SubArea")
            private List<SubAreaBean> subAreas;

            public List<SubAreaBean> getSubAreas() {
                return subAreas;
            }

            public static class SubAreaBean implements DescribableItem<Integer> {

                @SerializedName("ID")
                private int mID;
                @SerializedName("Title")
                private String mTitle;

                public int getID() {
                    return mID;
                }

                public void setID(int ID) {
                    mID = ID;
                }

                public String getTitle() {
                    return mTitle;
                }

                public void setTitle(String Title) {
                    mTitle = Title;
                }

                @Override
                public Integer getId() {
                    // Autoboxes the int ID into an Integer, so the key is never null; a missing ID
                    // becomes 0.
                    return getID();
                }

                @Override
                public String getDescription() {
                    return getTitle();
                }
            }
        }
    }
}
