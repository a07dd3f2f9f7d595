package ae.gov.telvetro.datastructure.recycleradapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A part of a SectionedRecyclerViewAdapter's list: an optional header row and its items. A hidden
 * section shows no rows; a change of its rows redraws the list it is in.
 */
public abstract class Section {

    private SectionedRecyclerViewAdapter adapter;
    private boolean visible = true;
    private boolean hasHeader = true;

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * The rows this section shows: its header, if any, and its items; none while hidden.
     */
    public final int getSectionItemsTotal() {
        return visible ? getContentItemsTotal() + (hasHeader ? 1 : 0) : 0;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyChanged();
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
        notifyChanged();
    }

    void setAdapter(SectionedRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    protected void notifyChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
