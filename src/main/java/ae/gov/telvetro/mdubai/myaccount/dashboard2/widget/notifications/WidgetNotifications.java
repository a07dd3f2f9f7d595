/*
 * Counts the user's expiring items for the dashboard. load asks NotificationManger once for each
 * ITEMS_TYPE value, with this widget's settings; each answer is a map of lists by
 * NotificationType, and the sizes of every list are added up. The widget is drawn only when the
 * second answer arrives, from counters the callbacks share, so the loads may finish in either
 * order.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.notifications;

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.GeneralWidget;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.NotificationManger;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.NotificationType;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.notifications.models.NotificationModel;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixdemex.mdubai.R;

import java.util.HashMap;
import java.util.List;

/**
 * Half-width widget of the user's reminders: how many items have expired or expire soon
 * (NotificationManger, with this widget's reminder settings).
 */
public class WidgetNotifications extends GeneralWidget {

    private WidgetNotifications(Context context, WidgetSettingModel widgetData) {
        super(context, widgetData, R.drawable.ic_info);
    }

    public static WidgetNotifications createWidget(Activity activity, WidgetSettingModel widgetData, OnWidgetFrameUpdate onWidgetFrameUpdate,
                                                   OnWidgetClickListener onWidgetClickListener, Fragment fragment) {
        WidgetNotifications widget = new WidgetNotifications(activity, widgetData);
        widget.setOnWidgetFrameUpdate(onWidgetFrameUpdate);
        widget.setOnWidgetClickListener(onWidgetClickListener);
        widget.setType(WIDGET_TYPE.HALF);
        return widget;
    }

    @Override
    protected void load() {
        // Locals captured by anonymous callbacks must be effectively final, so the counters live
        // in an array: slot 0 counts the answers received, success or failure, and slot 1 sums the
        // items.
        final int[] count = {0, 0};
        for (NotificationManger.ITEMS_TYPE type : NotificationManger.ITEMS_TYPE.values()) {
            NotificationManger.getInstance(getContext()).loadAllExpireItems(type, new SDGResponseCallback<HashMap<NotificationType, List<NotificationModel>>>() {
                @Override
                public void onResponse(SDGResponse<HashMap<NotificationType, List<NotificationModel>>> response) {
                    for (List<NotificationModel> items : response.body().values()) {
                        count[1] += items.size();
                    }
                    // Answers before the second only add to the sum. Trace: the first load fails
                    // and slot 0 becomes 1; the second returns 3 items, so slot 1 becomes 3 and
                    // slot 0 becomes 2, and the widget shows 3.
                    if (++count[0] < 2) {
                        return;
                    }
                    if (count[1] == 0) {
                        showNoItems(getContext().getString(R.string.dashboard_no_reminders));
                    } else {
                        showValue(String.valueOf(count[1]), getContext().getResources().getQuantityString(R.plurals.dashboard_reminders, count[1]));
                    }
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    // A failure is shown only when the failure is itself the second answer. If the
                    // first fails and the second succeeds, the success branch shows that answer's
                    // count.
                    if (++count[0] == 2) {
                        showFailure();
                    }
                }
            }, getWidgetSettings());
        }
    }
}
