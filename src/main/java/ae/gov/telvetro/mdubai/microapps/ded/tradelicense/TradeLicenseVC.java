/*
 * Shows the signed-in user's trade licences and the details of one. onViewCreated builds the list
 * on top of the licenses field and starts loadLicenses, whose answer refills that field and calls
 * showLicenses to refresh the rows and the empty text. Tapping a row runs showDetails, which asks
 * for that licence by number and fills the expandable view below with three sections. Both
 * requests go through the logic layer behind a waiting dialog.
 */
package ae.gov.telvetro.mdubai.microapps.ded.tradelicense;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.business.TradeLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.model.LicenseActivity;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.model.TradeLicense;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response.TradeLicenseInquiryResponse;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response.TradeLicenseResponse;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.model.SectionHeader;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The trade licences that DED holds for the MyID user; a licence tapped shows its details (status,
 * legal form, address, contacts and activities) below the list.
 */
public class TradeLicenseVC extends MDubaiBaseFragment {

    private TradeLicenseLogicLayer logicLayer;
    /**
     * Backing list handed to the ArrayAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<TradeLicenseResponse> licenses = new ArrayList<>();
    private ArrayAdapter<TradeLicenseResponse> adapter;
    private TextView emptyView;
    private ExpandableListView detailsView;

    @Override
    public int getLayoutId() {
        return R.layout.ma_ded_trade_license_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.ded_trade_licenses));
        logicLayer = new TradeLicenseLogicLayer(SERVICE_TYPE.SERVICE_ID_TRADE_LICENSE.getId());
        emptyView = view.findViewById(R.id.textViewLicensesEmpty);
        detailsView = view.findViewById(R.id.listViewLicenseDetails);
        // android.R.id.text1 is given because simple_list_item_2 holds two text views, and the
        // adapter must know which one it binds.
        adapter = new ArrayAdapter<TradeLicenseResponse>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, licenses) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super binds text1 to the entry's toString, so both lines are overwritten here:
                // the name, then number, type and expiry formatted by ded_license_row.
                View row = super.getView(position, convertView, parent);
                TradeLicenseResponse license = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(license.getName());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getString(R.string.ded_license_row,
                        license.getNumber(), license.getType(), license.getExpiryDate()));
                return row;
            }
        };
        ListView listView = view.findViewById(R.id.listViewLicenses);
        listView.setAdapter(adapter);
        // Positions match licenses because the adapter shows that same list in the same order.
        listView.setOnItemClickListener((parent, row, position, id) -> showDetails(licenses.get(position)));
        loadLicenses();
    }

    private void loadLicenses() {
        showWaitingDialog();
        logicLayer.getTradeLicensesResponse(new TradeLicense(), new SDGResponseCallback<List<TradeLicenseResponse>>() {
            @Override
            public void onResponse(SDGResponse<List<TradeLicenseResponse>> response) {
                hideWaitingDialog();
                licenses.clear();
                // Entries whose isEmpty is true are dropped, so they never become a row or count
                // against the empty text.
                for (TradeLicenseResponse license : response.body()) {
                    if (!license.isEmpty()) {
                        licenses.add(license);
                    }
                }
                // On success the empty text is the plain no-licences message, shown only when no
                // non-empty entry came back.
                showLicenses(getString(R.string.ded_no_licenses));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                // The list is cleared on failure too, so the empty view becomes visible and
                // carries the error.
                licenses.clear();
                String message = error.getCause() == null ? null : error.getCause().getMessage();
                // The cause's message is shown when there is one; a failure without it falls back
                // to the no-licences text, as a refusal with no error text from the logic layer
                // does.
                showLicenses(message == null ? getString(R.string.ded_no_licenses) : message);
            }
        });
    }

    private void showLicenses(String emptyMessage) {
        // The answer may arrive after the fragment has left its activity; then the views are not
        // touched.
        if (!isAdded()) {
            return;
        }
        adapter.notifyDataSetChanged();
        emptyView.setText(emptyMessage);
        emptyView.setVisibility(licenses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showDetails(TradeLicenseResponse license) {
        TradeLicense input = new TradeLicense();
        input.setLicenseNumber(license.getNumber());
        showWaitingDialog();
        logicLayer.getTradeLicenseInquiryResponse(input, new SDGResponseCallback<TradeLicenseInquiryResponse>() {
            @Override
            public void onResponse(SDGResponse<TradeLicenseInquiryResponse> response) {
                // The dialog is hidden before the isAdded check, so it is dismissed even when the
                // fragment is gone.
                hideWaitingDialog();
                if (!isAdded()) {
                    return;
                }
                TradeLicenseInquiryResponse details = response.body();
                // A fresh adapter on each tap, so the details of a previously tapped licence are
                // replaced, not appended.
                SectionExpandableListAdapter sections = new SectionExpandableListAdapter(getActivity(), R.style.mdubai_section_textAppearance_header_sectionListHeader2);
                List<InfoCellBO> licenseCells = new ArrayList<>();
                licenseCells.add(new InfoCellBO(getString(R.string.ded_trade_name), details.getTradeName()));
                licenseCells.add(new InfoCellBO(getString(R.string.ded_license_number), String.valueOf(details.getLicenseNo())));
                licenseCells.add(new InfoCellBO(getString(R.string.ded_license_status), details.getLicenseStatus()));
                licenseCells.add(new InfoCellBO(getString(R.string.ded_legal_type), details.getLegalType()));
                licenseCells.add(new InfoCellBO(getString(R.string.ded_expiry_date), details.getExpiryDate()));
                sections.addInfoCells(new SectionHeader(getString(R.string.ded_license_details)), licenseCells);
                List<InfoCellBO> contactCells = new ArrayList<>();
                contactCells.add(new InfoCellBO(getString(R.string.ded_address), details.getAddress()));
                contactCells.add(new InfoCellBO(getString(R.string.ded_community), details.getCommunity()));
                contactCells.add(new InfoCellBO(getString(R.string.ded_phone), details.getPhoneNo()));
                contactCells.add(new InfoCellBO(getString(R.string.ded_mobile), details.getMobileNo()));
                sections.addInfoCells(new SectionHeader(getString(R.string.ded_contacts)), contactCells);
                List<InfoCellBO> activityCells = new ArrayList<>();
                if (details.getActivities() != null) {
                    for (LicenseActivity activity : details.getActivities()) {
                        // Activity cells carry no title, only the description; null activities
                        // give an empty activities section that is still added.
                        activityCells.add(new InfoCellBO(null, activity.getDescription()));
                    }
                }
                sections.addInfoCells(new SectionHeader(getString(R.string.ded_activities)), activityCells);
                detailsView.setAdapter(sections);
                // The details view becomes visible only after its first successful answer.
                detailsView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                // Detail failures go to the base fragment's handleError instead of the empty text
                // used for the list.
                handleError(error);
            }
        });
    }
}
