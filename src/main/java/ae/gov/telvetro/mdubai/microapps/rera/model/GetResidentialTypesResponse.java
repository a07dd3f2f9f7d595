/*
 * Mirrors the nested JSON reply for residential types so Gson can bind it: a root object holds a
 * result object, which holds a list of types, each with an ID and a name. Callers walk
 * getResponse(), getResult() and then getResidentialTypes(). Each type serves as a DescribableItem
 * keyed by its numeric ID and labelled by its name.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetResidentialTypesResponse {

    @SerializedName("GetResidentialTypesResponse")
    private GetResidentialTypesResponseBean response;

    public GetResidentialTypesResponseBean getResponse() {
        return response;
    }

    public static class GetResidentialTypesResponseBean {

        @SerializedName("GetResidentialTypesResult")
        private GetResidentialTypesResultBean result;

        public GetResidentialTypesResultBean getResult() {
            return result;
        }

        public static class GetResidentialTypesResultBean {

            /**
             * Bound from the ResidentialType array; the getter returns this same list, which is
             * null when the key is missing.
             */
            @SerializedName("ResidentialType")
            private List<ResidentialTypeBean> residentialTypes;

            public List<ResidentialTypeBean> getResidentialTypes() {
                return residentialTypes;
            }

            /**
             * Unlike the sub-area beans, the label comes from Name rather than Title, while the
             * key is still the int ID, boxed, and 0 when absent.
             */
            public static class ResidentialTypeBean implements DescribableItem<Integer> {

                @SerializedName("ID")
                private int mID;
                @SerializedName("Name")
                private String mName;

                public int getID() {
                    return mID;
                }

                public void setID(int ID) {
                    mID = ID;
                }

                public String getName() {
                    return mName;
                }

                public void setName(String Name) {
                    mName = Name;
                }

                @Override
                public Integer getId() {
                    return getID();
                }

                @Override
                public String getDescription() {
                    return getName();
                }
            }
        }
    }
}
