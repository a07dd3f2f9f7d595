/*
 * Mirrors the nested JSON reply listing shopping malls so Gson can bind it: a root object holds a
 * result object, which holds a list of malls. Each mall carries its own ID and name together with
 * the ID and title of the main area it belongs to. Callers walk getResponse(), getResult() and
 * then getMallNames(). Each mall serves as a DescribableItem keyed by mall ID, and it is also
 * Filterable by main-area ID. That filter ties a mall to an area chosen from the main-area list.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;
import ae.gov.telvetro.utils.Filterable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetShoppingMallNamesResponse {

    @SerializedName("GetShoppingMallNamesResponse")
    private GetShoppingMallNamesResponseBean response;

    public GetShoppingMallNamesResponseBean getResponse() {
        return response;
    }

    public static class GetShoppingMallNamesResponseBean {

        @SerializedName("GetShoppingMallNamesResult")
        private GetShoppingMallNamesResultBean result;

        public GetShoppingMallNamesResultBean getResult() {
            return result;
        }

        public static class GetShoppingMallNamesResultBean {

            @SerializedName("MallNames")
            private List<MallNamesBean> mallNames;

            public List<MallNamesBean> getMallNames() {
                return mallNames;
            }

            /**
             * The two interfaces use different IDs: the item key is the mall's own ID, while
             * filtering matches on the main-area ID.
             */
            public static class MallNamesBean implements DescribableItem<Integer>, Filterable<Integer, String> {

                @SerializedName("MainArea")
                private String mMainArea;
                @SerializedName("MainAreaID")
                private int mMainAreaID;
                @SerializedName("MallID")
                private int mMallID;
                @SerializedName("Name")
                private String mName;

                public String getMainArea() {
                    return mMainArea;
                }

                public void setMainArea(String MainArea) {
                    mMainArea = MainArea;
                }

                public int getMainAreaID() {
                    return mMainAreaID;
                }

                public void setMainAreaID(int MainAreaID) {
                    mMainAreaID = MainAreaID;
                }

                public int getMallID() {
                    return mMallID;
                }

                public void setMallID(int MallID) {
                    mMallID = MallID;
                }

                public String getName() {
                    return mName;
                }

                public void setName(String Name) {
                    mName = Name;
                }

                @Override
                public Integer getId() {
                    // Returns the mall ID, not the main-area ID, so a selected mall is identified
                    // by itself; a mall whose JSON lacks MallID has the key 0.
                    return mMallID;
                }

                @Override
                public String getDescription() {
                    return getName();
                }

                // Keeps malls of the given main area; the text argument is ignored.
                @Override
                public boolean filter(Integer integer, String s) {
                    // Unboxes the Integer argument, so passing null throws NullPointerException.
                    // Example: a mall with MainAreaID 5 passes filter(5, anything) but fails
                    // filter(6, anything).
                    return getMainAreaID() == integer;
                }
            }
        }
    }
}
