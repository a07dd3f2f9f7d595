/*
 * Shows one dashboard tile with the total number of expired vaccinations across every child in the
 * REMINDER_VACCINATIONS list of the current widget data. The tile has exactly one item and one
 * view, and updateViewAtIndexForViewType recomputes the count each time it fills that view.
 * Touching the tile passes the same child list to a ChildListVC fragment pushed on the tab
 * activity. setData filters the incoming data before the base class stores it, but only when the
 * data is ready and the widget is not animated.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.widgets;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.microapps.vaccination.ChildListVC;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.APPEARANCE_ANIMATION;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DSGAnimatedView;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.SERVICE_REMINDER;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.data.WidgetData;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WidgetAppointments extends BaseWidget {
    public WidgetAppointments(Context context, WidgetSettingModel widgetSettingModel, WidgetData dataModel) {
        super(context, R.layout.dashboard_generic_view,widgetSettingModel,dataModel);
        // INVISIBLE hides the aside title but keeps its space in the layout, unlike GONE;
        // getAsideTitleText also returns an empty string.
        getAsideTitle().setVisibility(View.INVISIBLE);
    }

    @Override
    public int getWidgetBackgroundColor() {
        return Color.parseColor("#409E1A");
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.dashboard_title_appointment);
    }

    @Override
    public String getNoDataText() {
        return getContext().getString(R.string.dashboard_no_data_appointments);
    }

    @Override
    public String getAsideTitleText() {
        return "";
    }



    @Override
    public int getNumberOfItemsInView(DSGAnimatedView animatedView) {
        return 1;
    }

    @Override
    public void updateViewAtIndexForViewType(DSGAnimatedView animatedView, View view, int index, int viewType) {
        int vaccination=0;

        // Every element of this list is cast to ChildModel in the loop below, so the list must
        // hold only ChildModel objects.
        List<Object> dataList=(List<Object>) getWidgetData().getCurrentData().get(SERVICE_REMINDER.REMINDER_VACCINATIONS);

        // total number of expired vaccinations over all children
        for (Object obj:dataList){
            // Adds up per-child expired counts; e.g. children with 2 and 1 expired vaccinations
            // give 3.
            vaccination+=((ChildModel)obj).getExpiredVaccinationsList().size();
        }

        TextView value=null;
        TextView title=null;
        ImageView image=null;

        WidgetItemView itemView=(WidgetItemView) view;
        // The number goes into the view from getItemTitle and the label into the view from
        // getItemValue, the same pairing the other widgets use.
        value=itemView.getItemTitle();
        // Locale.ENGLISH keeps Western digits even when the device locale would format numbers in
        // another script.
        value.setText(String.format(Locale.ENGLISH,"%d",vaccination));

        title=itemView.getItemValue();
        title.setText(R.string.dashboard_vaccination);

        image=itemView.getItemImageView();
        image.setImageResource(R.drawable.dashboard_vaccination);
    }


    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public void onWidgetTouch() {
        // Touches are ignored until the data is ready and, just below, while the child list is
        // null or empty.
        if (!getWidgetData().isDataReady()) return;

        List<Object> dataList=(List<Object>) getWidgetData().getCurrentData().get(SERVICE_REMINDER.REMINDER_VACCINATIONS);

        if (dataList==null || dataList.size()==0) return;

        ApplicationLogs.logEvent("dashboard_widget_clicked","Appointments");

        ChildListVC vc=new ChildListVC();
        Bundle bundle = new Bundle();
        // Bundle.putSerializable needs a Serializable, so the list is cast to ArrayList; the
        // object stored under this key must really be an ArrayList or the cast fails.
        bundle.putSerializable("data", (ArrayList)dataList);
        bundle.putInt("viewType",2);
        vc.setArguments(bundle);
        ((MDubaiTabActivity)getContext()).pushFragment(vc,true);
    }

    @Override
    public APPEARANCE_ANIMATION getAnimationTypeAtIndex(DSGAnimatedView animatedView, int atIndex) {
        return APPEARANCE_ANIMATION.TRANSITION_BOTTOM;
    }

    @Override
    public int getTotalNumberOfViews(DSGAnimatedView animatedView) {
        return 1;
    }

    @Override
    public int getStrokeColor() {
        return Color.BLACK;
    }

    @Override
    public int getStrokeWidth() {
        return 0;
    }

    @Override
    public boolean isRoundedCorner() {
        return true;
    }


    @Override
    public void setData(WidgetData d) {
        // Filtering runs only when data is ready and the widget is not animated; super.setData
        // runs in every case, with the filtered or unfiltered data.
        if(d.isDataReady() && !isAnimated()){
            d.filterData();
        }
        super.setData(d);
    }
}
