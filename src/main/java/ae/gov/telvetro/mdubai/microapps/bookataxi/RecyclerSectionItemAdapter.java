/*
 * Shows one row per string in items and reuses the location row layout, with its icon hidden and
 * its distance cleared. The rows sit under a header row that shows the header text. A tap passes
 * the row's index within this section to the click listener, if one is set.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi;

import ae.gov.telvetro.datastructure.recycleradapter.Section;
import ae.gov.telvetro.mdubai.microapps.bookataxi.utils.RecyclerItemClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import java.util.List;

/**
 * A section of plain text rows (such as the user's current location); a tap gives the row's
 * position to the listener.
 */
class RecyclerSectionItemAdapter extends Section {

    private final List<String> items;
    private final String header;
    private RecyclerItemClickListener itemClickListener;

    RecyclerSectionItemAdapter(List<String> items, String header) {
        // The list is kept, not copied, so the caller's later changes show in the count and the
        // texts once the section is redrawn.
        this.items = items;
        this.header = header;
    }

    void setItemClickListener(RecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bat_section_header, parent, false)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bat_location_row, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.textViewHeader)).setText(header);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // INVISIBLE rather than GONE keeps the icon's space in the row layout.
        holder.itemView.findViewById(R.id.imageViewIcon).setVisibility(View.INVISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.textViewName)).setText(items.get(position));
        ((TextView) holder.itemView.findViewById(R.id.textViewDistance)).setText(null);
        // The index passed is the position this row was bound with, counted within items.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onRecyclerItemClickListener(position);
            }
        });
    }
}
