/*
 * Renders institute rows with a title, start price, opening hours and thumbnail, and posts a
 * ComponentCallback on the Otto bus when a row is tapped. getViewHolder inflates a data-bound
 * cell, and onBindViewHolder fills it and sets the click listener. setItems appends to or replaces
 * the list shared with the caller.
 */
package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.databinding.InstitutePackageCellBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.institute.Institute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InstituteItemsImplementer implements ListItemImplementer<InstituteItemsImplementer.ViewHolder, Institute> {

    private Context mContext;
    private Bus bus;
    /**
     * The US locale groups digits with commas whatever the device locale, so a start price of 1500
     * shows as "AED 1,500".
     */
    private NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);

    private Component mComponent;
    private ArrayList<Institute> list;

    public InstituteItemsImplementer(Context context, Component component, ArrayList<Institute> list, Bus bus) {
        this.mContext = context;
        this.list = list;
        this.bus = bus;
        this.mComponent = component;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int pos) {
        InstitutePackageCellBinding itemBinding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.institute_package_cell, parent, false));
        return new InstituteItemsImplementer.ViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final Institute model) {
        holder.binding.txtViewTitle.setText(model.getTitle());
        holder.binding.txtViewPrice.setText("AED "+numberFormat.format(model.getStartPrice()));
        holder.binding.txtViewStart.setText("Starting from");
        holder.binding.txtViewTiming.setText(model.getOpenHours());
        holder.binding.txtViewTiming.setCompoundDrawablePadding(10);
        holder.binding.txtViewTiming.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_time), null, null, null);
        holder.binding.txtViewInstruction.setText(model.getInfo());
        // Instruction and location count are filled in but stay hidden.
        holder.binding.txtViewInstruction.setVisibility(View.GONE);
        // With Locale.ENGLISH, 3 locations give "3 Locations available".
        holder.binding.txtViewLocations.setText(String.format(Locale.ENGLISH, "%1$d Locations available", model.getNoOfLocations()));
        holder.binding.txtViewLocations.setVisibility(View.GONE);
        // Glide loads the photo with fit-center scaling, a cross-fade, a gray placeholder and a
        // 300 by 300 pixel size, tied to the row's context.
        Glide.with(holder.binding.getRoot().getContext())
                .applyDefaultRequestOptions(RequestOptions.fitCenterTransform())
                .load(model.getPhoto())
                .transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.placeholderOf(R.color.journey_gray_bg).override(300, 300))
                .into(holder.binding.imageViewThumb);

        InstrumentationCallbacks.setOnClickListenerCalled(holder.binding.getRoot(),new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key is the institute's own name and value, and the callback is addressed to
                // this list's component name.
                ComponentCallback componentCallback = new ComponentCallback();
                KeyValueParams params = new KeyValueParams();
                params.addParam(model.getName(), model.getValue());

                componentCallback.setComponentName(mComponent.getName());
                componentCallback.setParams(params);

                bus.post(componentCallback);
            }
        });
    }

    @Override
    public ArrayList<Institute> getItems() {
        return list;
    }

    @Override
    public ArrayList<Institute> filter(String query) {
        // The query is ignored. A new ArrayList with the same elements is returned, so adding to
        // or removing from it leaves the backing list unchanged.
        return new ArrayList<>(list);
    }

    @Override
    public void setItems(ArrayList<Institute> list, boolean clearList) {
        // Without clearList the new institutes are appended after the current ones.
        if (clearList)
            this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public Class<Institute[]> getDataModel() {
        return Institute[].class;
    }

    @Override
    public int getItemDecorator() {
        return R.drawable.divider_normal;
    }

    @Override
    public int getRecyclerBackground() {
        return R.color.journey_white;
    }

    @Override
    public DataSource getDataSource() {
        return new DataSource(bus);
    }

    @Override
    public View getHeaderView() {
        // This list supplies no header view.
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        InstitutePackageCellBinding binding;

        ViewHolder(InstitutePackageCellBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
