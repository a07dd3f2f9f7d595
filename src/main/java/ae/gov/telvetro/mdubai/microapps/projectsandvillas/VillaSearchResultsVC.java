/*
 * Lists the villas a search returns and lets a tap put one on the user's watchlist or take it off.
 * On view creation the watchlist is loaded from user data first, and the search runs after that
 * load whether it succeeded or failed. The search fills the villas list that backs the adapter. A
 * tap fetches the villa's details by plot number and looks the villa up in the loaded watchlist.
 * It then either deletes the villa's record and drops it locally, or saves a new record. The
 * waiting dialog stays up across these chained calls until done or an error branch hides it.
 */
package ae.gov.telvetro.mdubai.microapps.projectsandvillas;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.business.ProjectsAndVillasLogicLayer;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.model.Villa;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.response.VillaDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.response.VillaSearchResponse;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.DecimalFormatFactory;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The villas of the MRHE projects, cheapest first. A villa tapped has its details fetched and goes
 * on the user's watchlist (shown on their dashboard), or comes off it if it was there.
 */
public class VillaSearchResultsVC extends MDubaiBaseFragment {

    private ProjectsAndVillasLogicLayer logicLayer;
    /**
     * Backs the adapter directly: search clears and refills this same list in place and then
     * notifies the adapter, so the list object is never replaced.
     */
    private final List<VillaSearchResponse> villas = new ArrayList<>();
    private ArrayAdapter<VillaSearchResponse> adapter;
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.ma_pv_villa_search_results_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.pv_projects_and_villas));
        logicLayer = ProjectsAndVillasLogicLayer.getInstance(getActivity());
        emptyView = view.findViewById(R.id.textViewVillasEmpty);
        // Rows use the two-line platform layout; getView lets the base adapter inflate or reuse
        // the row, then overwrites both lines: text1 with type, style and bedrooms, text2 with
        // area, currency label and formatted selling price.
        adapter = new ArrayAdapter<VillaSearchResponse>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, villas) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                VillaSearchResponse villa = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getString(R.string.pv_villa_title,
                        villa.getVillaType(), villa.getVillaStyleTitle(), villa.getNoOfBedrooms()));
                ((TextView) row.findViewById(android.R.id.text2)).setText(getString(R.string.pv_villa_price,
                        villa.getArea(), ProjectsAndVillasLogicLayer.getSellingPriceCurrencyDisplayText(getContext()),
                        DecimalFormatFactory.getPriceDecimalFormat().format(villa.getSellingPrice())));
                return row;
            }
        };
        ListView listView = view.findViewById(R.id.listViewVillas);
        listView.setAdapter(adapter);
        // The position indexes villas, which is the adapter's own list, so a tap reads the villa
        // of the row shown.
        listView.setOnItemClickListener((parent, row, position, id) -> toggleWatchlist(villas.get(position)));

        // The watchlist is read first, so that a tap knows whether the villa is on it.
        logicLayer.loadAllVillasFromUserData(true, new SDGResponseCallback<List<Villa>>() {
            @Override
            public void onResponse(SDGResponse<List<Villa>> response) {
                search();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // A failed watchlist load still runs the search, so the list is shown; a tap then
                // checks the villa against whatever watchlist the logic layer holds.
                search();
            }
        });
    }

    private void search() {
        logicLayer.clearPriceTabCache();
        showWaitingDialog();
        logicLayer.getVillaSearchResultsResponse(getActivity(), new Villa(), new CallbackHandler(message -> {
            // The dialog is hidden before the attachment check so it is not left up; once the
            // fragment is detached, the list and views are not touched.
            hideWaitingDialog();
            if (!isAdded()) {
                return true;
            }
            // Cleared before the branch, so a failed search shows an empty list and the empty view
            // instead of earlier rows.
            villas.clear();
            if (message.what == CallbackHandler.MESSAGE_SUCCESS && message.obj != null) {
                // The result arrives as an array of the base response type, and each element is
                // cast to VillaSearchResponse.
                for (DSGJsonResponse villa : (DSGJsonResponse[]) message.obj) {
                    villas.add((VillaSearchResponse) villa);
                }
                Collections.sort(villas, new ProjectsAndVillasLogicLayer.PriceComparator());
            } else {
                handleError(null);
            }
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(villas.isEmpty() ? View.VISIBLE : View.GONE);
            return true;
        }));
    }

    private void toggleWatchlist(VillaSearchResponse found) {
        Villa villa = new Villa();
        villa.setPlotNumber(found.getPlotNumber());
        showWaitingDialog();
        // On failure the dialog is hidden here; on success it stays up until the user-data call
        // below ends in done or in an error.
        logicLayer.getVillaDetailsResponse(getActivity(), villa, new CallbackHandler((Message message) -> {
            if (message.what != CallbackHandler.MESSAGE_SUCCESS) {
                hideWaitingDialog();
                handleError(null);
                return true;
            }
            // The villa is filled from the fetched details before the watchlist lookup and before
            // any save, so both use more than the plot number.
            ProjectsAndVillasLogicLayer.initVillaInputModelForSearchAndUserDataPersistence(villa, (VillaDetailsResponse) message.obj);
            Villa kept = logicLayer.getVillaFromWatchlist(villa);
            if (kept != null) {
                logicLayer.removeVillaFromUserData(kept, new SDGResponseCallback<String>() {
                    @Override
                    public void onResponse(SDGResponse<String> response) {
                        // The local watchlist changes only after the server delete succeeds, so a
                        // failed delete leaves both unchanged.
                        logicLayer.removeVillaFromWatchlist(kept);
                        done(R.string.pv_removed_from_watchlist);
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        hideWaitingDialog();
                        handleError(error);
                    }
                });
            } else {
                logicLayer.addVillaToUserData(villa, new SDGResponseCallback<Integer>() {
                    @Override
                    public void onResponse(SDGResponse<Integer> response) {
                        // Two-step save: the first response sees a null id, and the second save
                        // comes back here with it set. Example: the first save returns 42, the id
                        // becomes 42, and the second response goes on to the reload and the alert.
                        if (villa.getId() == null) {
                            // The new record's id is the villa's id from now on: saved again, the
                            // record keeps it, so that the watchlist's copy can be deleted.
                            villa.setId(response.body());
                            logicLayer.addVillaToUserData(villa, this);
                            return;
                        }
                        // Reloaded with no callback, so done runs at once without waiting for the
                        // new watchlist.
                        logicLayer.loadAllVillasFromUserData(true, null);
                        done(R.string.pv_added_to_watchlist);
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        hideWaitingDialog();
                        handleError(error);
                    }
                });
            }
            return true;
        }));
    }

    private void done(int message) {
        hideWaitingDialog();
        // The dialog is hidden even when the fragment is detached; the alert needs the activity
        // and resources, so it is skipped then.
        if (isAdded()) {
            MDubaiAlertView.showAlertWithMessage(getActivity(), getString(message));
        }
    }
}
