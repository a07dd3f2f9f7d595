/*
 * Name-value pair that Gson serializes under the keys set by SerializedName and that is carried
 * between components as a Parcelable. It has no setters, so an entry never changes after it is
 * built; a new value means a new entry.
 */
package ae.belvatro.librarypayment.mwallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One named value of an mWallet transaction, sent and answered as {"name": .., "value": ..}, e.g.
 * {"name": "serviceCode", "value": "DEWA"}.
 */
public class PropertyMapEntry implements Parcelable, Serializable {

    /**
     * The JSON key comes from this annotation, not from the field name, so renaming the field
     * leaves the wire format as it is.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public PropertyMapEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    protected PropertyMapEntry(Parcel in) {
        // Reads name and then value, the same order writeToParcel writes them; swapping either
        // side breaks the round trip. Null strings come back as null.
        name = in.readString();
        value = in.readString();
    }

    public static final Creator<PropertyMapEntry> CREATOR = new Creator<PropertyMapEntry>() {
        @Override
        public PropertyMapEntry createFromParcel(Parcel in) {
            return new PropertyMapEntry(in);
        }

        @Override
        public PropertyMapEntry[] newArray(int size) {
            return new PropertyMapEntry[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order has to match the parcel constructor: name first, then value.
        dest.writeString(name);
        dest.writeString(value);
    }
}
