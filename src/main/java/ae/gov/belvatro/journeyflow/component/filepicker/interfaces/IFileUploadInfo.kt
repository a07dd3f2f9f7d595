package ae.gov.belvatro.journeyflow.component.filepicker.interfaces

import ae.gov.belvatro.journeyflow.component.filepicker.models.FileParams
import android.net.Uri

/**
 * A file to upload as FileUploadManager sees it: the picked file, the name it is uploaded under,
 * the request part it goes in, and the id the server gave it once uploaded.
 */
interface IFileUploadInfo {
    val file: Uri?
    val uploadFileName: String?
    val fileUploadName: String?
    var uploadFileId: String?

    /**
     * The body fields sent with the file: the source's params, and for a request that is not
     * multipart, the file itself as Base64 under its part name.
     */
    fun getFileBody(body: List<FileParams>?, isMultiPart: Boolean): List<FileParams>
}
