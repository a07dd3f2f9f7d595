/*
 * Presenter that pushes one Component's content into a LabelValueInteractor and turns clicks into
 * bus events. showData runs initViews first, then the text, the icon and the action flag, in that
 * order.
 */
package ae.gov.belvatro.journeyflow.component.titlevalue.labelvalue

import ae.gov.telvetro.utils.Common
import ae.gov.belvatro.journeyflow.component.button.BasePresenter
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.Trigger
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.squareup.otto.Bus

class LabelValuePresenter(private val context: Context,
                          private val bus: Bus,private val interactor: LabelValueInteractor,
                          component: Component): BasePresenter(component, interactor) {

    override fun showData() {
        initViews()
        setDetailOrValue()
        setIcon()
        setAction()
    }

    private fun setAction(){
        interactor.setAction(component.action)
    }

    /**
     * detailObj2 is always forwarded when present. After that, detailObj wins over the detail
     * string, and the detail string wins over value. The value is set only when component.action
     * is false, with null sent as "".
     */
    private fun setDetailOrValue(){
        component.detailObj2?.let {
            interactor.setDetail2Obj(it)
        }

        component.detailObj?.let {
            interactor.setDetailObj(it)
        } ?: run {
            component.detail?.takeIf { it.isNotEmpty() }?. let { detail-> interactor.setDetail(detail)
            } ?: run {
                if (!component.action) {
                    interactor.setValue(component.value ?: "")
                }
            }
        }

    }

    /**
     * Nothing is set unless the icon name resolves to a drawable and properties exist. needsTint
     * defaults to false when missing.
     */
    override fun setIcon() {
        val icon = component.icon?.let { getLogoFromIcon(it) }
        if (icon != null) {
            component.properties?.let {
                interactor.setIcon(icon, it.needsTint ?: false)
            }
        }
    }

    /**
     * Ids of -1 and 0 from Common.getImageId are both treated as no resource and give null.
     */
    private fun getLogoFromIcon(icon: String): Drawable? {
        val iconId = Common.getImageId(context, icon)
        return if (iconId != -1 && iconId != 0) ContextCompat.getDrawable(context, iconId)
        else null
    }

    /**
     * A non-empty url posts PERFORM_ACTION carrying that url and returns false. A null or empty
     * url posts nothing and returns true.
     */
    fun performClick(): Boolean {
        if (!component.url.isNullOrEmpty()) {
            bus.post(Trigger.PERFORM_ACTION.setObject(component.url))
        }else return true
        return false
    }
}
