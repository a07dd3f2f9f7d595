/*
 * Runs a Kerala donation screen that loads the donation service and a list of preset amounts,
 * shows the amounts as swipeable cards in a ViewPager, and pays the chosen amount. onViewCreated
 * hides both panels and calls loadLookups, which queues two calls on the loading manager to fill
 * zakatServiceBills and options. The finish listener builds the pager through initUI and showData
 * and reveals the panels only when both values are non-null; otherwise an alert sends the user
 * back. Each page selection recomputes the total label from that option's description, and the pay
 * button passes the current item's description to submitForm.
 */
package ae.gov.telvetro.mdubai.microapps.kerala;

import ae.gov.telvetro.exceptions.CallException;
import ae.gov.telvetro.loader.DSGLoadingCallerInterface;
import ae.gov.telvetro.loader.DSGLoadingListener;
import ae.gov.telvetro.loader.DSGLoadingManager;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.enoc.utils.CardsPagerTransformerBasic;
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

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KeralaVC extends MDubaiBaseFragment {
    private static Map<Integer, Integer> peopleToFrame = new HashMap<>();

    static {
        peopleToFrame.put(1, 0);
        peopleToFrame.put(2, 30);
        peopleToFrame.put(3, 60);
        peopleToFrame.put(4, 90);
        peopleToFrame.put(5, 120);
        peopleToFrame.put(6, 150);
    }

    @BindView(R.id.mainView)
    View mainView;
    @BindView(R.id.layout_pay)
    View paymentView;
    @BindView(R.id.lbl_total_amount)
    TextView totalAmountTextView;
    @BindView(R.id.peopleViewPager)
    ViewPager peopleViewPager;
    /**
     * Built with the Kerala service id and used for the service lookup, the amount lookup and the
     * payment.
     */
    private PaymentsBusiness mPaymentsBusiness = new PaymentsBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_KERALA.getId());
    /**
     * Holds the preset amounts after processLookup has filtered and sorted them in place, so index
     * i matches pager page i for the adapter and the pay button; it stays null until the lookup
     * answers.
     */
    private List<LookupOption> options;
    /**
     * Set to 1 by showData; after that, page changes update it only once isLoaded is true.
     */
    private int currentPage;
    private DSGLoadingManager loadingManager;
    /**
     * Becomes true one second after initUI, through a delayed Handler post.
     */
    private boolean isLoaded = false;
    /**
     * Filled by getService; it stays null when no active service has the code "Kerala", and that
     * makes the finish listener show the error alert.
     */
    private ServiceBills zakatServiceBills;

    @Override
    public int getLayoutId() {
        return R.layout.ma_kerala_vc;
    }

    private boolean isReversed = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.krl_title));

        loadingManager = new DSGLoadingManager(getActivity(), true);

        // Both panels stay hidden until the finish listener has data for them, so an empty screen
        // never flashes before the alert.
        mainView.setVisibility(View.GONE);
        paymentView.setVisibility(View.GONE);
        loadLookups();
    }

    private void loadLookups() {
        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(final DSGLoadingManager.DSGLoadingState state, Object prevCallResponse) {
                mPaymentsBusiness.loadActiveServicesByEntity("DONATION", new SDGResponseCallback<List<ActiveEntityService>>() {
                    @Override
                    public void onResponse(SDGResponse<List<ActiveEntityService>> response) {
                        List<ActiveEntityService> subscribedServices = response.body();

                        // getService returns the first service whose code matches exactly, or
                        // null.
                        zakatServiceBills = getService("Kerala", subscribedServices);

                        if (zakatServiceBills != null)
                            zakatServiceBills.setServiceCode("Kerala");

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
                // processLookup works on this same list in place, so after it runs, options itself
                // holds the filtered, sorted order.
                mPaymentsBusiness.loadLookup("Lookup_DonationAmount", new SDGResponseCallback<List<LookupOption>>() {
                    @Override
                    public void onResponse(SDGResponse<List<LookupOption>> response) {
                        options = response.body();
                        if (options != null)
                            processLookup(options);
                        // finish() runs the finish listener at once, which reads options: it
                        // comes last.
                        state.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        state.finishWithError(new CallException(error.getErrorMessage()));
                    }
                });
            }
        });

        loadingManager.setOnFinishListener(new DSGLoadingListener() {
            @Override
            public void onDSGLoadingFinished(boolean cancelled) {
                // The listener can fire after the user has left the screen; this check stops
                // getString and the alert from running on a detached fragment.
                if (isDetached() || getActivity() == null)
                    return;
                // A finish without error can still leave either value null (service not found,
                // empty body), so both are checked before the UI is built.
                if (zakatServiceBills == null || options == null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gotoPreviousFragment();
                        }
                    }, getString(R.string.err_service_down));
                } else {
                    // initUI runs first so that padding, margin and transformer are in place
                    // before the adapter creates any page.
                    initUI();
                    showData(options);
                    mainView.setVisibility(View.VISIBLE);
                    paymentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDSGLoadingFailed(CallException exception) {
                if (!isDetached() && getActivity() != null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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


    // Drops the "Custom" entry and sorts the remaining options by numeric id.
    private void processLookup(List<LookupOption> lookupOptions) {
        // Removal goes through the iterator, because removing from the list inside the loop would
        // throw ConcurrentModificationException; the match ignores case, so "custom" is dropped
        // too.
        Iterator<LookupOption> iterator = lookupOptions.iterator();
        while (iterator.hasNext()) {
            LookupOption lookupOption = iterator.next();
            if (lookupOption.getId().equalsIgnoreCase("Custom"))
                iterator.remove();

        }

        // Ids are compared as numbers, so "10" sorts after "9" (as strings it would come before
        // "2"); an id that is not an integer makes parseInt throw NumberFormatException.
        Collections.sort(lookupOptions, new Comparator<LookupOption>() {
            @Override
            public int compare(LookupOption o1, LookupOption o2) {
                return Integer.compare(Integer.parseInt(o1.getId()), Integer.parseInt(o2.getId()));
            }
        });

    }

    private void showData(final List<LookupOption> lookupOptions) {

        // The listener is added before the adapter is set, so moving to page 1 below fires
        // onPageSelected and fills the total label; every later swipe recomputes the total from
        // the option at the new position.
        peopleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // During the first second the total still updates, but currentPage keeps its
                // initial value.
                if (isLoaded) {
                    currentPage = position;
                }
                calculateAmount(lookupOptions.get(position));


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });


        // The pager opens on the second option; for example, with sorted ids 1, 2, 3 it starts at
        // id 2. ViewPager clamps the index, so a single option opens at page 0.
        currentPage = 1;

        OptionAdapter optionAdapter = new OptionAdapter(lookupOptions, getChildFragmentManager());
        peopleViewPager.setAdapter(optionAdapter);
        peopleViewPager.setCurrentItem(currentPage);
    }


    @OnClick({R.id.btn_pay})
    public void payButtonClicked() {

        // Reads the pager's current item, not currentPage, so the paid amount is the one on screen
        // even in the first second; the description string goes through unformatted.
        submitForm(options.get(peopleViewPager.getCurrentItem()).getDescription());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initUI() {
        // Keeps up to six pages alive on each side of the current one, so a short list of cards is
        // not recreated while swiping.
        peopleViewPager.setOffscreenPageLimit(6);


        // With clipping off, the padded sides show parts of the neighbouring cards.
        peopleViewPager.setClipToPadding(false);

        // The side width follows these density buckets: below 420 it is 110, above 420 up to 480
        // or at 640 and above it is 95, and exactly 420 or between 480 and 640 it is 120; for
        // example, 560 dpi picks 120.
        float d = getResources().getDisplayMetrics().densityDpi;

        // Side padding depends on the screen density bucket
        int firstScreenSize = d < 420.0f ? Common.getDensityVal(getActivity(), 110) :
                ((d > 420.0f && d <= 480.0f) || d >= 640.0f ? Common.getDensityVal(getActivity(), 95) : Common.getDensityVal(getActivity(), 120));
        int margin = Common.getDensityVal(getActivity(), 10);
        int padding = firstScreenSize + margin;

        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        // screenWidth is the width left for the centre card; for example, a 1080-wide display with
        // padding 325 gives 1080 - 650 = 430.
        int screenWidth = size.x - 2 * padding;
        // Continuing the example, scale = 325 / 430 ≈ 0.756, which is passed to the page
        // transformer.
        float scale = (float) padding / (float) screenWidth;

        peopleViewPager.setPageTransformer(false, new CardsPagerTransformerBasic(0.7f, scale, 0.4f));


        // A negative margin makes adjacent cards overlap by margin pixels instead of leaving a
        // gap.
        peopleViewPager.setPageMargin(-margin);
        peopleViewPager.setPadding(padding, 0, padding, 0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoaded = true;
            }
        }, 1000L);


    }

    private void submitForm(String amount) {

        // Each payment callback hides the loader again, and so does onViewWillAppear.
        showLoader();
        Account account = new Account();
        account.setBalance(amount);

        account.setNickname("KeralaDonation");
        // The account replaces any earlier one on the shared zakatServiceBills, which is then
        // wrapped as the single entry of the payment list.
        zakatServiceBills.getAccounts().clear();
        zakatServiceBills.addAccount(account);
        ArrayList<ServiceBills> accounts = new ArrayList<>();
        accounts.add(zakatServiceBills);
        mPaymentsBusiness.doPayment(getNavigationFragment(), accounts, new SDGResponseCancelableCallback<List<PaymentResponse>>() {
            @Override
            public void onCancel() {
                hideLoader();
            }

            @Override
            public void onResponse(SDGResponse<List<PaymentResponse>> response) {
                hideLoader();
                // Success only navigates while the fragment is still attached, because getString
                // and the alert need the activity.
                if (getActivity() != null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.ALERT_MSG_TRANSACTION_SUCCESSFUL));
                    gotoFragment(TransactionHistoryFragment.class, null);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                // Shows the error through the error's own handling; the user stays on this screen.
                error.handleError(getActivity());
            }
        });
    }


    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        // Clears any loader left from submitForm when this screen shows again, for example after
        // returning from the payment flow.
        hideLoader();
    }

    private void calculateAmount(LookupOption lookupOption) {
        // The description must be an integer string; for example, "100" is parsed to 100 and shown
        // in the price format.
        int amount = Integer.parseInt(lookupOption.getDescription());

        DecimalFormat decimalFormat = DecimalFormatFactory.getPriceDecimalFormat();
        totalAmountTextView.setText(decimalFormat.format(amount));
    }


    private static ServiceBills getService(String serviceCode, List<ActiveEntityService> subscribedServices) {
        for (ActiveEntityService service : subscribedServices) {
            if (service.getServiceCode().equals(serviceCode)) {
                ServiceBills serviceBills = new ServiceBills();
                serviceBills.setId(service.getServiceId());
                serviceBills.setArName(service.getServiceNameAr());
                serviceBills.setEnName(service.getServiceNameEn());
                // The amount limits are fixed at 15 and 9999999, whatever the server sent for the
                // service.
                serviceBills.setMaximumAmount(9999999L);
                serviceBills.setMinimumAmount(15L);
                serviceBills.setServiceCode(service.getServiceCode());
                serviceBills.setServiceType(Integer.valueOf(service.getServiceType()));
                serviceBills.setIs3DSEnabled(service.is3DSEnabled());
                serviceBills.setMOTOEnabled(service.isMOTOEnabled());
                return serviceBills;
            }
        }
        return null;
    }


    /**
     * FragmentStatePagerAdapter may destroy and recreate page fragments, so each page is rebuilt
     * only from its option id.
     */
    class OptionAdapter extends FragmentStatePagerAdapter {

        private List<LookupOption> lookupOptions;

        OptionAdapter(List<LookupOption> lookupOptions, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.lookupOptions = lookupOptions;

        }


        @Override
        public Fragment getItem(int position) {

            // Reads the outer options rather than lookupOptions; showData passes that same list,
            // so positions line up.
            return LookupFragment.newInstance(Integer.parseInt(options.get(position).getId()));
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of throwing.
            return lookupOptions == null ? 0 : lookupOptions.size();
        }
    }

    /**
     * Static with a no-argument constructor, so the framework can recreate it; its value arrives
     * only through the arguments bundle.
     */
    public static class LookupFragment extends Fragment {
        public static Fragment newInstance(int people) {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", people);
            Fragment lookupFragment = new LookupFragment();
            lookupFragment.setArguments(bundle);
            return lookupFragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.zakat_people_view, container, false);
            // Every card starts dimmed at alpha 0.4.
            view.setAlpha(0.4f);
            TextView textView = view.findViewById(R.id.textViewPeople);
            // "pos" holds the option id, not the page index; for example, id 3 shows "3" wherever
            // it sits in the pager.
            int pos = getArguments().getInt("pos");
            textView.setText(String.valueOf(pos));
            return view;
        }
    }

}
