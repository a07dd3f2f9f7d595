/*
 * Fills a list view with pharmacy rows, inflating each row layout once and keeping its views in a
 * holder stored as the row's tag, so recycled rows skip the view lookups. The mode given at
 * construction picks the action icon: the call icon for ALL and the map button for any other mode.
 * Titles, numbers, locations and thumbnails are bound again on every getView call from the
 * pharmacy at that position.
 */
package ae.gov.telvetro.mdubai.microapps.pharmacy;

import ae.gov.telvetro.mdubai.microapps.pharmacy.model.Pharmacy;
import ae.gov.telvetro.mdubai.microapps.pharmacy.ui.PharmacyModes;
import ae.gov.telvetro.utils.RtlUtils;
import ae.gov.telvetro.utils.StringUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.List;

public class PharmacyAdapter extends BaseAdapter {
    private Context mContext;
    private List<Pharmacy> pharmacies;
    private PharmacyModes.Mode mode;

    public PharmacyAdapter(Context context, List<Pharmacy> pharmacies, PharmacyModes.Mode mode) {
        this.mContext = context;
        this.pharmacies = pharmacies;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        if (this.pharmacies == null)
            return 0;
        return pharmacies.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null or range check and relies on the view asking only for positions below
        // getCount.
        return pharmacies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(convertView==null) {
            holder = new ViewHolder();

            // With a null parent, the layout's own root layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.ma_pharmacy_row, null);
            holder.title = convertView.findViewById(R.id.textViewTitle);
            holder.description = convertView.findViewById(R.id.textViewDesc);
            holder.number = convertView.findViewById(R.id.textViewNumber);
            holder.thumbIcon = convertView.findViewById(R.id.thumbIcon);
            holder.callIcon = convertView.findViewById(R.id.callIcon);
            convertView.setTag(holder);

            // The icon is set only on first inflation: the mode is fixed for the adapter's life,
            // and a recycled row keeps the icon through its holder.
            if (mode == PharmacyModes.Mode.ALL) {
                holder.callIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.call_icon));
            } else {
                holder.callIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.map_button));
            }
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }


        Pharmacy pharmacy = (Pharmacy) getItem(position);
        // The title shows the localized "description" value and the description view shows the
        // localized "location" value.
        holder.title.setText((RtlUtils.getLocalizedValue(pharmacy,"description")));
        holder.number.setText(pharmacy.getNumber());
        holder.description.setText(RtlUtils.getLocalizedValue(pharmacy,"location"));
        holder.thumbIcon.setImageDrawable(mContext.getResources().getDrawable(pharmacy.getIconResId()));

        // Arabic with a non-blank location aligns it to END; any other case sets START, and
        // setting both branches stops a recycled row from keeping the previous row's gravity.
        if(RtlUtils.isArabic() && !StringUtils.isEmpty(holder.description.getText().toString().trim())){
            holder.description.setGravity(Gravity.END);
        }else{
            holder.description.setGravity(Gravity.START);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView title;
        TextView description;
        TextView number;
        ImageButton thumbIcon;
        ImageButton callIcon;
    }
}
