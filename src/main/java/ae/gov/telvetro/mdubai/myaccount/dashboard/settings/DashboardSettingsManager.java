package ae.gov.telvetro.mdubai.myaccount.dashboard.settings;

import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.DashboardSettings;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.BaseWidget;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.content.Context;
import android.os.Handler;

import java.util.Collections;
import java.util.List;

/**
 * The user's dashboard settings, kept in the cloud as user data of type 16: which widgets are on,
 * in which order. Loading merges the saved choices into the defaults that the current config
 * allows (DashboardSettings.copySettings), so a widget that the config no longer offers stays
 * out. A guest has nothing saved and gets the defaults.
 */
public class DashboardSettingsManager {

    /** User data type of the dashboard settings. */
    public static final int USER_DATA_TYPE = 16;

    /** What of the Message sent to the load handler. */
    public static final int SETTINGS_LOADED = 1;

    private final Context context;
    private DashboardSettings settings;
    /** Id of the saved record, null until one is loaded or saved. */
    private Integer recordId;

    public DashboardSettingsManager(Context context) {
        this.context = context;
    }

    /**
     * The loaded settings, or the defaults before any load.
     */
    public DashboardSettings getSettings() {
        if (settings == null) {
            settings = new DashboardSettings(context);
        }
        return settings;
    }

    /**
     * Loads the settings and then sends SETTINGS_LOADED to the handler. The last saved record (highest id) wins;
     * without one (none saved, a guest, or a failed call) the defaults are used.
     */
    public void loadSettings(final Handler handler) {
        if (SessionManager.Companion.getInstance().isGuest()) {
            settings = new DashboardSettings(context);
            handler.sendEmptyMessage(SETTINGS_LOADED);
            return;
        }
        business().getUserData(USER_DATA_TYPE, new SDGResponseCallback<List<UserData<DashboardSettings>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<DashboardSettings>>> response) {
                DashboardSettings merged = new DashboardSettings(context);
                List<UserData<DashboardSettings>> records = response.body();
                if (records != null && !records.isEmpty()) {
                    // By id: the record saved last is the last one.
                    Collections.sort(records);
                    UserData<DashboardSettings> last = records.get(records.size() - 1);
                    recordId = last.getId();
                    if (last.getBody() != null && last.getBody().getWidgetsSettings() != null) {
                        merged.copySettings(last.getBody());
                    }
                }
                settings = merged;
                handler.sendEmptyMessage(SETTINGS_LOADED);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                settings = new DashboardSettings(context);
                handler.sendEmptyMessage(SETTINGS_LOADED);
            }
        });
    }

    /**
     * Saves the current settings over the loaded record, or as a new one. Nothing is saved for a
     * guest.
     */
    public void saveSettings() {
        if (SessionManager.Companion.getInstance().isGuest()) {
            return;
        }
        UserData<DashboardSettings> data = new UserData<>(USER_DATA_TYPE);
        data.setEnName("Dashboard Settings");
        data.setArName("Dashboard Settings");
        data.setBody(getSettings());
        data.setId(recordId);
        business().addOrUpdate(data, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                if (recordId == null && response.body() != null) {
                    recordId = Integer.valueOf(response.body().trim());
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {

            }
        });
    }

    /**
     * The widgets' settings take their order in the list as sort ids, from 1, and are saved.
     */
    public void saveSorting(List<? extends BaseWidget> widgets) {
        int sortId = 1;
        for (BaseWidget widget : widgets) {
            WidgetSettingModel setting = getSettings().getWidgetForID(widget.getWidgetId());
            if (setting != null) {
                setting.setSortID(sortId++);
            }
        }
        saveSettings();
    }

    private UserDataBusiness2 business() {
        return new UserDataBusiness2(String.valueOf(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId()));
    }
}
