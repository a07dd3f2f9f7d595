/*
 * Shows subscription packages as rows with a product name, a monthly price, a provider image and a
 * bulleted description of the package options. Each row also has a subscribe button. Tapping the
 * button or anywhere on the row posts a ComponentCallback on the Otto bus. The callback carries
 * this component's name and the package's own name/value pair, so the package choice is handed to
 * whatever subscribes to the bus. The list passed in is the one that getItems, filter and setItems
 * work on.
 */
package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.databinding.DetailRowCellBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.SubscriptionPackage;
import ae.gov.belvatro.journeyflow.utils.BulletTextUtil;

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

import java.util.ArrayList;

public class PackageItemsImplementer implements ListItemImplementer<PackageItemsImplementer.ViewHolder, SubscriptionPackage> {
    private Context mContext;
    private Component mComponent;
    private ArrayList<SubscriptionPackage> list;
    private Bus bus;

    public PackageItemsImplementer(Context context, Component component, ArrayList<SubscriptionPackage> list, Bus bus) {
        this.mContext = context;
        this.list = list;
        this.bus = bus;
        mComponent = component;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.detail_row_cell, parent, false);
        DetailRowCellBinding binding = DataBindingUtil.bind(view);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SubscriptionPackage model) {
        DetailRowCellBinding binding = holder.binding;
        binding.lookupItem.txtViewTitle.setText(model.getmProductName());

        // The row shows the "from" label followed by the monthly price, formatted into the string
        // resource.
        binding.lookupItem.txtViewModelMiles.setText(mContext.getString(R.string.from));
        binding.lookupItem.txtViewPrice.setText(mContext.getString(R.string.monthly_price, model.getMonthlyPrice()));

        // The image is fit-centred, limited to 300x300, cross-faded in and shown over a grey
        // placeholder while it loads.
        Glide.with(binding.getRoot().getContext())
                .applyDefaultRequestOptions(RequestOptions.fitCenterTransform())
                .load(model.getmProviderImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions
                        .placeholderOf(R.color.journey_gray_bg)
                        .override(300, 300))
                .into(binding.lookupItem.imageView);

        //Show button panel
        binding.lookupItem.btnLayout.mainLayout.setVisibility(View.VISIBLE);
        binding.lookupItem.btnLayout.button.setText(mContext.getString(R.string.subscribe));

        //Process paragraph
        binding.paragraphItem.txtViewTitle.setText("");
        ArrayList<CharSequence> stringArrayList = new ArrayList<>();
        if(!Utils.isEmpty(model.getOptions()))
            stringArrayList.addAll(model.getOptions());
        // The bullet indent comes from the ten-dp dimension, converted to whole pixels.
        CharSequence desc = BulletTextUtil.makeBulletListFromArray((int)mContext.getResources().getDimension(R.dimen.tendp), stringArrayList);
        // If the package has no options, the bullet text is empty and the whole paragraph block is
        // hidden.
        if(Utils.isEmpty(desc.toString()))
            binding.paragraphItem.getRoot().setVisibility(View.GONE);
        else{
            binding.paragraphItem.txtViewDesc.setText(desc);
            binding.paragraphItem.getRoot().setVisibility(View.VISIBLE);
        }


        // The button and the row root trigger the same callback, so either tap selects the
        // package.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.lookupItem.btnLayout.button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickCallback(model);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickCallback(model);
            }
        });
    }

    /**
     * A new callback is built on each tap. Its only parameter is the package's name mapped to its
     * value, tagged with the component name.
     */
    private void buttonClickCallback(SubscriptionPackage model) {
        ComponentCallback componentCallback = new ComponentCallback();
        KeyValueParams keyValueParams = new KeyValueParams();
        keyValueParams.addParam(model.getmName(), model.getmValue());
        componentCallback.setComponentName(mComponent.getName());
        componentCallback.setParams(keyValueParams);
        bus.post(componentCallback);
    }

    @Override
    public ArrayList<SubscriptionPackage> getItems() {
        return list;
    }

    @Override
    public ArrayList<SubscriptionPackage> filter(String query) {
        final ArrayList<SubscriptionPackage> filteredList = new ArrayList<>();

        for (final SubscriptionPackage item : list) {
            // The provider name is matched without regard to case, while the product name is
            // matched with case as given.
            if (item.getmProviderName().toLowerCase().contains(query.toLowerCase()) ||
                    item.getmProductName().contains(query)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    @Override
    public void setItems(ArrayList<SubscriptionPackage> items, boolean addToList) {
        // When the flag is true the list is replaced; otherwise the new packages are appended.
        if (addToList) {
            list.clear();
        }
        list.addAll(items);
    }

    @Override
    public Class<SubscriptionPackage[]> getDataModel() {
        return SubscriptionPackage[].class;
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
        return null;
    }

    @Override
    public int getItemDecorator() {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DetailRowCellBinding binding;

        ViewHolder(DetailRowCellBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // The image background is made transparent once, when the holder is created, rather
            // than on each bind.
            binding.lookupItem.imageView.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.journey_transparent));
        }
    }
}
