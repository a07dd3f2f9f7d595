/*
 * Shows a searchable, filterable list backed by a `ListItemImplementer`, its `DataSource` and a
 * `ListLookupAdapter` in a `RecyclerView`, and passes item selections and filter choices to other
 * components over the Otto bus. Each constructor binds the layout, and then
 * `setItemImplementerAndData` configures the data source. Next it builds the search bar and header
 * in `initUI`, wires the adapter, callbacks and optional confirm button in `loadData`, and runs
 * one dependency pass. Filter state lives in `lastFilterDataModel` and `multiChoiceFilters`. These
 * are fed by the filter screen, `Choice` events and dependency resets, and every change flows
 * through `applyFilter`. `applyFilter` either refilters through the data source when a data URL is
 * set, or sends the params to the server.
 */
package ae.gov.belvatro.journeyflow.component.datalist;

import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.form.FormField;
import ae.gov.telvetro.ui.form.NonFormField;
import ae.gov.telvetro.ui.form.ScrollableField;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.OnItemClickListener;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.button.ButtonComponent;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListItemImplementer;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListLookupAdapter;
import ae.gov.belvatro.journeyflow.component.datalist.models.ListLookupResponse;
import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener;
import ae.gov.belvatro.journeyflow.component.multiplechoice.Choice;
import ae.gov.belvatro.journeyflow.component.optionsgroup.Optionsgroup;
import ae.gov.belvatro.journeyflow.component.search.SearchComponent;
import ae.gov.belvatro.journeyflow.component.sectionheader.HeaderViewComponent;
import ae.gov.belvatro.journeyflow.databinding.ListLookupComponentv3Binding;
import ae.gov.belvatro.journeyflow.fragments.LookupScreenVC;
import ae.gov.belvatro.journeyflow.model.ActionTypes;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.ComponentProperties;
import ae.gov.belvatro.journeyflow.model.Correlation;
import ae.gov.belvatro.journeyflow.model.DataSearch;
import ae.gov.belvatro.journeyflow.model.DependencyAction;
import ae.gov.belvatro.journeyflow.model.DependencyDataHandler;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;
import ae.gov.belvatro.journeyflow.utils.Constants;
import ae.gov.belvatro.journeyflow.utils.JSONUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared as a non-form, scrollable field, yet `isScrollable` returns false, so the list does not
 * report itself as scrollable.
 */
public class ListLookupComponentV3 extends BaseComponent implements NonFormField, ScrollableField {

    /**
     * Built in `initUI`; `setResultCount`, `setShowHeader` and `showFilterButton` dereference it,
     * so they only work after construction.
     */
    private HeaderViewComponent headerViewComponent;
    /**
     * Holds the activity posted on the bus in a weak reference, so this component does not keep it
     * reachable.
     */
    private WeakReference<AppCompatActivity> appCompatActivity;
    /**
     * Overwritten by `setItemImplementerAndData` before `initUI` reads it.
     */
    private boolean showSearch = true;
    /**
     * Read only inside `loadData`, which runs during construction, so the setter affects only a
     * later `setItemImplementerAndData` call.
     */
    private boolean isRecyclerGoesInsideScrollableView = false;
    /**
     * Created only for multiple-choice or custom-action components; stays null otherwise, which
     * `enableConfirmationButton` tolerates.
     */
    private FormField confirmButton;
    /**
     * Created on first conversion in `sendItemsToImplementer` and reused afterwards.
     */
    private Gson gson;
    /**
     * Arrives through the bus and is handed to the filter screen; it stays null if nothing was
     * posted before the filter button is tapped.
     */
    private JourneyConfig journeyConfig;

    /**
     * Otto delivers any posted `JourneyConfig` here while this object is registered on the bus.
     */
    @Subscribe
    public void setJourneyConfig(JourneyConfig journeyConfig) {
        this.journeyConfig = journeyConfig;
    }

    /**
     * Despite the name, this stores the posted activity rather than returning it.
     */
    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }

    public ListItemImplementer getItemImplementer() {
        return itemImplementer;
    }

    /**
     * Supplies the data source, the header view, the item model class, the divider drawable, the
     * background colour and the current item list.
     */
    private ListItemImplementer itemImplementer;
    /**
     * Filter button looked up inside the header view; the click handler is attached only when it
     * is found, and its text shows the applied-filter count.
     */
    private Button buttonView;
    /**
     * Set just before `applyFilter` runs for a filter-screen result and cleared at the end of
     * every `applyFilter`, so it marks only that single call.
     */
    private boolean cameFromFilterScreen;

    /**
     * `isV2` restyles the search bar. `isV3` switches to a two-column grid, shows the title,
     * pushes sticky values at load and hides the confirm button.
     */
    private boolean isV2 = false, isV3 = false;

    /**
     * Every constructor calls `setup`, which builds the UI and may start loading, so mode flags
     * are assigned first; field initializers have already run after `super`.
     */
    public ListLookupComponentV3(Context mContext, ViewGroup parent, Component component, Bus bus, ListItemImplementer itemImplementer) {
        super(mContext, parent, component, bus);
        setup(mContext, true, itemImplementer);
    }

    /**
     * Variant with search shown and the `isV2` styling applied.
     */
    public ListLookupComponentV3(Context mContext, ViewGroup parent, Component component, Bus bus, ListItemImplementer itemImplementer, boolean isV2) {
        super(mContext, parent, component, bus);
        this.isV2 = isV2;
        setup(mContext, true, itemImplementer);
    }

    /**
     * Variant letting the caller hide the search bar.
     */
    public ListLookupComponentV3(Context mContext, ViewGroup parent, Component component, Bus bus, boolean showSearch, ListItemImplementer itemImplementer) {
        super(mContext, parent, component, bus);
        setup(mContext, showSearch, itemImplementer);
    }

    /**
     * Variant with a configurable search bar plus the `isV3` grid layout.
     */
    public ListLookupComponentV3(Context mContext, ViewGroup parent, Component component, Bus bus, boolean showSearch, ListItemImplementer itemImplementer, boolean isV3) {
        super(mContext, parent, component, bus);
        this.isV3 = isV3;
        setup(mContext, showSearch, itemImplementer);
    }

    /**
     * `lastFilterDataModel` holds the filter params sent with every refilter. `multiChoiceFilters`
     * remembers what was announced to dependents as INSERT, so it can be announced as DELETE next
     * time. Both are created lazily by `initFilterObjects`.
     */
    private DependencyDataModel lastFilterDataModel, multiChoiceFilters;

    @Override
    protected int getLayoutId() {
        return R.layout.list_lookup_componentv3;
    }

    /**
     * Binding over the inflated layout; everything in `initUI` and `loadData` goes through it.
     */
    private ListLookupComponentv3Binding componentBinding;

    /**
     * Binding must happen before `setItemImplementerAndData`, because `initUI` and `loadData` use
     * `componentBinding`.
     */
    public void setup(Context mContext, boolean showSearch, ListItemImplementer itemImplementer) {
        componentBinding = DataBindingUtil.bind(getView());
        setItemImplementerAndData(showSearch, itemImplementer);
    }

    /**
     * Order matters: the data source is configured before `loadData` sets its callback and may
     * start loading, and the dependency pass runs once the list and filters exist.
     */
    public void setItemImplementerAndData(boolean showSearch, ListItemImplementer itemImplementer) {
        this.itemImplementer = itemImplementer;
        this.showSearch = showSearch;
        dataSource = itemImplementer.getDataSource();
        // The filter key comes from the component, and the params are a separate list so later
        // `updateParams` calls work on their own copy.
        dataSource.setFilterBy(getComponent().getFilterBy());
        dataSource.setParams(getParamsCopy());
        // Row size and page difference are pushed only when properties exist; otherwise the data
        // source keeps whatever it already holds.
        if (getComponent().getProperties() != null) {
            dataSource.setRowSize(getComponent().getProperties().getSize());
            dataSource.setPaginationDifference(getComponent().getProperties().getPageDiff());
        }
        initUI();
        loadData();
        // Runs the dependency handling once at setup with no incoming model.
        receiveDependencyFromComponents(null);
    }

    private void initUI() {
        // Created even when search is hidden, so `applyFilter`, `setSearchText` and
        // `clearSearchView` can always read or reset its query.
        searchComponent = new SearchComponent(getContext(), componentBinding.searchLayout, getComponent(), isV2);
        if (showSearch) {
            componentBinding.searchLayout.setVisibility(View.VISIBLE);
            componentBinding.searchLayout.addView(searchComponent.getView());
            searchComponent.setOnQueryTextListener(onQueryTextListener);
            // In `isV2` mode the search bar gets a `spacing_4x` margin on all four sides and a
            // shadowed card background. The cast requires the search layout to sit in a
            // `LinearLayout`.
            if (isV2) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) componentBinding.searchLayout.getLayoutParams();
                int spacing = (int) getContext().getResources().getDimension(R.dimen.spacing_4x);
                layoutParams.setMargins(spacing, spacing, spacing, spacing);
                componentBinding.searchLayout.setLayoutParams(layoutParams);
                componentBinding.searchLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cardview_primary_background_shaddow));
            }
            // On clear, the text is reset without firing the query listener. Client search then
            // refilters the adapter with an empty string, while server search reapplies the last
            // filter with the now-empty query.
            searchComponent.setOnSearchClearListener(view -> {
                clearSearchView();
                if (getComponent().getDataSearch() == DataSearch.CLIENT) {
                    lookupAdapter.getFilter().filter("");
                } else {
                    dataSource.applyFilter(getComponent().getFilterBy(), lastFilterDataModel, searchComponent.getSearchView().getQuery().toString());
                }
            });
        } else {
            componentBinding.searchLayout.setVisibility(View.GONE);
        }
        // The header gets its own `Component` copying only name, detail, title and options, so the
        // padding set here never touches this component's properties.
        Component component = new Component();
        component.setName(getComponent().getName());
        component.setDetail(getComponent().getDetail());
        component.setTitle(getComponent().getTitle());
        component.setOptions(getComponent().getOptions());
        // With data filters the padding is 16/4/4/0 (start/top/bottom/end); without them it is 16
        // on every side.
        boolean hasDataFilter = getComponent().getDataFilters() != null && !getComponent().getDataFilters().isEmpty();
        ComponentProperties properties = new ComponentProperties();
        properties.setPaddingStart(16);
        properties.setPaddingTop(hasDataFilter ? 4 : 16);
        properties.setPaddingBottom(hasDataFilter ? 4 : 16);
        properties.setPaddingEnd(hasDataFilter ? 0 : 16);
        component.setProperties(properties);

        // The same action list instance is handed to the header, and each action object receives
        // this component's data.
        if (getComponent().getActions() != null && getComponent().getActions().size() > 0) {
            List<Component> actions = getComponent().getActions();
            if (getComponent().getData() != null) {
                // Set the data on all child actions so that they can have the reference to the object
                for (int x = 0; x < actions.size(); x++) {
                    Component action = actions.get(x);
                    action.setData(getComponent().getData());
                    actions.set(x, action);
                }
            }
            component.setActions(actions);
            // Marks the header as carrying actions; in that case the filter button visibility
            // below is left untouched.
            component.setAction(true);
        }

        // Quick filters take precedence, and the implementer's own header components are used only
        // when there are none.
        if (getComponent().getQuickFilters() != null && !getComponent().getQuickFilters().isEmpty()) {
            component.setComponents(getComponent().getQuickFilters());
        } else if (itemImplementer.addComponentsToHeader()) {
            component.setComponents(getComponent().getComponents());
        }
        headerViewComponent = new HeaderViewComponent(getContext(), componentBinding.headerLayout, component, getBus());
        headerViewComponent.addViewToContainer(itemImplementer.getHeaderView());
        // With no actions, the filter button is visible only when data filters exist; `INVISIBLE`
        // keeps its space in the layout.
        if (getComponent().getActions() == null || getComponent().getActions().size() <= 0)
            headerViewComponent.showFilterButton(hasDataFilter ? View.VISIBLE : View.INVISIBLE);

        componentBinding.headerLayout.addView(headerViewComponent.getView());

        buttonView = headerViewComponent.getView().findViewById(R.id.btn);
        if (buttonView != null) {
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a FORM screen from the data filters and posts a `LookupScreenVC` for
                    // it on the bus. The screen's result comes back through the handler as a
                    // filter-screen `applyFilter`.
                    if (getComponent().getDataFilters() != null && !getComponent().getDataFilters().isEmpty()) {
                        Screen screen = new Screen();
                        screen.setTitle(getContext().getString(R.string.filter));
                        screen.setComponents(getComponent().getDataFilters());
                        screen.setType(Screen.ScreenType.FORM.getValue());
                        getBus().post(LookupScreenVC.newInstance(
                                screen, journeyConfig,
                                new DependencyDataHandler() {
                                    @Override
                                    public void handleSelectedValue(DependencyDataModel dependencyDataModel) {
                                        cameFromFilterScreen = true;
                                        applyFilter(dependencyDataModel);
                                    }
                                })
                        );
                    } else {
                        showSnack("No filters found!");
                    }
                }
            });
        }
    }

    /**
     * Skips the APPLY key. Other pairs are optionally recorded into `dataModel`, and each String
     * value, or each String element of an `ArrayList` value, starts one dependency task. Example:
     * `{status: ["A","B"]}` with INSERT starts two tasks; values of other types are ignored.
     */
    private void addDeleteDependencyFilter(HashMap<String, Object> param,
                                           String actionType, DependencyDataModel dataModel) {
        for (Object keyObj : param.keySet()) {
            String key = String.valueOf(keyObj);
            Object mapValue = param.get(key);
            if (!key.equals(ActionTypes.APPLY)) {
                if (dataModel != null) {
                    dataModel.addRemove(key, mapValue);
                }
                if (mapValue instanceof String) {
                    throwDependency(actionType, key, mapValue.toString());
                } else if (mapValue instanceof ArrayList) {
                    ArrayList list = (ArrayList) mapValue;
                    for (Object obj : list) {
                        if (obj instanceof String) {
                            throwDependency(actionType, key, obj.toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * First announces DELETE for everything previously sent and empties `multiChoiceFilters`. Then
     * it announces INSERT for every current filter param and records each into
     * `multiChoiceFilters`, so that model ends up matching the current filters.
     */
    private void compareMultiChoiceWithFilterScreen() {
        initFilterObjects();
        HashMap<String, Object> param = lastFilterDataModel.getParams();
        addDeleteDependencyFilter(multiChoiceFilters.getParams(), ActionTypes.DELETE, null);
        multiChoiceFilters.getParams().clear();
        addDeleteDependencyFilter(param, ActionTypes.INSERT, multiChoiceFilters);
    }


    /**
     * Resolves a display title and correlations in the background, then notifies dependents from
     * `onPostExecute` on the main thread; each `throwDependency` call creates a new single-use
     * task.
     */
    @SuppressLint("StaticFieldLeak")
    private class TaskRunner extends AsyncTask<Triple<String, String, String>, Integer, Pair<String, Choice>> {
        /**
         * Only the first triple is read: `(dependency action, filter name, raw value)`.
         */
        protected Pair<String, Choice> doInBackground(Triple<String, String, String>... filterTriple) {
            String dependency = filterTriple[0].getFirst();
            String fromName = filterTriple[0].getSecond();
            String value = filterTriple[0].getThird();
            // Reads the component's data filters on the background thread to turn the raw value
            // into its display title.
            Pair<String, ArrayList<Correlation>> pair = getTitleForValueWithHooks(fromName, value);
            Choice choice = new Choice(pair.first, value);
            choice.setName(fromName);
            choice.setCorrelations(pair.second);
            return new Pair<>(dependency, choice);
        }

        @Override
        protected void onPostExecute(Pair<String, Choice> pair) {
            super.onPostExecute(pair);
            // `pair.first` is the action type passed to `throwDependency` (INSERT or DELETE); the
            // `Choice` carries name, title, value and correlations.
            sendParamsToDependentsWithName(pair.first, pair.second);
        }
    }

    private void throwDependency(String dependencyName, String fromName, String value) {
        new TaskRunner().execute(new Triple<>(dependencyName, fromName, value));
    }

    /**
     * Uses the first data filter whose name equals `fromName`, takes its correlations, and, when
     * it swaps value with title, maps the value. The mapping is value→title from `Optionsgroup`
     * JSON data, else value→key from options, else the filter's title. Example: options
     * `[{key:"Active", value:"1"}]` turn "1" into "Active"; an unmatched value is returned
     * unchanged.
     */
    private Pair<String, ArrayList<Correlation>> getTitleForValueWithHooks(String fromName, String value) {
        ArrayList<Correlation> correlation = null;
        try {
            // Any exception, including a null filter list, is logged, and the value and
            // correlations reached so far are returned.
            for (Component component : getComponent().getDataFilters()) {
                if (component.getName().equals(fromName)) {
                    correlation = component.getCorrelations();
                    if (component.swapValueWithTitle()) {
                        if (component.getData() != null) {
                            List<Optionsgroup> optionsgroups = JSONUtils.toList(Optionsgroup[].class, component.getData());
                            for (Optionsgroup optionsgroup : optionsgroups) {
                                if (optionsgroup.getValue().equals(value)) {
                                    value = optionsgroup.getTitle();
                                    break;
                                }
                            }
                        } else if (component.getOptions() != null && !component.getOptions().isEmpty()) {
                            for (KeyValueOptions options : component.getOptions()) {
                                if (options.getValue().equals(value)) {
                                    value = options.getKey();
                                    break;
                                }
                            }
                        } else {
                            value = component.getTitle();
                        }
                    }
                    // Stops at the first name match even when no swap applies.
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("ListLookupComponent", "getTitleForValue: ", e);
        }
        return new Pair<>(value, correlation);
    }

    /**
     * With a data URL, a model holding only the CLEAR key resets search, selections and the button
     * label, announcing RESET for filter-screen results. Any other model updates the button count,
     * and for filter-screen results it re-syncs dependents, announces HIDE when filters remain,
     * and recounts. Both paths then refilter with the current query and request the existing list
     * be cleared. Without a URL the params go to the server.
     */
    private void applyFilter(DependencyDataModel dependencyDataModel) {
        lastFilterDataModel = dependencyDataModel;
        if (!TextUtils.isEmpty(getComponent().getDataUrl())) {
            showLoader();
            // Example: `{CLEAR: CLEAR}`, which is exactly what a dependency RESET builds, takes
            // the clearing branch.
            if (lastFilterDataModel != null && lastFilterDataModel.getParams().size() == 1 &&
                    lastFilterDataModel.getParams().containsKey(ActionTypes.CLEAR)) {
                clearSearchView();
                clearFilter();
                buttonView.setText(getContext().getString(R.string.filter));
                if (cameFromFilterScreen) {
                    sendParamsToDependentsWithName(ActionTypes.RESET, ActionTypes.RESET);
                }
            } else {
                setDataForFilterScreen();
                if (cameFromFilterScreen) {
                    compareMultiChoiceWithFilterScreen();
                    if (multiChoiceFilters.getParams().size() > 0) {
                        sendParamsToDependentsWithName(ActionTypes.HIDE, ActionTypes.HIDE);
                    }
                    setResultCounter();
                }
            }
            dataSource.applyFilter(
                    getComponent().getFilterBy(),
                    lastFilterDataModel,
                    searchComponent.getSearchView().getQuery().toString());
            dataSource.clearExistingList();
        } else {
            sendParamsToServer(lastFilterDataModel);
        }
        // Ensures a later `applyFilter` from a chip or dependency is not treated as a
        // filter-screen result.
        cameFromFilterScreen = false;
    }

    /**
     * Reads the item and total counts 10 ms later on the main looper, not at call time.
     */
    private void setResultCounter() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            setResultCount(itemImplementer.getItems().size(), itemImplementer.getTotalRowCount());
        }, 10);
    }

    /**
     * Lazily creates both filter models so callers can read their params without null checks.
     */
    private void initFilterObjects() {
        if (lastFilterDataModel == null) {
            lastFilterDataModel = new DependencyDataModel();
        }
        if (multiChoiceFilters == null) {
            multiChoiceFilters = new DependencyDataModel();
        }
    }

    /**
     * Otto event for a single filter choice. Removing a stored key deletes it or one list element,
     * otherwise the value is recorded in both models. A removed choice also clears the matching
     * data filter's value before the list is refiltered.
     */
    @Subscribe
    public void filterChoice(Choice choice) {
        initFilterObjects();
        HashMap<String, Object> param = lastFilterDataModel.getParams();
        Object oldValue = null;
        if (param.containsKey(choice.getName())) {
            oldValue = param.get(choice.getName());
        }
        if (choice.isRemoved() && oldValue != null) {
            clearChoices(choice, param);
        } else {
            lastFilterDataModel.addRemove(choice.getName(), choice.getValue());
            multiChoiceFilters.addRemove(choice.getName(), choice.getValue());
        }
        for (Component c : getComponent().getDataFilters()) {
            if (choice.getName().equals(c.getName()) && choice.isRemoved()) {
                c.setValue(null);
                break;
            }
        }
        applyFilter(lastFilterDataModel);
        // `applyFilter` recounts only for filter-screen results, so an added choice schedules its
        // own count update here.
        if (!choice.isRemoved()) {
            setResultCounter();
        }
    }

    /**
     * A String value drops the key from both models. An `ArrayList` value loses this one element
     * in place, the key is dropped, and the remaining list is re-added if it still has elements.
     * Example: `["A","B"]` minus "A" leaves key → `["B"]`; values of other types stay untouched.
     */
    private void clearChoices(Choice choice, HashMap<String, Object> param) {
        if (param.get(choice.getName()) instanceof String) {
            lastFilterDataModel.getParams().remove(choice.getName());
            multiChoiceFilters.getParams().remove(choice.getName());
        } else if (param.get(choice.getName()) instanceof ArrayList) {
            ArrayList<String> list = (ArrayList<String>) param.get(choice.getName());
            list.remove(choice.getValue());
            lastFilterDataModel.getParams().remove(choice.getName());
            multiChoiceFilters.getParams().remove(choice.getName());
            if (!list.isEmpty()) {
                lastFilterDataModel.addRemove(choice.getName(), list);
                multiChoiceFilters.addRemove(choice.getName(), list);
            }
        }
    }

    /**
     * Otto event for several choices: each is cleared from the filter models whatever its
     * `isRemoved` flag, while data filter values are nulled only for removed ones. One refilter
     * and count follow.
     */
    @Subscribe
    public void filterChoices(ArrayList<Choice> choices) {
        for (Choice choice : choices) {
            initFilterObjects();
            clearChoices(choice, lastFilterDataModel.getParams());
            for (Component c : getComponent().getDataFilters()) {
                if (choice.getName().equals(c.getName()) && choice.isRemoved()) {
                    c.setValue(null);
                    break;
                }
            }
        }
        applyFilter(lastFilterDataModel);
        setResultCounter();
    }

    /**
     * Rebuilds each data filter's last selection from the current params, then labels the filter
     * button with how many filters hold a non-empty selection.
     */
    private void setDataForFilterScreen() {
        HashMap<String, Object> param = lastFilterDataModel.getParams();
        int count = 0;
        for (Component c : getComponent().getDataFilters()) {
            c.setLastSelectedObject(null);
        }
        // Keys are matched case-insensitively, first against a filter's name and otherwise against
        // its from/to names, which are merged as entries of one `JSONObject`.
        for (Object keyObj : param.keySet()) {
            String key = String.valueOf(keyObj);
            Object value = param.get(key);
            if (key.equals(ActionTypes.APPLY)) {
                // An APPLY key subtracts one from the count. Example: keys `status` and APPLY both
                // matching data filters by name give -1 + 2 = 1, so the button reads "1 " plus the
                // filter label.
                count--;
            }
            for (Component c : getComponent().getDataFilters()) {
                if (c.getName().equalsIgnoreCase(key)) {
                    c.setLastSelectedObject(value);
                    break;
                } else if (c.getFromName().equalsIgnoreCase(key) || c.getToName().equalsIgnoreCase(key)) {
                    // The first loop nulled every selection, so this is normally null or the
                    // object built for an earlier from/to key in this pass.
                    JSONObject jsonObject = (JSONObject) c.getLastSelectedObject();
                    if (jsonObject == null) {
                        jsonObject = new JSONObject();
                    }
                    try {
                        jsonObject.put(key, value);
                        c.setLastSelectedObject(jsonObject);
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        for (Component c : getComponent().getDataFilters()) {
            if (c.getLastSelectedObject() != null) {
                // Empty strings count as no selection.
                if (c.getLastSelectedObject() instanceof String && TextUtils.isEmpty(c.getLastSelectedObject().toString())) {
                    continue;
                }
                count++;
            }
        }
        // Zero gives the bare label, and e.g. 2 gives "2 " followed by the label.
        String appliedFilter = count > 0 ? count + " " + getContext().getString(R.string.filter) : getContext().getString(R.string.filter);
        buttonView.setText(appliedFilter);

    }

    /**
     * Clears only the remembered selections; the data filters' values are left as they are.
     */
    private void clearFilter() {
        for (Component c : getComponent().getDataFilters()) {
            c.setLastSelectedObject(null);
        }
    }

    /**
     * Detaches the query listener while emptying the text, so `onQueryTextChange` does not fire a
     * client filter, then reattaches it and scrolls to the top.
     */
    private void clearSearchView() {
        if (searchComponent != null) {
            searchComponent.setOnQueryTextListener(null);
            searchComponent.setText("");
            searchComponent.getSearchView().clearFocus();
            searchComponent.setOnQueryTextListener(onQueryTextListener);
        }
        componentBinding.recyclerView.scrollToPosition(0);
    }

    private DataSource dataSource;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Replaces the clear listener installed in `initUI`, which also removes its refiltering
     * behaviour.
     */
    public void setOnSearchClearListener(View.OnClickListener onSearchClearListener) {
        this.searchComponent.setOnSearchClearListener(onSearchClearListener);
    }

    private SearchComponent searchComponent;
    private ListLookupAdapter lookupAdapter;

    /**
     * Builds a new adapter over the implementer's items, hooks count updates, layout and
     * decoration, wires the data source callback and initial load, and adds the confirm button
     * when needed.
     */
    private void loadData() {
        lookupAdapter = new ListLookupAdapter(getContext(), itemImplementer);
        componentBinding.recyclerView.setAdapter(lookupAdapter);
        setResultCounter();
        // Counts come from the list the adapter reports, e.g. a client-filtered subset, against
        // the implementer's total row count.
        lookupAdapter.setOnListUpdateListener(list -> {
            setResultCount(list.size(), itemImplementer.getTotalRowCount());
        });

        // Hides the list while the implementer has no items; successful responses make it visible
        // again.
        checkListVisibility();
        componentBinding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager;
        if (isRecyclerGoesInsideScrollableView) {
            componentBinding.recyclerView.setNestedScrollingEnabled(false);
        }
        // `isV3` uses a two-column grid, shows the title only when non-empty, and pushes the
        // current items as sticky dependency values straight away.
        if (isV3) {
            layoutManager = new GridLayoutManager(getContext(), 2);
            if (getComponent().getTitle() != null && !getComponent().getTitle().isEmpty()) {
                componentBinding.textViewTitle.setText(getComponent().getTitle());
                componentBinding.textViewTitle.setVisibility(View.VISIBLE);
            } else {
                componentBinding.textViewTitle.setVisibility(View.GONE);
            }
            setStickyDependencyValues(true, itemImplementer.getItems());
        } else {
            componentBinding.textViewTitle.setVisibility(View.GONE);
            layoutManager = new LinearLayoutManager(getContext());
        }
        componentBinding.recyclerView.setLayoutManager(layoutManager);
        // A drawable id of 0 means no divider; otherwise that drawable is drawn between rows.
        if (itemImplementer.getItemDecorator() != 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), itemImplementer.getItemDecorator()));
            componentBinding.recyclerView.addItemDecoration(itemDecoration);
        }

        componentBinding.recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), itemImplementer.getRecyclerBackground()));
        // On every tap, the confirm button state is refreshed. Then 50 ms later, the values of all
        // checked `KeyValueOptions` are pushed as sticky dependency values, or null when nothing
        // is checked.
        componentBinding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateConfirmationButtonState();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    ArrayList<Object> selectedItems = new ArrayList<>();
                    ArrayList<String> values = new ArrayList<>();
                    for (Object o : itemImplementer.getItems()) {
                        if (o instanceof KeyValueOptions) {
                            KeyValueOptions k = (KeyValueOptions) o;
                            if (k.isChecked()) {
                                selectedItems.add(k);
                                values.add(k.getValue());
                            }
                        }
                    }
                    if (values.isEmpty()) {
                        values = null;
                    }
                    setStickyDependencyValues(values, values);
                }, 50);
            }
        }));

        // Pagination availability and client/server search mode come from the component
        // definition.
        dataSource.setDoesDataStillExistsInPagination(getComponent().hasDataPagination());
        dataSource.setDataSearchType(getComponent().getDataSearch());
        dataSource.setCallback(new SDGResponseCallback<ListLookupResponse>() {
            @Override
            public void onResponse(SDGResponse<ListLookupResponse> response) {
                // Merges the response params into a fresh copy of the component params before the
                // items are replaced.
                dataSource.updateParams(getParamsCopy(), response.body().getParams());
                sendItemsToImplementer(response.body().getDataList());
                setResultCounter();
                lookupAdapter.notifyChanges();
                componentBinding.recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(SDGResponseError e) {
                // Errors are not shown here; the underlying exception is posted on the bus.
                getBus().post(e.getBaseException());
            }
        });
        // Loading needs a data URL, and the first fetch starts only when the implementer asks for
        // it.
        if (!TextUtils.isEmpty(getComponent().getDataUrl())) {
            dataSource.setPostUrl(getComponent().getDataUrl());
            if (itemImplementer.startInitialLoading()) {
                dataSource.startLoading();
            }
        }

        // The confirm button is created through the factory as a "button" component named after
        // this one, added with zero margins, and hidden in `isV3` mode.
        if (getComponent().isMultiple() || getComponent().isShowCustomAction()) {
            Component component = new Component();
            component.setTitle(getContext().getString(R.string.confirm));
            component.setName(getComponent().getName());
            component.setType("button");
            component.setAction(true);
            confirmButton = ComponentsFactory.createComponent(getContext(), (ViewGroup) getView(), component, getBus());
            componentBinding.container.addView(confirmButton.getView());
            ((LinearLayout.LayoutParams) confirmButton.getView().getLayoutParams()).setMargins(0, 0, 0, 0);
            if (isV3) {
                confirmButton.getView().setVisibility(View.GONE);
            }

            // Disabled until an item is selected when deselection is not allowed.
            enableConfirmationButton(!isDeselectionDisabled());
            ((ButtonComponent) confirmButton).setBackgroundColor(Color.WHITE);
            ((ButtonComponent) confirmButton).setonClickListener(new View.OnClickListener() {
                // `pos` counts items before the first checked option, e.g. `[a, b✓, c]` gives 1.
                // Single mode sends `Pos`, `Lookup` and name→value with the component name on the
                // callback. Multiple mode sends only the `Lookup` list; with nothing checked in
                // single mode the params stay empty.
                @Override
                public void onClick(View view) {
                    ComponentCallback callback = new ComponentCallback();
                    KeyValueParams params = new KeyValueParams();
                    ArrayList<KeyValueOptions> keyValueOptions = new ArrayList<>();
                    int pos = 0;
                    for (Object o : itemImplementer.getItems()) {
                        if (o instanceof KeyValueOptions) {
                            KeyValueOptions k = (KeyValueOptions) o;
                            if (k.isChecked()) {
                                keyValueOptions.add(k);
                            }
                        }
                        if (keyValueOptions.isEmpty()) {
                            pos++;
                        }
                    }
                    if (!getComponent().isMultiple()) {
                        if (!keyValueOptions.isEmpty()) {
                            KeyValueOptions k = keyValueOptions.get(0);
                            params.addParam("Pos", pos);
                            params.addParam("Lookup", k);
                            params.addParam(getComponent().getName(), k.getValue());
                        }
                        callback.setComponentName(getComponent().getName());
                    } else {
                        params.addParam("Lookup", keyValueOptions);
                    }
                    callback.setParams(params);
                    getBus().post(callback);
                }
            });
        }
    }

    /**
     * True as soon as any `KeyValueOptions` item is checked; items of other types are ignored.
     */
    private boolean isItemSelected() {
        for (Object o : itemImplementer.getItems()) {
            if (o instanceof KeyValueOptions) {
                if (((KeyValueOptions) o).isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only for an explicit false, so an unset value leaves deselection allowed.
     */
    private boolean isDeselectionDisabled() {
        return Boolean.FALSE.equals(getComponent().isCanDeselect());
    }

    /**
     * Does nothing when no confirm button was built.
     */
    private void enableConfirmationButton(boolean enable) {
        if (confirmButton != null && confirmButton instanceof ButtonComponent) {
            ((ButtonComponent) confirmButton).enableView(enable);
        }
    }

    /**
     * Only components that forbid deselection gate the button; it is re-evaluated 50 ms after the
     * tap on the recycler's queue.
     */
    private void updateConfirmationButtonState() {
        if (!isDeselectionDisabled()) return;

        componentBinding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableConfirmationButton(isItemSelected());
            }
        }, 50);
    }

    /**
     * A new list over the same `Params` objects, so adding or removing entries does not touch the
     * component's own list.
     */
    private ArrayList<Params> getParamsCopy() {
        return new ArrayList<>(getComponent().getParams());
    }

    /**
     * Whether existing items are replaced follows the data source's current clear flag.
     */
    private <T> void sendItemsToImplementer(ArrayList<Object> dataList) {
        sendItemsToImplementer(dataList, dataSource.isClearExistingList());
    }

    /**
     * Round-trips the raw objects through JSON into the implementer's model class. `getDataModel`
     * must therefore be an array class, e.g. `Model[].class`, for the cast to `T[]`.
     */
    private <T> void sendItemsToImplementer(ArrayList<Object> dataList, boolean isClearExistingList) {
        Class dataModel = itemImplementer.getDataModel();
        if (gson == null) {
            gson = new Gson();
        }
        itemImplementer.setItems(new ArrayList<>(Arrays.asList((T[]) gson.fromJson(gson.toJson(dataList), dataModel))), isClearExistingList);
    }

    /**
     * @param <T>           generic type of the datalisting object
     * @param dataList      the dataList got from the server
     * @param isReloadNeeds flag passed to the implementer to clear the existing items before
     *                      setting the new data
     */
    public <T> void sendItemsToImplementerAndUpdate(ArrayList<Object> dataList, boolean isReloadNeeds) {
        // Used by callers that fetch data themselves; mirrors the response path of the data source
        // callback.
        sendItemsToImplementer(dataList, isReloadNeeds);
        setResultCounter();
        lookupAdapter.notifyChanges();
        componentBinding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes e.g. "5 of 120 results" into the header title, or "5 results" when the total is 0.
     * This happens only when there is neither a custom header view nor a component title.
     */
    private void setResultCount(int resultCount, int totalCount) {
        if (itemImplementer.getHeaderView() == null && TextUtils.isEmpty(getComponent().getTitle())) {
            StringBuilder resultString = new StringBuilder();
            resultString.append(resultCount).append(" ");
            if (totalCount > 0) {
                resultString.append(getContext().getString(R.string.lbl_of)).append(" ").append(totalCount).append(" ");
            }
            resultString.append(getContext().getString(R.string.results));
            headerViewComponent.setTitle(resultString.toString(), View.VISIBLE);
        }
    }

    /**
     * Only stores the flag; the search bar was already built during construction.
     */
    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    /**
     * Hides the whole header, including title, filter button and actions.
     */
    public void setShowHeader(boolean showHeader) {
        headerViewComponent.getView().setVisibility(showHeader ? View.VISIBLE : View.GONE);
    }

    public void showFilterButton(boolean showFilterButton) {
        headerViewComponent.showFilterButton(showFilterButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts a fresh adapter on the same implementer and recounts; the layout manager, touch
     * listener and data source stay as they are.
     */
    public void reloadData() {
        lookupAdapter = new ListLookupAdapter(getContext(), itemImplementer);
        componentBinding.recyclerView.setAdapter(lookupAdapter);
        setResultCounter();
        checkListVisibility();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    private void checkListVisibility() {
        if (itemImplementer.getItems().isEmpty()) {
            componentBinding.recyclerView.setVisibility(View.GONE);
        } else {
            componentBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void hideDataListing() {
        componentBinding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Sets the text without firing the query listener; an empty or null query resets the adapter
     * filter directly.
     */
    public void setSearchText(String query) {
        if (searchComponent != null) {
            searchComponent.setOnQueryTextListener(null);
            searchComponent.setText(query);
            if (query == null || query.isEmpty()) {
                lookupAdapter.getFilter().filter("");
            }
            searchComponent.setOnQueryTextListener(onQueryTextListener);
        }
    }

    public void setRecyclerGoesInsideScrollableView(boolean recyclerGoesInsideScrollableView) {
        this.isRecyclerGoesInsideScrollableView = recyclerGoesInsideScrollableView;
    }

    public Object getClickedItem(int position) {
        return lookupAdapter.getClickedItem(position);
    }

    /**
     * Also called once from setup with null. Non-RESET actions go to the base handler. RESET
     * empties both filter models, nulls every data filter value except APPLY and CLEAR, and
     * refilters with a CLEAR-only model; the flag is cleared first so no RESET is announced back.
     */
    @Subscribe
    public void receiveDependencyFromComponents(DependencyDataModel dependencyDataModel) {
        if (hasAnyDependency()) {
            DependencyAction action = checkComponentDependency(dependencyDataModel);
            if (action != DependencyAction.RESET) {
                super.receiveDependencyFromComponent(action);
            } else {
                initFilterObjects();
                lastFilterDataModel.getParams().clear();
                if (multiChoiceFilters != null) {
                    multiChoiceFilters.getParams().clear();
                    for (Component c : getComponent().getDataFilters()) {
                        if (!c.getName().equals(ActionTypes.APPLY) && !c.getName().equals(ActionTypes.CLEAR))
                            c.setValue(null);
                    }
                }
                lastFilterDataModel.addRemove(ActionTypes.CLEAR, ActionTypes.CLEAR);
                cameFromFilterScreen = false;
                applyFilter(lastFilterDataModel);
            }
        }
    }

    /**
     * Asks the data source for the next page using the current filter model.
     */
    ListLookupAdapter.OnBottomReachedListener bottomReachListener = new ListLookupAdapter.OnBottomReachedListener() {
        @Override
        public void onBottomReached(int position) {
            dataSource.onRecyclerBottomReach(getComponent().getFilterBy(), lastFilterDataModel);
        }
    };

    /**
     * Server search runs only on submit: it scrolls to the top, forgets the last free text and
     * shows the loader. Client search filters the adapter on every keystroke, and both callbacks
     * report the event as handled.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            hideKeyBoard();
            if (getComponent().getDataSearch() == DataSearch.SERVER) {
                componentBinding.recyclerView.scrollToPosition(0);
                dataSource.clearLastSearchedFreeText();
                showLoader();
                dataSource.searchFreeText(getComponent().getFilterBy(), query, lastFilterDataModel);
            }
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (getComponent().getDataSearch() == DataSearch.CLIENT) {
                lookupAdapter.getFilter().filter(newText);
            }
            return true;
        }
    };
}
