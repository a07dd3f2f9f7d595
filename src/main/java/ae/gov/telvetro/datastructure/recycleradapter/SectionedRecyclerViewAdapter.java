/*
 * Lays sections end to end in one RecyclerView; a flat position is found by walking the sections
 * and subtracting the row counts of those before it. Each section's header and items get their own
 * view types, so holders are made by the section that owns them. Sections keep a reference to this
 * adapter, set on adding, which lets them redraw the whole list.
 */
package ae.gov.telvetro.datastructure.recycleradapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of sections, one after the other in the order they were added.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
        // Without this reference, setVisible and setHasHeader on the section could not call
        // notifyDataSetChanged.
        section.setAdapter(this);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /**
     * Two view types per section: its header (even) and its items (odd).
     */
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            // A hidden section counts 0 rows, so it is passed over.
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                // Example: section 0 shows a header and 2 items (3 rows), so position 3 falls in
                // section 1 at start 3; if section 1 has a header this gives 2, otherwise 3.
                return i * 2 + (section.hasHeader() && position == start ? 0 : 1);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("No row " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType / 2 recovers the section index, and the remainder tells header from item,
        // reversing getItemViewType.
        Section section = sections.get(viewType / 2);
        return viewType % 2 == 0 ? section.onCreateHeaderViewHolder(parent) : section.onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int inSection = position - start;
                if (section.hasHeader()) {
                    if (inSection == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    // Item positions are counted past the header, so row 1 of a section with a
                    // header binds item 0.
                    inSection--;
                }
                section.onBindItemViewHolder(holder, inSection);
                return;
            }
            start += total;
        }
    }
}
