/*
 * Lets the user choose how many people (1 to 30) to pay Zakat al-Fitr for, shows the total, and
 * hands one bill to the payment controller. When the view is created, a connection check either
 * shows an alert or queues two loads on a DSGLoadingManager: the active DONATION services, from
 * which the ZAKAT service becomes zakatServiceBills, and the config that sets the per-person rate.
 * The finish listener builds the UI only if the service was found. After that, each pager
 * selection recalculates totalAmount and moves the Lottie animation between frames keyed by people
 * count. The pay button submits that total.
 */
package ae.gov.telvetro.mdubai.microapps.zakatalfitr;

import ae.gov.telvetro.exceptions.CallException;
import ae.gov.telvetro.loader.DSGLoadingCallerInterface;
import ae.gov.telvetro.loader.DSGLoadingListener;
import ae.gov.telvetro.loader.DSGLoadingManager;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.business.ConfigLookupBusiness;
import ae.gov.telvetro.mdubai.appbase.config.ConfigLookup;
import ae.gov.telvetro.mdubai.appbase.config.ConfigModel;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.microapps.enoc.utils.CardsPagerTransformerBasic;
import ae.gov.telvetro.mdubai.microapps.zakatalfitr.model.AmountModel;
import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness;
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.gov.telvetro.utils.Utils;
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;

import android.animation.ValueAnimator;
import android.content.Intent;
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixdemex.mdubai.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ZakatAlFitrVC extends MDubaiBaseFragment {
    /**
     * The total is people times this rate, the config's amount once it arrives, e.g. 4 people at
     * 25 give 4 * 25 = 100.
     */
    private static int AMOUNT_PER_PERSON = 25;
    /**
     * Set only by calculateAmount and passed to the payment controller, so it holds the total for
     * the last selected page.
     */
    private int totalAmount;
    @BindView(R.id.layout_pay)
    View paymentView;
    @BindView(R.id.mainView)
    View mainView;
    @BindView(R.id.lbl_total_amount)
    TextView totalAmountTextView;
    @BindView(R.id.amountPerPerson)
    TextView amountPerPersonTextView;
    @BindView(R.id.finalAmount)
    TextView finalAmountTextView;
    @BindView(R.id.peopleViewPager)
    ViewPager peopleViewPager;
    @BindView(R.id.animation_view)
    LottieAnimationView peopleAnimationView;

    /**
     * Stays null unless the ZAKAT service is found; the finish listener then shows the
     * service-down alert and never reveals the payment views.
     */
    private ServiceBills zakatServiceBills;
    private DSGLoadingManager loadingManager;
    private PaymentsBusiness mPaymentsBusiness = new PaymentsBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ZAKAT_ALFITR.getId());
    /**
     * Zero-based pager index the animation last played to; it starts at 1 (two people) and is
     * updated only once isLoaded is true.
     */
    private int currentPage;
    /**
     * Written by the animator listener, true while the animated value is above 0.7; a jump past
     * page 5 then skips replaying the 5-to-6 people segment.
     */
    private boolean alreadyMax = false;
    /**
     * Maps people counts 1 to 6 onto animation frames 30 apart, e.g. 4 people maps to frame 90;
     * counts above 6 have no entry, so get returns null.
     */
    private static Map<Integer, Integer> peopleToFrame = new HashMap<>();
    /**
     * Stays false until one second after initUI, so the selection made during pager setup only
     * updates the total and does not animate.
     */
    private boolean isLoaded = false;

    static {
        peopleToFrame.put(1, 0);
        peopleToFrame.put(2, 30);
        peopleToFrame.put(3, 60);
        peopleToFrame.put(4, 90);
        peopleToFrame.put(5, 120);
        peopleToFrame.put(6, 150);
    }

    /**
     * Tracks whether the animation speed is currently reversed, so reverseAnimationSpeed is called
     * only when the direction actually changes.
     */
    private boolean isReversed = false;


    // General Methods
    @Override
    public int getLayoutId() {
        return R.layout.ma_zakat_alfitr_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.zakat_alfitr_title));
        loadingManager = new DSGLoadingManager(getActivity(), true);
        // Both views stay hidden until the lookups succeed, so the pay button cannot be used
        // before zakatServiceBills exists.
        mainView.setVisibility(View.GONE);
        paymentView.setVisibility(View.GONE);
        if (Utils.isInternetConnected(getActivity()))
            loadLookups();
        else
            showAlertAndSetListener(getString(R.string.err_no_internet_connection), true);
    }

    private void loadLookups() {
        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(final DSGLoadingManager.DSGLoadingState t, Object o) {
                // A failed lookup still finishes the task but leaves zakatServiceBills null, which
                // the finish listener reports as service down.
                mPaymentsBusiness.loadActiveServicesByEntity("DONATION", new SDGResponseCallback<List<ActiveEntityService>>() {
                    @Override
                    public void onResponse(SDGResponse<List<ActiveEntityService>> response) {
                        List<ActiveEntityService> subscribedServices = response.body();
                        zakatServiceBills = getService("ZAKAT", subscribedServices);
                        t.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        t.finish();
                    }
                });
            }
        });
        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(final DSGLoadingManager.DSGLoadingState t, Object o) {
                new ConfigLookupBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ZAKAT_ALFITR.getId()).getConfig(ConfigLookup.CONFIG.ZAKAT_ALFITR, null, new SDGResponseCallback<ConfigModel>() {
                    @Override
                    public void onResponse(SDGResponse<ConfigModel> response) {
                        AmountModel ammountModel = response.body().getParamValue(AmountModel.class);
                        // The rate is static, so a fetched value also stays in effect for later
                        // instances of this screen; if the config call fails, the previous value
                        // is kept.
                        AMOUNT_PER_PERSON = ammountModel.getAmount();
                        t.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        t.finish();
                        // A cancelled call is finished silently; any other failure is also
                        // reported through the error's own handler.
                        if (!error.isCancelled())
                            error.handleError(getActivity());
                    }
                });
            }
        });

        loadingManager.setOnFinishListener(new DSGLoadingListener() {
            @Override
            public void onDSGLoadingFinished(boolean isSuccess) {
                // As below: the fragment may be gone by then (the screen left or turned while
                // loading), and getString and the views would then fail.
                if (isDetached() || getActivity() == null) return;
                if (zakatServiceBills == null) {
                    showAlertAndSetListener(getString(R.string.err_service_down), true);
                } else {
                    initUI();
                    mainView.setVisibility(View.VISIBLE);
                    paymentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDSGLoadingFailed(CallException e) {
                if (isDetached() || getActivity() == null) return;
                showAlertAndSetListener(getString(R.string.err_service_down), true);
            }

        });

        // The finish listener and options are set before start so they apply to this run.
        loadingManager.setShowLoadingDialog(true);
        loadingManager.setWaitTillCompletion(true);
        loadingManager.start();
    }

    @OnClick(R.id.btn_pay)
    public void payButtonClicked() {
        // Submits the formatted total shown on screen as the account balance; the numeric
        // totalAmount travels separately in submitForm.
        submitForm(totalAmountTextView.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initUI() {
        // Runs after the config load, so the label shows the fetched rate rather than the default.
        amountPerPersonTextView.setText(String.format(Locale.ENGLISH, getString(R.string.zakat_alfitr_per_person), AMOUNT_PER_PERSON));
        peopleViewPager.setOffscreenPageLimit(6);
        peopleViewPager.setClipToPadding(false);
        // Card width depends on densityDpi: below 420 gives 135dp, 421 to 480 or 640 and above
        // give 125dp, and exactly 420 or 481 to 639 give 150dp; e.g. 560 dpi gives 150dp.
        float density = getResources().getDisplayMetrics().densityDpi;
        int width;
        if (density < 420) {
            width = Common.getDensityVal(getActivity(), 135);
        } else if (density > 420 && density <= 480 || density >= 640) {
            width = Common.getDensityVal(getActivity(), 125);
        } else {
            width = Common.getDensityVal(getActivity(), 150);
        }

        int padding = Common.getDensityVal(getActivity(), 10);

        // Side padding is one card width plus the 10dp gap, so neighbouring cards stay partly
        // visible on either side of the centred page.
        int paddingPerDirection = width + padding;

        Point displayMetric = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(displayMetric);

        // Ratio of the side padding to the centre width left after both paddings; e.g. a 1080px
        // screen with 300px padding gives 300 / (1080 - 600) = 0.625.
        float maxScale = (float) paddingPerDirection / (displayMetric.x - (paddingPerDirection * 2));

        // Page i shows i + 1 people, so the pager has 30 pages covering 1 to 30 people.
        final List<Integer> countList = new ArrayList<>(30);
        for (int i = 1; i <= 30; i++) {
            countList.add(i);
        }
        peopleViewPager.setPageTransformer(false, new CardsPagerTransformerBasic(0.7f, maxScale, 0.4f));
        // The negative margin pulls pages together by the same 10dp used in the padding.
        peopleViewPager.setPageMargin(-padding);
        peopleViewPager.setPadding(paddingPerDirection, 0, paddingPerDirection, 0);
        peopleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (isLoaded) {
                    // Frames for the previous and new people counts; e.g. moving from page 1 to
                    // page 3 plays frame 30 to 90, and moving back plays the same range reversed.
                    Integer start = peopleToFrame.get(currentPage + 1);
                    Integer end = peopleToFrame.get(i + 1);
                    // A move to 7 or more people plays only the 5-to-6 segment (120 to 150) unless
                    // the animation is already near its end.
                    if (i >= 6 && !alreadyMax) {
                        start = peopleToFrame.get(5);
                        end = peopleToFrame.get(6);
                    } else if (currentPage >= 6) {
                        start = peopleToFrame.get(6);
                        end = peopleToFrame.get(i + 1);
                    }
                    if (start != null && end != null) {
                        // setMinAndMaxFrame needs the lower frame first, so a move backwards swaps
                        // the bounds and reverses the speed instead.
                        if (start > end) {
                            peopleAnimationView.setMinAndMaxFrame(end, start);
                            if (!isReversed) {
                                peopleAnimationView.reverseAnimationSpeed();
                                isReversed = true;
                            }
                        } else {
                            if (isReversed) {
                                peopleAnimationView.reverseAnimationSpeed();
                                isReversed = !isReversed;
                            }
                            peopleAnimationView.setMinAndMaxFrame(start, end);
                        }

                        peopleAnimationView.playAnimation();
                        peopleAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                if ((float) animation.getAnimatedValue() > .7) {
                                    alreadyMax = true;
                                } else {
                                    alreadyMax = false;
                                }
                            }
                        });
                    }

                    // Updated only after setup, keeping currentPage at 1 to match
                    // setCurrentItem(1).
                    currentPage = i;
                }
                // Runs on every selection, including during setup, so the total always matches the
                // selected count.
                calculateAmount(countList.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        currentPage = 1;
        // The animation starts on the 2-person frame to match page 1, which is selected just
        // below.
        peopleAnimationView.setFrame(peopleToFrame.get(2));
        peopleAnimationView.setSpeed(8);
        PeopleAdapter adapter = new PeopleAdapter(countList, getChildFragmentManager());
        peopleViewPager.setAdapter(adapter);
        peopleViewPager.setCurrentItem(1);
        // Animated moves are enabled only after this one-second delay, once the initial selection
        // has settled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoaded = true;
            }
        }, 1000);
    }

    private void submitForm(String amount) {
        if (getActivity() == null) return;

        Account autoAccount = new Account();
        autoAccount.setBalance(amount);
        autoAccount.setNickname("ZakatAlFitr");

        // Clearing first means repeated pay taps replace the single account instead of adding more
        // to the shared bill.
        zakatServiceBills.getAccounts().clear();
        zakatServiceBills.addAccount(autoAccount);

        ArrayList<ServiceBills> bills = new ArrayList<>();
        bills.add(zakatServiceBills);

        EPayPaymentRequest ePayPaymentRequest = new EPayPaymentRequest();
        // bills.get(0) is zakatServiceBills itself, so this marks the bill for secure 3DS payment.
        if (zakatServiceBills.is3DSEnabled()) {
            bills.get(0).setSecurePayment(true);
            bills.get(0).setIs3DSEnabled(true);
        }
        ePayPaymentRequest.setBills(bills);
        PaymentsUtil.showmPayPaymentController(getActivity(), ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ZAKAT_ALFITR.getValue(), ePayPaymentRequest, totalAmount);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled: result 200 opens transaction history, 400 passes the
        // data to the failure handler, and any other result is ignored.
        if (requestCode == 1000) {
            if (resultCode == 200) {
                logEvent("receipt", "transaction_history");
                getNavigationFragment().pushFragment(TransactionHistoryFragment.class, true);
            } else if (resultCode == 400) {
                PaymentsUtil.handlePaymentFailure(getActivity(), data);
            }
        }
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        hideLoader();
    }


    // Page Specific Methods

    private void calculateAmount(int noOfPeople) {
        // For example, 3 people at 25 gives 75; the same int fills both the price label and the
        // final amount text.
        totalAmount = noOfPeople * AMOUNT_PER_PERSON;
        DecimalFormat price_format = DecimalFormatFactory.getPriceDecimalFormat();
        totalAmountTextView.setText(price_format.format(totalAmount));
        finalAmountTextView.setText(String.format(Locale.ENGLISH, getString(R.string.zakat_alfitr_final_amount), totalAmount));
    }

    /**
     * Returns a bill built from the first service whose code equals serviceCode, or null if none
     * matches. The minimum of 15 is below one person's 25 (or a config amount of 15 or more), so
     * every selectable count falls within the range. Integer.valueOf throws if the service type is
     * not numeric.
     */
    private static ServiceBills getService(String serviceCode, List<ActiveEntityService> subscribedServices) {
        for (ActiveEntityService service : subscribedServices) {
            if (service.getServiceCode().equals(serviceCode)) {
                ServiceBills serviceBills = new ServiceBills();
                serviceBills.setId(service.getServiceId());
                serviceBills.setArName(service.getServiceNameAr());
                serviceBills.setEnName(service.getServiceNameEn());
                // Fixed limits are applied instead of values from the service; the getService
                // comment above explains the minimum.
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
     * The count list only sets how many pages exist; getItem builds each page from its position
     * alone.
     */
    class PeopleAdapter extends FragmentStatePagerAdapter {
        private List<Integer> peopleCountList;

        PeopleAdapter(List<Integer> peopleCountList, FragmentManager fm) {
            super(fm);
            this.peopleCountList = peopleCountList;
        }

        @Override
        public Fragment getItem(int position) {
            return PeopleFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return this.peopleCountList.size();
        }
    }

    public static class PeopleFragment extends Fragment {
        /**
         * The position is stored in the fragment arguments, which the framework restores when it
         * recreates the page.
         */
        public static Fragment newInstance(int pos) {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", pos);
            PeopleFragment f = new PeopleFragment();
            f.setArguments(bundle);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.zakat_people_view, container, false);
            // Each page is inflated dimmed at 0.4 opacity.
            v.setAlpha(0.4f);
            Bundle bundle = getArguments();
            int pos = bundle.getInt("pos");
            TextView textView = v.findViewById(R.id.textViewPeople);
            // Shows pos + 1, so page 0 reads 1 and page 29 reads 30.
            textView.setText(String.valueOf(pos + 1));
            return v;
        }
    }
}
