package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a listing component: the implementer makes and binds the cells; the shown items are
 * the implementer's items narrowed by the last client side filter text.
 */
public class ListLookupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public interface OnBottomReachedListener {
        void onBottomReached(int position);
    }

    public interface OnListUpdateListener {
        void onListUpdate(List<?> items);
    }

    private final Context context;
    private final ListItemImplementer itemImplementer;
    private ArrayList<Object> shownItems;
    private String filterText = "";
    private OnBottomReachedListener onBottomReachedListener;
    private int paginationDifference;
    private OnListUpdateListener onListUpdateListener;

    public ListLookupAdapter(Context context, ListItemImplementer itemImplementer) {
        this.context = context;
        this.itemImplementer = itemImplementer;
        this.shownItems = new ArrayList<>(itemImplementer.getItems());
        if (itemImplementer instanceof AbsListItemImplementer) {
            ((AbsListItemImplementer) itemImplementer).setAdapter(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return itemImplementer.getViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        itemImplementer.onBindViewHolder(holder, shownItems.get(position));
        // The next page is asked when the row paginationDifference rows before the end is shown.
        if (onBottomReachedListener != null && position == Math.max(0, shownItems.size() - 1 - paginationDifference)) {
            onBottomReachedListener.onBottomReached(position);
        }
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    public Object getClickedItem(int position) {
        return shownItems.get(position);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener, int paginationDifference) {
        this.onBottomReachedListener = onBottomReachedListener;
        this.paginationDifference = paginationDifference;
    }

    public void setOnListUpdateListener(OnListUpdateListener onListUpdateListener) {
        this.onListUpdateListener = onListUpdateListener;
    }

    /**
     * Shows the implementer's items again, under the last filter text.
     */
    public void notifyChanges() {
        shownItems = filterText.isEmpty() ? new ArrayList<>(itemImplementer.getItems()) : new ArrayList<>(itemImplementer.filter(filterText));
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().trim();
                FilterResults results = new FilterResults();
                results.values = text.isEmpty() ? new ArrayList<>(itemImplementer.getItems()) : new ArrayList<>(itemImplementer.filter(text));
                results.count = ((List<?>) results.values).size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterText = constraint == null ? "" : constraint.toString().trim();
                shownItems = (ArrayList<Object>) results.values;
                notifyDataSetChanged();
                if (onListUpdateListener != null) {
                    onListUpdateListener.onListUpdate(shownItems);
                }
            }
        };
    }
}
