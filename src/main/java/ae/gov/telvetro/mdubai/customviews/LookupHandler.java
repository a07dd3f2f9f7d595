package ae.gov.telvetro.mdubai.customviews;

import ae.gov.telvetro.utils.Lookup;

import java.io.Serializable;

/**
 * Told which entry the user picked on a {@link LookupSearchVC}.
 */
public interface LookupHandler<T> extends Serializable {

    void handleSelectedValue(Lookup<T> selectedValue);
}
