/*
 * Shows the landing screen of service categories: a grid of categories from CategoryRepository, a
 * horizontal strip of the user's frequently used services, a search view and a widget attached to
 * the content area. Tapping a grid cell opens CategoryServicesVC with the whole category list and
 * the tapped index. Tapping a frequent item opens that service directly through ServiceNavigator.
 * The frequent strip is refreshed on creation, on every resume and whenever FrequentTracker posts
 * message 1. While the view exists, an APP_NOTIFICATIONS_UPDATE broadcast redraws the grid, and
 * onDestroyView releases the receiver and the widget.
 */
package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.actions.ActionType;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.FeatureConfig;
import ae.gov.telvetro.mdubai.appbase.data.category.CategoryRepository;
import ae.gov.telvetro.mdubai.appbase.data.service.ServiceNavigator;
import ae.gov.telvetro.mdubai.appbase.data.service.ServiceRepository;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.entity.FrequentService;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.entity.ServiceCategory;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.entity.ServiceItem;
import ae.gov.telvetro.mdubai.appbase.frequent.FrequentServicesAdapter;
import ae.gov.telvetro.mdubai.appbase.frequent.FrequentTracker;
import ae.gov.telvetro.mdubai.customviews.SearchServicesView;
import ae.gov.telvetro.mdubai.microapps.enoc.EnocWidget;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.utils.FeatureFlag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;

public class AllServicesVC extends BaseFragment {
    private static String CLASS_NAME = "ae.gov.telvetro.mdubai.appbase.AllServicesVC";

    @BindView protected RecyclerView freqUsedRecyclerView;
    @BindView protected View freqNothing;
    @BindView protected GridView gridView;
    @BindView protected View alphaView;
    private SearchServicesView searchView = null;
    private GridCategoriesAdapter gridAdapter = null;
    /**
     * Top of the grid's last item when it was first seen on screen. It is the baseline for the
     * fade computed in the grid's scroll listener.
     */
    private float scrollOffset = 0;
    /**
     * Set once the baseline is captured and never cleared in this class, so the first baseline
     * stays for the life of this fragment instance.
     */
    boolean scrollLatched = false;
    private FrequentTracker frequentTracker;
    private EnocWidget enocWidget;

    @Override
    public int getLayoutId() {
        return R.layout.all_services_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyAction(ActionType.SET_IMAGE_IN_TITLE, R.drawable.header_logo);
        applyAction(ActionType.SHOW_PROFILE_PIC);
        setHasOptionsMenu(true);

        setupAppBar();
        CategoryRepository categoryRepository = new CategoryRepository();
        // Final because the grid click listener below passes this same list on to the next screen.
        final ArrayList<ServiceCategory> categories = categoryRepository.getAllCategories();

        gridAdapter = new GridCategoriesAdapter(getActivity(), categories);
        gridView.setAdapter(gridAdapter);

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                float alpha = 1.0F;
                if(gridView.getChildCount() > 0) {
                    // The fade is only updated while the adapter's last item is on screen. The
                    // child-count check before it keeps getChildAt from being asked for index -1
                    // on an empty grid.
                    if( gridView.getLastVisiblePosition() >= gridView.getAdapter().getCount()-1){
                        View itemView = gridView.getChildAt(gridView.getChildCount()-1);
                        if(!scrollLatched) {
                            scrollLatched = true;
                            scrollOffset = itemView.getTop();
                        }
                        // Example: item height 200 and baseline top 800. At top 800 alpha is 1,
                        // after scrolling up 100 (top 700) it is (700-800+200)/200 = 0.5, and at
                        // top 600 it reaches 0. Positions below the baseline give values above 1.
                        alpha = (itemView.getTop() - scrollOffset + itemView.getHeight()) / (float)itemView.getHeight();
                        alphaView.setAlpha(alpha);
                    }

                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long longPosition) {
                applyAction(ActionType.HIDE_PROFILE_PIC);
                CategoryServicesVC categoryServices = new CategoryServicesVC();
                Bundle bundle = new Bundle();
                // CategoryServicesVC reads these two keys back. The index is the grid position, so
                // it must follow the order of this list.
                bundle.putSerializable("Categories", categories);
                bundle.putInt("SelectedIndex", position);
                categoryServices.setArguments(bundle);
                getNavigator().showFragment(categoryServices, true);
            }
        });

        //Here updating frequentlyUsed
        final ServiceRepository repository = new ServiceRepository();
        // Without a cached user the field keeps its previous value, which is null on first
        // creation, so the placeholder branch below runs.
        if (CacheManager.getInstance().getUser() != null) {
            frequentItems = repository.getFrequentServices(CacheManager.getInstance().getUser().getFrequentIds());

        }

        // Only the placeholder is set here. Switching to the filled list is left to
        // refreshFrequentlyUsed, which runs near the end of this method.
        if (frequentItems == null || frequentItems.isEmpty()) {
            //placeholder nothing
            freqNothing.setVisibility(View.VISIBLE);
            freqUsedRecyclerView.setVisibility(View.GONE);
        }

        //set layout manager for recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override public boolean canScrollHorizontally() {
                return false;//disable freqUsedRecyclerView scrolling horizontally
            }
        };

        freqUsedRecyclerView.setLayoutManager(layoutManager);

        freqUsedRecyclerView.addOnItemTouchListener(new FrequentItemTouchListener(getActivity(), new FrequentItemTouchListener.OnFrequentItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                applyAction(ActionType.HIDE_PROFILE_PIC);

                // Reads the field at click time, so the position lines up with the list that
                // refreshFrequentlyUsed most recently handed to the adapter.
                ServiceItem service = repository.getServiceById(frequentItems.get(position).getServiceId());
                CategoryRepository categoryRepository = new CategoryRepository();
                ServiceCategory category = categoryRepository.getCategoryById(service.getCategoryId());
                // The bar color changes only when the service's category is found. onViewResumed
                // resets it to white when this screen returns.
                if(category !=null) {
                    applyAction(ActionType.SET_APP_BAR_COLOR,category.getColor());
                }
                // The last argument names where the service was opened from.
                ServiceNavigator.openService(service, (MDubaiTabActivity)getActivity(), "frequently");
            }
        }));
        freqUsedRecyclerView.setHasFixedSize(false);

       searchView = view.findViewById(R.id.search_view);

     // Paired with the unregister in onDestroyView. Each broadcast only redraws the existing grid
     // adapter and does not reload the categories.
     getActivity().registerReceiver(servicesUpdateReceiver,new IntentFilter("APP_NOTIFICATIONS_UPDATE"));

        // enoc
        enocWidget = new EnocWidget((MDubaiTabActivity) getActivity(), (ViewGroup) view.findViewById(R.id.content_view));
        enocWidget.show();
        // Runs after the placeholder setup above, so a non-empty frequent list replaces the
        // placeholder on first display.
        refreshFrequentlyUsed();

        frequentTracker = new FrequentTracker(getActivity());
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs after the refresh.
        frequentTracker.setCallback(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what == 1) {
                    refreshFrequentlyUsed();
                }
                return false;
            }
        });

    }

    BroadcastReceiver servicesUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gridAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroyView() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it lets the widget teardown and the super call still run.
        try {
            getActivity().unregisterReceiver(servicesUpdateReceiver);
        } catch (Exception e){
            e.printStackTrace();
        }
        enocWidget.destroy();
        super.onDestroyView();
    }

    @Override
    public void onViewResumed() {
        // Clears the active service on the hosting activity, since this screen is shown again
        // after leaving a service.
        ServiceNavigator.setActiveService((MDubaiTabActivity) getActivity(), null);
        super.onViewResumed();
        if(searchView!= null) {
            searchView.showSearhView();
        }
        setupAppBar();
        applyAction(ActionType.SET_IMAGE_IN_TITLE, R.drawable.header_logo);
        applyAction(ActionType.SHOW_PROFILE_PIC);
        // Undoes any category color that a frequent item click applied before navigating away.
        applyAction(ActionType.SET_APP_BAR_COLOR, Color.WHITE);
        refreshFrequentlyUsed();
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();
        applyAction(ActionType.HIDE_PROFILE_PIC);
        // Search is closed on pause. onViewResumed then calls showSearhView on it when the screen
        // comes back.
        if(searchView!= null && searchView.getVisibility() == View.VISIBLE) {
            searchView.hide();
        }
    }

    @Override
    public boolean onBackPressed() {
        // A visible search is closed first, and the method returns false without calling the base
        // handler. Only when search is hidden does BaseFragment handle back.
        if(searchView!= null && searchView.getVisibility() == View.VISIBLE) {
            searchView.hide();
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing drops items left by other fragments before this screen's own menu is added.
        // With the search feature flag off, the menu stays empty.
        menu.clear();
        if(FeatureConfig.isEnabled(FeatureFlag.EVENT_SERVICES_SEARCH)) {
            inflater.inflate(R.menu.menu_search, menu);
            searchView.setSearchView(menu);
        }
    }

    private ArrayList<FrequentService> frequentItems;

    /**
     * Rebuilds the frequent strip from the cached user's frequent ids and acts only on a non-empty
     * result. It then stores the list in frequentItems, hides the placeholder and sets a new
     * adapter over that same list, so clicks and display stay in step. A null or empty result, or
     * no user, leaves the current strip and placeholder as they are.
     */
    public void refreshFrequentlyUsed(){
        ServiceRepository repository = new ServiceRepository();
        if(CacheManager.getInstance().getUser() != null) {
            ArrayList<FrequentService> items = repository.getFrequentServices(CacheManager.getInstance().getUser().getFrequentIds());

            if (items != null && !items.isEmpty()) {
                frequentItems = items;
                freqNothing.setVisibility(View.GONE);
                freqUsedRecyclerView.setVisibility(View.VISIBLE);
                freqUsedRecyclerView.setAdapter(new FrequentServicesAdapter(getActivity(), frequentItems));
            }
        }
    }

}
