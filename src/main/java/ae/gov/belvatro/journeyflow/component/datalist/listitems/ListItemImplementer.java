package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * What a listing component needs from the kind of item it lists: the cells, the items and their
 * client side filter, the model the server's rows are read as (an array class) and the data source
 * that loads them.
 */
public interface ListItemImplementer<VH extends RecyclerView.ViewHolder, T> {

    VH getViewHolder(ViewGroup viewGroup, int viewType);

    void onBindViewHolder(VH viewHolder, T element);

    ArrayList<T> getItems();

    ArrayList<T> filter(String key);

    /**
     * With refresh the items replace the current ones, otherwise they are added after them.
     */
    void setItems(ArrayList<T> listItems, boolean refresh);

    Class<T[]> getDataModel();

    DataSource getDataSource();

    View getHeaderView();

    int getItemDecorator();

    int getRecyclerBackground();

    /**
     * Whether the component asks its data url once it is set up.
     */
    default boolean startInitialLoading() {
        return true;
    }

    default boolean addComponentsToHeader() {
        return false;
    }

    /**
     * The number of rows the server holds, for the result counter; 0 when unknown.
     */
    default int getTotalRowCount() {
        return 0;
    }
}
