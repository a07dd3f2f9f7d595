package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item implementer whose rows change one another (a single choice clears the last one): the
 * listing's adapter is handed to it, so it can redraw the list. Its rows are bound and its items
 * set untyped.
 */
public interface AbsListItemImplementer<VH extends RecyclerView.ViewHolder, T> extends ListItemImplementer {

    void setAdapter(RecyclerView.Adapter adapter);
}
