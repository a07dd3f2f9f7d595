package ae.gov.telvetro.mdubai.more;

import com.ixdemex.mdubai.R;

/**
 * Opened by the account tab's "Privacy policy" row; the app knows it only by name, so it shows the row's
 * title.
 */
public class PrivacyPolicyVC extends AccountInfoVC {

    @Override
    protected int getTitleId() {
        return R.string.lbl_privacy_policy;
    }
}
