/*
 * Holds what the car licence renewal's steps share and carries it through a Parcel, so the flow's
 * choices survive the screen being saved and restored. Per-option data sits in EnumMaps keyed by
 * UI_DELIVERY_OPTION: details, selected date and cached centre names, with the chosen option
 * deciding which details getDeliveryDetails returns. setSelectedDeliveryDate keeps each option's
 * date in step with the date inside that option's details. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The loaded centres are the one part left
 * out of the parcel.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.business;

import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RTACenter;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.SetDeliveryInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.UI_DELIVERY_OPTION;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.DELIVERY_MODE;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The car licence renewal's state across its steps: the vehicle, the transaction opened for it,
 * the delivery option chosen and, for each option, its details, date and centre; which delivery
 * was applied for and whether the renewal is done.
 */
public class RenewCarLicenseNavigationState extends NavigationState {

    private Vehicle mVehicle;
    private String mTransactionId;
    private Integer mUserDataModelId;
    private Integer mSelectedJourneyPlaceId;
    private UI_DELIVERY_OPTION mSelectedDeliveryOption;
    /**
     * The option whose delivery the RTA accepted: set once its form is applied for.
     */
    private UI_DELIVERY_OPTION mLicenseDeliveryOrPickupStepsCompleteElement;
    private NavigationId mInitialNavigationId;
    private boolean mProgressComplete;
    boolean mDeliveryDateInvalid;
    /**
     * EnumMap throws on a null key, which is why setDeliveryDetails ignores a null option instead
     * of putting it.
     */
    private final EnumMap<UI_DELIVERY_OPTION, SetDeliveryInputModel> mDeliveryDetails = new EnumMap<>(UI_DELIVERY_OPTION.class);
    private final EnumMap<UI_DELIVERY_OPTION, Date> mSelectedDeliveryDates = new EnumMap<>(UI_DELIVERY_OPTION.class);
    /**
     * Names of the centre chosen before (kept with the user data), by option and language, shown
     * until the centres are loaded again.
     */
    private final EnumMap<UI_DELIVERY_OPTION, HashMap<String, String>> mCachedCenterNames = new EnumMap<>(UI_DELIVERY_OPTION.class);
    /**
     * Centres come from the server each time; they are not kept across sessions.
     */
    private transient EnumMap<UI_DELIVERY_OPTION, RTACenter> mRTACenters;

    public RenewCarLicenseNavigationState() {
    }

    public Vehicle getVehicle() {
        return mVehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        mVehicle = vehicle;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String transactionId) {
        mTransactionId = transactionId;
    }

    public Integer getUserDataModelId() {
        return mUserDataModelId;
    }

    public void setUserDataModelId(Integer userDataModelId) {
        mUserDataModelId = userDataModelId;
    }

    public Integer getSelectedJourneyPlaceId() {
        return mSelectedJourneyPlaceId;
    }

    public void setSelectedJourneyPlaceId(Integer selectedJourneyPlaceId) {
        mSelectedJourneyPlaceId = selectedJourneyPlaceId;
    }

    public UI_DELIVERY_OPTION getSelectedDeliveryOption() {
        return mSelectedDeliveryOption;
    }

    public void setSelectedDeliveryOption(UI_DELIVERY_OPTION selectedDeliveryOption) {
        mSelectedDeliveryOption = selectedDeliveryOption;
    }

    /**
     * The mode the server works with follows from the option picked in the UI; the mapping is left
     * to the logic layer.
     */
    public DELIVERY_MODE getSelectedDeliveryMode() {
        return RenewCarLicenseLogicLayer.getSelectedDeliveryMode(mSelectedDeliveryOption);
    }

    public UI_DELIVERY_OPTION getLicenseDeliveryOrPickupStepsCompleteElement() {
        return mLicenseDeliveryOrPickupStepsCompleteElement;
    }

    public void setLicenseDeliveryOrPickupStepsCompleteStep(UI_DELIVERY_OPTION option) {
        mLicenseDeliveryOrPickupStepsCompleteElement = option;
    }

    /**
     * The step that the main step forwards to when the flow is opened at it; null opens the list of
     * steps.
     */
    public NavigationId getInitialNavigationId() {
        return mInitialNavigationId;
    }

    public void setInitialNavigationId(NavigationId initialNavigationId) {
        mInitialNavigationId = initialNavigationId;
    }

    public boolean isProgressComplete() {
        return mProgressComplete;
    }

    public void markProgressComplete() {
        mProgressComplete = true;
    }

    public void markProgressIncomplete() {
        mProgressComplete = false;
    }

    public void setDeliveryDateInvalid(boolean deliveryDateInvalid) {
        mDeliveryDateInvalid = deliveryDateInvalid;
    }

    /**
     * The details of the option chosen; null before one is chosen.
     */
    public SetDeliveryInputModel getDeliveryDetails() {
        // Also null when an option is chosen but has no details stored for it yet.
        return mSelectedDeliveryOption == null ? null : mDeliveryDetails.get(mSelectedDeliveryOption);
    }

    public SetDeliveryInputModel getDeliveryDetails(UI_DELIVERY_OPTION option) {
        return mDeliveryDetails.get(option);
    }

    /**
     * A null option is ignored rather than reaching EnumMap.put; a null details value is stored
     * and reads back as null.
     */
    public void setDeliveryDetails(SetDeliveryInputModel deliveryDetails, UI_DELIVERY_OPTION option) {
        if (option != null) {
            mDeliveryDetails.put(option, deliveryDetails);
        }
    }

    /**
     * Every option starts from its own copy of these details (the contact details from the
     * profile, for instance).
     */
    public void setDeliveryDetailsForAllScreens(SetDeliveryInputModel deliveryDetails) {
        for (UI_DELIVERY_OPTION option : UI_DELIVERY_OPTION.values()) {
            // A null argument puts null under every option rather than clearing the map, so
            // getDeliveryDetails returns null for any option until it is set again.
            mDeliveryDetails.put(option, deliveryDetails == null ? null : new SetDeliveryInputModel(deliveryDetails));
        }
    }

    public Date getSelectedDeliveryDate(UI_DELIVERY_OPTION option) {
        return option == null ? null : mSelectedDeliveryDates.get(option);
    }

    public void setSelectedDeliveryDate(Date date, UI_DELIVERY_OPTION option) {
        // A null date removes the entry, so getSelectedDeliveryDate then returns null for that
        // option.
        if (date == null) {
            mSelectedDeliveryDates.remove(option);
        } else {
            mSelectedDeliveryDates.put(option, date);
        }
        // The same date, null included, is written into that option's details when it has any; an
        // option without details keeps the date only in the map.
        SetDeliveryInputModel deliveryDetails = mDeliveryDetails.get(option);
        if (deliveryDetails != null) {
            deliveryDetails.setDeliveryDate(date);
        }
    }

    public RTACenter getRTACenter(UI_DELIVERY_OPTION option) {
        // Null after a restore from a parcel until setRTACenter runs again, because the map is not
        // written to the parcel and the Parcel constructor never fills it.
        return mRTACenters == null || option == null ? null : mRTACenters.get(option);
    }

    public void setRTACenter(RTACenter center, UI_DELIVERY_OPTION option) {
        if (mRTACenters == null) {
            // Created on first use, since nothing builds it when the state is restored.
            mRTACenters = new EnumMap<>(UI_DELIVERY_OPTION.class);
        }
        mRTACenters.put(option, center);
    }

    /**
     * The cached name in the app's language.
     */
    public String getCachedCenterName(UI_DELIVERY_OPTION option) {
        return getCachedCenterName(LocalizationUtility.isArabic() ? LocalizationUtility.ARABIC : Locale.ENGLISH, option);
    }

    public String getCachedCenterName(Locale locale, UI_DELIVERY_OPTION option) {
        Map<String, String> names = option == null ? null : mCachedCenterNames.get(option);
        // Names are keyed by Locale.getLanguage(), e.g. "en" for Locale.ENGLISH, so a name stored
        // under one English locale is found under any other locale with the same language.
        return names == null ? null : names.get(locale.getLanguage());
    }

    public void setCachedCenterName(String name, Locale locale, UI_DELIVERY_OPTION option) {
        // An option's inner map is made on its first write, and later writes for other languages
        // add to it.
        HashMap<String, String> names = mCachedCenterNames.get(option);
        if (names == null) {
            names = new HashMap<>();
            mCachedCenterNames.put(option, names);
        }
        names.put(locale.getLanguage(), name);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added there must be read here at
     * the same position, or every value after it comes from the wrong place.
     */
    protected RenewCarLicenseNavigationState(Parcel in) {
        mVehicle = in.readParcelable(Vehicle.class.getClassLoader());
        mTransactionId = in.readString();
        mUserDataModelId = (Integer) in.readValue(Integer.class.getClassLoader());
        mSelectedJourneyPlaceId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Options travel as their enum names, null when unset, and are turned back through
        // UI_DELIVERY_OPTION.from.
        mSelectedDeliveryOption = UI_DELIVERY_OPTION.from(in.readString());
        mLicenseDeliveryOrPickupStepsCompleteElement = UI_DELIVERY_OPTION.from(in.readString());
        // Null when no id was written, which includes ids that were not Serializable.
        mInitialNavigationId = (NavigationId) in.readSerializable();
        mProgressComplete = in.readByte() != 0;
        mDeliveryDateInvalid = in.readByte() != 0;
        // Every option has three entries in the parcel even when it has no data, so this loop
        // walks the same values() order without needing a count.
        for (UI_DELIVERY_OPTION option : UI_DELIVERY_OPTION.values()) {
            SetDeliveryInputModel details = in.readParcelable(SetDeliveryInputModel.class.getClassLoader());
            if (details != null) {
                mDeliveryDetails.put(option, details);
            }
            long date = in.readLong();
            // -1 marks an option with no date.
            if (date != -1) {
                mSelectedDeliveryDates.put(option, new Date(date));
            }
            @SuppressWarnings("unchecked")
            HashMap<String, String> names = (HashMap<String, String>) in.readSerializable();
            if (names != null) {
                mCachedCenterNames.put(option, names);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mVehicle, flags);
        dest.writeString(mTransactionId);
        // writeValue keeps a null Integer apart from zero, and readValue gives the null back.
        dest.writeValue(mUserDataModelId);
        dest.writeValue(mSelectedJourneyPlaceId);
        dest.writeString(mSelectedDeliveryOption == null ? null : mSelectedDeliveryOption.name());
        dest.writeString(mLicenseDeliveryOrPickupStepsCompleteElement == null ? null : mLicenseDeliveryOrPickupStepsCompleteElement.name());
        // An id that is not Serializable goes out as null; NAVIGATION_ELEMENT, being an enum, is
        // always Serializable.
        dest.writeSerializable(mInitialNavigationId instanceof java.io.Serializable ? (java.io.Serializable) mInitialNavigationId : null);
        dest.writeByte((byte) (mProgressComplete ? 1 : 0));
        dest.writeByte((byte) (mDeliveryDateInvalid ? 1 : 0));
        for (UI_DELIVERY_OPTION option : UI_DELIVERY_OPTION.values()) {
            dest.writeParcelable(mDeliveryDetails.get(option), flags);
            Date date = mSelectedDeliveryDates.get(option);
            // A missing date goes out as -1, the marker the reader checks for.
            dest.writeLong(date == null ? -1 : date.getTime());
            dest.writeSerializable(mCachedCenterNames.get(option));
        }
    }

    /**
     * Android rebuilds the state from a parcel through this CREATOR, which calls the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<RenewCarLicenseNavigationState> CREATOR = new Parcelable.Creator<RenewCarLicenseNavigationState>() {
        @Override
        public RenewCarLicenseNavigationState createFromParcel(Parcel in) {
            return new RenewCarLicenseNavigationState(in);
        }

        @Override
        public RenewCarLicenseNavigationState[] newArray(int size) {
            return new RenewCarLicenseNavigationState[size];
        }
    };
}
