/*
 * Turns service-fee-index property records into descriptive-cell list rows that show only a title
 * and a detail line. Clicking a row posts a ComponentCallback on the shared Otto bus. Its value
 * combines the property's English project name, English master community name and year. The
 * implementer keeps its own copy of the items: setItems replaces or extends it, and filter returns
 * matching items as a new list. getDataSource creates a DLDDataSource of type SFI_PROPERTY on the
 * same bus.
 */
package ae.gov.telvetro.mdubai.microapps.journey.component.datalist.listitems;

import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.datasources.DLDDataSource;
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.model.DNDataType;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListItemImplementer;
import ae.gov.belvatro.journeyflow.databinding.DescriptiveCellComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.servicefeeindex.ServiceFeeIndex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ixdemex.mdubai.R;
import com.squareup.otto.Bus;

import java.util.ArrayList;

public class SFIPropertyItemsImplementer implements ListItemImplementer<SFIPropertyItemsImplementer.ViewHolder, ServiceFeeIndex.Property> {
    private final Bus bus;
    private ArrayList<ServiceFeeIndex.Property> propertyModelList;
    private Context mContext;
    private Component mComponent;

    public SFIPropertyItemsImplementer(Context context, Component component, ArrayList<ServiceFeeIndex.Property> propertyModelList, Bus bus) {
        this.bus = bus;
        // The list is copied, so setItems never changes the list the caller passed in.
        this.propertyModelList = new ArrayList<>(propertyModelList);
        this.mContext = context;
        this.mComponent = component;
    }

    public Bus getBus() {
        return bus;
    }

    @Override
    public ViewHolder getViewHolder(final ViewGroup parent, final int viewType) {
        DescriptiveCellComponentBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext)
                .inflate(R.layout.descriptive_cell_component, parent, false));
        binding.imgArrow.setImageResource(R.drawable.arrow);
        // The sub-detail text and the main image are hidden once per holder. Rows from this
        // implementer therefore show the title, the detail and the arrow only.
        binding.textViewSubDetail.setVisibility(View.GONE);
        binding.textViewTitle.setVisibility(View.VISIBLE);
        binding.textViewDetail.setVisibility(View.VISIBLE);
        binding.imageViewMain.setVisibility(View.GONE);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final ServiceFeeIndex.Property model) {
        holder.binding.textViewTitle.setText(model.getProjectName().getName());
        // The detail line is the master community name, then " - ", then the year.
        holder.binding.textViewDetail.setText(model.getMasterCommunityName().getName() + " - " + model.getYear());

        // The listener is reattached on every bind, so a recycled row reports the property it now
        // shows.
        setComponentSelectionListener(holder, model);
    }


    private void setComponentSelectionListener(final ViewHolder holder, final ServiceFeeIndex.Property model) {
        holder.binding.getRoot().setOnClickListener(view -> {
            ComponentCallback componentCallback = new ComponentCallback();
            componentCallback.setComponentName(mComponent.getName());
            KeyValueParams params = new KeyValueParams();
            // The row displays getName, but this value uses getEnglishName for both names. The
            // parts are joined as "viewPropertyDetails---" + project + ":" + community + ":" +
            // year.
            params.addParam(mComponent.getName(), "viewPropertyDetails---" +
                    model.getProjectName().getEnglishName() + ":" +
                    model.getMasterCommunityName().getEnglishName() + ":" +
                    model.getYear());
            componentCallback.setParams(params);
            bus.post(componentCallback);
        });
    }

    @Override
    public ArrayList<ServiceFeeIndex.Property> getItems() {
        return propertyModelList;
    }

    @Override
    public ArrayList<ServiceFeeIndex.Property> filter(String text) {
        ArrayList<ServiceFeeIndex.Property> filteredList = new ArrayList<ServiceFeeIndex.Property>();
        for (ServiceFeeIndex.Property serviceFundItemModel : propertyModelList) {
            // This is a case-insensitive substring match on the displayed project name or master
            // community name. Empty text keeps every item.
            if (serviceFundItemModel.getProjectName().getName().toLowerCase().contains(text.toLowerCase()) || (serviceFundItemModel.getMasterCommunityName().getName().toLowerCase().contains(text.toLowerCase())))
                filteredList.add(serviceFundItemModel);
        }
        return filteredList;
    }

    @Override
    public void setItems(ArrayList<ServiceFeeIndex.Property> propertyModelList, boolean clearExisting) {
        // With clearExisting false, incoming items are appended after the existing ones and
        // duplicates are not removed.
        if (clearExisting)
            this.propertyModelList.clear();
        this.propertyModelList.addAll(propertyModelList);
    }

    @Override
    public Class<ServiceFeeIndex.Property[]> getDataModel() {
        return ServiceFeeIndex.Property[].class;
    }

    @Override
    public DataSource getDataSource() {
        // Each call returns a new data source that shares the bus, so posted results reach the
        // same subscribers.
        return new DLDDataSource(bus, DNDataType.SFI_PROPERTY);

    }

    @Override
    public View getHeaderView() {
        // Null means no header view.
        return null;
    }

    @Override
    public int getItemDecorator() {
        return com.ixdemex.mdubai.R.drawable.divider_normal;
    }

    @Override
    public int getRecyclerBackground() {
        return com.ixdemex.mdubai.R.color.journey_white;
    }


    class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        DescriptiveCellComponentBinding binding;

        ViewHolder(DescriptiveCellComponentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
