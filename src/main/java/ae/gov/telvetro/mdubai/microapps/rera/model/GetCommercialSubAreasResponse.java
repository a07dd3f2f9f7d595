/*
 * Mirrors the nested JSON reply for commercial sub-areas so Gson can bind it: a root object holds
 * a result object, which holds a list of sub-areas, each with an ID and a title. Callers step
 * through getResponse(), getResult() and getSubAreas() in that order. Each sub-area also serves as
 * a DescribableItem keyed by its ID and labelled by its title.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCommercialSubAreasResponse {

    /**
     * Any level whose JSON key is missing stays null, so each getter in the chain needs a null
     * check before the next call is made on its result.
     */
    @SerializedName("GetCommercialSubAreasResponse")
    private GetCommercialSubAreasResponseBean response;

    public GetCommercialSubAreasResponseBean getResponse() {
        return response;
    }

    public static class GetCommercialSubAreasResponseBean {

        @SerializedName("GetCommercialSubAreasResult")
        private GetCommercialSubAreasResultBean result;

        public GetCommercialSubAreasResultBean getResult() {
            return result;
        }

        public static class GetCommercialSubAreasResultBean {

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
                    // Boxes the int ID into an Integer, so the key is never null; a sub-area whose
                    // JSON lacks ID yields 0 here, because the field keeps its default.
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
