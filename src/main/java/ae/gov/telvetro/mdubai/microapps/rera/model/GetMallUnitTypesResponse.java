/*
 * Mirrors the nested JSON reply for mall unit types so Gson can bind it: a root object holds a
 * result object, which holds a list of unit types, each a name and a unit value. Callers step
 * through getResponse(), getResult() and getMallUnitTypes(). Each unit type serves as a
 * DescribableItem whose key is the unit value and whose label is the name.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMallUnitTypesResponse {

    @SerializedName("GetMallUnitTypesResponse")
    private GetMallUnitTypesResponseBean response;

    public GetMallUnitTypesResponseBean getResponse() {
        return response;
    }

    public static class GetMallUnitTypesResponseBean {

        @SerializedName("GetMallUnitTypesResult")
        private GetMallUnitTypesResultBean result;

        public GetMallUnitTypesResultBean getResult() {
            return result;
        }

        public static class GetMallUnitTypesResultBean {

            /**
             * The JSON key is the plural MallUnitTypes; if it is absent, the list stays null.
             */
            @SerializedName("MallUnitTypes")
            private List<MallUnitTypesBean> mallUnitTypes;

            public List<MallUnitTypesBean> getMallUnitTypes() {
                return mallUnitTypes;
            }

            public static class MallUnitTypesBean implements DescribableItem<String> {

                @SerializedName("Name")
                private String mName;
                @SerializedName("UnitValue")
                private String mUnitValue;

                public String getName() {
                    return mName;
                }

                public void setName(String Name) {
                    mName = Name;
                }

                public String getUnitValue() {
                    return mUnitValue;
                }

                public void setUnitValue(String UnitValue) {
                    mUnitValue = UnitValue;
                }

                @Override
                public String getId() {
                    // Reads the field directly rather than calling getUnitValue(), so a change
                    // made only to that getter would not alter the key returned here.
                    return mUnitValue;
                }

                @Override
                public String getDescription() {
                    return mName;
                }
            }
        }
    }
}
