/*
 * Mirrors the nested JSON reply for residential sub-areas so Gson can bind it: a root object holds
 * a result object, which holds a list of sub-areas with an ID and a title. Callers go through
 * getResponse(), getResult() and getSubAreas() in turn. Each sub-area is also a DescribableItem
 * keyed by ID and labelled by title.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetResidentialSubAreasResponse {

    /**
     * Null when the reply lacks this key; every getter below can likewise return null, so the
     * chain needs a check at each step.
     */
    @SerializedName("GetResidentialSubAreasResponse")
    private GetResidentialSubAreasResponseBean response;

    public GetResidentialSubAreasResponseBean getResponse() {
        return response;
    }

    public static class GetResidentialSubAreasResponseBean {

        @SerializedName("GetResidentialSubAreasResult")
        private GetResidentialSubAreasResultBean result;

        public GetResidentialSubAreasResultBean getResult() {
            return result;
        }

        public static class GetResidentialSubAreasResultBean {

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
                    // Boxes the int ID, so the key is never null; a sub-area with no ID in the
                    // JSON reports 0.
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
