/*
 * Shows on the dashboard how many flights the user watches. load asks FlightInfoBusiness for the
 * watch list under the dashboard's service id and counts the entries that carry a body. It then
 * hands the widget either that count with its plural label or the no-flights text, or a failure
 * when the call fails. The constructor is private, so instances are made through createWidget,
 * which wires the frame and click listeners and fixes the half width.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.flights;

import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.microapps.flightinfo.business.FlightInfoBusiness;
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.WatchListModel;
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
 * Half-width widget of the user's flight watch list (user data of the flight service): how many
 * flights are watched.
 */
public class WidgetFlights extends GeneralWidget {

    private WidgetFlights(Context context, WidgetSettingModel widgetData) {
        super(context, widgetData, R.drawable.watch_list_small);
    }

    public static WidgetFlights createWidget(Context context, WidgetSettingModel widgetData,
                                             OnWidgetFrameUpdate onWidgetFrameUpdate, OnWidgetClickListener onWidgetClickListener) {
        WidgetFlights widget = new WidgetFlights(context, widgetData);
        widget.setOnWidgetFrameUpdate(onWidgetFrameUpdate);
        widget.setOnWidgetClickListener(onWidgetClickListener);
        widget.setType(WIDGET_TYPE.HALF);
        return widget;
    }

    @Override
    protected void load() {
        // A new FlightInfoBusiness is made on each run of load, under the dashboard's service id.
        new FlightInfoBusiness(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId()).loadWatchListFlights(new SDGResponseCallback<List<UserData<WatchListModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<WatchListModel>>> response) {
                int count = 0;
                // A null body counts as an empty list, so it gives the no-flights text rather than
                // a failure.
                if (response.body() != null) {
                    for (UserData<WatchListModel> flight : response.body()) {
                        // Entries without a body are not counted: three entries with one empty
                        // body show 2.
                        if (flight.getBody() != null) {
                            count++;
                        }
                    }
                }
                if (count == 0) {
                    showNoItems(getContext().getString(R.string.dashboard_no_watched_flights));
                } else {
                    // The count also picks the plural form of the label, so 1 and 2 can read
                    // differently.
                    showValue(String.valueOf(count), getContext().getResources().getQuantityString(R.plurals.dashboard_watched_flights, count));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                showFailure();
            }
        });
    }
}
