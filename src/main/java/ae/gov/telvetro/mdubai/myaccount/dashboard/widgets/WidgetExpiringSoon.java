/*
 * Shows one dashboard tile with a per-category count of items that are expiring soon, one item for
 * each reminder category in the current widget data. Each item index is matched to the category at
 * that position in the map's key order. The item gets an icon for that category, the size of its
 * list, and a label built from that count. Touching the tile sends the whole map to a DetailView
 * of type EXPIRING_SOON when at least one item exists. setData filters ready data on a
 * non-animated widget before the base class stores it.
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

public class WidgetExpiringSoon extends BaseWidget {
    public WidgetExpiringSoon(Context context, WidgetSettingModel widgetSettingModel, WidgetData dataModel) {
        super(context, R.layout.dashboard_generic_view,widgetSettingModel,dataModel);
    }

    @Override
    public int getWidgetBackgroundColor() {
        return Color.parseColor("#FF9900");
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.dashboard_title_expiring_soon);
    }

    @Override
    public String getAsideTitleText() {
        return "";
    }

    @Override
    public String getNoDataText() {
        return getContext().getString(R.string.dashboard_no_data_expiring_soon);
    }

    @Override
    public int getNumberOfItemsInView(DSGAnimatedView animatedView) {
        // Returns 0 when there is no widget data; otherwise one item per category.
        return getWidgetData()!=null ? getWidgetData().getTotalCategories() : 0;
    }

    @Override
    public void updateViewAtIndexForViewType(DSGAnimatedView animatedView, View view, int index, int viewType) {

        WidgetItemView itemView=(WidgetItemView) view;

        Map<SERVICE_REMINDER,List> reminderHashMap =getWidgetData().getCurrentData();

        // the reminder category shown at this index
        SERVICE_REMINDER reminder=SERVICE_REMINDER.REMINDER_NONE;
        // Picks the key at position index in iteration order; e.g. keys [DRIVER, TRADE_LICENSE,
        // EJARI] and index 2 give EJARI. The map must keep the same iteration order from call to
        // call for indices to stay stable. An index past the end leaves REMINDER_NONE.
        int i=0;
        for (SERVICE_REMINDER key : reminderHashMap.keySet()) {
            if(i==index) {
                reminder = key;
                break;
            }
            i++;
        }

        // Only these five categories set an icon; for any other category the image view keeps
        // whatever image it already had.
        if(reminder== SERVICE_REMINDER.REMINDER_MYCAR_LICENSE){
            itemView.getItemImageView().setImageResource(R.drawable.dashboard_expired_car);
        }else if(reminder==SERVICE_REMINDER.REMINDER_MYCAR_INSURANCE){
            // The insurance category uses the dashboard_soon_insurance drawable, the same one
            // WidgetExpiredItems uses for it.
            itemView.getItemImageView().setImageResource(R.drawable.dashboard_soon_insurance);
        }else if(reminder==SERVICE_REMINDER.REMINDER_DRIVER){
            itemView.getItemImageView().setImageResource(R.drawable.dashboard_expired_carlicense);
        }else if(reminder==SERVICE_REMINDER.REMINDER_TRADE_LICENSE){
            itemView.getItemImageView().setImageResource(R.drawable.dashboard_expired_tradelicense);
        }else if(reminder==SERVICE_REMINDER.REMINDER_EJARI){
            itemView.getItemImageView().setImageResource(R.drawable.dashboard_expired_ejari);
        }

        List list=reminderHashMap.get(reminder);

        // Only a null list gives 0 here; an empty list gives its size, which is also 0.
        int count=(list!=null)?list.size():0;

        itemView.getItemValue().setText(DashboardSettings.getTitleForReminder(getContext(),reminder, count));
        // The count text goes into the view from getItemTitle, and the category label into the one
        // from getItemValue.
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

        // The detail view opens only for ready, non-empty data with a positive total item count.
        if(!getWidgetData().isDataReady() || getWidgetData().isEmpty() || getWidgetData().getTotalItems()==0) return;

        ApplicationLogs.logEvent("dashboard_widget_clicked","Expiring Soon");

        DetailView detailView=new DetailView();
        Bundle bundle = new Bundle();
        // The cast to HashMap makes the map Serializable for the Bundle, so getCurrentData must
        // return a HashMap.
        bundle.putSerializable("data", (HashMap)getWidgetData().getCurrentData());
        bundle.putSerializable("viewType", DetailView.VIEW_TYPE.EXPIRING_SOON);
        detailView.setArguments(bundle);
        ((MDubaiTabActivity)getContext()).pushFragment(detailView,true);
    }

    @Override
    public void setData(WidgetData d) {
        // Filtering needs ready data and a non-animated widget; super.setData always runs
        // afterwards.
        if(d.isDataReady() && !isAnimated() ){
            d.filterData();
        }
        super.setData(d);
    }
}
