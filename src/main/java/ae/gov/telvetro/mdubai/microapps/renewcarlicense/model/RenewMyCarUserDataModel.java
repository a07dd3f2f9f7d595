/*
 * Holds a vehicle's traffic file and chassis numbers, the chosen delivery option, and one input
 * object for each of the four delivery options: mail, courier, kiosk collection and office
 * collection. All four inputs are kept at once, and only the delivery option says which one
 * applies. A shared Gson, built once by getGsonBuilder, writes the delivery option as a number
 * from 1 to 4. It writes EMI_CODE values as objects with English and Arabic titles plus a value,
 * and formats dates with one fixed pattern. Copies are deep: each nested input has a copy
 * constructor that clones its Date fields and rebuilds its own nested objects, and clear() reuses
 * that path from an instance that holds only defaults. getGsonBuilder must run before getGson
 * returns anything other than null.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import ae.gov.telvetro.annotation.LocalizeField;
import ae.gov.telvetro.utils.AssertUtils;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.PrintUtils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Locale;

public class RenewMyCarUserDataModel {

    private static final transient String TAG = "RenewMyCarUserDataModel";
    /**
     * Built lazily by the first getGsonBuilder call and reused afterwards. The Context passed on
     * that first call is the one the EMI_CODE serializer keeps for display text on every later
     * serialization.
     */
    private static GsonBuilder gsonBuilder;
    /**
     * Holds only field defaults: null strings and enum, and new, empty sub-inputs. clear() copies
     * from it, so any change made to it would be restored by every later clear.
     */
    private static transient RenewMyCarUserDataModel EMPTY_INSTANCE = new RenewMyCarUserDataModel();
    /**
     * Null until getGsonBuilder runs. The EMI_CODE adapters also use it, which works because they
     * run only during later conversions, after it has been assigned.
     */
    private static transient Gson sGson;
    /**
     * Applied to every Date field in this model, such as the delivery and collection dates, using
     * a 24-hour clock.
     */
    private static transient String sDateFormat = "yyyy-MM-dd HH:mm:ss";


    @SerializedName("vehicleTrafficFileNo")
    private String mVehicleTrafficFileNumber;

    @SerializedName("vehicleChassisNumber")
    private String mVehicleChassisNumber;

    /**
     * Written and read as a number from 1 to 4 by the adapters registered in getGsonBuilder, not
     * as the enum constant's name.
     */
    @SerializedName("delivery_method")
    private UI_DELIVERY_OPTION mDeliveryMethod;

    /**
     * Each delivery option keeps its own input object. Because they start non-null on a newly
     * constructed model, the getters below can be used straight away without null checks.
     */
    @SerializedName("mailDeliveryDetails")
    private MailDeliveryFormInput mMailDeliveryFormInput = new MailDeliveryFormInput();

    @SerializedName("courierDeliveryDetails")
    private CourierDeliveryFormInput mCourierDeliveryFormInput = new CourierDeliveryFormInput();

    @SerializedName("kioskCollectionDetails")
    private KioskCollectionDeliveryInput mKioskCollectionDeliveryInput = new KioskCollectionDeliveryInput();

    @SerializedName("officeCollectionDetails")
    private OfficeCollectionDeliveryInput mOfficeCollectionDeliveryInput = new OfficeCollectionDeliveryInput();

    /**
     * Marked transient, so Gson neither writes nor reads it.
     */
    private transient Integer id;
    /**
     * Serialized under the key "data". Like id, it is left out of initFrom, so copies start
     * without it and clear() keeps it.
     */
    @SerializedName("data")
    private String data;


    public UI_DELIVERY_OPTION getDeliveryOption() {
        return mDeliveryMethod;
    }

    /**
     * Replaces every input with a deep copy of the defaults in EMPTY_INSTANCE. Sub-input
     * references handed out earlier by the getters stop affecting this model. id and data keep
     * their values.
     */
    public void clear(){
        initFrom(EMPTY_INSTANCE);
    }

    /**
     * Returns null until getGsonBuilder has been called once. The returned instance carries only
     * the adapters registered there, not any added later to the returned builder.
     */
    public static Gson getGson() {
        return sGson;
    }

    public void setDeliveryOption(UI_DELIVERY_OPTION deliveryOption) {
        this.mDeliveryMethod = deliveryOption;
    }

    /**
     * Registers a serializer and a deserializer for UI_DELIVERY_OPTION and for EMI_CODE, sets the
     * date pattern and builds sGson, all on the first call only. Later calls return the same
     * builder and ignore their Context argument.
     */
    public static GsonBuilder getGsonBuilder(final Context c) {
        if (gsonBuilder == null) {
            gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(UI_DELIVERY_OPTION.class, new JsonSerializer<UI_DELIVERY_OPTION>() {
                @Override
                public JsonElement serialize(UI_DELIVERY_OPTION src, Type typeOfSrc, JsonSerializationContext context) {
                    // Maps each option to its wire number; for example, MAIL_DELIVERY becomes 2
                    // and RTA_KIOSK becomes 4. The deserializer below must keep exactly the same
                    // numbering.
                    switch (src) {
                        case COURIER_DELIVERY:
                            return new JsonPrimitive(1);
                        case MAIL_DELIVERY:
                            return new JsonPrimitive(2);
                        case RTA_OFFICE:
                            return new JsonPrimitive(3);
                        case RTA_KIOSK:
                            return new JsonPrimitive(4);
                        default:
                            // Reached only for an enum constant that has no number. The call is
                            // flagged and the value is written as JSON null.
                            AssertUtils.assertFail(TAG);
                            return JsonNull.INSTANCE;
                    }
                }
            });
            gsonBuilder.registerTypeAdapter(UI_DELIVERY_OPTION.class, new JsonDeserializer<UI_DELIVERY_OPTION>() {
                @Override
                public UI_DELIVERY_OPTION deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    if (!json.isJsonNull()) {
                        // Inverse of the serializer's numbering: 1 is courier, 2 is mail, 3 is
                        // office and 4 is kiosk.
                        switch (json.getAsInt()) {
                            case 1:
                                return UI_DELIVERY_OPTION.COURIER_DELIVERY;
                            case 2:
                                return UI_DELIVERY_OPTION.MAIL_DELIVERY;
                            case 3:
                                return UI_DELIVERY_OPTION.RTA_OFFICE;
                            case 4:
                                return UI_DELIVERY_OPTION.RTA_KIOSK;
                            // An unknown number, for example 7, is logged and read as
                            // COURIER_DELIVERY instead of failing the whole parse.
                            default:
                                Log.e(TAG, "Bad Delivery option from user data response");
                                //A little more lenient, returning a default.
                                return UI_DELIVERY_OPTION.COURIER_DELIVERY;
                        }
                    }
                    // A JSON null reaches this point; the call is flagged and the field becomes
                    // null.
                    AssertUtils.assertFail(TAG);
                    return null;
                }
            });
            gsonBuilder.registerTypeAdapter(EMI_CODE.class, new JsonSerializer<EMI_CODE>() {
                @Override
                public JsonElement serialize(EMI_CODE src, Type typeOfSrc, JsonSerializationContext context) {
                    // A null code is written as JSON null without building an Emirate.
                    if(src == null){
                        return JsonNull.INSTANCE;
                    }
                    // Builds the object shape that the deserializer below accepts: English and
                    // Arabic display text from the captured Context, plus the code string as
                    // value.
                    Emirate emirate = new Emirate();
                    emirate.setTitleEn(src.getDisplayText(c, Locale.ENGLISH));
                    emirate.setTitleAr(src.getDisplayText(c, LocalizationUtility.ARABIC));
                    emirate.setValue(src.getCodeAsString());
                    Log.v(TAG, "Serializer got EMI code " + src.getCodeAsString());
                    PrintUtils.printAsJson(emirate);
                    // Emirate holds only strings, so converting it with sGson does not re-enter
                    // this serializer.
                    return sGson.toJsonTree(emirate);
                }
            });
            gsonBuilder.registerTypeAdapter(EMI_CODE.class, new JsonDeserializer<EMI_CODE>() {
                @Override
                public EMI_CODE deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    // Accepts two shapes. From an object, only its value is used and both titles
                    // are ignored. Any other element is read as a string and passed straight to
                    // EMI_CODE.from.
                    if (json.isJsonObject()) {
                        Emirate emirate = sGson.fromJson(json, Emirate.class);
                        Log.v(TAG, "Deserializer got '" + json + "'");
                        return EMI_CODE.from(emirate.getValue());
                    } else {
                        Log.v(TAG, "Deserializer got '" + json.getAsString() + "'");
                        return EMI_CODE.from(json.getAsString());
                    }
                }
            });
            // Must be set before create(), because sGson only picks up settings made before it is
            // built.
            gsonBuilder.setDateFormat(sDateFormat);
            sGson = gsonBuilder.create();
        }
        return gsonBuilder;
    }

    /**
     * Used by Gson, by EMPTY_INSTANCE and by callers starting a new form; every sub-input begins
     * as a new empty object.
     */
    public RenewMyCarUserDataModel () {}

    /**
     * Deep copy of other. id and data are not copied and stay null.
     */
    public RenewMyCarUserDataModel (RenewMyCarUserDataModel other) {
        initFrom(other);
    }

    //Deep copy
    void initFrom(RenewMyCarUserDataModel other) {
        // Each nested input is rebuilt with its own copy constructor, so edits to this copy never
        // reach other. String and enum fields are shared by reference, and Date fields are cloned
        // inside the nested copies. Every nested input of other must be non-null, or its copy
        // constructor throws.
        this.mMailDeliveryFormInput = new MailDeliveryFormInput(other.mMailDeliveryFormInput);
        this.mDeliveryMethod = other.mDeliveryMethod;
        this.mCourierDeliveryFormInput = new CourierDeliveryFormInput(other.mCourierDeliveryFormInput);
        this.mKioskCollectionDeliveryInput = new KioskCollectionDeliveryInput(other.mKioskCollectionDeliveryInput);
        this.mOfficeCollectionDeliveryInput = new OfficeCollectionDeliveryInput(other.mOfficeCollectionDeliveryInput);
        this.mVehicleChassisNumber = other.mVehicleChassisNumber;
        this.mVehicleTrafficFileNumber = other.mVehicleTrafficFileNumber;
    }


    /**
     * Returns the live nested object, not a copy, so writes made through it change this model
     * directly.
     */
    public MailDeliveryFormInput getMailDeliveryFormInput() {
        return mMailDeliveryFormInput;
    }

    public CourierDeliveryFormInput getCourierDeliveryFormInput() {
        return mCourierDeliveryFormInput;
    }

    public KioskCollectionDeliveryInput getKioskCollectionDeliveryInput() {
        return mKioskCollectionDeliveryInput;
    }

    public OfficeCollectionDeliveryInput getOfficeCollectionDeliveryInput() {
        return mOfficeCollectionDeliveryInput;
    }

    public String getVehicleChassisNumber() {
        return mVehicleChassisNumber;
    }

    public void setVehicleChassisNumber(String vehicleChassisNumber) {
        this.mVehicleChassisNumber = vehicleChassisNumber;
    }

    public String getVehicleTrafficFileNumber() {
        return mVehicleTrafficFileNumber;
    }

    public void setVehicleTrafficFileNumber(String vehicleTrafficFileNumber) {
        this.mVehicleTrafficFileNumber = vehicleTrafficFileNumber;
    }


    public java.lang.Integer getId() {
        return id;
    }

    public void setId(java.lang.Integer id) {
        this.id = id;
    }

    public java.lang.String getData() {
        return data;
    }

    public void setData(java.lang.String data) {
        this.data = data;
    }

    //Must handle the case when parameter is null.
    private static Integer getAsInteger(String string, String varName) {
        // A null value stays null without logging.
        if(string == null){
            return null;
        }
        try {
            // For example, "42" gives 42. Texts such as "", "12a" or "null" throw
            // NumberFormatException, which is logged together with varName, and null is returned.
            return Integer.valueOf(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.w(TAG, "Got non-numeric '" + varName + "' value '" + string + "'");
            return null;
        }
    }

    /**
     * Mail option input: a delivery date plus nested contact and address details, serialized under
     * two keys. Most accessors here forward to the nested details object.
     */
    public static class MailDeliveryFormInput {

        @SerializedName("rTAMailDeliveryDate")
        private Date mRTAMailDeliveryDate;

        @SerializedName("rTAMailDeliveryDetails")
        private RTAMailDeliveryDetails mRTAMailDeliveryDetails = new RTAMailDeliveryDetails();

        MailDeliveryFormInput() {
        }

        //Deep copy constr
        MailDeliveryFormInput(MailDeliveryFormInput other) {
            // Date is mutable, so it is cloned to keep the two copies independent; a null date
            // stays null.
            if (other.mRTAMailDeliveryDate != null) {
                this.mRTAMailDeliveryDate = (Date) other.mRTAMailDeliveryDate.clone();
            }
            // other's details must be non-null, or this constructor throws NullPointerException.
            this.mRTAMailDeliveryDetails = new RTAMailDeliveryDetails(other.mRTAMailDeliveryDetails);
        }

        public String getContactName() {
            return mRTAMailDeliveryDetails.getContactName();
        }

        public void setEMICode(EMI_CODE emiCode) {
            this.mRTAMailDeliveryDetails.setEmirate(emiCode);
        }

        public String getMobileNumber() {
            return mRTAMailDeliveryDetails.getMobile();
        }

        public EMI_CODE getEMICode() {
            return mRTAMailDeliveryDetails.getEmirate();
        }

        public void setMobileNumber(String mobileNumber) {
            // Writes the nested private field directly, which Java allows from the enclosing
            // class.
            this.mRTAMailDeliveryDetails.mMobile = mobileNumber;
        }

        public void setContactName(String contactName) {
            this.mRTAMailDeliveryDetails.mContactName = contactName;
        }

        public void setEmailAddress(String emailAddress) {
            this.mRTAMailDeliveryDetails.mEmailAddress = emailAddress;
        }

        public String getEmailAddress() {
            return mRTAMailDeliveryDetails.mEmailAddress;
        }

        public Date getDeliveryDate() {
            return this.mRTAMailDeliveryDate;
        }

        public String getPoBox() {
            return mRTAMailDeliveryDetails.getPoBox();
        }

        public void setPoBox(String poBox) {
            mRTAMailDeliveryDetails.setPoBox(poBox);
        }

        /**
         * Stores the caller's Date object itself, unlike the copy constructor, so later changes to
         * that Date show up in this model.
         */
        public void setDeliveryDate(Date selectedDeliveryDate) {
            this.mRTAMailDeliveryDate = selectedDeliveryDate;
        }

        /**
         * Several accessors come in pairs that read or write the same field: setEMICode and
         * setEmirate, getEMICode and getEmirate, setMobileNumber and setMobile, getMobileNumber
         * and getMobile.
         */
        public static class RTAMailDeliveryDetails {

            @SerializedName("contactName")
            private String mContactName;

            @SerializedName("mobile")
            private String mMobile;

            /**
             * Serialized through the EMI_CODE adapter as an object holding titles and a value.
             */
            @SerializedName("emirate")
            private EMI_CODE mEmirate;

            @SerializedName("pOBox")
            private String mPoBox;

            @SerializedName("emailAddress")
            private String mEmailAddress;

            RTAMailDeliveryDetails() {
            }

            //Deep copy constructor
            RTAMailDeliveryDetails(RTAMailDeliveryDetails other){
                // Copying each field reference is enough here, because every field is a String or
                // an EMI_CODE reference.
                this.mContactName = other.mContactName;
                this.mMobile = other.mMobile;
                this.mEmirate = other.mEmirate;
                this.mPoBox = other.mPoBox;
                this.mEmailAddress = other.mEmailAddress;
            }

            public void setEMICode(EMI_CODE emiCode) {
                this.mEmirate = emiCode;
            }

            public String getMobileNumber() {
                return this.mMobile;
            }

            public EMI_CODE getEMICode() {
                return this.mEmirate;
            }

            public String getPoBox() {
                return mPoBox;
            }

            public void setPoBox(String poBox) {
                mPoBox = poBox;
            }

            public void setEmailAddress(String emailAddress) {
                this.mEmailAddress = emailAddress;
            }

            public void setMobileNumber(String mobileNumber) {
                this.mMobile = mobileNumber;
            }

            public String getEmailAddress() {
                return mEmailAddress;
            }

            public void setContactName(String ContactName) {
                this.mContactName = ContactName;
            }

            public void setMobile(String Mobile) {
                this.mMobile = Mobile;
            }

            public void setEmirate(EMI_CODE Emirate) {
                this.mEmirate = Emirate;
            }

            public String getContactName() {
                return this.mContactName;
            }

            public String getMobile() {
                return this.mMobile;
            }

            public EMI_CODE getEmirate() {
                return this.mEmirate;
            }
        }
    }

    /**
     * Common contact-and-center contract implemented by the courier and office inputs, so callers
     * can fill either one through this type. The kiosk input has methods with the same names but
     * does not implement it.
     */
    public interface RTADeliveryInput {
        Integer getCenterId();
        void setCenterId(Integer centerId);

        String getContactName();
        void setContactName(String contactName);

        String getEmailAddress();
        void setEmailAddress(String emailAddress);

        String getMobileNumber();
        void setMobileNumber(String mobileNumber);
    }

    /**
     * Courier option input: center id, journey planner id, delivery date and nested contact,
     * address and area details.
     */
    public static class CourierDeliveryFormInput implements RTADeliveryInput {

        /**
         * The center id is kept as text, matching the wire format; getCenterId and setCenterId
         * convert it.
         */
        @SerializedName("rTACourierDeliveryCenterID")
        private String mRTACourierDeliveryCenterID;

        @SerializedName("rTACourierDeliveryjourneyPlaceId")
        private Integer mJourneyPlannerObjectId;

        @SerializedName("rTACourierDeliveryDate")
        private Date mRTACourierDeliveryDate;

        @SerializedName("rTACourierDeliveryDetails")
        private RTACourierDeliveryDetails mRTACourierDeliveryDetails = new RTACourierDeliveryDetails();

        CourierDeliveryFormInput() {
        }

        //Deep copy constructor
        CourierDeliveryFormInput(CourierDeliveryFormInput other) {
            this.mRTACourierDeliveryCenterID = other.mRTACourierDeliveryCenterID;
            if (other.mRTACourierDeliveryDate != null) {
                this.mRTACourierDeliveryDate = (Date)other.mRTACourierDeliveryDate.clone();
            }
            this.mRTACourierDeliveryDetails = new RTACourierDeliveryDetails(other.mRTACourierDeliveryDetails);
            // The journey planner id is an Integer and is shared as is.
            this.mJourneyPlannerObjectId = other.mJourneyPlannerObjectId;
        }

        @Override
        public Integer getCenterId() {
            // Parses the stored text; for example, "15" gives 15, while a missing or non-numeric
            // id gives null.
            return getAsInteger(mRTACourierDeliveryCenterID, "Center Id");
        }

        @Override
        public void setCenterId(Integer centerId) {
            // A null centerId is stored as the text "null", which getCenterId later logs and reads
            // back as null.
            this.mRTACourierDeliveryCenterID = String.valueOf(centerId);
        }

        @Override
        public String getContactName() {
            return this.mRTACourierDeliveryDetails.getContactName();
        }

        @Override
        public void setContactName(String contactName) {
            this.mRTACourierDeliveryDetails.mContactName = contactName;
        }


        public void setJourneyPlannerObjectId(Integer journeyPlannerObjectId) {
            this.mJourneyPlannerObjectId = journeyPlannerObjectId;
        }


        public String getAddress() {
            return this.mRTACourierDeliveryDetails.getAddress();
        }

        @Override
        public String getMobileNumber() {
            return this.mRTACourierDeliveryDetails.getMobile();
        }

        @Override
        public void setMobileNumber(String mobileNumber) {
            this.mRTACourierDeliveryDetails.setMobile(mobileNumber);
        }

        public Integer getAreaCode() {
            // Reads the area's int id and boxes it; a fresh area reports 0.
            return mRTACourierDeliveryDetails.getArea().getId();
        }

        @Override
        public String getEmailAddress() {
            return this.mRTACourierDeliveryDetails.getEmail();
        }

        @Override
        public void setEmailAddress(String emailAddress) {
            this.mRTACourierDeliveryDetails.setEmail(emailAddress);
        }

        public void setEMICode(EMI_CODE EMICode) {
            this.mRTACourierDeliveryDetails.setEmirate(EMICode);
        }

        public Date getDeliveryDate() {
            return this.mRTACourierDeliveryDate;
        }

        public Integer getJourneyPlannerObjectId() {
            return mJourneyPlannerObjectId;
        }

        /**
         * A null date is ignored and leaves any earlier date in place. A non-null date is cloned,
         * so the caller's later changes to it do not leak in.
         */
        public void setDeliveryDate(Date deliveryDate) {
            if(deliveryDate != null){
                this.mRTACourierDeliveryDate = (Date)deliveryDate.clone();
            }
        }

        public void setAddress(String address) {
            this.mRTACourierDeliveryDetails.setAddress(address);
        }


        /**
         * Does nothing when there is no area. For a null areaCode it flags the call and resets the
         * area to id 0 with no emirate. Otherwise it stores both values on the area, whose emirate
         * is separate from the one setEMICode writes on the details.
         */
        public void setAreaCode(Integer areaCode, EMI_CODE emiCode) {
            RTACourierDeliveryDetails.Area area = this.mRTACourierDeliveryDetails.getArea();
            if(area != null){
                if(areaCode != null) {
                    area.setEmirate(emiCode);
                    area.setId(areaCode);
                } else {
                    Log.w(TAG, "Area object was null!");
                    AssertUtils.assertFail(TAG);
                    area.setEmirate(null);
                    area.setId(0);
                }
            }
        }

        public EMI_CODE getEMICode() {
            return this.mRTACourierDeliveryDetails.getEmirate();
        }

        public void setAreaName(String areaName) {
            // A missing area is logged and flagged, and the name is dropped.
            RTACourierDeliveryDetails.Area area = this.mRTACourierDeliveryDetails.getArea();
            if(area != null) {
                area.setName(areaName);
            } else {
                Log.w(TAG, "Area object was null!");
                AssertUtils.assertFail(TAG);
            }
        }

        public String getAreaName() {
            RTACourierDeliveryDetails.Area area = this.mRTACourierDeliveryDetails.getArea();
            // Returns null when there is no area.
            return area == null ? null : area.getName();
        }

        /**
         * Nested courier details. The area has its own emirate, separate from the emirate field
         * here, and both go through the EMI_CODE adapter.
         */
        public static class RTACourierDeliveryDetails {

            @SerializedName("email")
            private String mEmail;

            @SerializedName("contactName")
            private String mContactName;

            @SerializedName("mobile")
            private String mMobile;

            /**
             * Starts non-null so the area setters of the enclosing input have an object to write
             * into.
             */
            @SerializedName("area")
            private Area mArea = new Area();

            @SerializedName("emirate")
            private EMI_CODE mEmirate;

            @SerializedName("address")
            private String mAddress;

            public RTACourierDeliveryDetails() {
            }

            //Deep copy constr
            RTACourierDeliveryDetails(RTACourierDeliveryDetails other) {
                this.mEmail = other.mEmail;
                this.mContactName = other.mContactName;
                this.mMobile = other.mMobile;
                // Area is copied with its own constructor so the copy's area can change
                // independently. other's area must be non-null.
                this.mArea = new Area(other.mArea);
                this.mEmirate = other.mEmirate;
                this.mAddress = other.mAddress;
            }

            public void setEmail(String Email) {
                this.mEmail = Email;
            }

            public void setContactName(String ContactName) {
                this.mContactName = ContactName;
            }

            public void setMobile(String Mobile) {
                this.mMobile = Mobile;
            }

            public void setArea(Area Area) {
                this.mArea = Area;
            }

            public void setEmirate(EMI_CODE Emirate) {
                this.mEmirate = Emirate;
            }

            public void setAddress(String Address) {
                this.mAddress = Address;
            }

            public String getEmail() {
                return this.mEmail;
            }

            public String getContactName() {
                return this.mContactName;
            }

            public String getMobile() {
                return this.mMobile;
            }

            public Area getArea() {
                return this.mArea;
            }

            public EMI_CODE getEmirate() {
                return this.mEmirate;
            }

            public String getAddress() {
                return this.mAddress;
            }

            /**
             * The id is a primitive int, so it is never null: a fresh or reset area holds 0.
             */
            public static class Area {

                @SerializedName("id")
                private int mId;

                @SerializedName("name")
                private String mName;

                @SerializedName("emirate")
                private EMI_CODE mEmirate;

                Area()  {
                }

                //Deep copy constructor
                Area(Area other) {
                    this.mId = other.mId;
                    this.mName = other.mName;
                    this.mEmirate = other.mEmirate;
                }

                public void setId(int Id) {
                    this.mId = Id;
                }

                public void setName(String Name) {
                    this.mName = Name;
                }

                public void setEmirate(EMI_CODE Emirate) {
                    this.mEmirate = Emirate;
                }

                public int getId() {
                    return this.mId;
                }

                public String getName() {
                    return this.mName;
                }

                public EMI_CODE getEmirate() {
                    return this.mEmirate;
                }
            }
        }
    }

    /**
     * Kiosk option input: collection center, contact details and collection date, using the same
     * JSON keys as the office input.
     */
    public static class KioskCollectionDeliveryInput {
        @SerializedName("rTACollectionCenter")
        private RTACollectionCenter mRTACollectionCenter = new RTACollectionCenter();

        @SerializedName("rTAContactDetails")
        private RTAContactDetails mRTAContactDetails = new RTAContactDetails();

        @SerializedName("rTACenterCollectionDate")
        private Date mRTACenterCollectionDate;

        KioskCollectionDeliveryInput(KioskCollectionDeliveryInput other) {
            // Rebuilds the center and the contact details and clones the date, so the copy shares
            // no mutable state with other.
            this.mRTACollectionCenter = new RTACollectionCenter(other.mRTACollectionCenter);
            this.mRTAContactDetails = new RTAContactDetails(other.mRTAContactDetails);
            if (other.mRTACenterCollectionDate != null) {
                this.mRTACenterCollectionDate = (Date) other.mRTACenterCollectionDate.clone();
            }
        }

        KioskCollectionDeliveryInput() {
        }

        public Integer getCenterId() {
            return mRTACollectionCenter.getCenterId();
        }

        public String getContactName() {
            return mRTAContactDetails.getContactName();
        }

        public String getEmailAddress() {
            return mRTAContactDetails.getEmail();
        }

        public void setCenterId(Integer centerId) {
            mRTACollectionCenter.setCenterId(centerId);
        }

        public void setEmailAddress(String emailAddress) {
            mRTAContactDetails.setEmail(emailAddress);
        }


        public String getMobileNumber() {
            return mRTAContactDetails.getMobile();
        }

        public void setMobileNumber(String mobileNumber) {
            mRTAContactDetails.setMobile(mobileNumber);
        }


        public void setContactName(String contactName) {
            mRTAContactDetails.setContactName(contactName);
        }

        public String getCenterName(Locale locale) {
            // A center set to null, for example by parsed JSON, is logged and yields an empty name
            // instead of throwing.
            if(mRTACollectionCenter == null){
                Log.e(TAG, "Collection Center was null.");
                return "";
            } else {
                return mRTACollectionCenter.getCenterName(locale);
            }
        }

        public String getCenterName() {
            // Uses the device's default locale. A default such as en_US is not equal to
            // Locale.ENGLISH, so it yields the Arabic name; see
            // RTACollectionCenter.getCenterName(Locale).
            return getCenterName(Locale.getDefault());
        }

        public void setCenterNameFromRTACenter(RTACenter rtaCenter) {
            mRTACollectionCenter.setCenterNameFromRTACenter(rtaCenter);
        }

        public void setCenterName(String cachedCenterName, Locale locale) {
            mRTACollectionCenter.setCenterName(cachedCenterName, locale);
        }

        public Date getDeliveryDate() {
            return this.mRTACenterCollectionDate;
        }

        public void setDeliveryDate(Date selectedDeliveryDate) {
            // Stores the caller's Date itself without cloning.
            this.mRTACenterCollectionDate = selectedDeliveryDate;
        }
    }

    /**
     * Office option input. It adds map coordinates on top of the same center, contact and date
     * data that the kiosk input holds.
     */
    public static class OfficeCollectionDeliveryInput implements RTADeliveryInput {
        @SerializedName("rTACollectionCenter")
        private RTACollectionCenter mRTACollectionCenter = new RTACollectionCenter();

        @SerializedName("rTAContactDetails")
        private RTAContactDetails mRTAContactDetails = new RTAContactDetails();

        @SerializedName("rTACenterCollectionDate")
        private Date mRTACenterCollectionDate;

        OfficeCollectionDeliveryInput() {
        }

        OfficeCollectionDeliveryInput(OfficeCollectionDeliveryInput other) {
            this.mRTACollectionCenter = new RTACollectionCenter(other.mRTACollectionCenter);
            this.mRTAContactDetails = new RTAContactDetails(other.mRTAContactDetails);
            if (other.mRTACenterCollectionDate != null) {
                this.mRTACenterCollectionDate = (Date) other.mRTACenterCollectionDate.clone();
            }
        }

        public String getCenterName(Locale locale) {
            // A null center is logged and yields an empty name.
            if(mRTACollectionCenter != null){
                return mRTACollectionCenter.getCenterName(locale);
            }
            Log.w(TAG, "RTA Collection Center object was null.");
            return "";
        }

        public String getCenterName() {
            return getCenterName(Locale.getDefault());
        }

        public LatLng getGoogleMapsCoordinates() {
            try{
                // Parses the stored coordinate strings; for example, "25.2" and "55.3" give that
                // point. A non-numeric or missing coordinate, or a null center, throws, and the
                // exception is caught.
                return new LatLng(
                        Double.valueOf(mRTACollectionCenter.getLatitude()),
                        Double.valueOf(mRTACollectionCenter.getLongitude()));
            } catch(final NumberFormatException | NullPointerException nfe){
                Log.e(TAG, "Bad LatLng");
                // The fallback point (0,0) is returned in place of a position, so callers cannot
                // tell it apart from a real point at those coordinates.
                return new LatLng(0,0);
            }
        }


        public Date getDeliveryDate() {
            return this.mRTACenterCollectionDate;
        }

        public void setDeliveryDate(Date deliveryDate) {
            // A null date clears the field. A non-null date is cloned, so the caller's later
            // changes do not leak in.
            if(null == deliveryDate){
                this.mRTACenterCollectionDate = null;
            }
            else {
                this.mRTACenterCollectionDate = (Date)deliveryDate.clone();
            }
        }

        @Override
        public Integer getCenterId() {
            return this.mRTACollectionCenter.getCenterId();
        }

        @Override
        public void setCenterId(Integer centerId) {
            // Both branches pass the same value. A null id reaches
            // RTACollectionCenter.setCenterId, which stores it as the text "null".
            this.mRTACollectionCenter.setCenterId(centerId == null ? null : centerId);
        }


        @Override
        public String getContactName() {
            return this.mRTAContactDetails.getContactName();
        }

        @Override
        public String getEmailAddress() {
            return this.mRTAContactDetails.getEmail();
        }

        @Override
        public void setEmailAddress(String emailAddress) {
            this.mRTAContactDetails.setEmail(emailAddress);
        }

        @Override
        public String getMobileNumber() {
            return this.mRTAContactDetails.getMobile();
        }

        @Override
        public void setMobileNumber(String mobileNumber) {
            this.mRTAContactDetails.setMobile(mobileNumber);
        }

        @Override
        public void setContactName(String contactName) {
                this.mRTAContactDetails.setContactName(contactName);
        }

        public void setCenterNameFromRTACenter(RTACenter rtaCenter) {
            this.mRTACollectionCenter.setCenterNameFromRTACenter(rtaCenter);
        }

        public void setCenterName(String cachedCenterName, Locale locale) {
            this.mRTACollectionCenter.setCenterName(cachedCenterName,locale);
        }
    }

    /**
     * Contact details shared by the kiosk and office inputs. The copy constructor copies all three
     * string fields.
     */
    public static class RTAContactDetails {
        @SerializedName("contactName")
        private String mContactName;

        @SerializedName("mobile")
        private String mMobile;

        @SerializedName("email")
        private String mEmail;

        RTAContactDetails() {
        }

        RTAContactDetails(RTAContactDetails other) {
            this.mContactName = other.mContactName;
            this.mMobile = other.mMobile;
            this.mEmail = other.mEmail;
        }

        public void setContactName(String ContactName) {
            this.mContactName = ContactName;
        }

        public void setMobile(String Mobile) {
            this.mMobile = Mobile;
        }

        public void setEmail(String Email) {
            this.mEmail = Email;
        }

        public String getContactName() {
            return this.mContactName;
        }

        public String getMobile() {
            return this.mMobile;
        }

        public String getEmail() {
            return this.mEmail;
        }
    }

    /**
     * Every value, including the coordinates and the id, is kept as a string as on the wire.
     * getCenterId and the office input's coordinate method parse them when read.
     */
    public static class RTACollectionCenter {
        /**
         * The LocalizeField annotations tie the two name fields to the "mCenterName" lookup in
         * getCenterName().
         */
        @LocalizeField("mCenterNameAR")
        @SerializedName("centerNameAR")
        private String mCenterNameAR;
        @SerializedName("latitude")
        private String mLatitude;
        @LocalizeField("mCenterNameEN")
        @SerializedName("centerNameEN")
        private String mCenterNameEN;
        @SerializedName("longitude")
        private String mLongitude;
        @SerializedName("centerId")
        private String mCenterId;

        RTACollectionCenter() {
        }

        RTACollectionCenter(RTACollectionCenter other) {
            this.mCenterNameAR = other.mCenterNameAR;
            this.mLatitude = other.mLatitude;
            this.mCenterNameEN = other.mCenterNameEN;
            this.mLongitude = other.mLongitude;
            this.mCenterId = other.mCenterId;
        }

        public void setLatitude(String Latitude) {
            this.mLatitude = Latitude;
        }

        public void setLongitude(String Longitude) {
            this.mLongitude = Longitude;
        }

        public void setCenterId(Integer CenterId) {
            // String.valueOf turns a null id into the text "null", which getCenterId parses back
            // to null after logging a warning.
            this.mCenterId = String.valueOf(CenterId);
        }

        public String getLatitude() {
            return this.mLatitude;
        }

        public String getLongitude() {
            return this.mLongitude;
        }

        public Integer getCenterId() {
            // Parsed on each read via getAsInteger; for example, "7" gives 7.
            return getAsInteger(mCenterId, "Center Id");
        }

        public String getCenterName() {
            // Hands this object and the prefix "mCenterName" to LocalizationUtility; the choice
            // between the two annotated fields is made there.
            return LocalizationUtility.getLocalizableObject(this, "mCenterName");
        }

        public String getCenterName(Locale locale) {
            // Only a locale equal to Locale.ENGLISH, meaning language en with no country or
            // variant, selects the English name. Any other locale, for example Locale.US or an
            // Arabic locale, gets the Arabic name.
            if(locale.equals(Locale.ENGLISH)) {
                return mCenterNameEN;
            }
            else {
                return this.mCenterNameAR;
            }
        }

        public void setCenterNameFromRTACenter(RTACenter rtaCenter) {
            // Takes both names from rtaCenter, the English one by Locale.ENGLISH and the Arabic
            // one by LocalizationUtility.ARABIC. rtaCenter must be non-null.
            this.mCenterNameEN= rtaCenter.getName(Locale.ENGLISH);
            this.mCenterNameAR = rtaCenter.getName(LocalizationUtility.ARABIC);
        }

        public void setCenterName(String cachedCenterName, Locale locale) {
            // Uses the same locale test as getCenterName(Locale), so a name cached under Locale.US
            // is stored as the Arabic name.
            if(locale.equals(Locale.ENGLISH))
            {
                this.mCenterNameEN = cachedCenterName;
            }
            else
            {
                this.mCenterNameAR = cachedCenterName;
            }
        }
    }

    /**
     * JSON shape for an EMI_CODE. The serializer fills all three fields; the deserializer reads
     * back only value, so titles received from the server are ignored.
     */
    public static class Emirate {
        @SerializedName("titleEn")
        private String mTitleEn;

        @SerializedName("titleAr")
        private String mTitleAr;

        @SerializedName("value")
        private String mValue;

        Emirate() {
        }

        //Deep copy constructor
        Emirate(Emirate other) {
            this.mTitleEn = other.mTitleEn;
            this.mTitleAr = other.mTitleAr;
            this.mValue = other.mValue;
        }

        public void setValue(String Value) {
            this.mValue = Value;
        }

        public String getValue() {
            return this.mValue;
        }

        void setTitleEn(String titleEn) {
            this.mTitleEn = titleEn;
        }

        void setTitleAr(String titleAr) {
            this.mTitleAr = titleAr;
        }
    }
}
