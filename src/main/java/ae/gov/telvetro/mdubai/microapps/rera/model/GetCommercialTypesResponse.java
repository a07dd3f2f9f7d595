/*
 * Mirrors the nested JSON reply for commercial types so Gson can bind it: a root object holds a
 * result object, which holds a list of types, each a name and a value text. Callers walk
 * getResponse(), getResult() and then getCommercialTypes(). Each type serves as a DescribableItem
 * whose key is the value text and whose label is the name.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCommercialTypesResponse {

    @SerializedName("GetCommercialTypesResponse")
    private GetCommercialTypesResponseBean response;

    public GetCommercialTypesResponseBean getResponse() {
        return response;
    }

    public static class GetCommercialTypesResponseBean {

        @SerializedName("GetCommercialTypesResult")
        private GetCommercialTypesResultBean result;

        public GetCommercialTypesResultBean getResult() {
            return result;
        }

        public static class GetCommercialTypesResultBean {

            @SerializedName("CommercialType")
            private List<CommercialTypeBean> commercialTypes;

            public List<CommercialTypeBean> getCommercialTypes() {
                // Hands back the very list Gson built, not a copy; if the CommercialType key is
                // absent, the result is null rather than an empty list.
                return commercialTypes;
            }

            /**
             * Implements DescribableItem without a type argument, so getId() is declared to return
             * Object, although the value it returns is always a String or null.
             */
            public static class CommercialTypeBean implements DescribableItem {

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
