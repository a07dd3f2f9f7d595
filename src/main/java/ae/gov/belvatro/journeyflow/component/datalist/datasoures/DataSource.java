/*
 * Builds a listing's data request, sends it, and hands each parsed page to one callback.
 * startLoading puts the params and paging into the query, and puts the filters plus the search
 * text (copied under each filterBy name) into the body. It lets the overridable hooks reshape the
 * query, body, address and method, then resolves a relative data url against the journey's base
 * URL. reload (used by applyFilter and clearSearchAndRefreshData) goes back to page 0 and marks
 * the list for replacing. onRecyclerBottomReach moves to the next page and keeps the rows. The
 * request callbacks and these methods share page, loading, clearExistingList and
 * doesDataStillExistsInPagination.
 */
package ae.gov.belvatro.journeyflow.component.datalist.datasoures;

import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.belvatro.journeyflow.business.JourneyBusiness;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.business.RequestInterceptor;
import ae.gov.belvatro.journeyflow.component.datalist.models.ListLookupResponse;
import ae.gov.belvatro.journeyflow.model.DataSearch;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a listing's rows from its data url, a page at a time: the component's params, the applied
 * filters and the search text (sent under each filterBy name) go with each request. It is
 * registered on the journey's bus, which hands it the journey config (the base URL a relative data
 * url is read under) and the request interceptor.
 */
public class DataSource {

    /**
     * startLoading passes true to getListData only for GET, so any other value is sent as POST.
     */
    public enum METHOD {
        GET,
        POST
    }

    private static final String PAGE = "page";
    private static final String SIZE = "size";

    /**
     * The constructor registers on this bus, which is how getConfig and getRequestInterceptor
     * receive their values.
     */
    protected final Bus bus;
    /**
     * Stays null until the bus delivers a config; until then absoluteUrl sends the data url as it
     * stands.
     */
    protected JourneyConfig journeyConfig;
    protected RequestInterceptor requestInterceptor;

    /**
     * The only receiver of results; when it is null, responses are dropped but the paging and
     * clearing state is still updated.
     */
    private SDGResponseCallback<ListLookupResponse> callback;
    private String postUrl;
    /**
     * The names the free text is copied under in the body; setFilterBy keeps this non-null.
     */
    private List<String> filterBy = new ArrayList<>();
    private ArrayList<Params> params = new ArrayList<>();
    private HashMap<String, Object> filters = new HashMap<>();
    /**
     * Trimmed by applyFilter; when it is empty, no search keys are added to the body.
     */
    private String freeText = "";
    /**
     * Sent as "size" when paginating, and also the length below which a page counts as the last
     * one; setRowSize ignores values of zero or less.
     */
    private int rowSize = 20;
    private int paginationDifference = 5;
    /**
     * Starts at 0 and is sent as it is, so the first request asks page 0.
     */
    private int page = 0;
    private boolean hasDataPagination;
    /**
     * Turned off by a short page and back on by resetPage; while it is off, onRecyclerBottomReach
     * asks nothing.
     */
    private boolean doesDataStillExistsInPagination = true;
    /**
     * True tells the callback's owner that the coming result replaces the rows; it is turned off
     * after each successful response and on each bottom reach.
     */
    private boolean clearExistingList = true;
    /**
     * True from sending until the response or failure arrives; it keeps onRecyclerBottomReach from
     * asking a second page while one is in flight.
     */
    private boolean loading;
    /**
     * Only stored and returned here, CLIENT by default.
     */
    private DataSearch dataSearchType = DataSearch.CLIENT;

    public DataSource(Bus bus) {
        this.bus = bus;
        bus.register(this);
    }

    @Subscribe
    public void getConfig(JourneyConfig journeyConfig) {
        this.journeyConfig = journeyConfig;
    }

    @Subscribe
    public void getRequestInterceptor(RequestInterceptor interceptor) {
        this.requestInterceptor = interceptor;
    }

    /**
     * The query of a request; subclasses add their own keys.
     */
    public HashMap<String, Object> setQueryParam(HashMap<String, Object> map) {
        return map;
    }

    /**
     * The body of a request, from the filters and search text; by default they are sent as they are.
     */
    public Map<String, Object> getRequestBody(HashMap<String, Object> filteredMap) {
        return filteredMap;
    }

    public METHOD getMethodType() {
        return METHOD.POST;
    }

    /**
     * The address asked: subUrl is the data url read under the journey's base URL.
     */
    public String getUrl(String subUrl, String postUrl) {
        return subUrl;
    }

    public void startLoading() {
        // Without a data url nothing is sent and loading stays false.
        if (TextUtils.isEmpty(postUrl)) {
            return;
        }
        HashMap<String, Object> query = new HashMap<>();
        for (Params param : params) {
            // Params with a null key or value are left out of the query.
            if (param.getKey() != null && param.getValue() != null) {
                query.put(param.getKey(), param.getValue());
            }
        }
        // For example, page 2 with row size 20 adds page=2 and size=20 to the query.
        if (hasDataPagination) {
            query.put(PAGE, page);
            query.put(SIZE, getRowSize());
        }
        // A copy, so the search keys never enter the filters kept for later pages.
        HashMap<String, Object> filteredMap = new HashMap<>(filters);
        // With filterBy ["name","code"] and text "abc", the body gets name=abc and code=abc,
        // overriding any filter of the same key.
        if (!TextUtils.isEmpty(freeText)) {
            for (String name : filterBy) {
                filteredMap.put(name, freeText);
            }
        }
        // The hooks run after the defaults are filled in, so subclasses see and can extend the
        // complete query and body.
        query = setQueryParam(query);
        Map<String, Object> body = getRequestBody(filteredMap);
        // getUrl gets both the resolved address and the raw data url.
        String address = getUrl(absoluteUrl(postUrl), postUrl);
        loading = true;
        // A new JourneyBusiness is made for each request, with the current interceptor.
        JourneyBusiness business = new JourneyBusiness(address, requestInterceptor);
        business.getListData(address, getMethodType() == METHOD.GET, query, body, new SDGResponseCallback<JsonElement>() {
            @Override
            public void onResponse(SDGResponse<JsonElement> response) {
                loading = false;
                ListLookupResponse lookupResponse;
                JsonElement element = response.body();
                // A bare JSON array becomes the rows alone; any other body is read as an object
                // with "data" and "params" keys.
                if (element != null && element.isJsonArray()) {
                    lookupResponse = new ListLookupResponse(new Gson().fromJson(element, ArrayList.class));
                } else {
                    lookupResponse = new Gson().fromJson(element, ListLookupResponse.class);
                }
                // A page shorter than the row size is the last one.
                if (hasDataPagination && lookupResponse.getDataList().size() < getRowSize()) {
                    doesDataStillExistsInPagination = false;
                }
                if (callback != null) {
                    // The parsed page is passed on with the server's code and headers.
                    callback.onResponse(new SDGResponse<>(true, response.code(), lookupResponse, response.getHeaders()));
                }
                clearExistingList = false;
            }

            @Override
            public void onFailure(SDGResponseError error) {
                loading = false;
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Joins the base and the url with exactly one slash: a base ending in "/" plus "/list" drops
     * one slash, and a base without one plus "list" gets one added.
     */
    private String absoluteUrl(String url) {
        // Urls starting with "http" (https included) are kept, as is any url when the config is
        // missing or its base URL is empty.
        if (url.startsWith("http") || journeyConfig == null || TextUtils.isEmpty(journeyConfig.getBaseURL())) {
            return url;
        }
        String base = journeyConfig.getBaseURL();
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    /**
     * Asks the first page again with the filters of the model (those that are set) and the text.
     */
    public void applyFilter(List<String> filterBy, DependencyDataModel filterModel, String text) {
        setFilterBy(filterBy);
        // A new map each time, so filters from the previous search never carry over; entries with
        // null values are skipped.
        filters = new HashMap<>();
        if (filterModel != null) {
            for (Map.Entry<String, Object> entry : filterModel.getParams().entrySet()) {
                if (entry.getValue() != null) {
                    filters.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // A null text counts as no search.
        freeText = text == null ? "" : text.trim();
        reload();
    }

    public void searchFreeText(List<String> filterBy, String text, DependencyDataModel filterModel) {
        applyFilter(filterBy, filterModel, text);
    }

    /**
     * The next page, while the server may hold more and no page is on its way.
     */
    public void onRecyclerBottomReach(List<String> filterBy, DependencyDataModel filterModel) {
        if (!hasDataPagination || !doesDataStillExistsInPagination || loading) {
            return;
        }
        // The page is advanced before the request, and the cleared flag makes the response append
        // rather than replace.
        page++;
        clearExistingList = false;
        startLoading();
    }

    public void clearSearchAndRefreshData() {
        // Drops the filters and the text but keeps filterBy and the params.
        filters = new HashMap<>();
        freeText = "";
        reload();
    }

    private void reload() {
        // Resetting first makes the request carry page 0 and lets pagination run again.
        resetPage();
        clearExistingList = true;
        startLoading();
    }

    public void resetPage() {
        page = 0;
        doesDataStillExistsInPagination = true;
    }

    public void clearLastSearchedFreeText() {
        freeText = "";
    }

    public void clearExistingList() {
        clearExistingList = true;
    }

    public boolean isClearExistingList() {
        return clearExistingList;
    }

    public void updateParams(ArrayList<Params> params) {
        this.params = params;
    }

    /**
     * The component's params, with the values the server handed back put in their place.
     */
    public void updateParams(ArrayList<Params> params, Map<String, Object> serverParams) {
        // For example, params [a=1, b=2] with server params {b=5, c=7} give [a=1, b=5, c=7]: the
        // kept params first, then the server's entries. Null server params keep every param.
        ArrayList<Params> updated = new ArrayList<>();
        for (Params param : params) {
            if (serverParams == null || !serverParams.containsKey(param.getKey())) {
                updated.add(param);
            }
        }
        if (serverParams != null) {
            for (Map.Entry<String, Object> entry : serverParams.entrySet()) {
                updated.add(new Params(entry.getKey(), entry.getValue()));
            }
        }
        this.params = updated;
    }

    public void setParams(ArrayList<Params> params) {
        this.params = params;
    }

    public void setFilterBy(List<String> filterBy) {
        // A null list becomes an empty one, so startLoading can always iterate it.
        this.filterBy = filterBy != null ? filterBy : new ArrayList<>();
    }

    public List<String> getFilterBy() {
        return filterBy;
    }

    public void setCallback(SDGResponseCallback<ListLookupResponse> callback) {
        this.callback = callback;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public int getRowSize() {
        return rowSize;
    }

    public void setRowSize(int rowSize) {
        // Values of zero or less are ignored, keeping the size that is sent positive.
        if (rowSize > 0) {
            this.rowSize = rowSize;
        }
    }

    public int getPaginationDifference() {
        return paginationDifference;
    }

    public void setPaginationDifference(int paginationDifference) {
        if (paginationDifference > 0) {
            this.paginationDifference = paginationDifference;
        }
    }

    public boolean getHasDataPagination() {
        return hasDataPagination;
    }

    public void setHasDataPagination(boolean hasDataPagination) {
        this.hasDataPagination = hasDataPagination;
    }

    public void setDoesDataStillExistsInPagination(boolean doesDataStillExistsInPagination) {
        this.doesDataStillExistsInPagination = doesDataStillExistsInPagination;
    }

    public DataSearch getDataSearchType() {
        return dataSearchType;
    }

    public void setDataSearchType(DataSearch dataSearchType) {
        this.dataSearchType = dataSearchType;
    }
}
