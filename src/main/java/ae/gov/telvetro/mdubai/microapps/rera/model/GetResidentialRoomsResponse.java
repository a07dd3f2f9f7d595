/*
 * Mirrors the nested JSON reply for residential room options so Gson can bind it: a root object
 * holds a result object, which holds a list of rooms, each a name and a value text. Callers walk
 * getResponse(), getResult() and then getResidentialRooms(). Each room acts as a DescribableItem
 * whose String key is the value text and whose label is the name.
 */
package ae.gov.telvetro.mdubai.microapps.rera.model;

import ae.gov.telvetro.utils.DescribableItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetResidentialRoomsResponse {

    @SerializedName("GetResidentialRoomsResponse")
    private GetResidentialRoomsResponseBean response;

    public GetResidentialRoomsResponseBean getResponse() {
        return response;
    }

    public static class GetResidentialRoomsResponseBean {

        @SerializedName("GetResidentialRoomsResult")
        private GetResidentialRoomsResultBean result;

        public GetResidentialRoomsResultBean getResult() {
            return result;
        }

        public static class GetResidentialRoomsResultBean {

            /**
             * Filled from the ResidentialRoom array and returned by the getter as the same list,
             * not a copy; it is null when the key is absent.
             */
            @SerializedName("ResidentialRoom")
            private List<ResidentialRoomBean> residentialRooms;

            public List<ResidentialRoomBean> getResidentialRooms() {
                return residentialRooms;
            }

            public static class ResidentialRoomBean implements DescribableItem<String> {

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
                    // The key is the text value as sent, not a number, so callers that compare
                    // keys must compare strings.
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
