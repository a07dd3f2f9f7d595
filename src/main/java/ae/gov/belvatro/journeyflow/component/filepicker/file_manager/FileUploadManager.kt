package ae.gov.belvatro.journeyflow.component.filepicker.file_manager

import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.belvatro.journeyflow.business.RequestInterceptor
import ae.gov.belvatro.journeyflow.component.filepicker.file_manager.repository.FileUploadRepository
import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.FilesUploadCallback
import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.IFileUploadInfo
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileParams
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileSource
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileUploadResponse

import android.content.Context

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uploads files and informs the caller about the result:
 * - Upload all files that have not been uploaded yet
 * - Count the finished uploads until all files are done
 * - Inform the caller when all files are uploaded or if we had encountered an error.
 * - The caller then will have the updated list of IFileUploadInfo which will hold the uploadFileId.
 * @param fileSource is the passed source from the caller
 * @param interceptor is passed to the upload repository for the requests
 * @param callback is where the caller is informed about the status of files upload
 */
internal class FileUploadManager(
    val fileSource: FileSource,
    val interceptor: RequestInterceptor,
    val callback: FilesUploadCallback<List<IFileUploadInfo>, List<String>>
) {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val repository = FileUploadRepository(
        interceptor,
        baseUrl = fileSource.baseURL,
        fileSource.isRequestMultiPart
    )

    private var totalFilesToUpload = 0
    private lateinit var files: List<IFileUploadInfo>

    fun uploadFiles(context: Context?, bodyParams: List<FileParams>?, files: List<IFileUploadInfo>){
        this.files = files
        // With a null context nothing is uploaded and the callback is never called.
        context?.let {
            scope.launch {
                uploadAllFiles(
                    context = it,
                    body = bodyParams
                )
            }
        }
    }

    suspend fun uploadAllFiles(context: Context, body: List<FileParams>?) {
        files.forEach { fileInfo ->
            fileInfo.file?.run {
                // Avoid re-uploading of already uploaded files.
                if (fileInfo.uploadFileId != null) {
                    // Already-uploaded files still count toward completion, or the total would
                    // never be reached.
                    informCallerOfFilesUploadProgress()
                    return@forEach
                }
                repository.uploadFile(
                    context = context,
                    file = fileInfo,
                    body = fileInfo.getFileBody(body, isMultiPart = fileSource.isRequestMultiPart),
                    headers = fileSource.headers,
                    requestParamName = fileInfo.fileUploadName ?: "file",
                    callback = object : SDGResponseCallback<FileUploadResponse> {
                        override fun onResponse(response: SDGResponse<FileUploadResponse>) {
                            response.body().fileName?.run {
                                if (isNotEmpty()) {
                                    val fileNameOnly = File(this).nameWithoutExtension
                                    // The returned name is reduced to its base name, so
                                    // "dir/scan.pdf" becomes "scan" and is compared to
                                    // uploadFileName. Only the first matching entry receives the
                                    // id.
                                    files.firstOrNull { it.uploadFileName == fileNameOnly }
                                        ?.let { item ->
                                            response.body().id?.let {
                                                if (it.isNotEmpty())
                                                    item.uploadFileId = it
                                            }
                                        }
                                }
                            }
                            informCallerOfFilesUploadProgress(response.body().message)
                        }

                        override fun onFailure(error: SDGResponseError) {
                            informCallerOfFilesUploadProgress(error.errorMessage)
                        }
                    }
                )
            }
        }
    }

    private fun informCallerOfFilesUploadProgress(error: String? = "") {
        totalFilesToUpload += 1
        // Completion is reached when the counter equals the number of entries that have a file,
        // since entries without one are skipped and never counted. If no entry has a file, this
        // never matches and the caller is never informed.
        if (totalFilesToUpload == files.filter { it.file != null }.size) {
            CoroutineScope(Dispatchers.Main).launch {
                // The list handed back excludes entries without a file.
                files = files.filter { it.file != null }
                val uploadedIdsLocal =
                    files.mapNotNull { it.uploadFileId }

                // Only the message from the upload that finishes last reaches the caller. A
                // non-empty server message on success also goes through the error variant.
                if (error.isNullOrEmpty())
                    callback.onCallback(files, uploadedIdsLocal)
                else
                    callback.onCallback(files, uploadedIdsLocal, error)
            }
        }
    }

}
