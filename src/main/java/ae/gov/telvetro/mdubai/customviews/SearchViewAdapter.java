/*
 * List adapter for services that supports text search and per-row add, open and delete buttons.
 * orignalServices holds the full list passed to the constructor, and services holds the subset
 * currently shown. ValueFilter builds that subset from orignalServices, and publishResults swaps
 * it in. Each row button carries its Service in the view tag. onClick then opens an added service,
 * adds a new one, or asks for confirmation before removing one, after which it refreshes the rows
 * and broadcasts the change through ServicesManager.
 */
package ae.gov.telvetro.mdubai.customviews;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.business.UserSettingsManager;
import ae.gov.telvetro.utils.AppBarUtils;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.OnNotifyListener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;

public class SearchViewAdapter extends BaseAdapter implements Filterable, View.OnClickListener {


    private Context mContext;
    private OnNotifyListener onNotifyListener;
    /**
     * Full list searched by the filter. At construction it is the same list object as services,
     * and filtering never changes it.
     */
    private ArrayList<Service> orignalServices;
    /**
     * Rows currently shown. It is null after an empty query, and getCount reports that as zero.
     */
    private ArrayList<Service> services;
    private ValueFilter valueFilter;
    /**
     * When true, rows can show a delete button, and opened services are tagged with the referrer
     * "settings" instead of "search".
     */
    private boolean showDelete;


    public SearchViewAdapter(Context mContext, ArrayList<Service> services, boolean showDelete) {
        this.mContext = mContext;
        this.orignalServices = services;
        this.services = services;
        this.showDelete = showDelete;
        // Creates the filter right away so getFilter always returns the same instance.
        getFilter();
    }

    public void setOnNotifyListener(OnNotifyListener onNotifyListener) {
        this.onNotifyListener = onNotifyListener;
    }

    @Override
    public int getCount() {
        // Covers the null set by an empty query, so the list shows no rows.
        if (services == null)
            return 0;
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the row id, so ids change whenever filtering changes the row order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder viewHolder = null;
        // Only a new row is inflated and wired; a recycled row reuses the holder stored in its
        // tag. The delete visibility set here is overridden below for each service.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.search_row, parent, false);
            viewHolder = new SearchViewHolder();
            viewHolder.textViewTitle = convertView.findViewById(R.id.textViewTitle);
            viewHolder.textViewDesc = convertView.findViewById(R.id.textViewDesc);
            viewHolder.buttonAdd = convertView.findViewById(R.id.buttonAdd);
            viewHolder.buttonDelete = convertView.findViewById(R.id.buttonDelete);
            viewHolder.imageThumb = (ImageView) convertView.findViewById(R.id.thumbImage);
            viewHolder.imageViewBadge = (ImageView) convertView.findViewById(R.id.imageViewJourneyBadge);

            // This adapter is the click listener for both buttons and tells them apart by view id
            // in onClick.
            InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.buttonAdd, this);

            if (showDelete) {
                viewHolder.buttonDelete.setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.buttonDelete, this);
                Config.checkActionForView(mContext, EVENT_ACTION.EVENT_SERVICES_ADD_DELETE, viewHolder.buttonDelete);
            } else {
                viewHolder.buttonDelete.setVisibility(View.GONE);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchViewHolder) convertView.getTag();
        }

        Service service = (Service) getItem(position);

        viewHolder.object = service;
        viewHolder.imageViewBadge.setVisibility(service.isJourney() ? View.VISIBLE : View.GONE);
        // Remote images go through DSGImageLoader. Local ones are resolved by name with
        // Common.getImageId, and an id of 0 or below leaves the ImageView unchanged.
        if (!service.isLocalImage())
            DSGImageLoader.getInstance(mContext).displayImage(service.getImage(), viewHolder.imageThumb);
        else {
            int resID = Common.getImageId(mContext, service.getImage());
            if (resID > 0)
                viewHolder.imageThumb.setImageDrawable(mContext.getResources().getDrawable(resID));
        }

        viewHolder.textViewTitle.setText(service.getName());
        viewHolder.textViewDesc.setText(service.getShortDes());
        // The tags carry the row's service to onClick.
        viewHolder.buttonAdd.setTag(service);
        viewHolder.buttonDelete.setTag(service);

        Config.checkActionForView(mContext, EVENT_ACTION.EVENT_SERVICES_ADD_DELETE, viewHolder.buttonAdd);
        Config.checkActionForView(mContext, EVENT_ACTION.EVENT_SERVICES_ADD_DELETE, viewHolder.buttonDelete);

        // An added service shows "open" and, in delete mode, a delete button, except for the
        // pay-all-bills service. A service that is not added shows the show label and no delete
        // button.
        if (service.isAdded()) {
            viewHolder.buttonAdd.setText(mContext.getString(R.string.open));
            Config.checkActionForView(mContext, EVENT_ACTION.EVENT_SERVICES_OPEN, viewHolder.buttonAdd);

            int payAllBillsServiceID = ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.getValue();

            if (service.getServiceID() != payAllBillsServiceID && showDelete) {
                viewHolder.buttonDelete.setVisibility(View.VISIBLE);
                Config.checkActionForView(mContext, EVENT_ACTION.EVENT_SERVICES_ADD_DELETE, viewHolder.buttonDelete);
            } else {
                viewHolder.buttonDelete.setVisibility(View.GONE);
            }


        } else {
            viewHolder.buttonAdd.setText(mContext.getString(R.string.label_show));
            viewHolder.buttonDelete.setVisibility(View.GONE);
            Config.checkActionForView(mContext, EVENT_ACTION.EVENT_SERVICES_ADD_DELETE, viewHolder.buttonAdd);
        }


        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused on every call.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onClick(View view) {
        // The tag was set in getView to the row's Service.
        Service object = (Service) view.getTag();
        switch (view.getId()) {
            case R.id.buttonAdd:
                if (object.isAdded()) {
                    // The context may be the activity itself or a wrapper around it. Only the
                    // wrapper path logs the microapp_search event before opening the service.
                    if (mContext instanceof MDubaiTabActivity) {
                        String refer = "search";
                        if (showDelete)
                            refer = "settings";
                        ServicesManager.showControllerForService(object, (MDubaiTabActivity) mContext, refer);
                    } else {
                        Activity activty = AppBarUtils.getActivityFromContextWrapper(mContext);
                        if (activty instanceof MDubaiTabActivity) {
                            Bundle params = new Bundle();
                            params.putString("name", object.getCode());
                            AppEvent.Companion.logEvent(activty, "microapp_search", params);
                            String refer = "search";
                            if (showDelete)
                                refer = "settings";
                            ServicesManager.showControllerForService(object, (MDubaiTabActivity) activty, refer);
                        }
                    }
                } else {
                    // The listener is notified first; in the search view this closes the search.
                    // The service is then added, the rows refresh so it shows "open", the update
                    // is broadcast and the settings are saved.
                    if (onNotifyListener != null)
                        onNotifyListener.onNotifyTo(this);

                    ServicesManager.addService(view.getContext(), object);

                    notifyDataSetChanged();
                    ServicesManager.servicesUpdates(mContext);
                    ApplicationLogs.logEvent("add_search_microapp");

                    UserSettingsManager.getInstance().saveSettings();

                }
                break;
            case R.id.buttonDelete:

                // The confirmation text is formatted with the service's localized name.
                String alertMessage = mContext.getString(R.string.STRING_FORMAT_DELETE_SERVICE_CONFIRMATION, LocalizationUtility.getLocalizableObject(object, "name"));

                // The confirmation callback marks the service as not added, persists it, refreshes
                // the rows, broadcasts the update and saves the settings.
                MDubaiAlertView.showAlertWithMessage(mContext, true, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int button) {
                        object.setAdded(false);
                        new ServicesAccessLayer().updateService(object);
                        notifyDataSetChanged();
                        ServicesManager.servicesUpdates(mContext);

                        UserSettingsManager.getInstance().saveSettings();
                    }

                }, alertMessage);

                break;
        }

    }

    public class SearchViewHolder {
        TextView textViewTitle;
        TextView textViewDesc;
        ImageView imageThumb;
        Button buttonAdd;
        Button buttonDelete;
        Button buttonOpen;
        Object object;
        ImageView imageViewBadge;

    }

    /**
     * Case-insensitive search over both English and Arabic text of orignalServices.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A service matches when the uppercased keyword occurs in its name, short description
            // or description, in English or Arabic; "bus" matches the name "Bus Timings". The
            // contains check lists an equal service only once. A null or empty constraint yields
            // null values and no rows.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Service> filterList = new ArrayList<Service>();
                for (int i = 0; i < orignalServices.size(); i++) {
                    String keyword = constraint.toString().toUpperCase();
                    Service service = orignalServices.get(i);


                    String nameEN = service.getNameEN();
                    String shortdescEN = service.getShortDescEN();
                    String descEN = service.getDescEN();

                    String nameAR = service.getNameAR();
                    String shortdescAR = service.getShortDescAR();
                    String descAR = service.getDescAR();
                    if ((nameEN.toUpperCase().contains(keyword) || shortdescEN.toUpperCase().contains(keyword) || descEN.toUpperCase().contains(keyword)) ||
                            (nameAR.toUpperCase().contains(keyword) || shortdescAR.toUpperCase().contains(keyword) || descAR.toUpperCase().contains(keyword))) {
                        if (!filterList.contains(orignalServices.get(i)))
                            filterList.add(orignalServices.get(i));
                    }

                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = 0;
                results.values = null;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces only the shown list; orignalServices stays whole,
            // so the next query searches every service again.
            services = (ArrayList<Service>) results.values;
            notifyDataSetChanged();
        }

    }
}
