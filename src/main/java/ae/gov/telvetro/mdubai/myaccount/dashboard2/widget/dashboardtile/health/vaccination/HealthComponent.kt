package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.health.vaccination

import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.ChildVaccinationModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardComponent
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardWidget
import ae.gov.belvatro.journeyflow.model.Component

import android.content.Context

import com.google.gson.Gson

/**
 * The content of the health tile: its rows as any tile's, a child's vaccination rows naming the
 * child by the childId parameter (of the row, or of its data) that the vaccination update posts.
 * Once a vaccination is marked done, the server answers the child's rows anew, and they take the
 * place of the child's old rows; the other rows stay.
 */
class HealthComponent(
    private val context: Context,
    component: Component,
    private val onRowClick: (Component) -> Unit
) : DashboardComponent(context, component, onRowClick) {

    /**
     * Puts the answered component's rows in place of the rows of the child childId (after the
     * others when the tile had none of the child), and shows the tile anew.
     */
    fun replaceVaccinationComponent(dashboardWidget: DashboardWidget, childId: Long, component: Component) {
        val rows = ArrayList<Component>()
        var replaced = false
        this.component.components?.forEach { row ->
            if (childIdOf(row) == childId) {
                if (!replaced) {
                    component.components?.let { rows.addAll(it) }
                    replaced = true
                }
            } else {
                rows.add(row)
            }
        }
        if (!replaced) {
            component.components?.let { rows.addAll(it) }
        }
        this.component.components = rows
        dashboardWidget.dashboardComponent = HealthComponent(context, this.component, onRowClick)
    }

    private fun childIdOf(row: Component): Long? {
        val params = row.params?.takeIf { it.isNotEmpty() }
            ?: row.data?.let { Gson().fromJson(Gson().toJsonTree(it), ChildVaccinationModel::class.java)?.params }
        val value = params?.firstOrNull { it.key == "childId" }?.value ?: return null
        return value.toString().substringBefore(".").toLongOrNull()
    }
}
