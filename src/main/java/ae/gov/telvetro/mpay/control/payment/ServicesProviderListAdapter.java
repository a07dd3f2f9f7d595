/*
 * Fills a list with one row per service provider, showing each provider's name and logo. Rows are
 * recycled: a new row is inflated once, its views are found and cached in a ViewHolder kept as the
 * row's tag, and later calls reuse that holder.
 */
package ae.gov.telvetro.mpay.control.payment;

import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.mpay.utils.Utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duleaf.mpay.R;

import java.util.List;

/**
 * Adapter for service provider list which contains selection of providers
 */
public class ServicesProviderListAdapter extends ArrayAdapter<ServiceProvider> {

	private LayoutInflater inflater;
	private Context context;
	public ServicesProviderListAdapter(Context context, List<ServiceProvider> objects) {
		
		// The resource id of 0 is never used, because getView inflates its own row layout.
		super(context, 0, objects);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServicesProviderListAdapter.ViewHolder holder;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lay_sp_row, null);
			holder = new ServicesProviderListAdapter.ViewHolder();
			holder.spNameView = (TextView) convertView
					.findViewById(R.id.service_name);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.service_logo);
			convertView.setTag(holder);
		} else {
			
                // Relies on every recycled row coming from this adapter, so its tag is a holder
                // set above.
                holder = (ServicesProviderListAdapter.ViewHolder) convertView.getTag();
            
		}
		// Visibility and gravity are set only in the non-Arabic case; in Arabic the row keeps what
		// the layout or its earlier use set.
		if(!ApplicationScope.isLangArabic()){
			holder.logoView.setVisibility(View.VISIBLE);
			holder.spNameView.setGravity(Gravity.LEFT);
		}
		ServiceProvider item = getItem(position);
		if (item != null) {
			String serviceProviderId = item.getId();
			holder.spNameView.setText(Utils.getSPName(item));
			// A zero id means no logo, so the image is cleared; otherwise a recycled row would
			// still show the previous provider's logo.
			if (UIUtils.getServiceImageIdBySP(serviceProviderId) == 0) {
				holder.logoView.setImageBitmap(null);
			} else {
				holder.logoView.setImageResource(UIUtils
						.getServiceImageIdBySP(serviceProviderId));
			}
		}

		return convertView;
	}
	public static class ViewHolder {
		public TextView spNameView;
		public ImageView logoView;
	}
}
