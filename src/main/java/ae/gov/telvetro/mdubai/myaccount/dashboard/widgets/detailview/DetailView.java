/*
 * Shows the items behind an expired or expiring dashboard widget as one flat list. onViewCreated
 * reads the "viewType" and "data" arguments, picks the title, then walks the notification kinds
 * and adds, for each kind that has items, a section row followed by one detail row per item. A
 * BaseAdapter over that list asks each row for its layout, inflates it when no cell is handed back
 * for reuse, and lets the row fill the cell. Section and detail rows are kept as separate view
 * types, so a reused cell always comes from the row's own layout.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.detailview;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.NotificationType;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.notifications.models.NotificationModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The items behind an expired or expiring widget of the older dashboard ("data": its items by
 * kind, "viewType"): a section per kind, its name and count, with a row per item, its name and the
 * day it expires.
 */
public class DetailView extends MDubaiBaseFragment {

    public enum VIEW_TYPE {
        EXPIRED_ITEMS, EXPIRING_SOON
    }

    @Override
    public int getLayoutId() {
        return R.layout.dashboard_detail_view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VIEW_TYPE viewType = (VIEW_TYPE) getArguments().getSerializable("viewType");
        // Any viewType other than EXPIRED_ITEMS, null included, gets the expiring soon title.
        setTitle(getString(viewType == VIEW_TYPE.EXPIRED_ITEMS ? R.string.dashboard_title_expired_item : R.string.dashboard_title_expiring_soon));
        HashMap<NotificationType, List<NotificationModel>> data = (HashMap<NotificationType, List<NotificationModel>>) getArguments().getSerializable("data");
        final List<ListItem> rows = new ArrayList<>();
        // Sections follow the declaration order of NotificationType, not the map's order; kinds
        // absent from data or with empty lists are skipped, and null data leaves the list empty.
        for (NotificationType type : NotificationType.values()) {
            List<NotificationModel> items = data == null ? null : data.get(type);
            if (items == null || items.isEmpty()) {
                continue;
            }
            // For example, a kind with 3 items adds 4 rows: a header carrying the count 3, then
            // its 3 item rows.
            rows.add(new SectionItem(type, items.size()));
            for (NotificationModel item : items) {
                rows.add(new DetailItem(item));
            }
        }
        ((ListView) view.findViewById(R.id.listViewDetails)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                // Sections are type 0 and items type 1, so the ListView only passes getView a
                // convertView inflated from the same layout as the row being drawn.
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return rows.get(position).isSection() ? 0 : 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ListItem row = rows.get(position);
                // A reused cell still shows the values of the row it held before, so fillValues
                // must set every field the layout displays.
                View cell = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(row.getLayoutId(), parent, false);
                row.fillValues(cell);
                return cell;
            }
        });
    }

    /**
     * Header row of one kind: its title (built from the kind and the count), the count itself, and
     * the kind's icon.
     */
    private class SectionItem implements ListItem {
        private final NotificationType type;
        private final int count;

        SectionItem(NotificationType type, int count) {
            this.type = type;
            this.count = count;
        }

        @Override
        public boolean isSection() {
            return true;
        }

        @Override
        public int getLayoutId() {
            return R.layout.dashboard_detail_section;
        }

        @Override
        public void fillValues(View view) {
            ((TextView) view.findViewById(R.id.txtViewName)).setText(NotificationType.getTitle(view.getContext(), type, count));
            ((TextView) view.findViewById(R.id.txtViewSubVal)).setText(String.valueOf(count));
            ((ImageView) view.findViewById(R.id.imgIcn)).setImageDrawable(NotificationType.getImage(view.getContext(), type));
        }
    }

    /**
     * Item row: the item's title and its expiry day, formatted as day, short month name and
     * four-digit year with English month names whatever the device's locale.
     */
    private static class DetailItem implements ListItem {
        private final NotificationModel item;

        DetailItem(NotificationModel item) {
            this.item = item;
        }

        @Override
        public boolean isSection() {
            return false;
        }

        @Override
        public int getLayoutId() {
            return R.layout.dashboard_detail_row;
        }

        @Override
        public void fillValues(View view) {
            ((TextView) view.findViewById(R.id.txtViewName)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.txtViewSubVal)).setText(new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(item.getExpiryDate()));
        }
    }
}
