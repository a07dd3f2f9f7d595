/*
 * Shows the details of one transaction, passed in through fragment arguments by newInstance. Five
 * labelled cells are placed in a single untitled section. When the visa-residency share action is
 * enabled in Config, a share menu is added that sends the same five fields as plain text.
 */
package ae.gov.telvetro.mdubai.microapps.visasandresidency;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.response.TransactionResponse;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.model.SectionHeader;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.ShareUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixdemex.mdubai.R;

import java.util.LinkedList;

/**
 * Display user details of the selected Transaction
 */
public class VisaDetailsVC extends MDubaiBaseFragment {

    private TransactionResponse mTransactionResponse;
    private Activity mContext;

    /**
     * Stores the transaction under the key "transaction", which onViewCreated reads back. The
     * transaction has to be Serializable to go into the Bundle.
     */
    public static VisaDetailsVC newInstance(final TransactionResponse transaction) {
        VisaDetailsVC f = new VisaDetailsVC();
        final Bundle args = new Bundle();
        args.putSerializable("transaction", transaction);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_vr_resident_details_vc;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle args = getArguments();
        // The cells below read mTransactionResponse directly, so this fragment expects to be
        // created through newInstance.
        if (args != null) {
            mTransactionResponse = (TransactionResponse) args.getSerializable("transaction");
        }

        // Initialize UI
        mContext = getActivity();
        setTitle(mContext.getString(R.string.pv_resident_details));
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
        ExpandableListView expListView = (ExpandableListView) view.findViewById(R.id.listViewMain);
        SectionExpandableListAdapter sectionExpandableListAdapter = new SectionExpandableListAdapter(getActivity(), R.style.mdubai_section_textAppearance_header_sectionListHeader2);
        // Cells appear in this order: name, visa type, file number, nationality, validity date.
        final LinkedList<InfoCellBO> infoCells = new LinkedList<InfoCellBO>();
        {
            InfoCellBO nameCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
            nameCell.setTitle(mContext.getString(R.string.vr_name));
            nameCell.setTitleStyle(R.style.mdubai_textAppearance_dark);
            nameCell.setDescription(mTransactionResponse.getName());
            nameCell.setDescStyle(R.style.mdubai_textAppearance);
        }
        {
            InfoCellBO nameCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
            nameCell.setTitle(mContext.getString(R.string.vr_visa_type));
            nameCell.setTitleStyle(R.style.mdubai_textAppearance_dark);
            nameCell.setDescription(mTransactionResponse.getVisaTypeTitle());
            nameCell.setDescStyle(R.style.mdubai_textAppearance);
        }
        {
            InfoCellBO nameCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
            nameCell.setTitle(mContext.getString(R.string.vr_file_number));
            nameCell.setTitleStyle(R.style.mdubai_textAppearance_dark);
            nameCell.setDescription(mTransactionResponse.getFileNumber());
            nameCell.setDescStyle(R.style.mdubai_textAppearance);
        }
        {
            InfoCellBO nameCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
            nameCell.setTitle(mContext.getString(R.string.vr_nationality));
            nameCell.setTitleStyle(R.style.mdubai_textAppearance_dark);
            nameCell.setDescription(mTransactionResponse.getNationality());
            nameCell.setDescStyle(R.style.mdubai_textAppearance);
        }
        {
            InfoCellBO nameCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
            nameCell.setTitle(mContext.getString(R.string.vr_validity_date));
            nameCell.setTitleStyle(R.style.mdubai_textAppearance_dark);
            nameCell.setDescription(mTransactionResponse.getDate());
            nameCell.setDescStyle(R.style.mdubai_textAppearance);
        }


        // A null title gives a single section with no header text.
        sectionExpandableListAdapter.putInfoCells(new SectionHeader(null), infoCells);
        expListView.setAdapter(sectionExpandableListAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items already in the menu, so at most the share item is shown.
        menu.clear();

        if (Config.isActionEnabled(EVENT_ACTION.EVENT_VISA_RESIDENCY_SHARE))
            inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.share:
                share();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void share() {
        // Checks the same Config flag again, so share does nothing when the action is disabled,
        // even if it is reached another way.
        if (!Config.isActionEnabled(EVENT_ACTION.EVENT_VISA_RESIDENCY_SHARE))
            return;

        String textToShare = "";

        // Builds "label: value" lines joined by newlines, with no newline after the last one. The
        // order differs from the screen: file number comes last instead of third.
        textToShare += getString(R.string.vr_name) + ": " + mTransactionResponse.getName() + "\n";
        textToShare += getString(R.string.vr_visa_type) + ": " + mTransactionResponse.getVisaTypeTitle() + "\n";
        textToShare += getString(R.string.vr_nationality) + ": " + mTransactionResponse.getNationality() + "\n";
        textToShare += getString(R.string.vr_validity_date) + ": " + mTransactionResponse.getDate() + "\n";
        textToShare += getString(R.string.vr_file_number) + ": " + mTransactionResponse.getFileNumber();
        ShareUtils.shareTextData(getActivity(), "", textToShare, "");
    }

}
