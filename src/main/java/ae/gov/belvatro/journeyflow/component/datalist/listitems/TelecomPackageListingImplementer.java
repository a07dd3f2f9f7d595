/*
 * Renders TelecomPackage records as rows with a title, detail and sub-detail, plus up to two info
 * entries, each an icon with HTML-formatted text. The first info entry fills view1 and the second
 * fills view2; further entries are not shown. The constructor keeps the caller's list by
 * reference, setItems edits it in place, and filter returns it unchanged. Tapping a row posts a
 * ComponentCallback with the component name and the package's name/value pair on the shared bus.
 */
package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.models.TelecomPackage;
import ae.gov.belvatro.journeyflow.databinding.TelecomPackageImplementerRowCellBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import java.util.ArrayList;

public class TelecomPackageListingImplementer implements ListItemImplementer<TelecomPackageListingImplementer.ViewHolder, TelecomPackage> {


    private Context mContext;
    private Component mComponent;
    private Bus bus;
    /**
     * Same object the caller passed in, so changes made here are visible to the caller.
     */
    private ArrayList<TelecomPackage> list;

    public TelecomPackageListingImplementer(Context context, Component component, ArrayList<TelecomPackage> dataArrayList, Bus bus) {
        this.mContext = context;
        this.list = dataArrayList;
        this.bus = bus;
        this.mComponent = component;

    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        TelecomPackageImplementerRowCellBinding binding = DataBindingUtil.bind(
                LayoutInflater.from(mContext).inflate(R.layout.telecom_package_implementer_row_cell,
                        parent, false));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final TelecomPackage model) {

        holder.binding.txtViewTitle.setText(model.getTitle());
        holder.binding.txtViewDetail.setText(model.getDetail());
        holder.binding.txtViewSubDetail.setText(model.getSubDetail());
        // When Utils.isEmpty reports no info entries, view1's icon and text are cleared and view2
        // is hidden, so a recycled row shows no stale info.
        if (!Utils.isEmpty(model.getInfoList())) {
            ComponentInfo componentInfo = model.getInfoList().get(0);
            DSGImageLoader.displayLocalImage(mContext, componentInfo.getIcon(), holder.binding.view1.imgLogo);
            // The first entry's HTML is parsed without an image getter, unlike the second entry's.
            holder.binding.view1.txtViewTitle.setText(Html.fromHtml(componentInfo.getTitle()));

            if (model.getInfoList().size() >= 2) {
                // Made visible explicitly because an earlier bind of this recycled holder may have
                // hidden it.
                holder.binding.view2.mainView.setVisibility(View.VISIBLE);
                ComponentInfo componentInfo2 = model.getInfoList().get(1);
                DSGImageLoader.displayLocalImage(mContext, componentInfo2.getIcon(), holder.binding.view2.imgLogo);
                holder.binding.view2.txtViewTitle.setText(Html.fromHtml(componentInfo2.getTitle(),
                        new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String s) {
                                String encodedString =
                                        s.replace("data:image/png;base64,", "");
                                byte[] decodedBytes = Base64.decode(
                                        encodedString, Base64.DEFAULT);
                                Bitmap b = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                Drawable d = new BitmapDrawable(mContext.getResources(), b);
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                return d;
                            }
                        }, null));

            } else {
                holder.binding.view2.mainView.setVisibility(View.GONE);
            }

        } else {
            holder.binding.view1.imgLogo.setImageDrawable(null);
            holder.binding.view1.txtViewTitle.setText("");
            holder.binding.view2.mainView.setVisibility(View.GONE);
        }

        // Margins are reset on every bind. view1 gets none; view2 gets a 16 px top gap, since
        // setMargins takes pixels, and no start or end margin.
        ConstraintLayout.LayoutParams layoutParamsView1 = (ConstraintLayout.LayoutParams)
                holder.binding.view1.mainView.getLayoutParams();
        layoutParamsView1.setMargins(0, 0, 0, 0);
        layoutParamsView1.setMarginStart(0);
        layoutParamsView1.setMarginEnd(0);

        ConstraintLayout.LayoutParams layoutParamsView2 = (ConstraintLayout.LayoutParams)
                holder.binding.view2.mainView.getLayoutParams();
        layoutParamsView2.setMargins(0, 16, 0, 0);
        layoutParamsView2.setMarginStart(0);
        layoutParamsView2.setMarginEnd(0);

        // The dividers inside both info views are hidden in this row.
        holder.binding.view1.divider.setVisibility(View.GONE);
        holder.binding.view2.divider.setVisibility(View.GONE);

        // A fresh listener per bind captures this row's model, so a recycled view posts the item
        // it now shows.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View firstHalfViewOnlyClick) {
                buttonClickCallback(model);
            }
        });

    }

    private void buttonClickCallback(TelecomPackage model) {
        ComponentCallback callback = new ComponentCallback();
        KeyValueParams params = new KeyValueParams();
        params.addParam(model.getName(),
                model.getValue());
        callback.setComponentName(mComponent.getName());
        callback.setParams(params);
        bus.post(callback);
    }

    /**
     * Returns the live list, not a copy.
     */
    @Override
    public ArrayList<TelecomPackage> getItems() {
        return list;
    }

    @Override
    public ArrayList<TelecomPackage> filter(String value) {
        return list;
    }

    @Override
    public void setItems(ArrayList<TelecomPackage> items, boolean clearItems) {
        if (clearItems)
            list.clear();
        this.list.addAll(items);
    }

    @Override
    public Class<TelecomPackage[]> getDataModel() {
        return TelecomPackage[].class;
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

    /**
     * Holds the row's data binding, which gives onBindViewHolder direct access to view1, view2 and
     * the text views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TelecomPackageImplementerRowCellBinding binding;

        ViewHolder(TelecomPackageImplementerRowCellBinding d) {
            super(d.getRoot());
            this.binding = d;
        }
    }
}
