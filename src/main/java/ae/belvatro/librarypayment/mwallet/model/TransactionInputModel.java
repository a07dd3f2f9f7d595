package ae.belvatro.librarypayment.mwallet.model;

import ae.belvatro.librarypayment.mwallet.business.MWallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * An mWallet transaction as the wallet service takes it: a header (the wallet service's key, the
 * card paid with, the app and the request's id and time, and a checksum over all of it) and the
 * transaction's details as map entries.
 */
public class TransactionInputModel implements Parcelable {

    @SerializedName("header")
    private Header header = new Header();

    @SerializedName("transaction")
    private TransactionDetails transactionDetails = new TransactionDetails();

    public TransactionInputModel(String serviceKey) {
        header.serviceKey = serviceKey;
    }

    /**
     * A transaction of the wallet service with that key, which the library knows as wallet; only
     * the key is sent.
     */
    public TransactionInputModel(String serviceKey, MWallet wallet) {
        this(serviceKey);
    }

    /**
     * A builder of this wallet service's transaction details, whose build() gives the model to pay.
     */
    public MWalletPropertiesModelBuilder getTransactionDetailsBuilderInstance() {
        return new MWalletPropertiesModelBuilder(getServiceKey());
    }

    protected TransactionInputModel(Parcel in) {
        header = in.readParcelable(Header.class.getClassLoader());
        ArrayList<PropertyMapEntry> entries = in.createTypedArrayList(PropertyMapEntry.CREATOR);
        transactionDetails.mapEntries = entries != null ? entries : new ArrayList<PropertyMapEntry>();
    }

    public static final Creator<TransactionInputModel> CREATOR = new Creator<TransactionInputModel>() {
        @Override
        public TransactionInputModel createFromParcel(Parcel in) {
            return new TransactionInputModel(in);
        }

        @Override
        public TransactionInputModel[] newArray(int size) {
            return new TransactionInputModel[size];
        }
    };

    public Header getHeader() {
        return header;
    }

    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    /**
     * The key of the wallet service that this transaction pays (the service's mWallet key).
     */
    public String getServiceKey() {
        return header.serviceKey;
    }

    /**
     * Sets the header's checksum: the SHA-256 (hex) of the header's fields and every entry, in
     * the form checksumInput() gives. Any later change to the header or the entries needs a new
     * checksum, or the wallet service refuses the transaction.
     */
    public void computeHeaderChecksum() {
        header.checksum = sha256(checksumInput());
    }

    /**
     * "serviceKey|requestId|requestTime|creditCardId|name=value&name=value...", with "" for an
     * unset field, entries in their order.
     */
    public String checksumInput() {
        StringBuilder input = new StringBuilder()
                .append(nonNull(header.serviceKey)).append('|')
                .append(nonNull(header.requestId)).append('|')
                .append(nonNull(header.requestTime)).append('|')
                .append(nonNull(header.creditCardId)).append('|');
        for (int i = 0; i < transactionDetails.mapEntries.size(); i++) {
            PropertyMapEntry entry = transactionDetails.mapEntries.get(i);
            if (i > 0) {
                input.append('&');
            }
            input.append(nonNull(entry.getName())).append('=').append(nonNull(entry.getValue()));
        }
        return input.toString();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(header, flags);
        dest.writeTypedList(transactionDetails.mapEntries);
    }

    /**
     * The transaction's header. prepareModelInput of MWalletLogicLayer fills the app's part; the
     * card is set by the payment screen.
     */
    public static class Header implements Parcelable {
        @SerializedName("serviceKey")
        private String serviceKey;
        @SerializedName("creditCardId")
        private String creditCardId;
        @SerializedName("requestId")
        private String requestId;
        @SerializedName("requestTime")
        private String requestTime;
        @SerializedName("appVersion")
        private String appVersion;
        @SerializedName("platform")
        private String platform;
        @SerializedName("environment")
        private String environment;
        @SerializedName("paymentOption")
        private String paymentOption;
        @SerializedName("checksum")
        private String checksum;

        public Header() {
        }

        protected Header(Parcel in) {
            serviceKey = in.readString();
            creditCardId = in.readString();
            requestId = in.readString();
            requestTime = in.readString();
            appVersion = in.readString();
            platform = in.readString();
            environment = in.readString();
            paymentOption = in.readString();
            checksum = in.readString();
        }

        public static final Creator<Header> CREATOR = new Creator<Header>() {
            @Override
            public Header createFromParcel(Parcel in) {
                return new Header(in);
            }

            @Override
            public Header[] newArray(int size) {
                return new Header[size];
            }
        };

        public String getServiceKey() {
            return serviceKey;
        }

        public void setServiceKey(String serviceKey) {
            this.serviceKey = serviceKey;
        }

        public String getCreditCardId() {
            return creditCardId;
        }

        public void setCreditCardId(String creditCardId) {
            this.creditCardId = creditCardId;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        public void setPaymentOption(String paymentOption) {
            this.paymentOption = paymentOption;
        }

        public String getChecksum() {
            return checksum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serviceKey);
            dest.writeString(creditCardId);
            dest.writeString(requestId);
            dest.writeString(requestTime);
            dest.writeString(appVersion);
            dest.writeString(platform);
            dest.writeString(environment);
            dest.writeString(paymentOption);
            dest.writeString(checksum);
        }
    }

    /**
     * The transaction's values, sent as "properties": [{name, value}, ...].
     */
    public static class TransactionDetails {
        @SerializedName("properties")
        private ArrayList<PropertyMapEntry> mapEntries = new ArrayList<>();

        /**
         * The list itself: entries added to it are sent with the transaction.
         */
        public ArrayList<PropertyMapEntry> getMapEntries() {
            return mapEntries;
        }
    }
}
