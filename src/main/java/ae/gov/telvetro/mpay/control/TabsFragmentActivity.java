/*
 * Hosts the signed-in screens as four tabs over one fragment container. TabHost supplies only the
 * indicators and empty placeholder content, while changeContent swaps fragments in
 * R.id.realtabcontent. mapTabInfo maps tags to fragment class, arguments and current fragment,
 * mapTabViews maps the four built-in tags to their labels for coloring, and lastTab records the
 * tab shown. Each switch is pushed on the back stack, so onBackPressed walks back through earlier
 * tabs and resyncs the indicator. Every tab receives the activity's extras as fragment arguments.
 */
package ae.gov.telvetro.mpay.control;

import ae.gov.telvetro.mpay.analytics.Analytics;
import ae.gov.telvetro.mpay.common.ThemeColors;
import ae.gov.telvetro.mpay.control.more.MoreFragment;
import ae.gov.telvetro.mpay.control.payment.PaymentFragment;
import ae.gov.telvetro.mpay.control.registration.AccountFragment;
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment;
import ae.gov.telvetro.mpay.model.CacheManager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.app.res.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.HashMap;

public class TabsFragmentActivity extends AppCompatActivity {
	private TabHost tabHost;
	/**
	 * Holds every tab, including any registered later through the public addTab.
	 */
	private HashMap<String, TabsFragmentActivity.TabInfo> mapTabInfo = new HashMap();
    /**
     * Holds only the four built-in tabs; changeContent uses membership here to choose between
     * reattaching and recreating a fragment.
     */
    private HashMap<String, TextView> mapTabViews = new HashMap();

    /**
     * getLastFragment needs this to name a registered tab; otherwise get returns null and the
     * dereference throws.
     */
    public String lastFragmentTag;

	/**
	 * These values match the literal tags used in initialiseTabHost.
	 */
	public static final String SERVICES_TAB = "Tab1";
	public static final String MY_ACCOUNT_TAB = "Tab2";
	public static final String TRANSACTIONS_TAB = "Tab3";
	public static final String MORE_TAB = "Tab4";

	/**
	 * Compared in changeContent so that switching to the tab already shown does nothing.
	 */
	private TabInfo lastTab = null;

    /** Request code for the Google Play services error dialog */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);

        setContentView(R.layout.master_tabs_layout);

        Bundle bundle = null;

        // May be null when the activity is started without extras, in which case Tab1 is shown.
        // These extras include any NOTIFICATION bundle forwarded by LoginActivity.
        bundle = getIntent().getExtras();


        initialiseTabHost(bundle);

        checkPlayServices();

        Analytics.logEvent("department_listing", "None", "None",
                "None", "None");
	}

    /**
     * Returns whether Play services are available, and for a recoverable error also shows the
     * system dialog with the request code.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		try
		{
			// Saves the current tab's tag under "tab".
			outState.putString("tab", this.tabHost.getCurrentTabTag());

			super.onSaveInstanceState(outState);
		} catch (Exception localException) {
		}
	}

    private void initialiseTabHost(Bundle args)
    {
        // A TabHost found by id must have setup called before any tab is added.
        tabHost = ((TabHost)findViewById(android.R.id.tabhost));
        tabHost.setup();

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Each tab inflates its own tab_view, so each indicator has its own label that changeColor
        // later recolors.
        View view = layoutInflater.inflate(R.layout.tab_view, null);

        TextView textTabView = (TextView) view.findViewById(R.id.lbl_tab_name);
        ImageView imgTabView = (ImageView) view.findViewById(R.id.img_tab);


        imgTabView.setImageResource(R.drawable.tab_services_images);


        textTabView.setText(R.string.lbl_services);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec("Tab1").setIndicator(view);
        TabsFragmentActivity.TabInfo tabInfo = new TabsFragmentActivity.TabInfo("Tab1", PaymentFragment.class, args);
        addTab(this, this.tabHost, tabSpec, tabInfo);
        this.mapTabInfo.put(tabInfo.tag, tabInfo);
        this.mapTabViews.put(tabInfo.tag, textTabView);




        view = layoutInflater.inflate(R.layout.tab_view, null);
        textTabView  = (TextView) view.findViewById(R.id.lbl_tab_name);
        imgTabView  = (ImageView) view.findViewById(R.id.img_tab);


        imgTabView.setImageResource(R.drawable.tab_account_images);

        textTabView .setText(R.string.lbl_my_account);
        tabSpec = tabHost.newTabSpec("Tab2").setIndicator(view);

        tabInfo = new TabsFragmentActivity.TabInfo("Tab2", AccountFragment.class, args);
        addTab(this, this.tabHost, tabSpec, tabInfo);
        this.mapTabInfo.put(tabInfo.tag, tabInfo);
        this.mapTabViews.put(tabInfo.tag, textTabView );




        view = layoutInflater.inflate(R.layout.tab_view, null);
        textTabView  = (TextView) view.findViewById(R.id.lbl_tab_name);
        imgTabView  = (ImageView) view.findViewById(R.id.img_tab);


        imgTabView .setImageResource(R.drawable.tab_transaction_images);
        textTabView .setText(R.string.lbl_transaction_history);

        tabSpec = tabHost.newTabSpec("Tab3").setIndicator(view);

        tabInfo = new TabsFragmentActivity.TabInfo("Tab3", TransactionHistoryFragment.class, args);
        addTab(this, this.tabHost, tabSpec, tabInfo);
        this.mapTabInfo.put(tabInfo.tag, tabInfo);
        this.mapTabViews.put(tabInfo.tag, textTabView );



        view = layoutInflater.inflate(R.layout.tab_view, null);
        textTabView  = (TextView) view.findViewById(R.id.lbl_tab_name);
        imgTabView  = (ImageView) view.findViewById(R.id.img_tab);


        imgTabView .setImageResource(R.drawable.tab_more_images);
        textTabView .setText(R.string.lbl_more);
        tabSpec = tabHost.newTabSpec("Tab4").setIndicator(view);

        tabInfo = new TabsFragmentActivity.TabInfo("Tab4", MoreFragment.class, args);
        addTab(this, this.tabHost, tabSpec, tabInfo);
        this.mapTabInfo.put(tabInfo.tag, tabInfo);
        this.mapTabViews.put(tabInfo.tag, textTabView );



        // The listener is set only after all four tabs are added.
        TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener(){
            @Override
            public void onTabChanged(String tag)
            {

                changeContent(tag);

            }
        };
        this.tabHost.setOnTabChangedListener(tabChangeListener);


        String tabIndex = null;

        if (args != null) {
            tabIndex = args.getString("tab");
        }


        // Shows Tab1 unless the extras carry a "tab" tag. The setCurrentTabByTag that follows
        // moves the indicator, and the listener call it triggers finds lastTab already matching,
        // so nothing is committed twice.
        changeContent(tabIndex != null ? tabIndex : "Tab1");

        this.tabHost.setCurrentTabByTag(tabIndex);
    }

    /**
     * Gives the tab an empty placeholder and detaches any fragment the manager already holds under
     * that tag, so only changeContent decides what is shown. executePendingTransactions applies
     * the detach before the tab is added.
     */
    private static void addTab(TabsFragmentActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec, TabsFragmentActivity.TabInfo tabInfo)
    {

        tabSpec.setContent(activity.new EmptyTabContentFactory(activity));
        String tag = tabSpec.getTag();


        tabInfo.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if ((tabInfo.fragment != null) && (!tabInfo.fragment.isDetached())) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.detach(tabInfo.fragment);
            ft.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
        }

        tabHost.addTab(tabSpec);
    }

	/**
	 * Registers or replaces a tab by tag and shows it. Such a tab has no label in mapTabViews, so
	 * colors stay unchanged and later visits reattach its fragment; a "tab" value in its arguments
	 * also moves the indicator.
	 */
	public void addTab(TabsFragmentActivity.TabInfo tabInfo)
	{
		this.mapTabInfo.put(tabInfo.tag, tabInfo);
		changeContent(tabInfo.tag);
		String index = null;
		if(tabInfo.args != null)
		{
			index = tabInfo.args.getString("tab");
		}
		if(index != null) {
			this.tabHost.setCurrentTabByTag(index);
		}
	}

    public Fragment getLastFragment()
    {
        TabsFragmentActivity.TabInfo lastTabInfo =(TabsFragmentActivity.TabInfo)this.mapTabInfo.get(lastFragmentTag);
        return lastTabInfo.fragment;
    }

    @Override
    public void onBackPressed() {
        // With one entry left, the cache is cleared and the activity finishes; super.onBackPressed
        // still runs afterwards.
        if(getSupportFragmentManager().getBackStackEntryCount()==1) {
            CacheManager.getInstance().clear();
            finish();
        }
        super.onBackPressed();
        // After the pop, the fragment now in the container decides lastTab and the indicator. The
        // listener call from setCurrentTabByTag then sees lastTab already equal and only recolors.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        if (current != null && current.getTag() != null) {
            TabsFragmentActivity.TabInfo info = this.mapTabInfo.get(current.getTag());
            if (info != null) {
                info.fragment = current;
                this.lastTab = info;
                changeColor(info.tag);
                this.tabHost.setCurrentTabByTag(info.tag);
            }
        }
    }


    /**
     * Recolors the labels and, unless the tab is already shown, detaches the previous fragment and
     * shows the new one in one transaction added to the back stack. Built-in tabs get a fresh
     * fragment through replace on every visit. Tabs added through the public addTab are
     * instantiated on the first visit, when their fragment is null, and reattached afterwards.
     * Example: going from Tab1 to Tab3 detaches Tab1's fragment and instantiates
     * TransactionHistoryFragment tagged "Tab3".
     */
    public void changeContent(String tag)
    {
        changeColor(tag);
        TabsFragmentActivity.TabInfo tabInfo = this.mapTabInfo.get(tag);

        if (this.lastTab != tabInfo) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            if ((this.lastTab != null)&&(this.lastTab.fragment != null)) {
                ft.detach(this.lastTab.fragment);
            }

            // For an unknown tag only the previous fragment is detached, and lastTab becomes null.
            if(tabInfo != null)
            {

                if((tabInfo.fragment!=null)&&(!mapTabViews.containsKey(tag)))
                {
                    ft.attach(tabInfo.fragment);
                }
                else
                {

                    tabInfo.fragment = Fragment.instantiate(this, tabInfo.fragmentClass.getName(), tabInfo.args);
                    ft.replace(R.id.realtabcontent, tabInfo.fragment, tabInfo.tag);
                }

            }
            this.lastTab = tabInfo;

            ft.addToBackStack(null);
            ft.commit();
            // Runs the transaction at once, so the fragment is in the container when this method
            // returns.
            getSupportFragmentManager().executePendingTransactions();
        }
    }


    /**
     * Returns early for tags without a label; otherwise every label is set to dark gray and then
     * the selected one to the theme's primary color.
     */
    private void changeColor(String tabTag)
    {

        TextView tabView = this.mapTabViews.get(tabTag);
        if(tabView ==null)return;

        for (String tabKey : this.mapTabViews.keySet()) {
            tabView  = this.mapTabViews.get(tabKey);
            tabView.setTextColor(getResources().getColor(R.color.dark_gray));
        }
        tabView  = this.mapTabViews.get(tabTag);

        tabView.setTextColor(ThemeColors.getPrimaryColor(this));


    }

    /**
     * Supplies zero-size placeholder views, because the real content lives in R.id.realtabcontent.
     */
    class EmptyTabContentFactory
            implements TabHost.TabContentFactory
    {
        private final Context ctx;

        public EmptyTabContentFactory(Context context)
        {
            this.ctx = context;
        }

        @Override
        public View createTabContent(String tag)
        {
            View v = new View(this.ctx);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }




    /**
     * Holds a tab's tag, fragment class and arguments, plus the fragment instance that addTab,
     * changeContent and onBackPressed keep current.
     */
    public static class TabInfo
    {
        private String tag;
        private Class fragmentClass;
        private Fragment fragment;
        private Bundle args;

        public TabInfo(String tag, Class fragmentClass, Bundle bundle)
        {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = bundle;
        }
    }
}
