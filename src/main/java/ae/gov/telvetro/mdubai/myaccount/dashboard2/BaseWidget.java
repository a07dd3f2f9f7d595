package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetLayoutListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdemex.mdubai.R;

/**
 * A dashboard widget: its view, inflated once from the subclass's layout, the settings it was made
 * from, and the listeners that the dashboard hangs on it. The layout and frame listeners are told
 * only when the view's size changes, so a relayout that keeps the size does not move the
 * dashboard again, and only once that layout pass is over.
 * <p>
 * The older dashboard's widgets (MyDashboardVC) are given a type, half or full width of the
 * dashboard: they open their service when tapped, carry a header (title, icon, right action; the
 * layout includes dashboard_widget_header) and learn that their view is in place through
 * onViewCreated, once, when it is first put on the dashboard and sized.
 */
public abstract class BaseWidget {

    public enum WIDGET_TYPE {
        HALF, FULL
    }

    private final Context context;
    private final WidgetSettingModel widgetSettings;
    private final WIDGETS widgetId;
    private final View view;
    private boolean loaded;
    private OnWidgetLayoutListener onWidgetLayoutListener;
    private OnWidgetFrameUpdate onWidgetFrameUpdate;
    private OnWidgetClickListener onWidgetClickListener;
    private WIDGET_TYPE type;
    private boolean created;

    protected BaseWidget(Context context, WidgetSettingModel widgetSettings, int layoutId) {
        this.context = context;
        this.widgetSettings = widgetSettings;
        this.widgetId = WIDGETS.getWidget(widgetSettings.getWidgetID());
        this.view = LayoutInflater.from(context).inflate(layoutId, null, false);
        ButterKnife.bind(this, view);
        this.view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (type == null || created) {
                    return;
                }
                created = true;
                View parent = (View) v.getParent();
                int gap = (int) context.getResources().getDimension(ae.gov.telvetro.R.dimen.spacing_1x);
                int width = type == WIDGET_TYPE.HALF ? (parent.getWidth() - 3 * gap) / 2 : parent.getWidth() - 2 * gap;
                v.setLayoutParams(new FrameLayout.LayoutParams(width, getLayoutParams().height));
                onViewCreated(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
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
                    onWidgetFrameUpdate.onFrameSizeUpdate(this, left, top, right, bottom, width, height);
                }
                if (onWidgetLayoutListener != null) {
                    onWidgetLayoutListener.onWidgetLayoutListener(this, width, height);
                }
            });
        });
    }

    /**
     * Makes this an older dashboard widget of that width, which opens its service when tapped.
     */
    public void setType(WIDGET_TYPE type) {
        this.type = type;
        view.setOnClickListener(v -> {
            if (onWidgetClickListener != null) {
                onWidgetClickListener.onWidgetClick(this);
            }
        });
    }

    /**
     * The view of a typed widget is on the dashboard with its size: the widget shows its header and
     * starts loading.
     */
    protected void onViewCreated(View parentWidgetItem) {
    }

    /**
     * The size of a typed widget; its width is set by its type.
     */
    protected ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void setTitle(String title) {
        ((TextView) view.findViewById(R.id.txtWidgetTitle)).setText(title);
    }

    protected void setIcon(int drawableId) {
        ((ImageView) view.findViewById(R.id.imgWidgetIcon)).setImageResource(drawableId);
    }

    protected void hideRightActionButton(boolean hide) {
        view.findViewById(R.id.btnWidgetAction).setVisibility(hide ? View.GONE : View.VISIBLE);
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
