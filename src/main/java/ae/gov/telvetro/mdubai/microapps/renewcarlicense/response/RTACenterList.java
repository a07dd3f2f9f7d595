package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RTACenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The centres (or kiosks) of one delivery mode, in the order they were put.
 */
public class RTACenterList implements Iterable<RTACenter> {
    private final List<RTACenter> mList = new ArrayList<>();

    public void put(RTACenter center) {
        mList.add(center);
    }

    public List<RTACenter> getList() {
        return mList;
    }

    public int size() {
        return mList.size();
    }

    @Override
    public Iterator<RTACenter> iterator() {
        return mList.iterator();
    }
}
