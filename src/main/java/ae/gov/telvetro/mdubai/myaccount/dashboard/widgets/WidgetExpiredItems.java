/*
 * Shows one dashboard tile that lists, for each reminder category in the current widget data, how
 * many items have expired. getNumberOfItemsInView asks for one item per category, and
 * updateViewAtIndexForViewType maps each item index to a category by its position in the map's key
 * order, then sets an icon, a count and a count-aware label. Touching the tile hands the whole
 * category map to a DetailView of type EXPIRED_ITEMS, but only when there is at least one item.
 * setData filters ready data before storing it whenever the widget is not animated.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.widgets;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DSGAnimatedView;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.DashboardSettings;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.SERVICE_REMINDER;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.data.WidgetData;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.detailview.DetailView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ixdemex.mdubai.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WidgetExpiredItems extends BaseWidget {
    public WidgetExpiredItems(Context context, WidgetSettingModel widgetSettingModel, WidgetData dataModel) {
        super(context, R.layout.dashboard_generic_view,widgetSettingModel,dataModel);
    }

    @Override
    public int getWidgetBackgroundColor() {
        return Color.parseColor("#FF0000");
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.dashboard_title_expired_item);
    }

    @Override
    public String getAsideTitleText() {
        return "";
    }



    @Override
    public String getNoDataText() {
        return getContext().getString(R.string.dashboard_no_data_expired_item);
    }



    @Override
    public int getNumberOfItemsInView(DSGAnimatedView animatedView) {
        // With no widget data there are no items; otherwise the count is the number of categories.
        return getWidgetData()!=null ? getWidgetData().getTotalCategories() : 0;
    }

    @Override
    public void updateViewAtIndexForViewType(DSGAnimatedView animatedView, View view, int index, int viewType) {

        WidgetItemView itemView=(WidgetItemView) view;

        Map<SERVICE_REMINDER, List> reminderHashMap = getWidgetData().getCurrentData();

        // the reminder category shown at this index
        SERVICE_REMINDER reminder  =SERVICE_REMINDER.REMINDER_NONE;
        // Walks the key set to the index-th key; e.g. keys [MYCAR_LICENSE, EJARI] and index 1 give
        // EJARI. Each call walks the keys again, so the index-to-category mapping holds only while
        // the map's iteration order stays the same. If index is past the last key, reminder stays
        // REMINDER_NONE.
        int i=0;
        for (SERVICE_REMINDER key : reminderHashMap.keySet()) {
            if(i==index) {
                reminder = key;
                break;
            }
            i++;
        }

        // Stays -1 for any category not matched below, including REMINDER_NONE, and is still
        // passed to setImageResource.
        int resId=-1;

        if(reminder== SERVICE_REMINDER.REMINDER_MYCAR_LICENSE){
            resId=R.drawable.dashboard_expired_car;
        }else if(reminder==SERVICE_REMINDER.REMINDER_MYCAR_INSURANCE){
            resId=R.drawable.dashboard_soon_insurance;
        }else if(reminder==SERVICE_REMINDER.REMINDER_DRIVER){
            resId=R.drawable.dashboard_expired_carlicense;
        }else if(reminder==SERVICE_REMINDER.REMINDER_TRADE_LICENSE){
            resId=R.drawable.dashboard_expired_tradelicense;
        }else if(reminder==SERVICE_REMINDER.REMINDER_EJARI){
            resId=R.drawable.dashboard_expired_ejari;
        }


        List dataList = reminderHashMap.get(reminder);

        // A null or empty list both give a count of 0.
        int count=(dataList != null&& dataList.size()>0)?dataList.size():0;

        // The label comes from DashboardSettings with the count, so its wording can depend on how
        // many items there are; the bare count goes into the view from getItemTitle.
        itemView.getItemValue().setText(DashboardSettings.getTitleForReminder(getContext(),reminder, count));
        itemView.getItemImageView().setImageResource(resId);
        itemView.getItemTitle().setText(""+count);

    }

    @Override
    public int getTotalNumberOfViews(DSGAnimatedView animatedView) {
        return 1;
    }

    @Override
    public int getStrokeColor() {
        return 0;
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
    public boolean isExpandable() {
        return false;
    }

    @Override
    public void onWidgetTouch() {
        // The touch is ignored unless data is ready, non-empty and has at least one item in total.
        if(!getWidgetData().isDataReady() || getWidgetData().isEmpty() || getWidgetData().getTotalItems()==0) return;

        ApplicationLogs.logEvent("dashboard_widget_clicked","Expired Items");

        DetailView detailView=new DetailView();
        Bundle bundle = new Bundle();
        // The map is cast to HashMap so it can go into the Bundle as a Serializable; the object
        // returned by getCurrentData must be a HashMap or the cast fails.
        bundle.putSerializable("data", (HashMap)getWidgetData().getCurrentData());
        bundle.putSerializable("viewType", DetailView.VIEW_TYPE.EXPIRED_ITEMS);
        detailView.setArguments(bundle);
        ((MDubaiTabActivity)getContext()).pushFragment(detailView,true);
    }

    @Override
    public void setData(WidgetData d) {
        // Filtering happens only for ready data on a non-animated widget, and always before
        // super.setData.
        if(d.isDataReady() && !isAnimated()){
            d.filterData();
        }
        super.setData(d);
    }
}
