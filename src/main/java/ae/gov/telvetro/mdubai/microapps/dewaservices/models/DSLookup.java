/*
 * Gson data model for a lookup payload that holds customer categories, ID types, move-in
 * combinations, attachment requirements and rooms, each filled from the JSON key named in its
 * annotation. The bilingual getters call LocalizationUtility.isArabic() each time they run, so the
 * same parsed object returns Arabic or English text depending on the language active at that
 * moment. The two combination lookups scan the move-in combination entries for the first non-empty
 * person or organization list. Attachment entries implement Parcelable, so they can be passed
 * between Android components.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DSLookup {

    /**
     * Gson leaves a field null when its key is missing from the JSON, so every list here can be
     * null; the combination lookups below read mMoveincombinations without a null check.
     */
    @SerializedName("customercategory")
    private List<CustomercategoryBean> mCustomercategory;
    @SerializedName("idtype")
    private List<IdtypeBean> mIdtype;
    @SerializedName("moveincombinations")
    private List<MoveinCombinationsBean> mMoveincombinations;
    @SerializedName("moveinattachments")
    private List<MoveinattachmentsBean> mMoveinattachments;
    @SerializedName("rooms")
    private List<DSRooms> mRooms;

    public List<CustomercategoryBean> getCustomercategory() {
        return mCustomercategory;
    }

    public void setCustomercategory(List<CustomercategoryBean> customercategory) {
        mCustomercategory = customercategory;
    }

    public List<IdtypeBean> getIdtype() {
        return mIdtype;
    }

    public void setIdtype(List<IdtypeBean> idtype) {
        mIdtype = idtype;
    }

    public List<MoveinCombinationsBean> getMoveincombinations() {
        return mMoveincombinations;
    }

    public void setMoveincombinations(List<MoveinCombinationsBean> moveincombinations) {
        mMoveincombinations = moveincombinations;
    }

    /**
     * Walks the entries in order and returns the person list of the first entry whose list is
     * non-null and non-empty; later entries are ignored. For [{organization:[a]}, {person:[b,c]}]
     * the first entry has no person list, so [b,c] is returned. Returns null when no entry
     * matches, so callers must check for null, and it throws a NullPointerException if the move-in
     * combinations list itself is null.
     */
    public List<MoveinCombinationsBean.CombinationBean> getIndividaulsCombination(){
        for (MoveinCombinationsBean combinationBean : getMoveincombinations()){
            if (combinationBean.getPerson()!= null && combinationBean.getPerson().size()>0)
                return combinationBean.getPerson();
        }
        return null;
    }

    /**
     * Same scan as the individuals lookup, but over organization lists: null or empty lists are
     * skipped, the first non-empty one wins, and null is returned when none is found.
     */
    public List<MoveinCombinationsBean.CombinationBean> getOrganizationCombination(){

        for (MoveinCombinationsBean combinationBean : getMoveincombinations()){
            if (combinationBean.getOrganization()!= null && combinationBean.getOrganization().size()>0)
                return combinationBean.getOrganization();
        }
        return null;
    }

    public List<MoveinattachmentsBean> getMoveinattachments() {
        return mMoveinattachments;
    }

    public void setMoveinattachments(List<MoveinattachmentsBean> moveinattachments) {
        mMoveinattachments = moveinattachments;
    }

    public List<DSRooms> getRooms() {
        return mRooms;
    }

    public void setRooms(List<DSRooms> mRooms) {
        this.mRooms = mRooms;
    }

    /**
     * Holds the two strings read from the JSON keys "P" and "O", with no language switching.
     */
    public static class CustomercategoryBean {

        @SerializedName("P")
        private String mP;

        @SerializedName("O")
        private String mO;

        public String getP() {
            return mP;
        }

        public void setP(String p) {
            mP = p;
        }

        public String getO() {
            return mO;
        }

        public void setO(String o) {
            mO = o;
        }
    }

    public static class IdtypeBean {

        @SerializedName("descriptionEN")
        private String mDescription;
        @SerializedName("descriptionAR")
        private String mDescriptionAR;
        @SerializedName("value")
        private String mValue;

        public String getValue() {
            return mValue;
        }

        public void setValue(String value) {
            mValue = value;
        }

        /**
         * Returns the Arabic text when the app is in Arabic and the English text otherwise.
         * setDescription writes only the English field, so in Arabic mode a value set through it
         * is not what this getter returns.
         */
        public String getDescription() {
            return LocalizationUtility.isArabic() ? mDescriptionAR : mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public String getDescriptionAR() {
            return mDescriptionAR;
        }

        public void setDescriptionAR(String mDescriptionAR) {
            this.mDescriptionAR = mDescriptionAR;
        }
    }

    public static class MoveinCombinationsBean {
        @SerializedName("organization")
        private List<CombinationBean> mOrganization;
        @SerializedName("person")
        private List<CombinationBean> mPerson;


        public List<CombinationBean> getPerson() {
            return mPerson;
        }

        public void setPerson(List<CombinationBean> person) {
            mPerson = person;
        }

        public List<CombinationBean> getOrganization() {
            return mOrganization;
        }

        public void setOrganization(List<CombinationBean> organization) {
            mOrganization = organization;
        }

        /**
         * Implements Lookup<String> so it can feed code that works with generic id/description
         * pairs: getId returns the raw id, and getDescription delegates to getType, which picks
         * the Arabic or English type by the current language. Serializable allows all three
         * strings to be serialized with standard Java serialization.
         */
        public static class CombinationBean implements Lookup<String>, java.io.Serializable {

            @SerializedName("typeAR")
            private String mTypeAR;
            @SerializedName("typeEN")
            private String mType;
            @SerializedName("id")
            private String mId;

            public String getType() {
                return LocalizationUtility.isArabic() ? mTypeAR : mType;
            }

            public void setType(String type) {
                mType = type;
            }

            @Override
            public String getId() {
                return mId;
            }

            public void setId(String id) {
                mId = id;
            }

            public String getTypeAR() {
                return mTypeAR;
            }

            public void setTypeAR(String mTypeAR) {
                this.mTypeAR = mTypeAR;
            }

            @Override
            public String getDescription() {
                return getType();
            }
        }

    }

    public static class MoveinattachmentsBean {

        @SerializedName("customercategory")
        private String mCustomercategory;
        @SerializedName("customertype")
        private String mCustomertype;
        @SerializedName("idtype")
        private String mIdtype;

        @SerializedName("attachments")
        private List<AttachmentsBean> mAttachments;

        public String getCustomercategory() {
            return mCustomercategory;
        }

        public void setCustomercategory(String customercategory) {
            mCustomercategory = customercategory;
        }

        public String getCustomertype() {
            return mCustomertype;
        }

        public void setCustomertype(String customertype) {
            mCustomertype = customertype;
        }

        public String getIdtype() {
            return mIdtype;
        }

        public void setIdtype(String idtype) {
            mIdtype = idtype;
        }

        public List<AttachmentsBean> getAttachments() {
            return mAttachments;
        }

        public void setAttachments(List<AttachmentsBean> attachments) {
            mAttachments = attachments;
        }

        /**
         * writeToParcel and the Parcel constructor must keep the same order (English name, Arabic
         * name, code); changing one without the other swaps values when the object is rebuilt.
         * Parceling copies the raw fields, not the localized getter, so both languages survive the
         * trip.
         */
        public static class AttachmentsBean implements Parcelable {

            @SerializedName("attachmentnameEN")
            private String mAttachmentname;
            @SerializedName("attachmentnameAR")
            private String mAttachmentnameAR;
            @SerializedName("attachmentcode")
            private String mAttachmentcode;

            public String getAttachmentname() {
                return LocalizationUtility.isArabic() ? mAttachmentnameAR : mAttachmentname;
            }

            public void setAttachmentname(String attachmentname) {
                mAttachmentname = attachmentname;
            }

            public String getAttachmentnameAR() {
                return mAttachmentnameAR;
            }

            public void setAttachmentnameAR(String mAttachmentnameAR) {
                this.mAttachmentnameAR = mAttachmentnameAR;
            }

            public String getAttachmentcode() {
                return mAttachmentcode;
            }

            public void setAttachmentcode(String attachmentcode) {
                mAttachmentcode = attachmentcode;
            }

            @Override
            public int describeContents() {
                // Zero means the parcel holds no file descriptors, only plain strings.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mAttachmentname);
                dest.writeString(this.mAttachmentnameAR);
                dest.writeString(this.mAttachmentcode);
            }

            /**
             * Public no-arg constructor for normal creation, kept separate from the Parcel
             * constructor, which is used only by CREATOR; Gson uses a no-arg constructor when one
             * is present.
             */
            public AttachmentsBean() {
            }

            protected AttachmentsBean(Parcel in) {
                this.mAttachmentname = in.readString();
                this.mAttachmentnameAR = in.readString();
                this.mAttachmentcode = in.readString();
            }

            /**
             * Android looks up this static CREATOR field by name to rebuild instances from a
             * Parcel; newArray supplies typed arrays when a parcel holds an array of these.
             */
            public static final Parcelable.Creator<AttachmentsBean> CREATOR = new Parcelable.Creator<AttachmentsBean>() {
                @Override
                public AttachmentsBean createFromParcel(Parcel source) {
                    return new AttachmentsBean(source);
                }

                @Override
                public AttachmentsBean[] newArray(int size) {
                    return new AttachmentsBean[size];
                }
            };
        }
    }
}
