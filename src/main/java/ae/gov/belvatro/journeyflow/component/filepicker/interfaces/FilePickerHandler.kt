package ae.gov.belvatro.journeyflow.component.filepicker.interfaces

import android.net.Uri

/**
 * What the picker's list asks of its screen for the item at index.
 */
interface FilePickerHandler<T> {
    fun onDeleteItem(model: T, index: Int)

    fun onOpenPdf(uri: Uri)

    fun onPreviewFile(model: T, index: Int)

    fun onPickFile(model: T, index: Int)
}
