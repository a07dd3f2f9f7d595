/*
 * Shows a half-width dashboard tile that rotates through items expiring soon, one notification
 * type at a time. reload asks NotificationManger for the Expiring map; the callback filters out
 * types whose reminders are disabled, copies the remaining keys into allKeys and draws a type's
 * count, title and icon. animate then keeps a runnable on handler that slides in the next type
 * every 3800 ms. onDestroy sets destroyed and clears handler, so neither a late response nor a
 * queued run updates the views.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.expiring;

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.SERVICE_REMINDER;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.ServiceReminder;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.BaseWidget;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.NotificationManger;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.NotificationType;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.notifications.models.NotificationModel;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Common;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WidgetExpiring extends BaseWidget {

    @BindView(R.id.progressBar)
    public View progressView;
    @BindView(R.id.content_view)
    public View contentView;
    @BindView(R.id.txtViewName)
    public TextView txtViewName;
    @BindView(R.id.txtViewSubVal)
    public TextView txtViewSubVal;
    @BindView(R.id.imgIcn)
    public ImageView imgIcn;
    @BindView(R.id.txtViewNoItems)
    public TextView txtViewNoItems;
    /**
     * Last response with disabled types removed; null until the first response.
     */
    private HashMap<NotificationType, List<NotificationModel>> notificationsMap;
    /**
     * Keys copied from the filtered map; both showContentForIndex and isNotEmpty iterate this
     * list, which is null before any response.
     */
    private List<NotificationType> allKeys = null;
    /**
     * Index in allKeys of the type on screen; not reset on reload and advanced before each
     * display.
     */
    private int index = 0;
    /**
     * Runs the rotation loop; cleared on destroy and before every new response is drawn.
     */
    private Handler handler = new Handler();
    /**
     * Lets the response callback detect that the widget has been destroyed and skip all view work.
     */
    private boolean destroyed = false;

    public WidgetExpiring(Context context, WidgetSettingModel widgetData) {
        super(context, widgetData, R.layout.dashboard_general_widget);
    }

    /**
     * Creates the widget with both listeners and a HALF size before returning it.
     */
    public static WidgetExpiring createWidget(Context context, WidgetSettingModel widgetData,
                                              OnWidgetFrameUpdate onWidgetFrameUpdate, OnWidgetClickListener onWidgetClickListener) {
        WidgetExpiring widget = new WidgetExpiring(context, widgetData);
        widget.setOnWidgetFrameUpdate(onWidgetFrameUpdate);
        widget.setOnWidgetClickListener(onWidgetClickListener);
        widget.setType(WIDGET_TYPE.HALF);
        return widget;

    }

    @Override
    public void onViewCreated(View parentWidgetItem) {
        hideRightActionButton(true);
        setTitle(getContext().getString(R.string.dashboard_title_expiring_soon));
        setIcon(R.drawable.ic_expiring);
        // Spinner shown and body hidden until the reload callback supplies content.
        progressView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        reload();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Removes queued runs; each run reschedules itself, so leaving one would keep the loop
        // going after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void reload() {
        super.reload();
        // Asks for the Expiring items, passing the widget settings that validateReminders consults
        // again later.
        NotificationManger.getInstance(getContext()).loadAllExpireItems(NotificationManger.ITEMS_TYPE.Expiring, new SDGResponseCallback<HashMap<NotificationType, List<NotificationModel>>>() {
            @Override
            public void onResponse(SDGResponse<HashMap<NotificationType, List<NotificationModel>>> response) {
                if (destroyed) {
                    return;
                }
                // Ends the running rotation chain so showNotifications can start a single new one.
                handler.removeCallbacksAndMessages(null);
                showNotifications(response.body());
            }

            @Override
            public void onFailure(SDGResponseError errorMessage) {
                // Failure hides the spinner only; the body stays as it was, GONE if no response
                // has succeeded yet.
                progressView.setVisibility(View.GONE);
            }
        }, getWidgetSettings());

    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams() {
        // Matches the parent width; height is Common.getDensityVal's result for 120.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.getDensityVal(getContext(), 120));
    }


    private void showNotifications(HashMap<NotificationType, List<NotificationModel>> notificationsMap) {
        this.notificationsMap = notificationsMap;
        // Must precede the key copy so disabled types never enter allKeys.
        validateReminders();
        allKeys = new ArrayList<>(this.notificationsMap.keySet());
        contentView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        // Shows a type right away; the first slide happens one full period later.
        showContentForIndex(index);
        animate();
    }

    /**
     * For each SERVICE_REMINDER, finds the matching NotificationType and deletes it from
     * notificationsMap if the settings contain that reminder and it is not enabled; a reminder
     * absent from the settings leaves its type in place.
     */
    private void validateReminders() {

        // Remove disabled items
        for (SERVICE_REMINDER serviceReminder : SERVICE_REMINDER.values()) {
            NotificationType type = null;
            switch (serviceReminder) {
                case REMINDER_TRADE_LICENSE:
                    type = NotificationType.TradeLicense;
                    break;
                case REMINDER_DRIVER:
                    type = NotificationType.Driver;
                    break;
                case REMINDER_FLIGHT:
                    type = NotificationType.Flight;
                    break;
                case REMINDER_EJARI:
                    type = NotificationType.Ejari;
                    break;
                case REMINDER_MYCAR_LICENSE:
                    type = NotificationType.Vehicle;
                    break;
                case REMINDER_MYCAR_INSURANCE:
                    type = NotificationType.VehicleInsurance;
                    break;
            }
            ServiceReminder reminder = getWidgetSettings().getReminder(serviceReminder);
            if (reminder != null && !reminder.isEnabled()) {
                notificationsMap.remove(type);
            }
        }
    }

    /**
     * Posts a run for 3800 ms later; the run draws the next type, animates it up over 1250 ms and
     * posts the next run, repeating until handler is cleared.
     */
    private void animate() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Starting one view-height lower is what makes the new content slide up to its
                // resting place.
                contentView.setTranslationY(contentView.getHeight());
                showContentForIndex(index);
                contentView.animate().translationY(0).setDuration(1250).start();
                animate();
            }
        };
        handler.postDelayed(runnable, 3800);
    }

    /**
     * Increments the index before showing and wraps after the last key: with 4 keys and index 0
     * the sequence shown is 1, 2, 3, 0; with 1 key the index goes to -1 and then 0 on every call.
     */
    private void showContentForIndex(int index) {
        // Every type was filtered out or none came back: show the empty-state message instead of
        // count, name and icon.
        if (allKeys.isEmpty()) {
            txtViewNoItems.setText(R.string.dashboard_no_data_expiring_soon);
            txtViewNoItems.setVisibility(View.VISIBLE);
            txtViewSubVal.setVisibility(View.GONE);
            txtViewName.setVisibility(View.GONE);
            imgIcn.setVisibility(View.GONE);
            return;
        }
        txtViewNoItems.setVisibility(View.GONE);
        txtViewSubVal.setVisibility(View.VISIBLE);
        txtViewName.setVisibility(View.VISIBLE);
        imgIcn.setVisibility(View.VISIBLE);
        if (index >= allKeys.size() - 1) {
            index = -1;
        }
        index++;
        // Keeps the new position for the next run.
        this.index = index;

        NotificationType key = allKeys.get(index);
        List<NotificationModel> list = notificationsMap.get(key);
        // The count is the list size for this type, which getTitle also receives.
        txtViewSubVal.setText(String.valueOf(list.size()));
        txtViewName.setText(NotificationType.getTitle(getContext(), key, list.size()));
        imgIcn.setImageDrawable(NotificationType.getImage(getContext(), key));
    }

    /**
     * The filtered map, or null before a response arrives.
     */
    public HashMap<NotificationType, List<NotificationModel>> getData() {
        return notificationsMap;
    }

    /**
     * True if any type in allKeys still has items; false while notificationsMap is null.
     */
    public boolean isNotEmpty() {
        boolean result = false;
        if (notificationsMap != null) {
            for (NotificationType key : allKeys) {
                List<NotificationModel> list = notificationsMap.get(key);
                if (list.size() > 0) {
                    result = true;
                }
            }
        }
        return result;
    }
}
