package ae.gov.belvatro.journeyflow.component.filepicker.interfaces

/**
 * Told once every file of an upload has an answer: the files, the ids of the uploaded ones and the
 * message of a failed or refused upload (empty when all went well).
 */
interface FilesUploadCallback<in T, in V> {
    fun onCallback(list: T, files: V, message: String? = "")
}
