/*
 * Shows property transaction statistics for a chosen procedure and date, either as a list of daily
 * transactions or as totals and charts covering the last one to twelve months. Once the view
 * exists it fetches the procedure list and picks a default. loadData then sends the load to the
 * daily or monthly loader, depending on which transaction-type button is checked. The monthly
 * loader sends one request per month and adds each reply into shared total fields and a response
 * list; the text totals and the line, pie and bar charts are drawn only after every month has
 * replied. A generation counter drops replies from an older monthly load, and the filter menu
 * item, when enabled by configuration, picks a new date and procedure and reloads through
 * loadData.
 */
package ae.gov.telvetro.mdubai.microapps.propertytransactions;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.graph.linechart.GraphUtil;
import ae.gov.telvetro.mdubai.appbase.graph.linechart.LineChartData;
import ae.gov.telvetro.mdubai.appbase.graph.linechart.LineChartSet;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.business.PropertyTransactionBusiness;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.model.PTDailyTransaction;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.model.PTMonthlyTransaction;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.model.PTProcedure;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.request.PTDailyTransactionsRequest;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.request.PTMonthlyTransactionsRequest;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.response.PTDailyTransactionsResponse;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.response.PTMonthlyTransactionsResponse;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.response.PTProcedureResponse;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AnimationUtility;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Fragment that also listens to both segmented groups, telling their buttons apart only by radio
 * button id.
 */
public class PropertyTransactionsVC extends MDubaiBaseFragment implements RadioGroup.OnCheckedChangeListener {

    // Square metres to square feet
    private static final double SQM_TO_SQF = 10.7639;

    private TextView mTextViewLand;
    private TextView mTextViewBuilding;
    private TextView mTextViewUnit;
    private TextView mTextViewLandTransaction;
    private TextView mTextViewBuildingTransaction;
    private TextView mTextViewUnitTransaction;
    private TextView mTextViewProcedureType;
    private PropertyTransactionsFilter viewFilter = null;
    private ListView listViewDailyTransactions;
    /**
     * Number of months the last monthly load asked for; it starts at 12 and is reused by loadData
     * when the filter triggers a monthly reload.
     */
    private int monthsToLoad = 12;
    /**
     * Reference date for both loaders; loadData keeps the previous value when given null, and each
     * monthly load overwrites it with its own date.
     */
    private Date selectedDate;
    private PTProcedure selectedProcedure;
    /**
     * Counts the replies accepted for the current monthly load and is compared with the requested
     * month count; being static, it is one counter shared by every instance of this class.
     */
    private static int loadedCount = 0;
    /**
     * Bumped by each monthly load; callbacks capture the value they were created under and ignore
     * replies once a newer load has started, so old months never mix into fresh totals.
     */
    private int monthlyLoadGeneration = 0;
    private SegmentedGroup segmentedGroupTransactionType;

    private MenuItem filterButton;
    private ScrollView scrollView;

    /**
     * Running sums over the loaded months, reset to zero at the start of each monthly load and
     * added to once per accepted reply in calculateTotal.
     */
    private double totalLandCount;
    private double totalBuildingCount;
    private double totalUnitCount;
    private double totalLandAmount;
    private double totalBuildingAmount;
    private double totalUnitAmount;

    private List<PTProcedure> procedures;
    /**
     * One entry per month that replied, in arrival order until showMonthlyData sorts it; this list
     * feeds all three charts.
     */
    private List<PTMonthlyTransactionsResponse> monthlyTransactionResponse;
    private List<PTMonthlyTransaction> monthlyTransactions;
    private List<PTDailyTransaction> dailyTransactions;

    private PropertyTransactionBusiness business;

    /**
     * Tag for the segment chosen last (Daily or Monthly), sent along with the period-button
     * analytics events so they record which segment was active.
     */
    private String mLogSelectedSegment = "Monthly";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The filter and business objects are built here and loadProcedures is started last,
        // because its callbacks use the views that initUI looks up.
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.pt_property_transactions));
        viewFilter = new PropertyTransactionsFilter(this);
        setHasOptionsMenu(true);

        final int serviceID = ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PROPERTY_TRANSACTIONS.getId();
        business = new PropertyTransactionBusiness(serviceID);
        initUI(view);
        loadProcedures();
    }

    private void initUI(final View v) {
        scrollView = (ScrollView) v.findViewById(R.id.scroll_view);
        // The content starts invisible with alpha zero and appears only when showData fades it in
        // after a monthly load completes.
        scrollView.setVisibility(View.GONE);
        scrollView.setAlpha(0.0f);
        mTextViewLand = (TextView) v.findViewById(R.id.txt_view_land);
        mTextViewBuilding = (TextView) v.findViewById(R.id.txt_view_building);
        mTextViewUnit = (TextView) v.findViewById(R.id.txt_view_unit);
        mTextViewLandTransaction = (TextView) v.findViewById(R.id.txt_view_land_transaction);
        mTextViewBuildingTransaction = (TextView) v.findViewById(R.id.txt_view_building_transaction);
        mTextViewUnitTransaction = (TextView) v.findViewById(R.id.txt_view_unit_transaction);
        mTextViewProcedureType = (TextView) v.findViewById(R.id.txt_procedure_type);
        listViewDailyTransactions = (ListView) v.findViewById(R.id.listView);
        SegmentedGroup segmentedActivity = (SegmentedGroup) v.findViewById(R.id.tab_type);
        segmentedActivity.setTintColor(ColorUtils.getPrimaryColor( getActivity()), getResources().getColor(android.R.color.white));
        segmentedActivity.setOnCheckedChangeListener(this);


        segmentedGroupTransactionType = (SegmentedGroup) v.findViewById(R.id.tab_group);
        segmentedGroupTransactionType.setOnCheckedChangeListener(this);
        segmentedGroupTransactionType.setTintColor(ColorUtils.getPrimaryColor( getActivity()), getResources().getColor(android.R.color.white));
    }

    @Override
    public void onDestroyView() {
        // Asks the business object to cancel its outstanding requests before the view is torn
        // down, since the callbacks touch views and the activity.
        business.cancelAllRequest();
        super.onDestroyView();
    }

    /**
     * Null arguments keep the current selection, so the filter can change only one of date or
     * procedure. Any checked id other than the monthly button, including no selection, leads to a
     * daily load.
     */
    private void loadData(Date date, PTProcedure procedure) {
        if (date != null) {
            selectedDate = date;
        }
        if (procedure != null) {
            selectedProcedure = procedure;
        }
        if (segmentedGroupTransactionType.getCheckedRadioButtonId() == R.id.radioButtonMonthly){
            loadMonthlyTransactions(selectedDate, monthsToLoad);
        }
        else {
            loadDailyTransactions();
        }
    }

    private void loadProcedures() {
        // The waiting dialog shown here is hidden either on the failure and empty paths below or
        // later by whichever loader loadData starts.
        showWaitingDialog();
        business.getProcedures(new SDGResponseCallback<PTProcedureResponse>() {
            @Override
            public void onResponse(SDGResponse<PTProcedureResponse> response) {
                PTProcedureResponse body = response.body();
                if (body != null) {
                    procedures = body.getProcedures();

                    // A null or empty procedure list only hides the dialog; no selection is made,
                    // so both loaders return early until the filter provides a procedure.
                    if (procedures != null && procedures.size() > 0) {
                        // Default to the second procedure when there is one
                        loadData(new Date(), procedures.get(procedures.size() > 1 ? 1 : 0));
                    } else {
                        hideWaitingDialog();
                    }


                } else {
                    hideWaitingDialog();
                }
                // Re-evaluated after every reply because the configured action might have changed
                // since the menu was built.
                setFilterButtonVisibility();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                setFilterButtonVisibility();
                ApplicationLogs.logEvent("property_transaction_fail", "web_service", error.getErrorMessage());
                error.handleError(getActivity());
            }
        });
    }

    private void loadDailyTransactions() {
        // Nothing can be requested until a procedure has been selected.
        if (selectedProcedure == null) {
            return;
        }
        showWaitingDialog();
        final PTDailyTransactionsRequest request = new PTDailyTransactionsRequest();
        request.setProcedureID(selectedProcedure.getProcedureID());
        request.setDate(selectedDate);
        business.getDailyTransactions(request, new SDGResponseCallback<PTDailyTransactionsResponse>() {

            @Override
            public void onResponse(SDGResponse<PTDailyTransactionsResponse> response) {
                final PTDailyTransactionsResponse body = response.body();
                if (response.body() != null) {
                    // A null transaction list triggers the no-transactions alert, while an empty
                    // list only closes the dialog and leaves the previous adapter in place.
                    if (body.getTransactions() != null) {
                        dailyTransactions = body.getTransactions();
                        for (PTDailyTransaction transaction :
                                dailyTransactions) {
                            // Areas are converted in place on the reply's own objects, e.g. 100
                            // square metres becomes 1076.39 square feet. The same list is then
                            // passed to showDailyTransactions, so the adapter sees the converted
                            // values.
                            transaction.setPropertyArea(transaction.getPropertyArea() * SQM_TO_SQF);
                        }
                        if (dailyTransactions.size() > 0) {
                            hideWaitingDialog();
                            showDailyTransactions(body.getTransactions());

                        } else {
                            hideWaitingDialog();
                        }
                    } else {
                        MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.pt_alert_no_transactions));
                        hideWaitingDialog();
                    }
                } else {
                    hideWaitingDialog();
                }
                setFilterButtonVisibility();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                setFilterButtonVisibility();


                // The failure is logged with the procedure id and the request date formatted as
                // day, short month and year.
                KeyValueParams params = new KeyValueParams();
                params.addParam("procedure_id", request.getProcedureID());
                params.addParam("date", Utils.formatDate(request.getDate(), "dd MMM yyyy"));
                ApplicationLogs.logEvent("property_transaction_fail", "web_service", params);
                error.handleError(getActivity());
            }
        });
    }

    /**
     * Sends numberOfMonths requests at once, one for the month of date and one for each earlier
     * month. Replies can arrive in any order. Each accepted reply is added to the totals, and the
     * screen is filled only when loadedCount reaches numberOfMonths.
     */
    private void loadMonthlyTransactions(Date date, final int numberOfMonths) {
        if (selectedProcedure == null) {
            return;
        }
        monthsToLoad = numberOfMonths;
        selectedDate = date;
        totalLandCount = 0;
        totalBuildingCount = 0;
        totalUnitCount = 0;
        totalLandAmount = 0;
        totalBuildingAmount = 0;
        totalUnitAmount = 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar months are zero-based, so one is added to get the 1 to 12 value the request
        // expects.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        showWaitingDialog();
        loadedCount = 0;
        // Captured by every callback of this load so it can recognise itself as current.
        final int generation = ++monthlyLoadGeneration;
        monthlyTransactionResponse = new ArrayList<>();
        monthlyTransactions = new ArrayList<>();
        for (int i = 0; i < numberOfMonths; i++) {
            final PTMonthlyTransactionsRequest request = new PTMonthlyTransactionsRequest();
            request.setProcedureID(selectedProcedure.getProcedureID());
            request.setMonth(month);
            request.setYear(year);
            business.getMonthlyTransactions(getActivity(), request, new SDGResponseCallback<PTMonthlyTransactionsResponse>() {


                @Override
                public void onResponse(SDGResponse<PTMonthlyTransactionsResponse> response) {
                    // A reply from a load that has since been replaced is dropped without touching
                    // the dialog, counters or lists.
                    if (generation != monthlyLoadGeneration) {
                        return;
                    }
                    PTMonthlyTransactionsResponse body = response.body();
                    // An empty reply is not counted, so loadedCount cannot reach numberOfMonths
                    // for this load and the charts are not redrawn. Replies for the other months
                    // still add to the totals.
                    if (body == null || body.getTransactions() == null) {
                        hideWaitingDialog();
                        setFilterButtonVisibility();
                        return;
                    }
                    monthlyTransactions.addAll(body.getTransactions());
                    loadedCount++;
                    calculateTotal(body);
                    if (loadedCount == numberOfMonths) {
                        hideWaitingDialog();
                        // Only the reply that completes the set triggers drawing; the totals
                        // already hold the sum over every accepted month.
                        showMonthlyData(body);
                    }
                    setFilterButtonVisibility();
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    // As in onResponse, a failure belonging to an older load is ignored.
                    if (generation != monthlyLoadGeneration) {
                        return;
                    }
                    hideWaitingDialog();
                    setFilterButtonVisibility();

                    KeyValueParams params = new KeyValueParams();
                    params.addParam("procedure_id", request.getProcedureID());
                    params.addParam("month", request.getMonth());
                    params.addParam("year", request.getYear());
                    ApplicationLogs.logEvent("property_transaction_fail", "web_service", params);
                    error.handleError(getActivity());
                }
            });

            // Step back one month, wrapping into the previous year
            --month;
            if (month < 1) {
                // When the decrement reaches 0 this yields 12, the previous December. For example,
                // starting at month 2 with three months the requests ask for months 2 and 1, then
                // month 12 of the year before.
                month = 12 - month;
                year--;
            }


        }
    }


    /**
     * Stores the reply for the charts and adds its six figures to the running totals; callers must
     * reset the totals first, which loadMonthlyTransactions does.
     */
    private void calculateTotal(final PTMonthlyTransactionsResponse body) {
        monthlyTransactionResponse.add(body);
        totalLandCount += body.getTotalLandCount();
        totalBuildingCount += body.getTotalBuildingCount();
        totalUnitCount += body.getTotalUnitCount();
        totalLandAmount += body.getTotalLandAmount();
        totalBuildingAmount += body.getTotalBuildingAmount();
        totalUnitAmount += body.getTotalUnitAmount();
    }


    private void showMonthlyData(final PTMonthlyTransactionsResponse body) {

        DecimalFormat df = DecimalFormatFactory.getPriceDecimalFormat();
        // Counts are held as doubles and cast to int for display, which drops any fraction;
        // amounts use the shared price format.
        mTextViewLand.setText(String.valueOf((int) totalLandCount));
        mTextViewBuilding.setText(String.valueOf((int) totalBuildingCount));
        mTextViewUnit.setText(String.valueOf((int) totalUnitCount));
        mTextViewLandTransaction.setText(df.format(totalLandAmount));
        mTextViewBuildingTransaction.setText(df.format(totalBuildingAmount));
        mTextViewUnitTransaction.setText(df.format(totalUnitAmount));
        // The heading uses the localized procedure name with one string resource replaced by
        // another, inserted into the number-of-transactions format.
        mTextViewProcedureType.setText(getString(R.string.pt_number_of_transactions, LocalizationUtility.getLocalizableObject(selectedProcedure, "name").replace(getString(R.string.pt_transaction_type), getString(R.string.pt_transaction_type_by))));
        // Replies arrive in network order, so the list is sorted by the response type's own
        // ordering before the charts plot it.
        Collections.sort(monthlyTransactionResponse);

        showData();

    }

    private void showDailyTransactions(final List<PTDailyTransaction> transactions) {
        dailyTransactions = transactions;
        // The adapter receives the list after the area conversion in loadDailyTransactions.
        final PropertyDailyTransactionsAdapter adapter = new PropertyDailyTransactionsAdapter(getActivity(), 0, dailyTransactions);
        listViewDailyTransactions.setAdapter(adapter);

    }


    private void showData() {

        LineChartSet lineChartSet = new LineChartSet();

        LineChartData data = new LineChartData(getActivity());

        data.setData(monthlyTransactionResponse);

        lineChartSet.addData(data);

        LineChart lineChart = (LineChart) getView().findViewById(R.id.line_chart);
        lineChart.getXAxis().setLabelRotationAngle(-55);
        lineChart.setExtraBottomOffset(30);
        lineChart.setExtraTopOffset(20);
        GraphUtil.drawLineChart(lineChart, lineChartSet, true);
        lineChart.getAxisLeft().setAxisMinimum(0);

        // The -1 start makes the first month's plot value always the initial maximum. The axis top
        // is then computed in float arithmetic, which gives max plus 99, so a largest value of 250
        // sets the maximum to 349. With no months it would be 98.
        float max = -1;
        for (PTMonthlyTransactionsResponse model : monthlyTransactionResponse) {
            if (max == -1 || max < model.getLineChartPlotY()) {
                max = model.getLineChartPlotY();
            }
        }

        lineChart.getAxisLeft().setAxisMaximum((max + 99) / 100 * 100);

        GraphUtil.drawPieChart((PieChart) getView().findViewById(R.id.pie_chart), monthlyTransactionResponse);

        GraphUtil.drawHorizontalBarChart((HorizontalBarChart) getView().findViewById(R.id.bar_chart), monthlyTransactionResponse);

        // Fades the content in to full opacity over 700 ms, matching the hidden, transparent state
        // set in initUI.
        AnimationUtility.fadeIn(scrollView, 1.0f, 700, null);

    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        switch (checkedId) {
            // Switching to daily swaps the visible layout and reloads the daily list for the
            // current selection.
            case R.id.radioButtonDaily:
                View viewMonth = getView().findViewById(R.id.lyt_monthly);
                viewMonth.setVisibility(View.GONE);
                View view = getView().findViewById(R.id.lyt_daily);
                view.setVisibility(View.VISIBLE);
                loadDailyTransactions();
                mLogSelectedSegment = "Daily";
                ApplicationLogs.logEvent("tap_segmented_control", mLogSelectedSegment);
                break;
            case R.id.radioButtonMonthly:
                // Switching back to monthly only swaps the layouts; nothing is reloaded, so the
                // charts show the last completed monthly load.
                View viewDaily = getView().findViewById(R.id.lyt_monthly);
                viewDaily.setVisibility(View.VISIBLE);
                View viewMonthly = getView().findViewById(R.id.lyt_daily);
                viewMonthly.setVisibility(View.GONE);

                mLogSelectedSegment = "Monthly";
                ApplicationLogs.logEvent("tap_segmented_control", mLogSelectedSegment);
                break;
            case R.id.radioButtonOneMonth:
                // Period buttons reload the monthly data for the current date and procedure with a
                // new month count; the visible layout stays as it is.
                loadMonthlyTransactions(selectedDate, 1);
                ApplicationLogs.logEvent("tap_segmented_control", mLogSelectedSegment, "1_month");
                break;
            case R.id.radioButtonThreeMonth:
                loadMonthlyTransactions(selectedDate, 3);
                ApplicationLogs.logEvent("tap_segmented_control", mLogSelectedSegment, "3_month");
                break;
            case R.id.radioButtonSixMonth:
                loadMonthlyTransactions(selectedDate, 6);
                ApplicationLogs.logEvent("tap_segmented_control", mLogSelectedSegment, "6_month");
                break;
            case R.id.radioButtonOneYear:
                loadMonthlyTransactions(selectedDate, 12);
                ApplicationLogs.logEvent("tap_segmented_control", mLogSelectedSegment, "1_year");
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ma_pt_property_transactions_vc;
    }

    /**
     * Shows or hides the filter item according to the current configuration.
     */
    private void setFilterButtonVisibility() {
        // The menu item only exists when the settings action was enabled at menu creation
        if (filterButton == null) {
            return;
        }
        if (Config.isActionEnabled(EVENT_ACTION.EVENT_PROPERTY_TRANSACTIONS_SETTINGS)) {
            filterButton.setVisible(true);
        } else {
            filterButton.setVisible(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {

        // The filter menu item is inflated only when the settings action is enabled; otherwise
        // filterButton stays null and the visibility checks skip it.
        if (Config.isActionEnabled(EVENT_ACTION.EVENT_PROPERTY_TRANSACTIONS_SETTINGS)) {
            inflater.inflate(R.menu.menu_text, menu);
            filterButton = menu.findItem(ae.gov.telvetro.R.id.text);
            filterButton.setTitle(R.string.pv_filter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == ae.gov.telvetro.R.id.text) {
            buttonClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void buttonClicked() {
        // The configuration check for the settings action runs at tap time, and if it fails
        // nothing is opened.
        if (!Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_PROPERTY_TRANSACTIONS_SETTINGS, null)) {
            return;
        }

        ApplicationLogs.logEvent("property_transaction_settings");
        // The current transaction-type selection is passed to the filter together with the loaded
        // procedure list.
        int transactionType = segmentedGroupTransactionType.getCheckedRadioButtonId();
        viewFilter.showFilter(transactionType, (ViewGroup) getView(), procedures, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On apply, the filter is closed and its selections go through loadData, where
                // null values keep the previous date or procedure.
                viewFilter.hide();
                Date date = viewFilter.getSelectedDate();
                PTProcedure procedure = viewFilter.getSelectedProcedure();
                loadData(date, procedure);

                KeyValueParams params = new KeyValueParams();
                if (procedure != null) {
                    params.addParam("procedure_id", procedure.getProcedureID());
                }
                // A missing date is logged as an empty string; otherwise it uses the same day,
                // short month and year format as the failure logs.
                params.addParam("date", date == null ? "" : new SimpleDateFormat("dd MMM yyyy").format(date));
                ApplicationLogs.logEvent("property_transaction_settings", "button_filter_tap", params);
            }
        });

    }
}
