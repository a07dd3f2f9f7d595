/*
 * Donation screen for the UAE martyr service. On view creation it hides both panels and queues
 * three loads on a DSGLoadingManager: the DONATION entity's active services, to find the UAEMARTYR
 * bill; a config entry giving the starting page; and a list of donation amounts. When loading ends
 * with both the bill and the amounts present, it lays out a card-style ViewPager with one page per
 * amount and shows the selected amount in the total label. Otherwise a service-down alert sends
 * the user back. Tapping pay puts the chosen amount on a single account and sends the bill through
 * PaymentsBusiness, then opens transaction history on success.
 */
package ae.gov.telvetro.mdubai.microapps.uaemartyr;

import ae.gov.telvetro.exceptions.CallException;
import ae.gov.telvetro.loader.DSGLoadingCallerInterface;
import ae.gov.telvetro.loader.DSGLoadingListener;
import ae.gov.telvetro.loader.DSGLoadingManager;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.business.ConfigLookupBusiness;
import ae.gov.telvetro.mdubai.appbase.config.ConfigLookup;
import ae.gov.telvetro.mdubai.appbase.config.ConfigModel;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.enoc.utils.CardsPagerTransformerBasic;
import ae.gov.telvetro.mdubai.microapps.uaemartyr.model.SelectedIndex;
import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness;
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.PaymentResponse;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseCancelableCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class UAEMartyrVC extends MDubaiBaseFragment {
    @BindView(R.id.mainView)
    View mainView;
    @BindView(R.id.layout_pay)
    View paymentView;


    /**
     * Built in onViewCreated and started once, at the end of loadLookups.
     */
    private DSGLoadingManager loadingManager;
    /**
     * Amount options after processLookup has run. The adapter, the page listener and the pay
     * button all index into this list by pager position, so they rely on it staying unchanged
     * after showData.
     */
    private List<LookupOption> options;

    private PaymentsBusiness mPaymentsBusiness = new PaymentsBusiness(SERVICE_TYPE.SERVICE_ID_UAE_MARTYR.getId());


    @BindView(R.id.peopleViewPager)
    ViewPager peopleViewPager;
    @BindView(R.id.lbl_total_amount)
    TextView totalAmountTextView;
    /**
     * Stays null when the DONATION list has no UAEMARTYR entry. The finish listener treats that as
     * the service being down.
     */
    private ServiceBills uaeMartyrServiceBills;
    /**
     * Page the pager opens on. It is 1 unless the config load supplies an index, and page
     * selections overwrite it once isLoaded is true.
     */
    private int currentPage = 1;
    /**
     * Becomes true one second after initUI. Until then, selections fired while the pager settles
     * do not change currentPage.
     */
    private boolean isLoaded = false;

    public UAEMartyrVC() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.uae_martyr_title));

        loadingManager = new DSGLoadingManager(getActivity(),true);
        // Both panels stay hidden until the finish listener has data to show.
        mainView.setVisibility(View.GONE);
        paymentView.setVisibility(View.GONE);
        loadLookups();
    }

    private void loadLookups(){
        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(final DSGLoadingManager.DSGLoadingState state, Object prevCallResponse) {
                mPaymentsBusiness.loadActiveServicesByEntity("DONATION", new SDGResponseCallback<List<ActiveEntityService>>() {
                    @Override
                    public void onResponse(SDGResponse<List<ActiveEntityService>> response) {
                        List<ActiveEntityService> subscribedServices = response.body();
                        // getService returns null when no entry has code UAEMARTYR. The step still
                        // finishes normally, so the finish listener's null check catches that
                        // case.
                        uaeMartyrServiceBills = getService("UAEMARTYR", subscribedServices);
                        state.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        state.finishWithError(new CallException(error.getErrorMessage()));
                    }
                });
            }
        });

        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(final DSGLoadingManager.DSGLoadingState state, Object prevCallResponse) {
                ConfigLookupBusiness configLookupBusiness = new ConfigLookupBusiness(SERVICE_TYPE.SERVICE_ID_UAE_MARTYR.getId());
                configLookupBusiness.getConfig(ConfigLookup.CONFIG.DEFAULT_AMOUNT,null, new SDGResponseCallback<ConfigModel>() {
                    @Override
                    public void onResponse(SDGResponse<ConfigModel> response) {
                        ConfigModel body = response.body();
                        // paramValue is parsed as a SelectedIndex, and its index becomes the
                        // starting page.
                        SelectedIndex selectedIndex = body.getParamValue(SelectedIndex.class);
                        currentPage = selectedIndex.getIndex();
                        state.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        // A config failure is not fatal. The step finishes normally, currentPage
                        // keeps its default of 1, and only a non-cancelled error is reported
                        // through handleError.
                        state.finish();
                        if (!error.isCancelled())
                            error.handleError(getActivity());
                    }
                });
            }
        });

        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(final DSGLoadingManager.DSGLoadingState state, Object prevCallResponse) {
                mPaymentsBusiness.loadLookup("Lookup_DonationAmountCampaign", new SDGResponseCallback<List<LookupOption>>() {
                    @Override
                    public void onResponse(SDGResponse<List<LookupOption>> response) {
                        // processLookup sorts and filters this same list in place, so options
                        // already holds the cleaned list when the step finishes.
                        options = response.body();
                        processLookup(options);
                        state.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        // Unlike the config step, a lookup failure ends loading with an error and
                        // routes to onDSGLoadingFailed.
                        state.finishWithError(new CallException(error.getErrorMessage()));
                    }
                });
            }
        });
        loadingManager.setOnFinishListener(new DSGLoadingListener() {
            @Override
            public void onDSGLoadingFinished(boolean cancelled) {
                // A null bill means UAEMARTYR was not offered. A null options list means the
                // lookup never succeeded. The cancelled flag is not checked, so both cases show
                // the same service-down alert, which leads back to the previous screen.
                if (uaeMartyrServiceBills == null || options == null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            gotoPreviousFragment();
                        }
                    }, getString(R.string.err_service_down));
                } else {
                    // initUI sets the pager's padding, margin and transformer and starts the
                    // isLoaded timer before showData attaches the adapter and moves to
                    // currentPage.
                    initUI();
                    showData(options);
                    mainView.setVisibility(View.VISIBLE);
                    paymentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDSGLoadingFailed(CallException exception) {

                // Shows the alert only while an activity is attached, because both the alert and
                // getString need one.
                if (!isDetached() && getActivity()!=null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            gotoPreviousFragment();
                        }
                    }, getString(R.string.err_service_down));
                }
            }
        });
        loadingManager.setShowLoadingDialog(true);
        loadingManager.setWaitTillCompletion(true);
        loadingManager.start();
    }

    private void processLookup(List<LookupOption> options) {
        // Edits the list in place. It removes every option whose id equals "Custom" in any case,
        // then sorts the rest by id parsed as an int. For example, ids "100", "50", "custom"
        // become "50", "100". A non-numeric id that survives the filter makes parseInt throw
        // NumberFormatException during the sort.
        Iterator<LookupOption> iterator = options.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equalsIgnoreCase("Custom")){
                iterator.remove();
            }
        }

        Collections.sort(options, new Comparator<LookupOption>() {
            @Override
            public int compare(LookupOption o1, LookupOption o2) {
                return Integer.compare(Integer.parseInt(o1.getId()), Integer.parseInt(o2.getId()));
            }
        });
    }

    private void showData(final List<LookupOption> lookupOptions) {
        // Each selection, by swipe or by setCurrentItem, recomputes the total label from the
        // option at the new position. currentPage is updated only once isLoaded is set.
        peopleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (isLoaded) {
                    currentPage = position;
                }
                calculateAmount(lookupOptions.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        OptionAdapter optionAdapter = new OptionAdapter(lookupOptions, getChildFragmentManager());
        peopleViewPager.setAdapter(optionAdapter);
        // ViewPager clamps an index past the last page to the last page. A config index of 5 with
        // three options therefore opens page 2.
        peopleViewPager.setCurrentItem(currentPage);
    }

    @OnClick(R.id.btn_pay)
    public void payButtonClicked() {
        // Pays the description of the option on the current page, the same string calculateAmount
        // shows as the total.
        submitForm(options.get(peopleViewPager.getCurrentItem()).getDescription());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initUI() {
        // Keeps up to six pages on each side created, so neighbouring cards stay in place for the
        // transformer.
        peopleViewPager.setOffscreenPageLimit(6);
        peopleViewPager.setClipToPadding(false);

        final float densityDpi = getResources().getDisplayMetrics().densityDpi;


        // Base card width in dp, chosen by screen density and converted to pixels by
        // Common.getDensityVal. For example, 400 dpi gives 110, 440 gives 95, 480 gives 95 because
        // the second test catches it first, 560 gives 120 and 640 gives 95. Exactly 420 fails the
        // first four tests and takes the final branch, giving 120.
        final int carar;
        if (densityDpi<420){
            carar = Common.getDensityVal(getActivity(), 110);
        } else if (densityDpi>420 && densityDpi<=480){
            carar = Common.getDensityVal(getActivity(), 95);
        }  else if (  densityDpi>=480 && densityDpi<640){
            carar = Common.getDensityVal(getActivity(), 120);
        } else if (densityDpi>=640) {
            carar = Common.getDensityVal(getActivity(), 95);
        } else  {
            carar = Common.getDensityVal(getActivity(), 120);
        }

        final int margin = Common.getDensityVal(getActivity(), 10);
        // Card width in pixels plus a 10 dp margin. This value is used both as side padding and in
        // the scale factor.
        final int cardWidth = carar + margin; //The width of the card.

        Point displayDimen = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(displayDimen);
        final int screenWidthInPixels = displayDimen.x;

        final float sideOffset = 0.7F;
        // Ratio of the card width to the screen width left over after both side paddings. For
        // example, with cardWidth 300 px on a 1080 px screen: 300 / (1080 - 600) = 0.625.
        float scaleDownX =
                (float) cardWidth / (screenWidthInPixels - (2 * cardWidth));
        peopleViewPager.setPageTransformer(false, new CardsPagerTransformerBasic(sideOffset, scaleDownX, 0.4f));
        // Side padding equal to cardWidth, with clipToPadding off, leaves the neighbouring cards
        // visible at both edges. The negative margin pulls the pages 10 dp closer together.
        peopleViewPager.setPageMargin(-margin);
        peopleViewPager.setPadding(cardWidth, 0, cardWidth, 0);
        // Runs on the looper of the calling thread. It opens the currentPage updates one second
        // after layout setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoaded = true;
            }
        }, 1000);
    }

    /**
     * The amount string becomes the balance of a new account that replaces any earlier one on
     * uaeMartyrServiceBills. The bill is then paid as a single-item list.
     */
    private void submitForm(String amount) {
        // Clearing the accounts first means a repeated tap sends only the latest amount, never an
        // account left over from an earlier attempt.
        showLoader();
        Account account = new Account();
        account.setBalance(amount);
        account.setNickname("UAEMartyr");
        uaeMartyrServiceBills.getAccounts().clear();
        uaeMartyrServiceBills.addAccount(account);
        ArrayList<ServiceBills> serviceBills = new ArrayList<>();
        serviceBills.add(uaeMartyrServiceBills);

        // Each of onCancel, onResponse and onFailure hides the loader. On success, the alert and
        // the move to transaction history happen only while an activity is attached.
        mPaymentsBusiness.doPayment(getNavigationFragment(), serviceBills, new SDGResponseCancelableCallback<List<PaymentResponse>>() {

            @Override
            public void onCancel() {
                hideLoader();
            }

            @Override
            public void onResponse(SDGResponse<List<PaymentResponse>> response) {
                hideLoader();
                if (getActivity() != null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.ALERT_MSG_TRANSACTION_SUCCESSFUL));
                    gotoFragment(TransactionHistoryFragment.class, null);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                error.handleError(getActivity());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_uae_martyr_vc;
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        // Hides the loader each time the screen appears, so one left showing by submitForm does
        // not stay on screen.
        hideLoader();
    }

    private void calculateAmount(LookupOption lookupOption) {
        // The description must be a whole number. For example, "100" becomes 100 and is shown in
        // the price format. Any other text throws NumberFormatException.
        int totalAmount = Integer.parseInt(lookupOption.getDescription());
        DecimalFormat decimalFormat = DecimalFormatFactory.getPriceDecimalFormat();
        totalAmountTextView.setText(decimalFormat.format(totalAmount));
    }

    /**
     * Builds a bill from the first service whose code matches exactly, with fixed limits of 15
     * minimum and 9999999 maximum. It returns null when no service matches.
     */
    private static ServiceBills getService(String serviceCode, List<ActiveEntityService> subscribedServices) {
        ServiceBills service = null;
        for (ActiveEntityService activeEntityService : subscribedServices) {
            if (activeEntityService.getServiceCode().equals(serviceCode)) {
                service = new ServiceBills();
                service.setId(activeEntityService.getServiceId());
                service.setArName(activeEntityService.getServiceNameAr());
                service.setEnName(activeEntityService.getServiceNameEn());
                service.setMaximumAmount(9999999L);
                service.setMinimumAmount(15L);
                service.setServiceCode(activeEntityService.getServiceCode());
                service.setServiceType(Integer.valueOf(activeEntityService.getServiceType()));
                service.setIs3DSEnabled(activeEntityService.is3DSEnabled());
                service.setMOTOEnabled(activeEntityService.isMOTOEnabled());
                break;
            }
        }
        return service;
    }

    /**
     * The page count comes from the list passed to the constructor, but getItem reads the outer
     * options field. Both are the same list here because showData is passed options.
     */
    class OptionAdapter extends FragmentStatePagerAdapter {

        private List<LookupOption> lookupOptions;

        OptionAdapter(List<LookupOption> lookupOptions, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.lookupOptions = lookupOptions;
        }


        @Override
        public Fragment getItem(int i) {
            // Each page shows the option's id as an int, while the pay button charges the option's
            // description.
            return LookupFragment.newInstance(Integer.parseInt(UAEMartyrVC.this.options.get(i).getId()));
        }

        @Override
        public int getCount() {
            return lookupOptions == null ? 0 : lookupOptions.size();
        }
    }

    /**
     * A static nested class with a no-argument constructor, so the framework can recreate it. Its
     * value travels in the arguments Bundle under "pos".
     */
    public static class LookupFragment extends Fragment {

        public static Fragment newInstance(int amount) {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", amount);
            LookupFragment fragment = new LookupFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            final View view = inflater.inflate(R.layout.zakat_people_view, container, false);
            // Each page starts at 40% opacity.
            view.setAlpha(0.4f);
            int people = getArguments().getInt("pos");
            TextView editText = view.findViewById(R.id.textViewPeople);
            editText.setText(String.valueOf(people));
            return view;
        }
    }


}
