/*
 * Shows the services of one category from a list passed in the fragment arguments, either as a
 * single list or as a swipeable pager with one page per category and a dot indicator. The list and
 * starting category come from the Categories and SelectedIndex arguments. selectedIndex then
 * follows page swipes and drives the title, the app bar color and the active category in
 * ServiceNavigator. A click toggles the mode, which is saved under LIST_VIEW_KEY and defaults to
 * list mode. fragmentCache holds the pager pages currently created, keyed by position, so the
 * lifecycle methods can pause, resume and search-toggle them.
 */
package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.actions.ActionType;
import ae.gov.telvetro.analytics.Analytics;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.data.service.ServiceNavigator;
import ae.gov.telvetro.mdubai.appbase.data.service.ServiceRepository;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.entity.ServiceCategory;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.entity.ServiceItem;
import ae.gov.telvetro.mdubai.customviews.SearchServicesView;
import ae.gov.telvetro.mdubai.myaccount.badges.BadgeManager;
import ae.gov.telvetro.mpay.theme.ThemeColors;
import ae.gov.telvetro.utils.AccountUtils;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.RtlUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import lib.badge.text.BadgeText;

public class CategoryServicesVC extends BaseFragment {

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.gridButton)
    ImageView toggleButton;


    @BindView(R.id.listView)
    ListView listView;

    /**
     * Index into categories of the category on screen. It is set from the arguments, then updated
     * by the page change listener.
     */
    private int selectedIndex = 0;
    private boolean listViewMode = true;
    private ArrayList<ServiceCategory> categories = null;
    private CategoryPagerAdapter pagerAdapter = null;
    /**
     * Filled in CategoryPagerAdapter.getItem and emptied in destroyItem, so it holds only the
     * pages the pager currently keeps. getFragmentAt returns null for any other position.
     */
    private SparseArray<CategoryPageFragment> fragmentCache = new SparseArray<>();
    @BindView(R.id.search_view)
    SearchServicesView searchView = null;
    @BindView(R.id.categoryPager)
    ViewPager categoryPager = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets a static flag held by GridServicesAdapter each time this screen's view is
        // created.
        GridServicesAdapter.mWobbleInEditMode = false;
        setHasOptionsMenu(true);
        resetAppBar();
        // Registered here and unregistered in onDestroyView. Each SERVICES_UPDATED broadcast makes
        // the pager rebuild its pages.
        getActivity().registerReceiver(categoryUpdateReceiver, new IntentFilter("SERVICES_UPDATED"));

        // Both keys are written by the grid click in AllServicesVC, and the index is the tapped
        // grid position in this same list.
        categories = (ArrayList<ServiceCategory>) getArguments().getSerializable("Categories");
        selectedIndex = getArguments().getInt("SelectedIndex");

        ServiceCategory category = categories.get(selectedIndex);

        if (categories != null) {
            setTitle(RtlUtils.getLocalizedField(category, "name"));
            applyAction(ActionType.SET_APP_BAR_COLOR, category.getColor());
        }


        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        categoryPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The page is selected only after setAdapter, so the requested position exists. The page
        // count is categories.size().
        categoryPager.setCurrentItem(selectedIndex);

        ServiceNavigator.setActiveCategory(category);

        indicator.setViewPager(categoryPager);
        indicator.setSnap(true);
        indicator.setCurrentItem(0);
        indicator.setCurrentItem(selectedIndex);
        // The listener goes to the indicator rather than the pager because setViewPager makes the
        // indicator the pager's listener, and it forwards page events.
        indicator.setOnPageChangeListener(pageChangeListener);
        indicator.setFillColor(ThemeColors.getToolbarColor(getActivity()));

        // Defaults to list mode when no choice has been saved yet.
        listViewMode = AppPreferences.get(getActivity()).getBoolean("LIST_VIEW_KEY", true);

        updateViewMode();
    }

    private void updateViewMode() {
        if (listViewMode) {
            // List mode shows only the category at selectedIndex. The pager and indicator are
            // hidden, so the list changes only when this method runs again.
            ServiceCategory selectedCategory = categories.get(selectedIndex);

            ServiceRepository sr = new ServiceRepository();
            final ArrayList<ServiceItem> services = sr.getServicesByCategory(selectedCategory.getColor());

            final ServicesListAdapter servicesListAdapter = new ServicesListAdapter(getActivity(), services);
            listView.setAdapter(servicesListAdapter);

            // The click reads the final services list captured here, which is the same list given
            // to the adapter, so positions match.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ServiceNavigator.openService(services.get(position),
                            (MDubaiTabActivity) getActivity(),
                            "category");
                }
            });

            indicator.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            categoryPager.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            categoryPager.setVisibility(View.VISIBLE);
        }

        // The button's selected state mirrors list mode, and saving the choice makes the next
        // opening of this screen start in the same mode.
        toggleButton.setSelected(listViewMode);

        AppPreferences.get(getActivity()).putBoolean("LIST_VIEW_KEY", listViewMode);
    }

    /**
     * Each click flips the mode and rebuilds the visible content through updateViewMode.
     */
    @SuppressWarnings("unused")
    @OnClick
    public void submit() {
        listViewMode = !listViewMode;
        updateViewMode();
    }

    private BroadcastReceiver categoryUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            categoryPager.getAdapter().notifyDataSetChanged();
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps selectedIndex in step with the pager, so back handling, resume and a later
            // switch to list mode all use the page now shown.
            selectedIndex = position;

            if (categories != null) {
                final ServiceCategory category = categories.get(selectedIndex);
                ServiceNavigator.setActiveCategory(category);
                setTitle(RtlUtils.getLocalizedField(categories.get(selectedIndex), "name"));

                applyAction(ActionType.SET_APP_BAR_COLOR, category.getColor());

                // re-apply the current page's search state
                CategoryPageFragment frag = pagerAdapter.getFragmentAt(categoryPager.getCurrentItem());
                // The page may be missing from fragmentCache, in which case its search state is
                // left as it is.
                if (frag != null) {
                    applySearchVisibility(frag.isSearchVisible());
                }

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Analytics.logEvent("category_paging_scrolled", category.getAnalyticsId(), "None", category.getAnalyticsId());
                    }
                }).run();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public boolean onBackPressed() {
        // A visible search view is closed first, and the method returns false without leaving.
        // Otherwise the current page's search is hidden and a navigation event is logged before
        // the base handler runs.
        if (searchView.getVisibility() == View.VISIBLE) {
            searchView.hide();
            return false;
        } else {
            applySearchVisibility(false);

            Analytics.logEvent("click_navigation_bar", categories.get(selectedIndex).getAnalyticsId(), "All Services");
            return super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.category_services_vc;
    }

    @Override
    public void onDestroyView() {
        if (categoryUpdateReceiver != null) {
            getActivity().unregisterReceiver(categoryUpdateReceiver);
        }
        // After this screen's view is gone, ServiceNavigator no longer points at one of its
        // categories.
        ServiceNavigator.setActiveCategory(null);
        super.onDestroyView();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        ServiceNavigator.setActiveService((MDubaiTabActivity) getActivity(), null);
        if (fragmentCache == null)
            return;
        // SparseArray keys are pager positions and need not be contiguous, so the loop goes by
        // index and reads each key with keyAt.
        for (int i = 0; i < fragmentCache.size(); i++) {
            int key = fragmentCache.keyAt(i);
            CategoryPageFragment frag = fragmentCache.get(key, null);
            if (frag != null) {
                frag.resumeContent();
            }
        }

        resetAppBar();
        if (categories != null) {
            setTitle(RtlUtils.getLocalizedField(categories.get(selectedIndex), "name"));
            final ServiceCategory category = categories.get(selectedIndex);
            applyAction(ActionType.SET_APP_BAR_COLOR, category.getColor());
        }
        // When listViewMode is true, updateViewMode has set a ServicesListAdapter on the list, so
        // the cast holds, and redrawing re-reads badge counts and new flags. In pager mode,
        // getItemPosition returning POSITION_NONE makes notifyDataSetChanged recreate every page.
        if (listViewMode) {
            ((ServicesListAdapter) listView.getAdapter()).notifyDataSetChanged();
        } else {
            categoryPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();
        if (fragmentCache == null)
            return;
        for (int i = 0; i < fragmentCache.size(); i++) {
            int key = fragmentCache.keyAt(i);
            CategoryPageFragment frag = fragmentCache.get(key, null);
            if (frag != null) {
                frag.pauseContent();
            }
        }
    }

    /**
     * Applies the search state only to the page now shown, and only if it is cached. Other pages
     * keep their own state.
     */
    private void applySearchVisibility(boolean visible) {
        CategoryPageFragment frag = pagerAdapter.getFragmentAt(categoryPager.getCurrentItem());
        if (frag != null) {
            frag.setSearchVisible(visible);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items from other fragments and then always adds search, with no feature flag
        // check here, unlike AllServicesVC.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        searchView.setSearchView(menu);
    }

    /**
     * Adapter over a fixed list of services for list mode. Item ids are simply the positions.
     */
    class ServicesListAdapter extends BaseAdapter {

        private final Context context;
        private ArrayList<ServiceItem> services;

        ServicesListAdapter(Context context, ArrayList<ServiceItem> services) {
            this.context = context;
            this.services = services;
        }

        @Override
        public int getCount() {
            return services.size();
        }

        public ServiceItem getService(int pos) {
            return services.get(pos);
        }

        @Override
        public Object getItem(int position) {
            return getService(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ServicesListViewHolder holder;
            // Rows are reused. A new row inflates service_row and stores its holder in the tag,
            // and a recycled row gets its holder back from the tag.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.service_row, parent, false);

                holder = new ServicesListViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ServicesListViewHolder) convertView.getTag();
            }

            ServiceItem service = getService(position);
            // Remote images go through DSGImageLoader. Local ones are resolved from the image URL
            // field to a resource id, and any exception there falls back to R.drawable.general.
            if (!service.isLocalImage()) {
                DSGImageLoader.getInstance(context).displayImage(service.getImageUrl(), holder.imageThumb);
            } else {
                try {
                    int resId = AccountUtils.getLocalImageResId(context, service.getImageUrl());
                    Resources res = context.getResources();
                    Drawable img = res.getDrawable(resId);
                    holder.imageThumb.setImageDrawable(img);
                } catch (Exception exception) {
                    holder.imageThumb.setImageResource(R.drawable.general);
                }
            }

            holder.textViewTitle.setText(RtlUtils.getLocalizedField(service, "name"));
            holder.textViewDesc.setText(RtlUtils.getLocalizedField(service, "shortDesc"));

            // The journey badge takes priority. The new badge shows only for a new service whose
            // preference under getNewBadgeKey is not yet true. Both views are set in every branch
            // because rows are reused.
            if (service.isJourney()) {
                holder.imageViewJourneyBadge.setVisibility(View.VISIBLE);
                holder.textViewNewBadge.setVisibility(View.GONE);
            } else if (service.isNew() && !AppPreferences.get(context).getBoolean(service.getNewBadgeKey(), false)) {
                holder.textViewNewBadge.setVisibility(View.VISIBLE);
                holder.imageViewJourneyBadge.setVisibility(View.GONE);
            } else {
                holder.textViewNewBadge.setVisibility(View.GONE);
                holder.imageViewJourneyBadge.setVisibility(View.GONE);
            }

            BadgeManager badgeRequestManager = BadgeManager.getInstance();
            // The count is looked up by the service's category id, not by the service itself.
            int badgeCount = badgeRequestManager.getBadgeCount(service.getCategoryId());

            if (badgeCount > 0) {
                final BadgeText badge = new BadgeText.Builder()
                        .setType(1).setNumber(badgeCount).build();
                holder.textViewBadge.setText(badge.toText());
            } else {
                // Setting null clears any number left over from a recycled row.
                holder.textViewBadge.setText(null);
            }

            return convertView;
        }

        public class ServicesListViewHolder {
            @BindView(R.id.textViewTitle)
            TextView textViewTitle;
            @BindView(R.id.textViewDesc)
            TextView textViewDesc;
            @BindView(R.id.thumbImage)
            ImageView imageThumb;
            @BindView(R.id.textViewBadge)
            TextView textViewBadge;
            @BindView(R.id.textViewNewBadge)
            TextView textViewNewBadge;
            @BindView(R.id.imageViewJourneyBadge)
            ImageView imageViewJourneyBadge;

            public ServicesListViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Creates a new CategoryPageFragment for each requested position from categories and records
     * it in fragmentCache. destroyItem removes it again.
     */
    private class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        public CategoryPageFragment getFragmentAt(int i) {
            return fragmentCache.get(i);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("CREATE INDEX", position + "");
            CategoryPageFragment fragment = CategoryPageFragment.newInstance(categories.get(position));
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages. This is
            // how the SERVICES_UPDATED broadcast and onViewResumed refresh them.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Log.d("DESTROY INDEX", position + "");
            fragmentCache.remove(position);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException from the base finishUpdate is caught and printed instead of
            // propagating.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }
}
