/*
 * Models the JSON body of a move-in request as three nested Parcelable beans: DSMoveInRequest
 * holds a RequestBean under the "Request" key, and that holds a SetMoveInEjariRequestBean under
 * "SetMoveInEjariRequest" with the flat list of string fields. Gson maps each field to the key in
 * its SerializedName annotation. The same tree can pass between Android components as a Parcel,
 * where each level writes its child with writeParcelable and rebuilds it through that child's
 * CREATOR. The no-argument constructor of the innermost bean fills in the device and locale
 * fields, so callers only set the customer and premise fields.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level wrapper so that the serialized JSON has the form {"Request": {"SetMoveInEjariRequest":
 * {...}}}.
 */
public class DSMoveInRequest implements Parcelable {

    /**
     * Stays null until setRequest is called; writeParcelable accepts null, and readParcelable then
     * gives null back, so an empty wrapper round-trips as empty.
     */
    @SerializedName("Request")
    private RequestBean mRequest;

    public RequestBean getRequest() {
        return mRequest;
    }

    public void setRequest(RequestBean request) {
        mRequest = request;
    }


    /**
     * No file descriptors are written anywhere in the tree, so 0 is the right content flag at
     * every level.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable writes the child's class name before its contents, and the Parcel
     * constructor below reads it back with RequestBean's class loader; the two must stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mRequest, flags);
    }

    public DSMoveInRequest() {
    }

    /**
     * Used only by CREATOR; it bypasses the public constructor, so the whole state comes from the
     * Parcel.
     */
    protected DSMoveInRequest(Parcel in) {
        this.mRequest = in.readParcelable(RequestBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling; removing or
     * renaming it breaks readParcelable for this type.
     */
    public static final Parcelable.Creator<DSMoveInRequest> CREATOR = new Parcelable.Creator<DSMoveInRequest>() {
        @Override
        public DSMoveInRequest createFromParcel(Parcel source) {
            return new DSMoveInRequest(source);
        }

        @Override
        public DSMoveInRequest[] newArray(int size) {
            return new DSMoveInRequest[size];
        }
    };

    /**
     * Middle level of the JSON nesting; it adds no data of its own beyond the single inner request
     * object.
     */
    public static class RequestBean implements Parcelable {

        /**
         * Stays null until set, and is then written and read through writeParcelable and
         * readParcelable in the same way as the outer field.
         */
        @SerializedName("SetMoveInEjariRequest")
        private SetMoveInEjariRequestBean mSetMoveInEjariRequest;

        public SetMoveInEjariRequestBean getSetMoveInEjariRequest() {
            return mSetMoveInEjariRequest;
        }

        public void setSetMoveInEjariRequest(SetMoveInEjariRequestBean setMoveInEjariRequest) {
            mSetMoveInEjariRequest = setMoveInEjariRequest;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This single write must match the single readParcelable in RequestBean(Parcel);
            // adding a field here means adding a read at the same position there.
            dest.writeParcelable(this.mSetMoveInEjariRequest, flags);
        }

        public RequestBean() {
        }

        /**
         * Reads with SetMoveInEjariRequestBean's class loader so that the nested type resolves in
         * the app's own classes.
         */
        protected RequestBean(Parcel in) {
            this.mSetMoveInEjariRequest = in.readParcelable(SetMoveInEjariRequestBean.class.getClassLoader());
        }

        /**
         * Required by the Parcelable contract for RequestBean, in the same way as the outer
         * CREATOR.
         */
        public static final Parcelable.Creator<RequestBean> CREATOR = new Creator<RequestBean>() {
            @Override
            public RequestBean createFromParcel(Parcel source) {
                return new RequestBean(source);
            }

            @Override
            public RequestBean[] newArray(int size) {
                return new RequestBean[size];
            }
        };

        /**
         * Flat payload: every field is a String, so dates, counts, amounts and flags travel as
         * text and any formatting is the caller's job.
         */
        public static class SetMoveInEjariRequestBean implements Parcelable {

            /**
             * Every field from here to mPremiselist starts as "" rather than null, so a field the
             * caller never sets is still sent as an empty string and its getter never returns null
             * on a freshly built bean.
             */
            @SerializedName("username")
            private String mUsername = "";
            @SerializedName("usertype")
            private String mUsertype = "";
            @SerializedName("sessionid")
            private String mSessionid = "";
            @SerializedName("appversion")
            private String mAppversion = "";
            @SerializedName("appidentifier")
            private String mAppidentifier = "";
            @SerializedName("mobileosversion")
            private String mMobileosversion = "";
            @SerializedName("lang")
            private String mLang = "";
            @SerializedName("customertype")
            private String mCustomertype = "";
            @SerializedName("idtype")
            private String mIdtype = "";
            @SerializedName("emiratesid")
            private String mEmiratesid = "";
            @SerializedName("firstname")
            private String mFirstname = "";
            @SerializedName("lastname")
            private String mLastname = "";
            @SerializedName("pobox")
            private String mPobox = "";
            @SerializedName("nation")
            private String mNation = "";
            @SerializedName("mobile")
            private String mMobile = "";
            @SerializedName("email")
            private String mEmail = "";
            @SerializedName("startdate")
            private String mStartdate = "";
            @SerializedName("enddate")
            private String mEnddate = "";
            @SerializedName("moveindate")
            private String mMoveindate = "";
            @SerializedName("moveoutdate")
            private String mMoveoutdate = "";
            @SerializedName("moveoutaccountnumber")
            private String mMoveoutaccountnumber = "";
            @SerializedName("businesspartnerno")
            private String mBusinesspartnerno = "";
            @SerializedName("idexpiry")
            private String mIdexpiry = "";
            @SerializedName("contractvalue")
            private String mContractvalue = "";
            @SerializedName("customercategory")
            private String mCustomercategory = "";
            @SerializedName("noofrooms")
            private String mNoofrooms = "";
            @SerializedName("region")
            private String mRegion = "";
            @SerializedName("loginmode")
            private String mLoginmode = "";
            @SerializedName("ejari")
            private String mEjari = "";
            @SerializedName("processmovein")
            private String mProcessmovein = "";
            @SerializedName("premiselist")
            private String mPremiselist = "";

            /**
             * The only field with no initializer, so it stays null unless set; with Gson's default
             * settings a null field is left out of the JSON, whereas the empty-string fields above
             * are always sent.
             */
            @SerializedName("VatNumber")
            private String mVatNumber;


            /**
             * Gson uses a no-argument constructor when one exists, so these defaults also apply on
             * deserialization, and any key present in the JSON then overwrites them.
             */
            public SetMoveInEjariRequestBean() {
                // Only four fields are given fixed values here; the caller must fill in the rest,
                // such as username, sessionid and the customer details, before the request is
                // sent.
                this.setUsertype("MYID");
                // Takes the OS release string of the device at construction time; it is not
                // re-read later, so an object built before an OS update keeps the old value.
                String mVersion = android.os.Build.VERSION.RELEASE;
                // The app identifier and app version are hardcoded here rather than read from the
                // package, so they must be edited by hand when those values change.
                this.setAppidentifier("com.ixdemex.mdubai");
                this.setAppversion("12.4");
                this.setMobileosversion(mVersion);

                // Language is fixed when the object is built: if isArabic() is true at that moment
                // the field is "AR", otherwise "EN". A later locale change has no effect unless
                // setLang is called.
                if (!LocalizationUtility.isArabic()) {
                    this.setLang("EN");
                } else {
                    this.setLang("AR");
                }
            }

            public String getUsername() {
                return mUsername;
            }

            public void setUsername(String username) {
                mUsername = username;
            }

            public String getUsertype() {
                return mUsertype;
            }

            public void setUsertype(String usertype) {
                mUsertype = usertype;
            }

            public String getSessionid() {
                return mSessionid;
            }

            public void setSessionid(String sessionid) {
                mSessionid = sessionid;
            }

            public String getAppversion() {
                return mAppversion;
            }

            public void setAppversion(String appversion) {
                mAppversion = appversion;
            }

            public String getAppidentifier() {
                return mAppidentifier;
            }

            public void setAppidentifier(String appidentifier) {
                mAppidentifier = appidentifier;
            }

            public String getMobileosversion() {
                return mMobileosversion;
            }

            public void setMobileosversion(String mobileosversion) {
                mMobileosversion = mobileosversion;
            }

            public String getLang() {
                return mLang;
            }

            public void setLang(String lang) {
                mLang = lang;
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

            public String getEmiratesid() {
                return mEmiratesid;
            }

            public void setEmiratesid(String emiratesid) {
                mEmiratesid = emiratesid;
            }

            public String getFirstname() {
                return mFirstname;
            }

            public void setFirstname(String firstname) {
                mFirstname = firstname;
            }

            public String getLastname() {
                return mLastname;
            }

            public void setLastname(String lastname) {
                mLastname = lastname;
            }

            public String getPobox() {
                return mPobox;
            }

            public void setPobox(String pobox) {
                mPobox = pobox;
            }

            public String getNation() {
                return mNation;
            }

            public void setNation(String nation) {
                mNation = nation;
            }

            public String getMobile() {
                return mMobile;
            }

            public void setMobile(String mobile) {
                mMobile = mobile;
            }

            public String getEmail() {
                return mEmail;
            }

            public void setEmail(String email) {
                mEmail = email;
            }

            public String getStartdate() {
                return mStartdate;
            }

            public void setStartdate(String startdate) {
                mStartdate = startdate;
            }

            public String getEnddate() {
                return mEnddate;
            }

            public void setEnddate(String enddate) {
                mEnddate = enddate;
            }

            public String getMoveindate() {
                return mMoveindate;
            }

            public void setMoveindate(String moveindate) {
                mMoveindate = moveindate;
            }

            public String getMoveoutdate() {
                return mMoveoutdate;
            }

            public void setMoveoutdate(String moveoutdate) {
                mMoveoutdate = moveoutdate;
            }

            public String getMoveoutaccountnumber() {
                return mMoveoutaccountnumber;
            }

            public void setMoveoutaccountnumber(String moveoutaccountnumber) {
                mMoveoutaccountnumber = moveoutaccountnumber;
            }

            public String getBusinesspartnerno() {
                return mBusinesspartnerno;
            }

            public void setBusinesspartnerno(String businesspartnerno) {
                mBusinesspartnerno = businesspartnerno;
            }

            public String getIdexpiry() {
                return mIdexpiry;
            }

            public void setIdexpiry(String idexpiry) {
                mIdexpiry = idexpiry;
            }

            public String getContractvalue() {
                return mContractvalue;
            }

            public void setContractvalue(String contractvalue) {
                mContractvalue = contractvalue;
            }

            public String getCustomercategory() {
                return mCustomercategory;
            }

            public void setCustomercategory(String customercategory) {
                mCustomercategory = customercategory;
            }

            public String getNoofrooms() {
                return mNoofrooms;
            }

            public void setNoofrooms(String noofrooms) {
                mNoofrooms = noofrooms;
            }

            public String getRegion() {
                return mRegion;
            }

            public void setRegion(String region) {
                mRegion = region;
            }

            public String getLoginmode() {
                return mLoginmode;
            }

            public void setLoginmode(String loginmode) {
                mLoginmode = loginmode;
            }

            public String getEjari() {
                return mEjari;
            }

            public void setEjari(String ejari) {
                mEjari = ejari;
            }

            public String getProcessmovein() {
                return mProcessmovein;
            }

            public void setProcessmovein(String processmovein) {
                mProcessmovein = processmovein;
            }

            public String getPremiselist() {
                return mPremiselist;
            }

            public void setPremiselist(String premiselist) {
                mPremiselist = premiselist;
            }

            public String getVatNumber() {
                return mVatNumber;
            }

            /**
             * The parameter shadows the field, so the explicit this. is what makes the assignment
             * reach the field; without it the setter would do nothing.
             */
            public void setVatNumber(String mVatNumber) {
                this.mVatNumber = mVatNumber;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The Parcel format is purely positional, with no keys: the order of these 32 writes
             * is the wire format.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each writeString here must have a readString at the same position in
                // SetMoveInEjariRequestBean(Parcel). Inserting, removing or reordering one side
                // only shifts every later value into the wrong field, for example email would land
                // in startdate.
                dest.writeString(this.mUsername);
                dest.writeString(this.mUsertype);
                dest.writeString(this.mSessionid);
                dest.writeString(this.mAppversion);
                dest.writeString(this.mAppidentifier);
                dest.writeString(this.mMobileosversion);
                dest.writeString(this.mLang);
                dest.writeString(this.mCustomertype);
                dest.writeString(this.mIdtype);
                dest.writeString(this.mEmiratesid);
                dest.writeString(this.mFirstname);
                dest.writeString(this.mLastname);
                dest.writeString(this.mPobox);
                dest.writeString(this.mNation);
                dest.writeString(this.mMobile);
                dest.writeString(this.mEmail);
                dest.writeString(this.mStartdate);
                dest.writeString(this.mEnddate);
                dest.writeString(this.mMoveindate);
                dest.writeString(this.mMoveoutdate);
                dest.writeString(this.mMoveoutaccountnumber);
                dest.writeString(this.mBusinesspartnerno);
                dest.writeString(this.mIdexpiry);
                dest.writeString(this.mContractvalue);
                dest.writeString(this.mCustomercategory);
                dest.writeString(this.mNoofrooms);
                dest.writeString(this.mRegion);
                dest.writeString(this.mLoginmode);
                dest.writeString(this.mEjari);
                dest.writeString(this.mProcessmovein);
                dest.writeString(this.mPremiselist);
                // The VAT number goes last and may be null; writeString accepts null and
                // readString returns it as null, so a null value survives the round trip.
                dest.writeString(this.mVatNumber);
            }

            /**
             * Field initializers still run before these reads, but each "" default is overwritten
             * at once. The no-argument constructor is not called, so the device and language
             * fields keep whatever values were parcelled and are not taken from the current
             * device.
             */
            protected SetMoveInEjariRequestBean(Parcel in) {
                // Reads in exactly the order of writeToParcel; the username comes first because it
                // was written first.
                this.mUsername = in.readString();
                this.mUsertype = in.readString();
                this.mSessionid = in.readString();
                this.mAppversion = in.readString();
                this.mAppidentifier = in.readString();
                this.mMobileosversion = in.readString();
                this.mLang = in.readString();
                this.mCustomertype = in.readString();
                this.mIdtype = in.readString();
                this.mEmiratesid = in.readString();
                this.mFirstname = in.readString();
                this.mLastname = in.readString();
                this.mPobox = in.readString();
                this.mNation = in.readString();
                this.mMobile = in.readString();
                this.mEmail = in.readString();
                this.mStartdate = in.readString();
                this.mEnddate = in.readString();
                this.mMoveindate = in.readString();
                this.mMoveoutdate = in.readString();
                this.mMoveoutaccountnumber = in.readString();
                this.mBusinesspartnerno = in.readString();
                this.mIdexpiry = in.readString();
                this.mContractvalue = in.readString();
                this.mCustomercategory = in.readString();
                this.mNoofrooms = in.readString();
                this.mRegion = in.readString();
                this.mLoginmode = in.readString();
                this.mEjari = in.readString();
                this.mProcessmovein = in.readString();
                this.mPremiselist = in.readString();
                // The last read pairs with the last write; a Parcel shared with other data relies
                // on this read count matching, or the next reader starts at the wrong offset.
                this.mVatNumber = in.readString();
            }

            /**
             * Lets RequestBean's readParcelable rebuild this bean; Android finds it through
             * reflection on the CREATOR field name.
             */
            public static final Parcelable.Creator<SetMoveInEjariRequestBean> CREATOR = new Parcelable.Creator<SetMoveInEjariRequestBean>() {
                @Override
                public SetMoveInEjariRequestBean createFromParcel(Parcel source) {
                    return new SetMoveInEjariRequestBean(source);
                }

                @Override
                public SetMoveInEjariRequestBean[] newArray(int size) {
                    // Returns an array of nulls of the requested length, which is what Parcel's
                    // typed-array reads expect to fill.
                    return new SetMoveInEjariRequestBean[size];
                }
            };
        }
    }
}
