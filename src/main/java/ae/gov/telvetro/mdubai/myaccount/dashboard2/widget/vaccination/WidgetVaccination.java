/*
 * A half-width dashboard tile that counts the user's saved records of type 2 and shows that count.
 * createWidget is the only way to build it, and it attaches the frame-update and click listeners
 * before the tile is handed out. load overrides GeneralWidget's hook and makes a single request
 * through UserDataBusiness2. Each answer ends in one of three states: no items, a value, or
 * failure.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.vaccination;

import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.GeneralWidget;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.List;

/**
 * Half-width widget of the vaccination plan: how many children the user added (user data type 2).
 */
public class WidgetVaccination extends GeneralWidget {

    /**
     * The constructor is private, so every instance goes through createWidget and gets its
     * listeners and type. R.drawable.appointments_small goes to GeneralWidget for every instance.
     */
    private WidgetVaccination(Context context, WidgetSettingModel widgetData) {
        super(context, widgetData, R.drawable.appointments_small);
    }

    public static WidgetVaccination createWidget(Context context, WidgetSettingModel widgetData,
                                                 OnWidgetFrameUpdate onWidgetFrameUpdate, OnWidgetClickListener onWidgetClickListener) {
        WidgetVaccination widget = new WidgetVaccination(context, widgetData);
        widget.setOnWidgetFrameUpdate(onWidgetFrameUpdate);
        widget.setOnWidgetClickListener(onWidgetClickListener);
        widget.setType(WIDGET_TYPE.HALF);
        return widget;
    }

    @Override
    protected void load() {
        // The request carries the dashboard's service id. The 2 selects which kind of user data
        // comes back.
        new UserDataBusiness2(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId()).getUserData(2, new SDGResponseCallback<List<UserData<ChildModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<ChildModel>>> response) {
                // A null body counts as zero, so a missing list and an empty list both show the
                // no-children text.
                int count = response.body() == null ? 0 : response.body().size();
                if (count == 0) {
                    showNoItems(getContext().getString(R.string.dashboard_no_children));
                } else {
                    // For example, three records show "3" next to the plural form that
                    // getQuantityString picks for 3.
                    showValue(String.valueOf(count), getContext().getResources().getQuantityString(R.plurals.dashboard_children, count));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // Every error, whatever its code, ends in the same failure state.
                showFailure();
            }
        });
    }
}
