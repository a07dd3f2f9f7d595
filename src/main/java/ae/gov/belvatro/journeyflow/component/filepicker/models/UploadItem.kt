package ae.gov.belvatro.journeyflow.component.filepicker.models

import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.IFileUploadInfo
import ae.gov.belvatro.journeyflow.component.uploaddocument.DocumentInfo
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One slot of the file picker: what it asks for, the file picked into it (a content or file URI,
 * and its Base64 for a request that is not multipart) and the id the server gave it on upload.
 */
data class UploadItem(
    @SerializedName("fileContent") val fileContent: FileContent,
    @SerializedName("documentInfo") val documentInfo: DocumentInfo?,
    @SerializedName("fileUploadName") override val fileUploadName: String?,
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("uploadId") var uploadId: String?,
    @SerializedName("uploadFileId") override var uploadFileId: String?,
    @SerializedName("base64") var base64: String?,
    var fileUri: Uri?
) : Parcelable, IFileUploadInfo {

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as FileContent,
        if (parcel.readInt() == 0) null else DocumentInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Uri::class.java.classLoader)
    )

    /**
     * Set by the V2 upload list when it has no preview image of the file: tapped, the file then
     * opens as a PDF.
     */
    var ispdf = false

    override val file: Uri?
        get() = fileUri

    override val uploadFileName: String
        get() = fileContent.fileName

    override fun getFileBody(body: List<FileParams>?, isMultiPart: Boolean): List<FileParams> {
        val params = ArrayList(body ?: emptyList())
        if (!isMultiPart && base64 != null) {
            params.add(FileParams(fileUploadName ?: "file", base64))
        }
        return params
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(fileContent)
        documentInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(fileUploadName)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(uploadId)
        parcel.writeString(uploadFileId)
        parcel.writeString(base64)
        parcel.writeParcelable(fileUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadItem> {
        override fun createFromParcel(parcel: Parcel): UploadItem {
            return UploadItem(parcel)
        }

        override fun newArray(size: Int): Array<UploadItem?> {
            return arrayOfNulls(size)
        }
    }
}
