package ae.gov.telvetro.mdubai.myaccount.dashboard2

import ae.gov.telvetro.mdubai.appbase.BaseViewModel
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.DashboardSettingsManager
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.WidgetStateModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardWidget
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.business.DashboardTileBusiness

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

/**
 * The dashboard's settings and tiles: which tiles the saved settings enable, in which order, and
 * the business that loads them. settingsLoadedLiveData turns true once the settings are loaded
 * (the user's saved ones, or the defaults).
 */
class MyDashboardVC2ViewModel : BaseViewModel {

    var settingsManager: DashboardSettingsManager? = null

    val tileBusiness = DashboardTileBusiness()

    val settingsLoadedLiveData = MutableLiveData<Boolean>()

    constructor() : super()

    /**
     * param[0] must be an array with the DashboardSettingsManager at index 0.
     */
    constructor(vararg param: Any?) : this() {
        val args = param[0] as Array<*>
        settingsManager = args[0] as DashboardSettingsManager
    }

    fun loadUserSettings() {
        settingsManager?.loadSettings(Handler(Looper.getMainLooper()) {
            settingsLoadedLiveData.value = true
            true
        })
    }

    fun saveSettings() {
        settingsManager?.saveSettings()
    }

    /**
     * The tiles take the order of the list, which is saved with the settings.
     */
    fun saveSorting(widgets: List<DashboardWidget>) {
        settingsManager?.saveSorting(widgets)
    }

    fun setUseRepositoryCache(widget: DashboardWidget, useCache: Boolean) {
        tileBusiness.setUseCache(widget.type, useCache)
    }

    /**
     * One tile for each enabled widget of the settings, in their sort order, each already loading;
     * their states are added to widgetStateModelList.
     */
    fun createWidgets(context: Context?, frameUpdateListener: OnWidgetFrameUpdate, widgetClickHandler: WidgetClickHandler,
                      widgetStateModelList: MutableList<WidgetStateModel>): List<DashboardWidget> {
        val list = ArrayList<DashboardWidget>()
        if (context == null) {
            return list
        }
        for (setting in enabledSettings()) {
            val widget = createWidget(context, setting, frameUpdateListener, widgetClickHandler)
            list.add(widget)
            widgetStateModelList.add(widget.widgetStateModel)
        }
        for (widget in list) {
            widget.reload()
        }
        return list
    }

    /**
     * A tile for the widget when its setting is enabled and no tile of it is on screen yet, already
     * loading; else null.
     */
    fun addWidget(allWidgets: List<DashboardWidget>, widgetID: WIDGETS, context: Context?, frameUpdateListener: OnWidgetFrameUpdate,
                  widgetClickHandler: WidgetClickHandler): DashboardWidget? {
        if (context == null || getWidgetViewForWidget(allWidgets, widgetID) != null) {
            return null
        }
        val setting = enabledSettings().firstOrNull { WIDGETS.getWidget(it.widgetID) == widgetID } ?: return null
        val widget = createWidget(context, setting, frameUpdateListener, widgetClickHandler)
        widget.reload()
        return widget
    }

    fun getWidgetViewForWidget(allWidgets: List<DashboardWidget>, widget: WIDGETS): DashboardWidget? {
        return allWidgets.firstOrNull { it.widgetId == widget }
    }

    /**
     * In place, by the settings' sort ids.
     */
    fun sortWidgets(allWidgets: MutableList<DashboardWidget>) {
        allWidgets.sortBy { it.widgetSettings.sortID }
    }

    private fun enabledSettings(): List<WidgetSettingModel> {
        val settings = settingsManager?.settings?.widgetsSettings ?: return emptyList()
        return settings.filter { it.isEnabled && WIDGETS.getWidget(it.widgetID) != WIDGETS.WIDGET_NONE }.sortedBy { it.sortID }
    }

    private fun createWidget(context: Context, setting: WidgetSettingModel, frameUpdateListener: OnWidgetFrameUpdate,
                             widgetClickHandler: WidgetClickHandler): DashboardWidget {
        val widget = DashboardWidget(context, setting, tileBusiness)
        widget.setOnWidgetFrameUpdate(frameUpdateListener)
        widget.setOnWidgetClickListener(widgetClickHandler)
        return widget
    }
}
