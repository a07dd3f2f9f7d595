package ae.gov.telvetro.mdubai.more;

import com.ixdemex.mdubai.R;

/**
 * Opened by the account tab's "Contact us" row; the app knows it only by name, so it shows the row's
 * title.
 */
public class ContactUsVC extends AccountInfoVC {

    @Override
    protected int getTitleId() {
        return R.string.lbl_contact_us;
    }
}
