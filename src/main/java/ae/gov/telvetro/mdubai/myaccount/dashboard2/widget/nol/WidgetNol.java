/*
 * Puts the user's Nol cards on the dashboard by reusing all of WidgetSalik's loading and display,
 * with the RTANOL service code, the no-Nol-card text and the Nol icon. Only the constructor and
 * the factory differ, and the factory fixes the half width and wires the listeners.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.nol;

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.salik.WidgetSalik;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixdemex.mdubai.R;

import java.lang.ref.WeakReference;

/**
 * Half-width widget of the user's Nol cards (RTA's RTANOL service), shown as the Salik one.
 */
public class WidgetNol extends WidgetSalik {

    private WidgetNol(Context context, WidgetSettingModel widgetData) {
        super(context, widgetData, "RTANOL", R.string.dashboard_no_nol_card, R.drawable.ic_nol_small);
    }

    public static WidgetNol createWidget(WeakReference<Activity> activity, WidgetSettingModel widgetData, OnWidgetFrameUpdate onWidgetFrameUpdate,
                                         OnWidgetClickListener onWidgetClickListener, Fragment fragment) {
        // WeakReference.get gives null once the activity has been collected, and that null is then
        // passed on as the context.
        WidgetNol widget = new WidgetNol(activity.get(), widgetData);
        widget.setOnWidgetFrameUpdate(onWidgetFrameUpdate);
        widget.setOnWidgetClickListener(onWidgetClickListener);
        widget.setType(WIDGET_TYPE.HALF);
        return widget;
    }
}
