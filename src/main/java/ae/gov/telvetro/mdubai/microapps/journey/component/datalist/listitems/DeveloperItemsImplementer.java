/*
 * Renders RealStateProject.Developer records as descriptive cell rows showing the name, a number
 * prefixed with "#", and a fit-center logo thumbnail loaded through Glide. Tapping a row posts a
 * ComponentCallback on the Otto bus carrying the developer number, keyed by the component name.
 * Items are held in a private copy of the constructor list, which setItems extends or replaces and
 * filter searches by name. Every data source it returns is a DLDDataSource of type DEVELOPER.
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
import ae.gov.belvatro.journeyflow.model.realstateproject.RealStateProject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixdemex.mdubai.R;
import com.squareup.otto.Bus;

import java.util.ArrayList;

public class DeveloperItemsImplementer implements ListItemImplementer<DeveloperItemsImplementer.ViewHolder, RealStateProject.Developer> {
    private final Bus bus;
    /**
     * Backing list for getItems, filter and setItems, created as a copy in the constructor.
     */
    private ArrayList<RealStateProject.Developer> developerModelList;
    private RequestManager glideManager;
    private Context mContext;
    private Component mComponent;

    /**
     * The brokerModelList parameter holds developers; it is copied so the caller's list is never
     * cleared by setItems.
     */
    public DeveloperItemsImplementer(Context context, Component component, ArrayList<RealStateProject.Developer> brokerModelList, final Bus bus) {
        this.bus = bus;
        this.developerModelList = new ArrayList<>(brokerModelList);
        this.mContext = context;
        this.mComponent = component;
        // Glide.with scopes image requests to the lifecycle of this context.
        glideManager = Glide.with(context);
    }
    public Bus getBus() {
        return bus;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, leaving attachment to RecyclerView.
        DescriptiveCellComponentBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.descriptive_cell_component, viewGroup, false));
        binding.imgArrow.setImageResource(R.drawable.arrow);

        // The sub-detail line is hidden; rows use only the title, detail and image.
        binding.textViewSubDetail.setVisibility(View.GONE);

        binding.imageViewMain.setVisibility(View.VISIBLE);
        binding.textViewTitle.setVisibility(View.VISIBLE);
        binding.textViewDetail.setVisibility(View.VISIBLE);

        // Width and height both use image_height_medium, giving a square logo area.
        binding.imageViewMain.getLayoutParams().width = (int) binding.getRoot().getContext().getResources().getDimension(R.dimen.image_height_medium);
        binding.imageViewMain.getLayoutParams().height = (int) binding.getRoot().getContext().getResources().getDimension(R.dimen.image_height_medium);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, RealStateProject.Developer element) {
        viewHolder.binding.textViewTitle.setText(element.getName().getName());
        // For example, developer number 1024 is shown as "#1024".
        viewHolder.binding.textViewDetail.setText("#"+element.getNumber());
        // Fit-center keeps the whole logo visible, and the project placeholder shows until the
        // thumbnail arrives.
        glideManager.applyDefaultRequestOptions(RequestOptions.fitCenterTransform())
                .load(element.getLogo().getThumbnailUrl())
                .placeholder(mContext.getDrawable(R.drawable.ic_project_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.binding.imageViewMain);
        // Set on each bind so that a recycled row reports its current developer.
        setComponentSelectionListener(viewHolder, element);
    }

    private void setComponentSelectionListener(ViewHolder viewHolder, final RealStateProject.Developer element) {
        InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.binding.getRoot(), v -> {
            ComponentCallback componentCallback = new ComponentCallback();
            componentCallback.setComponentName(mComponent.getName());
            KeyValueParams params = new KeyValueParams();
            // For example, number 1024 produces "viewDeveloperDetails---1024" under the component
            // name.
            params.addParam(mComponent.getName(), "viewDeveloperDetails---" +element.getNumber() );
            componentCallback.setParams(params);
            this.bus.post(componentCallback);

        });
    }
    @Override
    public ArrayList<RealStateProject.Developer> getItems() {
        // Returns the internal list itself, so callers share its state.
        return developerModelList;
    }

    @Override
    public ArrayList<RealStateProject.Developer> filter(String key) {
        ArrayList<RealStateProject.Developer> filteredData = new ArrayList<>();
        for (final RealStateProject.Developer dataModel : developerModelList) {
            // Matches on the display name only, ignoring case, so a search for the number finds
            // nothing unless the name contains it. An empty key keeps every item.
            if(dataModel.getName().getName().toLowerCase().contains(key.toLowerCase())){
                filteredData.add(dataModel);
            }

        }
        return filteredData;
    }

    @Override
    public void setItems(ArrayList<RealStateProject.Developer> listItems, boolean refresh) {
        // With refresh the list is replaced; without it the new page is appended.
        if(refresh){
            developerModelList.clear();
        }
        developerModelList.addAll(listItems);

    }

    @Override
    public Class<RealStateProject.Developer[]> getDataModel() {
        return RealStateProject.Developer[].class;
    }

    @Override
    public DataSource getDataSource() {
        // Each call creates a new DEVELOPER data source bound to the same bus.
        return new DLDDataSource(bus, DNDataType.DEVELOPER);
    }

    @Override
    public View getHeaderView() {
        // These rows have no header view.
        return null;
    }

    /**
     * Holds the binding so a bind reaches the row's views directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public DescriptiveCellComponentBinding binding;

        ViewHolder(DescriptiveCellComponentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
    @Override
    public int getItemDecorator() {
        // Divider drawable drawn between rows.
        return R.drawable.divider_normal;
    }

    @Override
    public int getRecyclerBackground() {
        // Colour resource used behind the list.
        return R.color.journey_white;
    }
}
