/*
 * Runs a donation screen for the water aid service: it loads the active SUQIA services and the
 * donation lookup, shows the amount options as swipeable cards, and starts payment for the chosen
 * or typed amount. The content stays hidden while getActivityServices fetches services, and its
 * success triggers getLookups; only after the lookup arrives are the options trimmed and sorted,
 * the pager styled and filled, and the views shown. Selecting a card goes through calculateAmount
 * into setTotalAmount, which keeps totalAmount, the labels and the pay button in step.
 * suqiaServiceBills, set by the first call, must be present for submitForm to hand a request to
 * the payment controller.
 */
package ae.gov.telvetro.mdubai.microapps.wateraid;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.microapps.enoc.utils.CardsPagerTransformerBasic;
import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness;
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.UIUtils;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.MTextWatcher;
import ae.gov.telvetro.utils.Validators;
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class WaterAidVC extends MDubaiBaseFragment {

    @BindView(R.id.layout_pay)
    View layout_pay;

    @BindView(R.id.mainView)
    View mainView;

    @BindView(R.id.lbl_total_amount)
    TextView totalAmountTextView;
    private Button btnPay;

    @BindView(R.id.peopleViewPager)
    ViewPager peopleViewPager;

    @BindView(R.id.rlEditText)
    RelativeLayout rlEditAmount;
    @BindView(R.id.editTextAmount)
    EditText editTextAmount;

    @BindView(R.id.textViewDonationAmount)
    TextView textViewDonationAmount;

    /**
     * Index of the card last selected. It starts at 1 in showData and is only updated by page
     * changes once isLoaded is true, so backArrowClick can step back from the typed-amount view.
     */
    private int currentPage;

    /**
     * Amount passed to the payment controller as the total; 0 or less keeps the pay button
     * disabled.
     */
    private int totalAmount;

    /**
     * Bill for the SUQIASERV service found in the active services response; it stays null if that
     * code is absent, and then submitForm does nothing.
     */
    private ServiceBills suqiaServiceBills;
    private PaymentsBusiness mPaymentsBusiness = new PaymentsBusiness(SERVICE_TYPE.SERVICE_ID_WATER_AID.getId());
    /**
     * Stays false for the first second after initUI, so page selections fired while the pager is
     * being set up do not overwrite currentPage.
     */
    private boolean isLoaded = false;
    /**
     * Lookup list as processed and shown by the pager; payButtonClicked indexes it with the
     * pager's current item.
     */
    private List<LookupOption> options;

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.water_aid_title));

        mainView.setVisibility(View.GONE);
        layout_pay.setVisibility(View.GONE);

        btnPay = view.findViewById(R.id.btn_pay);

        // Each edit to the amount field reparses it and refreshes the total, so typing 50 sets
        // totalAmount to 50 and enables pay.
        editTextAmount.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int amount = parseAmount(s.toString().trim());
                setTotalAmount(amount);
            }
        });

        View gradientView = view.findViewById(R.id.viewGradient);
        // When no category is current, the first category registered under the water aid service
        // id supplies the gradient colours; with none found, the gradient view keeps its default
        // look.
        Category category = ServicesManager.getCurrentCategory();
        if (category == null) {
            CategoriesAccessLayer categoriesAccessLayer = new CategoriesAccessLayer();
            ArrayList<Category> items = categoriesAccessLayer.getAllCategoriesWithServiceID(SERVICE_TYPE.SERVICE_ID_WATER_AID.getValue());
            if (items != null && !items.isEmpty())
                category = items.get(0);
        }

        if (category != null) {
            // Colours are taken in to-then-from order and have their alpha halved before being
            // applied.
            UIUtils.setGradientBackground(gradientView, new int[]{getColorWithAlpha(Color.parseColor(category.getColorTo()), 0.5f), getColorWithAlpha(Color.parseColor(category.getColorFrom()), 0.5f)});
        }
        UIUtils.setGradientBackground(view.findViewById(R.id.viewTextViewBg), new int[]{Color.parseColor("#00000000"), Color.parseColor("#A6000000")});
        // Starts the load chain; the waiting dialog stays up until the lookup call ends or either
        // call fails.
        getActivityServices();
    }

    /**
     * Single place where the amount is applied: it stores the amount, dims the pay button to 0.3
     * alpha and disables it when the amount is not positive, and writes the amount to both the
     * formatted total label and the amount-plus-currency label.
     */
    private void setTotalAmount(int amount) {
        totalAmount = amount;
        btnPay.setAlpha(totalAmount > 0 ? 1f : 0.3f);
        btnPay.setEnabled(totalAmount > 0);
        totalAmountTextView.setText(DecimalFormatFactory.getPriceDecimalFormat().format(amount));
        textViewDonationAmount.setText(amount + " " + getString(R.string.lbl_aed));
    }

    /**
     * Turns free text into an amount, falling back to 0 rather than throwing: "25" gives 25, "abc"
     * fails the numeric check and gives 0, and a numeric string too large for an int makes
     * parseInt throw and also gives 0.
     */
    private static int parseAmount(String text) {
        if (!Validators.isSignedNumeric(text)) return 0;
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Leaves the typed-amount view: hides the field, shows the pager again and moves one card back
     * from the current one, which selects that card and recalculates the amount.
     */
    @OnClick(R.id.imageArrow)
    void backArrowClick() {
        rlEditAmount.setVisibility(View.GONE);
        peopleViewPager.setVisibility(View.VISIBLE);
        currentPage--;
        hideKeyBoard();
        peopleViewPager.setCurrentItem(currentPage);
    }

    private void getActivityServices() {
        showWaitingDialog();
        mPaymentsBusiness.loadActiveServicesByEntity("SUQIA", new SDGResponseCallback<List<ActiveEntityService>>() {
            @Override
            public void onResponse(SDGResponse<List<ActiveEntityService>> listResponse) {
                // Callbacks can arrive after the fragment is gone, so each result is only applied
                // while the fragment is still attached to an activity.
                if (getActivity() != null && isAdded()) {
                    // The lookup request is only made after this step, so the bill is known before
                    // any option can be paid.
                    suqiaServiceBills = getService("SUQIASERV", listResponse.body());
                    getLookups();
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                if (getActivity() != null && isAdded()) {
                    hideWaitingDialog();
                    handleError(error, true);
                }
            }
        });
    }

    private void getLookups() {
        mPaymentsBusiness.loadLookup("Lookup_Donation_Suqia", new SDGResponseCallback<List<LookupOption>>() {
            @Override
            public void onResponse(SDGResponse<List<LookupOption>> listResponse) {

                if (getActivity() != null && isAdded()) {
                    options = listResponse.body();

                    // Trimming and sorting happen before the adapter is built, so pager positions
                    // and this list stay aligned.
                    processLookup(options);

                    hideWaitingDialog();

                    initUI();
                    showData(options);

                    mainView.setVisibility(View.VISIBLE);
                    layout_pay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                if (getActivity() != null && isAdded()) {
                    hideWaitingDialog();
                    handleError(error, true);
                }
            }
        });
    }

    /**
     * Changes the list in place: drops every option whose id is Custom, ignoring case, orders the
     * rest by their ids read as integers (100, 50, 20 becomes 20, 50, 100), and appends the
     * locally made Other option last.
     */
    private void processLookup(List<LookupOption> options) {

        Iterator<LookupOption> iter = options.iterator();

        while (iter.hasNext()) {
            if (iter.next().getId().equalsIgnoreCase("Custom")) {
                iter.remove();
            }
        }

        Collections.sort(options, new Comparator<LookupOption>() {
            @Override
            public int compare(LookupOption o1, LookupOption o2) {
                return Integer.compare(Integer.parseInt(o1.getId()), Integer.parseInt(o2.getId()));
            }
        });

        // The "Other" option is added locally, it does not come from the server
        options.add(new LookupOption(getString(R.string.water_aid_other), "Other"));
    }

    private void showData(final List<LookupOption> lookupOptions) {

        // Each selection recalculates the amount from the option at that position in the same list
        // the adapter shows.
        peopleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (isLoaded)
                    currentPage = position;

                LookupOption option = lookupOptions.get(position);
                calculateAmount(option);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Preselecting the second card makes its selection fire through the listener above, so an
        // initial amount is set without user action.
        currentPage = 1;

        OptionAdapter memberAdapter = new OptionAdapter(lookupOptions, getChildFragmentManager());
        peopleViewPager.setAdapter(memberAdapter);
        peopleViewPager.setCurrentItem(currentPage);
    }


    @OnClick(R.id.btn_pay)
    public void payButtonClicked() {
        // The pager's selection indexes the same list the pager shows. When the amount field is
        // visible, the typed text is sent; otherwise the option description is sent. totalAmount is
        // passed separately in submitForm.
        LookupOption option = options.get(peopleViewPager.getCurrentItem());
        submitForm(rlEditAmount.getVisibility() == View.VISIBLE ? editTextAmount.getText().toString().trim() : option.getDescription());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Scales only the alpha channel: an opaque colour with ratio 0.5 gets alpha round(255 * 0.5) =
     * 128, while red, green and blue stay the same.
     */
    private int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_water_aid_vc;
    }

    /**
     * Builds one card fragment per option; getCount returns 0 when no list was given.
     */
    class OptionAdapter extends FragmentStatePagerAdapter {

        private List<LookupOption> lookupOptions;

        OptionAdapter(List<LookupOption> options, FragmentManager fm) {
            super(fm);
            lookupOptions = options;
        }

        @Override
        public Fragment getItem(int position) {
            return LookupFragment.newInstance(options.get(position).getId());

        }

        @Override
        public int getCount() {
            if (lookupOptions == null) return 0;
            return lookupOptions.size();
        }
    }

    /**
     * Card page that shows the text passed under the pos argument. Non-numeric text, such as the
     * Other label, is drawn at size 30, and each card starts at 0.4 alpha before the page
     * transformer adjusts it.
     */
    public static class LookupFragment extends Fragment {

        public static Fragment newInstance(String option) {
            Bundle args = new Bundle();
            args.putString("pos", option);
            LookupFragment fragment = new LookupFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.zakat_people_view, container, false);
            String option = getArguments().getString("pos");
            TextView textViewPeople = view.findViewById(R.id.textViewPeople);

            if (!Validators.isSignedNumeric(option)) {
                textViewPeople.setTextSize(30);
            }
            textViewPeople.setText(option);

            view.setAlpha(0.4f);
            return view;
        }

    }

    private void initUI() {

        // Keeping six offscreen pages alive with clipping off lets neighbouring cards show on both
        // sides of the centred one.
        peopleViewPager.setOffscreenPageLimit(6);
        peopleViewPager.setClipToPadding(false);

        // Set the padding of the two sides
        float screenDensity = getResources().getDisplayMetrics().densityDpi;
        int sidePadding;
        // Side padding depends on density: below 420 dpi it is 110 dp; above 420 up to 480, or at
        // 640 and above, it is 95 dp; exactly 420, or between 480 and 640, falls to 120 dp.
        if (screenDensity < 420) {
            sidePadding = Common.getDensityVal(getActivity(), 110);
        } else if ((screenDensity > 420 && screenDensity <= 480) || screenDensity >= 640) {
            sidePadding = Common.getDensityVal(getActivity(), 95);
        } else {
            sidePadding = Common.getDensityVal(getActivity(), 120);
        }

        //  Set the margin between the two edges of the fragment
        int pageMargin = Common.getDensityVal(getActivity(), 10);
        int offsetPixel = sidePadding + pageMargin;
        // Set viewPage  offsetPixel and sidePadding
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        // Ratio of the side offset to the visible card width, handed to the transformer; for
        // example, offsetPixel 300 on a 1080 px screen gives 300 / (1080 - 600) = 0.625.
        float initialOffsetPercent = (float) offsetPixel / (screenWidth - offsetPixel * 2);

        peopleViewPager.setPageTransformer(false, new CardsPagerTransformerBasic(0.7f, initialOffsetPercent, 0.4f));

        // A negative margin pulls neighbouring cards in by pageMargin, while the matching side
        // padding centres the current card.
        peopleViewPager.setPageMargin(-pageMargin);
        peopleViewPager.setPadding(offsetPixel, 0, offsetPixel, 0);
        // Enables currentPage tracking one second later, after the initial selection in showData
        // has been dispatched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoaded = true;
            }
        }, 1000);
    }

    /**
     * Replaces any accounts on the bill with one account whose balance is the given text and turns
     * the 3DS flag into a secure payment. It then opens the payment controller with totalAmount as
     * the charged total; nothing happens without an activity or a bill.
     */
    private void submitForm(String amount) {
        hideKeyBoard();
        if (getActivity() != null && suqiaServiceBills != null) {
            Account account = new Account();
            account.setBalance(amount);
            account.setNickname("SuqiaDonation");
            suqiaServiceBills.getAccounts().clear();
            suqiaServiceBills.addAccount(account);
            ArrayList<ServiceBills> serviceBillsList = new ArrayList<>();
            serviceBillsList.add(suqiaServiceBills);

            EPayPaymentRequest request = new EPayPaymentRequest();

            if (suqiaServiceBills.is3DSEnabled()) {
                serviceBillsList.get(0).setSecurePayment(true);
                serviceBillsList.get(0).setIs3DSEnabled(true);
            }
            request.setBills(serviceBillsList);

            PaymentsUtil.showmPayPaymentController(getActivity(), SERVICE_TYPE.SERVICE_ID_WATER_AID.getValue(), request, totalAmount);
        }
    }

    /**
     * For request code 1000, result 200 opens transaction history and result 400 goes to the
     * shared payment failure handler; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == 200) {
                logEvent("receipt", "transaction_history");
                getNavigationFragment().pushFragment(TransactionHistoryFragment.class, true);
            } else if (resultCode == 400) {
                PaymentsUtil.handlePaymentFailure(getActivity(),data);
            }
        }
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        hideLoader();
    }

    /**
     * A numeric description is a fixed amount, and the keyboard is hidden. Otherwise the pager is
     * swapped for the amount field, which gets focus and the keyboard, and its current text
     * becomes the amount (empty text gives 0).
     */
    private void calculateAmount(LookupOption option) {
        int amount;
        if (Validators.isSignedNumeric(option.getDescription())) {
            amount = Integer.parseInt(option.getDescription());
            hideKeyBoard();
        } else {
            peopleViewPager.setVisibility(View.GONE);
            rlEditAmount.setVisibility(View.VISIBLE);
            editTextAmount.requestFocus();
            String amountString = editTextAmount.getText().toString().trim();
            amount = parseAmount(amountString);
            showKeyboard();
        }
        setTotalAmount(amount);
    }

    /**
     * Returns a new bill for the first service whose code matches exactly, with minimum 15 and
     * maximum 9999999 set here rather than taken from the response; returns null when no service
     * matches.
     */
    private static ServiceBills getService(String serviceCode, List<ActiveEntityService> subscribedServices) {
        ServiceBills bill;
        for (ActiveEntityService service : subscribedServices) {

            if (service.getServiceCode().equals(serviceCode)) {
                bill = new ServiceBills();
                bill.setId(service.getServiceId());
                bill.setArName(service.getServiceNameAr());
                bill.setEnName(service.getServiceNameEn());
                bill.setMaximumAmount(9999999L);
                bill.setMinimumAmount(15L);
                bill.setServiceCode(service.getServiceCode());
                bill.setServiceType(Integer.valueOf(service.getServiceType()));
                bill.setIs3DSEnabled(service.is3DSEnabled());
                bill.setMOTOEnabled(service.isMOTOEnabled());
                return bill;
            }
        }
        return null;
    }
}
