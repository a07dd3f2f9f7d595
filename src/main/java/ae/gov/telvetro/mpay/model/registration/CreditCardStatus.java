/*
 * Wraps a card's status code and id from JSON and offers checks for active, white-listed and
 * needing verification.
 */
package ae.gov.telvetro.mpay.model.registration;

import ae.gov.telvetro.mpay.utils.Utils;

import com.google.gson.annotations.SerializedName;

public class CreditCardStatus {

    public static final int ACTIVE = 1;
    public static final int NOT_VALIDATED = 2;
    public static final int WHITE_LISTED = 3;
    public static final int IN_ACTIVE = 4;
    /**
     * NOT_FOUND is also the int default, so a JSON reply without status reads as NOT_FOUND and all
     * three checks return false.
     */
    public static final int NOT_FOUND = 0;

    @SerializedName("status")
    private int status;

    @SerializedName("creditCardId")
    private String creditCardId;

    @SerializedName("desc")
    private String desc;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreditCardId() {
        return creditCardId;
    }

    public void setCreditCardId(String creditCardId) {
        this.creditCardId = creditCardId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isCardActive(){
        return status == ACTIVE;
    }

    public boolean needsVerification(){
        // Status 2 alone is not enough: Utils.isNotEmpty must also accept creditCardId.
        return status==NOT_VALIDATED && Utils.isNotEmpty(creditCardId);
    }

    public boolean isWhiteListed(){
        return status==WHITE_LISTED;
    }
}
