package ae.gov.belvatro.journeyflow.component.fileupload

import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.IFileUploadInfo

/**
 * A journey component that shows the files of an upload: offered the result of the picker named
 * name (the uploaded ids, the files and a message); true when it took it.
 */
interface IFileUpload {
    fun onFilesUpload(name: String, files: List<String>, list: List<IFileUploadInfo>, message: String?): Boolean
}
