/*
 * Collects a trade-name reservation's choices in a shape Gson can serialize, where every list
 * entry uses the same cpID/cpTitleAR/cpTitleEN keys. The add and set methods take source models
 * (TradeNameType, LegalType, GroupActivity, Characteristic) and copy only an id and both titles
 * into the nested State classes. Trade-name types and activity groups are replaced as a whole, and
 * the legal type list is cleared so it keeps one entry. Characteristics build up with each
 * addCharacteristic call. The id is transient, so it stays out of the JSON.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReserveTradeNameState {

    @SerializedName("tradeNameType")
    private ArrayList<StateTradeNameType> mTradeNameType;

    @SerializedName("legalTypes")
    private ArrayList<StateLegalType> mStateLegalType = new ArrayList<>();

    @SerializedName("activityGroups")
    private ArrayList<StateActivityGroups> mActivityGroups = new ArrayList<>();

    @SerializedName("tradeName")
    private TradeName mTradeName = new TradeName();

    @SerializedName("tradeNameCharacteristics")
    private ArrayList<StateCharacteristic> mCharacteristics = new ArrayList<>();

    /**
     * Transient, so Gson neither writes nor reads it. It is set only through setId.
     */
    private transient Integer id;

    /**
     * Gson uses a no-argument constructor when one exists, so every field starts non-null. The
     * trade name and type list are assigned here, and the other lists come from their
     * initializers. JSON values then overwrite them.
     */
    public ReserveTradeNameState() {
        mTradeName = new TradeName();
        mTradeNameType = new ArrayList<>();
    }


    /**
     * Clears before copying, so the result mirrors the given list: two groups in, exactly two
     * entries out. A null list throws NullPointerException at the loop, after the old entries are
     * already gone.
     */
    public void extractAndSetGroupActivities(ArrayList<GroupActivity> groupActivities) {
        mActivityGroups.clear();

        for (GroupActivity aActivity : groupActivities) {
            StateActivityGroups groups = new StateActivityGroups();
            // String.valueOf on the Integer code gives "12" for 12 and the text "null" for a
            // missing code.
            groups.setGroupId(String.valueOf(aActivity.getACTVCONSISTGRPCD()));
            groups.setTitleAR(aActivity.getACTVCONSISTGRPDSA());
            groups.setTitleEN(aActivity.getACTVCONSISTGRPDSE());
            mActivityGroups.add(groups);
        }

    }

    /**
     * Returns the internal list itself, so a caller's changes alter this state directly.
     */
    public ArrayList<StateCharacteristic> getCharacteristics() {
        return mCharacteristics;
    }


    /**
     * Appends without checking for duplicates. Adding the same characteristic twice gives two
     * entries with the same cpID. Only the code value and titles are copied; the fee code and
     * price are not kept.
     */
    public void addCharacteristic(Characteristic aCharacteristic) {
        StateCharacteristic stateCharacteristic = new StateCharacteristic();
        stateCharacteristic.setCpID(aCharacteristic.getHRD_CD_VAL());
        stateCharacteristic.setCpTitleAR(aCharacteristic.getTitleAr());
        stateCharacteristic.setCpTitleEN(aCharacteristic.getTitleEn());
        mCharacteristics.add(stateCharacteristic);
    }


    public ArrayList<StateTradeNameType> getTradeNameType() {
        return mTradeNameType;
    }

    /**
     * Takes source TradeNameType objects but stores StateTradeNameType copies, clearing first so
     * earlier types are dropped.
     */
    public void setTradeNameType(ArrayList<TradeNameType> tradeNameType) {
        mTradeNameType.clear();
        for (TradeNameType aTradeNameType : tradeNameType) {
            StateTradeNameType stateTradeNameType = new StateTradeNameType();
            // The outer class may write the nested class's private fields directly, which is the
            // only way the shown code fills them besides Gson.
            stateTradeNameType.cpID = aTradeNameType.getTradeNameTypeId();
            stateTradeNameType.cpTitleEN = aTradeNameType.getTradeNameTypeEn();
            stateTradeNameType.cpTitleAR = aTradeNameType.getTradeNameTypeAr();
            mTradeNameType.add(stateTradeNameType);
        }
    }

    public TradeName getTradeName() {
        return mTradeName;
    }

    public void setTradeName(TradeName mTradeName) {
        this.mTradeName = mTradeName;
    }

    public ArrayList<StateActivityGroups> getActivityGroups() {
        return mActivityGroups;
    }

    public ArrayList<StateLegalType> getStateLegalType() {
        return mStateLegalType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Clears first, so at most one legal type is kept and the latest choice replaces any earlier
     * one.
     */
    public void addStateLegalType(LegalType aSelectedLegalType) {
        mStateLegalType.clear();
        StateLegalType stateLegalType = new StateLegalType();
        stateLegalType.setLegalTypeID(aSelectedLegalType.getLegalTypeID());
        stateLegalType.setTitleAr(aSelectedLegalType.getLegalTypeAr());
        stateLegalType.setTitleEn(aSelectedLegalType.getLegalTypeEn());
        mStateLegalType.add(stateLegalType);
    }


    /**
     * Has getters only. Its fields are filled by setTradeNameType or by Gson.
     */
    public static class StateTradeNameType {
        @SerializedName("cpID")
        private String cpID;
        @SerializedName("cpTitleEN")
        private String cpTitleEN;
        @SerializedName("cpTitleAR")
        private String cpTitleAR;


        public String getCpTitleAR() {
            return cpTitleAR;
        }

        public String getCpID() {
            return cpID;
        }

        public String getCpTitleEN() {
            return cpTitleEN;
        }
    }


    /**
     * Its setters are package-private, so only code in this package can fill an entry, as
     * addStateLegalType does.
     */
    public static class StateLegalType {
        @SerializedName("cpID")
        private Integer mLegalTypeID;
        @SerializedName("cpTitleAR")
        private String titleAr;

        @SerializedName("cpTitleEN")
        private String titleEn;

        public Integer getLegalTypeID() {
            return mLegalTypeID;
        }

        void setLegalTypeID(Integer mLegalTypeID) {
            this.mLegalTypeID = mLegalTypeID;
        }

        void setTitleAr(String titleAr) {
            this.titleAr = titleAr;
        }

        void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }
    }


    public static class StateActivityGroups {
        @SerializedName("cpID")
        private String groupId;
        @SerializedName("cpTitleAR")
        private String mTitleAR;
        @SerializedName("cpTitleEN")
        private String mTitleEN;

        public String getTitleAR() {
            return mTitleAR;
        }

        public void setTitleAR(String mTitleAR) {
            this.mTitleAR = mTitleAR;
        }

        public String getTitleEN() {
            return mTitleEN;
        }

        public void setTitleEN(String mTitleEN) {
            this.mTitleEN = mTitleEN;
        }


        public String getGroupId() {
            return groupId;
        }

        void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }


    /**
     * Exposes only cpID for reading. Its titles are set by package code and travel in the
     * serialized JSON.
     */
    public static class StateCharacteristic {
        @SerializedName("cpID")
        private String cpID;
        @SerializedName("cpTitleAR")
        private String cpTitleAR;
        @SerializedName("cpTitleEN")
        private String cpTitleEN;


        void setCpTitleAR(String cpTitleAR) {
            this.cpTitleAR = cpTitleAR;
        }


        public String getCpID() {
            return cpID;
        }

        void setCpID(String cpID) {
            this.cpID = cpID;
        }

        void setCpTitleEN(String cpTitleEN) {
            this.cpTitleEN = cpTitleEN;
        }


    }

    /**
     * Reuses the shared cpID/cpTitle keys, so in the JSON the transaction id sits under cpID and
     * the two names under the title keys.
     */
    public static class TradeName {
        @SerializedName("cpTitleEN")
        private String mNameEn;
        @SerializedName("cpTitleAR")
        private String mNameAr;
        @SerializedName("cpID")
        private Integer mTransactionId;

        public Integer getTransactionId() {
            return mTransactionId;
        }

        public void setTransactionId(Integer mTransactionId) {
            this.mTransactionId = mTransactionId;
        }

        public String getNameEn() {
            return mNameEn;
        }

        public void setNameEn(String mNameEn) {
            this.mNameEn = mNameEn;
        }

        public String getNameAr() {
            return mNameAr;
        }

        public void setNameAr(String mNameAr) {
            this.mNameAr = mNameAr;
        }
    }


}
