package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile

import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.CarLicenseRenewModel
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.ChildVaccinationsPlanModel
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.FlightDetailsModel
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.AccountTopUpModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.ChildVaccinationModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.WidgetDataModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.business.DashboardTileBusiness
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.health.vaccination.HealthComponent
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.data.DashboardActionModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.data.DashboardViewModel
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.DataType

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.ixdemex.mdubai.R

/**
 * Turns a tile's component into its view and a tapped row into what it asks for. A row with a
 * dataType goes to the view model as that data type with its data read into the matching model;
 * a future appointment's cancel row asks the server to cancel it, after the row's actionMsg is
 * confirmed when it has one; any other row opens the service named in its data.
 */
class DashboardHelper(
    private val context: Context,
    private val viewModel: DashboardViewModel?,
    private val business: DashboardTileBusiness
) {

    private val gson = Gson()

    /**
     * Null for a null component: the widget then keeps what it showed. The health tile's content
     * is a HealthComponent, whose child's vaccination rows an update replaces.
     */
    fun createDashBoardComponent(parent: ViewGroup?, component: Component?, type: WIDGETS): DashboardComponent? {
        if (component == null) {
            return null
        }
        if (type == WIDGETS.WIDGET_HEALTH) {
            return HealthComponent(context, component) { row -> onRowClick(type, row) }
        }
        return DashboardComponent(context, component) { row -> onRowClick(type, row) }
    }

    fun onRowClick(type: WIDGETS, row: Component) {
        val dataType = row.dataType
        when {
            dataType == DataType.CANCEL_FUTURE_APPOINTMENT -> confirm(row.actionMsg) {
                viewModel?.updateDataForWidget(business, paramsOf(row), WIDGETS.WIDGET_FUTURE_APPOINTMENTS,
                    DashboardTileBusiness.UPDATE_TYPES.CANCEL_APPOINTMENT)
            }
            dataType != null -> viewModel?.setData(Pair(dataType, payloadOf(dataType, row)))
            else -> {
                val action = read(row.data, DashboardActionModel::class.java)
                if (action != null && !TextUtils.isEmpty(action.serviceId)) {
                    viewModel?.setShowServiceIdLiveData(action.serviceId)
                }
            }
        }
    }

    /**
     * The row's parameters by name; a parameter named twice keeps its last value.
     */
    fun paramsOf(row: Component): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        row.params?.forEach { param ->
            val key = param.key
            val value = param.value
            if (key != null && value != null) {
                map[key] = value
            }
        }
        return map
    }

    /**
     * The row's data read as the model that its data type's handler expects; a model of
     * parameters falls back to the row's own parameters when its data has none.
     */
    fun payloadOf(dataType: DataType, row: Component): Any? {
        return when (dataType) {
            DataType.CHILD_VACCINATION_MODEL -> {
                val model = read(row.data, ChildVaccinationModel::class.java)
                if (model?.params != null) model else ChildVaccinationModel(model?.serviceId, model?.name, row.params)
            }
            DataType.MANAGE_RESIDENCY_DATA -> read(row.data, WidgetDataModel::class.java)
            DataType.FLIGHT_DETAILS -> read(row.data, FlightDetailsModel::class.java)
            DataType.CHILD_VACCINATION_PLAN -> read(row.data, ChildVaccinationsPlanModel::class.java)
            DataType.TOP_UP -> read(row.data, AccountTopUpModel::class.java)
            DataType.CAR_MULKIYA_RENEW, DataType.DRIVER_LICENSE_RENEW -> read(row.data, CarLicenseRenewModel::class.java)
            else -> row.data
        }
    }

    private fun <T> read(data: Any?, type: Class<T>): T? {
        if (data == null) {
            return null
        }
        return gson.fromJson(gson.toJsonTree(data), type)
    }

    private fun confirm(message: String?, action: () -> Unit) {
        if (TextUtils.isEmpty(message)) {
            action()
            return
        }
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> action() }
            .setNegativeButton(R.string.lbl_cancel, null)
            .show()
    }
}
