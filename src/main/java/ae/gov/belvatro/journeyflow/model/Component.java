/*
 * Describes one node of a component tree that Gson reads from JSON, most fields filled from the
 * key named in their annotation. Many fields are themselves components or component lists, so
 * actions, badges, accessory views, filters and children nest the same type. Several getters store
 * a default on first read (value, options, dependencies, filterBy, params, regexes, dataSearch),
 * so reading a node can change it. updateData copies bound text into the node, and flatComponents
 * and appendChildComponentsFrom turn the tree into flat lists. equals and hashCode compare by
 * content, including whole child lists, which decides which nodes appendChildComponentsFrom treats
 * as already seen.
 */
package ae.gov.belvatro.journeyflow.model;

import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params;
import ae.gov.belvatro.journeyflow.uiutils.ComponentDataBinder;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;

/**
 * Implements Serializable, so Java serialization of a component succeeds only if every
 * non-transient field's runtime value is Serializable too, including the nested model types and
 * whatever object sits in data or selectedObject.
 */
public class Component implements Serializable {

    /*
     * Common
     * */
    @SerializedName("accessoryView")
    private Component accessoryView;
    @SerializedName("type")
    private String mType;
    @SerializedName("tintColorStart")
    private String tintColorStart;
    @SerializedName("name")
    private String mName;
    @SerializedName(value = "vId")
    private String vId;
    @SerializedName(value = "cid")
    private String cId;

    /**
     * Filled only by appendChildComponentsFrom and never cleared, so repeated calls keep appending
     * to the same list. That method returns this field itself, so later calls also change lists
     * returned earlier.
     */
    List<Component> allComponentsList = new ArrayList<>();

    public Component getAccessoryView() {
        return accessoryView;
    }

    public void setAccessoryView(Component accessoryView) {
        this.accessoryView = accessoryView;
    }

    public String getTintColorStart() {
        return tintColorStart;
    }

    public void setTintColorStart(String tintColorStart) {
        this.tintColorStart = tintColorStart;
    }

    @SerializedName("badge")
    private Component badge;

    public Component getBadge() {
        return badge;
    }

    public void setBadge(Component badge) {
        this.badge = badge;
    }

    @SerializedName("style")
    private Style mStyle;
    @SerializedName("correlation")
    private ArrayList<Correlation> corelations;

    public ArrayList<ComponentMessage> getMessages() {
        return messages;
    }

    public void setMessage(ArrayList<ComponentMessage> messages) {
        this.messages = messages;
    }

    @SerializedName(value = "swapValueWithTitle")
    private boolean swapValueWithTitle;

    @SerializedName(value = "messages")
    private ArrayList<ComponentMessage> messages;

    public Style getStyle() {
        return mStyle;
    }

    public void setStyle(Style mStyle) {
        this.mStyle = mStyle;
    }

    public ArrayList<Correlation> getCorrelations() {
        return corelations;
    }

    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: maps, lists,
     * strings, doubles or booleans. Callers must check the type before casting, and equals and
     * hashCode depend on that object's own equality.
     */
    @SerializedName("data")
    private Object mData;

    /**
     * Nullable Boolean; isCollapsible maps null to false, while isExpanded, shadow and canDeselect
     * are returned as stored and can be null.
     */
    @SerializedName("collapsible")
    private Boolean mCollapsible;

    @SerializedName("collapsibleText")
    private String collapsibleText;

    @SerializedName("tooltip")
    private ComponentInfo tooltip;

    @SerializedName("validMsg")
    private String mValidMsg;

    @SerializedName(value = "showInputs")
    private boolean showInputs;

    @SerializedName("isExpanded")
    private Boolean isExpanded;

    @SerializedName(value = "showData")
    private boolean showData;

    public Boolean getExpanded() {
        return isExpanded;
    }

    public void setExpanded(Boolean expanded) {
        isExpanded = expanded;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    /**
     * Transient, so Java serialization and Gson's default settings skip it. After either round
     * trip it reads false until it is set again.
     */
    private transient boolean showCustomAction;

    public boolean isShowCustomAction() {
        return showCustomAction;
    }

    public void setShowCustomAction(boolean showCustomAction) {
        this.showCustomAction = showCustomAction;
    }

    @SerializedName("dataType")
    private DataType mDataType;

    public DataType getDataType() {
        return mDataType;
    }

    public void setDataType(DataType mDataType) {
        this.mDataType = mDataType;
    }


    @SerializedName("title")
    private String mTitle;

    @SerializedName("detail")
    private String mDetail;

    @SerializedName("detail2")
    private String mDetail2;

    @SerializedName("shadow")
    private Boolean showShadow;


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String mDetail) {
        this.mDetail = mDetail;
    }


    @SerializedName("subDetail")
    private String mSubDetail;

    public void setSubDetail(String mSubDetail) {
        this.mSubDetail = mSubDetail;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * The empty default holds only until Gson or setState writes another value, and null can be
     * written that way.
     */
    @SerializedName("state")
    private String mState = "";

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    @SerializedName("action")
    private boolean mAction;


    public String getDetail2() {
        return mDetail2;
    }

    public void setDetail2(String detail2) {
        this.mDetail2 = detail2;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public String getvId() {
        return vId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public boolean getAction() {
        return mAction;
    }

    public void setAction(boolean mAction) {
        this.mAction = mAction;
    }

    @SerializedName("value")
    private String mValue;

    public String getValue() {
        // Writes an empty string into the field when it is null, so callers never get null. Later
        // equals and hashCode calls then see "" for this component.
        if (mValue == null) {
            mValue = "";
        }
        return mValue;
    }

    /**
     * Primitive, so it reads as 0 when the JSON has no maxLength key; the same holds for minValue,
     * maxValue, increment and maxFreeValue.
     */
    @SerializedName("maxLength")
    private int maxLength;

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setValue(String mValue) {
        this.mValue = mValue;
    }

    @SerializedName("info")
    private List<ComponentInfo> infoList;

    public List<ComponentInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<ComponentInfo> infoList) {
        this.infoList = infoList;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object mData) {
        this.mData = mData;
    }

    @SerializedName("actionText")
    private String mActionText;

    public String getActionText() {
        return mActionText;
    }

    public void setActionText(String mActionText) {
        this.mActionText = mActionText;
    }

    @SerializedName("actions")
    private List<Component> actions = null;

    public List<Component> getActions() {
        return actions;
    }

    public void setActions(List<Component> actions) {
        this.actions = actions;
    }

    @SerializedName("icon")
    private String icon = "";

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @SerializedName("actionUrl")
    private String actionUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @SerializedName("components")
    private List<Component> components;

    @SerializedName("actionType")
    private String actionType = "";

    public List<Component> getComponents() {
        return components;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    @SerializedName("options")
    private ArrayList<KeyValueOptions> options;

    /**
     * Stores a new empty list on first read when none was set. Items the caller adds to the
     * returned list therefore stay on the component. getDependencies, getFilterBy, getParams and
     * getRegexes follow the same rule.
     */
    public ArrayList<KeyValueOptions> getOptions() {
        if (this.options == null) {
            this.options = new ArrayList<>();
        }
        return this.options;
    }

    public void setOptions(ArrayList<KeyValueOptions> options) {
        this.options = options;
    }


    @SerializedName("canDeselect")
    private Boolean canDeselect;

    @SerializedName("dataFilters")
    private List<Component> dataFilters;

    public List<Component> getDataFilters() {
        return dataFilters;
    }

    /**
     * Walks the tree under the given component depth-first with an explicit stack and appends each
     * node to allComponentsList, starting with that node. The receiver's own children are walked
     * only if the receiver is passed in. Children are pushed in list order and popped in reverse,
     * so for a root with children A then B the list grows root, B, B's subtree, then A and its
     * subtree.
     */
    public List<Component> appendChildComponentsFrom(Component component) {
        // Membership uses equals and hashCode, which compare content, so a node equal to one
        // already seen is skipped together with its whole subtree. Each lookup also hashes that
        // node's entire subtree.
        Set<Component> visited = new HashSet<>();
        Stack<Component> stack = new Stack<>();
        stack.push(component);

        while (!stack.isEmpty()) {
            Component current = stack.pop();
            if (!visited.contains(current)) {
                visited.add(current);
                allComponentsList.add(current);
                // Only the components list is followed. Actions, badges, accessory views and
                // filters are never visited here.
                if (current.getComponents() != null && !current.getComponents().isEmpty()) {
                    for (Component child : current.getComponents()) {
                        stack.push(child);
                    }
                }
            }
        }
        return allComponentsList;
    }

    public void setDataFilters(List<Component> dataFilters) {
        this.dataFilters = dataFilters;
    }

    /*
     * For Filters
     * */

    @SerializedName("quickFilters")
    private List<Component> quickFilters;

    public List<Component> getQuickFilters() {
        return quickFilters;
    }

    public void setQuickFilters(List<Component> quickFilters) {
        this.quickFilters = quickFilters;
    }

    /*
     * For List
     * */

    @SerializedName("dataPaging")
    private boolean mDataPaging;

    public boolean hasDataPagination() {
        return mDataPaging;
    }

    /**
     * Takes a Boolean but stores a primitive, so passing null throws NullPointerException when it
     * is unboxed.
     */
    public void setDataPaging(Boolean dataPaging) {
        mDataPaging = dataPaging;
    }

    @SerializedName("dataSearch")
    private DataSearch mDataSearch;

    /**
     * Writes the default back into the field, so reading it alone fills in CLIENT.
     */
    public DataSearch getDataSearch() {
        // Defaults to client-side search
        if (mDataSearch == null) {
            mDataSearch = DataSearch.CLIENT;
        }
        return mDataSearch;
    }

    public void setDataSearch(DataSearch dataSearch) {
        this.mDataSearch = dataSearch;
    }

    @SerializedName("dataUrl")
    private String mDataUrl;

    public String getDataUrl() {
        return mDataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.mDataUrl = dataUrl;
    }

	/*
	 * for Text Input
	 * */


    @SerializedName("placeholder")
    private String mPlaceholder;

    public String getPlaceholder() {
        return mPlaceholder;
    }

    public void setPlaceholder(String mPlaceholder) {
        this.mPlaceholder = mPlaceholder;
    }

    @SerializedName(value = "required")
    private boolean mRequired;

    public boolean isRequired() {
        return mRequired;
    }

    public void setRequired(boolean mRequired) {
        this.mRequired = mRequired;
    }

    @SerializedName("validRegEx")
    private String mValidRegEx;

    public String getValidRegEx() {
        return mValidRegEx;
    }

    public void setValidRegEx(String mValidRegEx) {
        this.mValidRegEx = mValidRegEx;
    }

    public String getValidMsg() {
        return mValidMsg;
    }

    public void setValidMsg(String mValidMsg) {
        this.mValidMsg = mValidMsg;
    }

    @SerializedName(value = "format")
    private String format;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    private String performTrigger;

    public String getPerformTrigger() {
        return performTrigger;
    }

    public void setPerformTrigger(String performTrigger) {
        this.performTrigger = performTrigger;
    }

    @SerializedName("minValue")
    private long minValue;

    public long getMinValue() {
        return minValue;
    }

    @SerializedName("maxValue")
    private long maxValue;

    public long getMaxValue() {
        return maxValue;
    }

    @SerializedName("increment")
    private int increment;

    public int getIncrement() {
        return increment;
    }

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @SerializedName("keyboardType")
    private KeyboardType keyboardType;

    public KeyboardType getKeyboardType() {
        return keyboardType;
    }

    @SerializedName("dependencies")
    ArrayList<Dependency> dependencies;

    /**
     * Lazily stores an empty list like getOptions. setDependencies can still store null, and the
     * next read replaces it with a new empty list.
     */
    public ArrayList<Dependency> getDependencies() {
        if (dependencies == null) {
            dependencies = new ArrayList<>();
        }
        return dependencies;
    }

    public void setDependencies(ArrayList<Dependency> dependencies) {
        this.dependencies = dependencies;
    }


    public ComponentInfo getTooltip() {
        return tooltip;
    }

    public void setTooltip(ComponentInfo tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * Starts as an empty ComponentProperties, so a component built in code or from JSON without
     * this key already has one. setProperties(null) or an explicit JSON null can still clear it.
     */
    @SerializedName("properties")
    private ComponentProperties properties = new ComponentProperties();

    public ComponentProperties getProperties() {
        return properties;
    }

    /**
     * False only when properties holds null, because the field starts with an instance.
     */
    public boolean hasProperties() {
        return getProperties() != null;
    }

    public void setProperties(ComponentProperties properties) {
        this.properties = properties;
    }

    @SerializedName(value = "sticky")
    private boolean sticky;

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    @SerializedName("multiple")
    private boolean multiple;

    public boolean isMultiple() {
        return multiple;
    }

    public Boolean showShadow() {
        return showShadow;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    /**
     * Takes an int though the field is a long. Values read from JSON can therefore exceed what
     * this setter can store.
     */
    public void setMaxValue(int value) {
        maxValue = value;
    }

    @SerializedName("toName")
    private String toName = "";

    public String getToName() {
        return toName;
    }

    public String getFromName() {
        return fromName;
    }

    @SerializedName("fromName")
    private String fromName = "";

    /**
     * Declared as Object, so after Gson parsing it holds a map, list or primitive wrapper rather
     * than a model type.
     */
    @SerializedName("selectedObject")
    private Object lastSelectedObject;

    public Object getLastSelectedObject() {
        return lastSelectedObject;
    }

    public void setLastSelectedObject(Object lastSelectedObject) {
        this.lastSelectedObject = lastSelectedObject;
    }

    /**
     * Returns a Boolean, but never null: a missing value reads as false.
     */
    public Boolean isCollapsible() {

        if (mCollapsible == null) {
            return false;
        }

        return mCollapsible;
    }

    public void setCollapsible(Boolean mCollapsible) {
        this.mCollapsible = mCollapsible;
    }

    public String getCollapsibleText() {
        return collapsibleText;
    }

    @SerializedName("mode")
    private String mode = "";


    @SerializedName("maxFreeValue")
    private long maxFreeValue;


    public long getMaxFreeValue() {
        return maxFreeValue;
    }

    public String getSubDetail() {
        return mSubDetail;
    }

    @SerializedName("alternateTitle")
    private String alternateTitle;

    public String getAlternateTitle() {
        return alternateTitle;
    }

    @SerializedName("alternateIconOb")
    private ComponentIcon alternateIconObj;

    public ComponentIcon getAlternateIconObj() {
        return alternateIconObj;
    }

    @SerializedName("componentBehavior")
    private String componentBehavior;

    public String getComponentBehavior() {
        return componentBehavior;
    }

    @SerializedName(value = "titleOb")
    private ComponentText titleObj;

    public ComponentText getTitleObj() {
        return titleObj;
    }

    @SerializedName(value ="actionTextOb")
    private ComponentText actionTextObj;

    public ComponentText getActionTextObj() {
        return actionTextObj;
    }

    @SerializedName(value = "detailOb")
    public ComponentText detailObj;

    public ComponentText getDetailObj() {
        return detailObj;
    }

    @SerializedName("detail2Ob")
    private ComponentText detailObj2;

    public ComponentText getDetailObj2() {
        return detailObj2;
    }

    public void setDetailObj2(ComponentText detailObj2) {
        this.detailObj2 = detailObj2;
    }

    @SerializedName("subDetailOb")
    private ComponentText subDetailObj;

    public ComponentText getSubDetailObj() {
        return subDetailObj;
    }

    @SerializedName(value = "iconOb")
    private ComponentIcon iconObj;

    public ComponentIcon getIconObj() {
        return iconObj;
    }

    public void setIconObj(ComponentIcon iconObj) {
        this.iconObj = iconObj;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    @SerializedName(value = "file")
    private ComponentFile componentFile;

    public ComponentFile getComponentFile() {
        return componentFile;
    }

    public void setComponentFile(ComponentFile componentFile) {
        this.componentFile = componentFile;
    }

    @SerializedName(value = "filterBy")
    private ArrayList<String> filterBy;

    public ArrayList<String> getFilterBy() {
        if (filterBy==null){
            filterBy = new ArrayList<>();
        }
        return filterBy;
    }
    @SerializedName("params")
    private ArrayList<Params> params;

    public ArrayList<Params> getParams() {
        if (this.params==null){
            this.params = new ArrayList<>();
        }
        return params;
    }

    private boolean dependencyNameCompared = false;

    public boolean isDependencyNameCompared() {
        return dependencyNameCompared;
    }

    public void setDependencyNameCompared(boolean dependencyNameCompared) {
        this.dependencyNameCompared = dependencyNameCompared;
    }

    public boolean swapValueWithTitle() {
        return swapValueWithTitle;
    }

    public boolean isSkipValidation() {
        return skipValidation;
    }


    @SerializedName(value = "skipValidation")
    private boolean skipValidation;

    /**
     * Takes a Boolean but stores a primitive, so null throws NullPointerException on unboxing.
     */
    public void setSkipValidation(Boolean skipValidation) {
        this.skipValidation = skipValidation;
    }

    @SerializedName("subDependencies")
    private SubDependencies subDependencies;

    public SubDependencies getSubDependencies() {
        return subDependencies;
    }

    public String getIsNotEqualToValue() {
        return isNotEqualToValue;
    }

    @SerializedName("isNotEqualToValue")
    private String isNotEqualToValue;

    @SerializedName("validRegExObj")
    private ArrayList<Regex> regexes;

    public ArrayList<Regex> getRegexes() {
        if (regexes == null) {
            regexes = new ArrayList<>();
        }
        return regexes;
    }


    /**
     * Pushes the binder's text into the node in two ways for title, detail, subDetail and detail2.
     * Each rich text object that exists always gets the bound text, overwriting what it had. Each
     * plain string takes the bound text only when it is null or empty. For example, if title is
     * "Fees" and titleObj is present, titleObj takes the binder's title, but title stays "Fees".
     */
    public void updateData(ComponentDataBinder myDataBinding) {

        if (titleObj != null) {
            titleObj.setText(myDataBinding.getTitle());
        }
        if (TextUtils.isEmpty(this.getTitle())) {
            this.setTitle(myDataBinding.getTitle());
        }
        if (detailObj != null) {
            detailObj.setText(myDataBinding.getDetail());
        }
        if (TextUtils.isEmpty(this.getDetail())) {
            this.setDetail(myDataBinding.getDetail());
        }
        if (subDetailObj != null) {
            subDetailObj.setText(myDataBinding.getSubDetail());
        }

        if (TextUtils.isEmpty(this.getSubDetail())) {
            this.setSubDetail(myDataBinding.getSubDetail());
        }
        if (detailObj2 != null) {
            detailObj2.setText(myDataBinding.getDetail2());
        }
        if (TextUtils.isEmpty(this.getDetail2())) {
            this.setDetail2(myDataBinding.getDetail2());
        }

    }

    @SerializedName("actionMsg")
    private String actionMsg = null;

    public String getActionMsg() {
        return actionMsg;
    }

    public void setCanDeselect(Boolean canDeselect) {
        this.canDeselect = canDeselect;
    }

    public Boolean isCanDeselect() {
        return canDeselect;
    }

    public boolean isShowInputs() {
        return showInputs;
    }

    public boolean isShowData() {
        return showData;
    }

    public void setShowData(boolean showData) {
        this.showData = showData;
    }

    public void setShowInputs(boolean showInputs) {
        this.showInputs = showInputs;
    }


    /**
     * Returns true only when every listed field matches under Objects.equals. The chain of
     * negations is true as soon as one pair differs, and the trailing ternary turns that into
     * false. Child component and action lists are compared element by element, so equality is
     * deep. getValue and getOptions may store their defaults on either component during the
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Component)) return false;

        final Component component = (Component) o;
        // Example: two nodes alike except for value "1" and "2" make the value term true, so the
        // whole chain is true and the result is false. A null value and "" compare equal, because
        // getValue turns null into "".
        return !Objects.equals(getType(), component.getType()) ||
                !Objects.equals(getName(), component.getName()) ||
                !Objects.equals(getActionMsg(), component.getActionMsg()) ||
                !Objects.equals(getTitle(), component.getTitle()) ||
                !Objects.equals(getDetail(), component.getDetail()) ||
                !Objects.equals(getValue(), component.getValue()) ||
                !Objects.equals(getState(), component.getState()) ||
                !Objects.equals(getError(), component.getError()) ||
                !Objects.equals(getComponents(), component.getComponents()) ||
                !Objects.equals(getTitleObj(), component.getTitleObj()) ||
                !Objects.equals(getDetailObj(), component.getDetailObj()) ||
                !Objects.equals(getIconObj(), component.getIconObj()) ||
                !Objects.equals(getIcon(), component.getIcon()) ||
                !Objects.equals(getActions(), component.getActions()) ||
                !Objects.equals(getOptions(), component.getOptions()) ||
                !Objects.equals(getSubDetail(), component.getSubDetail()) ||
                !Objects.equals(getMaxFreeValue(), component.getMaxFreeValue()) ||
                !Objects.equals(getComponentBehavior(), component.getComponentBehavior()) ||
                !Objects.equals(getAlternateTitle(), component.getAlternateTitle()) ||
                !Objects.equals(getData(), component.getData())
                ? false : true;
    }

    /**
     * Includes the child lists and options, so hashing a deep tree walks all of it. getValue and
     * getOptions may store their defaults while hashing.
     */
    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, so equal components always get equal hashes.
        // titleObj, detailObj, iconObj, alternateTitle and componentBehavior affect equality but
        // not the hash.
        return Objects.hash(getType(), getName(), getValue(), getTitle(), getDetail(), getState(),
                getError(), getIcon(),
                getComponents(), getActions(), getOptions(), getData(),
                getSubDetail(),
                getMaxFreeValue(), getActionMsg());
    }

    /**
     * Prefers components whenever that list is non-null, even when it is empty, so an empty
     * components list hides any actions. Returns null only when both lists are null.
     */
    public List<Component> getComponentsOrActions() {
        return components == null ? actions : components;
    }

    /**
     * Creates a flat list of this component
     * and its sub-components (and sub-components' sub-components, and so on),
     * taking the components, or the actions when there are no components.
     * The hierarchy is not preserved.
     *
     * @return a flat list of this component and all sub-components
     */
    public List<Component> flatComponents() {
        List<Component> flatList = new ArrayList<>();
        flatList.add(this);
        // Uses getComponentsOrActions, so each level follows components or actions, never both.
        List<Component> subComponents = getComponentsOrActions();
        if (subComponents != null) {
            for (Component c : subComponents) {
                // Children with their own non-empty list go through the recursive helper, which
                // adds them and then their descendants. Leaf children are added directly. For a
                // root with children A, whose child is C, and B, the result is root, A, C, B. No
                // set of visited nodes is kept, so a node reached twice appears twice.
                if (c.getComponentsOrActions() != null && !c.getComponentsOrActions().isEmpty()) {
                    flatComponents(c, flatList);
                } else {
                    flatList.add(c);
                }
            }
        }
        return flatList;
    }

    /**
     * Recursively adds components and their sub-components
     * into the provided list.
     *
     * @param component the component
     * @param flatList  the current list
     * @return the input list + provided component and sub-components
     */
    private List<Component> flatComponents(Component component, List<Component> flatList) {
        // The parent is added before its children, giving a pre-order list.
        flatList.add(component);
        // Callers reach here only after seeing a non-empty list, which is why this loop has no
        // null check.
        for (Component sub : component.getComponentsOrActions()) {
            if (sub.getComponentsOrActions() != null && !sub.getComponentsOrActions().isEmpty()) {
                flatComponents(sub, flatList);
            } else {
                flatList.add(sub);
            }
        }
        return flatList;
    }

}
