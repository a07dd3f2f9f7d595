package ae.gov.telvetro.mdubai.more;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * Base of the account tab's information screens that the app knows only by name and by the row
 * that opens them: each shows its row's title.
 */
public abstract class AccountInfoVC extends MDubaiBaseFragment {

    /** The title of the row that opens the screen. */
    protected abstract int getTitleId();

    @Override
    public int getLayoutId() {
        return R.layout.account_info_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(getTitleId()));
        ((TextView) view.findViewById(R.id.textViewTitle)).setText(getTitleId());
    }
}
