package ae.gov.telvetro.mdubai.myaccount;

import ae.gov.telvetro.mdubai.more.AccountInfoVC;

import com.ixdemex.mdubai.R;

/**
 * Opened by the account tab's "Add or remove services" row; the app knows it only by name, so it shows the row's
 * title.
 */
public class AddDeleteServicesVC extends AccountInfoVC {

    @Override
    protected int getTitleId() {
        return R.string.lbl_add_delete_services;
    }
}
