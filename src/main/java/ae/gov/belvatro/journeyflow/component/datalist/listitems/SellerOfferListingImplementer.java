/*
 * Turns SellerOffer records into list rows showing a title, a price, bullet sub-details, a detail
 * line with an optional icon, and a colour that marks expired offers. The list given to the
 * constructor is kept by reference, so setItems changes that same list object. A tap on a row
 * posts a ComponentCallback on the bus carrying the component name and the offer's name/value
 * pair. The filter, data source and header add nothing of their own.
 */
package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.models.SellerOffer;
import ae.gov.belvatro.journeyflow.component.datalist.models.StateStatus;
import ae.gov.belvatro.journeyflow.databinding.SellerOfferRowCellBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.utils.BulletTextUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import java.util.ArrayList;

public class SellerOfferListingImplementer implements ListItemImplementer<SellerOfferListingImplementer.ViewHolder, SellerOffer> {


    private Context mContext;
    private Component mComponent;
    private Bus bus;
    /**
     * Same object the caller passed in; clearing or appending here is visible to the caller.
     */
    private ArrayList<SellerOffer> list;

    public SellerOfferListingImplementer(Context context, Component component, ArrayList<SellerOffer> dataArrayList, Bus bus) {
        this.mContext = context;
        this.list = dataArrayList;
        this.bus = bus;
        this.mComponent = component;

    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        SellerOfferRowCellBinding binding = DataBindingUtil.bind(
                LayoutInflater.from(mContext).inflate(R.layout.seller_offer_row_cell,
                        parent, false));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final SellerOffer model) {

        holder.binding.nameTextView.setText(model.getTitle());
        // Cleared first so a recycled row does not keep an older price. A price is shown only when
        // both currency and price are non-null, as currency, space, price: "USD" and "250" give
        // "USD 250".
        holder.binding.priceTextView.setText("");
        if (model.getCurrency() != null && model.getPrice() != null) {
            holder.binding.priceTextView.setText(String.format("%s %s", model.getCurrency(),
                    model.getPrice()));
        }

        // Sub-details are rendered as a bullet list using the fivedp dimension.
        holder.binding.statusTextView.setText(BulletTextUtil.makeBulletList((int) mContext.getResources().getDimension(R.dimen.fivedp),
                false, model.getSubDetail()));

        holder.binding.phoneTextView.setText(model.getDetail());
        // A value of -1 means no drawable was found for the icon name; only another id is set as
        // the start icon.
        int resource = Common.getImageId(mContext,model.getIcon());
        if ( Common.getImageId(mContext,model.getIcon()) != -1) {
            holder.binding.phoneTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, 0,0,0);
        }

        // Only EXPIRED gets the expired colour. Every other status, null included, gets the
        // granted colour on both the bar and the status text.
        if (model.getStatus() == StateStatus.EXPIRED){
            int color = mContext.getResources().getColor(R.color.journey_color_expired);
            holder.binding.statusView.setBackgroundColor(color);
            holder.binding.statusTextView.setTextColor(color);
        } else {
            int color = mContext.getResources().getColor(R.color.journey_color_granted);
            holder.binding.statusView.setBackgroundColor(color);
            holder.binding.statusTextView.setTextColor(color);
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View firstHalfViewOnlyClick) {
                buttonClickCallback(model);
            }
        });

    }

    /**
     * Each post carries one name/value pair, together with the component name of this list.
     */
    private void buttonClickCallback(SellerOffer model) {
        ComponentCallback callback = new ComponentCallback();
        KeyValueParams params = new KeyValueParams();
        params.addParam(model.getName(),
                model.getValue());
        callback.setComponentName(mComponent.getName());
        callback.setParams(params);
        bus.post(callback);
    }

    @Override
    public ArrayList<SellerOffer> getItems() {
        return list;
    }

    @Override
    public ArrayList<SellerOffer> filter(String value) {

        return list;
    }

    @Override
    public void setItems(ArrayList<SellerOffer> items, boolean clearItems) {
        if (clearItems)
            list.clear();
        this.list.addAll(items);
    }

    @Override
    public Class<SellerOffer[]> getDataModel() {
        return SellerOffer[].class;
    }

    @Override
    public int getItemDecorator() {
        return R.drawable.divider_big;
    }

    @Override
    public int getRecyclerBackground() {
        return R.color.journey_gray_bg;
    }

    @Override
    public DataSource getDataSource() {
        return new DataSource(bus);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SellerOfferRowCellBinding binding;

        ViewHolder(SellerOfferRowCellBinding d) {
            super(d.getRoot());
            this.binding = d;
        }
    }
}
