/*
 * Binds each PTDailyTransaction of the adapter's list to one row: a recycled row is reused when
 * the list passes one in, and a new one is inflated otherwise. The size and the amount are written
 * with the app's price format, placed into localized string templates.
 */
package ae.gov.telvetro.mdubai.microapps.propertytransactions;

import ae.gov.telvetro.mdubai.microapps.propertytransactions.model.PTDailyTransaction;
import ae.gov.telvetro.utils.DecimalFormatFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows of a day's transactions: the area, the property type, the size in square feet and the
 * amount.
 */
public class PropertyDailyTransactionsAdapter extends ArrayAdapter<PTDailyTransaction> {

    public PropertyDailyTransactionsAdapter(Context context, int resource, List<PTDailyTransaction> transactions) {
        super(context, resource, transactions);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows its old texts, but all four fields are set below, so no value
        // from another transaction is left behind.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.ma_pt_daily_transaction_row, parent, false);
        PTDailyTransaction transaction = getItem(position);
        // One format instance serves both the size and the amount of this row.
        DecimalFormat price = DecimalFormatFactory.getPriceDecimalFormat();
        ((TextView) row.findViewById(R.id.txt_area_name)).setText(transaction.getAreaName());
        ((TextView) row.findViewById(R.id.txt_property_type)).setText(transaction.getPropertyType());
        ((TextView) row.findViewById(R.id.txt_property_size)).setText(
                getContext().getString(R.string.pt_size_sqft, price.format(transaction.getPropertyArea())));
        ((TextView) row.findViewById(R.id.txt_amount)).setText(
                getContext().getString(R.string.pt_amount_aed, price.format(transaction.getAmount())));
        return row;
    }
}
