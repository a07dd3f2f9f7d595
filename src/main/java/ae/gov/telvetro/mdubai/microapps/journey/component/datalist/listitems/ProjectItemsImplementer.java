/*
 * Turns real-estate project records into chevron list rows for a data-list component.
 * getViewHolder inflates and sets up the row layout once per holder. onBindViewHolder fills in the
 * title, developer, completion ratio and a Glide-loaded thumbnail, then attaches a click handler
 * that posts a ComponentCallback on the shared Otto bus. The implementer keeps its own list of
 * projects: setItems replaces or extends it, and filter searches it without changing it.
 * getDataSource passes that same bus to a new DLDDataSource for project data.
 */
package ae.gov.telvetro.mdubai.microapps.journey.component.datalist.listitems;

import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.datasources.DLDDataSource;
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.model.DNDataType;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListItemImplementer;
import ae.gov.belvatro.journeyflow.databinding.ListchevronComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.realstateproject.RealStateProject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixdemex.mdubai.R;
import com.squareup.otto.Bus;

import java.util.ArrayList;

public class ProjectItemsImplementer implements ListItemImplementer<ProjectItemsImplementer.ViewHolder, RealStateProject.Project> {
    private final Bus bus;
    private ArrayList<RealStateProject.Project> projectModelList;
    private Context mContext;
    private Component mComponent;
    private RequestManager glideManager;

    /**
     * The bus passed in here is used both for posting row clicks and for the data source, so both
     * reach the same subscribers.
     */
    public ProjectItemsImplementer(Context context, Component component, ArrayList<RealStateProject.Project> projectModelList, Bus bus) {
        this.bus = bus;
        // Copying into a new list means later clear and addAll calls in setItems change only this
        // list, never the caller's.
        this.projectModelList = new ArrayList<>(projectModelList);
        this.mContext = context;
        this.mComponent = component;
        // A single Glide request manager is created here and reused by every bind.
        glideManager = Glide.with(context);
    }

    public Bus getBus() {
        return bus;
    }

    @Override
    public ViewHolder getViewHolder(final ViewGroup parent, final int viewType) {
        ListchevronComponentBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext)
                .inflate(R.layout.listchevron_component, parent, false));
        // getDimension returns pixels as a float, and the cast truncates it. Width and height both
        // use the same dimension, which makes the icon square.
        binding.imageViewIcon.getLayoutParams().width = (int) binding.getRoot().getContext().getResources().getDimension(ae.gov.telvetro.R.dimen.hundreddp);
        binding.imageViewIcon.getLayoutParams().height = (int) binding.getRoot().getContext().getResources().getDimension(ae.gov.telvetro.R.dimen.hundreddp);
        // Every optional view in the row is set up once per holder here, so onBindViewHolder only
        // needs to supply content.
        binding.imageViewChevron.setImageResource(R.drawable.arrow);
        binding.imageViewChevron.setVisibility(View.VISIBLE);
        binding.txtViewDetails.setVisibility(View.VISIBLE);
        binding.imageViewIcon.setVisibility(View.VISIBLE);
        binding.txtViewSubDetails.setVisibility(View.VISIBLE);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final RealStateProject.Project model) {
        holder.binding.txtViewTitle.setText(model.getName().getName());
        holder.binding.txtViewDetails.setText(model.getDeveloper().getName().getName());
        // For example, a completion ratio of 75 shows "75 % " followed by the localized
        // "completed" string.
        holder.binding.txtViewSubDetails.setText(model.getCompletionRatio()+" % "+mContext.getString(R.string.completed));
        // applyDefaultRequestOptions changes the shared manager itself, so fit-center applies to
        // every later load through it. The placeholder shows until the thumbnail arrives, and then
        // it cross-fades in.
        glideManager
                .applyDefaultRequestOptions(RequestOptions.fitCenterTransform())
                .load(model.getPrimaryMedia().getThumbnailUrl())
                .placeholder(mContext.getDrawable(R.drawable.ic_project_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.imageViewIcon);

        // The listener is set again on each bind, so a recycled row posts the number of the
        // project it currently shows.
        setComponentSelectionListener(holder, model);
    }



    private void setComponentSelectionListener(final ViewHolder holder, final RealStateProject.Project model) {
        holder.binding.getRoot().setOnClickListener(view -> {
            ComponentCallback componentCallback = new ComponentCallback();
            componentCallback.setComponentName(mComponent.getName());
            KeyValueParams params = new KeyValueParams();
            // The key is the component name and the value is "viewProjectDetails---" plus the
            // project number. For example, project 1234 gives "viewProjectDetails---1234".
            params.addParam(mComponent.getName(), "viewProjectDetails---" + model.getNumber());
            componentCallback.setParams(params);
            bus.post(componentCallback);
        });
    }

    @Override
    public ArrayList<RealStateProject.Project> getItems() {
        return projectModelList;
    }

    @Override
    public ArrayList<RealStateProject.Project> filter(String text) {
        ArrayList<RealStateProject.Project> filteredList = new ArrayList<RealStateProject.Project>();
        for (RealStateProject.Project item : projectModelList) {
            // This is a case-insensitive substring match on the project name or the developer
            // name. Empty text matches every item, because contains("") is true.
            if (item.getName().getName().toLowerCase().contains(text.toLowerCase()) || (item.getDeveloper().getName().getName().toLowerCase().contains(text.toLowerCase())))
                filteredList.add(item);
        }
        // The result is a new list, so filtering never removes anything from the held items.
        return filteredList;
    }

    @Override
    public void setItems(ArrayList<RealStateProject.Project> projectModelList, boolean clearExisting) {
        // With clearExisting false the new items are appended after the current ones, and
        // duplicates are kept.
        if (clearExisting)
            this.projectModelList.clear();
        this.projectModelList.addAll(projectModelList);
    }

    @Override
    public Class<RealStateProject.Project[]> getDataModel() {
        return RealStateProject.Project[].class;
    }

    @Override
    public DataSource getDataSource() {
        // Each call creates a new data source of type PROJECT that shares this implementer's bus.
        return new DLDDataSource(bus, DNDataType.PROJECT);

    }

    @Override
    public View getHeaderView() {
        // Returning null means the list has no header.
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


    /**
     * The holder keeps the binding, so binding a row reaches its views directly.
     */
    class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        ListchevronComponentBinding binding;

        ViewHolder(ListchevronComponentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
