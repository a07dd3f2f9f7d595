/*
 * Loads the ENOC stations when the view is created and lists each by name and location in the
 * app's current language. A tap on a station lists its pumps, numbered from 1, and a tap on a pump
 * opens EnocPumpVC with that station and pump number. Every request goes through the one
 * EnocBusiness instance, whose pending calls are cancelled when the view is destroyed. A waiting
 * dialog covers the station load. The pump list and its heading are made visible only once a
 * station is chosen.
 */
package ae.gov.telvetro.mdubai.microapps.enoc;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.microapps.enoc.business.EnocBusiness;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SiteResponse;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay for fuel at ENOC: the customer chooses the station (from the ENOC service's list) and the
 * pump, and EnocPumpVC takes the sale from there.
 */
public class EnocVC extends MDubaiBaseFragment {

    /**
     * Created with the fragment, so onDestroyView cancels the same client that onViewCreated used.
     */
    private final EnocBusiness business = new EnocBusiness(SERVICE_TYPE.SERVICE_ID_ENOC.getId());

    @Override
    public int getLayoutId() {
        return R.layout.ma_enoc_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showWaitingDialog();
        business.getSites(new SDGResponseCallback<List<SiteResponse>>() {
            @Override
            public void onResponse(SDGResponse<List<SiteResponse>> response) {
                hideWaitingDialog();
                // The response can arrive after the view is gone; getView() is then null and no
                // list is built.
                if (getView() != null) {
                    showSites(getView(), response.body());
                }
            }

            @Override
            public void onFailure(SDGResponseError failure) {
                hideWaitingDialog();
                // A cancelled call, as onDestroyView causes, stays silent; any other failure goes
                // to the error handler with the activity.
                if (!failure.isCancelled()) {
                    failure.handleError(getActivity());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        business.cancelAllRequest();
        super.onDestroyView();
    }

    private void showSites(View view, List<SiteResponse> sites) {
        ListView list = view.findViewById(R.id.listViewSites);
        // ArrayAdapter first fills text1 with the item's toString(); getView then overwrites text1
        // with the name and fills text2 with the location.
        list.setAdapter(new ArrayAdapter<SiteResponse>(requireContext(), android.R.layout.simple_list_item_2, android.R.id.text1, sites) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                SiteResponse site = getItem(position);
                boolean arabic = LocalizationUtility.isArabic();
                ((TextView) row.findViewById(android.R.id.text1)).setText(arabic ? site.getSiteNameAr() : site.getSiteNameEn());
                ((TextView) row.findViewById(android.R.id.text2)).setText(arabic ? site.getSiteLocationAr() : site.getSiteLocationEn());
                return row;
            }
        });
        // The click reads the same sites list the adapter shows, so the row position is the site's
        // index.
        list.setOnItemClickListener((parent, row, position, id) -> showPumps(view, sites.get(position)));
    }

    private void showPumps(View view, SiteResponse site) {
        List<String> pumps = new ArrayList<>();
        // A site with getPumps() of 3 gives three rows, for pumps 1, 2 and 3; zero or less gives
        // an empty list.
        for (int pump = 1; pump <= site.getPumps(); pump++) {
            pumps.add(getString(R.string.enoc_pump_number, pump));
        }
        ListView list = view.findViewById(R.id.listViewPumps);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, pumps));
        // position counts from 0, so position + 1 gives back the pump number: the second row is
        // pump 2.
        list.setOnItemClickListener((parent, row, position, id) -> gotoFragment(EnocPumpVC.newInstance(site, position + 1)));
        // Choosing another station replaces the pump adapter and click listener in the same
        // ListView.
        view.findViewById(R.id.textViewChoosePump).setVisibility(View.VISIBLE);
        list.setVisibility(View.VISIBLE);
    }
}
