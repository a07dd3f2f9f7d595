/*
 * Holds the reservation's choices as one object shared by its step screens, and lets Android
 * parcel part of it. The lookup choices and the fees are transient and left out of the parcel, so
 * a restored state carries only the owner, the names, the terms flag, the transaction and voucher
 * numbers and the total. Save, delete and payment-failure events go to the UserStateAction given
 * at construction; a state rebuilt from a parcel has none, and those calls then do nothing. The
 * getters hand out the live lists, so steps change the state by editing them in place.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.GetTransactionDetailsResponse.TrasactionDetails.Fees.PaymentVoucher.FeeDetails.Fee;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.Characteristic;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.GroupActivity;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.LegalType;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.TradeNameType;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the trade name reservation collects across its steps: the owner, the trade name type, the
 * legal type, the activity groups, the name characteristics, the names (English first, Arabic
 * second) and, once they are saved, the DED transaction with its voucher and fees. The main step
 * (its UserStateAction) keeps the user's progress and hears how the payment ended.
 */
public class ReserveTradeNameNavigationState extends NavigationState {

    /**
     * What the main step does for the others.
     */
    public interface UserStateAction {
        void onSaveUserState();

        void onDeleteUserState();

        void onPaymentFailed(Throwable t);
    }

    /**
     * Not parcelled; it is null after a restore, which is why every forwarding method checks it
     * first.
     */
    private transient UserStateAction mUserStateAction;
    private String mOwnerName;
    /**
     * The four chosen-lookup lists are final and live: steps clear and refill them rather than
     * replace them, so every holder of a reference sees the change.
     */
    private final transient ArrayList<TradeNameType> mTradeNameTypes = new ArrayList<>();
    private final transient ArrayList<LegalType> mLegalTypes = new ArrayList<>();
    private final transient ArrayList<GroupActivity> mGroupActivities = new ArrayList<>();
    private final transient ArrayList<Characteristic> mCharacteristicItems = new ArrayList<>();
    /**
     * Parcelled as a string list; English sits at index ENGLISH (0) and Arabic at ARABIC (1).
     */
    private final ArrayList<String> mTradeNames = new ArrayList<>();
    private boolean mTermsAndConditionsSelected;
    private String mTransactionNo;
    private String mVoucherNo;
    private double mTotalAmount;
    /**
     * Not final, so setTradeNameFees replaces the reference; after a restore it is the empty list
     * from this initializer.
     */
    private transient List<Fee> mTradeNameFees = new ArrayList<>();

    /**
     * The action may be null; save, delete and payment-failure calls are then ignored.
     */
    public ReserveTradeNameNavigationState(UserStateAction userStateAction) {
        mUserStateAction = userStateAction;
    }

    public void saveUserState() {
        if (mUserStateAction != null) mUserStateAction.onSaveUserState();
    }

    public void deleteUserState() {
        if (mUserStateAction != null) mUserStateAction.onDeleteUserState();
    }

    public void paymentFailed(Throwable t) {
        if (mUserStateAction != null) mUserStateAction.onPaymentFailed(t);
    }

    public String getOwnerName() {
        return mOwnerName;
    }

    public void setOwnerName(String ownerName) {
        mOwnerName = ownerName;
    }

    public boolean hasOwnerInfo() {
        // Whitespace alone does not count: an owner name of "   " gives false.
        return mOwnerName != null && !mOwnerName.trim().isEmpty();
    }

    public ArrayList<TradeNameType> getTradeNameTypes() {
        return mTradeNameTypes;
    }

    /**
     * Replaces the chosen types.
     */
    public void addTradeNameTypes(ArrayList<TradeNameType> tradeNameTypes) {
        // Clearing first makes this a replace, unlike addLegalType and the other single-item adds,
        // which append without checking for duplicates.
        mTradeNameTypes.clear();
        mTradeNameTypes.addAll(tradeNameTypes);
    }

    public boolean hasTradeNameTypes() {
        return !mTradeNameTypes.isEmpty();
    }

    /**
     * Titles go through join; types titled A and B give "A, B".
     */
    public String getTradeNameTypesDescription() {
        List<String> titles = new ArrayList<>();
        for (TradeNameType type : mTradeNameTypes) titles.add(type.getTitle());
        return join(titles);
    }

    public ArrayList<LegalType> getLegalTypes() {
        return mLegalTypes;
    }

    public void addLegalType(LegalType legalType) {
        mLegalTypes.add(legalType);
    }

    public boolean hasLegalTypes() {
        return !mLegalTypes.isEmpty();
    }

    public String getLegaTypesDescription() {
        List<String> titles = new ArrayList<>();
        for (LegalType type : mLegalTypes) titles.add(type.getTitle());
        return join(titles);
    }

    public ArrayList<GroupActivity> getGroupActivities() {
        return mGroupActivities;
    }

    public void addGroupActivityItem(GroupActivity groupActivity) {
        mGroupActivities.add(groupActivity);
    }

    public boolean hasGroupActivities() {
        return !mGroupActivities.isEmpty();
    }

    public String getGroupActivitiesDescription() {
        List<String> titles = new ArrayList<>();
        for (GroupActivity group : mGroupActivities) titles.add(group.getTitle());
        return join(titles);
    }

    public ArrayList<Characteristic> getCharacteristicItems() {
        return mCharacteristicItems;
    }

    public void addCharacteristicItem(Characteristic characteristic) {
        mCharacteristicItems.add(characteristic);
    }

    public boolean hasCharacteristics() {
        return !mCharacteristicItems.isEmpty();
    }

    public String getCharacteristicDescription() {
        List<String> titles = new ArrayList<>();
        for (Characteristic characteristic : mCharacteristicItems) titles.add(characteristic.getTitle());
        return join(titles);
    }

    public ArrayList<String> getTradeNames() {
        return mTradeNames;
    }

    /**
     * Replaces the names: English at 0, Arabic at 1.
     */
    public void addTradeNames(ArrayList<String> tradeNames) {
        // Expects English first, then Arabic, matching the positions the steps read by.
        mTradeNames.clear();
        mTradeNames.addAll(tradeNames);
    }

    public boolean hasTradeNames() {
        return !mTradeNames.isEmpty();
    }

    public String getTradeNamesDescription() {
        return join(mTradeNames);
    }

    public boolean isTermsAndConditionsSelected() {
        return mTermsAndConditionsSelected;
    }

    public void setTermsAndConditionsSelected(boolean termsAndConditionsSelected) {
        mTermsAndConditionsSelected = termsAndConditionsSelected;
    }

    public String getTransactionNo() {
        return mTransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        mTransactionNo = transactionNo;
    }

    public String getVoucherNo() {
        return mVoucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        mVoucherNo = voucherNo;
    }

    public double getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        mTotalAmount = totalAmount;
    }

    public List<Fee> getTradeNameFees() {
        return mTradeNameFees;
    }

    public void setTradeNameFees(List<Fee> tradeNameFees) {
        mTradeNameFees = tradeNameFees;
    }

    /**
     * Skips null entries and puts ", " only between kept ones: ["Trade", null, "Co"] gives "Trade,
     * Co"; an empty or all-null list gives "".
     */
    private static String join(List<String> texts) {
        StringBuilder joined = new StringBuilder();
        for (String text : texts) {
            if (text == null) continue;
            if (joined.length() > 0) joined.append(", ");
            joined.append(text);
        }
        return joined.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the plain values travel in a parcel; the chosen lookup entries and the fees stay with
     * the steps that share this instance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel's read order one for one, since a parcel
        // keeps no field names.
        dest.writeString(mOwnerName);
        dest.writeStringList(mTradeNames);
        // The flag goes as an int, 1 or 0, and is read back as true for any non-zero value.
        dest.writeInt(mTermsAndConditionsSelected ? 1 : 0);
        dest.writeString(mTransactionNo);
        dest.writeString(mVoucherNo);
        dest.writeDouble(mTotalAmount);
    }

    public static final Parcelable.Creator<ReserveTradeNameNavigationState> CREATOR = new Parcelable.Creator<ReserveTradeNameNavigationState>() {
        @Override
        public ReserveTradeNameNavigationState createFromParcel(Parcel in) {
            // Built with no UserStateAction, and there is no setter, so a restored state never
            // forwards save, delete or payment events.
            ReserveTradeNameNavigationState state = new ReserveTradeNameNavigationState(null);
            state.mOwnerName = in.readString();
            // Fills the existing final list rather than assigning a new one.
            in.readStringList(state.mTradeNames);
            state.mTermsAndConditionsSelected = in.readInt() != 0;
            state.mTransactionNo = in.readString();
            state.mVoucherNo = in.readString();
            state.mTotalAmount = in.readDouble();
            return state;
        }

        @Override
        public ReserveTradeNameNavigationState[] newArray(int size) {
            return new ReserveTradeNameNavigationState[size];
        }
    };
}
