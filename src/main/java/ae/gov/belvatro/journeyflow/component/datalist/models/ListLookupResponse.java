package ae.gov.belvatro.journeyflow.component.datalist.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A page of a listing's data url: its rows (read later as the implementer's model) and the params
 * the server hands back for the next request. A bare JSON array is read as the rows alone.
 */
public class ListLookupResponse {

    @SerializedName("data")
    private ArrayList<Object> dataList;

    @SerializedName("params")
    private HashMap<String, Object> params;

    public ListLookupResponse() {
    }

    public ListLookupResponse(ArrayList<Object> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<Object> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public HashMap<String, Object> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }
}
