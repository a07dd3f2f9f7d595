package ae.gov.telvetro.mdubai.microapps.dpfines.interfaces;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and binds the rows of a bills list for BillsImplementor: a holder for each view type,
 * the row's content by position, and the title of a section that starts at a position (none
 * unless the list has sections).
 */
public interface GenericViewHolderModel<VH extends RecyclerView.ViewHolder> {

    VH getViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(VH holder, int position);

    default String getHeaderTitle(int position) {
        return null;
    }
}
