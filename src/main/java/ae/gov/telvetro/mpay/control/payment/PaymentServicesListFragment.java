/*
 * Shows a grid of payment service providers, taken from the fragment arguments or, when none were
 * passed, fetched from the server and cached app-wide. Tapping a provider, or arriving with a
 * notification bundle that names a provider code, sets currentSp and asks the server for that
 * provider's active services. The first returned service decides whether VoucherAccountsFragment
 * or PayBillsFragment opens next. spList is static, so a list loaded once is shared by later
 * instances of this fragment. A notification bundle is forwarded once to the next screen and then
 * dropped, so it does not trigger navigation again.
 */
package ae.gov.telvetro.mpay.control.payment;

import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.control.FragmentBase;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.duleaf.mpay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is to display the grid of service providers available for payment.
 */

public class PaymentServicesListFragment extends FragmentBase {
    /**
     * Static, so a list from an earlier instance or server load is reused; initUI only calls the
     * server when this is null or empty.
     */
    private static ArrayList<ServiceProvider> spList;
    private List<ActiveEntityService> activeServicesByEntity;

    private ServiceProvider currentSp;
    private GridView servicesGrid;
    /**
     * Non-null only while a "NOTIFICATION" argument is pending; while set, a loaded provider list
     * automatically opens the provider it names.
     */
    private Bundle notificationBundle = null;

    @Override
    public int getLayoutId() {
        return R.layout.frag_main_services;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle b = this.getArguments();
        if (null != b) {
            // Replaced only when the key is present; otherwise the static list from an earlier
            // instance stays in use.
            if (b.containsKey("spList")) {
                spList = b.getParcelableArrayList("spList");
            }

            if (b.containsKey("NOTIFICATION")) {
                notificationBundle = b.getBundle("NOTIFICATION");
            }
        }
        initUI(view);
    }


    private void initUI(View view) {
        servicesGrid = (GridView) view.findViewById(R.id.grid_sp_list);
        if (Utils.isNotEmpty(spList)) {
            ServicesProviderListAdapter adapter = new ServicesProviderListAdapter(getActivity(), spList);

            servicesGrid.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Notification path: the provider is chosen by its "spCode" without a tap.
            if (notificationBundle != null) {
                // If no provider matches the code, currentSp becomes null and loadActiveServices
                // returns without calling the server.
                currentSp = getProvider(notificationBundle.getString("spCode"));
                loadActiveServices();
            }

        } else {
            loadSpList();
        }

        // The listener is set even while the list is still loading, and reads the adapter from the
        // parent so it works with whichever adapter is current.
        InstrumentationCallbacks.setOnItemClickListenerCalled(servicesGrid, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ServicesProviderListAdapter adapter = (ServicesProviderListAdapter) parent.getAdapter();
                currentSp = adapter.getItem(position);
                loadActiveServices();
            }
        });

        final TextView payAllView = (TextView) view.findViewById(R.id.lbl_pay_all);

        InstrumentationCallbacks.setOnClickListenerCalled(payAllView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFragment(PayAllBillsFragment.class);
            }
        });
    }

    /**
     * Linear, case-insensitive search on provider id, returning the first match or null; callers
     * only reach it once spList is non-empty.
     */
    private ServiceProvider getProvider(String spcode) {
        for (ServiceProvider s : spList) {
            if (s.getId().equalsIgnoreCase(spcode))
                return s;
        }
        return null;
    }

    private void loadSpList() {
        //GO TO THE SERVER
        ServiceClientFactory.getInstance().getPaymentServiceClient("").getSubscribedEntities(new SDGResponseCallback<List<ServiceProvider>>() {
            @Override
            public void onResponse(SDGResponse<List<ServiceProvider>> response) {
                // The server result replaces the static list and is cached before the emptiness
                // check, so an empty or null result is cached too.
                spList = (ArrayList<ServiceProvider>) response.body();
                ApplicationScope.getCacheManager().setSpList(spList);
                if (Utils.isNotEmpty(spList)) {

                    // With an empty or null list, no adapter is set and the grid stays blank.
                    servicesGrid.setAdapter(new ServicesProviderListAdapter(getActivity(), spList));
                    if (notificationBundle != null) {
                        currentSp = getProvider(notificationBundle.getString("spCode"));
                        loadActiveServices();
                    }

                }
            }

            @Override
            public void onFailure(SDGResponseError sdgResponseError) {
                // On failure only an error dialog is shown.
                showDialogError(sdgResponseError);
            }
        });

    }

    /**
     * load payment services
     */
    public void loadActiveServices() {
        // Covers both no selection yet and a notification code that matched no provider.
        if (currentSp == null) return;
        ServiceClientFactory.getInstance().getSubscriptionServiceClient("").getActiveServicesByEntity(currentSp.getId(), new SDGResponseCallback<List<ActiveEntityService>>() {
            @Override
            public void onResponse(SDGResponse<List<ActiveEntityService>> sdgResponse) {
                activeServicesByEntity = sdgResponse.body();
                // Only the first active service decides the route; a voucher service opens voucher
                // accounts with an empty serviceId, and anything else, including an empty or null
                // list, opens PayBillsFragment with refresh set.
                if (activeServicesByEntity != null && !activeServicesByEntity.isEmpty()
                        && activeServicesByEntity.get(0).isVoucherService()) {
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable("currentSp", currentSp);
                    bundle.putString("serviceId", "");
                    if (notificationBundle != null) {
                        bundle.putBundle("NOTIFICATION", notificationBundle);
                        // Removing the key from the arguments as well as clearing the field stops
                        // a recreated view, whose onViewCreated rereads the arguments, from
                        // navigating again.
                        getArguments().remove("NOTIFICATION");
                        notificationBundle = null;
                    }
                    gotoFragment(VoucherAccountsFragment.class, bundle);
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable("currentSp", currentSp);
                    bundle.putBoolean("refresh", true);
                    if (notificationBundle != null) {
                        bundle.putBundle("NOTIFICATION", notificationBundle);
                        getArguments().remove("NOTIFICATION");
                        notificationBundle = null;
                    }
                    gotoFragment(PayBillsFragment.class, bundle);
                }

            }

            @Override
            public void onFailure(SDGResponseError error) {
                showDialogError(error);
            }
        });

    }


}
