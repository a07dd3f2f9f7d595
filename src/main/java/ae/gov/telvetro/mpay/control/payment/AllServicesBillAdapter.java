/*
 * Feeds an expandable list in which each group is a ServiceBills taken from entityServices by
 * position, and its children are the Bill objects stored in the bills SparseArray under the same
 * group index. Group rows show the service logo, a localized name and a "select all" label, and
 * each group's checked state is kept in a SelectAllWrapper in selectAllChecksStates. Child rows
 * show bill fields and a CheckBox set from Bill.isSelected. Each drawn child registers its
 * CheckBox in checkBoxes, so the checkbox getters only see rows already built.
 * setCheckBoxesChecked flips every wrapper and every Bill in one pass.
 */
package ae.gov.telvetro.mpay.control.payment;

import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.control.ServiceMapper;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.utils.Utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.duleaf.mpay.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class AllServicesBillAdapter extends BaseExpandableListAdapter {
    /**
     * Select-all state per group position. An entry is created lazily, either on the group's first
     * getGroupView or by setCheckBoxesChecked.
     */
    private SparseArray<SelectAllWrapper> selectAllChecksStates = new SparseArray<>();
    private LayoutInflater inflater;
    private Context context;
    private List<ServiceBills> entityServices;
    /**
     * Keys must be the same group positions used for entityServices, or groups and their bills
     * will not line up.
     */
    private SparseArray<List<Bill>> bills;
    /**
     * Maps group position, then child position, to the CheckBox of the most recent child view
     * built there; each getChildView call replaces the entry.
     */
    private SparseArray<HashMap<Integer,CheckBox>> checkBoxes = new SparseArray<>();
    public AllServicesBillAdapter(Context context, List<ServiceBills> entityServices, SparseArray<List<Bill>> bills) {
        this.context = context;
        this.entityServices = entityServices;
        this.bills = bills;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids hold only while positions do not shift, because getGroupId and getChildId
        // return the positions themselves.
        return true;
    }

    @Override
    public Bill getChild(int groupPosition, int childPosition) {
        // Returns null when Utils.isEmpty reports the group's list empty, so callers must check
        // before using the bill.
        List<Bill> chList = bills.get(groupPosition);
        if(Utils.isEmpty(chList)){
            return null;
        }
        return chList.get(childPosition);
    }

    // This Function used to inflate parent rows view
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
        SectionHolder viewHolder;
        View rowView= convertView;
        // Group rows are recycled through the SectionHolder tag. The select-all TextView is still
        // looked up again on every call, below.
        if (rowView == null) {

            viewHolder = new SectionHolder();
            rowView = inflater.inflate(R.layout.all_service_bills_header, parent, false);
            viewHolder.serviceNameView = (TextView) rowView.findViewById(R.id.lbl_service_name);
            viewHolder.serviceLogo = (ImageView) rowView.findViewById(R.id.img_srvs_logo);


            rowView.setTag(viewHolder);
        }else {
            viewHolder = (SectionHolder) rowView.getTag();
        }

        viewHolder.selectAllCheck = (TextView)rowView.findViewById(R.id.lbl_select_all);

        ServiceBills rowInfo = getGroup(groupPosition);

        viewHolder.serviceLogo.setImageResource(ServiceMapper.getServiceImageId(rowInfo.getServiceCode()));
        viewHolder.serviceNameView.setText((ApplicationScope.isLangArabic() ? rowInfo.getArName() : rowInfo.getEnName()));

        SelectAllWrapper selectAllWrapper= selectAllChecksStates.get(groupPosition);
        int children = getChildrenCount(groupPosition);
        // The first draw of a group creates an unchecked wrapper holding the current child count.
        if(selectAllWrapper == null) {
            selectAllWrapper = new SelectAllWrapper(viewHolder.selectAllCheck,false,children);
            selectAllChecksStates.put(groupPosition,selectAllWrapper);
        }
        // Rebinds the wrapper to this call's TextView, because a recycled row may hand over a
        // different view than the one stored earlier.
        selectAllWrapper.setSelectAllView(viewHolder.selectAllCheck);
        // The label is formatted with the child count. For example, an unchecked group with 3
        // bills shows lbl_select_all filled with 3, and a checked one shows lbl_un_select_all.
        int stringId = selectAllWrapper.isChecked() ? R.string.lbl_un_select_all :R.string.lbl_select_all ;
        viewHolder.selectAllCheck.setText((context.getString(stringId,(children))));
        // Groups with zero or one bill hide the select-all label entirely.
        if(children<=1){
            viewHolder.selectAllCheck.setVisibility(View.GONE);
        }else{
            viewHolder.selectAllCheck.setVisibility(View.VISIBLE);
        }
        return rowView;
    }

    // This Function used to inflate child rows view
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View rowView;

        // Child rows ignore convertView and are always inflated fresh, so each CheckBox stored in
        // checkBoxes is a distinct view.
        viewHolder = new ViewHolder();

        rowView = inflater.inflate(R.layout.all_service_row_bill, parent, false);
        viewHolder.billTitleView = (TextView) rowView.findViewById(R.id.lbl_bill_title);
        viewHolder.billDetailView = (TextView) rowView.findViewById(R.id.lbl_bill_detail);
        viewHolder.billAmountView = (TextView) rowView.findViewById(R.id.lbl_total_amount);
        viewHolder.currencyView = (TextView)rowView.findViewById(R.id.lbl_bill_currency);
        viewHolder.lineView = rowView.findViewById(R.id.line_separator);
        viewHolder.noteView = (TextView) rowView.findViewById(R.id.lbl_notes);
        viewHolder.checkBox = (CheckBox) rowView.findViewById(R.id.checkbox_bill);


        // The last child of a group gets a white separator so it does not show as a divider line.
        if (isLastChild) {
            viewHolder.lineView.setBackgroundResource(R.color.white);
        }else{
            viewHolder.lineView.setBackgroundResource(R.color.light_gray);

        }
        HashMap<Integer,CheckBox> map = checkBoxes.get(groupPosition);
        if(map == null){
            map = new HashMap<>();
            checkBoxes.put(groupPosition,map);
        }
        map.put(childPosition,viewHolder.checkBox);
        // Unlike getChild, this assumes the group's list exists and holds childPosition.
        final Bill ch = bills.get(groupPosition).get(childPosition);
        viewHolder.billTitleView.setText(ch.getNickName());
        viewHolder.billDetailView.setText(ch.getIdentifier());
        viewHolder.billAmountView.setText(String.valueOf(ch.getBalance()));
        // A note is shown only for a selected bill with a non-empty note; otherwise the view is
        // hidden, so recycled state cannot leak through.
        if(ch.isSelected() && Utils.isNotEmpty(ch.getNote())) {
            viewHolder.noteView.setText(ch.getNote());
            viewHolder.noteView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.noteView.setVisibility(View.GONE);
        }

        viewHolder.checkBox.setChecked(ch.isSelected());

        int color;
        // Top-up bills colour both the amount and the currency green; others use black.
        if(ch.isTopup()){
            color = context.getResources().getColor(R.color.green);
        }else{
            color = context.getResources().getColor(R.color.black);
        }
        viewHolder.billAmountView.setTextColor(color);
        viewHolder.currencyView.setTextColor(color);
        return rowView;
    }

    /**
     * Needs at least one child of this group to have been drawn, otherwise checkBoxes.get returns
     * null before the lookup.
     */
    public CheckBox getCheckBox(int groupPosition, int position){
        return checkBoxes.get(groupPosition).get(position);
    }


    /**
     * Returns the live value view of the inner map, holding only the boxes of children drawn so
     * far.
     */
    public Collection<CheckBox> getCheckBoxes(int groupPosition){
        return checkBoxes.get(groupPosition).values();
    }

    // get number of rows
    @Override
    public int getChildrenCount(int groupPosition) {
        List<Bill> billList = bills.get(groupPosition);
        // A group with no list counts as zero children.
        return billList == null ? 0 : billList.size();
    }

    @Override
    public ServiceBills getGroup(int groupPosition) {
        return entityServices.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return entityServices.size();
    }

    /**
     * The group must already have a wrapper, created by getGroupView or setCheckBoxesChecked.
     */
    public TextView getParentCheckBox(int groupPosition) {
        return selectAllChecksStates.get(groupPosition).getSelectAllView();
    }

    public SparseArray<SelectAllWrapper> getCheckAllViews() {
        return selectAllChecksStates;
    }

    public List<Bill> getChilds(int serviceIndex){
        return bills.get(serviceIndex);
    }

    public SparseArray<List<Bill>> getAllBills(){
        return bills;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    /**
     * Changes only the stored flag; the label text is not refreshed here.
     */
    public void setCheckAllChecked(int position, boolean flag) {
        selectAllChecksStates.get(position).setChecked(flag);
    }

    //This function used to set the  check box for all the childs. Send it true to select all childs and false
    //the uncheck all childs
    public void setCheckBoxesChecked(boolean allChecked){
        //this will for loop will change SelectALlWrapper
        for(int i=0; i<getGroupCount(); i++) {
            // Updates the select-all wrappers first, covering every group index up to
            // getGroupCount.
            SelectAllWrapper wrapper = selectAllChecksStates.get(i);
            if(wrapper == null) {
                // A group not drawn yet gets a wrapper with no view; getGroupView binds one later
                // and reads this checked state to pick the label.
                wrapper = new SelectAllWrapper(null,allChecked,getChildrenCount(i));
                selectAllChecksStates.put(i,wrapper);
            }else {
                wrapper.setChecked(allChecked);
                TextView selectAllView = wrapper.getSelectAllView();
                // Label text is refreshed only for wrappers already bound to a view, using the
                // child count stored in the wrapper.
                if(selectAllView != null) {
                    int stringId = allChecked ? R.string.lbl_un_select_all : R.string.lbl_select_all;
                    selectAllView.setText(context.getString(stringId, wrapper.getChilds()));
                }
            }

        }
        //this will mark all bills checked
        for(int i=0; i<bills.size(); i++){
            // Walks every list stored in bills by index, whatever its key. The on-screen
            // CheckBoxes pick up the new flags only when getChildView runs again.
            List<Bill> billList = bills.valueAt(i);
            for(Bill bill:billList){
                bill.setSelected(allChecked);
            }
        }
    }

    public SelectAllWrapper getSelectAllWrapper(int groupPosition){
        return selectAllChecksStates.get(groupPosition);
    }

    // Holder for parent rows
    private class SectionHolder {
        private TextView serviceNameView;
        private ImageView serviceLogo;

        /**
         * Reassigned on every getGroupView call, including for recycled rows.
         */
        private TextView selectAllCheck;
    }
    // Holder for child rows
    private class ViewHolder {
        private TextView billTitleView;
        private TextView billDetailView;
        private TextView billAmountView;

        private TextView currencyView;
        private TextView noteView;
        private CheckBox checkBox;
        private View lineView;
    }


}
