/*
 * Renders a journey options group as a RecyclerView of rows that act as radio buttons for single
 * choice or checkboxes for multiple choice, bounded by minimum, maximum and free-selection limits.
 * showData reads the Component configuration and picks one of two adapters.
 * OptionsComponentItemsAdapter is used when the component has child components; otherwise the
 * inner ItemsAdapter shows rows rebuilt from the component's data. Every selection goes through
 * onItemClick, which toggles state in the shared dataList, and then through onCheckboxItemClicked,
 * which works out free items, prices and selected codes and posts them to dependents over the bus.
 * This covers user taps, restored values and active children replayed after a 50 ms delay.
 * Dependency events from other components can select rows, reset them, or switch the rows into
 * delete mode.
 */
package ae.gov.belvatro.journeyflow.component.optionsgroup;

import ae.gov.telvetro.network.exception.custom_exceptions.IndexOutOfBoundException;
import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.ExpandableBaseComponent;
import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener;
import ae.gov.belvatro.journeyflow.databinding.AddOnCheckBoxBinding;
import ae.gov.belvatro.journeyflow.databinding.OptionsgroupListingComponentBinding;
import ae.gov.belvatro.journeyflow.model.ActionTypes;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DependencyAction;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.Direction;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;
import ae.gov.belvatro.journeyflow.utils.Constants;
import ae.gov.belvatro.journeyflow.utils.DividerItemDecorationRecycler;
import ae.gov.belvatro.journeyflow.utils.HtmlUtils;
import ae.gov.belvatro.journeyflow.utils.PopUpWindowUtils;
import ae.gov.belvatro.journeyflow.utils.StyleMapperContract;
import ae.gov.belvatro.journeyflow.utils.UIUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the click listener for both adapters, so every row tap ends in onItemClick below. Also
 * serves as the form validator and the expandable-view callback for its host.
 */
public class OptionsGroupListingComponent extends ExpandableBaseComponent implements
        RecyclerItemClickListener.OnItemClickListener, FormValidator, ExpandableViewCallBack {

    /**
     * Fallback adapter, assigned only when showData builds rows from the component's data instead
     * of its child components.
     */
    private ItemsAdapter adapter;
    /**
     * Index of the selected row in single-selection mode, or -1 for none. onItemClick toggles it,
     * and reloadComponent and the DELETE action reset it.
     */
    private int mSelectedItem = -1;
    private boolean isMultiSelectionEnabled = false;

    //specify enable server call when something selects programmatically
    private boolean enableServerCall = true;

    //specify minimum selection allowed for the options group
    private int minSelection = 0;

    //specify maximum selection allowed for the options group
    private int maxSelection = 0;

    //specify maximum free selection allowed for the options group
    private int maxFreeSelection = 0;

    /**
     * Assigned only when the component has child components. Many branches test it for null to
     * decide which row mode is active.
     */
    private OptionsComponentItemsAdapter optionsComponentItemsAdapter;
    private OptionsgroupListingComponentBinding componentBinding;
    /**
     * Child components read from the Component. When this list is non-empty, the rows are built
     * from it instead of from the component's data.
     */
    private List<Component> dataListComponent;
    /**
     * Row model indexed by adapter position. Whichever adapter is active receives this same list,
     * so check flags set here are what the rows draw.
     */
    private List<Optionsgroup> dataList;
    private Gson gson;
    //checked options keyed by value, in selection order
    private Map<String, Optionsgroup> hashCheckHistory = new LinkedHashMap<>();
    /**
     * Most recent tooltip popup opened from an ItemsAdapter row. It is kept so the appear and
     * disappear lifecycle calls can be forwarded to it.
     */
    private PopUpWindowUtils popUpWindowUtils;
    /**
     * Read only inside showData. The constructor already runs showData, so setting this after
     * construction takes effect on the next reloadComponent.
     */
    private boolean isOptionsBackgroundStylable = false;
    /**
     * Selects the V2 look: extra divider handling, a full redraw after each click, and passing the
     * flag on to OptionsComponentItemsAdapter.
     */
    private boolean isV2;
    //specify flag for deletable logic
    private boolean isDeleteModeOn;

    /**
     * isV2 is assigned before initUI because showData reads it while building the adapters.
     */
    public OptionsGroupListingComponent(Context context, ViewGroup parent, Component component, Bus bus, boolean isV2) {
        super(context, parent, component, bus);
        this.isV2 = isV2;
        initUI();
    }

    /**
     * Stores the journey's start color in the inherited tintColorStart. showData and ItemsAdapter
     * pass it to Color.parseColor for detail and free-price text.
     */
    @Subscribe
    public void getJourneyParams(JourneyParameters journeyParams) {
        tintColorStart = journeyParams.getJourneyColorStart();
    }

    /**
     * Uses the binding's own icon unless child views have been placed in componentsContainer and
     * an outside image view was supplied through setExpandableImageView.
     */
    @Override
    protected ImageView getImageView() {
        return componentBinding.componentsContainer.getChildCount() == 0 || imageView == null ? componentBinding.iconView : imageView;
    }

    /**
     * Expands and collapses the recycler view while componentsContainer is empty, and the
     * container once it holds children.
     */
    @Override
    protected View getExpandableLayout() {
        return componentBinding.componentsContainer.getChildCount() == 0 ? componentBinding.recyclerView : componentBinding.componentsContainer;
    }


    @Override
    public int getLayoutId() {
        return R.layout.optionsgroup_listing_component;
    }

    @Override
    protected void setView(View itemView) {
        super.setView(itemView);
        componentBinding = (OptionsgroupListingComponentBinding) bindView();
    }

    /**
     * Lets a host view take over as the expand/collapse toggle.
     */
    @Override
    public void setExpandableToggleView(View view) {
        setToggleView(view);
    }

    private ImageView imageView;

    /**
     * Stored here and returned by getImageView only once componentsContainer has children.
     */
    @Override
    public void setExpandableImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Order matters: the toggle view is set first, showData then fills dataList and the adapter,
     * and a null dependency event checks the configured rules once, so the initial state already
     * follows them.
     */
    private void initUI() {
        setToggleView(componentBinding.contentPanel);
        showData();
        receiveDependencyFromComponents(null);
    }

    /**
     * Bus handler for dependency results. SELECT_ALL and RESET change the selection, DELETE
     * switches rows to delete icons, and any other action first leaves delete mode and is then
     * handed to the base class.
     */
    @Subscribe
    public void receiveDependencyFromComponents(DependencyDataModel dependencyDataModel) {
        // Components with no configured dependency ignore every event, including the one initUI
        // sends.
        if (!hasAnyDependency()) return;

        DependencyAction action = checkComponentDependency(dependencyDataModel);
        if (action == DependencyAction.SELECT_ALL) {
            if (!isMultiSelectionEnabled)
                onItemClick(getView(), 0);//select 0 index item on any update
            else {
                // Multi-selection SELECT_ALL writes the first min(maxSelection, size) values as a
                // comma-separated value. For example, values A, B, C with maxSelection 2 give
                // "A,B". checkFilterState then replays them as clicks.
                StringBuilder selectedValues = new StringBuilder();

                for (int i = 0; i < Math.min(maxSelection, dataList.size()); i++) {
                    selectedValues.append(dataList.get(i).getValue());
                    selectedValues.append(",");
                    // Rows are unchecked and the history is cleared first because each replayed
                    // click toggles its row and its history entry. A row left checked would be
                    // switched off again.
                    dataList.get(i).setChecked(false);
                }
                hashCheckHistory.clear();
                // Clearing the last selected object makes checkFilterState rebuild it from the new
                // comma-separated value instead of keeping the old selection.
                getComponent().setLastSelectedObject(null);
                getComponent().setValue(selectedValues.toString().substring(0, selectedValues.toString().length() - 1));
                checkFilterState();

            }
        } else if (action == DependencyAction.RESET) {
            // This null check wraps both RESET branches, so RESET does nothing while the fallback
            // ItemsAdapter is in use.
            if (optionsComponentItemsAdapter != null)
                if (!isMultiSelectionEnabled) {
                    // Clicking the adapter's last selected index replays that row through
                    // onItemClick.
                    if (optionsComponentItemsAdapter.getLastSelectedIndex() != -1)
                        onItemClick(getView(), optionsComponentItemsAdapter.getLastSelectedIndex()); //select last checked item on any update
                } else if (!dataList.isEmpty()) {
                    for (Optionsgroup optionsgroup : dataList) {
                        optionsgroup.setChecked(false);
                    }
                    hashCheckHistory.clear();
                    // Row 0 is pre-checked and put in the history so the following click toggles
                    // it off. Tracing it through onItemClick and onCheckboxItemClicked leaves
                    // every row unchecked, the history empty, and null posted to dependents.
                    Optionsgroup optionsgroup = dataList.get(0);
                    optionsgroup.setChecked(true);
                    hashCheckHistory.put(optionsgroup.getValue(), optionsgroup);
                    onItemClick(getView(), 0);
                }
        } else if (action == DependencyAction.DELETE) {
            // Delete mode clears the single selection. With child components the adapter is told
            // directly; otherwise ItemsAdapter is redrawn so that its bind step shows delete
            // icons.
            isDeleteModeOn = true;
            mSelectedItem = -1;
            if (optionsComponentItemsAdapter != null) {
                optionsComponentItemsAdapter.setDeleteMode(true);
            } else if (componentBinding.recyclerView.getAdapter() != null) {
                componentBinding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            // Any other action first leaves delete mode and redraws the rows, then passes the
            // action on to the base component.
            if (isDeleteModeOn) {
                isDeleteModeOn = false;
                if (optionsComponentItemsAdapter != null) {
                    optionsComponentItemsAdapter.setDeleteMode(false);
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            super.receiveDependencyFromComponent(action);
        }
    }

    /**
     * Rebuilds everything from the current Component: limits, header texts, dataList and the
     * adapter. reloadComponent calls it again, so it must not depend on earlier row state.
     */
    private void showData() {

        isMultiSelectionEnabled = getComponent().isMultiple();
        minSelection = (int) getComponent().getMinValue();
        maxSelection = (int) getComponent().getMaxValue();
        maxFreeSelection = (int) getComponent().getMaxFreeValue();
        gson = new Gson();
        // Align-center defaults to false when there are no properties, and collapsible defaults to
        // true when unset.
        boolean enableAlignCenter = getComponent().getProperties() == null ? false : getComponent().getProperties().isAlignCenter();
        setCollapsible(getComponent().isCollapsible() == null ? true : getComponent().isCollapsible());

        // A background value of 0 is fully transparent, which leaves the styling to the container
        // when the background is stylable.
        componentBinding.contentPanel.setBackgroundColor(isOptionsBackgroundStylable ? 0 :
                UIUtils.getTextColorCode(getContext(), StyleMapperContract.TEXT_COLORS.bg_main_primary.name()));

        if (!Utils.isEmpty(getComponent().getTitle())) {
            componentBinding.title.setText(getComponent().getTitle());
            componentBinding.contentPanel.setVisibility(View.VISIBLE);
        } else {
            componentBinding.contentPanel.setVisibility(View.GONE);
        }

        componentBinding.detail.setVisibility(View.GONE);
        if (!Utils.isEmpty(getComponent().getDetail())) {
            componentBinding.detail.setVisibility(View.VISIBLE);
            componentBinding.detail.setText(Html.fromHtml(getComponent().getDetail()));
            // With no sub detail, the detail line takes the journey tint. Otherwise the sub detail
            // carries the tint and the detail keeps its layout color.
            if (Utils.isEmpty(getComponent().getSubDetail())) {
                componentBinding.detail.setTextColor(Color.parseColor(tintColorStart));
            }
        }
        componentBinding.textViewSubDetail.setVisibility(View.GONE);
        if (!Utils.isEmpty(getComponent().getSubDetail())) {
            componentBinding.textViewSubDetail.setVisibility(View.VISIBLE);
            componentBinding.textViewSubDetail.setText(Html.fromHtml(getComponent().getSubDetail()));
            componentBinding.textViewSubDetail.setTextColor(Color.parseColor(tintColorStart));
        }

        // The data list is serialized to JSON here and parsed back below. Gson creates new
        // Optionsgroup objects, so check flags set on dataList in that branch do not touch the
        // objects held by the component.
        ArrayList<Optionsgroup> optionsgroupArrayList = (ArrayList<Optionsgroup>) getComponent().getData();
        String optionsString = gson.toJson(optionsgroupArrayList);
        componentBinding.recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        ViewCompat.setNestedScrollingEnabled(componentBinding.recyclerView, false);
        componentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (isV2 && isOptionsBackgroundStylable)
            componentBinding.recyclerView.setBackgroundColor(0);

        dataListComponent = getComponent().getComponents();
        // Each child component is wrapped in an Optionsgroup that carries the child and its value.
        // Row values therefore match the child values used by findValuePosition.
        if (dataListComponent != null && dataListComponent.size() > 0) {

            dataList = new ArrayList<>();
            for (Component component : dataListComponent) {
                Optionsgroup options = new Optionsgroup();
                options.setComponent(component);
                options.setValue(component.getValue());
                dataList.add(options);
            }
            // A maximum of 0 means no limit and is replaced by the row count. For example, five
            // children with a maximum of 0 allow five selections.
            maxSelection = maxSelection == 0 ? dataList.size() : maxSelection;
            Direction d = getComponent().getProperties() == null ? null : getComponent().getProperties().getDirection();
            optionsComponentItemsAdapter = new OptionsComponentItemsAdapter(getContext(), (ArrayList) dataList, getBus(), isMultiSelectionEnabled, d, getComponent().getProperties() == null ? null : getComponent().getProperties().getShowDivider(), isV2, enableAlignCenter);
            optionsComponentItemsAdapter.setComponentName(getComponent().getName());
            optionsComponentItemsAdapter.setItemClickListener(this);
            optionsComponentItemsAdapter.setMaxSelection(maxSelection);
            optionsComponentItemsAdapter.setBackGroundStylable(isOptionsBackgroundStylable);
            componentBinding.recyclerView.setAdapter(optionsComponentItemsAdapter);
            // In V2, a stylable background drops the first item decoration instead of adding a
            // divider, which avoids lines between styled rows.
            if (isV2) {
                if (!isOptionsBackgroundStylable) applyDivider();
                else if (componentBinding.recyclerView.getItemDecorationCount() > 0) {
                    componentBinding.recyclerView.removeItemDecorationAt(0);
                }
            }

            // Only child-component rows have a component state to read, so the active-state replay
            // runs only in this branch.
            setActiveStateChecked();
        } else {
            // Fallback path: rows come from the component's data, and no row has a child
            // component, so code that calls getComponent on a row is guarded by the child adapter
            // check.
            Optionsgroup[] optiondefinations = gson.fromJson(optionsString, Optionsgroup[].class);
            dataList = new ArrayList<>(Arrays.asList(optiondefinations));
            adapter = new ItemsAdapter((ArrayList) dataList);
            adapter.setItemClickListener(this);

            componentBinding.recyclerView.setAdapter(adapter);
            maxSelection = maxSelection == 0 ? dataList.size() : maxSelection;
            applyDivider();
        }

        // Runs in both branches, so a previously saved value is reselected whichever adapter is
        // used.
        checkFilterState();
    }

    /**
     * Adds a divider below each row except the last. Dividers appear unless properties explicitly
     * set showDivider to false.
     */
    private void applyDivider() {
        DividerItemDecorationRecycler itemdecorator = new DividerItemDecorationRecycler(ContextCompat.getDrawable(getContext(), R.drawable.divider_normal), 1, 0);
        itemdecorator.skipLast(true);
        if ((getComponent().getProperties() != null &&
                getComponent().getProperties().getShowDivider() != null) ? getComponent().getProperties().getShowDivider() : true)
            componentBinding.recyclerView.addItemDecoration(itemdecorator);
    }

    public void setOptionsBackgroundStylable(boolean optionsBackgroundStylable) {
        this.isOptionsBackgroundStylable = optionsBackgroundStylable;
    }

    /**
     * Restores a saved selection. If only a value string exists, it is converted first: in
     * multiple mode "A,B" becomes the list [A, B], and in single mode the string is kept. The
     * replay is posted to the main looper after 50 ms so it runs once the current setup work has
     * finished.
     */
    private void checkFilterState() {
        if (getComponent().getLastSelectedObject() != null || !TextUtils.isEmpty(getComponent().getValue())) {
            if (getComponent().getLastSelectedObject() == null && !TextUtils.isEmpty(getComponent().getValue())) {
                if (getComponent().isMultiple()) {
                    String[] values = getComponent().getValue().split(",");
                    getComponent().setLastSelectedObject(new ArrayList<>(Arrays.asList(values)));
                } else {
                    getComponent().setLastSelectedObject(getComponent().getValue());
                }
            }
            new Handler(Looper.getMainLooper()).postDelayed(this::setSelectedItem, 50);
        }
    }

    /**
     * After 50 ms, clicks every child whose state is active. Server calls are switched off during
     * the loop so that restoring a single-choice SERVER child does not send a request, and they
     * are switched back on afterwards.
     */
    private void setActiveStateChecked() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                enableServerCall = false;
                for (Optionsgroup optionsgroup : dataList) {
                    if (optionsgroup.getComponent().getState().equals(Constants.ACTIVE_STATE))
                        onItemClick(getView(), dataList.indexOf(optionsgroup));
                }
                enableServerCall = true;
            }
        }, 50);
    }

    /**
     * Replays saved values as clicks. ComponentUtils normalizes the saved value first. A value
     * that is not found yields a negative position, which onItemClick reports instead of using.
     */
    private void setSelectedItem() {

        ComponentUtils.checkSelectedValueAndFix(getComponent());

        if (getComponent().getLastSelectedObject() instanceof String) {
            onItemClick(getView(), ComponentUtils.findValuePosition(dataList, getComponent().getLastSelectedObject().toString()));
        } else if (getComponent().getLastSelectedObject() instanceof ArrayList) {
            for (String value : (ArrayList<String>) getComponent().getLastSelectedObject()) {
                onItemClick(getView(), ComponentUtils.findValuePosition(dataList, value));
            }
        }
    }

    /**
     * Counts the checked entries currently flagged free. calculateMaxFreeSelections compares this
     * with maxFreeSelection.
     */
    private int countFreeItems() {
        int freeCount = 0;
        for (String key : hashCheckHistory.keySet()) {
            if (hashCheckHistory.get(key).isFree()) {
                freeCount++;
            }
        }
        return freeCount;
    }

    /**
     * Runs only when a free limit is set. After a check, the item is free only if fewer than
     * maxFreeSelection items are already free. For example, with a limit of 2 and A and B free, a
     * newly checked C becomes paid.
     */
    private void calculateMaxFreeSelections(Optionsgroup currentOptionsgroup, boolean itemRemoved) {

        if (maxFreeSelection > 0) {
            int freeCount = countFreeItems();
            boolean isFreeNow = currentOptionsgroup.isChecked() && (freeCount < maxFreeSelection);
            currentOptionsgroup.setFree(isFreeNow);

            // After a removal that leaves room, the history is walked from newest to oldest. Free
            // entries are kept free, and the first non-free entry is made free before the walk
            // stops. For example, unchecking free A leaves B free and C paid, so C becomes free.
            if (freeCount >= 0 && freeCount < maxFreeSelection && itemRemoved) {
                for (int i = hashCheckHistory.size() - 1; i >= 0; i--) {
                    Object object = hashCheckHistory.entrySet().toArray()[i];
                    Optionsgroup group = ((Map.Entry<String, Optionsgroup>) object).getValue();
                    isFreeNow = group.isChecked() && freeCount <= maxFreeSelection;
                    boolean isNotFreeAnyMore = !group.isFree();
                    group.setFree(isFreeNow);
                    if (isNotFreeAnyMore) break;
                }
            }

            if (optionsComponentItemsAdapter != null) {
                optionsComponentItemsAdapter.setHashCheckHistory(hashCheckHistory.size());
            }
        }
    }

    /**
     * Fills placeholders for dependent text. With a maximum of 5 and 2 selected, COUNT carries 2,
     * LIMIT carries 5 minus 2, and MAX carries 5. Nothing is sent unless a maximum is configured.
     */
    private void sendSelectionDependency() {
        HashMap<String, String> map = new HashMap<>();
        map.put("{{COUNT}}", String.valueOf(hashCheckHistory.size()));
        map.put("{{LIMIT}}", String.valueOf(getComponent().getMaxValue() - hashCheckHistory.size()));
        map.put("{{MAX}}", String.valueOf(getComponent().getMaxValue()));

        if (getComponent().getMaxValue() > 0)
            sendParamsToDependents(map);
    }

    /**
     * Called by onItemClick after the row's check flag has already been toggled. It turns the new
     * selection into bus events and dependent values.
     */
    public void onCheckboxItemClicked(Optionsgroup optionsgroupDef, boolean checked, int position) {

        if (isMultiSelectionEnabled) {
            boolean itemRemoved;
            String valueID = optionsgroupDef.getValue();

            // History membership is toggled by value, so it stays in step with the row flag that
            // onItemClick just flipped.
            if (hashCheckHistory.containsKey(valueID)) {
                hashCheckHistory.remove(valueID);
                itemRemoved = true;
            } else {
                hashCheckHistory.put(valueID, optionsgroupDef);
                itemRemoved = false;
            }
            if (optionsComponentItemsAdapter != null) {
                optionsComponentItemsAdapter.setHashCheckHistory(hashCheckHistory.size());
            }

            calculateMaxFreeSelections(optionsgroupDef, itemRemoved);

            // The total sums the prices of non-free items only, and each price string must parse
            // as a number. Free items are sent with a "#F" suffix, so value A goes out as "A#F".
            ArrayList<String> selectedCodes = new ArrayList<>();
            double price = 0.00;
            for (String key : hashCheckHistory.keySet()) {
                Optionsgroup optionsgroup = hashCheckHistory.get(key);
                price += !optionsgroup.isFree() && optionsgroup.getPrice() != null ?
                        Double.parseDouble(optionsgroup.getPrice()) : 0.00;

                if (optionsgroup.isFree())
                    key = key + "#F";
                selectedCodes.add(key);
            }

            sendSelectionDependency();
            // Without child components dependents get the price total, or null when it is zero.
            // With child components they get the list of codes, or null when it is empty.
            if (optionsComponentItemsAdapter == null) {
                sendParamsToDependents(price > 0.00 ? price : null);
            } else {
                sendParamsToDependents(selectedCodes.isEmpty() ? null : selectedCodes);
            }

            KeyValueParams params = new KeyValueParams();
            params.addParam(getComponent().getName(), !selectedCodes.isEmpty() ? selectedCodes : null);
            postEvent(params);

        } else if (position == mSelectedItem && checked) {
            if (optionsComponentItemsAdapter != null && optionsgroupDef.getComponent().getActionType().equals(ActionTypes.SERVER)) {
                if (enableServerCall)
                    updateDependenciesToServer(optionsgroupDef.getComponent().getName(), optionsgroupDef.getValue());
            } else {
                sendParamsToDependents(optionsgroupDef.getPrice() != null ? Double.parseDouble(optionsgroupDef.getPrice()) :
                        optionsgroupDef.getValue());
            }

        } else if (mSelectedItem == -1) {
            sendParamsToDependents(null);
        }
    }

    /**
     * Wraps one name/value pair in a DependencyDataModel and sends it to the server.
     */
    private void updateDependenciesToServer(String name, Object value) {
        DependencyDataModel dependencyDataModel = new DependencyDataModel();
        dependencyDataModel.addRemove(name, value);
        sendParamsToServer(dependencyDataModel);
    }

    /**
     * Falls back to the standard delete message when none is supplied. Only OK runs
     * handleParamsForComponent; cancel has no listener.
     */
    private void showConfirmationDialog(String paramType, String itemName, String msg) {
        String okText = getContext().getString(R.string.mdtp_ok);
        String title = getContext().getString(R.string.lbl_alert);
        String cancelLabel = getContext().getString(R.string.mdtp_cancel);

        String message = TextUtils.isEmpty(msg) ? getContext().getString(R.string.msg_delete) : msg;
        UIUtils.showAlertDialog(getContext(), title, message, okText, cancelLabel, (dialog, which) -> handleParamsForComponent(getComponent().getName(), paramType, itemName), null);
    }


    /**
     * Single entry point for user taps and replayed selections. It reports invalid positions, asks
     * for confirmation on deletable children, applies the selection rules, and then calls
     * onCheckboxItemClicked.
     */
    @Override
    public void onItemClick(View view, int position) {

        if (position < 0) {
            String msg = "Invalid position => selected item couldn't be found in an array => " + getComponent().getName();
            IndexOutOfBoundException indexOutOfBoundException = new IndexOutOfBoundException(new Throwable(msg), msg);
            indexOutOfBoundException.setDisplayMessage(getContext().getString(R.string.exception_index));
            indexOutOfBoundException.getHandler().handleException(getContext());
            return;
        }

        Optionsgroup optionsgroup = dataList.get(position);
        // A deletable child opens a confirmation dialog instead of changing any check state.
        if (optionsComponentItemsAdapter != null && optionsComponentItemsAdapter.isItemDeletable(optionsgroup.getComponent())) {
            showConfirmationDialog(getComponent().getName(), optionsgroup.getComponent().getValue(), optionsgroup.getComponent().getActionMsg());
            return;
        }

        if (isMultiSelectionEnabled) {

            // Checking a new row at the limit is refused, and the rows are redrawn so they show
            // the limit. For example, with maxSelection 3 and three rows checked, tapping an
            // unchecked row does nothing, while tapping a checked row still unchecks it.
            if (!dataList.get(position).isChecked() && hashCheckHistory.size() >= maxSelection) {
                if (optionsComponentItemsAdapter != null)
                    optionsComponentItemsAdapter.setHashCheckHistory(hashCheckHistory.size());
                componentBinding.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            }

            boolean isChecked = !dataList.get(position).isChecked();
            dataList.get(position).setChecked(isChecked); //toggle check state..!

            if (optionsComponentItemsAdapter != null) {
                // The child's state mirrors its check flag, so setActiveStateChecked and later
                // reloads see the selection.
                dataList.get(position).getComponent().setState(isChecked ? Constants.ACTIVE_STATE : Constants.INACTIVE_STATE);
                optionsComponentItemsAdapter.setSingleSelection(mSelectedItem);
                optionsComponentItemsAdapter.setMaxSelection(maxSelection);
            }
        } else {
            // Tapping the selected row clears the selection, and tapping any other row selects it.
            // Only the tapped row's flag is updated here; ItemsAdapter draws single selection from
            // the index.
            dataList.get(position).setChecked(position != mSelectedItem || mSelectedItem == -1);
            mSelectedItem = position == mSelectedItem ? -1 : position;
            if (optionsComponentItemsAdapter != null) {
                optionsgroup.getComponent().setState(optionsgroup.isChecked() ? Constants.ACTIVE_STATE : Constants.INACTIVE_STATE);
                optionsComponentItemsAdapter.setSingleSelection(mSelectedItem);
            } else {
                adapter.setSingleSelection(mSelectedItem);
            }

            KeyValueParams params = new KeyValueParams();
            // Posts the selected value under the component name, or null after a deselecting tap.
            params.addParam(getComponent().getName(), mSelectedItem == -1 ? null : dataList.get(position).getValue());
            postEvent(params);
        }
        // Runs after the toggle because it reads the new check state and history.
        onCheckboxItemClicked(dataList.get(position), dataList.get(position).isChecked(), position);

        //notify item changed
        Objects.requireNonNull(componentBinding.recyclerView.getAdapter()).notifyItemChanged(position);
        // V2 redraws all rows, since the limit dimming and free-price text of other rows can
        // change with one click.
        if (isV2)
            Objects.requireNonNull(componentBinding.recyclerView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Only a visible component with child components runs the adapter's checks. Otherwise the
     * empty list means no errors.
     */
    @Override
    public List<String> validate() {

        if (getView().getVisibility() == View.VISIBLE && optionsComponentItemsAdapter != null) {
            return optionsComponentItemsAdapter.validate();
        }
        return new ArrayList<>();
    }

    /**
     * Forwards lifecycle calls to the most recent tooltip popup before the base handling.
     */
    @Override
    public void onViewWillAppear() {

        if (popUpWindowUtils != null)
            popUpWindowUtils.onViewWillAppear();
        super.onViewWillAppear();
    }

    @Override
    public void onViewWillDisappear() {

        if (popUpWindowUtils != null)
            popUpWindowUtils.onViewWillDisappear();

        super.onViewWillDisappear();
    }

    /**
     * Clears the selection history and index before showData so restored values replay from an
     * empty state instead of toggling stale entries.
     */
    @Override
    public void reloadComponent() {
        super.reloadComponent();
        hashCheckHistory.clear();
        mSelectedItem = -1;
        showData();
    }

    /**
     * Replaces the component model and then rebuilds the whole view from it.
     */
    @Override
    public void updateComponent(Component cp) {
        setComponent(cp);
        reloadComponent();
    }

    /**
     * The component starts expanded.
     */
    @Override
    protected boolean isExpandedInitially() {
        return true;
    }

    /**
     * Inner adapter for rows built from the component's data. It reads the outer fields directly
     * (selection index, history, free limit, delete mode and tint), so each bind reflects the
     * component's state at that moment.
     */
    public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

        private List<Optionsgroup> mComponents;
        private RecyclerItemClickListener.OnItemClickListener itemClickListener;
        /**
         * Switched to START while creating view holders when the component asks for it. Binding
         * then right-aligns the title block.
         */
        private Direction direction = Direction.END;
        /**
         * Mirrors the outer mSelectedItem through setSingleSelection. The second check pass in
         * onBindViewHolder uses it.
         */
        private int selectedItem = -1;
        private boolean showDivider = true;

        // data is passed into the constructor
        public ItemsAdapter(ArrayList<Optionsgroup> componentDefinations) {
            this.mComponents = componentDefinations;
        }

        public void setItemClickListener(
                RecyclerItemClickListener.OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * When the selection moves, the old index is set to -1 and the previous row is redrawn so
         * it shows unchecked. onItemClick redraws the new row itself.
         */
        public void setSingleSelection(int selectedPosition) {

            if (this.selectedItem != -1 && selectedItem != selectedPosition) {
                int prevItem = selectedItem;
                selectedItem = -1;
                notifyItemChanged(prevItem);
            }
            this.selectedItem = selectedPosition;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AddOnCheckBoxBinding itemBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.add_on_check_box, parent, false));

            if (getComponent().getProperties() != null && getComponent().getProperties().getDirection() != null) {
                if (getComponent().getProperties().getDirection() == Direction.START) {
                    // START flips the row to the opposite of the locale: left-to-right under
                    // Arabic and right-to-left otherwise.
                    itemBinding.optionGroupParentLayout.setLayoutDirection(LocalizationUtility.isArabic() ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
                    direction = Direction.START;
                }
            }

            ViewHolder viewHolder = new ViewHolder(itemBinding);
            // The tooltip tap builds a temporary Component that holds only this row's tooltip. The
            // popup is kept in the outer field so lifecycle calls reach it. The position is read
            // at tap time, so recycled holders show the current row.
            InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.binding.imageViewToolTip, view -> {
                Component component = new Component();
                component.setTooltip(mComponents.get(viewHolder.getBindingAdapterPosition()).getTooltip());
                popUpWindowUtils = new PopUpWindowUtils(component, view, getContext(), getBus());
                popUpWindowUtils.useDialog(viewHolder.binding.imageViewToolTip);
            });
            return viewHolder;
        }

        // binds the data to the TextView in each row
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            Optionsgroup optionsgroupDef = mComponents.get(position);

            String listingTitleValue = optionsgroupDef.getTitle();
            viewHolder.binding.textViewTitle.setText(HtmlUtils.fromHtml(getContext(), listingTitleValue));
            // Plain detail text is used when there is no free limit or in single mode. Otherwise
            // the text comes from getDetailForFree using the current selection count and the
            // limit.
            boolean isFree = maxFreeSelection == 0 || !isMultiSelectionEnabled;
            boolean isChecked = isMultiSelectionEnabled ? optionsgroupDef.isChecked() : position == mSelectedItem;

            viewHolder.binding.checkBox.setChecked(isChecked);
            viewHolder.binding.textViewDesc.setVisibility(View.GONE);
            if (optionsgroupDef.getDetail() != null) {
                String desc = optionsgroupDef.getDetail();
                viewHolder.binding.textViewDesc.setText(HtmlUtils.fromHtml(getContext(), isFree ? desc : optionsgroupDef.getDetailForFree(hashCheckHistory.size(), maxFreeSelection)));
                // Visibility follows the raw detail, even when the free-price text is shown
                // instead.
                viewHolder.binding.textViewDesc.setVisibility(desc.isEmpty() ? View.GONE : View.VISIBLE);

                if (maxFreeSelection > 0 && isMultiSelectionEnabled) {
                    // For BOTH, the first detail-length characters are grey and the rest take the
                    // tint. For example, a detail of "10.00" greys 5 characters, so the free text
                    // is expected to begin with the detail.
                    if (optionsgroupDef.getDisplayType() == Optionsgroup.DISPLAY_TYPE.BOTH) {
                        String currentText = viewHolder.binding.textViewDesc.getText().toString();
                        Spannable spannable = new SpannableString(currentText);

                        ForegroundColorSpan grey = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.journey_title_grey));
                        spannable.setSpan(
                                grey,
                                0, // start
                                optionsgroupDef.getDetail().length(), // end
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );

                        ForegroundColorSpan appColor = new ForegroundColorSpan(Color.parseColor(tintColorStart));
                        spannable.setSpan(
                                appColor,
                                optionsgroupDef.getDetail().length(), // start
                                currentText.length(), // end
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );

                        viewHolder.binding.textViewDesc.setText(spannable);
                    } else {
                        // Unchecked rows that are not free get black text, and all other rows use
                        // the journey tint.
                        int color = !optionsgroupDef.isFree() && !optionsgroupDef.isChecked() ?
                                ContextCompat.getColor(getContext(), R.color.journey_black) : Color.parseColor(tintColorStart);
                        viewHolder.binding.textViewDesc.setTextColor(color);
                    }
                }
            }

            // Recomputed from this adapter's index, which replaces the value set from the outer
            // index above.
            isChecked = isMultiSelectionEnabled ? optionsgroupDef.isChecked() : position == selectedItem;
            viewHolder.binding.checkBox.setChecked(isChecked);
            viewHolder.binding.imageViewToolTip.setVisibility(optionsgroupDef.getTooltip() == null ? View.GONE : View.VISIBLE);
            //if selection is max, disable all other options...
            float alpha = hashCheckHistory.size() >= maxSelection && isMultiSelectionEnabled && !isChecked ? 0.3f : 1.0f;
            // In multiple mode at the limit, unchecked rows are dimmed to 0.3 and disabled.
            // Checked rows stay enabled so they can be unchecked. For example, with maxSelection 2
            // and two rows checked, every other row is dimmed.
            viewHolder.binding.getRoot().setEnabled(alpha == 1.f);
            viewHolder.binding.getRoot().setAlpha(alpha);

            //bold text for the checked option
            viewHolder.binding.textViewTitle.setTypeface(viewHolder.binding.checkBox.isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Reads the checkbox after the second check pass, so the bold style matches what is
            // drawn.
            viewHolder.binding.textViewDesc.setTypeface(viewHolder.binding.checkBox.isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            if (direction == Direction.START) {
                viewHolder.binding.rlTitle.setGravity(Gravity.END);
            }

            // In delete mode a tap asks to delete the row, using its title and the component's
            // action message. Otherwise the tap goes to onItemClick with the position as it is at
            // tap time.
            InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.binding.getRoot(), view -> {
                if (itemClickListener != null) {
                    if (isDeleteModeOn) {
                        Optionsgroup optionsgroup = mComponents.get(viewHolder.getBindingAdapterPosition());
                        showConfirmationDialog(getComponent().getName(), optionsgroup.getTitle(), getComponent().getActionMsg());
                    } else
                        itemClickListener.onItemClick(view, viewHolder.getBindingAdapterPosition());
                }
            });

            // The delete icon replaces the radio button only in single-selection mode. Multiple
            // mode keeps the checkbox selector.
            if (isDeleteModeOn && !getComponent().isMultiple()) {
                viewHolder.binding.checkBox.setButtonDrawable(R.drawable.ic_delete);
            } else {
                viewHolder.binding.checkBox.setButtonDrawable(getComponent().isMultiple() ? R.drawable.checkbox_selector : R.drawable.radio_selector_v2);
            }

            // The last row always gets a plain white background. Other rows use the background
            // with a divider only when showDivider is false.
            if (showDivider || (position == mComponents.size() - 1)) {
                viewHolder.binding.optionGroupParentLayout.setBackgroundColor(Color.WHITE);
            } else
                viewHolder.binding.optionGroupParentLayout.setBackgroundResource(R.drawable.bg_white_with_divider);

        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mComponents.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public AddOnCheckBoxBinding binding;

            // stores and recycles views as they are scrolled off screen
            ViewHolder(AddOnCheckBoxBinding itemBinding) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
                // The checkbox is made unclickable so taps reach the row's listener. This keeps
                // onItemClick as the only place where check state changes.
                this.binding.checkBox.setClickable(false);
            }
        }
    }
}
