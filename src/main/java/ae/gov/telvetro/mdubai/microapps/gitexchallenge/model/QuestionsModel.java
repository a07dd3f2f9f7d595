/*
 * Holds one challenge question, filled by Gson from JSON keys, and can be passed through an
 * Android Parcel. Each text comes in EN and AR forms, and getters without a suffix return the AR
 * form when RtlUtils reports right-to-left, otherwise the EN form. Answer options are nested
 * OptionsBean items, each with an id, two descriptions and a value, and each parceled on its own.
 * writeToParcel and the Parcel constructor must list the fields in the same order for a round trip
 * to work.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge.model;

import ae.gov.telvetro.utils.RtlUtils;
import ae.gov.telvetro.utils.SelectableItem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuestionsModel implements Parcelable
{
    /**
     * Each SerializedName string must match the JSON key exactly; a key that is missing leaves its
     * field at its default value, such as null or 0.
     */
    @SerializedName("challengeId")
    private int challengeId;

    @SerializedName("challengeType")
    private ChallengeType challengeType;

    @SerializedName("questionTitleEN")
    private String questionTitleEN;

    @SerializedName("questionTitleAR")
    private String questionTitleAR;

    @SerializedName("questionEN")
    private String questionEN;

    @SerializedName("questionAR")
    private String questionAR;

    @SerializedName("buttonTitleEN")
    private String buttonTitleEN;

    @SerializedName("buttonTitleAR")
    private String buttonTitleAR;

    @SerializedName("icon")
    private String icon;

    @SerializedName("correctAnswer")
    private String correctAnswer;

    @SerializedName("hintEN")
    private String hintEN;

    @SerializedName("hintAR")
    private String hintAR;

    public ChallengeType getChallengeType()
    {
        return challengeType;
    }

    public String getQuestionEN()
    {
        return questionEN;
    }

    public String getQuestionAR()
    {
        return questionAR;
    }

    public String getQuestion()
    {
        // The choice is made on every call, not stored, so a direction change is picked up the
        // next time this is read.
        return RtlUtils.isRtl() ? getQuestionAR() : getQuestionEN();
    }

    public String getQuestionTitleEN()
    {
        return questionTitleEN;
    }

    public String getQuestionTitleAR()
    {
        return questionTitleAR;
    }

    public String getQuestionTitle()
    {
        return RtlUtils.isRtl() ? getQuestionTitleAR() : getQuestionTitleEN();
    }

    public String getButtonTitleEN()
    {
        return buttonTitleEN;
    }

    public String getButtonTitleAR()
    {
        return buttonTitleAR;
    }

    public String getButtonTitle()
    {
        return RtlUtils.isRtl() ? getButtonTitleAR() : getButtonTitleEN();
    }

    public String getCorrectAnswer()
    {
        return correctAnswer;
    }

    @SerializedName("options")
    private List<OptionsBean> options;

    public List<OptionsBean> getOptions()
    {
        return options;
    }

    public String getHintEN()
    {
        return hintEN;
    }

    public String getHintAR()
    {
        return hintAR;
    }

    public String getHint()
    {
        return RtlUtils.isRtl() ? getHintAR() : getHintEN();
    }


    /**
     * One answer choice: it supplies an id and a description for SelectableItem and carries a
     * value as well.
     */
    public static class OptionsBean implements SelectableItem, Parcelable
    {
        @Override
        public String getId()
        {
            return mId;
        }

        @Override
        public String getDescription()
        {
            // Returns the Arabic description under right-to-left and the English one otherwise,
            // following the same rule as the outer getters.
            return RtlUtils.isRtl() ? getDescriptionAr() : getDescriptionEn();
        }

        @SerializedName("id")
        private String mId;
        @SerializedName("descriptionEn")
        private String mDescriptionEn;
        @SerializedName("descriptionAr")
        private String mDescriptionAr;
        @SerializedName("value")
        private String mValue;

        public void setId(String id)
        {
            mId = id;
        }

        public String getDescriptionEn()
        {
            return mDescriptionEn;
        }

        public void setDescriptionEn(String descriptionEn)
        {
            mDescriptionEn = descriptionEn;
        }

        public String getDescriptionAr()
        {
            return mDescriptionAr;
        }

        public void setDescriptionAr(String descriptionAr)
        {
            mDescriptionAr = descriptionAr;
        }

        public String getValue()
        {
            return mValue;
        }

        public void setValue(String value)
        {
            mValue = value;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The order here (id, English, Arabic, value) must match the Parcel constructor below.
            dest.writeString(this.mId);
            dest.writeString(this.mDescriptionEn);
            dest.writeString(this.mDescriptionAr);
            dest.writeString(this.mValue);
        }

        public OptionsBean()
        {
        }

        /**
         * Reads strings in the order writeToParcel wrote them; reordering either side silently
         * swaps the fields.
         */
        protected OptionsBean(Parcel in)
        {
            this.mId = in.readString();
            this.mDescriptionEn = in.readString();
            this.mDescriptionAr = in.readString();
            this.mValue = in.readString();
        }

        public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>()
        {
            @Override
            public OptionsBean createFromParcel(Parcel source)
            {
                return new OptionsBean(source);
            }

            @Override
            public OptionsBean[] newArray(int size)
            {
                return new OptionsBean[size];
            }
        };
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.challengeId);
        // The enum is stored by ordinal, with -1 for null, so reordering ChallengeType constants
        // changes what a stored parcel reads back as.
        dest.writeInt(this.challengeType == null ? -1 : this.challengeType.ordinal());
        dest.writeString(this.questionTitleEN);
        dest.writeString(this.questionTitleAR);
        dest.writeString(this.questionEN);
        dest.writeString(this.questionAR);
        dest.writeString(this.buttonTitleEN);
        dest.writeString(this.buttonTitleAR);
        dest.writeString(this.icon);
        dest.writeString(this.correctAnswer);
        // writeList writes each element with its own Parcelable encoding and class name, so the
        // reader needs OptionsBean's class loader.
        dest.writeList(this.options);
        dest.writeString(this.hintEN);
        dest.writeString(this.hintAR);
    }

    public QuestionsModel()
    {
    }

    protected QuestionsModel(Parcel in)
    {
        this.challengeId = in.readInt();
        int tmpChallengeType = in.readInt();
        // Maps the stored ordinal back through values(). Any value other than -1 must be a valid
        // index, or the array lookup throws.
        this.challengeType = tmpChallengeType == -1 ? null : ChallengeType.values()[tmpChallengeType];
        this.questionTitleEN = in.readString();
        this.questionTitleAR = in.readString();
        this.questionEN = in.readString();
        this.questionAR = in.readString();
        this.buttonTitleEN = in.readString();
        this.buttonTitleAR = in.readString();
        this.icon = in.readString();
        this.correctAnswer = in.readString();
        // The list is created before readList fills it. A null list that was written reads back as
        // this empty list, not as null.
        this.options = new ArrayList<OptionsBean>();
        in.readList(this.options, OptionsBean.class.getClassLoader());
        this.hintEN = in.readString();
        this.hintAR = in.readString();
    }

    public static final Creator<QuestionsModel> CREATOR = new Creator<QuestionsModel>()
    {
        // The overrides below pass their work to these helpers: readModel runs the Parcel
        // constructor and newModelArray makes an empty array.
        public QuestionsModel readModel(Parcel source)
        {
            return new QuestionsModel(source);
        }

        public QuestionsModel[] newModelArray(int size)
        {
            return new QuestionsModel[size];
        }


        @Override
        public QuestionsModel createFromParcel(Parcel source)
        {
            return readModel(source);
        }

        @Override
        public QuestionsModel[] newArray(int size)
        {
            return newModelArray(size);
        }
    };
}
