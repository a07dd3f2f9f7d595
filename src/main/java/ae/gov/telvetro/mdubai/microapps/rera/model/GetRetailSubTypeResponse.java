/*
 * Mirrors the nested JSON reply for retail sub-types so Gson can bind it: a root object holds a
 * result object, which holds a list of sub-types, each a name and a value text. Callers step
 * through getResponse(), getResult() and getCommercialSubTypes(). Each sub-type acts as a
 * DescribableItem whose String key is the value text and whose label is the name.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRetailSubTypeResponse {

    @SerializedName("GetRetailSubTypeResponse")
    private GetRetailSubTypeResponseBean response;

    public GetRetailSubTypeResponseBean getResponse() {
        return response;
    }

    public static class GetRetailSubTypeResponseBean {

        @SerializedName("GetRetailSubTypeResult")
        private GetRetailSubTypeResultBean result;

        public GetRetailSubTypeResultBean getResult() {
            return result;
        }

        public static class GetRetailSubTypeResultBean {

            /**
             * The list sits under the CommercialSubType key, not a retail-named one, so changing
             * this annotation to match the class name would leave the list null.
             */
            @SerializedName("CommercialSubType")
            private List<CommercialSubTypeBean> commercialSubTypes;

            public List<CommercialSubTypeBean> getCommercialSubTypes() {
                return commercialSubTypes;
            }

            public static class CommercialSubTypeBean implements DescribableItem<String> {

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
                public String getId() {
                    // The key is the value text string, so it is null whenever the JSON omits
                    // ValueText.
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
