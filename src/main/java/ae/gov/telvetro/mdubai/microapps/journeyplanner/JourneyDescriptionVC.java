/*
 * A screen that shows one journey from a start point to a destination. The start is either
 * reverse-geocoded from the device location or taken from the stored place. Walking, transit and
 * driving directions are then requested, and a row is revealed for each mode that returns a route;
 * tapping a row opens a map directions screen for that mode. Alongside, payable accounts load into
 * an expandable list, and checking accounts updates a running total. The pay button turns the
 * checked accounts into bills for a payment controller, whose result returns through
 * onActivityResult. The place read from the arguments is shared by every step.
 */
package ae.gov.telvetro.mdubai.microapps.journeyplanner;

import ae.gov.telvetro.google.DSGGoogleGeoCode;
import ae.gov.telvetro.google.SDGGooglePlaces;
import ae.gov.telvetro.google.model.direction.DirectionsResponse;
import ae.gov.telvetro.google.model.direction.Route;
import ae.gov.telvetro.google.model.direction.Routes;
import ae.gov.telvetro.mdubai.appbase.LocationFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.database.models.JourneyPlace;
import ae.gov.telvetro.mdubai.appbase.maps.DirectionsVC;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.customviews.AccountsAdapter;
import ae.gov.telvetro.mdubai.mpay.business.PaymentsLogicLayer;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.ShareUtils;
import ae.gov.telvetro.utils.Utils;
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class JourneyDescriptionVC extends LocationFragment implements View.OnClickListener {

    private TextView textViewTotalAmount;
    private LinearLayout layoutTotalAmount;
    private TextView textViewWalkingTime;
    private TextView textViewWalkingDistance;
    private TextView textViewTransitTime;
    private TextView textViewTransitDistance;
    private TextView textViewCarTime;
    private TextView textViewCarDistance;
    private View layoutWalking;
    private View layoutTransit;
    private View layoutCar;
    private TextView textViewEndName;
    private ExpandableListView listViewAccounts;
    /**
     * Bills loaded by loadActiveServices; getPayment copies from them and takes only the accounts
     * the adapter reports as checked.
     */
    private List<ServiceBills> serviceBills;
    /**
     * Stays null until the accounts response arrives. showTotalAmount and getPayment both read it,
     * and they run only after the list has been made visible.
     */
    AccountsAdapter accountsAdapter;
    /**
     * Journey endpoints. The start coordinates are overwritten once the current location is
     * geocoded, and the direction rows and share action read them later.
     */
    private JourneyPlace place;
    private TextView textViewStartName;

    /**
     * When true, the stored start name and coordinates are used instead of asking for the device
     * location. It is also set to true after the user picks a start on the picker screen.
     */
    boolean dontUseCurrentLocation;

   /**
    * Packs the place as a Serializable and the flag into the fragment arguments. The keys must
    * match the ones onViewCreated reads back.
    */
   public static JourneyDescriptionVC newInstance(JourneyPlace place, boolean dontUseCurrentLocation) {
        JourneyDescriptionVC fragment = new JourneyDescriptionVC();
        Bundle args = new Bundle();
        args.putSerializable("Place", place);
        args.putBoolean("DontUseCurrentLocation", dontUseCurrentLocation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void receivedLocation(final Location location) {
        // On a non-null address, the start name and stored start coordinates are updated and
        // directions are requested. On a null address nothing changes, so the three mode rows stay
        // hidden.
        DSGGoogleGeoCode geo = new DSGGoogleGeoCode();
        geo.getReverseGeoCode(getActivity(), location.getLatitude(), location.getLongitude(), new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                Address address = (Address)message.obj;

                if (address != null) {
                    textViewStartName.setText(getFormattedAddress(address));

                    // The directions request uses the raw device coordinates, while the place
                    // stores the geocoded address's coordinates, which the direction rows later
                    // pass to the map screen.
                    LatLng startPoint = new LatLng(location.getLatitude() , location.getLongitude());

                    place.setStartLatitude(address.getLatitude());
                    place.setStartLongitude(address.getLongitude());

                    LatLng endPoint = new LatLng(place.getDestLatitude() , place.getDestLongitude());

                    loadDirection(startPoint, endPoint);
                }

                return true;
            }
        }));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getArguments()!=null)
        {
            place = (JourneyPlace) getArguments().getSerializable("Place");
            dontUseCurrentLocation = getArguments().getBoolean("DontUseCurrentLocation");
        }

        // Without a place there is nothing to show, so no views are bound and no requests are
        // made.
        if(place == null)
        {
            return;
        }

        setTitle(getString(R.string.journeyPlanner));

        setHasOptionsMenu(true);

        textViewWalkingTime = view.findViewById(R.id.textViewWalkingTime);
        textViewWalkingDistance = view.findViewById(R.id.textViewWalkingDistance);
        textViewTransitTime = view.findViewById(R.id.textViewTransitTime);
        textViewTransitDistance = view.findViewById(R.id.textViewTransitDistance);
        textViewCarTime = view.findViewById(R.id.textViewCarTime);
        textViewCarDistance = view.findViewById(R.id.textViewCarDistance);

        textViewTotalAmount = view.findViewById(R.id.textViewTotalAmount);
        layoutTotalAmount=view.findViewById(R.id.layoutTotalAmount);


        InstrumentationCallbacks.setOnClickListenerCalled((Button) view.findViewById(R.id.buttonPay), this);

        listViewAccounts = (ExpandableListView) view.findViewById(R.id.listView);
        // Hidden until the account list arrives; if the load fails it stays hidden.
        listViewAccounts.setVisibility(View.GONE);
        layoutWalking = view.findViewById(R.id.layoutWalking);
        layoutTransit = view.findViewById(R.id.layoutTransit);
        layoutCar = view.findViewById(R.id.layoutCar);

        // The rows start hidden and are revealed individually by showRoutes, so a mode that
        // returns no route never appears.
        layoutWalking.setVisibility(View.GONE);
        layoutTransit.setVisibility(View.GONE);
        layoutCar.setVisibility(View.GONE);

        InstrumentationCallbacks.setOnClickListenerCalled(layoutWalking, actionDirection);
        InstrumentationCallbacks.setOnClickListenerCalled(layoutTransit, actionDirection);
        InstrumentationCallbacks.setOnClickListenerCalled(layoutCar, actionDirection);

        textViewEndName = view.findViewById(R.id.textViewEndName);

        if(!Utils.isEmpty(place.getEndName()))
        {
            textViewEndName.setText(place.getEndName());
        }
        else
        {
            // Fallback label from the destination coordinates, rounded to two decimals with
            // English digits, e.g. 25.2048 and 55.2708 give "25.20, 55.27".
            textViewEndName.setText(String.format(Locale.ENGLISH, "%.2f, %.2f", place.getDestLatitude(), place.getDestLongitude()));
        }

        // Transparent spacer at the bottom of the accounts list
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getResources().getColor(R.color.mdubai_bg_secondary));
        // This later call replaces the colour set on the line above, so the spacer ends up
        // transparent.
        layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The spacer is 300 pixels tall and fills the list width, leaving scroll room below the
        // last account.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                300);
        layout.setLayoutParams(params);

        listViewAccounts.addFooterView(layout);

        textViewStartName = view.findViewById(R.id.textViewStartName);

        // Exactly one path starts the direction requests: either directly from the stored
        // coordinates, or after the location callback and reverse geocoding.
        if(dontUseCurrentLocation)
        {
            textViewStartName.setText(place.getStartName());
            calculateDistances();
        }
        else
        {
            requestUserLocation();
        }

        InstrumentationCallbacks.setOnClickListenerCalled((Button) view.findViewById(R.id.buttonLocation), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is ignored when the base class's onClickView returns false.
                if (!JourneyDescriptionVC.super.onClickView(view)) return;

                // The picker receives this fragment's place. When it reports back, the shown names
                // come from the message's place, while calculateDistances reads the field, so the
                // new coordinates must already be on the shared object.
                GetMeToJourneyVC fragment = GetMeToJourneyVC.newInstance(new CallbackHandler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        JourneyPlace place = (JourneyPlace)msg.obj;

                        textViewStartName.setText(place.getStartName());
                        textViewEndName.setText(place.getEndName());

                        dontUseCurrentLocation = true;
                        calculateDistances();

                        return true;
                    }
                }), JourneyDescriptionVC.this.place);
                getNavigationFragment().pushFragment(fragment, false);
            }
        });

        listViewAccounts.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // The adapter records the toggled account, and the total is recomputed from it
                // right after. Returning false leaves the list's default child handling in place.
                accountsAdapter.update(groupPosition, childPosition);
                showTotalAmount();
                return false;
            }
        });

        listViewAccounts.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes group taps, so groups do not expand or collapse when
                // their header is tapped.
                return true;
            }
        });

        loadActiveServices();
    }

    private void loadActiveServices()
    {
        PaymentsLogicLayer billsManager = new PaymentsLogicLayer(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER.getId());
        billsManager.loadAccounts("RTA", new SDGResponseCallback<List<ServiceBills>>() {
            @Override
            public void onResponse(SDGResponse<List<ServiceBills>> response) {
                // The list and adapter are built only here, which is why accountsAdapter can be
                // null before this response.
                serviceBills = response.body();

                accountsAdapter = new AccountsAdapter(getActivity(), serviceBills);
                listViewAccounts.setAdapter(accountsAdapter);
                listViewAccounts.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(SDGResponseError error) {

            }
        });
    }

    private void calculateDistances()
    {
        // Reads whatever start coordinates the place currently holds, whether they came from the
        // stored journey or were set by the picker.
        LatLng startPoint = new LatLng(place.getStartLatitude(), place.getStartLongitude());
        LatLng endPoint = new LatLng(place.getDestLatitude(), place.getDestLongitude());
        loadDirection(startPoint, endPoint);
    }

    private void loadDirection(LatLng startPoint, LatLng endPoint)
    {
        // Converts to the utility LatLng type that the directions client takes.
        ae.gov.telvetro.utils.LatLng start = new ae.gov.telvetro.utils.LatLng(startPoint.latitude, startPoint.longitude);
        ae.gov.telvetro.utils.LatLng end = new ae.gov.telvetro.utils.LatLng(endPoint.latitude, endPoint.longitude);

        SDGGooglePlaces sdgGooglePlaces = new SDGGooglePlaces(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER.getId());

        // Each request carries the session's JWT as a bearer token.
        sdgGooglePlaces.addHeader("Authorization", "Bearer " + SessionManager.Companion.getInstance().getJwtToken());

        // The loader is hidden when the walking request completes either way, or when any of the
        // three requests fails.
        showLoader();

        // The three requests use the same start and end and differ only in mode. Each callback
        // fills its own pair of labels and row, so they may finish in any order.
        sdgGooglePlaces.getDirection(start, end, "walking", new SDGResponseCallback<DirectionsResponse>() {
            @Override
            public void onResponse(SDGResponse<DirectionsResponse> sdgResponse) {
                DirectionsResponse response = sdgResponse.body();

                List<Routes> routesList = response.getRoutes();
                if(routesList.size()>0)
                {
                    // Only the first Routes entry is used; showRoutes then takes the first Route
                    // inside it.
                    Routes route = routesList.get(0);
                    showRoutes(route, textViewWalkingTime, textViewWalkingDistance, layoutWalking);
                }

                hideLoader();
            }

            @Override
            public void onFailure(SDGResponseError sdgError) {
                hideLoader();
            }
        });

        sdgGooglePlaces.getDirection(start, end, "transit", new SDGResponseCallback<DirectionsResponse>() {
            @Override
            public void onResponse(SDGResponse<DirectionsResponse> sdgResponse) {
                DirectionsResponse response = sdgResponse.body();

                List<Routes> routesList = response.getRoutes();
                if(routesList.size()>0)
                {
                    Routes route = routesList.get(0);
                    showRoutes(route, textViewTransitTime, textViewTransitDistance, layoutTransit);
                }
            }

            @Override
            public void onFailure(SDGResponseError sdgError) {
                hideLoader();
            }
        });

        sdgGooglePlaces.getDirection(start, end, "driving", new SDGResponseCallback<DirectionsResponse>() {
            @Override
            public void onResponse(SDGResponse<DirectionsResponse> sdgResponse) {
                DirectionsResponse response = sdgResponse.body();

                List<Routes> routesList = response.getRoutes();
                if(routesList.size()>0)
                {

                    Routes route = routesList.get(0);
                    showRoutes(route, textViewCarTime, textViewCarDistance, layoutCar);
                }
            }

            @Override
            public void onFailure(SDGResponseError sdgError) {
                hideLoader();
            }
        });
    }

    private void showRoutes(Routes route, TextView textViewTime, TextView textViewDistance, View layout)
    {
        // The Routes wrapper holds its own list of Route objects. An empty list leaves the row
        // hidden, and otherwise the row shows the first Route's duration and distance texts.
        if(route.getRoutes().size()>0)
        {
            Route r = route.getRoutes().get(0);

            textViewTime.setText(r.getDuration().getText());
            textViewDistance.setText(r.getDistance().getText());

            layout.setVisibility(View.VISIBLE);
        }
    }

    private void payAmount()
    {
        // The service type is looked up from the first collected bill, so this step expects at
        // least one checked account.
        ArrayList<ServiceBills> bills = getPayment();

        EPayPaymentRequest billPaymentParamModel = new EPayPaymentRequest();

        billPaymentParamModel.setBills(bills);
        ae.gov.telvetro.utils.Enum.SERVICE_TYPE type = ServicesManager.getServiceTypeForServiceCode(bills.get(0).getServiceCode());

        // The total label was written by showTotalAmount with English formatting, so "25.00"
        // parses back to 25.0 regardless of device locale.
        double amount = Double.parseDouble(textViewTotalAmount.getText().toString());

        PaymentsUtil.showmPayPaymentController(Objects.requireNonNull(getActivity()), type.getValue(), billPaymentParamModel, amount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000 is handled here. Result 400 goes to the payment failure handler,
        // 200 logs a receipt event and opens transaction history, and any other result does
        // nothing.
        if(requestCode==1000)
        {
            if(resultCode==400)
            {
                PaymentsUtil.handlePaymentFailure(getActivity(), data);
            }
            else if(resultCode==200)
            {
                logEvent("receipt","transaction_history");

                getNavigationFragment().pushFragment(TransactionHistoryFragment.class, true);
            }
        }
    }

    /**
     * Builds a fresh bill per loaded service bill, copying its names, code, type and id. It then
     * adds a new account for each checked account found in that bill's list, matched through
     * contains and indexOf and so by Account equality. The new account's balance holds the top-up
     * amount as text, plus its nickname. Bills left with no matched accounts are dropped: with two
     * services and checks only in the second, one bill is returned.
     */
    ArrayList<ServiceBills> getPayment()
    {
        ArrayList<ServiceBills> bills = new ArrayList<>();

        for(int i = 0 ; i < serviceBills.size() ; i++)
        {
            ServiceBills sb = new ServiceBills();
            ServiceBills current = serviceBills.get(i);

            sb.setArName(current.getArName());
            sb.setEnName(current.getEnName());
            sb.setServiceCode(current.getServiceCode());
            sb.setServiceType(current.getServiceType());
            sb.setId(current.getId());

            // The checked list is fetched again on every outer pass and compared against the
            // current bill's accounts only.
            ArrayList<Account> checkedAccounts = accountsAdapter.getCheckedAccounts();
            for(int k = 0 ; k < checkedAccounts.size() ; k++) {
                if (current.getAccounts().contains(checkedAccounts.get(k)))
                {
                    Account currentAccount = current.getAccounts().get(current.getAccounts().indexOf(checkedAccounts.get(k)));
                    Account account = new Account();
                    account.setBalance(String.valueOf(currentAccount.getTopupAmount()));
                    account.setNickname(currentAccount.getNickname());
                    sb.addAccount(account);
                }
            }

            // A bill with no accounts added may return null or an empty list, and both cases are
            // skipped.
            if(sb.getAccounts() != null && sb.getAccounts().size() > 0)
                bills.add(sb);
        }
        return bills;
    }

    private void showTotalAmount()
    {
        long totalAmountToPay = accountsAdapter.getTotalAmountToPay();

        // A zero total hides the total row; a non-zero total such as 25 is shown as "25.00".
        if(totalAmountToPay == 0)
        {
            layoutTotalAmount.setVisibility(View.GONE);
        }
        else
        {
            String amount = String.format(Locale.ENGLISH, "%.2f", (double)totalAmountToPay);
            textViewTotalAmount.setText(amount);
            layoutTotalAmount.setVisibility(View.VISIBLE);
        }
    }

    private String getFormattedAddress(Address address) {
        String firstLine = "";
        if (address == null) return firstLine;
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            firstLine += address.getAddressLine(i) + " ";
        }
        return firstLine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_journey_description_vc;
    }

    @Override
    public void onClick(View view) {

        // Only the pay button is registered with this listener, so other ids fall through without
        // action.
        if (!super.onClickView(view)) return;

        int viewId = view.getId();
        if (viewId == R.id.buttonPay) {
            payAmount();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The share item is added only when configuration enables the journey share action.
        if(Config.isActionEnabled(EVENT_ACTION.EVENT_JOURNEY_SHARE)) {
            inflater.inflate(R.menu.menu_share, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {

            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void share()
    {
        // The action is checked again at tap time, and the share stops if the check returns false.
        if(!Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_JOURNEY_SHARE,null)) return;

        // Destination coordinates are joined with a comma in default double formatting, so 25.2048
        // and 55.2708 become the query value "25.2048,55.2708".
        String url  = "http://maps.google.com/?q=" + place.getDestLatitude() + "," + place.getDestLongitude();

        ShareUtils.shareTextData(getActivity(), "", url, "");
    }

    /**
     * Shared by the three mode rows. Each row id maps to the same mode string that loadDirection
     * requested, and the map screen opens with the place's current start and destination plus the
     * end name.
     */
    View.OnClickListener actionDirection = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!JourneyDescriptionVC.super.onClickView(view)) return;

            String travelMode = "";

            // Only the three row layouts use this listener, so the empty default mode is not
            // reached through them.
            switch (view.getId()) {
                case R.id.layoutWalking:
                    travelMode = "walking";
                    break;
                case R.id.layoutTransit:
                    travelMode = "transit";
                    break;
                case R.id.layoutCar:
                    travelMode = "driving";
                    break;
            }

            DirectionsVC fragment = DirectionsVC.newInstance(new LatLng(place.getStartLatitude(), place.getStartLongitude()), new LatLng(place.getDestLatitude(), place.getDestLongitude()), travelMode, place.getEndName());
            getNavigationFragment().pushFragment(fragment, true);
        }
    };
}
