package ae.gov.belvatro.journeyflow.component.datalist.datasoures;

import ae.gov.belvatro.journeyflow.model.UrlOb;

import com.squareup.otto.Bus;

import java.util.HashMap;
import java.util.Map;

/**
 * The data source of a dependency's urlOb (a spinner hooked to another field): it asks the urlOb's
 * address with its method, sending the urlOb's parameters with the values that the fields it
 * depends on hold (the parents' names and selected keys).
 */
public class UrlObDataSource extends DataSource {

    private UrlOb urlOb;
    private HashMap<String, Object> selectedParam = new HashMap<>();
    private HashMap<String, Object> urlParam = new HashMap<>();

    public UrlObDataSource(Bus bus, UrlOb urlOb) {
        super(bus);
        this.urlOb = urlOb;
    }

    public void setUrlOb(UrlOb urlOb) {
        this.urlOb = urlOb;
    }

    public void setSelectedParam(HashMap<String, Object> selectedParam) {
        this.selectedParam = selectedParam != null ? selectedParam : new HashMap<>();
    }

    public void setUrlParam(HashMap<String, Object> urlParam) {
        this.urlParam = urlParam != null ? urlParam : new HashMap<>();
    }

    private HashMap<String, Object> values(HashMap<String, Object> map) {
        map.putAll(urlParam);
        map.putAll(selectedParam);
        return map;
    }

    @Override
    public HashMap<String, Object> setQueryParam(HashMap<String, Object> map) {
        return getMethodType() == METHOD.GET ? values(map) : map;
    }

    @Override
    public Map<String, Object> getRequestBody(HashMap<String, Object> filteredMap) {
        return getMethodType() == METHOD.POST ? values(filteredMap) : filteredMap;
    }

    @Override
    public METHOD getMethodType() {
        return urlOb != null ? urlOb.getMethodType() : super.getMethodType();
    }
}
