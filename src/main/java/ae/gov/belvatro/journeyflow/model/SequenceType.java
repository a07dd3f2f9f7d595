package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a sequence's screens are shown: one after the other, as swiped pages, or as tabs.
 */
public enum SequenceType {
    @SerializedName("SEQUENCE") SEQUENCE,
    @SerializedName("PAGER") PAGER,
    @SerializedName("SEGMENT") SEGMENT
}
