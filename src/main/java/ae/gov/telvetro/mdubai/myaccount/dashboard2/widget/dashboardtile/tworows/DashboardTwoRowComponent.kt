/*
 * A dashboard tile that binds its inflated layout with data binding and exposes the title, icon
 * and detail views through the DashboardTwoRowLabelInteractor getters. Construction binds the view
 * first, then, only when a component is given, creates a DashboardTwoRowPresenter with this tile
 * as its interactor and shows the data. reloadComponent passes the current component to that same
 * presenter and shows the data again.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.tworows

import ae.gov.telvetro.ui.form.NonFormField
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.titlevalue.labelvalue.DashboardTwoRowLabelInteractor
import ae.gov.belvatro.journeyflow.component.titlevalue.labelvalue.DashboardTwoRowPresenter
import ae.gov.belvatro.journeyflow.model.Component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.TwoRowComponentBinding
import com.squareup.otto.Bus

class DashboardTwoRowComponent(
        context: Context?,
        parent :ViewGroup?,
        component: Component?,
        bus : Bus?
): BaseComponent(context, parent, component, bus),
        NonFormField,
        DashboardTwoRowLabelInteractor {


    private var componentBinding: TwoRowComponentBinding? = null
    private var presenter= null as DashboardTwoRowPresenter?

    init {
        val view = view
        initUI(view)
        // Without a component no presenter is created, so later reloads run only the base reload.
        if(component  !=null){
            // The binding is set just above, so it exists before showData runs.
            presenter= DashboardTwoRowPresenter(this,component)
            presenter?.showData()

        }
    }

    private fun initUI(view: View) {
        componentBinding=DataBindingUtil.bind(view)
    }

    override fun getTitleView(): TextView? {
        return componentBinding?.titleOb
    }

    override fun getIconView(): ImageView? {
        return componentBinding?.imageView!!
    }

    override fun getDetailView(): TextView {
        return componentBinding!!.txtViewDesc
    }

    override fun reloadComponent() {
        super.reloadComponent()
        // Reuses the presenter made in init rather than building a new one; the component is set
        // again before showData so it shows the current data.
        presenter?.apply {
                setComponent(component)
                showData()
        }
    }

    override fun getLayoutId(): Int =R.layout.two_row_component

}
