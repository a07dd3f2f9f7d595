/*
 * Bundles a picked file, the IFileUpload handler that should process it and the name of the
 * requesting component.
 */
package ae.gov.belvatro.journeyflow.component.fileuploadV2

import ae.gov.belvatro.journeyflow.component.filepicker.models.FilePickerModel
import ae.gov.belvatro.journeyflow.component.fileupload.IFileUpload

data class UploadFileRequest(var file: FilePickerModel,
                             var handler: IFileUpload,
                             val component_name: String)
