/*
 * Renders fine rows in a RecyclerView and posts a callback when one is tapped. getViewHolder
 * inflates a data-bound row. onBindViewHolder fills the title, detail and price, up to two info
 * lines and a coloured bulleted status, and sets a click listener. A tap builds a
 * ComponentCallback that carries the fine's own name and value, addresses it to this list's
 * component name and posts it on the Otto bus. setItems writes into the list passed to the
 * constructor, so the caller and this class share one list.
 */
package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.models.Fines;
import ae.gov.belvatro.journeyflow.component.datalist.models.StateStatus;
import ae.gov.belvatro.journeyflow.databinding.FinesItemRowBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;
import ae.gov.belvatro.journeyflow.utils.BulletTextUtil;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

import java.util.ArrayList;

public class FineListingImplementer implements ListItemImplementer<FineListingImplementer.ViewHolder, Fines> {

    private Context mContext;
    private Bus bus;

    private Component mComponent;
    private ArrayList<Fines> list;

    public FineListingImplementer(Context context, Component component, ArrayList<Fines> list, Bus bus) {
        this.mContext = context;
        this.list = list;
        this.bus = bus;
        this.mComponent = component;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int type) {
        FinesItemRowBinding itemBinding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.fines_item_row, parent, false));
        return new FineListingImplementer.ViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final Fines model) {
        holder.binding.refnumberTextView.setText(model.getTitle());
        holder.binding.nameTextView.setText(model.getDetail());


        // Cleared first so a recycled row shows no stale price when currency or price is missing.
        // Otherwise currency "AED" and price "250" give "AED 250".
        holder.binding.priceTextView.setText("");
        if (model.getCurrency() != null && model.getPrice() != null) {
            holder.binding.priceTextView.setText(String.format("%s %s", model.getCurrency(), model.getPrice()));
        }


        // Only the first two info entries are shown, in view1 and view2, and further entries are
        // ignored. Titles are parsed as HTML, and icons are sized to 15dp converted to pixels.
        if (!Utils.isEmpty(model.getInfoList())) {
            ComponentInfo componentInfo = model.getInfoList().get(0);
            holder.binding.view1.mainView.setVisibility(View.VISIBLE);
            DSGImageLoader.displayLocalImage(mContext, componentInfo.getIcon(), holder.binding.view1.imgLogo);
            setIconSize(holder.binding.view1.imgLogo,Utils.dpToPx(15));
            holder.binding.view1.txtViewTitle.setText(Html.fromHtml(componentInfo.getTitle()));


            if(model.getInfoList().size()>=2) {
                ComponentInfo secondinfo = model.getInfoList().get(1);
                holder.binding.view2.mainView.setVisibility(View.VISIBLE);
                DSGImageLoader.displayLocalImage(mContext, secondinfo.getIcon(), holder.binding.view2.imgLogo);
                holder.binding.view2.txtViewTitle.setText(Html.fromHtml(secondinfo.getTitle()));
                setIconSize(holder.binding.view2.imgLogo,Utils.dpToPx(15));
            }else{
                // Hidden when there is a single entry so a recycled row does not keep a second
                // line.
                holder.binding.view2.mainView.setVisibility(View.GONE);
            }
        } else {
            holder.binding.view1.mainView.setVisibility(View.GONE);
            holder.binding.view2.mainView.setVisibility(View.GONE);
        }

        // Only EXPIRED gets the expired colour; every other status, including null, uses the
        // granted colour.
        if (model.getStatus() == StateStatus.EXPIRED) {
            int color = mContext.getResources().getColor(R.color.journey_color_expired);
            holder.binding.statusTextView.setTextColor(color);
        } else {
            int color = mContext.getResources().getColor(R.color.journey_color_granted);
            holder.binding.statusTextView.setTextColor(color);
        }

        // The subDetail text is rendered as a bullet list whose gap comes from the fivedp
        // dimension.
        holder.binding.statusTextView.setText(
                BulletTextUtil.makeBulletList((int)mContext.getResources().getDimension(R.dimen.fivedp),false, model.getSubDetail()));

        // Margins are reset on each bind to 16 raw pixels on top (not dp) and zero on the sides.
        // The casts require both info views to sit in a ConstraintLayout.
        ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) holder.binding.view1.mainView.getLayoutParams();
        lp1.setMargins(0,16,0,0);
        lp1.setMarginStart(0);
        lp1.setMarginEnd(0);
        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) holder.binding.view2.mainView.getLayoutParams();
        lp2.setMargins(0,16,0,0);
        lp2.setMarginStart(0);
        lp2.setMarginEnd(0);

        holder.binding.view1.divider.setVisibility(View.GONE);
        holder.binding.view2.divider.setVisibility(View.GONE);

        InstrumentationCallbacks.setOnClickListenerCalled(holder.binding.getRoot(),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickCallback(model);
            }
        });
    }

    /**
     * The params key is the fine's own name, while the callback is addressed to this list's
     * component name.
     */
    private void buttonClickCallback(final Fines model) {

        ComponentCallback componentCallback = new ComponentCallback();
        KeyValueParams params = new KeyValueParams();
        params.addParam(model.getName(), model.getValue());

        componentCallback.setComponentName(mComponent.getName());
        componentCallback.setParams(params);

        bus.post(componentCallback);
    }

    @Override
    public ArrayList<Fines> getItems() {
        return list;
    }

    @Override
    public ArrayList<Fines> filter(String query) {
        return list;
    }

    @Override
    public void setItems(ArrayList<Fines> list, boolean clearList) {
        // Without clearList the new fines are appended after the current ones.
        if (clearList)
            this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public Class<Fines[]> getDataModel() {
        return Fines[].class;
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

    class ViewHolder extends RecyclerView.ViewHolder {

        FinesItemRowBinding binding;

        ViewHolder(FinesItemRowBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Sets both width and height in pixels; callers pass values already converted with dpToPx.
     */
    public void setIconSize(ImageView imgView, int size){
        imgView.getLayoutParams().height = size;
        imgView.getLayoutParams().width = size;
    }

    @Override
    public View getHeaderView() {
        // This list supplies no header view.
        return null;
    }
}
