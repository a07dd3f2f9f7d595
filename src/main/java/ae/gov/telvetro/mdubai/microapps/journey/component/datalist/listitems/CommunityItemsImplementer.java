/*
 * Renders ServiceFeeIndex.Community records as text-only descriptive cell rows showing the
 * community name and, beneath it, the area name and property count. Tapping a row posts a
 * ComponentCallback on the Otto bus whose parameter combines the English community name, the
 * English area name and the year. The items are a private copy of the constructor list, which
 * setItems extends or replaces and filter searches by display name. Every data source it returns
 * is a DLDDataSource of type COMMUNITY.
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
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;
import com.squareup.otto.Bus;

import java.util.ArrayList;

public class CommunityItemsImplementer implements ListItemImplementer<CommunityItemsImplementer.ViewHolder, ServiceFeeIndex.Community> {
    private final Bus bus;
    private ArrayList<ServiceFeeIndex.Community> communityModelList;
    private Context mContext;
    private Component mComponent;

    public CommunityItemsImplementer(Context context, Component component ,ArrayList<ServiceFeeIndex.Community> communityModelList, final Bus bus) {
        this.bus = bus;
        // Copied so that the clear in setItems never touches the caller's list.
        this.communityModelList = new ArrayList<>(communityModelList);
        this.mContext = context;
        this.mComponent = component;
    }
    public Bus getBus() {
        return bus;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, since RecyclerView attaches rows itself.
        DescriptiveCellComponentBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.descriptive_cell_component, viewGroup, false));
        binding.imgArrow.setImageResource(R.drawable.arrow);
        binding.textViewSubDetail.setVisibility(View.GONE);
        binding.textViewTitle.setVisibility(View.VISIBLE);
        binding.textViewDetail.setVisibility(View.VISIBLE);
        // The image is hidden, so rows carry text only.
        binding.imageViewMain.setVisibility(View.GONE);
        return new ViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, ServiceFeeIndex.Community element) {
        viewHolder.binding.textViewTitle.setText(element.getCommunityName().getName());
        // Builds the detail as area name, dash, property count and the localized properties
        // string. For example, area "Marina" with 12 properties gives "Marina - 12 " followed by
        // that string.
        viewHolder.binding.textViewDetail.setText(element.getAreaName().getName() + " - " +element.getTotalProperties()  + " "+ mContext.getString(R.string.properties) );
        // Rebinding the listener keeps recycled rows pointing at their current element.
        setComponentSelectionListener(viewHolder, element);
    }

    private void setComponentSelectionListener(ViewHolder viewHolder, final ServiceFeeIndex.Community element) {
        InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.binding.getRoot(), v -> {
            ComponentCallback componentCallback = new ComponentCallback();
            componentCallback.setComponentName(mComponent.getName());
            KeyValueParams params = new KeyValueParams();
            // Uses English names rather than display names, joined by colons. For example,
            // community "Greens", area "Al Barsha" and year 2020 give
            // "viewCommunityDetails---Greens:Al Barsha:2020".
            params.addParam(mComponent.getName(), "viewCommunityDetails---" + element.getCommunityName().getEnglishName() + ":" + element.getAreaName().getEnglishName() + ":" + element.getYear());
            componentCallback.setParams(params);
            this.bus.post(componentCallback);

        });
    }
    @Override
    public ArrayList<ServiceFeeIndex.Community> getItems() {
        // Hands out the internal list itself, not a copy.
        return communityModelList;
    }

    @Override
    public ArrayList<ServiceFeeIndex.Community> filter(String key) {
        ArrayList<ServiceFeeIndex.Community> filteredData = new ArrayList<>();
        for (final ServiceFeeIndex.Community dataModel : communityModelList) {
            // An item matches when the key, ignoring case, appears in either the community or the
            // area display name. An empty key keeps every item.
            if((dataModel.getCommunityName().getName().toLowerCase().contains(key.toLowerCase()) || dataModel.getAreaName().getName().toLowerCase().contains(key.toLowerCase()))){
                filteredData.add(dataModel);
            }

        }
        return filteredData;
    }

    @Override
    public void setItems(ArrayList<ServiceFeeIndex.Community> listItems, boolean refresh) {
        // A refresh replaces the contents; otherwise the new items are appended.
        if(refresh){
            communityModelList.clear();
        }
        communityModelList.addAll(listItems);

    }

    @Override
    public Class<ServiceFeeIndex.Community[]> getDataModel() {
        // Array class of the element type that this implementer handles.
        return ServiceFeeIndex.Community[].class;
    }

    @Override
    public DataSource getDataSource() {
        return new DLDDataSource(bus, DNDataType.COMMUNITY );
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public DescriptiveCellComponentBinding binding;

        ViewHolder(DescriptiveCellComponentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getItemDecorator() {
        return R.drawable.divider_normal;
    }

    @Override
    public int getRecyclerBackground() {
        return R.color.journey_white;
    }
}
