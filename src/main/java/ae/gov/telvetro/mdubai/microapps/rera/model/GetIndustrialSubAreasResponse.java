/*
 * Mirrors the nested JSON reply for industrial sub-areas so Gson can fill it: a root object holds
 * a result object, which holds a list of sub-areas with an ID and a title. Callers go through
 * getResponse(), getResult() and getSubAreas() in turn. Each sub-area is also a DescribableItem
 * keyed by ID and labelled by title.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetIndustrialSubAreasResponse {

    @SerializedName("GetIndustrialSubAreasResponse")
    private GetIndustrialSubAreasResponseBean response;

    public GetIndustrialSubAreasResponseBean getResponse() {
        return response;
    }

    public static class GetIndustrialSubAreasResponseBean {

        @SerializedName("GetIndustrialSubAreasResult")
        private GetIndustrialSubAreasResultBean result;

        public GetIndustrialSubAreasResultBean getResult() {
            return result;
        }

        public static class GetIndustrialSubAreasResultBean {

            /**
             * Filled from the SubArea array; it stays null when that key is absent, so callers
             * must not assume an empty list.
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
                    // Autoboxes the int ID, so the key is never null; a missing ID in the JSON
                    // arrives here as 0.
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
