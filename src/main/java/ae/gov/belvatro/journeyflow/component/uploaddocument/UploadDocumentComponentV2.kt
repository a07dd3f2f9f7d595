/*
 * Reuses the whole upload flow of UploadDocumentComponent with a second layout,
 * upload_document_component_v2. It overrides the layout id and every view getter to read its own
 * binding type. The inherited binding is cast to the V2 binding on each access.
 */
package ae.gov.belvatro.journeyflow.component.uploaddocument

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.databinding.UploadDocumentComponentV2Binding
import ae.gov.belvatro.journeyflow.model.Component

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

class UploadDocumentComponentV2(context: Context?, parent: ViewGroup?, component: Component?, bus: Bus) :
    UploadDocumentComponent(context, parent, component, bus), ViewBinder {

    /**
     * The cast succeeds only while the bound layout is the V2 one.
     */
    private val binder: UploadDocumentComponentV2Binding
        get() = binding as UploadDocumentComponentV2Binding

    override fun getLayoutId(): Int {
        return R.layout.upload_document_component_v2
    }

    override fun getTitleView(): TextView {
        return binder.textViewTitle
    }

    override fun getImageViewStatus(): ImageView {
        return binder.imageViewStatus
    }

    override fun getImageViewAction(): ImageView {
        return binder.imageViewAction
    }

    override fun getImageViewToolTip(): ImageView {
        return binder.imageViewToolTip
    }

    override fun getImageViewPreview(): ImageView {
        return binder.imageViewPreview
    }

    override fun getContainer(): LinearLayout {
        return binder.container
    }


    @Subscribe
    override fun getAppCompatActivity(appCompatActivity: AppCompatActivity) {
        this.appCompatActivity = WeakReference(appCompatActivity)
    }


}
