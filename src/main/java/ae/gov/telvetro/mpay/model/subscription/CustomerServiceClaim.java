package ae.gov.telvetro.mpay.model.subscription;

import java.io.Serializable;

/**
 * One field of a linked account as the provider's service names it (JSON keys name, value), such
 * as the account number (DEWAacountNumber) of a DEWA subscription.
 */
public class CustomerServiceClaim implements Serializable {

    private String name;
    private String value;

    public CustomerServiceClaim() {
    }

    public CustomerServiceClaim(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
