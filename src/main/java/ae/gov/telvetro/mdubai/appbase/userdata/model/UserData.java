package ae.gov.telvetro.mdubai.appbase.userdata.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One record of the user's data kept in the cloud: a body of some type (vehicles, addresses,
 * children, settings...) with its record id, its object type and its names in both languages.
 * A record with no id is new; the server gives it one when it is saved.
 */
public class UserData<T> implements Serializable, Parcelable, Comparable<UserData<T>> {

    private Integer id;
    private int objectTypeId;
    private Integer parentId;
    private String enName;
    private String arName;
    private T body;

    public UserData() {
    }

    public UserData(int objectTypeId) {
        this.objectTypeId = objectTypeId;
    }

    @SuppressWarnings("unchecked")
    protected UserData(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        objectTypeId = in.readInt();
        parentId = (Integer) in.readValue(Integer.class.getClassLoader());
        enName = in.readString();
        arName = in.readString();
        body = (T) in.readValue(UserData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(objectTypeId);
        dest.writeValue(parentId);
        dest.writeString(enName);
        dest.writeString(arName);
        dest.writeValue(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Whether the server has given this record an id, i.e. it was saved before.
     */
    public boolean hasId() {
        return id != null;
    }

    public int getObjectTypeId() {
        return objectTypeId;
    }

    public void setObjectTypeId(int objectTypeId) {
        this.objectTypeId = objectTypeId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getArName() {
        return arName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    /**
     * By id, records not saved yet (no id) first: the last is the newest saved record.
     */
    @Override
    public int compareTo(UserData<T> other) {
        return Integer.compare(id == null ? 0 : id, other.id == null ? 0 : other.id);
    }
}
