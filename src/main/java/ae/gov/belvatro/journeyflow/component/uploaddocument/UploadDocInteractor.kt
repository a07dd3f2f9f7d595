/*
 * View-side calls for an upload-document component: action label and icon, status and secondary
 * icons with visibility flags, and a preview from any source.
 */
package ae.gov.belvatro.journeyflow.component.uploaddocument

import ae.gov.belvatro.journeyflow.component.button.BaseInteractor
import androidx.appcompat.app.AppCompatActivity

interface UploadDocInteractor: BaseInteractor {
    fun setActionName(name:String, enable: Boolean)

    fun setActionIcon(iconId: Int)

    fun setStatusIcon(iconId: Int, showIcon:Boolean)

    fun setSecondaryIcon(iconId: Int, showIcon: Boolean)

    val activity: AppCompatActivity?

    fun setPreviewImage(source : Any)

    /**
     * key and ext default to null, so callers may pass only the value.
     */
    fun notifyComponent(value : Any,key:String?=null,ext:String?=null)
    fun sendParamsToServer(value: Any?,key:String?,ext:String?)

}
