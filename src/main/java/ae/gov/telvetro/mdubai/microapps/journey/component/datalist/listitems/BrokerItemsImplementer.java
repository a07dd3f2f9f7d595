/*
 * Renders Broker records as descriptive cell rows in one of two modes fixed at construction:
 * office mode shows the office name, rank and logo, and the other mode shows the card holder's
 * name and photo. getViewHolder inflates and shapes a row once. onBindViewHolder fills its text,
 * loads the image through Glide and attaches a click listener that posts a ComponentCallback on
 * the Otto bus. Items live in a private copy of the constructor list: setItems appends to it or
 * replaces it, filter builds a new list from it, and getTotalRowCount reads a count carried by its
 * first element. The same mode flag also chooses the DLDDataSource type.
 */
package ae.gov.telvetro.mdubai.microapps.journey.component.datalist.listitems;

import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.datasources.DLDDataSource;
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.model.DNDataType;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListItemImplementer;
import ae.gov.belvatro.journeyflow.databinding.DescriptiveCellComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.brokerdirectory.Broker;
import ae.gov.belvatro.journeyflow.utils.HtmlUtils;

import android.content.Context;
import android.text.Spanned;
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

public class BrokerItemsImplementer  implements ListItemImplementer<BrokerItemsImplementer.ViewHolder, Broker> {
    private final Bus bus;
    /**
     * Mode switch read by every mode-dependent method: it picks the title field, the detail text,
     * the image transform and URL, the click payload, the filter field and the data source type.
     */
    private  boolean isOffice;
    /**
     * Built as a copy in the constructor, so clearing it in setItems never empties the list the
     * caller passed in.
     */
    private ArrayList<Broker> brokerModelList;
    private RequestManager glideManager;
    private Context mContext;
    private Component mComponent;

    public BrokerItemsImplementer(Context context, Component component ,ArrayList<Broker> brokerModelList, final Bus bus, boolean isOffice) {
        this.bus = bus;
        this.brokerModelList = new ArrayList<>(brokerModelList);
        this.isOffice = isOffice;
        this.mContext = context;
        this.mComponent = component;
        // Glide.with ties image loads to the lifecycle of the given context.
        glideManager = Glide.with(context);
    }
    public Bus getBus() {
        return bus;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches rows itself.
        DescriptiveCellComponentBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.descriptive_cell_component, viewGroup, false));
        binding.imgArrow.setImageResource(R.drawable.arrow);

        binding.textViewTitle.setVisibility(View.VISIBLE);
        binding.imageViewMain.setVisibility(View.VISIBLE);
        binding.textViewDetail.setVisibility(View.VISIBLE);

        // Only the title, detail and image are used, so the sub-detail line is hidden for every
        // row.
        binding.textViewSubDetail.setVisibility(View.GONE);

        // Width and height both use image_height_medium, so the image area is square.
        binding.imageViewMain.getLayoutParams().width = (int) binding.getRoot().getContext().getResources().getDimension(R.dimen.image_height_medium);
        binding.imageViewMain.getLayoutParams().height = (int) binding.getRoot().getContext().getResources().getDimension(R.dimen.image_height_medium);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Broker element) {
        viewHolder.binding.textViewTitle.setText(isOffice? element.getOfficeName():element.getCardHolderName());


        // The coloured rank line appears only in office mode when a rank exists; in every other
        // case the detail shows the office name, including in person mode.
        if(element.getOfficeRank()!=null && isOffice){
            Spanned htmlContent;
            // The Arabic layout places the rank text before the coloured glyph, and the other
            // layout places the glyph first, followed by the rank text in warm grey. The glyph is
            // enlarged by two big tags and coloured with the rank's colour.
            if(LocalizationUtility.isArabic()) {
                htmlContent = HtmlUtils.fromHtml(viewHolder.binding.getRoot().getContext(),mContext.getString(element.getOfficeRank().getTextId()) + " <big><big><font color=" + element.getOfficeRank().getColor() + ">&#11044;" + " " + "</font></big></big>" + "<font color=" + mContext.getResources().getColor(R.color.journey_warm_grey) + "></font>");
            }else {
                htmlContent = HtmlUtils.fromHtml(viewHolder.binding.getRoot().getContext(),"<big><big><font color=" + element.getOfficeRank().getColor() + ">&#11044;" + " " + "</font></big></big>" + "<font color=" + mContext.getResources().getColor(R.color.journey_warm_grey) + ">" + " " + mContext.getString(element.getOfficeRank().getTextId()) + "</font>");
            }
            viewHolder.binding.textViewDetail.setText(htmlContent);

        }else {
            viewHolder.binding.textViewDetail.setText(element.getOfficeName());
        }
        // applyDefaultRequestOptions sets the manager's default transform on each bind, fit-center
        // for office logos and circle crop for photos, before the load is built.
        glideManager.applyDefaultRequestOptions(isOffice?RequestOptions.fitCenterTransform() : RequestOptions.circleCropTransform())
                .load(isOffice? element.getOfficeLogo() :element.getCardHolderPhoto())
                .placeholder(isOffice?mContext.getDrawable(R.drawable.ic_project_placeholder):mContext.getDrawable(R.drawable.ic_broker_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.binding.imageViewMain);
        // The listener is set again on every bind so that a recycled row posts the element it
        // currently shows.
        setComponentSelectionListener(viewHolder, element);
    }

    private void setComponentSelectionListener(ViewHolder viewHolder, final Broker element) {
        // The payload is keyed by the component name. For example, card number 123 gives
        // "viewBrokerDetails---123", and in office mode real estate number 77 gives
        // "viewOfficeDetails---77".
        InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.binding.getRoot(), v -> {
            ComponentCallback componentCallback = new ComponentCallback();
            componentCallback.setComponentName(mComponent.getName());
            KeyValueParams params = new KeyValueParams();
            params.addParam(mComponent.getName(), isOffice? "viewOfficeDetails---" + element.getRealEstateNumber() : "viewBrokerDetails---" +element.getCardNumber() );
            componentCallback.setParams(params);
            this.bus.post(componentCallback);

        });
    }

    @Override
    public ArrayList<Broker> getItems() {
        // Returns the internal list itself, so changes made by the caller change this
        // implementer's state.
        return brokerModelList;
    }

    @Override
    public ArrayList<Broker> filter(String key) {
        // Case-insensitive substring match on the mode's name field. For example, key "AL" matches
        // "Palm Office" because "palm office" contains "al". An empty key matches every item,
        // since contains("") is always true.
        ArrayList<Broker> filteredData = new ArrayList<>();
        for (final Broker dataModel : brokerModelList) {
            if(isOffice && dataModel.getOfficeName().toLowerCase().contains(key.toLowerCase())){
                filteredData.add(dataModel);
            }else if(  !isOffice && dataModel.getCardHolderName().toLowerCase().contains(key.toLowerCase()) ){
                filteredData.add(dataModel);
            }

        }
        return filteredData;
    }

    @Override
    public void setItems(ArrayList<Broker> listItems, boolean refresh) {
        // With refresh set, the list is replaced; otherwise the new items are appended after the
        // existing ones.
        if(refresh){
            brokerModelList.clear();
        }
        brokerModelList.addAll(listItems);

    }

    @Override
    public Class<Broker[]> getDataModel() {
        return Broker[].class;
    }

    @Override
    public DataSource getDataSource() {
        // Each call builds a new data source whose type follows the mode: OFFICE or BROKER.
        return new DLDDataSource(bus, isOffice? DNDataType.OFFICE : DNDataType.BROKER);
    }

    /**
     * Keeps the binding so that binding a row reaches its views without lookups.
     */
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
    public int getTotalRowCount() {
        // The total comes from the first element only. If it reports 250 while the list holds 20
        // items, 250 is returned. The result is 0 when the list is empty, its first entry is null
        // or the count is null.
        if(brokerModelList!=null && brokerModelList.size()>0){
            Broker broker = brokerModelList.get(0);
            if(broker!=null && broker.getTotalRowsCount()!=null){
                return broker.getTotalRowsCount();
            }
        }
        return 0;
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
