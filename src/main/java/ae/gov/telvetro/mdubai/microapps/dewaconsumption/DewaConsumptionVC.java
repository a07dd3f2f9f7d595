/*
 * A screen that fetches an account's electricity and water consumption once, caches it, and
 * redraws a line chart and a month-by-month table locally whenever a segment tab changes.
 * getInstance packs the account and session into the arguments. onViewCreated builds the business
 * object, then initUI binds the views and starts the consumption request. The response is stored
 * in inquiryResponse. filterConsumptions turns it into one series per year, or a single six-month
 * series, padded with placeholder months. It then draws the chart and hands the same series to
 * populateTableLayout. onCheckedChanged, shared by both segmented groups, feeds the current mode
 * and duration back into filterConsumptions, while loadBills and showBills form a separate path
 * that fills the bill amounts and pie chart.
 */
package ae.gov.telvetro.mdubai.microapps.dewaconsumption;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.graph.linechart.GraphUtil;
import ae.gov.telvetro.mdubai.appbase.graph.linechart.LineChartData;
import ae.gov.telvetro.mdubai.appbase.graph.linechart.LineChartSet;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.business.DCDewaConsumptionBusiness;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCConsumption;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCConsumptionAccount;
import ae.gov.telvetro.mdubai.microapps.dawaconsumption.model.DCContractAccount;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCContractAccountBill;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCConsumptionInquiryResponse;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCContractAccountBillsResponse;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.AlertView;
import ae.gov.telvetro.ui.ShareUtil;
import ae.gov.telvetro.utils.AnimationUtility;
import ae.gov.telvetro.utils.Collections;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DecimalFormatFactory;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdemex.mdubai.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the RadioGroup listener so a single callback serves both segmented groups, deciding
 * what changed from the checked button id alone.
 */
public class DewaConsumptionVC extends MDubaiBaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * The second group holds the period buttons, as initUI checks its two-year button, and both
     * groups report to onCheckedChanged.
     */
    SegmentedGroup segmentedGroupConsumptionGroup, getSegmentedGroupConsumptionType;
    TextView textViewTotalAmount, textViewUnitType;
    TableLayout tableLayout;
    ScrollView scrollView;
    View layoutPieChart, layoutBill, layoutTotalAmount;
    DCDewaConsumptionBusiness business;
    /**
     * mode and duration hold the last selection actually applied: duration 1 is six months, 2 one
     * year, 3 two years and 4 three years. They stay null and 0 until filterConsumptions first
     * runs with data.
     */
    DCDewaConsumptionBusiness.DEWA_CONSUMPTION_MODE mode;
    int duration;
    /**
     * Kept so that switching tabs re-filters this response instead of issuing a new request.
     */
    DCConsumptionInquiryResponse inquiryResponse;
    /**
     * Stays null until showBills receives a bill, and setBillsChartVisibility shows or hides the
     * bill views from it.
     */
    List<DCContractAccountBill> billList;
    private String mLoginSessionId;

    /**
     * Arguments are read back in initUI under the same three keys, so renaming a key here must be
     * matched there.
     */
    public static DewaConsumptionVC getInstance(DCContractAccount account, String loginSession, boolean showDsiableAlert) {
        DewaConsumptionVC vc = new DewaConsumptionVC();

        Bundle bundle = new Bundle();
        bundle.putSerializable("account", account);
        bundle.putString("loginSessionId", loginSession);
        bundle.putBoolean("showDisableAlert", showDsiableAlert);
        vc.setArguments(bundle);
        return vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.dc_dewa_consumption_title));
        setHasOptionsMenu(true);
        // When the app version cannot be read, a fixed version string is passed to the business
        // object instead.
        String version = Common.getAppVersion(getContext());
        if (version == null || version.equalsIgnoreCase("Not Available"))
            version = "12.4";
        business = new DCDewaConsumptionBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_CONSUMPTIONS.getId(), version);

        initUI(view);
    }

    private void initUI(View view) {
        layoutTotalAmount = view.findViewById(R.id.lay_total_amount);
        textViewTotalAmount = (TextView) view.findViewById(R.id.txt_total_amount);
        textViewUnitType = (TextView) view.findViewById(R.id.txt_unit_type);
        tableLayout = (TableLayout) view.findViewById(R.id.table_layout);
        layoutPieChart = view.findViewById(R.id.lay_pie_chart);
        layoutPieChart.setVisibility(View.GONE);
        layoutBill = view.findViewById(R.id.lay_bill);
        layoutBill.setVisibility(View.GONE);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        scrollView.setVisibility(View.GONE);
        scrollView.setAlpha(0F);
        segmentedGroupConsumptionGroup = (SegmentedGroup) view.findViewById(R.id.tab_group);
        segmentedGroupConsumptionGroup.setTintColor(ColorUtils.getPrimaryColor(getActivity()),
                getResources().getColor(android.R.color.white));
        segmentedGroupConsumptionGroup.setOnCheckedChangeListener(this);
        getSegmentedGroupConsumptionType = (SegmentedGroup) view.findViewById(R.id.tab_type);
        getSegmentedGroupConsumptionType.setTintColor(ColorUtils.getPrimaryColor(getActivity()),
                getResources().getColor(android.R.color.white));
        getSegmentedGroupConsumptionType.setOnCheckedChangeListener(this);

        if (getArguments() != null) {
            if (getArguments().containsKey("account")) {
                DCContractAccount account = (DCContractAccount) getArguments().getSerializable("account");
                mLoginSessionId = getArguments().getString("loginSessionId");
                // The waiting dialog is opened before the request, and both callbacks in
                // loadConsumptions close it.
                showWaitingDialog();
                loadConsumptions(account);
            }
        }
        // Checking this button fires onCheckedChanged at once, before the response has arrived, so
        // filterConsumptions returns early on the null inquiryResponse. The first real drawing
        // comes from showConsumptions.
        getSegmentedGroupConsumptionType.check(R.id.radioButtonTwoYear);

        if (getArguments().containsKey("showDisableAlert") && getArguments().getBoolean("showDisableAlert", false)) {
            showDisableServiceAlert();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled with the view, because the callbacks below reach
        // getView() and the bound view fields.
        business.cancelAllRequest();
        super.onDestroyView();
    }

    private void showDisableServiceAlert() {
        new AlertView.Builder(getContext()).setTitle(getString(R.string.alert)).setMessage(getString(R.string.mess_disable_dewa))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * On success the bills are rendered, and on failure the dialog is closed and the error object
     * handles reporting against the activity.
     */
    private void loadBills(DCContractAccount account) {
        business.getContractAccountBills(account, new SDGResponseCallback<DCContractAccountBillsResponse>() {
            @Override
            public void onResponse(SDGResponse<DCContractAccountBillsResponse> response) {
                showBills(response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                error.handleError(getActivity());
            }
        });

    }

    private void loadConsumptions(DCContractAccount account) {
        business.loadConsumptionDetailAccounts(getActivity(), account, mLoginSessionId, new SDGResponseCallback<DCConsumptionInquiryResponse>() {
            @Override
            public void onResponse(SDGResponse<DCConsumptionInquiryResponse> response) {
                // The data is rendered before the dialog is closed, so the fade-in starts behind
                // it.
                showConsumptions(response.body());
                hideWaitingDialog();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                error.handleError(getActivity());
            }
        });
    }

    private void setBillsChartVisibility() {
        // Both bill layouts follow billList together: hidden while it is null, shown once a bill
        // has been stored.
        layoutPieChart.setVisibility(billList == null ? View.GONE : View.VISIBLE);
        layoutBill.setVisibility(billList != null ? View.VISIBLE : View.GONE);
    }

    private void showBills(DCContractAccountBillsResponse response) {
        setBillsChartVisibility();

        // Without a bill only the visibility update happens, and the amounts, total and pie chart
        // keep their previous state.
        if (response.getBill() == null)
            return;

        DecimalFormat decimalFormat = DecimalFormatFactory.getPriceDecimalFormat();

        TextView textViewBillElectricity = (TextView) getView().findViewById(R.id.txt_view_electricity_bill);
        textViewBillElectricity.setText(getString(R.string.dc_dewa_electricity_amount,
                decimalFormat.format(response.getBill().getAmountE())));
        TextView textViewBillWater = (TextView) getView().findViewById(R.id.txt_view_water_bill);
        textViewBillWater.setText(getString(R.string.dc_dewa_water_amount,
                decimalFormat.format(response.getBill().getAmountW())));

        textViewTotalAmount.setText(response.getBill() == null ? "" : decimalFormat.format(response.getBill().getTotal()));

        PieChart pieChart = (PieChart) getView().findViewById(R.id.pie_chart);

        // The pie chart helper takes a list, so the single bill is wrapped in a one-element list
        // that is also kept in billList.
        billList = new ArrayList<>();
        billList.add(response.getBill());

        GraphUtil.drawPieChart(pieChart, billList);
    }

    private void showConsumptions(DCConsumptionInquiryResponse response) {
        this.inquiryResponse = response;

        // The first render always uses electricity over two years, matching the two-year tab
        // checked in initUI.
        filterConsumptions(DCDewaConsumptionBusiness.DEWA_CONSUMPTION_MODE.ELECTRICITY, 3);
        // The scroll view was hidden with zero alpha in initUI and only appears here, once there
        // is data to show.
        AnimationUtility.fadeIn(scrollView, 1, 700, null);
    }


    /**
     * Picks the electricity or water block, builds one colour-coded series per requested period,
     * draws the line chart and rebuilds the table. The chosen mode and duration are stored only
     * when a response is cached.
     */
    private void filterConsumptions(DCDewaConsumptionBusiness.DEWA_CONSUMPTION_MODE mode, int duration) {
        if (inquiryResponse == null)
            return;

        this.duration = duration;
        this.mode = mode;

        DCConsumption consumptions = mode == DCDewaConsumptionBusiness.DEWA_CONSUMPTION_MODE.ELECTRICITY ?
                inquiryResponse.getElectricity() : inquiryResponse.getWater();

        // The six-month view, duration 1, runs only i = 1. Every other duration starts at i = 2,
        // so duration 3 gives i = 2 and 3, meaning the first and second year, and duration 4 adds
        // the third year.
        int from = duration >= 2 ? 2 : 1;

        // Series colours cycle through these three by loop position, so the first series always
        // takes the primary colour.
        int colours[] = new int[3];
        colours[0] = ColorUtils.getPrimaryColor(getActivity());
        colours[1] = getResources().getColor(R.color.purple);
        colours[2] = getResources().getColor(R.color.mdubai_fg_light_green);

        List<DCConsumptionAccount> seriesConsumptions = new ArrayList<>();
        LineChartSet lineChartSet = new LineChartSet();
        boolean isSoftData = false;

        if (consumptions != null) {
            int colourIndex = 0;

            for (int i = from; i <= duration; i++) {

                LineChartData data = new LineChartData(getActivity());
                Calendar calendar = Calendar.getInstance();

                switch (i) {
                    case 1:
                        // The six-month source list is already topped up to six entries and
                        // sorted, and its latest billing date anchors the filter key. That key is
                        // built from the zero-based Calendar month, so a latest bill in March of
                        // year Y gives "2:Y".
                        ArrayList<DCConsumptionAccount> firstYear = getSixMonthsList(consumptions);

                        Date lastAvailableMonthDate = getLatestBillingDate(firstYear);
                        Calendar lastAvailableCalendar = Calendar.getInstance();
                        lastAvailableCalendar.setTime(lastAvailableMonthDate);
                        String yearMonth = lastAvailableCalendar.get(Calendar.MONTH) + ":" + lastAvailableCalendar.get(Calendar.YEAR);

                        // Filter six-month data relative to the latest billing month
                        seriesConsumptions = Collections.filter(firstYear,
                                DCDewaConsumptionBusiness.DEWA_CONSUMPTION_DURATION.SIX_MONTHS.toString(), yearMonth);

                        // Marks the series as the six-month one, so populateTableLayout reverses
                        // its order and labels each row with its year.
                        isSoftData = true;
                        break;
                    case 2:
                        seriesConsumptions = consumptions.getFirstYear();
                        break;
                    case 3:
                        seriesConsumptions = consumptions.getSecondYear();
                        break;
                    case 4:
                        seriesConsumptions = consumptions.getThirdYear();
                        break;
                    default:
                        if (seriesConsumptions != null && consumptions.getFirstYear() != null)
                            seriesConsumptions.addAll(consumptions.getFirstYear());
                }

                // Only yearly series need this. The six-month list was padded and sorted in
                // getSixMonthsList.
                if (i != 1) {
                    // A missing year becomes twelve placeholder months. The offset i - 2 counts
                    // back from the latest year of the first-year list, so i = 3 uses the year
                    // before it.
                    if (seriesConsumptions == null)
                        seriesConsumptions = getEmptyYearList(consumptions, i - 2);

                    if (seriesConsumptions.size() < 12) {
                        seriesConsumptions = populateRemainingYears(seriesConsumptions);
                    }

                    // Sorting is by calendar month only, ignoring the year. A padded December from
                    // the previous year therefore lands last, and every yearly series ends up
                    // ordered January to December.
                    java.util.Collections.sort(seriesConsumptions, (k1, k2) -> {

                        Date date1 = k1.getBillingMonth();
                        Date date2 = k2.getBillingMonth();
                        Calendar c = Calendar.getInstance();
                        c.setTime(date1);
                        int m1 = c.get(Calendar.MONTH);
                        c.setTime(date2);
                        int m2 = c.get(Calendar.MONTH);

                        if (m1 < m2)
                            return -1;
                        else if (m1 > m2)
                            return 1;

                        return 0;
                    });
                }

                if (seriesConsumptions != null) {
                    // The legend year is the highest year among the series' entries, written into
                    // a fresh Calendar only so it can be read back as a string.
                    calendar.set(Calendar.YEAR, getLatestBillingYear(seriesConsumptions));

                    data.setData(seriesConsumptions);
                    // The label depends on the requested duration, not on i: six-month mode shows
                    // a fixed text, and every other mode shows the year.
                    data.setLabel(duration == 1 ? getString(R.string.last_six_months) : getString(R.string.dc_year_val, String.valueOf(calendar.get(Calendar.YEAR))));
                    data.setColor(colours[colourIndex % 3]);

                    lineChartSet.addData(data);
                }
                colourIndex++;
            }
        }

        lineChartSet.setLegendEnabled(true);
        LineChart lineChart = (LineChart) getView().findViewById(R.id.line_chart);
        GraphUtil.drawLineChart(lineChart, lineChartSet, true);
        lineChart.getAxisLeft().setAxisMinimum(0);

        // The table reuses the exact set drawn above, so its columns and colours match the chart
        // legend.
        populateTableLayout(lineChartSet, duration, isSoftData);
    }

    /**
     * Copies the list and, while it has fewer than 12 entries, steps back one month from the
     * earliest billing month adding placeholders. For example, nine entries starting in March gain
     * February, January and the previous December.
     */
    private List<DCConsumptionAccount> populateRemainingYears(List<DCConsumptionAccount> tempList) {

        ArrayList<DCConsumptionAccount> monthlyList = new ArrayList<>(tempList);

        if (monthlyList.size() < 12) {
            Date lastAvailableMonthDate = getFirstMonthsDate(monthlyList);

            Log.d("System Out", "lastAvailableMonthDate: " + lastAvailableMonthDate.toString());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lastAvailableMonthDate);

            while (monthlyList.size() < 12) {
                calendar.add(Calendar.MONTH, -1);
                monthlyList.add(getEmptyMonth(calendar.getTime()));
            }
        }
        return monthlyList;
    }

    /**
     * Builds twelve placeholder months for a year `year` steps before the latest year in the
     * first-year list. It starts at December and walks back one month per entry, so offset 1 with
     * latest year Y yields December to January of Y - 1.
     */
    private ArrayList<DCConsumptionAccount> getEmptyYearList(DCConsumption consumptions, int year) {

        ArrayList<DCConsumptionAccount> monthlyList = new ArrayList<>(12);
        int latestBillingYear = getLatestBillingYear(consumptions.getFirstYear());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, latestBillingYear - year);
        calendar.set(Calendar.MONTH, 11);

        while (monthlyList.size() < 12) {
            monthlyList.add(getEmptyMonth(calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }

        return monthlyList;
    }

    /**
     * Starts from the first year, adds the second year only if fewer than six months exist, and
     * pads backwards from the earliest month until six are present. The list is then sorted by the
     * ordering DCConsumptionAccount defines as Comparable.
     */
    private ArrayList<DCConsumptionAccount> getSixMonthsList(DCConsumption consumptions) {

        ArrayList<DCConsumptionAccount> sixMonthList = new ArrayList<>(consumptions.getFirstYear());

        if (sixMonthList.size() < 6 && consumptions.getSecondYear() != null) {
            sixMonthList.addAll(consumptions.getSecondYear());
        }

        if (sixMonthList.size() < 6) {
            Date lastAvailableMonthDate = getFirstMonthsDate(sixMonthList);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lastAvailableMonthDate);

            while (sixMonthList.size() < 6) {
                calendar.add(Calendar.MONTH, -1);
                sixMonthList.add(getEmptyMonth(calendar.getTime()));
            }
        }

        java.util.Collections.sort(sixMonthList);
        return sixMonthList;
    }

    /**
     * The consumption value -1 marks a month without data, and the table prints a dash wherever it
     * meets that value.
     */
    private DCConsumptionAccount getEmptyMonth(Date date) {
        DCConsumptionAccount emptyAccount = new DCConsumptionAccount();
        emptyAccount.setBillingMonth(date);
        emptyAccount.setConsumptionValue(-1);

        return emptyAccount;
    }

    /**
     * Returns the earliest billing month in the list, or null when the list is empty.
     */
    private Date getFirstMonthsDate(List<DCConsumptionAccount> tempList) {
        Date firstMonthDate = null;
        for (DCConsumptionAccount mAccount : tempList) {
            if (firstMonthDate == null || firstMonthDate.after(mAccount.getBillingMonth()))
                firstMonthDate = mAccount.getBillingMonth();
        }
        return firstMonthDate;
    }

    /**
     * Rebuilds the table from scratch: a header row, then one row per month label and one cell per
     * series. Each cell is found by matching the month label against that series' chart entries.
     */
    private void populateTableLayout(LineChartSet dataSet, int duration, boolean isSoftData) {
        tableLayout.removeAllViews();
        addHeader(dataSet);

        List<String> monthList = new ArrayList<>(dataSet.getxVals());
        // Both reversals happen in place. The month labels are a copy, but the first series' data
        // list is the same one the chart was drawn from, so the order it holds after this call is
        // reversed.
        if (isSoftData) {
            java.util.Collections.reverse(monthList);
            java.util.Collections.reverse(dataSet.getDataSet().get(0).getData());
        }

        // For yearly views the labels become the default locale's short month names, and each cell
        // is looked up by that name.
        if (duration != 1)
            monthList = Arrays.asList(new DateFormatSymbols().getShortMonths());

        for (int month = 0; month < monthList.size(); month++) {
            String monthVal = monthList.get(month);
            TableRow row;

            row = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.ma_dc_dewa_consumption_table_view, (ViewGroup) getView(), false);

            TextView textView = new TextView(getActivity(), null, 0);

            textView.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // In six-month mode the row label adds the year of the first series' entry at the same
            // index, which relies on the labels and data having been reversed together above.
            textView.setText(duration == 1 ? monthVal + " "
                    + ((DCConsumptionAccount) dataSet.getDataSet().get(0).getData().get(month)).getYear()
                    : monthVal);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(25, 25, 25, 25);
            textView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.table_row_borders));
            row.addView(textView);

            for (int i = 0; i < dataSet.getEntries().size(); i++) {
                ArrayList<Entry> entries = dataSet.getEntries().get(i);
                LineChartData data = dataSet.getDataSet().get(i);
                String val;
                Entry entry = GraphUtil.getEntry(monthVal, entries);
                if (entry != null) {
                    DecimalFormat decimalFormat = DecimalFormatFactory.getPriceDecimalFormat();
                    // Placeholder values of -1, and months with no matching entry, both show as a
                    // dash.
                    val = entry.getY() != -1 ? decimalFormat.format(entry.getY()) : "-";
                } else {
                    val = "-";
                }
                TextView text = new TextView(getActivity(), null, 0);
                text.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                text.setGravity(Gravity.CENTER);
                text.setBackground(getResources().getDrawable(R.drawable.table_row_borders));
                text.setText(val);
                text.setTextColor(data.getColor());
                text.setPadding(25, 25, 25, 25);
                row.addView(text);
            }

            tableLayout.addView(row);
        }
    }

    /**
     * The header has a month title cell, then one cell per series showing its legend label on the
     * series colour.
     */
    private void addHeader(LineChartSet dataSet) {
        TableRow row = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.ma_dc_dewa_consumption_table_view, (ViewGroup) getView(), false);

        TextView textView = new TextView(getActivity(), null, 0);
        textView.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        textView.setText(getString(R.string.dc_month));
        textView.setBackground(ContextCompat.getDrawable(getActivity(), R.color.mdubai_fg_dim));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(ae.gov.telvetro.R.color.white));
        textView.setPadding(25, 25, 25, 25);
        row.addView(textView);

        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            LineChartData dataSeries = dataSet.getDataSet().get(i);

            TextView text = new TextView(getActivity(), null, 0);
            text.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            text.setGravity(Gravity.CENTER);
            text.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.table_row_borders));
            text.setText(dataSeries.getLabel());
            text.setTextColor(getResources().getColor(ae.gov.telvetro.R.color.white));
            // This background colour replaces the border drawable set a few lines above, so header
            // series cells show only the series colour.
            text.setBackgroundColor(dataSeries.getColor());
            text.setPadding(25, 25, 25, 25);
            row.addView(text);
        }

        tableLayout.addView(row);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Starting from the current values lets each group change only its own dimension: a type
        // button keeps the period, and a period button keeps the type.
        DCDewaConsumptionBusiness.DEWA_CONSUMPTION_MODE newMode = mode;
        int newDuration = duration;
        switch (checkedId) {
            case R.id.radioButtonElectricity:
                // Switching between electricity and water hides the bill chart and bill views
                // until showBills runs again.
                layoutPieChart.setVisibility(View.GONE);
                layoutBill.setVisibility(View.GONE);
                newMode = DCDewaConsumptionBusiness.DEWA_CONSUMPTION_MODE.ELECTRICITY;
                textViewUnitType.setText(getString(R.string.dc_consumption_kw));
                break;
            case R.id.radioButtonWater:
                layoutPieChart.setVisibility(View.GONE);
                layoutBill.setVisibility(View.GONE);
                newMode = DCDewaConsumptionBusiness.DEWA_CONSUMPTION_MODE.WATER;
                textViewUnitType.setText(getString(R.string.dc_consumption_ig));
                break;

            case R.id.radioButtonSixMonth:
                newDuration = 1;
                break;
            case R.id.radioButtonOneYear:
                newDuration = 2;
                break;
            case R.id.radioButtonTwoYear:
                newDuration = 3;
                break;
            case R.id.radioButtonThreeYear:
                newDuration = 4;
                break;
        }

        // Any exception from redrawing is printed and swallowed, so a failed filter leaves the
        // previous chart and table on screen.
        try {
            filterConsumptions(newMode, newDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the highest year in the list, or 0 for a null or empty list.
     */
    private int getLatestBillingYear(List<DCConsumptionAccount> tempList) {
        int maxYear = 0;
        if (tempList != null && tempList.size() > 0) {
            for (DCConsumptionAccount account : tempList) {
                if (account.getYear() > maxYear)
                    maxYear = account.getYear();
            }
        }
        return maxYear;
    }

    /**
     * Returns the latest billing month in the list, or null when the list is empty.
     */
    private Date getLatestBillingDate(List<DCConsumptionAccount> tempList) {
        Date maxDate = null;

        for (DCConsumptionAccount mAccount : tempList) {
            if (maxDate == null || maxDate.before(mAccount.getBillingMonth()))
                maxDate = mAccount.getBillingMonth();
        }
        return maxDate;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            share();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both segmented groups and the scroll view's content are passed to the share helper together.
     */
    private void share() {
        ShareUtil.shareView(getActivity(), 0, segmentedGroupConsumptionGroup,
                getSegmentedGroupConsumptionType, scrollView.findViewById(R.id.layout_scroll_content));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_dc_dewa_consumptions_vc;
    }
}
