/*
 * Shows a list of rows in a RecyclerView, with rows produced by a ListItemImplementer and fetched
 * through its DataSource, plus a search bar, a header with a filter button and an optional confirm
 * button. The constructors bind the view and configure the data source from the component
 * definition, then build the search bar and header, then the adapter and the data source callback,
 * and finally run one dependency check. Filters arrive from a posted filter screen or as Choice
 * events on the Otto bus. applyFilter stores them in lastFilterDataModel and re-queries the data
 * source when a data URL exists; otherwise it hands the params to sendParamsToServer. Filter
 * values are also posted to dependent components from background tasks, with display titles
 * resolved from the data filter definitions. Search runs either on the adapter's own filter or on
 * the data source, chosen by the component's DataSearch type.
 */
package ae.gov.belvatro.journeyflow.component.datalist;

import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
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
import ae.gov.belvatro.journeyflow.databinding.ListLookupComponentBinding;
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
import android.graphics.drawable.Drawable;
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

public class ListLookupComponent extends BaseComponent implements NonFormField, ScrollableField {

    private ListLookupComponentBinding componentBinding;
    /**
     * Overwritten by setItemImplementerAndData, so it only holds the default until setup runs.
     */
    private boolean showSearch = true;
    private SearchComponent searchComponent;
    private Button buttonView;
    private DataSource dataSource;
    /**
     * Filter values mirrored from Choice events and from the filter screen; used to decide whether
     * dependent multi-choice views must be hidden. Created lazily by initFilterObjects and nulled
     * on a client-side pull to refresh.
     */
    private DependencyDataModel multiChoiceFilters;
    private HeaderViewComponent headerViewComponent;
    private OnItemClickListener onItemClickListener;
    private ListLookupAdapter lookupAdapter;
    /**
     * Read by loadData, which runs inside the constructor, so a later setter call changes
     * isScrollable but not the RecyclerView's nested scrolling.
     */
    private boolean isRecyclerGoesInsideScrollableView = false;
    /**
     * Most recent filter params, passed to every data source query, page request and search. Null
     * until a filter is applied or initFilterObjects runs.
     */
    private DependencyDataModel lastFilterDataModel;
    private JourneyConfig journeyConfig;
    private Gson gson;
    /**
     * Held weakly so this component does not keep the posted activity alive.
     */
    private WeakReference<AppCompatActivity> appCompatActivity;
    private boolean isV2 = false;
    /**
     * Set only when the component type is data_listing_v3; switches the UI to a standalone filter
     * button and hides the header.
     */
    private boolean isV3 = false;
    /**
     * Created only when the component is multiple or shows a custom action; stays null otherwise,
     * which enableConfirmationButton checks.
     */
    private FormField confirmButton;
    private ListItemImplementer itemImplementer;
    /**
     * True only while applyFilter handles a result from the filter screen; applyFilter always
     * resets it, so only that one call syncs multi-choice filters and broadcasts RESET.
     */
    private boolean cameFromFilterScreen;

    /**
     * Always shows the search bar.
     */
    public ListLookupComponent(Context context, ViewGroup parentContainer, Component component, Bus bus, ListItemImplementer itemImplementer) {
        super(context, parentContainer, component, bus);
        setup(context, true, itemImplementer);
    }

    /**
     * @param isV2 true: if it is listing v2
     */
    public ListLookupComponent(Context context, ViewGroup parentContainer, Component component, Bus bus, ListItemImplementer itemImplementer, boolean isV2) {
        // isV2 is assigned before setup because initUI reads it to size and style the search bar.
        super(context, parentContainer, component, bus);
        this.isV2 = isV2;
        setup(context, true, itemImplementer);
    }


    /**
     * For the data_listing_v3 type the showSearch argument is ignored and search is always shown;
     * isV3 must be set before setup, which builds the v3 layout.
     */
    public ListLookupComponent(Context context, ViewGroup parentContainer, Component component, Bus bus, boolean showSearch, ListItemImplementer itemImplementer) {
        super(context, parentContainer, component, bus);
        if (component.getType() != null && component.getType().equals("data_listing_v3")) {
            isV3 = true;
            showSearch = true;
        }
        setup(context, showSearch, itemImplementer);
    }

    public ListItemImplementer getItemImplementer() {
        return itemImplementer;
    }

    @Subscribe
    public void setJourneyConfig(JourneyConfig journeyConfig) {
        this.journeyConfig = journeyConfig;
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_lookup_component;
    }

    /**
     * The binding must exist before setItemImplementerAndData, because initUI and loadData both
     * add views to it.
     */
    public void setup(Context context, boolean showSearch, ListItemImplementer itemImplementer) {
        componentBinding = DataBindingUtil.bind(getView());
        setItemImplementerAndData(showSearch, itemImplementer);
    }

    /**
     * The data source is configured first because loadData may start loading right away. The final
     * call runs the dependency check once, with no incoming model.
     */
    public void setItemImplementerAndData(boolean showSearch, ListItemImplementer itemImplementer) {
        this.itemImplementer = itemImplementer;
        this.showSearch = showSearch;
        this.dataSource = itemImplementer.getDataSource();
        dataSource.setFilterBy(getComponent().getFilterBy());
        // A copy is passed so that changes the data source makes to its list do not alter the
        // component's own params list.
        dataSource.setParams(getParamsCopy());
        // Row size and pagination difference keep the data source's defaults when the component
        // has no properties.
        if (getComponent().getProperties() != null) {
            dataSource.setRowSize(getComponent().getProperties().getSize());
            dataSource.setPaginationDifference(getComponent().getProperties().getPageDiff());
        }
        initUI();
        loadData();
        receiveDependencyFromComponents((DependencyDataModel) null);
    }

    private void initUI() {
        // Created even when search is hidden, because applyFilter, refresh and clearSearchView
        // read its query and text.
        searchComponent = new SearchComponent(getContext(), componentBinding.searchLayout, getComponent(), isV2);
        if (showSearch) {
            componentBinding.searchLayout.setVisibility(View.VISIBLE);
            componentBinding.searchLayout.addView(searchComponent.getView());
            searchComponent.setOnQueryTextListener(onQueryTextListener);
            if (isV2) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) componentBinding.searchLayout.getLayoutParams();
                int space = (int) getContext().getResources().getDimension(R.dimen.spacing_4x);
                layoutParams.setMargins(space, space, space, space);
                componentBinding.searchLayout.setLayoutParams(layoutParams);
                componentBinding.searchLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cardview_primary_background_shaddow));
            }
            // In client mode the adapter is refiltered with an empty string and recounted. In
            // server mode the filters are reapplied with the now cleared query.
            searchComponent.setOnSearchClearListener(view -> {
                clearSearchView();
                if (getComponent().getDataSearch() == DataSearch.CLIENT) {
                    lookupAdapter.getFilter().filter("");
                    setResultCounter();
                } else {
                    dataSource.applyFilter(getComponent().getFilterBy(), lastFilterDataModel, searchComponent.getSearchView().getQuery().toString());
                }

            });
        } else {
            componentBinding.searchLayout.setVisibility(View.GONE);
        }

        // The header gets a fresh Component with its own padding properties, so the header layout
        // does not change the list component's properties.
        Component component = new Component();
        component.setName(getComponent().getName());
        component.setDetail(getComponent().getDetail());
        component.setTitle(getComponent().getTitle());
        component.setOptions(getComponent().getOptions());

        // With data filters the padding is 16 start, 4 top and bottom, and 0 end; without them it
        // is 16 on all sides.
        boolean hasDataFilters = getComponent().getDataFilters() != null && !getComponent().getDataFilters().isEmpty();
        ComponentProperties componentProperties = new ComponentProperties();
        componentProperties.setPaddingStart(16);
        componentProperties.setPaddingTop(hasDataFilters ? 4 : 16);
        componentProperties.setPaddingBottom(hasDataFilters ? 4 : 16);
        componentProperties.setPaddingEnd(hasDataFilters ? 0 : 16);
        component.setProperties(componentProperties);
        if (getComponent().getActions() != null && getComponent().getActions().size() > 0) {
            List<Component> actions = getComponent().getActions();
            // Each action object in the original actions list receives this component's data, so
            // the header actions carry it when clicked.
            if (getComponent().getData() != null) {
                for (int i = 0; i < actions.size(); i++) {
                    Component action = actions.get(i);
                    action.setData(getComponent().getData());
                    actions.set(i, action);
                }
            }
            component.setActions(actions);
            component.setAction(true);
        }

        // Quick filters take precedence; the implementer's header components are used only when
        // there are no quick filters.
        if (getComponent().getQuickFilters() != null && !getComponent().getQuickFilters().isEmpty()) {
            component.setComponents(getComponent().getQuickFilters());
        } else if (itemImplementer.addComponentsToHeader()) {
            component.setComponents(getComponent().getComponents());
        }

        headerViewComponent = new HeaderViewComponent(getContext(), componentBinding.headerLayout, component, getBus());

        headerViewComponent.addViewToContainer(itemImplementer.getHeaderView());

        // The filter button is managed only when there are no actions. With no data filters it is
        // INVISIBLE rather than GONE, so its space is kept.
        if (getComponent().getActions() == null || getComponent().getActions().size() <= 0)
            headerViewComponent.showFilterButton(hasDataFilters ? View.VISIBLE : View.INVISIBLE);

        componentBinding.headerLayout.addView(headerViewComponent.getView());

        buttonView = headerViewComponent.getView().findViewById(R.id.btn);
        // The header layout may have no btn view, in which case no click handling is attached.
        if (buttonView != null) {
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The filters are checked at click time, not at setup time.
                    if (getComponent().getDataFilters() != null && !getComponent().getDataFilters().isEmpty()) {
                        loadFilter();
                    } else {
                        showSnack("No filters found!");
                    }
                }
            });
        }
        // v3 hides the whole header and uses the layout's own filterButton with the same click
        // rule. The search box is given a fixed height of 130 pixels and 3x spacing margins.
        if (isV3) {
            componentBinding.headerLayout.setVisibility(View.GONE);

            componentBinding.filterButton.setVisibility(View.VISIBLE);
            componentBinding.filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getComponent().getDataFilters() != null && !getComponent().getDataFilters().isEmpty()) {
                        loadFilter();
                    } else {
                        showSnack("No filters found!");
                    }
                }
            });
            componentBinding.searchAndFilterView.setBackground(ContextCompat.getDrawable(getContext(), R.color.journey_white));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) componentBinding.searchLayout.getLayoutParams();
            int space = (int) getContext().getResources().getDimension(R.dimen.spacing_3x);
            layoutParams.setMargins(space, space, space, space);
            layoutParams.height = 130;
            componentBinding.searchLayout.setLayoutParams(layoutParams);
            componentBinding.searchLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cardview_search_background));
            searchComponent.setQueryHintText("Search your transactions");
        } else {
            componentBinding.filterButton.setVisibility(View.GONE);
        }

        // A non-empty placeholder overrides any hint set above, including the v3 hint.
        String placeHolder = getComponent() == null ? "" : getComponent().getPlaceholder();
        if (placeHolder != null && !placeHolder.isEmpty()) {
            searchComponent.setQueryHintText(placeHolder);
        }
    }

    /**
     * Builds a FORM screen whose components are the data filter components themselves, so the
     * selections stored on them by setDataForFilterScreen reappear when it opens. The screen is
     * posted on the bus, and its result flags cameFromFilterScreen before applyFilter runs.
     */
    private void loadFilter() {
        Screen screen = new Screen();
        screen.setTitle(getContext().getString(R.string.filter));
        screen.setComponents(getComponent().getDataFilters());
        screen.setType(Screen.ScreenType.FORM.getValue());
        getBus().post(LookupScreenVC.newInstance(screen, journeyConfig, new DependencyDataHandler() {
            @Override
            public void handleSelectedValue(DependencyDataModel dependencyDataModel) {
                cameFromFilterScreen = true;
                applyFilter(dependencyDataModel);
            }
        }));
    }

    /**
     * Walks every param except the APPLY marker. Each pair is optionally recorded in
     * dependencyDataModel, and one dependency is posted for each String value or for each String
     * element of an ArrayList value; values of other types are recorded but not posted. Example:
     * {"status": ["open","closed"]} with INSERT posts two dependencies.
     */
    private void addDeleteDependencyFilter(HashMap<String, Object> params, String dependencyType, DependencyDataModel dependencyDataModel) {
        for (Object keyObject : params.keySet()) {
            String key = String.valueOf(keyObject);
            Object paramValue = params.get(key);
            if (!key.equals(ActionTypes.APPLY)) {  // the apply marker is not a filter value
                if (dependencyDataModel != null) {
                    dependencyDataModel.addRemove(key, paramValue);
                }
                if (paramValue instanceof String) {
                    String value = paramValue.toString();
                    throwDependency(dependencyType, key, value);
                } else if (paramValue instanceof ArrayList) {
                    ArrayList arrayValues = (ArrayList) paramValue;
                    for (Object arrayObject : arrayValues) {
                        if (arrayObject instanceof String) {
                            String value = arrayObject.toString();
                            throwDependency(dependencyType, key, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends DELETE for every value currently in multiChoiceFilters, clears it, then sends INSERT
     * for every value in lastFilterDataModel while copying them in. Afterwards multiChoiceFilters
     * mirrors the filter screen selection. The DELETE pass must read the map before it is cleared.
     */
    private void compareMultiChoiceWithFilterScreen() {
        initFilterObjects();
        HashMap<String, Object> params = lastFilterDataModel.getParams();
        addDeleteDependencyFilter(multiChoiceFilters.getParams(), ActionTypes.DELETE, null);  //remove values that are present in multichoice filter
        multiChoiceFilters.getParams().clear();   //clear map
        addDeleteDependencyFilter(params, ActionTypes.INSERT, multiChoiceFilters);   // store only remaining multichoice objects
    }


    /**
     * The title lookup runs in doInBackground, and onPostExecute posts the resulting Choice on the
     * main thread. Each call starts its own task.
     */
    private void throwDependency(String dependencyType, String name, String optionValue) {
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Triple<String, String, String>, Integer, Pair<String, Choice>> pairAsyncTask = new AsyncTask<Triple<String, String, String>, Integer, Pair<String, Choice>>() {
            @Override
            protected Pair<String, Choice> doInBackground(Triple<String, String, String>... triples) {
                String depencyTypeName = triples[0].getFirst();
                String name = triples[0].getSecond();
                String value = triples[0].getThird();
                Pair<String, ArrayList<Correlation>> pairTitle = getTitleForValueWithHooks(name, value);
                String title = pairTitle.first;
                Choice c = new Choice(title, value);
                c.setName(name);
                c.setCorrelations(pairTitle.second);
                return new Pair<>(depencyTypeName, c);
            }

            @Override
            protected void onPostExecute(Pair<String, Choice> depencyTypeNameAndChoice) {
                super.onPostExecute(depencyTypeNameAndChoice);
                sendParamsToDependentsWithName(depencyTypeNameAndChoice.first, depencyTypeNameAndChoice.second);

            }
        };
        pairAsyncTask.execute(new Triple<>(dependencyType, name, optionValue));
    }


    /**
     * Finds the first data filter with the given name and returns its correlations together with a
     * display title. If that filter swaps value for title, the title comes from its data, parsed
     * as Optionsgroup entries, or else from the key of a matching option, or else from the
     * filter's own title. Example: options [{key "Open", value "1"}] and value "1" give "Open".
     * When nothing matches, the raw value is returned. Any exception is logged, and whatever was
     * found so far is returned.
     */
    private Pair<String, ArrayList<Correlation>> getTitleForValueWithHooks(String name, String optionValue) {
        String filterTitle = optionValue;
        ArrayList<Correlation> correlations = null;
        try {
            for (Component component : getComponent().getDataFilters()) {
                String filterName = component.getName();
                if (filterName.equals(name)) {
                    correlations = component.getCorrelations();
                    boolean needsTitleSwapping = component.swapValueWithTitle();
                    if (needsTitleSwapping) {
                        if (component.getData() != null) {
                            List<Optionsgroup> optionsgroups = JSONUtils.toList(Optionsgroup[].class, component.getData());
                            for (Optionsgroup optionsgroup : optionsgroups) {
                                if (optionsgroup.getValue().equals(optionValue)) {
                                    filterTitle = optionsgroup.getTitle();
                                    break;
                                }
                            }

                        } else if (component.getOptions() != null && !component.getOptions().isEmpty()) {
                            for (KeyValueOptions keyValueOptions : component.getOptions()) {
                                if (keyValueOptions.getValue().equals(optionValue)) {
                                    filterTitle = keyValueOptions.getKey();
                                    break;
                                }
                            }
                        } else {
                            filterTitle = component.getTitle();
                        }
                    }


                    break;
                }
            }
        } catch (Exception e) {
            Log.e(ListLookupComponent.class.getSimpleName(), "getTitleForValue: ", e);
        }
        return new Pair<String, ArrayList<Correlation>>(filterTitle, correlations);
    }

    /**
     * With a data URL the list is requeried through the data source; without one, the params go to
     * sendParamsToServer instead.
     */
    private void applyFilter(DependencyDataModel dependencyDataModel) {
        this.lastFilterDataModel = dependencyDataModel;
        if (!TextUtils.isEmpty(getComponent().getDataUrl())) {   // if datalisting then call the api. in case of lookup and multichoice filter directly against the server dataurl
            showLoader();
            // Only a model whose single key is CLEAR counts as a clear. CLEAR together with other
            // keys takes the normal path.
            if (lastFilterDataModel != null && lastFilterDataModel.getParams().size() == 1 && lastFilterDataModel.getParams().containsKey(ActionTypes.CLEAR)) {   // when click clear button
                clearSearchView();
                clearFilter();
                // Restores the plain label, without the applied-filter count set by
                // setDataForFilterScreen.
                buttonView.setText(getContext().getString(R.string.filter));
                if (cameFromFilterScreen)
                    sendParamsToDependentsWithName(ActionTypes.RESET, ActionTypes.RESET);   //clear filter from components of same journey
            } else {
                setDataForFilterScreen();
                if (cameFromFilterScreen) {
                    compareMultiChoiceWithFilterScreen();       // check for multi choice whose view needs to be hidden or shown
                    // Dependent multi-choice views are hidden only when some filter screen values
                    // remain.
                    if (multiChoiceFilters.getParams().size() > 0) {
                        sendParamsToDependentsWithName(ActionTypes.HIDE,ActionTypes.HIDE);   // hide dependent multi choice filters
                    }
                    setResultCounter();
                }
            }
            // The current search text is sent along, so filters and free-text search combine. The
            // existing list is then marked for clearing, so the next response replaces it instead
            // of appending.
            dataSource.applyFilter(getComponent().getFilterBy(), lastFilterDataModel, searchComponent.getSearchView().getQuery().toString());
            dataSource.clearExistingList();
        } else {
            sendParamsToServer(lastFilterDataModel);
        }
        cameFromFilterScreen = false;
    }

    /**
     * Posted 10 ms later on the main looper so the count is read after the adapter's pending
     * filtering or update, though nothing waits for completion. In client mode it shows visible
     * rows against all items; in server mode, loaded items against the total row count.
     */
    private void setResultCounter() {
        if (getComponent().getDataSearch() == DataSearch.CLIENT) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> setResultCount(lookupAdapter.getItemCount(), itemImplementer.getItems().size()), 10);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> setResultCount(itemImplementer.getItems().size(), itemImplementer.getTotalRowCount()), 10);
        }
    }

    /**
     * Lazily creates both models so callers can read their params without null checks.
     */
    private void initFilterObjects() {
        if (lastFilterDataModel == null)
            lastFilterDataModel = new DependencyDataModel();
        if (multiChoiceFilters == null)
            multiChoiceFilters = new DependencyDataModel();
    }

    @Subscribe
    public void filterChoice(Choice choice) {

        initFilterObjects();
        HashMap<String, Object> lastParams = lastFilterDataModel.getParams();
        Object value = lastParams.containsKey(choice.getName()) ? lastParams.get(choice.getName()) : null;
        if (choice.isRemoved() && value != null) {   // when user click on x of choice view in filter box
            clearChoices(choice, lastParams);
        } else {
            lastFilterDataModel.addRemove(choice.getName(), choice.getValue());
            multiChoiceFilters.addRemove(choice.getName(), choice.getValue());
        }

        // On removal, the matching filter component's value is reset so the filter screen no
        // longer shows it selected.
        for (Component component : getComponent().getDataFilters()) {
            if (choice.getName().equals(component.getName()) && choice.isRemoved()) {   // change filter radio button state when it undergo a removal operation
                component.setValue(null);
                break;
            }
        }
        applyFilter(lastFilterDataModel);
        // The counter is refreshed only for additions; for removals it is left to the data source
        // response.
        if (!choice.isRemoved()) {
            setResultCounter();
        }
    }

    /**
     * this method is used to remove a particular atom choice from the multiselection choices
     * each atom choice has key + value where value can either be String or arrayList so here depending upon instance of value we removed it from the parent list.
     *
     * @param choice
     * @param lastParams
     */
    private void clearChoices(Choice choice, HashMap<String, Object> lastParams) {
        if (lastParams.get(choice.getName()) instanceof String) {
            lastFilterDataModel.getParams().remove(choice.getName());
            multiChoiceFilters.getParams().remove(choice.getName());
        } else if (lastParams.get(choice.getName()) instanceof ArrayList) {
            ArrayList<String> choicesList = (ArrayList<String>) lastParams.get(choice.getName());
            choicesList.remove(choice.getValue());
            lastFilterDataModel.getParams().remove(choice.getName());
            multiChoiceFilters.getParams().remove(choice.getName());
            if (!choicesList.isEmpty()) {
                lastFilterDataModel.addRemove(choice.getName(), choicesList);
                multiChoiceFilters.addRemove(choice.getName(), choicesList);
            }
        }
    }

    @Subscribe
    public void filterChoices(ArrayList<Choice> choiceList) {
        try {
            for (Choice choice : choiceList) {
                initFilterObjects();
                clearChoices(choice, lastFilterDataModel.getParams());
                for (Component component : getComponent().getDataFilters()) {    // change filter radio button state when it undergo a removal operation
                    if (choice.getName().equals(component.getName()) && choice.isRemoved()) {
                        component.setValue(null);
                        break;
                    }
                }
            }
            applyFilter(lastFilterDataModel);
            setResultCounter();
        } catch (Exception ignored) {
        }
    }

    /**
     * used to set data on filter screen
     */
    private void setDataForFilterScreen() {
        HashMap<String, Object> lastModel = lastFilterDataModel.getParams();
        for (Component component : getComponent().getDataFilters()) {
            component.setLastSelectedObject(null);
        }
        int appliedFiltersCounter = 0;
        for (Object keyObject : lastModel.keySet()) {     // restore the selections of the filter screen from the applied params
            String key = String.valueOf(keyObject);
            Object value = lastModel.get(key);
            // With an APPLY key present the count starts at -1, offsetting one counted selection.
            // Example: three filters with a selection plus APPLY give the label "2 " followed by
            // the filter string.
            if (key != null && key.equals(ActionTypes.APPLY)) {// the apply marker itself is not counted as a filter
                appliedFiltersCounter = -1;
            }
            for (Component component : getComponent().getDataFilters()) {
                if (component.getName().equalsIgnoreCase(key)) {
                    component.setLastSelectedObject(value);
                    break;
                } else if (component.getFromName().equalsIgnoreCase(key) || component.getToName().equalsIgnoreCase(key)) {
                    JSONObject selectedObject = (JSONObject) component.getLastSelectedObject();
                    if (selectedObject == null) {
                        selectedObject = new JSONObject();
                    }
                    try {
                        selectedObject.put(key, value);
                        component.setLastSelectedObject(selectedObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        for (Component component : getComponent().getDataFilters()) {
            if (component.getLastSelectedObject() != null) {
                // Counts any non-String selection and any non-empty String, so an empty string
                // selection is not counted.
                if (!(component.getLastSelectedObject() instanceof String) || !TextUtils.isEmpty(((String) (component.getLastSelectedObject())).toString())) {
                    appliedFiltersCounter++;
                }
            }
        }
        String text = appliedFiltersCounter > 0 ? appliedFiltersCounter + " " + getContext().getString(R.string.filter) : getContext().getString(R.string.filter);  //styling for filter text
        buttonView.setText(text);
    }


    private void clearFilter() {
        for (Component component : getComponent().getDataFilters()) {
            component.setLastSelectedObject(null);
        }
    }

    /**
     * The query listener is removed while the text is cleared so the change does not trigger a
     * filter or search, and is then restored. The list scrolls back to the top.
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

    /**
     * Requests the next page with the current filters; registered only when the component
     * paginates and has a data URL.
     */
    ListLookupAdapter.OnBottomReachedListener bottomReachListener = new ListLookupAdapter.OnBottomReachedListener() {
        @Override
        public void onBottomReached(int position) {
            dataSource.onRecyclerBottomReach(getComponent().getFilterBy(), lastFilterDataModel);
        }
    };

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
            // Client search filters the adapter on every change. Server search waits for submit.
            if (getComponent().getDataSearch() == DataSearch.CLIENT) {
                lookupAdapter.getFilter().filter(newText);
                setResultCounter();
            }
            return true;
        }
    };


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSearchClearListener(View.OnClickListener onSearchClearListener) {
        searchComponent.setOnSearchClearListener(onSearchClearListener);
    }


    /**
     * Creates the adapter and configures the RecyclerView, then sets up pagination and refresh and
     * the data source callback, then starts the first load and adds the confirm button when
     * needed.
     */
    private void loadData() {
        lookupAdapter = new ListLookupAdapter(getContext(), itemImplementer);
        componentBinding.recyclerView.setAdapter(lookupAdapter);
        setResultCounter();
        // Counts from list updates always use the implementer's total row count, whatever the
        // search type.
        lookupAdapter.setOnListUpdateListener(items -> setResultCount(items.size(), itemImplementer.getTotalRowCount()));
        checkListVisibility();
        componentBinding.recyclerView.setHasFixedSize(true);
        if (isRecyclerGoesInsideScrollableView) {
            componentBinding.recyclerView.setNestedScrollingEnabled(false);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        componentBinding.recyclerView.setLayoutManager(layoutManager);
        // A decorator id of 0 means no divider.
        if (itemImplementer.getItemDecorator() != 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(getContext(), itemImplementer.getItemDecorator());
            decoration.setDrawable(drawable);
            componentBinding.recyclerView.addItemDecoration(decoration);
        }
        componentBinding.recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), itemImplementer.getRecyclerBackground()));
        componentBinding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The confirm button state is updated before the outer click listener runs.
                updateConfirmationButtonState();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        }));
        // Pull to refresh stays disabled unless the component paginates and has a data URL.
        componentBinding.swipeRefreshLayout.setEnabled(false);
        if (getComponent().hasDataPagination() && !TextUtils.isEmpty(getComponent().getDataUrl())) {
            dataSource.setHasDataPagination(getComponent().hasDataPagination());
            componentBinding.swipeRefreshLayout.setEnabled(true);
            lookupAdapter.setOnBottomReachedListener(bottomReachListener, dataSource.getPaginationDifference());
            // In server mode, refresh restarts at the first page with fresh params, the current
            // filters and the trimmed query, and replaces the list. In client mode it reloads the
            // data and drops both filter models and the search text.
            componentBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
                componentBinding.swipeRefreshLayout.setRefreshing(false);
                hideKeyBoard();
                if (getComponent().getDataSearch() == DataSearch.SERVER) {
                    dataSource.resetPage();
                    dataSource.updateParams(getParamsCopy());
                    dataSource.applyFilter(getComponent().getFilterBy(), lastFilterDataModel, searchComponent.getSearchView().getQuery().toString().trim());
                    dataSource.clearExistingList();
                } else {
                    dataSource.clearSearchAndRefreshData();
                    lastFilterDataModel = null;
                    multiChoiceFilters = null;
                    lookupAdapter.getFilter().filter("");
                    clearSearchView();
                }

            });
        }
        dataSource.setDoesDataStillExistsInPagination(getComponent().hasDataPagination());
        dataSource.setDataSearchType(getComponent().getDataSearch());
        // On success the data source takes the response params, the rows are converted and handed
        // to the implementer, and the list is shown. Failures are posted as exceptions on the bus.
        dataSource.setCallback(new SDGResponseCallback<ListLookupResponse>() {
            @Override
            public void onResponse(SDGResponse<ListLookupResponse> params) {
                dataSource.updateParams(getParamsCopy(), params.body().getParams());
                sendItemsToImplementer(params.body().getDataList());
                setResultCounter();
                lookupAdapter.notifyChanges();
                componentBinding.recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                getBus().post(error.getBaseException());
            }
        });
        // Loading starts only with a data URL and only when the implementer asks for an initial
        // load.
        if (!TextUtils.isEmpty(getComponent().getDataUrl())) {
            dataSource.setPostUrl(getComponent().getDataUrl());
            if (itemImplementer.startInitialLoading()) {
                dataSource.startLoading();
            }
        }

        if (getComponent().isMultiple() || getComponent().isShowCustomAction()) {
            Component buttonComponent = new Component();
            buttonComponent.setTitle(getContext().getString(R.string.confirm));
            buttonComponent.setName(getComponent().getName());
            buttonComponent.setType("button");
            buttonComponent.setAction(true);
            confirmButton = ComponentsFactory.createComponent(getContext(), (ViewGroup) getView(), buttonComponent, getBus());
            componentBinding.container.addView(confirmButton.getView());
            LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) confirmButton.getView().getLayoutParams();
            buttonLayoutParams.setMargins(0, 0, 0, 0);
            // when deselection is disabled (canDeselect=false) the button stays disabled until an item is selected
            enableConfirmationButton(!isDeselectionDisabled());
            ((ButtonComponent) confirmButton).setBackgroundColor(Color.WHITE);
            ((ButtonComponent) confirmButton).setonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ComponentCallback confirmationButtonCallback = new ComponentCallback();
                    KeyValueParams params = new KeyValueParams();
                    ArrayList<KeyValueOptions> selectedOptions = new ArrayList<>();
                    // Counts every item, of any type, until the first checked KeyValueOptions, so
                    // it ends as that item's index. Example: unchecked, unchecked, checked gives
                    // 2. With nothing checked, it equals the item count.
                    int position = 0;
                    for (Object object : itemImplementer.getItems()) {
                        if (object instanceof KeyValueOptions) {
                            KeyValueOptions required = (KeyValueOptions) object;
                            if (required.isChecked()) {
                                selectedOptions.add(required);
                            }
                        }
                        if (selectedOptions.isEmpty()) {
                            position++;
                        }
                    }
                    // Single mode posts Pos, the Lookup option and name to value, with the
                    // component name set; with no selection only the component name is set.
                    // Multiple mode posts only the Lookup list of checked options.
                    if (!getComponent().isMultiple()) {
                        if (!selectedOptions.isEmpty()) {
                            KeyValueOptions option = selectedOptions.get(0);
                            params.addParam("Pos", position);
                            params.addParam("Lookup", option);
                            params.addParam(getComponent().getName(), option.getValue());
                        }
                        confirmationButtonCallback.setComponentName(getComponent().getName());
                    } else {
                        params.addParam("Lookup", selectedOptions);
                    }
                    confirmationButtonCallback.setParams(params);
                    getBus().post(confirmationButtonCallback);
                }
            });
        }

    }

    /**
     * Checks whether at least one element in the list is selected
     */
    private boolean isItemSelected() {
        // Only checked KeyValueOptions count; items of other types are ignored.
        for (Object item : itemImplementer.getItems()) {
            if (item instanceof KeyValueOptions && ((KeyValueOptions) item).isChecked()) {
                return true;
            }
        }
        return false;
    }

    private boolean isDeselectionDisabled() {
        // Only an explicit FALSE counts, so null and TRUE both allow deselection.
        return Boolean.FALSE.equals(getComponent().isCanDeselect());
    }

    private void enableConfirmationButton(boolean shouldEnable) {
        if (confirmButton != null && confirmButton instanceof ButtonComponent) {
            ((ButtonComponent) confirmButton).enableView(shouldEnable);
        }
    }

    /**
     * Updates the enabled/disabled state of the confirmation button.
     * When canDeselect = false, the button is disabled until at least one item is selected.
     * When canDeselect is null/true or other has no effect.
     */
    private void updateConfirmationButtonState() {
        // The 50 ms delay lets the adapter apply the tap's checked state before isItemSelected
        // reads it.
        if (!isDeselectionDisabled()) {
            // Not in "canDeselect == false" mode → enabling/disabling not needed
            return;
        }
        // Without a short delay, the adapter may still be updating list state, keep it simple and safe.
        componentBinding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableConfirmationButton(isItemSelected());
            }
        }, 50);
    }


    private ArrayList<ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params> getParamsCopy() {
        // A shallow copy: the list is new but its Params elements are shared with the component.
        return new ArrayList<>(getComponent().getParams());
    }

    private <T> void sendItemsToImplementer(ArrayList<Object> objects) {
        // Whether earlier rows are replaced follows the data source's clear flag, which
        // applyFilter and refresh set.
        this.sendItemsToImplementer(objects, dataSource.isClearExistingList());
    }

    /**
     * Serializes the raw objects back to JSON and parses them into the implementer's model type.
     * The result is cast to an array, so getDataModel must return an array class such as
     * Foo[].class.
     */
    private <T> void sendItemsToImplementer(ArrayList<Object> objects, boolean removePrevious) {
        componentBinding.swipeRefreshLayout.setRefreshing(false);
        Class cls = itemImplementer.getDataModel();
        if (gson == null)
            gson = new Gson();
        itemImplementer.setItems(new ArrayList<T>(Arrays.asList((T[]) gson.fromJson(gson.toJson(objects), cls))), removePrevious);
    }

    /**
     * When the list is cleared, a new adapter is built, so the bottom-reached listener is
     * registered again on it; otherwise the existing adapter is notified.
     */
    public <T> void sendItemsToImplementerAndUpdate(ArrayList<Object> objects, boolean clearExistingList) {
        sendItemsToImplementer(objects, clearExistingList);
        setResultCounter();
        lookupAdapter.notifyChanges();
        if (clearExistingList) {
            reloadData();
            lookupAdapter.setOnBottomReachedListener(bottomReachListener, dataSource.getPaginationDifference());
        }
        componentBinding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the count only when there is no header view and no title. Example: size 20 and total
     * 135 give "20 ", the lbl_of string, " 135 " and the results string. A total of 0 or less
     * drops the "of" part.
     */
    private void setResultCount(int size, int total) {
        if (itemImplementer.getHeaderView() == null && TextUtils.isEmpty(getComponent().getTitle())) {
            StringBuilder builder = new StringBuilder();
            builder.append(size).append(" ");
            if (total > 0) {
                builder.append(getContext().getString(R.string.lbl_of)).append(" ");
                builder.append(total).append(" ");
            }
            builder.append(getContext().getString(R.string.results));
            headerViewComponent.setTitle(builder.toString(), 0);
        }
    }

    /**
     * Only stores the flag; initUI has already used it during construction.
     */
    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    public void setShowHeader(boolean isShow) {
        headerViewComponent.getView().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showFilterButton(boolean isShow) {
        headerViewComponent.showFilterButton(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Does not register the bottom-reached listener on the new adapter;
     * sendItemsToImplementerAndUpdate does that itself.
     */
    public void reloadData() {
        lookupAdapter = new ListLookupAdapter(getContext(), itemImplementer);
        componentBinding.recyclerView.setAdapter(lookupAdapter);
        setResultCounter();
        checkListVisibility();
    }

    public DataSource getDataSource() {
        return this.dataSource;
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
     * The listener is detached so that setting the text neither searches nor filters. An empty or
     * null text resets the adapter filter; a non-empty text leaves it unfiltered.
     */
    public void setSearchText(String freeText) {
        if (searchComponent != null) {
            searchComponent.setOnQueryTextListener(null);
            searchComponent.setText(freeText);
            if (freeText == null || freeText.isEmpty())
                lookupAdapter.getFilter().filter("");
            searchComponent.setOnQueryTextListener(onQueryTextListener);
        }
    }

    public void setRecyclerGoesInsideScrollableView(boolean recyclerGoesInsideScrollableView) {
        this.isRecyclerGoesInsideScrollableView = recyclerGoesInsideScrollableView;
    }

    /**
     * The list scrolls by itself, unless it is placed inside a scrolling view.
     */
    @Override
    public boolean isScrollable() {
        return !isRecyclerGoesInsideScrollableView;
    }

    public Object getClickedItem(int position) {
        return lookupAdapter.getClickedItem(position);
    }

    @Subscribe
    public void receiveDependencyFromComponents(DependencyDataModel dependencyDataModel) {
        if (hasAnyDependency()) {
            DependencyAction dependencyAction = checkComponentDependency(dependencyDataModel);      //check which kind of dependency it is. reset or hide show
            if (dependencyAction == DependencyAction.RESET) {
                initFilterObjects();
                lastFilterDataModel.getParams().clear();    //clear last clicked filter.
                if (multiChoiceFilters != null) {
                    multiChoiceFilters.getParams().clear();
                    for (Component component : getComponent().getDataFilters()) {
                        if (!component.getName().equals(ActionTypes.APPLY) && !component.getName().equals(ActionTypes.CLEAR))
                            component.setValue(null);
                    }
                }
                lastFilterDataModel.addRemove(ActionTypes.CLEAR, ActionTypes.CLEAR);
                cameFromFilterScreen = false;
                applyFilter(lastFilterDataModel);
            } else {
                super.receiveDependencyFromComponent(dependencyAction);
            }
        }
    }
}
