package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * An older dashboard widget on the general layout (dashboard_general_widget), as the expired items
 * one: under its header, its settings' name and an icon, a spinner while it loads, then a value
 * with its name, or a no-data message.
 */
public abstract class GeneralWidget extends BaseWidget {

    private final int iconId;

    protected GeneralWidget(Context context, WidgetSettingModel widgetData, int iconId) {
        super(context, widgetData, R.layout.dashboard_general_widget);
        this.iconId = iconId;
    }

    @Override
    protected void onViewCreated(View parentWidgetItem) {
        hideRightActionButton(true);
        String arabic = getWidgetSettings().getNameAR();
        setTitle(LocalizationUtility.isArabic() && !TextUtils.isEmpty(arabic) ? arabic : getWidgetSettings().getNameEN());
        setIcon(iconId);
        reload();
    }

    @Override
    public void reload() {
        super.reload();
        getView().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.content_view).setVisibility(View.GONE);
        load();
    }

    /** Asks for the widget's data, then shows it (showValue, showNoItems or showFailure). */
    protected abstract void load();

    @Override
    protected ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.getDensityVal(getContext(), 120));
    }

    protected void showValue(String value, String name) {
        show();
        getView().findViewById(R.id.txtViewNoItems).setVisibility(View.GONE);
        TextView valueView = getView().findViewById(R.id.txtViewSubVal);
        valueView.setText(value);
        valueView.setVisibility(View.VISIBLE);
        TextView nameView = getView().findViewById(R.id.txtViewName);
        nameView.setText(name);
        nameView.setVisibility(View.VISIBLE);
        ImageView icon = getView().findViewById(R.id.imgIcn);
        icon.setImageResource(iconId);
        icon.setVisibility(View.VISIBLE);
    }

    protected void showNoItems(String message) {
        show();
        TextView noItems = getView().findViewById(R.id.txtViewNoItems);
        noItems.setText(message);
        noItems.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.txtViewSubVal).setVisibility(View.GONE);
        getView().findViewById(R.id.txtViewName).setVisibility(View.GONE);
        getView().findViewById(R.id.imgIcn).setVisibility(View.GONE);
    }

    /** As the expired items widget: the spinner goes, no data is shown. */
    protected void showFailure() {
        getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    private void show() {
        setLoaded(true);
        getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
        getView().findViewById(R.id.content_view).setVisibility(View.VISIBLE);
    }
}
