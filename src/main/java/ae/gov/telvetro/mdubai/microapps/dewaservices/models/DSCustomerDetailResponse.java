/*
 * Holds the customer-details reply that Gson builds from JSON, nested as Response, then
 * GetCustomerDetailsResponse, then CustomerDetails, whose list holds one bean per business
 * partner. Each level implements Parcelable by writing its single child with writeParcelable and
 * reading it back with that child's class loader. A whole parsed reply can therefore be put in a
 * Bundle or Intent and rebuilt level by level. CustomerDetailsBean adds helpers that test its
 * response code and split the partner list by each partner's Type value. Each partner bean also
 * serves as a Lookup entry keyed by its partner number.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import ae.gov.telvetro.utils.Lookup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top of the tree: mResponse stays null until Gson fills it or a caller sets it, and
 * writeParcelable and readParcelable carry that null through a parcel unchanged.
 */
public class DSCustomerDetailResponse  implements Parcelable {

    /**
     * Gson maps the JSON key Response onto this field by reflection, so parsing does not go
     * through the setter.
     */
    @SerializedName("Response")
    private ResponseBean mResponse;

    public ResponseBean getResponse() {
        return mResponse;
    }

    public void setResponse(ResponseBean response) {
        mResponse = response;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads exactly one nested Parcelable, so anything written here
        // must be read back there in the same order.
        dest.writeParcelable(this.mResponse, flags);
    }

    public DSCustomerDetailResponse() {
    }

    protected DSCustomerDetailResponse(Parcel in) {
        // The class loader lets the parcel find and instantiate ResponseBean, and readParcelable
        // returns null when null was written.
        this.mResponse = in.readParcelable(ResponseBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by the exact name CREATOR to rebuild the object:
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<DSCustomerDetailResponse> CREATOR = new Parcelable.Creator<DSCustomerDetailResponse>() {
        @Override
        public DSCustomerDetailResponse createFromParcel(Parcel source) {
            return new DSCustomerDetailResponse(source);
        }

        @Override
        public DSCustomerDetailResponse[] newArray(int size) {
            return new DSCustomerDetailResponse[size];
        }
    };

    /**
     * Middle level of the JSON tree; it only carries the GetCustomerDetailsResponse object and
     * parcels it the same way as the outer class.
     */
    public static class ResponseBean implements Parcelable {

        @SerializedName("GetCustomerDetailsResponse")
        private GetCustomerDetailsResponseBean mGetCustomerDetailsResponse;

        public GetCustomerDetailsResponseBean getGetCustomerDetailsResponse() {
            return mGetCustomerDetailsResponse;
        }

        public void setGetCustomerDetailsResponse(GetCustomerDetailsResponseBean getCustomerDetailsResponse) {
            mGetCustomerDetailsResponse = getCustomerDetailsResponse;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.mGetCustomerDetailsResponse, flags);
        }

        public ResponseBean() {
        }

        protected ResponseBean(Parcel in) {
            this.mGetCustomerDetailsResponse = in.readParcelable(GetCustomerDetailsResponseBean.class.getClassLoader());
        }

        public static final Creator<ResponseBean> CREATOR = new Creator<ResponseBean>() {
            @Override
            public ResponseBean createFromParcel(Parcel source) {
                return new ResponseBean(source);
            }

            @Override
            public ResponseBean[] newArray(int size) {
                return new ResponseBean[size];
            }
        };

        /**
         * Wraps the CustomerDetails object, and its parcel form is that nested bean alone.
         */
        public static class GetCustomerDetailsResponseBean implements Parcelable {

            @SerializedName("CustomerDetails")
            private CustomerDetailsBean mCustomerDetails;

            public CustomerDetailsBean getCustomerDetails() {
                return mCustomerDetails;
            }

            public void setCustomerDetails(CustomerDetailsBean customerDetails) {
                mCustomerDetails = customerDetails;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.mCustomerDetails, flags);
            }

            public GetCustomerDetailsResponseBean() {
            }

            protected GetCustomerDetailsResponseBean(Parcel in) {
                this.mCustomerDetails = in.readParcelable(CustomerDetailsBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<GetCustomerDetailsResponseBean> CREATOR = new Parcelable.Creator<GetCustomerDetailsResponseBean>() {
                @Override
                public GetCustomerDetailsResponseBean createFromParcel(Parcel source) {
                    return new GetCustomerDetailsResponseBean(source);
                }

                @Override
                public GetCustomerDetailsResponseBean[] newArray(int size) {
                    return new GetCustomerDetailsResponseBean[size];
                }
            };

            /**
             * Carries the reply status and the partner list. Fields are parcelled in the order
             * ResponseCode, Description, list, and the Parcel constructor reads them back in the
             * same order, so a new field must be added at the same position in both.
             */
            public static class CustomerDetailsBean implements Parcelable {

                /**
                 * Kept as a string, so isSessionExpired compares text rather than numbers.
                 */
                @SerializedName("ResponseCode")
                private String mResponseCode;
                @SerializedName("Description")
                private String mDescription;
                @SerializedName("BusinessPartnerDetail")
                private List<BusinessPartnerDetailBean> mBusinessPartnerDetail;

                public String getResponseCode() {
                    return mResponseCode;
                }

                public void setResponseCode(String responseCode) {
                    mResponseCode = responseCode;
                }

                public String getDescription() {
                    return mDescription;
                }

                public void setDescription(String description) {
                    mDescription = description;
                }

                /**
                 * Returns the stored list itself, so changes made through it alter this bean; it
                 * is null when the JSON had no BusinessPartnerDetail key.
                 */
                public List<BusinessPartnerDetailBean> getBusinessPartnerDetail() {
                    return mBusinessPartnerDetail;
                }

                public void setBusinessPartnerDetail(List<BusinessPartnerDetailBean> businessPartnerDetail) {
                    mBusinessPartnerDetail = businessPartnerDetail;
                }

                /**
                 * Compares the raw code text with the literal "399", so "0399" or " 399" give
                 * false. The response code must be non-null here because equals is called on it.
                 */
                public boolean isSessionExpired() {
                    return getResponseCode().equals("399");
                }

                /**
                 * Builds a new list on each call holding, in source order, the partners whose Type
                 * is exactly "Person", matched case-sensitively. A null partner list yields an
                 * empty list, but each partner needs a non-null Type because equals is called on
                 * it. For types [Person, Organization, Person] the result holds the first and
                 * third entries.
                 */
                public List<BusinessPartnerDetailBean> getIndividualPartners() {
                    List<BusinessPartnerDetailBean> list = new ArrayList<>();
                    if (getBusinessPartnerDetail() != null) {
                        for (BusinessPartnerDetailBean bp : getBusinessPartnerDetail()) {
                            if (bp.getType().equals("Person")) {
                                list.add(bp);
                            }
                        }
                    }
                    return list;
                }

                /**
                 * Uses the same filter as getIndividualPartners with the exact Type
                 * "Organization". Partners of any other type appear in neither list, so the two
                 * results together need not cover the whole list.
                 */
                public List<BusinessPartnerDetailBean> getOrganizationPartners() {
                    List<BusinessPartnerDetailBean> list = new ArrayList<>();
                    if (getBusinessPartnerDetail() != null) {
                        for (BusinessPartnerDetailBean bp : getBusinessPartnerDetail()) {
                            if (bp.getType().equals("Organization")) {
                                list.add(bp);
                            }
                        }
                    }
                    return list;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Strings go first and the list last; writeTypedList records a length of -1
                    // for a null list, which createTypedArrayList turns back into null.
                    dest.writeString(this.mResponseCode);
                    dest.writeString(this.mDescription);
                    dest.writeTypedList(this.mBusinessPartnerDetail);
                }

                public CustomerDetailsBean() {
                }

                protected CustomerDetailsBean(Parcel in) {
                    this.mResponseCode = in.readString();
                    this.mDescription = in.readString();
                    // Each element is rebuilt through BusinessPartnerDetailBean.CREATOR, so the
                    // elements must have been written with writeTypedList rather than writeList.
                    this.mBusinessPartnerDetail = in.createTypedArrayList(BusinessPartnerDetailBean.CREATOR);
                }

                /**
                 * Also reached when GetCustomerDetailsResponseBean reads this bean back as its
                 * nested Parcelable.
                 */
                public static final Parcelable.Creator<CustomerDetailsBean> CREATOR = new Parcelable.Creator<CustomerDetailsBean>() {
                    @Override
                    public CustomerDetailsBean createFromParcel(Parcel source) {
                        return new CustomerDetailsBean(source);
                    }

                    @Override
                    public CustomerDetailsBean[] newArray(int size) {
                        return new CustomerDetailsBean[size];
                    }
                };

                /**
                 * One partner record. Its Lookup view gives the partner number as id and bpname as
                 * description. EmiratesID and Nationality arrive as JSON arrays, and the
                 * convenience getters read only their first element.
                 */
                public static class BusinessPartnerDetailBean implements Parcelable, Lookup<String> {

                    @SerializedName("businesspartnernumber")
                    private String mBusinesspartnernumber;
                    @SerializedName("bpname")
                    private String mBpname;
                    @SerializedName("mobilenumber")
                    private String mMobilenumber;
                    @SerializedName("email")
                    private String mEmail;
                    @SerializedName("Type")
                    private String mType;
                    @SerializedName("EmiratesIDExpiry")
                    private String mEmiratesIDExpiry;
                    @SerializedName("TradeLicensenumber")
                    private String mTradeLicensenumber;
                    @SerializedName("TradeLicenseExpiry")
                    private String mTradeLicenseExpiry;
                    @SerializedName("FirstName")
                    private String mFirstName;
                    @SerializedName("LastName")
                    private String mLastName;
                    @SerializedName("POBox")
                    private String mPOBox;
                    /**
                     * Gson expects a JSON array under this key, and getEID returns its first
                     * element.
                     */
                    @SerializedName("EmiratesID")
                    private List<String> mEmiratesID;
                    @SerializedName("Nationality")
                    private List<String> mNationality;
                    @SerializedName("VatNumber")
                    private String mVatNumber;

                    public String getVatNumber() {
                        return mVatNumber;
                    }

                    public void setVatNumber(String mVatNumber) {
                        this.mVatNumber = mVatNumber;
                    }

                    public String getBusinesspartnernumber() {
                        return mBusinesspartnernumber;
                    }

                    public void setBusinesspartnernumber(String businesspartnernumber) {
                        mBusinesspartnernumber = businesspartnernumber;
                    }

                    public String getBpname() {
                        return mBpname;
                    }

                    public void setBpname(String bpname) {
                        mBpname = bpname;
                    }

                    public String getMobilenumber() {
                        return mMobilenumber;
                    }

                    public void setMobilenumber(String mobilenumber) {
                        mMobilenumber = mobilenumber;
                    }

                    public String getEmail() {
                        return mEmail;
                    }

                    public void setEmail(String email) {
                        mEmail = email;
                    }

                    public String getType() {
                        return mType;
                    }

                    public void setType(String type) {
                        mType = type;
                    }

                    public String getEmiratesIDExpiry() {
                        return mEmiratesIDExpiry;
                    }

                    public void setEmiratesIDExpiry(String emiratesIDExpiry) {
                        mEmiratesIDExpiry = emiratesIDExpiry;
                    }

                    public String getTradeLicensenumber() {
                        return mTradeLicensenumber;
                    }

                    public void setTradeLicensenumber(String tradeLicensenumber) {
                        mTradeLicensenumber = tradeLicensenumber;
                    }

                    public String getTradeLicenseExpiry() {
                        return mTradeLicenseExpiry;
                    }

                    public void setTradeLicenseExpiry(String tradeLicenseExpiry) {
                        mTradeLicenseExpiry = tradeLicenseExpiry;
                    }

                    public String getFirstName() {
                        return mFirstName;
                    }

                    public void setFirstName(String firstName) {
                        mFirstName = firstName;
                    }

                    public String getLastName() {
                        return mLastName;
                    }

                    public void setLastName(String lastName) {
                        mLastName = lastName;
                    }

                    public String getPOBox() {
                        return mPOBox;
                    }

                    public void setPOBox(String POBox) {
                        mPOBox = POBox;
                    }

                    public List<String> getEmiratesID() {
                        return mEmiratesID;
                    }

                    public void setEmiratesID(List<String> emiratesID) {
                        mEmiratesID = emiratesID;
                    }

                    public List<String> getNationality() {
                        return mNationality;
                    }

                    public void setNationality(List<String> nationality) {
                        mNationality = nationality;
                    }

                    /**
                     * Returns the first Emirates ID entry, or null when the list is null or empty;
                     * for ["A", "B"] it returns "A" and ignores the rest.
                     */
                    public String getEID() {
                        if (mEmiratesID != null && mEmiratesID.size() > 0) {
                            return mEmiratesID.get(0);
                        }
                        return null;
                    }

                    /**
                     * Applies the same first-element rule to the nationality list, returning null
                     * for a null or empty list.
                     */
                    public String getNationalityLocale() {
                        if (mNationality != null && mNationality.size() > 0) {
                            return mNationality.get(0);
                        }
                        return null;
                    }

                    /**
                     * The Lookup id is the business partner number, which is null if the JSON
                     * omitted that key.
                     */
                    @Override
                    public String getId() {
                        return getBusinesspartnernumber();
                    }

                    /**
                     * The Lookup description is bpname, not the FirstName and LastName fields.
                     */
                    @Override
                    public String getDescription() {
                        return getBpname();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Fourteen values are written in a fixed order: eleven strings, the two
                        // lists, then the VAT number. The Parcel constructor must read them in
                        // exactly this order, so a new field belongs at the end of both.
                        dest.writeString(this.mBusinesspartnernumber);
                        dest.writeString(this.mBpname);
                        dest.writeString(this.mMobilenumber);
                        dest.writeString(this.mEmail);
                        dest.writeString(this.mType);
                        dest.writeString(this.mEmiratesIDExpiry);
                        dest.writeString(this.mTradeLicensenumber);
                        dest.writeString(this.mTradeLicenseExpiry);
                        dest.writeString(this.mFirstName);
                        dest.writeString(this.mLastName);
                        dest.writeString(this.mPOBox);
                        // writeList stores each String element with a type tag, which readList
                        // decodes on the reading side.
                        dest.writeList(this.mEmiratesID);
                        dest.writeList(this.mNationality);
                        dest.writeString(this.mVatNumber);
                    }

                    public BusinessPartnerDetailBean() {
                    }

                    protected BusinessPartnerDetailBean(Parcel in) {
                        this.mBusinesspartnernumber = in.readString();
                        this.mBpname = in.readString();
                        this.mMobilenumber = in.readString();
                        this.mEmail = in.readString();
                        this.mType = in.readString();
                        this.mEmiratesIDExpiry = in.readString();
                        this.mTradeLicensenumber = in.readString();
                        this.mTradeLicenseExpiry = in.readString();
                        this.mFirstName = in.readString();
                        this.mLastName = in.readString();
                        this.mPOBox = in.readString();
                        // readList fills an existing list instead of returning one, so a fresh
                        // ArrayList is assigned first. A list written as null therefore comes back
                        // empty rather than null.
                        this.mEmiratesID = new ArrayList<String>();
                        in.readList(this.mEmiratesID, String.class.getClassLoader());
                        this.mNationality = new ArrayList<String>();
                        in.readList(this.mNationality, String.class.getClassLoader());
                        // Read last because writeToParcel appends the VAT number after the two
                        // lists.
                        this.mVatNumber = in.readString();
                    }

                    /**
                     * CustomerDetailsBean passes this CREATOR to createTypedArrayList to rebuild
                     * each partner in the list.
                     */
                    public static final Parcelable.Creator<BusinessPartnerDetailBean> CREATOR = new Parcelable.Creator<BusinessPartnerDetailBean>() {
                        @Override
                        public BusinessPartnerDetailBean createFromParcel(Parcel source) {
                            return new BusinessPartnerDetailBean(source);
                        }

                        @Override
                        public BusinessPartnerDetailBean[] newArray(int size) {
                            return new BusinessPartnerDetailBean[size];
                        }
                    };
                }
            }
        }
    }
}
