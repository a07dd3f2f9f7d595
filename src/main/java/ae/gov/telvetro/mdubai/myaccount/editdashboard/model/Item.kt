package ae.gov.telvetro.mdubai.myaccount.editdashboard.model

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel

/**
 * A row of the edit-dashboard list: the settings of one widget.
 */
data class Item(val widget: WidgetSettingModel?)

/**
 * The rows for the settings: the enabled widgets first, then the disabled ones, each group in
 * sort order.
 */
fun List<WidgetSettingModel>.getItem(): List<Item> {
    return sortedWith(compareBy<WidgetSettingModel>({ !it.isEnabled }, { it.sortID })).map { Item(it) }
}
