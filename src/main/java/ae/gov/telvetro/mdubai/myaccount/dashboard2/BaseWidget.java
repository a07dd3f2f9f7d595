package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetLayoutListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dashboard widget: its view, inflated once from the subclass's layout, the settings it was made
 * from, and the listeners that the dashboard hangs on it. The layout and frame listeners are told
 * only when the view's size changes, so a relayout that keeps the size does not move the
 * dashboard again, and only once that layout pass is over.
 */
public abstract class BaseWidget {

    private final Context context;
    private final WidgetSettingModel widgetSettings;
    private final WIDGETS widgetId;
    private final View view;
    private boolean loaded;
    private OnWidgetLayoutListener onWidgetLayoutListener;
    private OnWidgetFrameUpdate onWidgetFrameUpdate;
    private OnWidgetClickListener onWidgetClickListener;

    protected BaseWidget(Context context, WidgetSettingModel widgetSettings, int layoutId) {
        this.context = context;
        this.widgetSettings = widgetSettings;
        this.widgetId = WIDGETS.getWidget(widgetSettings.getWidgetID());
        this.view = LayoutInflater.from(context).inflate(layoutId, null, false);
        this.view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int width = right - left;
            int height = bottom - top;
            if (width == oldRight - oldLeft && height == oldBottom - oldTop) {
                return;
            }
            // Told after the layout pass that gave the size, since the listeners may lay the
            // dashboard out again.
            v.post(() -> {
                if (onWidgetFrameUpdate != null) {
                    onWidgetFrameUpdate.onWidgetFrameUpdate(this, left, top, right, bottom, width, height);
                }
                if (onWidgetLayoutListener != null) {
                    onWidgetLayoutListener.onWidgetLayoutListener(this, width, height);
                }
            });
        });
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    public WidgetSettingModel getWidgetSettings() {
        return widgetSettings;
    }

    public WIDGETS getWidgetId() {
        return widgetId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setOnWidgetLayoutListener(OnWidgetLayoutListener onWidgetLayoutListener) {
        this.onWidgetLayoutListener = onWidgetLayoutListener;
    }

    public void setOnWidgetFrameUpdate(OnWidgetFrameUpdate onWidgetFrameUpdate) {
        this.onWidgetFrameUpdate = onWidgetFrameUpdate;
    }

    public void setOnWidgetClickListener(OnWidgetClickListener onWidgetClickListener) {
        this.onWidgetClickListener = onWidgetClickListener;
    }

    protected OnWidgetClickListener getOnWidgetClickListener() {
        return onWidgetClickListener;
    }

    /**
     * Loads the widget's data again. The widget counts as not loaded until the subclass reports
     * its data.
     */
    public void reload() {
        loaded = false;
    }

    /**
     * The widget is going away with its screen: it drops its listeners, so no late answer reaches
     * the dashboard.
     */
    public void onDestroy() {
        onWidgetLayoutListener = null;
        onWidgetFrameUpdate = null;
        onWidgetClickListener = null;
    }
}
