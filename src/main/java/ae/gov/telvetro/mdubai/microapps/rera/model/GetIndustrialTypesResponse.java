/*
 * Mirrors the nested JSON reply for industrial types so Gson can bind it: a root object holds a
 * result object, which holds a list of types, each a name and a value text. Callers walk
 * getResponse(), getResult() and then getIndustrialTypes(). Each type acts as a DescribableItem
 * whose key is the value text and whose label is the name.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetIndustrialTypesResponse {

    @SerializedName("GetIndustrialTypesResponse")
    private GetIndustrialTypesResponseBean response;

    public GetIndustrialTypesResponseBean getResponse() {
        return response;
    }

    public static class GetIndustrialTypesResponseBean {

        @SerializedName("GetIndustrialTypesResult")
        private GetIndustrialTypesResultBean result;

        public GetIndustrialTypesResultBean getResult() {
            return result;
        }

        public static class GetIndustrialTypesResultBean {

            @SerializedName("IndustrialType")
            private List<IndustrialTypeBean> industrialTypes;

            public List<IndustrialTypeBean> getIndustrialTypes() {
                // Returns the list Gson built, not a copy, so changes made through it are seen by
                // every holder; a missing IndustrialType key gives null.
                return industrialTypes;
            }

            /**
             * Uses the raw DescribableItem type, so getId() is typed as Object even though it only
             * ever returns the String value text, or null.
             */
            public static class IndustrialTypeBean implements DescribableItem {

                @SerializedName("Name")
                private String mName;
                @SerializedName("ValueText")
                private String mValueText;

                public String getName() {
                    return mName;
                }

                public void setName(String Name) {
                    mName = Name;
                }

                public String getValueText() {
                    return mValueText;
                }

                public void setValueText(String ValueText) {
                    mValueText = ValueText;
                }

                @Override
                public Object getId() {
                    return getValueText();
                }

                @Override
                public String getDescription() {
                    return getName();
                }
            }
        }
    }
}
