/*
 * Keeps an editable copy of a file-picker model for one screen and writes the user's picks back to
 * the original model when the screen saves. parseArgument must run first: it reads the original
 * model and its handler from the arguments, deep-copies the model through Gson and publishes the
 * title and button data. Camera and gallery results come back through onDataReceived. That call
 * attaches the chosen Uri to the item at selectedDocPos on a background scope, then refreshes
 * which picker is enabled and whether the button is on. save copies each item's file fields back
 * by index, hands the original model to fileHandler and pops the fragment.
 */
package ae.gov.belvatro.journeyflow.component.filepicker.viewmodels

import ae.brinorio.librarydigitalprint.utils.DigitalBitmapCache
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.permissions.PermissionListener
import ae.gov.telvetro.permissions.PermissionManager
import ae.gov.telvetro.utils.BitmapUtils
import ae.gov.telvetro.utils.DeviceActivityIntents
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.filepicker.FileHandler
import ae.gov.belvatro.journeyflow.component.filepicker.models.FilePickerModel
import ae.gov.belvatro.journeyflow.component.filepicker.models.UploadItem
import ae.gov.belvatro.journeyflow.component.uploaddocument.PickerType
import ae.gov.belvatro.journeyflow.model.ComponentText
import ae.gov.belvatro.journeyflow.model.SourceType
import ae.gov.belvatro.journeyflow.utils.Constants
import ae.gov.belvatro.journeyflow.utils.FileUtils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.squareup.otto.Bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FilePickerViewModel(application: Application) : AndroidViewModel(application) {
    var errorData = MutableLiveData<SDGResponseError?>()
    /**
     * The original model from the arguments. It stays untouched until save copies edits into it by
     * index, so its item order must match filePickerModel.
     */
    var cacheFilePickerModel: FilePickerModel? = null
    var isFileUpdated = MutableLiveData<Boolean>()
    /**
     * A Gson deep copy of cacheFilePickerModel that the screen edits directly.
     */
    var filePickerModel = MutableLiveData<FilePickerModel>()
    var enableButton = MutableLiveData<Boolean>()
    var title = MutableLiveData<String>()
    var bottomInfo = MutableLiveData<String>()
    var buttonName = MutableLiveData<ComponentText>()
    var titleOb = MutableLiveData<ComponentText>()
    var detailOb = MutableLiveData<ComponentText>()
    /**
     * The index into uploadItems that picks, mime and source queries apply to. clearImage moves
     * it.
     */
    var selectedDocPos = 0
    /**
     * Holds the output Uri from the camera intent until the result arrives. generateThumbnail
     * resets it after every result.
     */
    private var documentUri: Uri? = null
    lateinit var fileHandler: FileHandler<FilePickerModel>
    /**
     * Maps file name to Uri string, keyed by fileContent.fileName, so items sharing a name
     * overwrite each other.
     */
    val cacheFiles = HashMap<String, String>()
    val cacheUris = HashMap<String, Uri>()

    fun parseArgument(arguments: Bundle?) {
        // A null bundle throws here, outside the try, so it keeps this message.
        if (arguments == null) throw RuntimeException("Arguments are missing! " + javaClass.name)
        try {
            val filePickerData = arguments.getParcelable<Parcelable>(Constants.FILE_PICKER) as FilePickerModel?
            cacheFilePickerModel = filePickerData
            fileHandler = arguments.getSerializable(Constants.FILE_HANDLER) as FileHandler<FilePickerModel>
            if (cacheFilePickerModel == null) {
                throw RuntimeException("FilePickerModel can't be null (FilePickerVC) => " + javaClass.name)
            }
            // Uris are taken out first so Gson never has to serialize or rebuild a Uri. They come
            // back from cacheUris right after the copy.
            backupUriCacheAndPrepareForGson()
            val filePickerDataStr = Gson().toJson(cacheFilePickerModel)
            filePickerModel.value = Gson().fromJson(filePickerDataStr, FilePickerModel::class.java)
            putBackUriCacheInObject()
            val documentObj = getUploadDocumentObj()
            // At this point selectedDocPos is still whatever it was before the call, normally 0.
            // An optional item there is unlocked straight away.
            if (documentObj?.fileContent?.isMandatory == false) {
                documentObj.enabled = true
            }
            setBasicInfo()
            cacheFiles()
            enableNextFileOption()
            enableButtonIfPossible()
        } catch (e: Exception) {
            print(e)
            throw RuntimeException("Arguments parsing error! " + javaClass.name)
        }
    }

    /*
    Preserve URIs cache
    */

    private fun backupUriCacheAndPrepareForGson() {
        cacheFilePickerModel?.uploadItems?.forEach {
            it.fileUri?.let { fileUri ->
                cacheUris[it.fileContent.fileName] = fileUri
            }
            // This nulls the Uri on the original model too. putBackUriCacheInObject restores it
            // there.
            it.fileUri = null
        }
    }

    /*
    Put back cached URIs into model
    */

    private fun putBackUriCacheInObject() {
        filePickerModel.value?.uploadItems?.forEachIndexed { index, it ->
            it.fileUri = cacheUris[it.fileContent.fileName]
            // The copy came from the original, so the same index points at the same item in both
            // lists.
            cacheFilePickerModel?.uploadItems?.get(index)?.fileUri = cacheUris[it.fileContent.fileName]
        }
    }

    private fun cacheFiles() {
        // Rebuilt from scratch, so removed Uris do not linger.
        cacheFiles.clear()
        getItems().forEach { item ->
            item.fileUri?.let {
                cacheFiles.put(item.fileContent.fileName, it.toString())
            }
        }
    }

    private fun setBasicInfo() {
        val viewModel = filePickerModel.value
        getApplication<Application>()
        if (viewModel != null && viewModel.actions.isNotEmpty())
            // Only the first action becomes the button label.
            buttonName.value = viewModel.actions.first()
        title.value = viewModel?.title ?: ""
        bottomInfo.value = viewModel?.uploadItems?.size.toString()
        enableButton.value = false
        viewModel?.titleObj?.let {
            titleOb.value = it
        }
        viewModel?.detailOb?.let {
            detailOb.value = it
        }
    }

    fun setDocumentUri(docUri: Uri?) {
        documentUri = docUri
    }

    private fun getUploadDocumentObj(): UploadItem? {
        return filePickerModel.value?.uploadItems?.get(selectedDocPos)
    }

    fun enableNextFileOption() {
        val list = getItems()
        val pos = getItems().indexOfFirst {
            it.fileUri == null
        }
        // Unlocks the first item without a file. When every item has one, indexOfFirst gives -1
        // and nothing changes.
        if (pos > -1 && pos < list.size) list[pos].enabled = true
    }

    fun getMimeList(): ArrayList<String> {
        val documentObj = getUploadDocumentObj()
        var mimeType = documentObj?.documentInfo?.mimeType
        return if (mimeType != null && mimeType.isNotEmpty()) {
            mimeType
        } else {
            val anyMimeType = ArrayList<String>()
            // With no mime list on the item, the wildcard lets any file type be chosen.
            anyMimeType.add("*/*")
            return anyMimeType
        }
    }

    fun isImageMimeType(): Boolean {
        return getMimeList().let { list ->
            return@let if (list.size == 1) list.first().startsWith("image") else list.all {
                it.startsWith("image")
            }
        }
    }

    fun getPickerType(): PickerType? = getUploadDocumentObj()?.documentInfo?.pickerType

    fun isPdfToImageOption(): Boolean = getPickerType() == PickerType.PDF_TO_IMAGE

    fun getSourceType(): String {
        return getUploadDocumentObj()?.documentInfo?.sourceType?.toString()
            ?: SourceType.ALL.toString()
    }

    fun getCameraPermission(activity: Activity?) {
        activity?.run {
            PermissionManager.requestPermission(this,
                getString(R.string.permission_message_camera), object : PermissionListener {
                    // Denial does nothing, so documentUri keeps its old value.
                    override fun onDeny(vararg permissions: String) {}
                    override fun onAllow() {
                        // The camera writes to this Uri and the intent result may not carry it, so
                        // it is kept for generateThumbnail.
                        documentUri = DeviceActivityIntents.openCamera(
                            this@run,
                            requestCode,
                            true,
                            this@run.packageName + ".provider"
                        )
                    }
                }, Manifest.permission.CAMERA)
        }
    }

    fun openGallery(activity: Activity?) {
        activity?.let {
            // Gallery picks come only from the intent data, so any earlier camera Uri is dropped.
            setDocumentUri(null)
            DeviceActivityIntents.openGallery(it, requestCode)
        }
    }

    private fun generateThumbnail(data: Intent?, activity: Activity?) {
        activity?.let { currentActivity ->
            FileUtils.getFinalUri(documentUri, data)?.let {
                val documentObj = getUploadDocumentObj()
                documentObj?.fileUri = it
                // A new file invalidates any earlier upload id and base64 for this item.
                documentObj?.uploadId = null
                documentObj?.base64 = null
                val mimeType = currentActivity.contentResolver.getType(it)
                if (mimeType != null && mimeType.startsWith("image")) {
                    val bitmap = BitmapUtils.getBitmapFromUri(currentActivity, it, 800, false)
                    // Multipart is assumed unless fileSource says false. Only then is base64 built
                    // from the bitmap.
                    val isRequestMultiPart = filePickerModel.value?.fileSource?.isRequestMultiPart != false
                    if (!isRequestMultiPart && documentObj != null) {
                        val base = BitmapUtils.getInSampledBase64FromPath(bitmap)
                        documentObj.base64 = base
                    }
                    // The bitmap is cached under the Uri string, so views can look it up by the
                    // item's fileUri.
                    DigitalBitmapCache.setBitmap(documentObj?.fileUri?.toString(), bitmap)
                }
                enableNextFileOption()
                enableButtonIfPossible()
            }
            // Flipping the flag notifies observers on the main thread, since this runs on Default.
            // A null value becomes false.
            CoroutineScope(Dispatchers.Main).launch { isFileUpdated.value = !(isFileUpdated.value ?: true) }
            // Cleared even when no Uri was resolved, so the next result cannot reuse it.
            documentUri = null
        }
    }
    /**
     * Runs thumbnail work off the main thread and is cancelled in onCleared.
     */
    private val scope = CoroutineScope(Dispatchers.Default)


    /**
     * One request code serves both camera and gallery results.
     */
    val requestCode = 400

    fun onDataReceived(data: Intent?, activity: Activity?) {
        scope.launch {
            generateThumbnail(data, activity)
        }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    private fun getItems() = filePickerModel.value?.uploadItems ?: ArrayList()

    //Clears the file at index, and the following ones while deleteSubsequent is set, then re-enables the picker at index
    fun clearImage(index: Int) {
        selectedDocPos = index
        getItems().also {
            // An index past the end returns early, leaving the list and button state as they were.
            if (it.size <= selectedDocPos) return
            for (i in selectedDocPos until it.size) {
                it[i].fileUri = null
                it[i].enabled = false
                // With deleteSubsequent unset, only the item at index is cleared. For example,
                // index 1 of 3 clears item 1 alone, but with the flag set it clears items 1 and 2.
                if (it[selectedDocPos]?.fileContent?.deleteSubsequent != true) break
            }
            // Every cleared item is disabled in the loop, so only the first one is opened again.
            it[selectedDocPos].enabled = true
        }
        enableButtonIfPossible()
    }

    //Enable button only when all mandatory files are picked
    fun enableButtonIfPossible() {
        // Runs on Main because it sets LiveData values and may be called from the Default scope.
        CoroutineScope(Dispatchers.Main).launch {
            // All mandatory items are counted, wherever they sit in the list.
            val mandatoryList = getItems().filter { it.fileContent.isMandatory }
            if (mandatoryList.isNotEmpty()) {
                // This counts mandatory items that have a file. It matches the mandatory count
                // only when every mandatory item has one.
                val list = getItems().filter { it.fileContent.isMandatory && it.fileUri != null }
                enableButton.value = mandatoryList.size == list.size
            } else {
                // With no mandatory item, one picked file is enough.
                enableButton.value = getItems().any { it.fileUri != null }
            }
        }
    }

    fun save(navigation: NavigationBaseFragment) {
        filePickerModel.value?.uploadItems?.forEachIndexed { index, it ->
            cacheFilePickerModel?.uploadItems?.get(index)?.run {
                fileUri = it.fileUri
                uploadFileId = it.uploadFileId
                base64 = it.base64
            }
        }
        // The model is non-null here only after a successful parseArgument. fileHandler is
        // lateinit and is also set there.
        fileHandler.onHandleFile(cacheFilePickerModel!!)
        navigation.popFragment()
    }

    fun getBus(): Bus? {
        // The bus is whatever the handler passed in the arguments carries.
        return fileHandler.bus
    }

}
