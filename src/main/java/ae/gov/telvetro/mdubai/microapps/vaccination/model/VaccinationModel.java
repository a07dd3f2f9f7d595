/*
 * Describes one vaccination: either a schedule entry with its due age in months, loaded from the
 * vaccination.json asset or built in code, or a record of a given dose with its date. Gson fills
 * the serialized fields, while child and id are transient and set by VaccinationBusiness when a
 * record is merged into a schedule entry. copy moves the schedule-side fields onto a record. The
 * Parcel form carries the serialized fields and marks each nullable Integer with a presence byte.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination.model;

import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VaccinationModel implements Parcelable {


    /**
     * Kept as text; VaccinationBusiness parses it as an int position, and ChildModel compares it
     * without regard to case.
     */
    @SerializedName("vaccineID")
    private String vaccineID;

    @SerializedName("vaccinationId")
    private Integer vaccinationId;

    /**
     * An explicit name, which wins over the localized pair below in getName.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("nameEn")
    private String nameEn;

    @SerializedName("nameAr")
    private String nameAr;

    @SerializedName("vaccinationDate")
    private String vaccinationDate;
    /**
     * Age in months after birth at which the vaccine is due.
     */
    @SerializedName("dueMonths")
    private Integer dueMonths;
    /**
     * Runtime links set during the merge; neither is serialized or parceled.
     */
    private transient UserData<ChildModel> child;
    private transient Integer id;


    public VaccinationModel(String vaccineID, String vaccinationDate) {
        this.vaccineID = vaccineID;
        this.vaccinationDate = vaccinationDate;
    }

    public VaccinationModel() {

    }

    /**
     * The id is stored as text, e.g. (5, "MMR, Chicken Pox", 12) gives vaccineID "5" due at 12
     * months.
     */
    public VaccinationModel(Integer id, String name, int dueMonths) {
        this();
        this.vaccineID = id.toString();
        this.dueMonths = dueMonths;
        this.name = name;
    }

    /**
     * Falls back to the Arabic or English name, chosen by LocalizationUtility.isArabic, only when
     * no explicit name is set.
     */
    public String getName() {
        String name = this.name;
        if(name == null){
            if(LocalizationUtility.isArabic()){
                name = nameAr;
            } else {
                name = nameEn;
            }
        }

        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVaccineID() {
        return vaccineID;
    }

    public void setVaccineID(String vaccineID) {
        this.vaccineID = vaccineID;
    }

    public UserData<ChildModel> getChild() {
        return child;
    }

    public void setChild(UserData<ChildModel> child) {
        this.child = child;
    }

    /**
     * Unboxes dueMonths, so it must be non-null; the two-argument record constructor leaves it
     * null.
     */
    public int getDueMonths() {
        return dueMonths;
    }

    /**
     * Private; only copy and the Parcel constructor set it.
     */
    private void setDueMonths(Integer dueMonths) {
        this.dueMonths = dueMonths;
    }

    public String getVaccinationDate() {
        return vaccinationDate;
    }

    public void setVaccinationDate(String vaccinationDate) {
        this.vaccinationDate = vaccinationDate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public Integer getVaccinationId() {
        return vaccinationId;
    }

    public void setVaccinationId(Integer vaccinationId) {
        this.vaccinationId = vaccinationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VaccinationModel(Parcel in) {
        setVaccineID(in.readString());
        setVaccinationDate(in.readString());
        this.setName(in.readString());
        this.setNameEn(in.readString());
        this.setNameAr(in.readString());

        // writeToParcel precedes dueMonths with a presence flag
        if (in.readByte() != (byte) (0x00)) {
            this.setDueMonths(in.readInt());
        }
        // The vaccinationId flag comes second, matching the write order.
        if (in.readByte() != (byte) (0x00)) {
            this.setVaccinationId(in.readInt());
        }
    }

    /**
     * Overwrites this object's fields from obj but keeps id and vaccinationId. Because it takes
     * obj.getName(), a schedule entry with no explicit name passes on its localized name as this
     * object's name.
     */
    public void copy(VaccinationModel obj) {
        this.setDueMonths(obj.dueMonths);
        this.setVaccinationDate(obj.getVaccinationDate());
        this.setVaccineID(obj.getVaccineID());
        this.setName(obj.getName());
        this.setNameEn(obj.getNameEn());
        this.setNameAr(obj.getNameAr());
        this.setChild(obj.getChild());
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor: five strings, then a flag byte and value
        // for dueMonths, then the same for vaccinationId.
        parcel.writeString(vaccineID);
        parcel.writeString(vaccinationDate);
        parcel.writeString(this.name);
        parcel.writeString(this.nameEn);
        parcel.writeString(this.nameAr);
        if (dueMonths == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeInt(dueMonths);
        }
        if (vaccinationId == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeInt(vaccinationId);
        }

    }

    public static final Parcelable.Creator<VaccinationModel> CREATOR = new Parcelable.Creator<VaccinationModel>() {
        @Override
        public VaccinationModel createFromParcel(Parcel in) {
            return new VaccinationModel(in);
        }

        @Override
        public VaccinationModel[] newArray(int size) {
            return new VaccinationModel[size];
        }
    };


}
