/*
 * Expandable-list adapter for read-only sections. addInfoCells fills headers and cells as parallel
 * lists, so index i holds a section's header and its cells. getGroupView styles headers when
 * inflated and expands any group it draws collapsed, so sections open as they are drawn. Rows show
 * a title and a description and cannot be selected.
 */
package ae.gov.telvetro.mdubai.customviews;

import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.model.SectionHeader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of sections, each a header over its info cells (a title and a value). Every section
 * stays open: the list is read, not browsed.
 */
public class SectionExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * A style resource, applied to each header TextView with TextViewCompat.setTextAppearance.
     */
    private final int headerStyle;
    private final List<SectionHeader> headers = new ArrayList<>();
    /**
     * Same length and order as headers: cells.get(i) holds the rows under headers.get(i).
     */
    private final List<List<InfoCellBO>> cells = new ArrayList<>();

    /**
     * @param headerStyle the text appearance of the section headers
     */
    public SectionExpandableListAdapter(Context context, int headerStyle) {
        this.context = context;
        this.headerStyle = headerStyle;
    }

    /**
     * The sections in the map's order, each titled by its key, headers in the app's section style.
     */
    public SectionExpandableListAdapter(Context context, LinkedHashMap<String, ArrayList<InfoCellBO>> sections) {
        this(context, R.style.mdubai_section_textAppearance_header_sectionListHeader2);
        // LinkedHashMap iterates in insertion order, so sections appear in the order the caller
        // added them to the map.
        for (Map.Entry<String, ArrayList<InfoCellBO>> section : sections.entrySet()) {
            addInfoCells(new SectionHeader(section.getKey()), section.getValue());
        }
    }

    /**
     * Adds a section at the end; call notifyDataSetChanged once the list shows.
     */
    public void addInfoCells(SectionHeader header, List<InfoCellBO> infoCells) {
        headers.add(header);
        // Both lists grow together, which keeps every group index valid in headers and cells
        // alike.
        cells.add(infoCells);
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return cells.get(groupPosition).size();
    }

    @Override
    public SectionHeader getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public InfoCellBO getChild(int groupPosition, int childPosition) {
        return cells.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.section_list_header, parent, false);
            // Styled only when inflated, since a recycled header already carries the style.
            TextViewCompat.setTextAppearance((TextView) convertView, headerStyle);
        }
        SectionHeader header = getGroup(groupPosition);
        ((TextView) convertView).setText(header == null ? null : header.getTitle());
        // A group drawn collapsed is expanded at once, so sections open as they appear; a parent
        // other than an ExpandableListView is left as it is.
        if (!isExpanded && parent instanceof ExpandableListView) {
            ((ExpandableListView) parent).expandGroup(groupPosition);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.section_list_info_cell, parent, false);
        }
        InfoCellBO cell = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.textViewTitle)).setText(cell.getTitle());
        ((TextView) convertView.findViewById(R.id.textViewDesc)).setText(cell.getDescription());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
