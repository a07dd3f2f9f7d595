package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's row binder that also keeps the adapter it binds for, to refresh rows itself (a single
 * choice unchecking the one before). Its binders bind any holder and row (the list interface in
 * its raw form), casting them to their own.
 */
@SuppressWarnings("rawtypes")
public interface AbsListItemImplementer<VH extends RecyclerView.ViewHolder, T> extends ListItemImplementer {

    void setAdapter(RecyclerView.Adapter adapter);
}
