/*
 * Parcelable holder of the wallet service's transaction answer, filled by Gson through the
 * SerializedName keys and carried between screens through Parcel. The outer object only wraps one
 * TransactionModel under the "transaction" key and parcels it as a nested Parcelable.
 * TransactionModel keeps four status strings and its properties in one of two forms, a typed
 * propertiesArray or a raw JsonElement. getMapEntries turns whichever form is present into a list
 * of PropertyMapEntry, and the reference getters look names up in that list through getProperty.
 * The Parcel constructors must read fields in the exact order writeToParcel writes them.
 */
package ae.belvatro.librarypayment.mwallet.response;

import ae.belvatro.librarypayment.mwallet.model.PropertyMapEntry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The wallet service's answer to a transaction (and to its OTP verification): the transaction's
 * status and its properties, among them the payment's references (mPayReferenceNumber,
 * epayServiceProviderTransactionNo, degTransactionNo). It is handed back to the caller of the
 * payment screen as PAYMENT_RESPONSE_DATA.
 */
public class TransactionResponse implements Parcelable {

    @SerializedName("transaction")
    private TransactionModel transactionDetails;

    public TransactionResponse() {
    }

    protected TransactionResponse(Parcel in) {
        // readParcelable needs TransactionModel's class loader to rebuild the object written by
        // writeParcelable below; a null transactionDetails written there comes back as null.
        transactionDetails = in.readParcelable(TransactionModel.class.getClassLoader());
    }

    public static final Creator<TransactionResponse> CREATOR = new Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel in) {
            return new TransactionResponse(in);
        }

        @Override
        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };

    public TransactionModel getTransactionDetails() {
        return transactionDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(transactionDetails, flags);
    }

    /**
     * The transaction. Its properties come as a name/value array; the OTP answers, which the
     * wallet repository rewrites, carry them as an object under "properties" and the array under
     * "propertiesArray". getMapEntries reads either form.
     */
    public static class TransactionModel implements Parcelable {
        @SerializedName("transactionId")
        private String transactionId;
        @SerializedName("statusCode")
        private String statusCode;
        @SerializedName("statusDescription")
        private String statusDescription;
        @SerializedName("transactionStatus")
        private String transactionStatus;
        @SerializedName("propertiesArray")
        private List<PropertyMapEntry> propertiesArray;
        @SerializedName("properties")
        private JsonElement properties;

        TransactionModel() {
        }

        /**
         * Reads in the same order as writeToParcel writes: four strings, the typed list, then
         * properties as JSON text; changing one side without the other shifts every later field.
         */
        protected TransactionModel(Parcel in) {
            transactionId = in.readString();
            statusCode = in.readString();
            statusDescription = in.readString();
            transactionStatus = in.readString();
            // A null list written by writeTypedList comes back as null rather than empty, so after
            // parceling getMapEntries still falls through to properties as it did before.
            propertiesArray = in.createTypedArrayList(PropertyMapEntry.CREATOR);
            String json = in.readString();
            // JsonElement is not Parcelable, so it travels as its JSON text and is parsed back
            // here.
            properties = json != null ? JsonParser.parseString(json) : null;
        }

        public static final Creator<TransactionModel> CREATOR = new Creator<TransactionModel>() {
            @Override
            public TransactionModel createFromParcel(Parcel in) {
                return new TransactionModel(in);
            }

            @Override
            public TransactionModel[] newArray(int size) {
                return new TransactionModel[size];
            }
        };

        public String getTransactionId() {
            return transactionId;
        }

        /**
         * The wallet's status code, e.g. "7000001" when the wallet waits for the customer's OTP.
         */
        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        /**
         * The properties in their order; empty when there are none.
         */
        public List<PropertyMapEntry> getMapEntries() {
            List<PropertyMapEntry> entries = new ArrayList<>();
            // propertiesArray wins whenever it is non-null, even when empty, so a non-null empty
            // list yields no entries even if properties holds some.
            if (propertiesArray != null) {
                entries.addAll(propertiesArray);
            } else if (properties != null && properties.isJsonArray()) {
                for (JsonElement element : properties.getAsJsonArray()) {
                    // Elements that are not objects are skipped: [{"name":"a","value":"1"}, 5]
                    // gives the single entry ("a", "1").
                    if (!element.isJsonObject()) continue;
                    JsonElement name = element.getAsJsonObject().get("name");
                    JsonElement value = element.getAsJsonObject().get("value");
                    // A missing or JSON-null name or value becomes null; a number or boolean
                    // becomes its text, so {"name":"fee","value":12} gives ("fee", "12").
                    entries.add(new PropertyMapEntry(name == null || name.isJsonNull() ? null : name.getAsString(),
                            value == null || value.isJsonNull() ? null : value.getAsString()));
                }
            } else if (properties != null && properties.isJsonObject()) {
                // In object form each member's key is the name, taken in the object's member
                // order; a JSON-null value becomes null.
                for (Map.Entry<String, JsonElement> member : properties.getAsJsonObject().entrySet()) {
                    entries.add(new PropertyMapEntry(member.getKey(),
                            member.getValue().isJsonNull() ? null : member.getValue().getAsString()));
                }
            }
            return entries;
        }

        /**
         * The value of the first property of that name, or null.
         */
        private String getProperty(String name) {
            // Builds the entry list afresh on each call. name must be non-null, while entries with
            // a null name simply never match.
            for (PropertyMapEntry entry : getMapEntries()) {
                if (name.equals(entry.getName())) {
                    return entry.getValue();
                }
            }
            return null;
        }

        /**
         * Null when the response carries no property of this name; the same holds for the two
         * getters below.
         */
        public String getMPayReferenceNumber() {
            return getProperty("mPayReferenceNumber");
        }

        public String getEpayServiceProviderTransactionNo() {
            return getProperty("epayServiceProviderTransactionNo");
        }

        public String getDegTransactionNo() {
            return getProperty("degTransactionNo");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(transactionId);
            dest.writeString(statusCode);
            dest.writeString(statusDescription);
            dest.writeString(transactionStatus);
            dest.writeTypedList(propertiesArray);
            // Written as JSON text for the reason given in the Parcel constructor; null stays
            // null.
            dest.writeString(properties != null ? properties.toString() : null);
        }
    }
}
