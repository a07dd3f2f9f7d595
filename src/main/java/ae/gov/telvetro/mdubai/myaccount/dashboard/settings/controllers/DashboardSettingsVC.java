package ae.gov.telvetro.mdubai.myaccount.dashboard.settings.controllers;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.DashboardSettingsManager;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.DashboardSettings;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The dashboard's settings: one row per widget, in its sort order, with a switch that turns it on
 * or off. Opened with the dashboard's settings (the "settings" argument) or, without them, with the
 * user's saved ones. Each change is saved at once (DashboardSettingsManager, user data), so the
 * dashboard shows the widgets chosen here from its next start.
 */
public class DashboardSettingsVC extends MDubaiBaseFragment {

    private DashboardSettingsManager settingsManager;
    private DashboardSettings settings;

    @Override
    public int getLayoutId() {
        return R.layout.dashboard_settings_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.dashboard_settings_title));
        settingsManager = new DashboardSettingsManager(requireContext().getApplicationContext());
        settings = getArguments() == null ? null : getArguments().getParcelable("settings");
        // Loading also finds the saved record, which the changes then replace.
        settingsManager.loadSettings(new Handler(Looper.getMainLooper(), message -> {
            if (settings == null) {
                settings = settingsManager.getSettings();
                showRows();
            }
            return true;
        }));
        if (settings != null) {
            showRows();
        }
    }

    private void showRows() {
        View view = getView();
        if (view == null || settings.getWidgetsSettings() == null) {
            return;
        }
        List<WidgetSettingModel> widgets = new ArrayList<>(settings.getWidgetsSettings());
        Collections.sort(widgets, (a, b) -> Integer.compare(a.getSortID(), b.getSortID()));
        final List<WidgetItem> rows = new ArrayList<>();
        for (WidgetSettingModel widget : widgets) {
            WidgetItem row = new WidgetItem(getContext(), widget, true);
            row.setSwitchCheckedChanged(isChecked -> save());
            rows.add(row);
        }
        ((ListView) view.findViewById(R.id.listViewSettings)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                WidgetItem row = rows.get(position);
                View cell = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(row.getLayoutId(), parent, false);
                row.fillValues(cell);
                return cell;
            }
        });
    }

    /** The rows' choices go into the manager's settings, which are saved. */
    private void save() {
        settingsManager.getSettings().copySettings(settings);
        settingsManager.saveSettings();
    }
}
