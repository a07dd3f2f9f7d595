package ae.gov.telvetro.mpay.model.subscription;

import java.io.Serializable;

/**
 * The auto-payment settings of a linked account: monthly on a day of the month (triggerType
 * day_of_month, triggerValue the day, maxAmount the optional limit), or a daily top-up of amount
 * when the balance falls below balance.
 */
public class AutoRechargeInfo implements Serializable {

    private String subCategory;
    private String triggerType;
    private String triggerValue;
    private String maxAmount;
    private String amount;
    private String balance;

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getTriggerValue() {
        return triggerValue;
    }

    public void setTriggerValue(String triggerValue) {
        this.triggerValue = triggerValue;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
