/*
 * Renders selectable telecom package rows in a RecyclerView and posts the chosen package on the
 * Otto bus. getViewHolder inflates a data-bound row, and onBindViewHolder fills its text, radio
 * state and info rows and wires the row and arrow clicks. A row click goes to viewClickListener,
 * which uses lastSelectedPos and the shared list to uncheck the previous choice. It then refreshes
 * the affected rows through the adapter given in setAdapter and posts the new selection.
 * setAdapter must be called before any row is clicked, because the click path calls mAdapter.
 */
package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.telvetro.ui.form.FormField;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.models.TelecomPackage;
import ae.gov.belvatro.journeyflow.component.icon.IconTextComponent;
import ae.gov.belvatro.journeyflow.databinding.DuPackageImplementerRowCellBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

import java.util.ArrayList;

public class DuPackageListingImplementer implements AbsListItemImplementer<DuPackageListingImplementer.ViewHolder, TelecomPackage> {

    private Context mContext;
    private Bus bus;
    /**
     * Set through setAdapter and used only to refresh rows after a selection change, so it must be
     * set before the first row click.
     */
    private RecyclerView.Adapter mAdapter;

    private Component mComponent;
    /**
     * Shared with the caller: setItems changes this same instance, and viewClickListener reads it
     * by adapter position.
     */
    private ArrayList<TelecomPackage> list;
    /**
     * Adapter position of the currently checked package, or -1 when none is selected; reset by
     * setItems when the list is cleared.
     */
    private int lastSelectedPos = -1;

    public DuPackageListingImplementer(Context context, Component component, ArrayList<TelecomPackage> list, Bus bus) {
        this.mContext = context;
        this.list = list;
        this.bus = bus;
        this.mComponent = component;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int pos) {
        DuPackageImplementerRowCellBinding itemBinding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.du_package_implementer_row_cell, parent, false));
        return new ViewHolder(itemBinding);
    }

    /**
     * Builds an "icon_text" component from one info entry through ComponentsFactory and appends
     * its view; the casts expect the factory to return an IconTextComponent for that type. An
     * entry with an icon loses only the icon start margin, and one without an icon loses the whole
     * start margin.
     */
    private void addComponentToView(ComponentInfo componentInfo, ViewGroup viewGroup, boolean removeDivider) {
        Component info = new Component();
        info.setType("icon_text");
        info.setTitle(componentInfo.getTitle());
        info.setIcon(componentInfo.getIcon());
        info.setAction(false);

        FormField formField = ComponentsFactory.createComponent(mContext, viewGroup, info, bus);
        if (removeDivider) {
            ((IconTextComponent) formField).removeDivider();
        }
        if (!Utils.isEmpty(componentInfo.getIcon())) {
            ((IconTextComponent) formField).removeIconStartMargin();
        } else {
            ((IconTextComponent) formField).removeStartMargin();
        }
        viewGroup.addView(formField.getView());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder mHolder = (ViewHolder) holder;
        TelecomPackage telecomPackage = (TelecomPackage) item;
        mHolder.binding.txtViewTitle.setText(telecomPackage.getTitle());
        mHolder.binding.txtViewDetail.setText(telecomPackage.getDetail());
        mHolder.binding.txtViewSubDetails.setText(telecomPackage.getSubDetail());
        mHolder.binding.txtViewPrice.setText(telecomPackage.getPrice());
        mHolder.binding.radioView.setClickable(false);
        mHolder.binding.radioView.setChecked(telecomPackage.isChecked());

        if (!Utils.isEmpty(telecomPackage.getInfoList())) {
            // The holder may be recycled, so views added for a previous package are removed before
            // new ones are added.
            mHolder.binding.llTopViewsContainer.removeAllViews();
            mHolder.binding.radioView.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            if (telecomPackage.getInfoList().size() > 0) {
                addComponentToView(telecomPackage.getInfoList().get(0), mHolder.binding.llTopViewsContainer, true);
            }
            if (telecomPackage.getInfoList().size() > 1) {
                addComponentToView(telecomPackage.getInfoList().get(1), mHolder.binding.llTopViewsContainer, true);
            }

            // The arrow shows only when there are hidden entries. For example, 4 entries put 0 and
            // 1 on top and 2 and 3 in the expandable part, and the arrow is shown. INVISIBLE keeps
            // the arrow's space in the layout.
            mHolder.binding.imgArrow.setVisibility(telecomPackage.getInfoList().size() > 2 ? View.VISIBLE : View.INVISIBLE);

            if (telecomPackage.getInfoList().size() > 2) {
                mHolder.binding.llExpandableContainer.removeAllViews();
                for (int i = 2; i < telecomPackage.getInfoList().size(); i++) {
                    // Only the last expandable entry loses its divider: with 4 entries, index 2
                    // keeps it and index 3 drops it.
                    addComponentToView(telecomPackage.getInfoList().get(i), mHolder.binding.llExpandableContainer, i == (telecomPackage.getInfoList().size() - 1));
                }
            } else {
                mHolder.binding.llExpandableContainer.setVisibility(View.GONE);
            }
        } else {
            // With no info list, both containers are emptied and the arrow and expandable part are
            // hidden, so a recycled row keeps nothing from its previous package.
            mHolder.binding.llTopViewsContainer.removeAllViews();
            mHolder.binding.llExpandableContainer.removeAllViews();
            mHolder.binding.imgArrow.setVisibility(View.INVISIBLE);
            mHolder.binding.llExpandableContainer.setVisibility(View.GONE);
        }


        // The position is read at click time rather than at bind time, so it follows the row if
        // items shift after binding.
        InstrumentationCallbacks.setOnClickListenerCalled(mHolder.binding.getRoot(),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener(telecomPackage, mHolder.getAdapterPosition());
            }
        });


        InstrumentationCallbacks.setOnClickListenerCalled(mHolder.binding.imgArrow,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by reading the current visibility: a visible part collapses and the
                // arrow becomes arrow_down, and a hidden part expands with arrow_up.
                boolean isExpanded = mHolder.binding.llExpandableContainer.getVisibility() == View.VISIBLE;
                mHolder.binding.imgArrow.setImageDrawable(mContext.getResources().getDrawable(isExpanded ? R.drawable.arrow_down : R.drawable.arrow_up));
                mHolder.binding.llExpandableContainer.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DuPackageImplementerRowCellBinding binding;

        ViewHolder(DuPackageImplementerRowCellBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Single-choice toggle. With package 3 selected, clicking 5 unchecks 3, sets lastSelectedPos
     * to 5 and checks 5. Clicking 3 again instead unchecks it, resets lastSelectedPos to -1 and
     * leaves it unchecked. Both touched rows are refreshed, then the choice is posted, or null
     * when the selection was cleared.
     */
    private void viewClickListener(TelecomPackage telecomPackage, int pos) {
        if (lastSelectedPos != -1) {
            list.get(lastSelectedPos).setChecked(false);
            mAdapter.notifyItemChanged(lastSelectedPos);
        }
        lastSelectedPos = lastSelectedPos == pos ? -1 : pos;
        telecomPackage.setChecked(lastSelectedPos != -1 && !telecomPackage.isChecked());
        mAdapter.notifyItemChanged(pos);

        notifyDependencyListener(telecomPackage.isChecked() ? telecomPackage : null);
    }

    /**
     * Posts two events under the component's name: a KeyValueParams holding the package value, and
     * a DependencyDataModel with that value under "key". Both carry null when the selection was
     * cleared.
     */
    private void notifyDependencyListener(TelecomPackage telecomPackage) {

        KeyValueParams params = new KeyValueParams();
        params.addParam(mComponent.getName(), telecomPackage == null ? null : telecomPackage.getValue());

        bus.post(params);

        DependencyDataModel dependencyDataModel = new DependencyDataModel(mComponent.getName());
        dependencyDataModel.addRemove("key", telecomPackage != null ? telecomPackage.getValue() : null);
        bus.post(dependencyDataModel);
    }

    @Override
    public ArrayList<TelecomPackage> getItems() {
        return list;
    }

    @Override
    public ArrayList<TelecomPackage> filter(String query) {
        return list;
    }

    @Override
    public void setItems(ArrayList list, boolean clearList) {
        if (clearList) {
            this.list.clear();
            lastSelectedPos = -1;
        }
        this.list.addAll(list);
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
    public View getHeaderView() {
        return new LinearLayout(mContext);
    }

    @Override
    public DataSource getDataSource() {
        // Each call creates a new DataSource bound to the same bus.
        return new DataSource(bus);
    }

}
