/*
 * A form dropdown field driven by a Component model that keeps one option list, shows it through a
 * LookupAdapter and reports selections on an Otto bus. Options come from the component itself,
 * from a network lookup, or from a background filter keyed on a parent component's value, and
 * every source replaces the shared list before pushing it to the adapter. Other components'
 * selections arrive through receiveDependencyFromComponents and are turned into enable, hide,
 * hook, filter or clear actions. Lists longer than ten items, or multi-select fields, open a
 * separate listing screen, whose result returns through lookupHandler. Each selection is posted as
 * KeyValueParams plus a DependencyDataModel for dependent components.
 */
package ae.gov.belvatro.journeyflow.component.filter;

import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.form.FormFieldSpinner;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.LookupAdapter;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.UrlObDataSource;
import ae.gov.belvatro.journeyflow.component.datalist.models.ListLookupResponse;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.fragments.LookupScreenVC;
import ae.gov.belvatro.journeyflow.model.ActionTypes;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DataType;
import ae.gov.belvatro.journeyflow.model.Dependency;
import ae.gov.belvatro.journeyflow.model.DependencyAction;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.LookupHandler;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Trigger;
import ae.gov.belvatro.journeyflow.model.UrlOb;
import ae.gov.belvatro.journeyflow.utils.ColorUtils;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;
import ae.gov.belvatro.journeyflow.utils.InterComponentDependencyHelper;
import ae.gov.belvatro.journeyflow.utils.InterDependencyCallback;
import ae.gov.belvatro.journeyflow.utils.PopUpWindowUtils;
import ae.gov.belvatro.journeyflow.utils.StyleMapperContract;
import ae.gov.belvatro.journeyflow.utils.StyleMapperFactory;
import ae.gov.belvatro.journeyflow.utils.UIUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public class FormSpinnerComponent extends FormFieldSpinner implements FormResponse, FormComponent {

    private static final String TAG = "FormSpinnerComponent";
    /**
     * Texts longer than this many characters switch the spinner from wrap-content to LONGER_WIDTH
     * when changeWidth is on.
     */
    private static final int MAX_LEN = 25;
    /**
     * Width in dp, converted to pixels by setSpinnerWidth.
     */
    public static final int LONGER_WIDTH = 200;
    protected LookupAdapter adapter;
    private JourneyConfig journeyConfig;
    private UrlObDataSource dataSource;
    /**
     * Latest "key" value from each component that sent a dependency event, keyed by sender name;
     * refreshData passes it to the data source as selected parameters.
     */
    HashMap<String, Object> selectedMap = new HashMap<>();
    private Gson gson;
    private Component mComponent;
    private InterComponentDependencyHelper interComponentDependencyHelper;
    private String hookUpUrl;
    /**
     * Options currently shown by the adapter; the component's options, filter results and server
     * results are all copied into this same instance.
     */
    private List<KeyValueOptions> list = new ArrayList<>();
    private final Bus bus;
    private Context mContext;
    private UrlOb urlOb;
    /**
     * Once true, the listing screen is given the current list instead of the component's original
     * options.
     */
    private boolean isFilterApplied;
    private boolean isMultiSelection;
    /**
     * Values chosen in multi-select mode; when non-null in multi-select mode they take precedence
     * over the spinner row in getFormValue and in the selection events.
     */
    private ArrayList<String> selectedValues;
    /**
     * Lets only the first filter result restore the component's saved value.
     */
    private boolean firstTimeDependencyApplied;
    /**
     * Last parent value acted on by HOOK or FILTER; an identical FILTER value is ignored.
     */
    private String prevValue = "";
    private int selectedItemColor = -1;
    PopUpWindowUtils popUpWindowUtils;
    private boolean changeWidth = false;
    private int labelWidth;
    /**
     * Held weakly so the field does not keep the activity alive; setSelectedItemColor resolves
     * colours against it.
     */
    private WeakReference<AppCompatActivity> appCompatActivity;
    /**
     * Index into list of the current choice, -1 when none; passed to the listing screen so it can
     * mark the row.
     */
    int lastSelectedPos = -1;
    /**
     * Kept so showErrorView can remove the previous message before adding a new one.
     */
    private View errorView;

    @Subscribe
    public void setJourneyConfig(JourneyConfig config) {
        this.journeyConfig = config;
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }

    public Component getComponent() {
        return mComponent;
    }

    private void setComponent(Component component) {
        this.mComponent = component;
    }

    /**
     * Returns -1 unless a style mapper is registered and the component carries a style sid; the
     * constructor uses -1 to choose inflation without a style.
     */
    private static int getStyleId(Component component) {
        int styleId = -1;
        if (StyleMapperFactory.Companion.getStyleMapperContract() != null && component != null && component.getStyle() != null && component.getStyle().getSid() != null) {
            styleId = StyleMapperFactory.Companion.getStyleMapperContract().getStyleID(component.getStyle().getSid());
        }
        return styleId;
    }

    public void setSelectedItemColor(String color) {
        // Requires the activity to have been delivered through getAppCompatActivity first, since
        // the weak reference is dereferenced here.
        selectedItemColor = ColorUtils.getColor(appCompatActivity.get(), color);
    }

    public FormSpinnerComponent(Context context, ViewGroup view, final Component data, Bus bus, int layoutId) {
        super(getStyleId(data) == -1 ? UIUtils.inflateView(context, layoutId, view)
                : UIUtils.inflateView(context, layoutId, view, getStyleId(data)));
        this.mContext = context;
        this.bus = bus;
        // Registration comes before setComponentUI, so the bus subscriptions are in place when the
        // first dependency check runs.
        bus.register(this);
        setComponentUI(data, true);
        onViewCreated(data);
    }

    /**
     * Hook for subclasses, called once after the first UI setup.
     */
    protected void onViewCreated(Component component) {
    }

    /**
     * Shared by construction and reload; firstInitialization is false on reload, so the initial
     * dependency pass runs only once.
     */
    private void setComponentUI(Component data, boolean firstInitialization) {
        setComponent(data); //to update the component in case of the reload, the new one will be passed.
        if (getComponent().getProperties().getP() != null) {
            StyleMapperFactory.styleMapperContract.applyPadding(mContext, getView(), getComponent().getProperties().getP());
        }
        if (getComponent().getProperties().getM() != null) {
            StyleMapperFactory.styleMapperContract.applyMargin(mContext, (ViewGroup.MarginLayoutParams) getView().getLayoutParams(), getComponent().getProperties().getM());
        }
        setRequired(data.isRequired());
        // The same message serves both the required check and the regex validator.
        String errorMessage = UIUtils.getResourceString(mContext, data.getValidMsg());
        if (isRequired()) {
            setDefaultError(errorMessage);
        }
        if (data.getValidRegEx() != null) {
            addValidator(data.getValidRegEx(), errorMessage);
        }
        showData();
        initListeners();
        showErrorView();
        addBadgeView();
        // Rebuilt on every setup so the helper always points at the current component.
        interComponentDependencyHelper = new InterComponentDependencyHelper(mComponent, getDependencyHandler());
        if (firstInitialization) {
            // A null event evaluates dependencies with no sender, applying the initial state
            // before any other component has posted.
            receiveDependencyFromComponents(null);
        }
    }

    private void initListeners() {
        // Drag moves are always consumed. On release, lists over ten items or multi-select fields
        // open the listing screen instead of the native dropdown. Otherwise the listener returns
        // false, so the spinner handles the touch itself. For example, a 5-item single-select list
        // still drops down normally.
        getSpinner().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (list.size() > 10 || isMultiSelection) {
                    navigateToListingFragment();
                    return true;
                }
            }
            return list.size() > 10 || isMultiSelection;
        });
    }

    /**
     * Maps dependency actions computed by InterComponentDependencyHelper onto this view; only HOOK
     * and FILTER look at the parent's value.
     */
    private InterDependencyCallback getDependencyHandler() {
        return (action) -> {
            switch (action) {
                case ENABLE:
                    Common.enableView(getView(), true);
                    break;
                case DISABLE:
                    Common.enableView(getView(), false);
                    break;
                case HIDE:
                    getView().setVisibility(View.GONE);
                    break;
                case UNHIDE:
                    getView().setVisibility(View.VISIBLE);
                    break;
                case HOOK:
                    // The pair holds whether the dependency fired and the parent value it fired
                    // with.
                    Pair dependencyPair = ComponentUtils.checkIfDependencyCalled(getComponent(), true, action);
                    Boolean isDependencyCalled = (Boolean) dependencyPair.getFirst();
                    if (dependencyPair.getSecond() != null) {
                        String value = dependencyPair.getSecond().toString();
                        if (isDependencyCalled) {
                            Log.e(TAG, "getDependencyHandler: " + getComponent().getName() + ": " + value);
                            // Each HOOK firing re-reads the URL from the first HOOK dependency and
                            // reloads from the server, even when the value is unchanged.
                            urlOb = getHookUpUrl();
                            refreshData();
                            prevValue = value;
                        }
                    }
                    break;
                case FILTER:
                    Pair filterPair = ComponentUtils.checkIfDependencyCalled(getComponent(), true, action);
                    boolean isFilterCalled = (Boolean) filterPair.getFirst();
                    if (isFilterCalled && filterPair.getSecond() != null) {
                        String value = filterPair.getSecond().toString();
                        // Only a changed parent value resets the choice and refilters. For
                        // example, a parent moving from "A" to "B" filters again, while a repeated
                        // "B" does nothing.
                        if (!prevValue.equals(value)) {
                            lastSelectedPos = -1;
                            getSpinner().setSelection(0);
                            prevValue = value;
                            FilterList filterList = new FilterList();
                            // The filtering runs off the main thread; FilterList swaps the result
                            // into list when it finishes.
                            filterList.execute(filterPair.getSecond().toString());
                        }
                    }
                    break;
                case CLEAR:
                    // Emptying the list while setting isFilterApplied makes the listing screen
                    // show nothing rather than the full original options. prevValue is reset so
                    // the next FILTER runs even with the same value as before.
                    list.clear();
                    adapter.putItems(list);
                    isFilterApplied = true;
                    lastSelectedPos = -1;
                    prevValue = "";
                    break;
            }
        };
    }

    @Subscribe
    public void receiveDependencyFromComponents(DependencyDataModel data) {
        if (data != null) {
            // Records the sender's value before the early return, so hook requests can use it even
            // when this component has no dependency to evaluate.
            selectedMap.put(data.getComponentName(), data.getParams().get("key"));
        }
        if (!interComponentDependencyHelper.hasAnyDependency()) return;
        interComponentDependencyHelper.checkComponentDependency(data);
    }


    /**
     * Converts the raw response items into KeyValueOptions by serialising them to JSON and parsing
     * that as an array. It then replaces the list, resets the spinner to its first row and marks
     * the list as filtered.
     */
    private <T> void sendItemsToImplementer(ArrayList<Object> jsonArray) {
        if (gson == null) {
            gson = new Gson();
        }
        ArrayList<KeyValueOptions> keyValueOptions = new ArrayList<>(Arrays.asList(gson.fromJson(gson.toJson(jsonArray), KeyValueOptions[].class)));
        list.clear();
        this.list.addAll(keyValueOptions);
        adapter.putItems(list);
        getSpinner().setSelection(0);
        isFilterApplied = true;
    }

    private void clearSpinnerData() {
        list.clear();
        adapter.putItems(list);
    }

    /**
     * Uses the first HOOK dependency only; if none exists, the previously stored urlOb is returned
     * unchanged.
     */
    private UrlOb getHookUpUrl() {
        for (Dependency dependency : getComponent().getDependencies()) {
            if (dependency.getAction() == DependencyAction.HOOK) {
                this.urlOb = dependency.getUrlOb();
                break;
            }
        }
        return urlOb;
    }

    /**
     * Does nothing without a URL. The data source is created once and reused, with its URL,
     * parameters and callback reset on every call. The post URL is the configured base URL joined
     * with the relative URL, so journeyConfig must already have arrived through setJourneyConfig.
     */
    private void refreshData() {
        if (urlOb != null) {
            if (dataSource == null) {
                dataSource = new UrlObDataSource(bus, urlOb);
            } else {
                dataSource.setUrlOb(urlOb);
            }
            dataSource.setSelectedParam(selectedMap);
            dataSource.setPostUrl(journeyConfig.getBaseURL() + urlOb.getUrl());
            dataSource.setUrlParam(urlOb.getParameters());
            dataSource.setCallback(new SDGResponseCallback<ListLookupResponse>() {

                @Override
                public void onResponse(SDGResponse<ListLookupResponse> sdgResponse) {
                    sendItemsToImplementer(sdgResponse.body().getDataList());
                }

                @Override
                public void onFailure(SDGResponseError sdgResponseError) {
                    // On failure the options are emptied and the error is posted for a bus
                    // subscriber to handle.
                    clearSpinnerData();
                    bus.post(sdgResponseError.getBaseException());
                }
            });
            dataSource.startLoading();
        }
    }

    /**
     * Receives the result of the listing screen. A list under "Lookup" means multi-select, and
     * only the first two keys are shown: keys A, B, C give "A, B...". That summary becomes the
     * adapter's only row, while the real values go to selectedValues. A single option is located
     * in list by equality; if it is not found, the position is -1.
     */
    private LookupHandler lookupHandler = new LookupHandler() {
        @Override
        public void handleSelectedValue(KeyValueParams keyValueParams) {
            HashMap<String, Object> params = keyValueParams.toMap();
            if (params.get("Lookup") instanceof ArrayList) {
                selectedValues = new ArrayList<>();
                String text = "";
                int count = 0;
                for (KeyValueOptions value : (ArrayList<KeyValueOptions>) params.get("Lookup")) {
                    selectedValues.add(value.getValue());
                    if (count < 2) {
                        if (TextUtils.isEmpty(text)) {
                            text = value.getKey();
                        } else {
                            text += ", " + value.getKey() + "...";
                        }
                    }
                    count++;
                }
                // With nothing chosen and a placeholder row present, the spinner returns to the
                // placeholder.
                if (TextUtils.isEmpty(text) && isShowEmptyRecord()) {
                    getSpinner().setSelection(0);
                } else {
                    adapter.putItems(getSingleItemList(text));
                    getSpinner().setAdapter(adapter);
                    // With a placeholder, the summary row sits at index 1, after the empty record.
                    getSpinner().setSelection(isShowEmptyRecord() ? 1 : 0);
                }
            } else {
                KeyValueOptions selectedOption = (KeyValueOptions) params.get("Lookup");
                lastSelectedPos = list.indexOf(selectedOption);
                setSelectedPosition(lastSelectedPos);
            }
        }
    };

    /**
     * Builds a one-component screen describing a data_listing of the options and posts the
     * resulting fragment on the bus for the host to display. The component's detail text, when
     * set, replaces the title.
     */
    private void navigateToListingFragment() {
        Screen screen = new Screen();
        screen.setTitle(UIUtils.getResourceString(mContext, getComponent().getTitle()));
        Component component = new Component();
        component.setMultiple(isMultiSelection);
        component.setTitle(UIUtils.getResourceString(mContext, getComponent().getTitle()));
        component.setOptions(isFilterApplied ? (ArrayList<KeyValueOptions>) list : getComponent().getOptions());
        component.setName(getComponent().getName());
        component.setType("data_listing");
        component.setDataType(getLookUpDataType());
        // The component's max value is cast to int here.
        component.setMaxValue((int) getComponent().getMaxValue());
        component.setShowCustomAction(true);
        component.setCanDeselect(getComponent().isCanDeselect());
        component.setLastSelectedObject(lastSelectedPos);
        ArrayList<Component> components = new ArrayList<>();
        components.add(component);
        screen.setComponents(components);
        if (!TextUtils.isEmpty(getComponent().getDetail())) {
            screen.setTitle(getComponent().getDetail());
        }
        LookupScreenVC mapFragment = LookupScreenVC.newInstance(screen, journeyConfig, lookupHandler);
        bus.post(mapFragment);
    }

    private void checkFilterState() {
        // A stored value without a lastSelectedObject is copied into it so that setSelectedItem
        // has a single source to read.
        if (getComponent().getLastSelectedObject() != null || !TextUtils.isEmpty(getComponent().getValue())) {
            if (getComponent().getLastSelectedObject() == null && !TextUtils.isEmpty(getComponent().getValue())) {
                getComponent().setLastSelectedObject(getComponent().getValue());
            }
            // Selection is restored 50 ms later on the main thread instead of inline.
            new Handler(Looper.getMainLooper()).postDelayed(this::setSelectedItem, 50);
        }
    }

    private void setSelectedItem() {
        // Fixing may clear the stored selection, so the null check comes after it.
        ComponentUtils.checkSelectedValueAndFix(getComponent());
        if (getComponent().getLastSelectedObject() == null) {
            return;
        }
        if (getComponent().getLastSelectedObject() instanceof String) {
            // A String is a single value, so only its position is needed; a missing value leaves
            // lastSelectedPos at -1 and the spinner untouched.
            int pos = ComponentUtils.findValuePosition(list, getComponent().getLastSelectedObject().toString());
            lastSelectedPos = pos;
            if (pos >= 0) {
                setSelectedPosition(pos);
            }
        } else {
            String selectedStr = "";
            int count = 0;
            // Otherwise the stored object is treated as a list of values. Each value is shown by
            // its option key when found, or by the raw value when not. The summary is built with
            // the same two-item rule as lookupHandler: values x, y, z give "keyX, keyY...".
            selectedValues = (ArrayList<String>) getComponent().getLastSelectedObject();
            for (String value : (ArrayList<String>) getComponent().getLastSelectedObject()) {
                int pos = ComponentUtils.findValuePosition(list, value);
                String key = value;
                if (pos >= 0) {
                    key = list.get(pos).getKey();
                }
                if (count < 2) {
                    if (!TextUtils.isEmpty(selectedStr)) {
                        key = selectedStr + ", " + key + "...";
                    }
                    selectedStr = key;
                }
                count++;
            }
            // Marks matching original options as checked, so the listing screen opens with them
            // ticked.
            for (KeyValueOptions keyValueOptions : getComponent().getOptions()) {
                if (selectedValues.contains(keyValueOptions.getValue())) {
                    keyValueOptions.setChecked(true);
                }
            }
            if (TextUtils.isEmpty(selectedStr) && isShowEmptyRecord()) {
                getSpinner().setSelection(0);
            } else {
                adapter.putItems(getSingleItemList(selectedStr));
                // The row layouts and appended text are set again here, together with the summary
                // row.
                adapter.setSpinnerRowId(getLayoutResid());
                adapter.setDropDownRowId(getLayoutDropDown());
                if (getComponent().getSubDetail() != null) {
                    adapter.setAppendTxt(getComponent().getSubDetail());
                }
                getSpinner().setAdapter(adapter);
                getSpinner().setSelection(isShowEmptyRecord() ? 1 : 0);
            }
        }
    }

    /**
     * Key and value are both the display text, so the row is for display only; getFormValue reads
     * selectedValues instead in multi-select mode.
     */
    private List<KeyValueOptions> getSingleItemList(String key) {
        List<KeyValueOptions> list = new ArrayList<>();
        list.add(new KeyValueOptions(key, key));
        return list;
    }

    /**
     * Subclasses may override this and the following hooks to change the listing data type,
     * colours, row layouts and arrow appearance.
     */
    protected DataType getLookUpDataType() {
        return DataType.FORM_PICKER_LOOKUP;
    }

    protected int getUnselectedColor(Context context) {
        return ContextCompat.getColor(context, R.color.text_primary);
    }

    protected ColorStateList getUnselectedColorList(Context context) {
        return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_primary));
    }

    protected int getPlaceHolderColor(Context context) {
        return ContextCompat.getColor(context, R.color.text_link);
    }

    protected int getLayoutResid() {
        return R.layout.layout_spinner_row;
    }

    protected int getLayoutDropDown() {
        return R.layout.layout_spinner_dropdown_row;
    }

    protected Float getRotation() {
        return 0f;
    }

    protected Boolean getShowArrow() {
        return true;
    }

    /**
     * Resets the list from the component's options and rebuilds the adapter. It then attaches the
     * selection listener and restores any saved selection. Every setup and reload runs through
     * here, so earlier multi-selection state on the component is cleared first.
     */
    private void showData() {
        isMultiSelection = getComponent().isMultiple();
        setTitle(UIUtils.getResourceString(mContext, getComponent().getTitle()));
        ComponentUtils.clearMultiSelection(getComponent());
        list.clear();
        // For a component named "type", option labels are replaced in order from a string-array
        // resource.
        if (getComponent().getName().equalsIgnoreCase("type")) {
            ArrayList<KeyValueOptions> optionsArrayList = getComponent().getOptions();
            String[] labels = UIUtils.getResourceStringArray(mContext, "reraTypes");
            ArrayList<KeyValueOptions> valueOptions = getListFromResource(optionsArrayList, labels);
            list.addAll(valueOptions);
        } else {
            list.addAll(getComponent().getOptions());
        }
        adapter = new LookupAdapter(mContext);
        if (getComponent().getSubDetail() != null) {
            adapter.setAppendTxt(getComponent().getSubDetail());
        }
        adapter.setSpinnerRowId(getLayoutResid());
        adapter.setDropDownRowId(getLayoutDropDown());
        adapter.setRotation(getRotation());
        adapter.setShowDropDown(getShowArrow());
        int placeHolderColor = -1;
        if (!TextUtils.isEmpty(getComponent().getPlaceholder())) {
            // A placeholder adds an empty first row, which shifts every option index by one in the
            // selection callbacks.
            setShowEmptyRecord(true);
            placeHolderColor = getPlaceHolderColor(mContext);
            setPlaceHolder(UIUtils.getResourceString(mContext, getComponent().getPlaceholder()));
        }
        adapter.setPlaceHolderColor(placeHolderColor);
        if (getComponent().getProperties() != null && getComponent().getProperties().getTintColor() != null) {
            // Tint colour from the component's properties wins; otherwise the secondary text
            // colour is used.
            selectedItemColor = UIUtils.getTextColorCode(mContext, getComponent().getProperties().getTintColor());
        } else {
            selectedItemColor = UIUtils.getTextColorCode(mContext, StyleMapperContract.TEXT_COLORS.text_secondary.name());
        }
        adapter.setSelectedItemColor(selectedItemColor);
        adapter.setDefaultTextColor(getUnselectedColorList(mContext));
        if (changeWidth) {
            adapter.setLabelWidth(UIUtils.getDensityVal(mContext, labelWidth));
        }
        adapter.putItems(list);
        setAdapter(adapter);
        if (getComponent().getActionType() != null && getComponent().getActionType().equals(ActionTypes.SERVER)) {
            // For server-action components the listener is attached after one second. Selection
            // changes before then run no handler and so send nothing to the server.
            getSpinner().postDelayed(() -> setSelectListener(), 1000);
        } else {
            setSelectListener();
        }
        checkFilterState();
    }

    /**
     * Also recalculates the spinner width for the placeholder text.
     */
    private void setPlaceHolder(String resourceString) {
        adapter.setPlaceHolderDescription(resourceString);
        setMaxWidth(resourceString);
    }

    private void setSelectListener() {
        getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With an empty record, row 0 maps to -1, which handleOnItemSelected treats as no
                // choice.
                int finalPosition = isShowEmptyRecord() ? position - 1 : position;
                handleOnItemSelected(finalPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Position -1 produces an empty option, so a null value is posted. In multi-select mode the
     * params carry the list of selected values, or "" when that list is empty. The single-value
     * dependency event is only posted for single selection, while multi-select sends a list-valued
     * event at the end.
     */
    private void handleOnItemSelected(final int position) {
        KeyValueOptions keyValueOptions = null;
        if (position > -1) {
            keyValueOptions = list.get(position);
        }
        if (keyValueOptions == null) {
            keyValueOptions = new KeyValueOptions();
        }
        KeyValueParams params = new KeyValueParams();
        if (selectedValues != null && isMultiSelection) {
            params.addParam(getComponent().getName(), selectedValues.isEmpty() ? "" : selectedValues);

        } else {
            params.addParam(getComponent().getName(), keyValueOptions.getValue());
        }
        bus.post(params);
        DependencyDataModel dataModel = new DependencyDataModel(getComponent().getName());
        String selectedId = keyValueOptions.getValue();
        String existingValue = getComponent().getValue();
        dataModel.addRemove("key", selectedId);
        getComponent().setValue(selectedId);
        if (!isMultiSelection) {
            bus.post(dataModel);
        }
        // The server action runs only when a previous value existed and the new one differs. The
        // first selection after a null value does not trigger it.
        if (existingValue != null && !existingValue.equals(selectedId)) {
            sendToServer(dataModel);
        }
        // A chosen option sizes the spinner to its key; no choice with a placeholder restores the
        // placeholder text and width.
        if (keyValueOptions.getKey() != null) {
            String resourceString = keyValueOptions.getKey();
            setMaxWidth(resourceString);
        } else if (isShowEmptyRecord()) {
            setPlaceHolder(UIUtils.getResourceString(mContext, getComponent().getPlaceholder()));
        }
        // in case of multiselection getting all selected values
        if (selectedValues != null && isMultiSelection) {
            params.addParam(getComponent().getName(), selectedValues.isEmpty() ? "" : selectedValues);
            DependencyDataModel selectionModel = new DependencyDataModel(getComponent().getName());
            selectionModel.addRemove("key", selectedValues);
            bus.post(selectionModel);
        }
    }
    
    /**
     * Subclasses implement the server call; sendToServer invokes this only for the SERVER action
     * type.
     */
    protected void performAction(Component component, DependencyDataModel dataModel) {
        //do nothing
    }

    private void sendToServer(DependencyDataModel dataModel) {
        if (getComponent().getActionType() != null && getComponent().getActionType().equals(ActionTypes.SERVER)) {
            performAction(getComponent(), dataModel);
        }
    }

    private void showErrorView() {
        // Removing the previous message first keeps reloads from stacking error texts.
        if (errorView != null) {
            ((ViewGroup) getView()).removeView(errorView);
            errorView = null;
        }
        if (getComponent().getError() != null) {
            View textView = UIUtils.inflateView(mContext, R.layout.layout_text, null);
            TextView errorText = textView.findViewById(R.id.text);
            errorText.setTextColor(mContext.getResources().getColor(R.color.journey_component_message_subtitle_text_color));
            errorText.setText(getComponent().getError());
            ((ViewGroup) getView()).addView(textView);
            errorView = textView;
        }
    }

    @Override
    public Object getFormValue() {
        // A non-empty multi-selection returns the value list; otherwise the selected row's value
        // is returned, or "" when no item is selected.
        if (selectedValues != null && !selectedValues.isEmpty() && isMultiSelection) {
            return selectedValues;
        }
        return (getSelectedItem() != null) ? ((KeyValueOptions) getSelectedItem()).getValue() : "";
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    private void addBadgeView() {
        // The tooltip icon shows only when the component has a tooltip, and each tap creates a new
        // popup helper that the lifecycle methods below forward to.
        if (getComponent().getTooltip() != null) {
            ImageView view = getView().findViewById(R.id.toolTip);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener((anchorView) -> {
                popUpWindowUtils = new PopUpWindowUtils(getComponent(), anchorView, mContext, bus);
                popUpWindowUtils.useDialog(view);
            });
        }
    }

    @Override
    public void onViewWillAppear() {
        // Lifecycle calls reach only the most recently created tooltip helper, and do nothing
        // before the first tap.
        if (popUpWindowUtils != null) {
            popUpWindowUtils.onViewWillAppear();
        }
    }

    @Override
    public void onViewWillDisappear() {
        if (popUpWindowUtils != null) {
            popUpWindowUtils.onViewWillDisappear();
        }
    }

    @Override
    public boolean isSticky() {
        return mComponent != null ? mComponent.isSticky() : false;
    }

    @Override
    public String getComponentBehavior() {
        return getComponent().getComponentBehavior();
    }

    /**
     * Lets the host push this field's state to dependents. With true, it sends the non-empty
     * multi-selection or else the stored value; with false, it sends an empty string.
     */
    public void sendDataToDependent(boolean sendSelection) {
        DependencyDataModel dataModel = new DependencyDataModel(getComponent().getName());
        if (sendSelection) {
            dataModel.addRemove("key",
                    (selectedValues != null && !selectedValues.isEmpty()) ? selectedValues : getComponent().getValue());
            bus.post(dataModel);
        } else {
            dataModel.addRemove("key", "");
            bus.post(dataModel);
        }
    }

    void setItemPostDelay() {
        // The no-argument Handler binds to the calling thread's looper; it is called from
        // onPostExecute, so setSelectedItem runs on the main thread after 100 ms.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSelectedItem();
            }
        }, 100);
    }

    private class FilterList extends AsyncTask<String, Void, List<KeyValueOptions>> {

        @Override
        protected void onPreExecute() {
            // Shows and hides the loader through bus triggers around the background filtering.
            showLoader();
        }

        /**
         * Keeps only options whose parent value equals the first argument. It returns a new list,
         * which onPostExecute copies into the field handed to the adapter.
         */
        @Override
        protected List<KeyValueOptions> doInBackground(String... values) {
            List<KeyValueOptions> filtered = new ArrayList<>();
            // Null arguments give an empty result, which clears the list in onPostExecute.
            if (values != null) {
                for (KeyValueOptions keyValueOption : getComponent().getOptions()) {
                    if (keyValueOption.getValueOfParent() != null && keyValueOption.getValueOfParent().equals(values[0])) {
                        filtered.add(keyValueOption);
                    }
                }
            }
            return filtered;
        }

        @Override
        protected void onPostExecute(List<KeyValueOptions> list) {
            hideLoader();
            FormSpinnerComponent.this.list.clear();
            FormSpinnerComponent.this.list.addAll(list);
            adapter.putItems(FormSpinnerComponent.this.list);
            // Only the first filter result restores the saved value or last selection. Later
            // parent changes leave the reset selection alone, because firstTimeDependencyApplied
            // is set afterwards.
            if (!TextUtils.isEmpty(getComponent().getValue()) && !firstTimeDependencyApplied) {
                setItemPostDelay();
            } else if (getComponent().getLastSelectedObject() != null && !TextUtils.isEmpty(getComponent().getLastSelectedObject().toString()) && !firstTimeDependencyApplied) {
                setItemPostDelay();
            }
            firstTimeDependencyApplied = true;
        }
    }

    private void showLoader() {
        if (bus != null) {
            bus.post(Trigger.SHOW_LOADER);
        }
    }

    private void hideLoader() {
        if (bus != null) {
            bus.post(Trigger.HIDE_LOADER);
        }
    }

    /**
     * Overwrites keys in place on the component's own options by index, so labels must hold at
     * least as many entries as there are options.
     */
    private ArrayList<KeyValueOptions> getListFromResource(ArrayList<KeyValueOptions> keyValueOptions, String[] labels) {
        for (int i = 0; i < keyValueOptions.size(); i++) {
            keyValueOptions.get(i).setKey(labels[i]);
        }
        return keyValueOptions;
    }

    @Override
    public void reloadComponent() {
        // Passing false skips the initial dependency pass that runs on construction.
        setComponentUI(getComponent(), false);
    }

    @Override
    public void updateComponent(Component data) {
        // setComponentUI sets the same component again, so updating only replaces the reference
        // and rebuilds the UI.
        setComponent(data);
        reloadComponent();
    }

    public void setChangeWidth(boolean changeWidth) {
        this.changeWidth = changeWidth;
    }

    /**
     * set the spinner view to wrap content, or to a longer fixed width
     * if length of text exceeded MAX_LEN characters
     *
     */
    private void setMaxWidth(String resourceString) {
        if (changeWidth) {
            setSpinnerWidth(getSpinnerOptimalWidth(resourceString));
        }
    }

    public void setMaxWidth(int labelWidth, String resourceString) {
        // Stores the label width so later width recalculations and reloads with changeWidth on can
        // apply it again.
        this.labelWidth = labelWidth;
        adapter.setLabelWidth(UIUtils.getDensityVal(mContext, labelWidth));
        setMaxWidth(resourceString);
    }

    private void setSpinnerWidth(int width) {
        ViewGroup.LayoutParams layoutParams = getSpinner().getLayoutParams();
        // Positive widths are dp values converted to pixels; WRAP_CONTENT is negative and is
        // passed through unchanged.
        layoutParams.width = width > 0 ? UIUtils.getDensityVal(mContext, width) : width;
    }

    private int getSpinnerOptimalWidth(String result) {
        // A 30-character text exceeds MAX_LEN, so it gets LONGER_WIDTH plus the stored label
        // width, while a 10-character or null text keeps WRAP_CONTENT.
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (result != null && result.length() > MAX_LEN) {
            adapter.setLabelWidth(UIUtils.getDensityVal(mContext, labelWidth));
            width = LONGER_WIDTH;
        }
        return width;
    }
}
