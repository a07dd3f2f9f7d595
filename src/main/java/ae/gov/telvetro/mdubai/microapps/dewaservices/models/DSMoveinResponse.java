/*
 * Models the JSON reply to a move-in request as a chain of nested beans: the root holds a Response
 * object, which holds a SetMoveInEjariRequestResponse object, which holds the return payload. The
 * payload carries customer details, several amounts, one premise-amount object, one premise-error
 * object and a list of additional charges. Gson fills each bean from the JSON through the
 * SerializedName keys. Every level also implements Parcelable, so the whole tree can be passed
 * between Android components. Each writeToParcel nests its child with writeParcelable, and each
 * protected Parcel constructor reads the child back. The JSON mapping and the Parcel format work
 * independently of each other.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree and the type Gson is asked to build; it holds nothing but the Response wrapper.
 */
public class DSMoveinResponse implements Parcelable {
    /**
     * Stays null when the JSON has no Response key, and that null survives a round trip through a
     * Parcel, so callers must check it before going deeper.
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
        // Zero declares that no file descriptors are stored in the parcel; none of the beans in
        // this tree hold any.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the child's class name before its fields, and records a null
        // marker when the child is null, so an empty wrapper can still be written.
        dest.writeParcelable(this.mResponse, flags);
    }

    /**
     * Gson and callers use this no-argument constructor; fields it does not set keep their
     * defaults until JSON or a setter fills them.
     */
    public DSMoveinResponse() {
    }

    /**
     * Must read exactly what writeToParcel wrote; passing ResponseBean's class loader lets the
     * stored class name be resolved to the nested type rather than through the system loader.
     */
    protected DSMoveinResponse(Parcel in) {
        this.mResponse = in.readParcelable(ResponseBean.class.getClassLoader());
    }

    /**
     * Android expects a public static field named CREATOR on every Parcelable. readParcelable in
     * an enclosing bean locates this one by that name, so it must not be renamed or made
     * non-static.
     */
    public static final Parcelable.Creator<DSMoveinResponse> CREATOR = new Parcelable.Creator<DSMoveinResponse>() {
        @Override
        public DSMoveinResponse createFromParcel(Parcel source) {
            return new DSMoveinResponse(source);
        }

        @Override
        public DSMoveinResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel code fills; size
            // zero yields an empty array.
            return new DSMoveinResponse[size];
        }
    };

    /**
     * Middle wrapper whose only content is the SetMoveInEjariRequestResponse object.
     */
    public static class ResponseBean implements Parcelable {
        /**
         * The key string must match the JSON key character for character; the Java field name can
         * change freely, but changing the string breaks the mapping.
         */
        @SerializedName("SetMoveInEjariRequestResponse")
        private SetMoveInEjariRequestResponseBean mSetMoveInEjariRequestResponse;

        public SetMoveInEjariRequestResponseBean getSetMoveInEjariRequestResponse() {
            return mSetMoveInEjariRequestResponse;
        }

        public void setSetMoveInEjariRequestResponse(SetMoveInEjariRequestResponseBean setMoveInEjariRequestResponse) {
            mSetMoveInEjariRequestResponse = setMoveInEjariRequestResponse;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same pattern as the root: class name plus content, or a null marker when the inner
            // bean is missing.
            dest.writeParcelable(this.mSetMoveInEjariRequestResponse, flags);
        }

        public ResponseBean() {
        }

        protected ResponseBean(Parcel in) {
            // Reads the single nested bean written by writeToParcel; a null written there comes
            // back as null.
            this.mSetMoveInEjariRequestResponse = in.readParcelable(SetMoveInEjariRequestResponseBean.class.getClassLoader());
        }

        /**
         * Located by name when the root bean reads this class from a Parcel.
         */
        public static final Parcelable.Creator<ResponseBean> CREATOR = new Parcelable.Creator<ResponseBean>() {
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
         * Second wrapper level; its only content is the payload under the JSON key return.
         */
        public static class SetMoveInEjariRequestResponseBean implements Parcelable {
            /**
             * The annotation maps the JSON key return, which cannot be a Java identifier, onto
             * this field.
             */
            @SerializedName("return")
            private ReturnBean mReturnX;

            public ReturnBean getReturnX() {
                return mReturnX;
            }

            public void setReturnX(ReturnBean returnX) {
                mReturnX = returnX;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the payload bean with its class name so the constructor below can rebuild
                // it.
                dest.writeParcelable(this.mReturnX, flags);
            }

            public SetMoveInEjariRequestResponseBean() {
            }

            protected SetMoveInEjariRequestResponseBean(Parcel in) {
                // A missing payload comes back as null, so getReturnX can return null after a
                // round trip too.
                this.mReturnX = in.readParcelable(ReturnBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<SetMoveInEjariRequestResponseBean> CREATOR = new Parcelable.Creator<SetMoveInEjariRequestResponseBean>() {
                @Override
                public SetMoveInEjariRequestResponseBean createFromParcel(Parcel source) {
                    return new SetMoveInEjariRequestResponseBean(source);
                }

                @Override
                public SetMoveInEjariRequestResponseBean[] newArray(int size) {
                    return new SetMoveInEjariRequestResponseBean[size];
                }
            };

            /**
             * Flat payload holding the actual result. Primitive fields default to 0 or 0.0 when
             * their key is absent, strings and objects to null. Its parcel layout is a fixed
             * sequence of 23 values that the write and read methods must list in the same order
             * with the same types.
             */
            public static class ReturnBean implements Parcelable {
                /**
                 * Declared int, so Gson parses this key as a number; when the key is missing the
                 * value stays 0 and cannot be told apart from a real 0.
                 */
                @SerializedName("address")
                private int mAddress;
                /**
                 * Amounts are doubles; an absent key leaves 0.0, the same as a reported zero
                 * amount.
                 */
                @SerializedName("addressChangeAmount")
                private double mAddressChangeAmount;
                @SerializedName("businessPartner")
                private String mBusinessPartner;
                @SerializedName("description")
                private String mDescription;
                @SerializedName("email")
                private String mEmail;
                @SerializedName("firstName")
                private String mFirstName;
                @SerializedName("innovationFees")
                private double mInnovationFees;
                @SerializedName("knowledgeFees")
                private double mKnowledgeFees;
                @SerializedName("lastName")
                private String mLastName;
                @SerializedName("mobile")
                private String mMobile;
                @SerializedName("moveInIndicator")
                private String mMoveInIndicator;
                @SerializedName("moveOutRequestNumber")
                private String mMoveOutRequestNumber;
                @SerializedName("moveToTransactionID")
                private String mMoveToTransactionID;
                @SerializedName("name")
                private String mName;
                @SerializedName("nationality")
                private String mNationality;
                @SerializedName("outStandingAmount")
                private double mOutStandingAmount;
                /**
                 * Declared as a single object despite the key name, so Gson expects a JSON object
                 * under premiseAmountList and fills one PremiseAmountListBean.
                 */
                @SerializedName("premiseAmountList")
                private PremiseAmountListBean mPremiseAmountList;
                /**
                 * Also a single object; it stays null when the JSON carries no premiseErrorList
                 * key.
                 */
                @SerializedName("premiseErrorList")
                private PremiseErrorListBean mPremiseErrorList;
                @SerializedName("reconnectionChargeAmount")
                private double mReconnectionChargeAmount;
                /**
                 * isSuccess reads this code, so it has to be set before that method is called.
                 */
                @SerializedName("responseCode")
                private String mResponseCode;
                @SerializedName("securityDepositAmount")
                private double mSecurityDepositAmount;
                @SerializedName("userID")
                private String mUserID;
                /**
                 * Unlike the two premise fields, this one is a real list; it is null, not empty,
                 * when the key is absent.
                 */
                @SerializedName("additionalChargesList")
                private List<AdditionalChargesListBean> mAdditionalChargesList;

                public int getAddress() {
                    return mAddress;
                }

                public void setAddress(int address) {
                    mAddress = address;
                }

                public double getAddressChangeAmount() {
                    return mAddressChangeAmount;
                }

                public void setAddressChangeAmount(double addressChangeAmount) {
                    mAddressChangeAmount = addressChangeAmount;
                }

                public String getBusinessPartner() {
                    return mBusinessPartner;
                }

                public void setBusinessPartner(String businessPartner) {
                    mBusinessPartner = businessPartner;
                }

                public String getDescription() {
                    return mDescription;
                }

                public void setDescription(String description) {
                    mDescription = description;
                }

                public String getEmail() {
                    return mEmail;
                }

                public void setEmail(String email) {
                    mEmail = email;
                }

                public String getFirstName() {
                    return mFirstName;
                }

                public void setFirstName(String firstName) {
                    mFirstName = firstName;
                }

                public double getInnovationFees() {
                    return mInnovationFees;
                }

                public void setInnovationFees(double innovationFees) {
                    mInnovationFees = innovationFees;
                }

                public double getKnowledgeFees() {
                    return mKnowledgeFees;
                }

                public void setKnowledgeFees(double knowledgeFees) {
                    mKnowledgeFees = knowledgeFees;
                }

                public String getLastName() {
                    return mLastName;
                }

                public void setLastName(String lastName) {
                    mLastName = lastName;
                }

                public String getMobile() {
                    return mMobile;
                }

                public void setMobile(String mobile) {
                    mMobile = mobile;
                }

                public String getMoveInIndicator() {
                    return mMoveInIndicator;
                }

                public void setMoveInIndicator(String moveInIndicator) {
                    mMoveInIndicator = moveInIndicator;
                }

                public String getMoveOutRequestNumber() {
                    return mMoveOutRequestNumber;
                }

                public void setMoveOutRequestNumber(String moveOutRequestNumber) {
                    mMoveOutRequestNumber = moveOutRequestNumber;
                }

                public String getMoveToTransactionID() {
                    return mMoveToTransactionID;
                }

                public void setMoveToTransactionID(String moveToTransactionID) {
                    mMoveToTransactionID = moveToTransactionID;
                }

                public String getName() {
                    return mName;
                }

                public void setName(String name) {
                    mName = name;
                }

                public String getNationality() {
                    return mNationality;
                }

                public void setNationality(String nationality) {
                    mNationality = nationality;
                }

                public double getOutStandingAmount() {
                    return mOutStandingAmount;
                }

                public void setOutStandingAmount(double outStandingAmount) {
                    mOutStandingAmount = outStandingAmount;
                }

                public PremiseAmountListBean getPremiseAmountList() {
                    return mPremiseAmountList;
                }

                public void setPremiseAmountList(PremiseAmountListBean premiseAmountList) {
                    mPremiseAmountList = premiseAmountList;
                }

                public PremiseErrorListBean getPremiseErrorList() {
                    return mPremiseErrorList;
                }

                public void setPremiseErrorList(PremiseErrorListBean premiseErrorList) {
                    mPremiseErrorList = premiseErrorList;
                }

                public double getReconnectionChargeAmount() {
                    return mReconnectionChargeAmount;
                }

                public void setReconnectionChargeAmount(double reconnectionChargeAmount) {
                    mReconnectionChargeAmount = reconnectionChargeAmount;
                }

                public String getResponseCode() {
                    return mResponseCode;
                }

                public void setResponseCode(String responseCode) {
                    mResponseCode = responseCode;
                }

                public double getSecurityDepositAmount() {
                    return mSecurityDepositAmount;
                }

                public void setSecurityDepositAmount(double securityDepositAmount) {
                    mSecurityDepositAmount = securityDepositAmount;
                }

                public String getUserID() {
                    return mUserID;
                }

                public void setUserID(String userID) {
                    mUserID = userID;
                }

                /**
                 * Returns the stored list itself, so changes a caller makes to it show up in this
                 * bean and in any later writeToParcel.
                 */
                public List<AdditionalChargesListBean> getAdditionalChargesList() {
                    return mAdditionalChargesList;
                }

                /**
                 * Keeps the caller's list reference without copying it; passing null clears the
                 * list and parcels as a null list.
                 */
                public void setAdditionalChargesList(List<AdditionalChargesListBean> additionalChargesList) {
                    mAdditionalChargesList = additionalChargesList;
                }

                /**
                 * Precondition: a response code must be present, because equals is called on it
                 * directly and a null code throws NullPointerException.
                 */
                public boolean isSuccess(){
                    // Compares the whole string: "000" gives true, while "0", "00" and " 000" all
                    // give false because equals checks exact content and length.
                    return this.getResponseCode().equals("000");
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Write order is the contract with the Parcel constructor: int, double, four
                    // strings, two doubles, seven strings, double, two parcelables, double,
                    // string, double, string, list. Swapping two strings would silently exchange
                    // their values, and swapping a string with a double would misalign every later
                    // read.
                    dest.writeInt(this.mAddress);
                    dest.writeDouble(this.mAddressChangeAmount);
                    dest.writeString(this.mBusinessPartner);
                    dest.writeString(this.mDescription);
                    dest.writeString(this.mEmail);
                    dest.writeString(this.mFirstName);
                    dest.writeDouble(this.mInnovationFees);
                    dest.writeDouble(this.mKnowledgeFees);
                    dest.writeString(this.mLastName);
                    dest.writeString(this.mMobile);
                    dest.writeString(this.mMoveInIndicator);
                    dest.writeString(this.mMoveOutRequestNumber);
                    dest.writeString(this.mMoveToTransactionID);
                    dest.writeString(this.mName);
                    dest.writeString(this.mNationality);
                    dest.writeDouble(this.mOutStandingAmount);
                    // Both premise beans are written with writeParcelable, so each carries its
                    // class name and may be null.
                    dest.writeParcelable(this.mPremiseAmountList, flags);
                    dest.writeParcelable(this.mPremiseErrorList, flags);
                    dest.writeDouble(this.mReconnectionChargeAmount);
                    dest.writeString(this.mResponseCode);
                    dest.writeDouble(this.mSecurityDepositAmount);
                    dest.writeString(this.mUserID);
                    // writeTypedList writes the element count and then each element's fields
                    // without a class name, or -1 for a null list; the read side has to use the
                    // element CREATOR to match.
                    dest.writeTypedList(this.mAdditionalChargesList);
                }

                /**
                 * No-argument constructor for Gson and for callers building a payload by hand.
                 */
                public ReturnBean() {
                }

                /**
                 * Mirrors writeToParcel value by value; adding a field means adding it at the same
                 * position in both methods.
                 */
                protected ReturnBean(Parcel in) {
                    this.mAddress = in.readInt();
                    this.mAddressChangeAmount = in.readDouble();
                    this.mBusinessPartner = in.readString();
                    this.mDescription = in.readString();
                    this.mEmail = in.readString();
                    this.mFirstName = in.readString();
                    this.mInnovationFees = in.readDouble();
                    this.mKnowledgeFees = in.readDouble();
                    this.mLastName = in.readString();
                    this.mMobile = in.readString();
                    this.mMoveInIndicator = in.readString();
                    this.mMoveOutRequestNumber = in.readString();
                    this.mMoveToTransactionID = in.readString();
                    this.mName = in.readString();
                    this.mNationality = in.readString();
                    this.mOutStandingAmount = in.readDouble();
                    // The class loaders resolve the nested bean names stored by writeParcelable;
                    // each read returns null where null was written.
                    this.mPremiseAmountList = in.readParcelable(PremiseAmountListBean.class.getClassLoader());
                    this.mPremiseErrorList = in.readParcelable(PremiseErrorListBean.class.getClassLoader());
                    this.mReconnectionChargeAmount = in.readDouble();
                    this.mResponseCode = in.readString();
                    this.mSecurityDepositAmount = in.readDouble();
                    this.mUserID = in.readString();
                    // createTypedArrayList rebuilds each element with
                    // AdditionalChargesListBean.CREATOR and returns an ArrayList, or null when the
                    // count written was -1, so a null list and an empty list both survive a round
                    // trip intact.
                    this.mAdditionalChargesList = in.createTypedArrayList(AdditionalChargesListBean.CREATOR);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Found by name when SetMoveInEjariRequestResponseBean reads its payload.
                 */
                public static final Parcelable.Creator<ReturnBean> CREATOR = new Parcelable.Creator<ReturnBean>() {
                    @Override
                    public ReturnBean createFromParcel(Parcel source) {
                        return new ReturnBean(source);
                    }

                    @Override
                    public ReturnBean[] newArray(int size) {
                        return new ReturnBean[size];
                    }
                };

                /**
                 * One premise record with an amount and its identifiers, nested in the payload as
                 * a single object.
                 */
                public static class PremiseAmountListBean implements Parcelable {
                    @SerializedName("amount")
                    private double mAmount;
                    @SerializedName("businessPartner")
                    private String mBusinessPartner;
                    @SerializedName("contractAccount")
                    private String mContractAccount;
                    @SerializedName("premiseNumber")
                    private String mPremiseNumber;
                    /**
                     * The key string must stay exactly as written, since Gson matches it literally
                     * against the JSON; the getter and setter names follow the same spelling.
                     */
                    @SerializedName("premiseTransacionID")
                    private String mPremiseTransacionID;

                    /**
                     * Returns 0.0 when the JSON had no amount key.
                     */
                    public double getAmount() {
                        return mAmount;
                    }

                    public void setAmount(double amount) {
                        mAmount = amount;
                    }

                    public String getBusinessPartner() {
                        return mBusinessPartner;
                    }

                    public void setBusinessPartner(String businessPartner) {
                        mBusinessPartner = businessPartner;
                    }

                    public String getContractAccount() {
                        return mContractAccount;
                    }

                    public void setContractAccount(String contractAccount) {
                        mContractAccount = contractAccount;
                    }

                    public String getPremiseNumber() {
                        return mPremiseNumber;
                    }

                    public void setPremiseNumber(String premiseNumber) {
                        mPremiseNumber = premiseNumber;
                    }

                    public String getPremiseTransacionID() {
                        return mPremiseTransacionID;
                    }

                    public void setPremiseTransacionID(String premiseTransacionID) {
                        mPremiseTransacionID = premiseTransacionID;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Parcel layout: one double followed by four strings; the constructor
                        // below reads them in this order.
                        dest.writeDouble(this.mAmount);
                        dest.writeString(this.mBusinessPartner);
                        dest.writeString(this.mContractAccount);
                        dest.writeString(this.mPremiseNumber);
                        dest.writeString(this.mPremiseTransacionID);
                    }

                    public PremiseAmountListBean() {
                    }

                    protected PremiseAmountListBean(Parcel in) {
                        // Reads the double first and then the strings in write order; any change
                        // on one side must be made on the other.
                        this.mAmount = in.readDouble();
                        this.mBusinessPartner = in.readString();
                        this.mContractAccount = in.readString();
                        this.mPremiseNumber = in.readString();
                        this.mPremiseTransacionID = in.readString();
                    }

                    /**
                     * Looked up by readParcelable in ReturnBean through this exact name.
                     */
                    public static final Parcelable.Creator<PremiseAmountListBean> CREATOR = new Parcelable.Creator<PremiseAmountListBean>() {
                        @Override
                        public PremiseAmountListBean createFromParcel(Parcel source) {
                            return new PremiseAmountListBean(source);
                        }

                        @Override
                        public PremiseAmountListBean[] newArray(int size) {
                            return new PremiseAmountListBean[size];
                        }
                    };
                }

                /**
                 * Error details for a premise, nested as a single object in the payload.
                 */
                public static class PremiseErrorListBean implements Parcelable {
                    @SerializedName("premiseDetails")
                    private String mPremiseDetails;
                    @SerializedName("premiseError")
                    private String mPremiseError;
                    /**
                     * Here premiseNumber is an int, while PremiseAmountListBean declares the same
                     * key as a String, so Gson parses the two differently: a number here, text
                     * there.
                     */
                    @SerializedName("premiseNumber")
                    private int mPremiseNumber;

                    public String getPremiseDetails() {
                        return mPremiseDetails;
                    }

                    public void setPremiseDetails(String premiseDetails) {
                        mPremiseDetails = premiseDetails;
                    }

                    public String getPremiseError() {
                        return mPremiseError;
                    }

                    public void setPremiseError(String premiseError) {
                        mPremiseError = premiseError;
                    }

                    /**
                     * Returns 0 when the key was absent, which cannot be told apart from a premise
                     * numbered 0.
                     */
                    public int getPremiseNumber() {
                        return mPremiseNumber;
                    }

                    public void setPremiseNumber(int premiseNumber) {
                        mPremiseNumber = premiseNumber;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Layout: two strings and then an int, read back in the same order by the
                        // constructor below.
                        dest.writeString(this.mPremiseDetails);
                        dest.writeString(this.mPremiseError);
                        dest.writeInt(this.mPremiseNumber);
                    }

                    public PremiseErrorListBean() {
                    }

                    protected PremiseErrorListBean(Parcel in) {
                        this.mPremiseDetails = in.readString();
                        this.mPremiseError = in.readString();
                        // Read last, matching its position in writeToParcel.
                        this.mPremiseNumber = in.readInt();
                    }

                    /**
                     * Used by readParcelable in ReturnBean.
                     */
                    public static final Parcelable.Creator<PremiseErrorListBean> CREATOR = new Parcelable.Creator<PremiseErrorListBean>() {
                        @Override
                        public PremiseErrorListBean createFromParcel(Parcel source) {
                            return new PremiseErrorListBean(source);
                        }

                        @Override
                        public PremiseErrorListBean[] newArray(int size) {
                            return new PremiseErrorListBean[size];
                        }
                    };
                }

                /**
                 * One extra charge as an amount and a label; ReturnBean holds any number of these
                 * in a list.
                 */
                public static class AdditionalChargesListBean implements Parcelable {
                    @SerializedName("amount")
                    private double mAmount;
                    /**
                     * May be null when the JSON entry has no label; writeString and readString
                     * keep that null.
                     */
                    @SerializedName("label")
                    private String mLabel;

                    public double getAmount() {
                        return mAmount;
                    }

                    public void setAmount(double amount) {
                        mAmount = amount;
                    }

                    public String getLabel() {
                        return mLabel;
                    }

                    public void setLabel(String label) {
                        mLabel = label;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Only the fields are written, with no class name, because writeTypedList
                        // in ReturnBean writes elements this way.
                        dest.writeDouble(this.mAmount);
                        dest.writeString(this.mLabel);
                    }

                    public AdditionalChargesListBean() {
                    }

                    protected AdditionalChargesListBean(Parcel in) {
                        // Reads the amount and then the label, matching the two writes above.
                        this.mAmount = in.readDouble();
                        this.mLabel = in.readString();
                    }

                    /**
                     * Passed directly to createTypedArrayList in the ReturnBean Parcel
                     * constructor, which calls createFromParcel once per element.
                     */
                    public static final Parcelable.Creator<AdditionalChargesListBean> CREATOR = new Parcelable.Creator<AdditionalChargesListBean>() {
                        @Override
                        public AdditionalChargesListBean createFromParcel(Parcel source) {
                            return new AdditionalChargesListBean(source);
                        }

                        @Override
                        public AdditionalChargesListBean[] newArray(int size) {
                            return new AdditionalChargesListBean[size];
                        }
                    };
                }
            }
        }
    }
}
