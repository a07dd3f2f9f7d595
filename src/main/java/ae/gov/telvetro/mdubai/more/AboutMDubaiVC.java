package ae.gov.telvetro.mdubai.more;

import com.ixdemex.mdubai.R;

/**
 * Opened by the account tab's "About mDubai" row; the app knows it only by name, so it shows the row's
 * title.
 */
public class AboutMDubaiVC extends AccountInfoVC {

    @Override
    protected int getTitleId() {
        return R.string.lbl_about_mdubai;
    }
}
