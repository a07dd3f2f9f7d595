package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile

import ae.gov.telvetro.mdubai.appbase.BaseViewModel
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS
import ae.gov.telvetro.mdubai.myaccount.dashboard2.BaseWidget
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.WidgetStateModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.business.DashboardTileBusiness
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.data.DashboardViewModel
import ae.gov.telvetro.utils.LocalizationUtility

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.DashboardTileComponentBinding

/**
 * A tile of the dashboard: its settings' name and description as header, and below it the
 * content built from the component that the dashboard service answers for it. The tile reports
 * through the dashboard's shared view model (the one of its activity): its state while it loads,
 * and its name once its content is in place.
 */
class DashboardWidget(
    context: Context,
    settingModel: WidgetSettingModel,
    private val business: DashboardTileBusiness
) : BaseWidget(context, settingModel, R.layout.dashboard_tile_component) {

    val type: WIDGETS
        get() = widgetId

    val settingModel: WidgetSettingModel?
        get() = widgetSettings

    /**
     * The widget whose place in WIDGETS is this tile's sort position, so that WIDGETS' natural
     * order, by which the dashboard inserts tiles, is the order the user chose.
     */
    val sortId: WIDGETS
        get() {
            val all = WIDGETS.values()
            return all[widgetSettings.sortID.coerceIn(0, all.size - 1)]
        }

    var binding: DashboardTileComponentBinding? = DataBindingUtil.bind(view)

    val widgetStateModel = WidgetStateModel(widgetId)

    private val dataViewModel: DashboardViewModel? = (context as? ViewModelStoreOwner)?.let {
        ViewModelProvider(it, BaseViewModel.BaseNoArgsViewModelFactory()).get(DashboardViewModel::class.java)
    }

    private val helper = DashboardHelper(context, dataViewModel, business)

    private var content: DashboardComponent? = null

    /**
     * Throws until the tile's data has come: read it only after the tile reported its name.
     */
    var dashboardComponent: DashboardComponent
        get() = content ?: throw IllegalStateException("$type has no content yet")
        set(value) {
            content = value
            showContent(value)
        }

    init {
        binding?.let {
            it.textViewTitle.text = name()
            showDetail(null)
            it.mainContainer.setOnClickListener { onWidgetClickListener?.onWidgetClick(this) }
        }
    }

    /**
     * Asks for the tile's data again; until it comes the tile is in progress and not shown.
     */
    override fun reload() {
        super.reload()
        widgetStateModel.show(false).progress(true).partialError(false).error(null)
        dataViewModel?.getData(business, this, helper)
    }

    private fun showContent(component: DashboardComponent) {
        binding?.let {
            it.componentHolder.removeAllViews()
            (component.view.parent as? android.view.ViewGroup)?.removeView(component.view)
            it.componentHolder.addView(component.view)
            if (!TextUtils.isEmpty(component.component.title)) {
                it.textViewTitle.text = component.component.title
            }
        }
        showDetail(component.component.detail)
        dataViewModel?.getRefreshForWidgetId()?.value = type.name
    }

    private fun showDetail(detail: String?) {
        val text = if (TextUtils.isEmpty(detail)) widgetSettings.detail else detail
        binding?.textViewDetail?.text = text
        binding?.textViewDetail?.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    private fun name(): String? {
        val arabic = widgetSettings.nameAR
        return if (LocalizationUtility.isArabic() && !TextUtils.isEmpty(arabic)) arabic else widgetSettings.nameEN
    }
}
