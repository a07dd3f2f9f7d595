/*
 * Holds a journey's id and the two colour strings of its app bar, and carries them between Android
 * components as a Parcelable that CREATOR rebuilds.
 */
package ae.gov.belvatro.journeyflow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a journey is shown: its id and the two colours of its app bar.
 */
public class JourneyParameters implements Parcelable {

    /**
     * Stays -1 until setJourneyId runs, and the parcel carries whatever value it holds, -1
     * included.
     */
    private int journeyId = -1;
    private String journeyColorStart;
    private String journeyColorEnd;

    public JourneyParameters() {
    }

    public int getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(int journeyId) {
        this.journeyId = journeyId;
    }

    public String getJourneyColorStart() {
        return journeyColorStart;
    }

    public void setJourneyColorStart(String journeyColorStart) {
        this.journeyColorStart = journeyColorStart;
    }

    public String getJourneyColorEnd() {
        return journeyColorEnd;
    }

    public void setJourneyColorEnd(String journeyColorEnd) {
        this.journeyColorEnd = journeyColorEnd;
    }

    /**
     * Must read the same fields in the same order that writeToParcel writes them: the int id, then
     * the start colour, then the end colour. A Parcel has no field names, so reordering or adding
     * a field on only one side shifts every later read.
     */
    protected JourneyParameters(Parcel in) {
        journeyId = in.readInt();
        journeyColorStart = in.readString();
        journeyColorEnd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(journeyId);
        dest.writeString(journeyColorStart);
        dest.writeString(journeyColorEnd);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<JourneyParameters> CREATOR = new Creator<JourneyParameters>() {
        @Override
        public JourneyParameters createFromParcel(Parcel in) {
            return new JourneyParameters(in);
        }

        @Override
        public JourneyParameters[] newArray(int size) {
            return new JourneyParameters[size];
        }
    };
}
