/*
 * Hosts the app's main tabbed screen. A bottom navigation bar switches between tab containers, and
 * each container is a NavigationBaseFragment that keeps its own stack of UIBaseFragment screens,
 * stored in tabs by slot number. onCreate builds the tabs and shows the first one, then handles
 * notification extras, one-time startup dialogs, a delayed profile sync, prayer-time fetching and
 * a network callback. Child screens drive the toolbar, the tab stacks and event logging by sending
 * FragmentMessages to sendMessageToActivity. getNavigationFragment works out on each call, from
 * the checked menu item, which stack a push or back press acts on, so tabs must be filled before
 * any push. App bar colours kept in fromColor and toColor are reapplied in onStart and onResume.
 */
package ae.gov.telvetro.mdubai;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.appbase.AllServicesVC2;
import ae.gov.telvetro.mdubai.appbase.CategoryServicesVC2;
import ae.gov.telvetro.mdubai.appbase.ChatWebVC;
import ae.gov.telvetro.mdubai.appbase.SocialVC;
import ae.gov.telvetro.mdubai.appbase.VMFactory;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.FitnessChallengeDialog;
import ae.gov.telvetro.mdubai.appbase.handlers.NetworkCallback;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.FragmentMapper;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.happiness.HappinessMeterView;
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment;
import ae.gov.telvetro.mdubai.microapps.donation.AmafDialog;
import ae.gov.telvetro.mdubai.microapps.iftar.IftarDialog;
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC;
import ae.gov.telvetro.mdubai.microapps.khda.ParentSchoolContractDialog;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.viewmodel.PrayerNotificationsViewModel;
import ae.gov.telvetro.mdubai.microapps.uaemartyr.UAEMartyrDialog;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.ResidencyDialog;
import ae.gov.telvetro.mdubai.myaccount.MPayOTPViewModel;
import ae.gov.telvetro.mdubai.myaccount.MyAccountVC;
//PENDING import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardController;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.DashboardSettings;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.MyDashboardVC;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.MyDashboardVC2;
import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscribeUserData;
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager;
import ae.gov.telvetro.mdubai.myaccount.subscriptions.AutoSubscriptionsVC;
import ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel.UpdatePersonalInfoViewModel;
import ae.gov.telvetro.mdubai.notification.NotificationType;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.control.transaction.TransactionDetailVC;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.payment.Transaction;
import ae.gov.telvetro.mpay.model.paymentoptions.WalletStatus;
import ae.gov.telvetro.mpay.model.registration.OTPType;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.utils.AppBarUtils;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.ApplicationLoader;
import ae.gov.telvetro.utils.CircleImageView;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.telvetro.utils.UIUtils;
import ae.gov.telvetro.utils.UserProfilePicUtils;
import ae.gov.telvetro.utils.model.SdgResponseModel;
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType;
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.utils.JSONUtils;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;
import ae.belvatro.librarypayment.payment.interfaces.IOTPActions;
import ae.belvatro.librarypayment.payment.ui.fragments.ChooseCreditCardFragment;
import ae.belvatro.libraryuaepass.UAEPassController;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MDubaiTabActivity extends AppCompatActivity implements FragmentCommunicator {

    private static final String TAG = MDubaiTabActivity.class.getSimpleName();
    static {
        // Runs once when the class loads, before any instance inflates a layout, so AppCompat can
        // load vector drawables referenced from resources for every view this screen inflates.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Overlay that showTab(TAB.SOCIAL) toggles. While it is visible, back presses and profile taps
     * first close it instead of acting on the current tab's stack.
     */
    @BindView(R.id.happinessMeterView)
    HappinessMeterView happinessMeterView;
    @BindView(R.id.appBar)
    protected LinearLayout appBar;
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.txtToolbarTitle)
    protected TextView titleTextView;
    @BindView(R.id.navigation)
    protected BottomNavigationView navigation;
    @BindView(R.id.imgUser)
    protected CircleImageView profileImageView;
    /**
     * Holds the last built PopupUI so that its own button handlers can dismiss it. showCardPopup
     * and createUaePassSyncAlert overwrite it on every call.
     */
    PopupUI builder = null;
    /**
     * The colours last stored by setAppBarColor, read back by onStart, onResume, hideAppBar,
     * showAppBar and SET_APP_BAR_COLOR_FROM_COLORS. A value of 0 means nothing has been stored
     * yet, and onResume skips reapplying in that case.
     */
    int fromColor = 0, toColor = 0;
    /**
     * Created only in registerNetworkCallBack, which onCreate skips when a VPN is detected.
     * unRegisterNetworkCallBack therefore checks it for null before using it.
     */
    NetworkCallback networkCallback;
    /**
     * Tab containers keyed by TAB.getTabPosition(), not by menu index. A slot stays empty when its
     * tab is not built, for example SOCIAL for a guest, and getNavigationFragment falls back to
     * slot 0 for an empty slot.
     */
    private SparseArray<NavigationBaseFragment> tabs = new SparseArray<>();
    /**
     * Null until the first showTab call. After that it always names the tab whose container is
     * currently shown.
     */
    private TAB currentTab;
    /**
     * True only while initBottomNavigationBar shows the first tab. During that time showTab does
     * not treat a repeat selection of the same tab as a pop-to-root request.
     */
    private boolean isInitialSetup = true;
    private UserDataBusiness2 userDataBusiness;

    /**
     * Maps each menu item to a TAB, tints the bar, and for the home and dashboard items also sets
     * the status bar colour. It logs the launch, then delegates to showTab. It returns true so
     * that the bar marks the tapped item as checked.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(final MenuItem item) {
            TAB tab;
            String source = null;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    source = "all_services";
                    tab = TAB.ALL_SERVICES;
                    AppBarUtils.setStatusBarTheme(getWindow(), ContextCompat.getColor(MDubaiTabActivity.this, R.color.mdubai_color_status_bar), getResources().getColor(R.color.mdubai_color_status_bar));
                    updateBottomNavBarColor(R.color.mdubai_navigation_bar_icon_text_color_selected);
                    break;
                case R.id.navigation_dashboard:
                    source = "dashboard";
                    tab = TAB.DASHBOARD;
                    hideProfileButton();
                    AppBarUtils.setStatusBarTheme(getWindow(), ContextCompat.getColor(MDubaiTabActivity.this, R.color.mdubai_color_background), getResources().getColor(R.color.mdubai_color_background));
                    updateBottomNavBarColor(R.color.mdubai_navigation_bar_icon_text_color_selected);
                    break;
                case R.id.navigation_social:
                    source = "happiness";
                    tab = TAB.SOCIAL;
                    updateBottomNavBarColor(R.color.mdubai_navigation_bar_icon_text_color_selected);
                    break;
                case R.id.navigation_chat:
                    source = "Rashid";
                    tab = TAB.CHAT;
                    updateBottomNavBarColor(R.color.aicolor);
                    break;
                case R.id.navigation_account:
                    source = "profile";
                    tab = TAB.ACCOUNT;
                    updateBottomNavBarColor(R.color.mdubai_navigation_bar_icon_text_color_selected);
                    break;
                default:
                    tab = null;
                    break;
            }
            // One Bundle serves two loggers. Firebase gets source set to the tab name. The same
            // bundle then gains name set to that tab name and source overwritten with "home" for
            // AppEvent.logEvent.
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            AppEvent.Companion.logEventFirebase(MDubaiTabActivity.this.getApplicationContext(), "feature_launch", bundle);
            bundle.putString("name", source);
            bundle.putString("source", "home");
            AppEvent.Companion.logEvent(MDubaiTabActivity.this.getApplicationContext(), "feature_launch", bundle);
            showTab(tab);
            return true;
        }


    };
    /**
     * Created in handleProfileSync. It is kept in a field so that the delayed runnable and the
     * LiveData observer there can reach it.
     */
    private UpdatePersonalInfoViewModel updatePersonalInfoViewModel;
    /**
     * ColorStateList picks the first matching state, so the checked entry must come before the
     * unchecked one. updateBottomNavBarColor pairs its two colours with these rows by index.
     */
    private int[][] bottomNavBarStateList = new int[][]
            {
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{-android.R.attr.state_checked}, // unchecked
            };

    /**
     * When the activity is finishing, or its fragment manager is already destroyed, super is not
     * called at all. Otherwise the state is saved and the bundle is then emptied, so a recreated
     * activity gets no fragment or view state back and onCreate rebuilds every tab from scratch.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        if (!isFinishing() && !getSupportFragmentManager().isDestroyed()) {
            super.onSaveInstanceState(outState);
            if (outState != null && !isFinishing()) {
                outState.clear();
            }
        }
    }

    /**
     * Reapplies the stored gradient before super.onStart, so the toolbar has its colour before the
     * screen becomes visible again.
     */
    @Override
    protected void onStart() {
        invalidateOptionsMenu();
        setAppBarColor(fromColor, toColor);
        super.onStart();

    }

    /**
     * Pushes onto the current tab's stack every screen that FragmentMapper returns for the code
     * "RTA_HISTORY", each with SHOW_HISTORY set to true. The mapper returns a raw List, so each
     * element is cast to a UIBaseFragment class. A wrong element type throws inside the try, and
     * any screens not yet pushed are skipped.
     */
    private void deepLinkScreens() {
        FragmentMapper fragmentMapper = new FragmentMapper();
        List vcs = fragmentMapper.getFragmentsForCode("RTA_HISTORY");
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_HISTORY", true);

        if (vcs != null) {
            try {
                for (int i = 0; i < vcs.size(); i++) {
                    pushFragment((Class<? extends UIBaseFragment>) vcs.get(i), bundle);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The order matters here. The window feature is requested before setContentView, the views are
     * bound before the toolbar and bar are configured, and tabs are built before
     * initializeBundles, because notification handling pushes screens onto the current tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheManager.INSTANCE.getCustomer();

        // Window features must be requested before any content is added to the window, which is
        // why this precedes setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        hideAppBar();
        initHappinessMeter();
        // Pops any tab entries still on the fragment back stack, so a fresh start begins with no
        // tab containers added.
        clearBackStack();
        setDefaultAppBarColor();
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Hides the soft keyboard before going back, but only if the keyboard is active and a view
        // has focus. The back step then goes through the same onBackPressed logic that the system
        // back key uses.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive() && getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                onBackPressed();
            }
        });

        // The bar's direction follows the app's language setting rather than the device locale, so
        // Arabic puts the first tab on the right.
        if (LocalizationUtility.isArabic()) {
            navigation.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            navigation.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        int color = ColorUtils.getAttribute(this, R.attr.tool_bar);
        navigation.setBackground(new ColorDrawable(color));


        // Must run after the listener and colours above are set, because it may show the dashboard
        // through a simulated click that goes through mOnNavigationItemSelectedListener.
        initBottomNavigationBar();

        DashboardManager.getInstance(this);
        DashboardManager.getInstance(this).fetchUserAddress();

        initializeBundles();

        // Only logged-in users whose identity is verified and who are not yet auto-subscribed get
        // the AutoSubscriptionsVC overlay. Everyone else gets at most one startup dialog.
        if (CacheManager.INSTANCE.isLoggedIn() && CacheManager.INSTANCE.isMyIdVerfied()) {
            if (alreadyAutoSubscribed()) {
                showStartupDialog();
            } else {
                showAutoSubscription();
            }
        } else {
            showStartupDialog();
        }

        UserProfilePicUtils.loadUserImage(this, profileImageView);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        AppBarUtils.setStatusBarTheme(getWindow(), getResources().getColor(R.color.mdubai_color_background), getResources().getColor(R.color.mdubai_color_status_bar));
        // Posted so that they run after the first layout pass. The action bar and app bar are
        // hidden 1 ms later, and the verification popup is checked 50 ms later, once a root view
        // exists to anchor it.
        profileImageView.postDelayed((Runnable) () -> {
                    getSupportActionBar().hide();
                    appBar.setVisibility(View.GONE);
                },
                1);
        profileImageView.postDelayed((Runnable) () -> {
                    checkDeviceAuthenticationMsg();
                },
                50);
        handleProfileSync();

        // When a VPN is detected, an alert is shown and no network callback is registered, so
        // networkCallback stays null.
        if (UIUtils.isVpnConnected(this)) {
            ae.gov.telvetro.mdubai.customviews.MDubaiAlertView.showAlertWithMessage(MDubaiTabActivity.this, getString(R.string.vpn_detected));
        }else {
            registerNetworkCallBack();
        }
    }

    /**
     * The default-network callback is only registered on API 24 and above. On older versions the
     * callback object is still created but never registered. Any failure is printed and ignored.
     */
    void registerNetworkCallBack(){
        try {
            ConnectivityManager connectivityManager =
                    getSystemService(ConnectivityManager.class);
            networkCallback = new NetworkCallback(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Called from onBackPressed just before finish(), so the callback stops receiving events when
     * the last root screen is left.
     */
    void unRegisterNetworkCallBack(){
        ConnectivityManager connectivityManager =
                getSystemService(ConnectivityManager.class);

        if(networkCallback!=null){
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }

    }

    /**
     * Waits 500 ms, then, for users who are not guests, observes the profile sync result once and
     * starts the sync. The observer is registered before syncBrinoRioUaePassInfo is called, so the
     * first result is caught.
     */
    private void handleProfileSync() {
        updatePersonalInfoViewModel = new UpdatePersonalInfoViewModel(this);
        SharedPreferences sharedPreferences = Utils.getSharedPreferences(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!(MdubaiCache.getInstance().isGuestLogin(MDubaiTabActivity.this))) {


                    updatePersonalInfoViewModel.getSyncProfileMutable().observe(MDubaiTabActivity.this, response -> {

                        // A pending MergeAlert flag takes priority. In that case the merge popup
                        // is shown and the error and logout checks below are not made.
                        if (sharedPreferences.getBoolean("MergeAlert", false)) {
                            createUaePassSyncAlert();
                        } else {
                            try {
                                SdgResponseModel<Boolean> responseModel = response;
                                // Sync errors whose message contains "2001" or "2002" show a
                                // non-cancellable alert whose button logs the user out and back
                                // in. A pending LogOut flag is otherwise cleared first, so the
                                // forced re-login runs only once. Any exception in these checks is
                                // swallowed.
                                if (responseModel != null && responseModel.getSdgResponseError() != null
                                        && (responseModel.getSdgResponseError().getErrorMessage().contains("2001") || responseModel.getSdgResponseError().getErrorMessage().contains("2002"))) {
                                    ae.gov.telvetro.mdubai.customviews.MDubaiAlertView.showAlertWithMessage(MDubaiTabActivity.this, false, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AppUtils.logoutAndLogin(MDubaiTabActivity.this, null);
                                        }
                                    }, getString(R.string.error_account_duplicate), false);
                                } else if (sharedPreferences.getBoolean("LogOut", false)) {
                                    sharedPreferences.edit().putBoolean("LogOut", false).apply();
                                    AppUtils.logoutAndLogin(MDubaiTabActivity.this, null);
                                }
                            } catch (Exception e) {
                            }
                            // Removing the observer after the first handled result keeps later
                            // emissions from repeating the alert or logout. The MergeAlert path
                            // above does not reach this line.
                            updatePersonalInfoViewModel.getSyncProfileMutable().removeObservers(MDubaiTabActivity.this);
                        }
                    });
                    updatePersonalInfoViewModel.syncBrinoRioUaePassInfo(false);
                }

            }
        }, 500);

    }


    /**
     * Shows a toast-style popup anchored to the current tab's top screen, and only if that screen
     * has a view. Add card pushes ChooseCreditCardFragment, and its callback then pushes an OTP
     * screen on the same tab. Skip only dismisses the popup.
     */
    private void showCardPopup() {
        if (getLastFragment() != null && getLastFragment().getView() != null) {

            builder = new PopupUI.Builder(this)
                    .actionType(ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType.Toast)
                    .setIcon(R.drawable.ic_info)
                    .setTitle(getString(R.string.ON_CARD_LOAD))
                    .setPosBtnText(getString(R.string.lbl_add_card))
                    .setPosBtnClick((View view) -> {

                        // The callback hands over the account id, the OTP target and the actions
                        // object. The OTP view model built below returns that account id and
                        // forwards onOTPCompletion to those actions, so the card flow resumes once
                        // the OTP succeeds.
                        ChooseCreditCardFragment f = ChooseCreditCardFragment.newInstance(null, "", "", true, (accountId, result, otpString, actions) -> {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("mobileVerification", false);
                            bundle.putSerializable("otpType", OTPType.COMMON_EMAIL_PHONE);
                            bundle.putString("sub_title", MDubaiTabActivity.this.getString(R.string.noqodi_otp_desc));

                            bundle.putSerializable("iotpViewModel", new MPayOTPViewModel(new IOTPActions() {


                                @Override
                                public String getVerificationMode() {
                                    return "account";
                                }

                                @org.jetbrains.annotations.Nullable
                                @Override
                                public Object getAccountId() {
                                    return accountId;
                                }

                                @Override
                                public String getBatchId() {
                                    return "";
                                }

                                @Override
                                public void onOTPCompletion(TransactionResponse transactionResponse, WalletStatus walletStatus) {
                                    actions.onOTPCompletion(transactionResponse, walletStatus);
                                }

                                @Override
                                public TransactionInputModel getWalletOTPRequest(boolean b, String s) {
                                    return null;
                                }

                                @Override
                                public void pushFragment(Fragment fragment) {

                                }
                            }));
                            bundle.putSerializable("isBackButtonEnabled", true);
                            bundle.putBoolean("isShowCancel", true);
                            // The same otpString goes in both the email and the mobile number
                            // slots, because the OTP type is COMMON_EMAIL_PHONE.
                            bundle.putString("email", otpString);
                            bundle.putString("mobileNumber", otpString);
                            CreateAccountOtpFragment newFragment = CreateAccountOtpFragment.newInstance(bundle);
                            getNavigationFragment().pushFragment(newFragment, true);


                        });
                        getNavigationFragment().pushFragment(f, true);
                    })
                    .setNegBtnText(getString(R.string.skip)).setNegBtnClick(view -> {
                        if (builder != null) {
                            builder.dismiss();
                        }
                    })
                    .setView(this.getLastFragment().getView())
                    .setMarginBottom(100)
                    .build();
            builder.show();
        }
    }


    /**
     * Notification-style popup anchored to the current top screen's view. It is only built when
     * that view exists, otherwise nothing is shown. Its OK button clears the MergeAlert flag and
     * then performs any pending LogOut, resetting that flag first.
     */
    private void createUaePassSyncAlert() {
        if (getLastFragment() != null && getLastFragment().getView() != null) {
            builder = new PopupUI.Builder(this)
                    .actionType(ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType.Notification)
                    .setIcon(R.drawable.merging_main)
                    .setTitle(getString(R.string.sync_profile_alert))
                    .setDetail(getString(R.string.sync_uae_pass_completed))
                    .setPosBtnText(getString(R.string.ok))
                    .setPosBtnClick((View view) -> {
                        if (builder != null) {
                            builder.dismiss();
                            SharedPreferences sharedPreferences = Utils.getSharedPreferences(this);
                            sharedPreferences.edit().putBoolean("MergeAlert", false).apply();

                            if (sharedPreferences.getBoolean("LogOut", false)) {
                                sharedPreferences.edit().putBoolean("LogOut", false).apply();
                                AppUtils.logoutAndLogin(this, null);
                            }
                        }
                    })
                    .setView(this.getLastFragment().getView())
                    .build();
            builder.show();
        }
    }


    /**
     * Shows the popup described by the launch extras, at most once per launch. The isUserVerified
     * marker is removed before the popup is built, so running this again later finds nothing.
     */
    private void checkDeviceAuthenticationMsg() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isUserVerified")) {
            getIntent().removeExtra("isUserVerified");
            showPopup(getIntent().getExtras());
        }

    }

    /**
     * Results are forwarded 100 ms later to the top screen of the current tab, not to the fragment
     * that started the request. By then getLastFragment reflects whichever tab is checked.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new Handler().postDelayed((Runnable) () -> {

                    getLastFragment().onActivityResult(requestCode, resultCode, data);
                },
                100L);
    }

    /**
     * popBackStackImmediate pops synchronously, so the count drops on each pass. With an empty
     * stack the loop does nothing.
     */
    private void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        while (fm.getBackStackEntryCount() != 0) {
            fm.popBackStackImmediate();
        }
    }

    /**
     * Checked items get the given colour resource and unchecked items get text_tertiary. For
     * example, selecting chat passes aicolor, so only the chat icon takes that colour.
     */
    private void updateBottomNavBarColor(int currentSelectedColor) {

        int[] colorList = new int[]
                {
                        ContextCompat.getColor(this, currentSelectedColor),
                        ContextCompat.getColor(this, R.color.text_tertiary)

                };

        ColorStateList colorStateList = new ColorStateList(bottomNavBarStateList, colorList);
        navigation.setItemIconTintList(colorStateList);
    }

    /**
     * Fills tabs before anything can look them up, shows the first tab, then adjusts the menu and
     * clears isInitialSetup. ALL_SERVICES, DASHBOARD and ACCOUNT are always built, while SOCIAL
     * and CHAT depend on guest status and the AI service record.
     */
    private void initBottomNavigationBar() {

        Bundle b = new Bundle();
        b.putBoolean("showRoot", false);
        tabs.put(TAB.ALL_SERVICES.getTabPosition(), NavigationBaseFragment.newInstance(AllServicesVC2.class, b));
        // A config action picks between the two dashboard screens. DashboardSettings.isVersion2 is
        // set to match, for code elsewhere that reads it.
        if (Config.isActionEnabled(EVENT_ACTION.EVENT_SHOW_OLD_DASHBOARD)) {
            tabs.put(TAB.DASHBOARD.getTabPosition(), NavigationBaseFragment.newInstance(MyDashboardVC.class));
            DashboardSettings.isVersion2 = false;
        } else {
            tabs.put(TAB.DASHBOARD.getTabPosition(), NavigationBaseFragment.newInstance(MyDashboardVC2.class));
            DashboardSettings.isVersion2 = true;
        }

        // Guests get no SOCIAL container, and their social menu item is removed further down after
        // the first tab is shown.
        if (!SessionManager.Companion.getInstance().isGuest())
            tabs.put(TAB.SOCIAL.getTabPosition(), NavigationBaseFragment.newInstance(SocialVC.class));
        // CHAT exists only when the AI service record is present and enabled, and its menu title
        // comes from that record. Otherwise both the view and the menu item are removed, so later
        // menu indexes shift down by one.
        Service aiService = new ServicesAccessLayer().getServiceWithID(SERVICE_TYPE.SERVICE_ID_AI.getValue());
        if (aiService != null && aiService.isEnable()) {
            tabs.put(TAB.CHAT.getTabPosition(), NavigationBaseFragment.newInstance(ChatWebVC.class));
            MenuItem aiItem = navigation.getMenu().findItem(R.id.navigation_chat);
            aiItem.setTitle(aiService.getName());
        } else {
            navigation.findViewById(R.id.navigation_chat).setVisibility(View.GONE);
            navigation.getMenu().removeItem(R.id.navigation_chat);
        }
        tabs.put(TAB.ACCOUNT.getTabPosition(), NavigationBaseFragment.newInstance(MyAccountVC.class));
        // With SHOW_DASHBOARD set, the dashboard item is clicked so that the normal listener path
        // runs, including the status bar and logging. Otherwise ALL_SERVICES is shown directly
        // without logging a tap.
        boolean shouldShowDashboard = AppPreferences.getInstance(this).getBoolean("SHOW_DASHBOARD");

        if (shouldShowDashboard) {
            navigation.findViewById(R.id.navigation_dashboard).performClick();
        } else {
            showTab(TAB.ALL_SERVICES);
        }
        // Cleared only after the first tab is shown. Any later selection of the tab that is
        // already current then pops that tab back to its root instead of being ignored.
        isInitialSetup = false;
        // The bar is looked up again and the listener is set again after the menu changes above.
        // The tint is then reapplied so the checked item keeps the selected colour.
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        if (SessionManager.Companion.getInstance().isGuest()) {
            navigation.getMenu().removeItem(R.id.navigation_social);
        }
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        updateBottomNavBarColor(R.color.mdubai_navigation_bar_icon_text_color_selected);
    }


    /**
     * Tapping the reveal view calls showTab(TAB.SOCIAL), which toggles the meter. The meter starts
     * hidden.
     */
    private void initHappinessMeter() {
        final View view = findViewById(R.id.happinessRevealView);
        view.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public void onClick(View v) {
                showTab(TAB.SOCIAL);
            }
        });
        if (this.happinessMeterView != null) {
            this.happinessMeterView.setRevealView(view);
            this.happinessMeterView.hide();

        }
    }


    /**
     * The stored gradient is reapplied only when both colours are non-zero, meaning setAppBarColor
     * has already run.
     */
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        if (this.fromColor != 0 && this.toColor != 0) {
            setAppBarColor(this.fromColor, this.toColor);
        }
    }


    public void showBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void hideBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    public void showProfileButton() {
        profileImageView.setVisibility(View.VISIBLE);
    }

    public void hideProfileButton() {
        profileImageView.setVisibility(View.GONE);
    }

    /**
     * Called whenever showTab switches to a different tab, and when SET_APP_BAR_COLOR carries -1.
     */
    public void setDefaultAppBarColor() {
        setAppBarColor(Color.parseColor("#1D63A9"), Color.parseColor("#28AEE5"));
    }

    /**
     * Builds a left-to-right gradient with square corners for the toolbar and tints the status
     * bar. It also publishes the colours it stores to ThemeManager, so other screens read the same
     * pair.
     */
    public void setAppBarColor(int fromColor, int toColor) {
        int color1, color2;
        color1 = getResources().getColor(R.color.mdubai_color_status_bar);
        color2 = getResources().getColor(R.color.mdubai_color_status_bar);
        this.fromColor = color1;
        this.toColor = color2;
        ThemeManager.getInstance().setFromColor(this.fromColor);
        ThemeManager.getInstance().setToColor(this.toColor);
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color1, color2});
        gd.setCornerRadius(0);
        mToolbar.setBackground(gd);
        AppBarUtils.setStatusBarTheme(getWindow(), getResources().getColor(R.color.mdubai_color_status_bar), getResources().getColor(R.color.mdubai_color_status_bar));
    }

    /**
     * Shows at most one dialog per call, the first in this order whose config action is on and
     * which has not been shown before. For example, with the fitness dialog already shown and the
     * fuel dialog disabled, the martyr dialog is the one considered next.
     */
    public void showStartupDialog() {
        if (Config.isActionEnabled(EVENT_ACTION.EVENT_FITNESS_CHALLENGE_POPUP) && !FitnessChallengeDialog.isShownBefore(this)) {
            showFitnessAlert();
        } else if (Config.isActionEnabled(EVENT_ACTION.EVENT_ENOC_POPUP) && !EnocDialog.isShownBefore(this)) {
            showEnocAlert();
        } else if (Config.isActionEnabled(EVENT_ACTION.EVENT_UAE_MARTYR_POPUP) && !UAEMartyrDialog.isShownBefore(this)) {
            showUAEMartyrAlert();
        } else if (Config.isActionEnabled(EVENT_ACTION.EVENT_IFTAR_POPUP) && !IftarDialog.isShownBefore(this)) {
            showIftarAlert();
        } else if (Config.isActionEnabled(EVENT_ACTION.EVENT_AMAF_DONATIONS_POPUP) && !AmafDialog.isShownBefore(this)) {
            showAmafAlert();
        } else if (Config.isActionEnabled(EVENT_ACTION.EVENT_PARENT_SCHOOL_CONTRACT_POPUP) && !ParentSchoolContractDialog.isShownBefore(this)) {
            showPscAlert();
        } else if (Config.isActionEnabled(EVENT_ACTION.EVENT_RESIDENCY_POPUP) && !ResidencyDialog.Companion.isShownBefore(this)) {
            showResidencyAlert();
        }
    }

    /**
     * Like each show method below, it re-checks isShownBefore, so a direct call also shows the
     * dialog only if it has not been shown before.
     */
    private void showUAEMartyrAlert() {
        if (UAEMartyrDialog.isShownBefore(this)) {
            return;
        }
        UAEMartyrDialog dialog = new UAEMartyrDialog(this);
        dialog.show();
    }

    private void showIftarAlert() {
        if (IftarDialog.isShownBefore(this)) {
            return;
        }


        // The dialog's action opens the category with ID 13 in the current tab through
        // navigateToCategories.
        IftarDialog dialog = new IftarDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToCategories(13);
            }
        });
        dialog.show();
    }

    private void showAmafAlert() {
        if (AmafDialog.isShownBefore(this)) {
            return;
        }


        AmafDialog dialog = new AmafDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideProfileButton();
                // Hides the profile picture, then opens the donation service, passing the launch
                // extras and "dialog" as the source.
                ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_AMAF_DONATION, MDubaiTabActivity.this, getIntent().getExtras(), "dialog");
            }
        });
        dialog.show();
    }

    private void showPscAlert() {
        if (ParentSchoolContractDialog.isShownBefore(this)) {
            return;
        }

        ParentSchoolContractDialog dialog = new ParentSchoolContractDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideProfileButton();
                // Same flow as the donation dialog, but it opens the parent school contract
                // service.
                ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PARENT_SCHOOL_CONTRACT, MDubaiTabActivity.this, getIntent().getExtras(), "dialog");
            }
        });
        dialog.show();
    }

    private void showResidencyAlert() {
        if (ResidencyDialog.Companion.isShownBefore(this)) {
            return;
        }

        ResidencyDialog dialog = new ResidencyDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's action opens category 6 through navigateToCategories.
                navigateToCategories(6);
            }
        });
        dialog.show();
    }

    private void showEnocAlert() {
        if (EnocDialog.isShownBefore(this)) {
            return;
        }

        EnocDialog dialog = new EnocDialog(this);
        dialog.show();
    }

    /**
     * Accepting logs two launch events, opens the external app by its package name and, when the
     * residency popup action is on, shows the residency dialog before closing itself. Cancelling
     * chains only to the residency dialog.
     */
    public void showFitnessAlert() {
        if (FitnessChallengeDialog.isShownBefore(this)) {
            return;
        }


        final FitnessChallengeDialog alertDialog = new FitnessChallengeDialog(this);
        alertDialog.setOnAcceptListener((View.OnClickListener) new View.OnClickListener() {
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("source", "dialog");
                b.putString("name", "fitness_challenge");
                AppEvent.Companion.logEvent(MDubaiTabActivity.this.getApplicationContext(), "feature_launch", b);

                Bundle firebaseBundle = new Bundle();
                firebaseBundle.putString("name", "Fitness Challenge");
                firebaseBundle.putString("source", "dialog");
                AppEvent.Companion.logEventFirebase(MDubaiTabActivity.this, "microapp_launch", firebaseBundle);


                UIUtils.showExternalApp(MDubaiTabActivity.this, "com.dtcm.dubaichallenge");
                if (Config.isActionEnabled(EVENT_ACTION.EVENT_RESIDENCY_POPUP)) {
                    showResidencyAlert();
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.isActionEnabled(EVENT_ACTION.EVENT_RESIDENCY_POPUP)) {
                    showResidencyAlert();
                }

            }
        });
        alertDialog.show();
    }

    /**
     * Adds the subscription screen over the whole content area, outside any tab stack and without
     * a back-stack entry.
     */
    private void showAutoSubscription() {
        AutoSubscriptionsVC autoSubscriptionsVC = new AutoSubscriptionsVC();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, autoSubscriptionsVC);
        transaction.commit();
    }

    /**
     * Pushes the category screen onto the current tab, but only when the category exists and is
     * enabled. The screen gets the full category list plus the chosen category's index in it.
     */
    private void navigateToCategories(int categoryId) {
        this.hideProfileButton();
        CategoriesAccessLayer categoriesAccessLayer = new CategoriesAccessLayer();
        Category selectedService = categoriesAccessLayer.getCategoriesWithID(categoryId);
        if (selectedService != null && selectedService.isEnable()) {
            ArrayList<Category> categories = categoriesAccessLayer.getAllCategoriesByAccessMode();

            // The index is counted while scanning the list. For example, with category IDs [3, 6,
            // 13] and categoryId 6 the position is 1. An ID missing from this list gives a
            // position equal to the list size.
            int position = 0;
            for (Category service : categories) {
                if (service.getCategoryID() == categoryId) {
                    break;
                }
                position++;
            }


            if (selectedService != null) {
                CategoryServicesVC2 newFragment = new CategoryServicesVC2();

                Bundle bundle = new Bundle();
                bundle.putSerializable("Categories", categories);
                bundle.putInt("SelectedIndex", position);
                bundle.putSerializable("SelectedCategory", selectedService);
                newFragment.setArguments(bundle);
                getNavigationFragment().pushFragment(newFragment, true);
            }
        }
    }


    private boolean alreadyAutoSubscribed() {
        return AutoSubscriptionsNotificationsManager.getInstance().isUserAlreadySubscribed(this);
    }


    /**
     * Updates first-run and version markers, routes any notification payload, opens a micro app
     * named in the intent, and starts the prayer-time fetch, in that order.
     */
    private void initializeBundles() {
        boolean DASHBOARD_ACTION_ENABLED = DashboardSettings.isDefaultScreen();
        // isFirstTime is cleared only when the dashboard is not the default screen. Otherwise it
        // stays true until something else saves it.
        if (AppPreferences.getInstance(this).getBoolean("isFirstTime", true) && !DASHBOARD_ACTION_ENABLED) {
            AppPreferences.getInstance(this).saveBoolean("isFirstTime", false);
        }
        // The stored version code is replaced with the installed one whenever the two differ,
        // including the first run.
        int versionCode = AppPreferences.getInstance(this).getInt("VersionCode");
        int latestVersionCode = ae.gov.telvetro.utils.Utils.getVersionCode(this);
        if (versionCode != latestVersionCode) {
            AppPreferences.getInstance(this).saveInt("VersionCode", latestVersionCode);
        }

        // A payload nested under "NOTIFICATION" is preferred. Otherwise all launch extras are
        // treated as the payload.
        Bundle bundle = getIntent().getBundleExtra("NOTIFICATION");
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            handleNotifications(bundle);
        }

        // MICRO_APP_ID is read as an int and converted by SERVICE_TYPE.fromInt. The full extras
        // are passed on with "notification" as the source.
        if (getIntent().hasExtra("MICRO_APP_ID")) {
            ServicesManager.showControllerForService(SERVICE_TYPE.fromInt(getIntent().getExtras().getInt("MICRO_APP_ID")), this, getIntent().getExtras(), "notification");
        }

        fetchUserPrayerTimes();
    }


    /**
     * Builds the prayer view model for the mosque prayer service through VMFactory, so it is
     * scoped to this activity. It then starts the full-year fetch.
     */
    private void fetchUserPrayerTimes() {
        String prayerServiceId = String.valueOf(SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE.getId());

        VMFactory<PrayerNotificationsViewModel> vmFactory = new VMFactory<PrayerNotificationsViewModel>(
                new PrayerNotificationsViewModel(getApplication(), prayerServiceId)
        );

        final PrayerNotificationsViewModel mDubaiPrayerModel =
                new ViewModelProvider(this, vmFactory).get(PrayerNotificationsViewModel.class);


        // The observer removes itself on the first emission while the activity is still alive. No
        // result is used here.
        mDubaiPrayerModel.isSilentCallFinished().observe(this, response -> {
            if (!isFinishing() && !isDestroyed()) {

                mDubaiPrayerModel.isSilentCallFinished().removeObservers(this);

            }
        });


        mDubaiPrayerModel.fetchAllYearPrayers();


    }

    /**
     * DUBAI_NOW payloads open a service, a parking history deep link, or a journey, depending on
     * which keys are present. JOURNEY payloads open a named journey. Each launch is posted 200 ms
     * later, so it runs after onCreate has returned.
     */
    private void handleNotifications(final Bundle bundle) {
        NotificationType mNotificationType = NotificationType.getNotificationType(bundle.getString("notificationType"));
        if (mNotificationType == NotificationType.DUBAI_NOW) {
            String serviceCode;
            String entityCode;
            // journeyId defaults to "0". It is parsed as an integer, so a non-numeric value throws
            // here.
            String jId = bundle.getString("journeyId", "0");
            int journeyId;
            if (Integer.valueOf(jId) == null) {
                journeyId = 0;
            } else {
                journeyId = Integer.parseInt(jId);
            }
            serviceCode = bundle.getString("servCode");
            entityCode = bundle.getString("entityCode");

            // The service code is read from "servCode", with "serviceCode" as a fallback.
            if (serviceCode == null) {
                serviceCode = bundle.getString("serviceCode");
            }

            // Payloads with a service code and no entity code open that service, but only if the
            // code maps to a SERVICE_TYPE.
            if (serviceCode != null && entityCode == null) {
                SERVICE_TYPE serviceType = ServicesManager.getServiceTypeForServiceCode(serviceCode);
                if (serviceType != null) {
                    new Handler().postDelayed((Runnable) () -> {
                                ServicesManager.showControllerForService(serviceType, MDubaiTabActivity.this, getIntent().getExtras(), "notification");
                            },
                            200L);
                }
            } else if (serviceCode != null) {
                // When an entity code is present, only "mParking" is handled. The routing extras
                // are removed after the deep link, so the same intent is not routed twice.
                if (serviceCode.equals("mParking")) {
                    new Handler().postDelayed((Runnable) new Runnable() {
                        public void run() {
                            deepLinkScreens();
                            getIntent().removeExtra("servCode");
                            getIntent().removeExtra("serviceCode");
                            getIntent().removeExtra("entityCode");
                            getIntent().removeExtra("journeyRequest");
                            getIntent().removeExtra("NOTIFICATION");

                        }
                    },
                            200L);
                }
            } else if (journeyId > 0) {
                // This branch is reached only with no service code and a positive journey ID. The
                // service is looked up by that ID, and the screen is built from the decoded
                // journeyRequest JSON. If no fragment is produced, nothing is pushed.
                final int finalJourneyId = journeyId;
                new Handler().postDelayed((Runnable) () -> {
                    JourneyRequest journeyRequest = new Gson().fromJson(bundle.getString("journeyRequest"), JourneyRequest.class);

                    ServicesAccessLayer servicesAccessLayer = new ServicesAccessLayer();
                    Service s = servicesAccessLayer.getServiceWithJourneyID(finalJourneyId);
                    UIBaseFragment fragment = (UIBaseFragment) ServicesManager.getFragmentForService(MDubaiTabActivity.this, s, journeyRequest);
                    if (fragment != null) {
                        pushFragment(fragment, true);
                    }
                },
                        200L);
            }
        } else if (mNotificationType == NotificationType.JOURNEY) {
            // Acts only when the payload's email equals the cached user's email and the journey
            // name is one of the stored journeys.
            String emailReceived = bundle.getString("email");
            String emailPref = CacheManager.INSTANCE.getUserCredentials().getEmail();
            if (emailReceived.equals(emailPref)) {
                JourneysAccessLayer journeysAccessLayer = new JourneysAccessLayer();
                String journeyName = bundle.getString("journeyId");
                if (journeyName != null && journeysAccessLayer.getAllJourneyName().contains(journeyName)) {
                    new Handler().postDelayed(() -> {
                                JourneyRequest journeyRequest = new Gson().fromJson(bundle.getString("journeyRequest"), JourneyRequest.class);
                                launchJourney(journeyName, journeyRequest);
                            },
                            200L);
                }
            }
        }
    }

    /**
     * Looks up the service by journey name and pushes the screen that ServicesManager builds for
     * it. If no fragment is produced, nothing is pushed.
     */
    private void launchJourney(String journeyName, JourneyRequest journeyRequest) {
        ServicesAccessLayer servicesAccessLayer = new ServicesAccessLayer();

        Service s = servicesAccessLayer.getServiceByJourneyName(journeyName);

        UIBaseFragment fragment = (UIBaseFragment) ServicesManager.getFragmentForService(MDubaiTabActivity.this, s, journeyRequest);
        if (fragment != null) {
            pushFragment(fragment, true);
        }
    }




    /**
     * Returns true only when Play services report SUCCESS. A user-resolvable error also shows the
     * library's error dialog with request code 2404.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(this, resultCode, 2404).show();
            }
            return false;
        }
        return true;
    }
    public void hideKeyBoard(){
        UIUtils.hideKeyBoard(MDubaiTabActivity.this);
    }

    /**
     * An open happiness meter is closed first. Otherwise the top screen may consume the press. Not
     * at the tab root, or on ALL_SERVICES, the press pops one screen, or finishes the activity
     * when only the root is left. At the root of any other tab it switches to home.
     */
    public void onBackPressed() {
        if (this.happinessMeterView != null && this.happinessMeterView.isShown()) {
            showTab(TAB.SOCIAL);
        } else {
            boolean callSuperBackPress = true;
            UIBaseFragment lastFrag = getLastFragment();
            NavigationBaseFragment navigationFragment = getNavigationFragment();
            if (lastFrag != null) {
                // The top screen's onBackPressed returns true to let the activity handle the
                // press, and false to consume it.
                callSuperBackPress = lastFrag.onBackPressed();
            }
            if (callSuperBackPress) {
                // For example, at the root of DASHBOARD (size 1, not ALL_SERVICES) the home item
                // is clicked. With three screens on any tab, the top one is popped.
                boolean popActivity = navigationFragment.getFragmentsSize() == 1;
//PENDING                 if (!popActivity && lastFrag instanceof ExploreVC) {
//PENDING                     popActivity = navigationFragment.getFragmentsSize() <= 2;
//PENDING                 }

                if (!popActivity || currentTab == TAB.ALL_SERVICES) {
                    // Only the root of ALL_SERVICES reaches this branch with size 1. The network
                    // callback is released before the activity finishes.
                    if (navigationFragment.getFragmentsSize() == 1) {
                        unRegisterNetworkCallBack();
                        finish();
                    } else {
                        navigationFragment.popFragment();
                    }
                } else {
                    // A simulated click, so the home tab is shown and logged through the normal
                    // listener.
                    navigation.findViewById(R.id.navigation_home).performClick();
                }
            }

        }
    }

    /**
     * Logs a click_tab event with a readable name for the tab key. A key that matches no tab logs
     * a null action name.
     */
    public void shouldSelectTab(String key) {

        String actionName = null;
        boolean validTab = false;
        if (TAB.CHAT.getTabKey().equalsIgnoreCase(key)) {
            validTab = false;
            actionName = "Chat";
        } else if (TAB.ALL_SERVICES.getTabKey().equalsIgnoreCase(key)) {
            validTab = true;
            actionName = "All Services";

        } else if (TAB.DASHBOARD.getTabKey().equalsIgnoreCase(key)) {
            validTab = false;
            actionName = "Dashboard";

        } else if (TAB.SOCIAL.getTabKey().equalsIgnoreCase(key)) {
            validTab = false;
            actionName = "Happiness";
        } else if (TAB.ACCOUNT.getTabKey().equalsIgnoreCase(key)) {
            validTab = true;
            actionName = "Account";
        }

        // Selecting the dashboard leaves the flag as it was.
//PENDING         if (!TAB.DASHBOARD.getTabKey().equalsIgnoreCase(key))
//PENDING             DashboardController.SHOULD_RELOAD_DATA = validTab;

        ApplicationLogs.logEvent("click_tab", "None", actionName, "None", "None");
    }

    /**
     * Switches the visible tab container. For SOCIAL it toggles the meter overlay instead: if the
     * meter is hidden it is shown, and the method returns before any tab changes.
     */
    private void showTab(TAB newTab) {
        this.hideKeyBoard();
        this.shouldSelectTab(newTab.getTabKey());
        TAB simpleTab = TAB.DASHBOARD;
        switch (newTab) {
            case ALL_SERVICES:
            case DASHBOARD:
            case ACCOUNT:
            case CHAT:
                ApplicationLoader.hideWaitingProgress(this);
                break;
            case SOCIAL:
                ApplicationLoader.hideWaitingProgress(this);
                if (happinessMeterView != null) {
                    if (!happinessMeterView.isShown()) {
                        happinessMeterView.show();
                        return;
                    } else {
                        // Closing the meter keeps the current tab. After 300 ms, the menu item at
                        // the current tab's slot number is checked again, because the bar would
                        // otherwise show social as selected.
                        newTab = currentTab;
                        happinessMeterView.hide();
                        new Handler().postDelayed((Runnable) new Runnable() {
                            public void run() {
                                selectItem(currentTab.getTabPosition());
                            }
                        },
                                300L);
                    }
                }
                break;
        }
        // The meter is also closed when any other tab is chosen while it is open.
        // isHapppinessShown then keeps a same-tab selection from popping to the root.
        boolean isHapppinessShown = false;
        if (happinessMeterView != null && happinessMeterView.isShown()) {
            happinessMeterView.hide();
            isHapppinessShown = true;
        }

        // Choosing a different tab resets the app bar colours. Choosing the current tab again
        // after setup pops that tab to its root and returns, without changing any container.
        if (newTab != currentTab) {
            setDefaultAppBarColor();
        } else if (!isInitialSetup && !isHapppinessShown) {

            getNavigationFragment().popToRootViewController();
            return;
        }


        this.invalidateOptionsMenu();
        // Each tab's container is added only once and afterwards only hidden or shown, so a tab
        // keeps its stack when the user switches away. Back presses never reach
        // super.onBackPressed here, so the back-stack entries added below are only popped by
        // clearBackStack.
        if (currentTab != null)
            getSupportFragmentManager().beginTransaction().hide(tabs.get(currentTab.getTabPosition())).commit();
        if (tabs.get(newTab.getTabPosition()).isAdded()) {
            getSupportFragmentManager().beginTransaction().show(tabs.get(newTab.getTabPosition())).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, tabs.get(newTab.getTabPosition())).addToBackStack(null).commit();
        }
        currentTab = newTab;
    }

    /**
     * Entry point for FragmentCommunicator messages sent by child screens. A null message, or a
     * what value that FragmentMessages cannot map, throws a RuntimeException. So does any mapped
     * type that has no case below.
     */
    public void sendMessageToActivity(final Message message) {
        if (message == null) {
            throw new RuntimeException("Message cannot be empty");
        }

        FragmentMessages messageType = FragmentMessages.getMessageByValue(message.what);
        if (messageType == null) {
            throw new RuntimeException("Unknown Message. Not handled. " + message.what);
        }
        switch (messageType) {
            case HIDE_BACK_BUTTON: {
                hideBackButton();
                break;
            }
            case HIDE_APP_BAR_SHADOW: {
                ViewCompat.setElevation(appBar, 0);
                break;
            }
            case SHOW_APP_BAR_SHADOW: {
                ViewCompat.setElevation(appBar, getResources().getDimension(ae.gov.telvetro.R.dimen.spacing_1x));
                break;
            }
            case UPGRADE_UAEPASS: {
                ServicesManager.showUAEPASSUpgradeMessage(this, "", "", new ArrayList());
                break;
            }
            case UPDATE_HAPPINESS_SERVICE: {
                setServiceInHappiness(ServicesManager.getCurrentService());

                break;
            }
            case UPDATE_ADDRESS: {
                DashboardManager.getInstance(this).fetchUserAddress();
                break;
            }
            // The Bundle must hold serviceId or fragmentTag, otherwise this throws. A tag is
            // resolved to a screen class through FragmentMapper, reading "fragment_tag" first and
            // falling back to "fragmentTag". An unknown tag does nothing.
            case PUSH_FRAGMENT: {
                Bundle bundle = (Bundle) message.obj;
                if (bundle.containsKey("serviceId") || bundle.containsKey("fragmentTag")) {
                    if (bundle.containsKey("fragment_tag") || bundle.containsKey("fragmentTag")) {
                        FragmentMapper mapper = new FragmentMapper();
                        Class<?> fragment = mapper.getFragmentFromTag(bundle.getString("fragment_tag", bundle.getString("fragmentTag")));
                        if (fragment != null) {
                            try {
                                this.pushFragment((Class<? extends UIBaseFragment>) fragment, bundle);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }


                    } else {
                        int serviceID = bundle.getInt("serviceId");
                        // The source defaults to this activity's class name when the sender gives
                        // none.
                        String from = null;
                        if (bundle.containsKey("source"))
                            from = bundle.getString("source");
                        else
                            from = getClass().getName();
                        // The DEWA move service ID, or showTransactionDetails set to "true", turns
                        // the bundle into a Transaction and pushes its receipt screen. Every other
                        // service ID opens through ServicesManager.
                        if ((serviceID == SERVICE_TYPE.SERVICE_ID_DEWA_MOVE_TO_NEW_JOURNEY.getValue()) || (bundle.containsKey("showTransactionDetails") && bundle.getString("showTransactionDetails", "false").equalsIgnoreCase("true"))) {

                            Bundle b = new Bundle();
                            b.putString("name", "receipt");
                            Transaction transaction = JSONUtils.convertBundleIntoAnObject(bundle, Transaction.class);
                            b.putString("source", transaction.getServiceNameEn());
                            AppEvent.Companion.logEvent(MDubaiTabActivity.this.getApplicationContext(), "feature_launch", b);
                            TransactionDetailVC transactionDetailVC = TransactionDetailVC.newInstance(transaction, true);
                            this.pushFragment(transactionDetailVC, true);

                        } else
                            ServicesManager.showControllerForService(SERVICE_TYPE.fromInt(serviceID), this, bundle, from);
                    }
                } else {
                    throw new RuntimeException("serviceId or Fragment Tag not found in bundle. " + message.what);
                }

                break;
            }
            case SET_TITLE_TEXT: {
                String text = (String) message.obj;
                titleTextView.setText(text);
                titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                titleTextView.setVisibility(View.VISIBLE);
                break;
            }
            case SET_IMAGE_IN_TITLE: {
                int resId = (int) message.obj;
                titleTextView.setText("");
                titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                titleTextView.setVisibility(View.VISIBLE);
                break;
            }
            case SHOW_BACK_BUTTON: {
                showBackButton();
                break;
            }
            case HIDE_APP_BAR: {
                hideAppBar();
                break;
            }

            case SHOW_APP_BAR: {
                showAppBar();
                break;
            }
            case HIDE_PROFILE_PIC: {
                hideProfileButton();
                break;
            }

            case HIDE_MENU_OPTION: {

                break;
            }
            case SHOW_MENU_OPTION: {

                break;
            }

            case SHOW_PROFILE_PIC: {
                showProfileButton();
                break;
            }

            case SET_APP_BAR_COLOR: {
                int serviceId = (int) message.obj;
                // A payload of -1 restores the default colours. Any other value is treated as a
                // category ID, and that category's hex colour strings are parsed.
                if (serviceId == -1) {
                    setDefaultAppBarColor();
                } else {
                    CategoriesAccessLayer categoriesAccessLayer = new CategoriesAccessLayer();
                    Category category = categoriesAccessLayer.getCategoriesWithID(serviceId);
                    setAppBarColor(Color.parseColor(category.getColorFrom()), Color.parseColor(category.getColorTo()));
                }
                break;
            }
            // Each colour missing from the Bundle keeps the value currently stored, so a sender
            // can change only one end of the gradient.
            case SET_APP_BAR_COLOR_FROM_COLORS: {
                Bundle bundle = (Bundle) message.obj;
                int fromColor = getFromColor();
                int toColor = getToColor();
                if (bundle.containsKey("fromColor")) {
                    fromColor = bundle.getInt("fromColor");
                }
                if (bundle.containsKey("toColor")) {
                    toColor = bundle.getInt("toColor");
                }
                setAppBarColor(fromColor, toColor);
                break;
            }

            case ADD_AUTO_SUB_USER_DATA: {
                // The payload must be a Map of strings that contains serviceCode, otherwise
                // addAutoSubUserData throws.
                Map<String, String> eventsClaims = (Map<String, String>) message.obj;
                addAutoSubUserData(eventsClaims);
                break;
            }

            case DELETE_AUTO_SUB_USER_DATA: {
                deleteAutoSubUserData();
                break;
            }
            // All three subscription changes are logged under the same event name.
            case ACCOUNT_SUBSCRIBED:
            case ACCOUNT_UNSUBSCRIBE:
            case ACCOUNT_UPDATED:
                logService("subscription", message.obj);
                break;
            case FEATURE_SEARCH:
                logService("search", message.obj);
                break;
            case FEATURE_LAUNCH:
                logService("feature_launch", message.obj);
                break;
            case CHANGE_PASSWORD:
                logService("change_password", message.obj);
                break;
            case JOURNEY_LAUNCH:
                // The JOURNEY_LAUNCH value is parsed as JSON, and its "#service" ID selects the
                // service whose journey screen is pushed on the current tab. Malformed JSON, or a
                // missing key, is rethrown as a RuntimeException.
                Bundle bundle = (Bundle) message.obj;
                String key = bundle.get("JOURNEY_LAUNCH").toString();
                try {
                    JSONObject jsonObject = new JSONObject(key);
                    String serviceId = jsonObject.getString("#service");
                    DynamicUIVC dynamicUIVC = ServicesManager.getJourneyFragment(new ServicesAccessLayer().getServiceWithID(Integer.parseInt(serviceId)).getJourneyID());
                    this.getNavigationFragment().pushFragment(dynamicUIVC, true);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;
            default: {
                throw new RuntimeException("Unknown Message. Not handled. " + message.what);
            }
        }

    }

    /**
     * Hides both the support action bar and its container, then reapplies the stored colours.
     * showAppBar below mirrors it.
     */
    private void hideAppBar() {
        getSupportActionBar().hide();
        appBar.setVisibility(View.GONE);
        setAppBarColor(fromColor, toColor);

    }

    private void showAppBar() {
        getSupportActionBar().show();
        appBar.setVisibility(View.VISIBLE);
        setAppBarColor(fromColor, toColor);

    }


    /**
     * Normalises the payload to a service ID: a Bundle carries serviceId and optional fields, a
     * String is treated as a service code, and an enum or Integer gives the ID directly. The event
     * is then logged to Firebase and AppEvent.
     */
    private void logService(String eventName, Object object) {
        Bundle bundle = new Bundle();
        int serviceId = -1;
        String source = null, name = null, status = null, action = null;
        // A Bundle payload is used as the logging bundle itself, so the caller's Bundle receives
        // the name and other fields written below.
        if (object instanceof Bundle) {
            bundle = (Bundle) object;
            serviceId = bundle.getInt("serviceId");
            source = bundle.getString("source");
            name = bundle.getString("name");
            status = bundle.getString("status");
            action = bundle.getString("action");
        } else if (object instanceof String) {
            SERVICE_TYPE serviceType = ServicesManager.getServiceTypeForServiceCode((String) object);
            if (serviceType != null) {
                serviceId = serviceType.getValue();
            }
        } else if (object instanceof SERVICE_TYPE) {
            serviceId = ((SERVICE_TYPE) object).getValue();
        } else if (object instanceof Integer) {
            serviceId = (int) object;
        }

        // The service fields are added only for a positive ID that has a stored service. Otherwise
        // the bundle is logged as it came, which is empty for non-Bundle payloads.
        if (serviceId > 0) {

            Service service = new ServicesAccessLayer().getServiceWithID(serviceId);
            if (service != null) {
                bundle.putString("name", service.getServiceNameForLogs());
                if (source != null) {
                    bundle.putString("source", source);
                }
                AppEvent.Companion.logEventFirebase(getApplicationContext(), eventName, bundle);
                // Firebase first gets the service's log name. After that, name becomes the service
                // code unless the caller supplied one, and this is the value both loggers receive
                // below.
                bundle.putString("name", service.getCode());

                if (name != null) {
                    bundle.putString("name", name);
                }

                if (status != null) {
                    bundle.putString("status", status);
                }
                if (action != null) {
                    bundle.putString("action", action);
                }
            }
        }

        AppEvent.Companion.logEventFirebase(getApplicationContext(), eventName, bundle);
        AppEvent.Companion.logEvent(getApplicationContext(), eventName, bundle);
    }

    /**
     * Synchronous query counterpart of sendMessageToActivity. Only HIDE_BACK_BUTTON is accepted,
     * and it returns a new Message with the same what and no payload. Every other type throws.
     */
    public Message getDataFromActivity(Message message) {
        if (message == null) {
            throw new RuntimeException("Message cannot be empty");
        }
        FragmentMessages messageType = FragmentMessages.getMessageByValue(message.what);
        if (messageType == null) {
            throw new RuntimeException("Unknown Message. Not handled. " + message.what);
        }

        Message messageReceived = new Message();
        messageReceived.what = message.what;
        switch (messageType) {
            case HIDE_BACK_BUTTON: {
                break;
            }
            default: {
                throw new RuntimeException("Unknown Message. Not handled. " + message.what);
            }
        }
        return messageReceived;
    }


    /**
     * Fetches the user-data records of type 25 and deletes each one. An empty list returns early,
     * and the results of the fetch and of each delete are ignored.
     */
    private void deleteAutoSubUserData() {
        UserDataBusiness2 userDataBusiness = new UserDataBusiness2(null);
        userDataBusiness.getUserData(25, new SDGResponseCallback<List<UserData<AutoSubscribeUserData>>>() {

            @Override
            public void onResponse(SDGResponse<List<UserData<AutoSubscribeUserData>>> incomingResponse) {
                List<UserData<AutoSubscribeUserData>> list = incomingResponse.body();
                if (list.isEmpty()) {
                    return;
                }

                AutoSubscribeUserData autoSubscribeUserData = list.get(0).getBody();
                Log.d("asd", "asdad s");

                for (UserData<AutoSubscribeUserData> userData : list) {

                    userDataBusiness.delete(userData, new SDGResponseCallback<String>() {
                        @Override
                        public void onResponse(SDGResponse<String> incomingResponse) {

                        }

                        @Override
                        public void onFailure(SDGResponseError errorResponse) {

                        }
                    });
                }

            }

            @Override
            public void onFailure(SDGResponseError errorResponse) {

            }
        });
    }

    /**
     * Saves a type 25 user-data record whose body holds the service code and the remaining claims.
     * A missing serviceCode throws before anything is saved. The outcome of the save is ignored.
     */
    private void addAutoSubUserData(Map<String, String> eventsClaims) {

        if (eventsClaims.get("serviceCode") == null) {
            throw new RuntimeException("serviceCode is must");
        }
        AutoSubscribeUserData userData = new AutoSubscribeUserData();
        userData.setServiceCode(eventsClaims.get("serviceCode"));
        // serviceCode is removed from the caller's map before the map is stored as the claims, so
        // the code is not stored twice and the caller sees the map shrink.
        eventsClaims.remove("serviceCode");
        userData.setCustomerServiceClaims(eventsClaims);
        UserData userData1 = new UserData(25);
        userData1.setBody(userData);
        userData1.setEnName("Deleted Auto Sub Accounts");
        userData1.setArName("Deleted Auto Sub Accounts");

        UserDataBusiness2 userDataBusiness = new UserDataBusiness2(null);
        userDataBusiness.save(userData1, new SDGResponseCallback<Integer>() {
            @Override
            public void onResponse(SDGResponse<Integer> incomingResponse) {

            }

            @Override
            public void onFailure(SDGResponseError errorResponse) {

            }
        });

    }


    public void setServiceInHappiness(Service service) {
        if (happinessMeterView != null) {
            happinessMeterView.setService(service);
        }
    }

    /**
     * Pops by tag on the stack that getNavigationFragment picks for the checked menu item.
     */
    public void popToViewController(int tag_id, Boolean animated) {
        getNavigationFragment().popFragment(tag_id);
    }


    public void pushFragment(UIBaseFragment fragment, Boolean animated) {
        getNavigationFragment().pushFragment(fragment, animated);
    }

    /**
     * Pushes a screen class with its arguments and optional shared-element pairs onto the current
     * tab, always with animation.
     */
    @SafeVarargs
    public final void pushFragment(Class<? extends UIBaseFragment> fragment, Bundle bundle, Pair<View, String>... views) {
        getNavigationFragment().pushFragment(fragment, bundle, true, views);
    }

    /**
     * Returns the menu index of the checked item, or 0 when none is checked. Because items can be
     * removed, this index can differ from a TAB slot number.
     */
    private int getSelectedItem() {

        Menu menu = this.navigation.getMenu();
        for (int i = 0; i < this.navigation.getMenu().size(); i++) {
            if (menu.getItem(i).isChecked()) {
                return i;
            }

        }

        return 0;
    }

    /**
     * The value is used as a menu index. showTab passes a TAB slot number here.
     */
    private void selectItem(int k) {
        this.navigation.getMenu().getItem(k).setChecked(true);
    }

    private UIBaseFragment getLastFragment() {
        return getNavigationFragment().getLastFragment();
    }

    /**
     * Maps the checked menu index to a slot in tabs. An empty slot 2 moves to 3, and index 4 moves
     * to 3. For example, a guest without chat at index 2 gets ACCOUNT, and a slot that is still
     * empty falls back to slot 0 (ALL_SERVICES).
     */
    private NavigationBaseFragment getNavigationFragment() {
        int index = getSelectedItem();
        if (tabs.get(index) == null) {
            if (index == TAB.SOCIAL.mValue) {
                index++;
            }
        }
        if (index == 4)
        {
            index--;
        }
        return tabs.get(index) != null ? tabs.get(index) : tabs.get(0);
    }

    private boolean isLastFragment() {
        return getNavigationFragment().getFragmentsSize() == 1;
    }

    /**
     * With the happiness meter open, the meter is closed first and the account screen is pushed
     * 300 ms later. Otherwise the account screen is pushed onto the current tab at once.
     */
    @OnClick({R.id.imgUser})
    public void profilePictureClicked() {
        Pair imagePair = new Pair<>(profileImageView, "userProfile.transitionName");
        ViewCompat.setTransitionName(profileImageView, "1");
        if (happinessMeterView != null && happinessMeterView.isShown()) {

            showTab(TAB.SOCIAL);
            new Handler().postDelayed((Runnable) new Runnable() {
                public void run() {
                    pushFragment(MyAccountVC.class, null);
                }
            },
                    300L);
        } else {
            pushFragment(MyAccountVC.class, null);
        }

    }

    private int getFromColor() {
        return fromColor;
    }

    private int getToColor() {
        return toColor;
    }


    /**
     * On API 25 and below the override configuration is dropped, and the activity keeps its own
     * configuration.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Builds a popup from launch extras only when show_pop_up_ui is true. The type, message and
     * icon come from the bundle, with a tick icon as the default. The popup is anchored to the tab
     * content's root view.
     */
    private void showPopup(Bundle bundle) {
        if (bundle.containsKey("show_pop_up_ui")) {
            if (bundle.getBoolean("show_pop_up_ui")) {
                PopupUI.Builder builder = new PopupUI.Builder(this)
                        .actionType((ComponentMessageType) bundle.getSerializable("popup_type"))
                        .setDetail(bundle.getString("popup_message", ""))
                        .setIcon(bundle.getInt("popup_icon", R.drawable.ic_tick_circle_filled))
                        .setView(findViewById(R.id.realtabcontent).getRootView());

                if (bundle.containsKey("show_popup_ui")) {
                    builder.setTitle(bundle.getString("show_popup_ui", ""));
                }
                if (bundle.containsKey("popup_button_text")) {
                    builder.setPosBtnText(bundle.getString("popup_button_text", ""));
                }
                builder.build();
            }
        }
    }


    /**
     * Returns to an existing instance pass through handleIntent, so UAE Pass redirects reach the
     * controller without creating a new activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Called only from onNewIntent. Only URIs with the "BrinoRio" scheme are handed to UAE Pass to
     * resume its flow.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            if (intent.getData() != null) {
                if ("BrinoRio".equals(intent.getData().getScheme())) {
                    UAEPassController.INSTANCE.resume(intent.getDataString());
                }
            }
        }

    }

    /**
     * Each tab has a slot number used as its key in tabs, a key used for click logging, and a
     * layout ID. CHAT and SOCIAL share slot 2; initBottomNavigationBar puts CHAT after SOCIAL, so
     * an enabled chat service takes that slot.
     */
    private enum TAB {
        CHAT(2, "Tab1", R.layout.tab1),
        ALL_SERVICES(0, "Tab2", R.layout.tab2),
        DASHBOARD(1, "Tab3", R.layout.tab3),
        SOCIAL(2, "Tab4", R.layout.tab5),
        ACCOUNT(3, "Tab5", R.layout.tab4);


        private String mKey;
        private int mValue;
        private int layoutID;

        TAB(final int pos, final String key, int layoutID) {
            mValue = pos;
            mKey = key;
            this.layoutID = layoutID;
        }

        public int getTabPosition() {
            return mValue;
        }

        public String getTabKey() {
            return mKey;
        }

        public int getLayoutID() {
            return layoutID;
        }
    }
}
