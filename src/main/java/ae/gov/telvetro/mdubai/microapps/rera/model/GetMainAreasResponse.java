/*
 * Mirrors the nested JSON reply for main areas so Gson can bind it: a root object holds a result
 * object, which holds a list of areas with an ID and a title. Callers go through getResponse(),
 * getResult() and getMainAreas() in order. Each area serves as a DescribableItem keyed by ID and
 * labelled by title.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMainAreasResponse {

    /**
     * Left null when the reply lacks this top-level key, as is each deeper level when its own key
     * is missing.
     */
    @SerializedName("GetMainAreasResponse")
    private GetMainAreasResponseBean response;

    public GetMainAreasResponseBean getResponse() {
        return response;
    }

    public static class GetMainAreasResponseBean {

        @SerializedName("GetMainAreasResult")
        private GetMainAreasResultBean result;

        public GetMainAreasResultBean getResult() {
            return result;
        }

        public static class GetMainAreasResultBean {

            @SerializedName("MainArea")
            private List<MainAreaBean> mainAreas;

            public List<MainAreaBean> getMainAreas() {
                return mainAreas;
            }

            /**
             * Implements the raw DescribableItem, so getId() returns Object; the value is always
             * the int ID boxed to an Integer, and it is 0 when the JSON has no ID.
             */
            public static class MainAreaBean implements DescribableItem {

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
                public Object getId() {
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
