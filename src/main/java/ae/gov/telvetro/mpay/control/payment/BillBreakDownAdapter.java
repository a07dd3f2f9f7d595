/*
 * Shows a map of breakdown lines as rows, each with a title (the key) and an amount (the value).
 * Entries are copied into an ArrayList at construction, so row order follows the HashMap's
 * iteration order and later edits to the map are not shown. For Arabic, each newly inflated row
 * has its constraints rewired so the currency sits at the parent's end with the amount to its
 * start. The divider is hidden on the final row.
 */
package ae.gov.telvetro.mpay.control.payment;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.duleaf.mpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BillBreakDownAdapter extends ArrayAdapter<Map.Entry<String,String>> {

    private LayoutInflater inflater;

    /**
     * Fixed at construction; the last-row divider test compares against this count, not getCount.
     */
    int size = 0;
    public BillBreakDownAdapter(Context context, HashMap<String, String> breakDown) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0, new ArrayList<>(breakDown.entrySet()));
        size = breakDown.entrySet().size();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View rowView= convertView;
        if (rowView == null) {

            viewHolder = new ViewHolder();
            rowView = inflater.inflate(R.layout.service_break_down_row_bill, parent, false);
            viewHolder.titleView = (TextView) rowView.findViewById(R.id.lbl_bill_title);
            viewHolder.amountView = (TextView) rowView.findViewById(R.id.lbl_amount);
            viewHolder.currency = (TextView)rowView.findViewById(R.id.lbl_bill_currency);
            viewHolder.divider = rowView.findViewById(R.id.line_separator);
            // The Arabic constraint change runs only when a row is inflated; recycled rows keep it
            // through the tag.
            if(LocalizationUtility.isArabic()){
                ConstraintSet constraintSet = new ConstraintSet();
                ConstraintLayout layout = (ConstraintLayout)rowView.findViewById(R.id.constraintLayout);
                constraintSet.clone(layout);
                constraintSet.connect(viewHolder.currency.getId(),ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END,0);
                int spacing = (int) rowView.getContext().getResources().getDimension(R.dimen.spacing_4x);
                // Anchors the amount's end to the currency's start, separated by the spacing_4x
                // dimension converted to whole pixels.
                constraintSet.connect(viewHolder.amountView.getId(),ConstraintSet.END,viewHolder.currency.getId(),ConstraintSet.START,spacing);
                constraintSet.applyTo(layout);
            }
            rowView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        Map.Entry<String, String> bd = getItem(position);
        viewHolder.titleView.setText(bd.getKey());
        // With three entries, positions 0 and 1 show a divider and position 2 does not.
        viewHolder.divider.setVisibility((position == size-1 ) ? View.GONE : View.VISIBLE);
        // An empty value shows "0.00". A null value leaves the amount text as it was, which on a
        // recycled row is the previous row's amount.
        if (bd.getValue() != null && bd.getValue().isEmpty()) {
            viewHolder.amountView.setText("0.00");
        } else if (bd.getValue() != null && !bd.getValue().isEmpty()) {
            viewHolder.amountView.setText(bd.getValue());
        }

        return rowView;
    }

    private class ViewHolder {
        private TextView titleView;
        private TextView amountView;
        private TextView currency;
        private View divider;
    }
}
