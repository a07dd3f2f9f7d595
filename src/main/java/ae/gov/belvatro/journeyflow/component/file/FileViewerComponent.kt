package ae.gov.belvatro.journeyflow.component.file

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.databinding.FileViewerComponentBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.ComponentDocObj
import ae.gov.belvatro.journeyflow.model.Trigger
import ae.gov.belvatro.journeyflow.utils.PdfUtility

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.squareup.otto.Bus

/**
 * A PDF document field ("pdf_document"): under its title, the document of its value (Base64), or
 * of its url when that is a web address, shown page by page (PdfUtility on pdf_utility_layout);
 * the loader shows while it is read, and its share button shares it.
 */
class FileViewerComponent(context: Context?, parent: ViewGroup?, component: Component?, bus: Bus) :
    BaseComponent(context, parent, component, bus) {

    val binding: FileViewerComponentBinding = bindView()
    private val pdfUtility: PdfUtility

    init {
        if (getComponent().titleObj != null) {
            setTitleObj(getComponent().titleObj)
        } else {
            setTitle(getComponent().title ?: "")
        }
        val url = getComponent().url?.takeIf { it.startsWith("http") }
        val value = getComponent().value ?: ""
        val pdfLayout = LayoutInflater.from(getContext()).inflate(R.layout.pdf_utility_layout, binding.pdfContainer, true)
        pdfUtility = PdfUtility(getContext(), pdfLayout.findViewById(R.id.pdfLayout), value, url) { loading ->
            if (loading) showLoader() else hideLoader()
        }
        pdfUtility.setClickListener {
            val name = (getComponent().name ?: "document") + ".pdf"
            bus.post(Trigger.SHARE.setObject(ComponentDocObj("", if (url == null) value else "", "application/pdf", url ?: "", false, name)))
        }
    }

    override fun onDestroyView() {
        pdfUtility.onCleared()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.file_viewer_component

    override fun getTitleView(): TextView = binding.title
}
