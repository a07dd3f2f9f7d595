/*
 * Adapts a list of Property records to RecyclerView rows, and supplies a header that counts villas
 * and apartments. The constructor copies the incoming list, registers on the Otto bus, loads the
 * bed and shower icons and builds the header. tintColor arrives later through getJourneyParams, so
 * only code that runs after that event sees the journey colour. getItems and setItems each start
 * an asynchronous recount that rewrites the header text. Binding a row fills its views from one
 * Property, and a tap posts a ComponentCallback carrying the component name and the property's
 * name and value.
 */
package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.PropertyDataSource;
import ae.gov.belvatro.journeyflow.databinding.PropertyListLookupItemBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.property.Property;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PropertyItemsImplementer implements ListItemImplementer<PropertyItemsImplementer.ViewHolder, Property> {


    private Context mContext;
    private Component mComponent;
    private Bus bus;
    /**
     * drawableHome is loaded in prepareHeaderView and shared by the header's villa label and by
     * every row's square-footage label; drawableBed and drawableShower are shared by all rows.
     */
    private Drawable drawableHome,drawableBed,drawableShower;
    private PropertyDataSource dataSource;

    /**
     * Assigned only in getJourneyParams; while it is null or empty, no icon or badge tint is
     * applied.
     */
    private String tintColor;
    /**
     * Header views built once by prepareHeaderView; calculateVillasAndApartments rewrites the two
     * labels.
     */
    private TextView textViewApartments,textViewHomes;
    private LinearLayout linearLayout;
    /**
     * Owned by this object: the constructor copies the caller's list, so clearing or appending
     * here leaves the caller's list unchanged.
     */
    private ArrayList<Property> carModelList;

    /**
     * prepareHeaderView runs last, so the header labels exist before any getItems or setItems
     * recount writes to them.
     */
    public PropertyItemsImplementer(Context context, Component component, List<Property> propertyArrayList, Bus bus) {
        this.carModelList = new ArrayList<>(propertyArrayList);
        mContext = context;
        this.bus = bus;
        this.bus.register(this);
        mComponent = component;
        dataSource=new PropertyDataSource(bus);
        drawableBed =ContextCompat.getDrawable(mContext,R.drawable.bed_icon);
        // Tint is applied only if tintColor is already set at this point; otherwise the bed and
        // shower icons keep their own colour.
        if (!TextUtils.isEmpty(tintColor)) {
            Common.setDrawableTint(drawableBed, Color.parseColor(tintColor));
        }
        drawableShower = ContextCompat.getDrawable(mContext,R.drawable.shower_icon);
        if (!TextUtils.isEmpty(tintColor)) {
            Common.setDrawableTint(drawableShower, Color.parseColor(tintColor));
        }
        prepareHeaderView();

    }

    /**
     * Otto calls this for each posted JourneyParameters. It only stores the colour, so views that
     * are already tinted or bound are not recoloured.
     */
    @Subscribe
    public void getJourneyParams(JourneyParameters bean){
        tintColor=bean.getJourneyColorStart();
    }

    /**
     * Builds a horizontal row holding the apartments label, a vertical line image with spacing_2x
     * margins on both sides, and the villas label. Each label gets its icon only when tintColor is
     * set, on the left for non-Arabic and on the right for Arabic.
     */
    private void prepareHeaderView() {
        int padding=(int)mContext.getResources().getDimension(R.dimen.spacing_2x);
        linearLayout=new LinearLayout(mContext);
        linearLayout.setPadding(Utils.dpToPx(16),Utils.dpToPx(8),Utils.dpToPx(16),Utils.dpToPx(8));
         textViewApartments=new TextView(mContext);
        textViewApartments.setCompoundDrawablePadding(padding);
        textViewApartments.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        boolean isArabic= LocalizationUtility.isArabic();
        Drawable appartmentDr=ContextCompat.getDrawable(mContext,R.drawable.apartment_icon);
        if (!TextUtils.isEmpty(tintColor)) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same resource.
            Common.setDrawableTint(appartmentDr.mutate(), Color.parseColor(tintColor));
            textViewApartments.setCompoundDrawablesWithIntrinsicBounds(isArabic ? null : appartmentDr, null,isArabic ? appartmentDr:null,null);
        }
        textViewHomes=new TextView(mContext);
        textViewHomes.setCompoundDrawablePadding(padding);
        textViewHomes.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        drawableHome=ContextCompat.getDrawable(mContext,R.drawable.home_icon);
        if (!TextUtils.isEmpty(tintColor)) {
            Common.setDrawableTint(drawableHome.mutate(),Color.parseColor(tintColor));
           textViewHomes.setCompoundDrawablesWithIntrinsicBounds(isArabic ? null : drawableHome, null,isArabic ? drawableHome:null,null);
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.ic_line_vertical);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(padding,0,padding,0);
        imageView.setLayoutParams(layoutParams);
        linearLayout.addView(textViewApartments);
        linearLayout.addView(imageView);
        linearLayout.addView(textViewHomes);

    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches the row itself.
        PropertyListLookupItemBinding binding = DataBindingUtil.bind(
                LayoutInflater.from(mContext).inflate(R.layout.property_list_lookup_item,
                        parent, false));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final Property model) {

        holder.binding.txtViewTitle.setText(model.getPropertyTitle());
        holder.binding.txtViewModelMiles.setText(model.getLocation());
        holder.binding.txtViewModelMiles.setCompoundDrawablePadding((int)mContext.getResources().getDimension(R.dimen.spacing_1x));

        // Reset to GONE first because a recycled holder may still show an earlier row's badge. The
        // badge is shown again only when the digital text is non-empty.
        holder.binding.layoutDigitalEnabled.contraintlayout.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(model.getDigital())){
            holder.binding.layoutDigitalEnabled.contraintlayout.setVisibility(View.VISIBLE);
            holder.binding.layoutDigitalEnabled.title.setText(model.getDigital());
            if (!TextUtils.isEmpty(tintColor)) {
                Common.setDrawableTint(holder.binding.layoutDigitalEnabled.title.getBackground().mutate(),Color.parseColor(tintColor));
            }
        }
        // A count of zero or below hides the label. The text is still written, so a count of 0
        // puts "0" into a hidden view.
        holder.binding.txtViewBeds.setVisibility(model.getBedrooms() > 0 ? View.VISIBLE :View.GONE);
        holder.binding.txtViewBeds.setText(String.valueOf(model.getBedrooms()));
        holder.binding.txtViewBeds.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableBed,null,null,null);

        holder.binding.txtViewWashrooms.setVisibility(model.getWashrooms() > 0 ? View.VISIBLE :View.GONE);
        holder.binding.txtViewWashrooms.setText(String.valueOf(model.getWashrooms()));
        holder.binding.txtViewWashrooms.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableShower,null,null,null);

        // Hidden when the sqft text is null or empty.
        holder.binding.txtViewSqft.setVisibility(!TextUtils.isEmpty(model.getSqft()) ? View.VISIBLE: View.GONE);

        holder.binding.txtViewSqft.setText(model.getSqft());
        holder.binding.txtViewSqft.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableHome,null,null,null);

        // price_period receives the price turned into a string and the price period, as its two
        // format arguments in that order.
        holder.binding.txtViewPrice.setText(mContext.getString(R.string.price_period,String.valueOf(model
                .getPrice()),model.getPricePeriod()));

        // Loads the provider image with fit-centre, a 300 by 300 px size and a cross-fade, showing
        // the gray background colour until it arrives.
        Glide.with(holder.binding.getRoot().getContext())
                .applyDefaultRequestOptions(RequestOptions.fitCenterTransform())
                .load(model.getmProviderImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.placeholderOf(R.color.journey_gray_bg).override(300, 300))
                .into(holder.binding.imageView);

        // Each bind installs a fresh listener that captures this row's model, so a recycled view
        // posts the item it currently shows.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentCallback callback = new ComponentCallback();
                KeyValueParams params = new KeyValueParams();
                // One entry, keyed by the property name and holding its value.
                params.addParam(model.getPropertyName(),
                        model.getmValue());
                callback.setComponentName(mComponent.getName());
                callback.setParams(params);
                bus.post(callback);
            }
        });

    }

    /**
     * Returns the live backing list, not a copy, and starts a header recount on every call.
     */
    @Override
    public ArrayList<Property> getItems() {
        calculateVillasAndApartments();
        return carModelList;
    }

    @Override
    public ArrayList<Property> filter(String value) {
        ArrayList<Property> filteredItems = new ArrayList<>();
        for (Property item: carModelList)
            if (item.getPropertyName().toLowerCase()
                    .contains(value.toLowerCase()) || item.getLocation().contains(value)) {
                filteredItems.add(item);
            }
        return filteredItems;
    }

    @Override
    public void setItems(ArrayList<Property> items, boolean clearItems) {
        if (clearItems)
            carModelList.clear();
        carModelList.addAll(items);
        calculateVillasAndApartments();
    }

    /**
     * Counts villas off the main thread and writes the header on it. Every non-villa counts as an
     * apartment, so 10 items with 3 villas give "3 Villas" and "7 Apartments". The count and the
     * list size both come from a copy of the list taken when the recount starts.
     */
    private void calculateVillasAndApartments(){
        final ArrayList<Property> snapshot = new ArrayList<>(carModelList);
        new AsyncTask<Void,Void,Integer>(){
            
            @Override
            protected Integer doInBackground(Void... voids) {
                int villaCount=0;
                for (Property property:snapshot){
                    if (property.isVilla()){
                        villaCount++;
                    }
                }
                return villaCount;
            }
            
            @Override
            protected void onPostExecute(Integer villaCount) {
                super.onPostExecute(villaCount);
                // onPostExecute runs on the main thread, so the header views can be changed here.
                // The labels are fixed English text with the count in front.
                textViewHomes.setText(villaCount+" Villas");
                textViewApartments.setText((snapshot.size()-villaCount)+" Apartments");
            }
        }.execute();

    }

    @Override
    public Class<Property[]> getDataModel() {
        return Property[].class;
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
        return dataSource;
    }

    @Override
    public View getHeaderView() {
        return linearLayout;
    }

    /**
     * Holds the row's data binding so onBindViewHolder reaches child views without lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        PropertyListLookupItemBinding binding;

        ViewHolder(PropertyListLookupItemBinding d) {
            super(d.getRoot());
            this.binding = d;
        }

    }

}
