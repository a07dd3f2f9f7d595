/*
 * Describes one document to pick and upload (picker type, allowed mime types, target url, size,
 * file key, stream format, extra params and headers) and carries it between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must list fields in exactly the same
 * order. Nullable enums, booleans and lists go through a 0/1 presence flag, while nullable strings
 * do not. Adding or reordering a field means changing both sides together.
 */
package ae.gov.belvatro.journeyflow.component.uploaddocument

import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileParams
import ae.gov.belvatro.journeyflow.model.SourceType
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills the annotated fields from JSON keys. sourceType, uploaded, preview, document and
 * extension are var, so they can change after parsing.
 */
data class DocumentInfo(
    @SerializedName("pickerType")
    val pickerType: PickerType,
    @SerializedName("mimeType")
    val mimeType: ArrayList<String>,
    @SerializedName("uploadUrl")
    val uploadUrl: String,
    @SerializedName("sourceType")
    var sourceType: SourceType,
    @SerializedName("fileSize")
    val fileSize: Int,
    @SerializedName("fileKey")
    val fileKey: String,
    @SerializedName("streamType")
    val streamType:StreamType?,
    @SerializedName("params")
    val params: List<FileParams>?,
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("file")
    val file: String,
    @SerializedName("uploaded")
    var uploaded: Boolean,
    @SerializedName("autoUpload")
    val autoUpload: Boolean?,
    @SerializedName("preview")
    var preview: Boolean?,
    @SerializedName("headers")
    val headers: List<Params>?,
    @SerializedName("applicationId")
    val applicationId: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("secondaryIcon")
    val secondaryIcon: String?,
    var document: String,
    var extension: String
): Parcelable
{
    // Reads values in the order writeToParcel wrote them. A missing required string fails on !!,
    // and an unknown enum name makes valueOf throw IllegalArgumentException.
    constructor(parcel: Parcel) : this(
        PickerType.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        SourceType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null
        else StreamType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null
        else parcel.readInt().let {
            // The count read just before sets how many Serializable elements follow.
            val list: ArrayList<Serializable> = ArrayList()
            for (i in 0 until it) {
                list.add(parcel.readSerializable())
            }
            // The cast is unchecked because of type erasure, so element types are not verified
            // here.
            list as List<FileParams>
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null
        else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null
        else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt().let {
            // headers use the same flag, count and elements layout as params, with the null branch
            // written last.
            val list: ArrayList<Serializable> = ArrayList()
            for (i in 0 until it) {
                list.add(parcel.readSerializable())
            }
            list as List<Params>
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents() = 0

    // The order here is the contract the Parcel constructor depends on.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pickerType.name)
        out.writeStringList(mimeType)
        out.writeString(uploadUrl)
        out.writeString(sourceType.name)
        out.writeInt(fileSize)
        out.writeString(fileKey)
        // Example: streamType null writes only 0. MULTI_PART writes 1, then "MULTI_PART", the enum
        // name and not the JSON value "multipart".
        if (streamType == null)
            out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeString(streamType.name)
        }
        // Example: two params write 1, then 2, then two serialized objects. Each element must be
        // Serializable at runtime, or the cast throws ClassCastException.
        if(params == null)
            out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeInt(params.size)
            for (v in params) {
                out.writeSerializable(v as Serializable)
            }
        }
        out.writeString(fileName)
        out.writeString(file)
        // uploaded is non-null, so it is written as a bare 1 or 0 with no presence flag.
        out.writeInt(if(uploaded) 1 else 0)
        if(autoUpload == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (autoUpload) 1 else 0)
        }
        // Example: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (preview == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(if (preview == true) 1 else 0)
        }

        if(headers == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(headers.size)
            for (v in headers) {
                out.writeSerializable(v as Serializable)
            }
        }
        // These nullable strings are written directly, because writeString accepts null and
        // readString returns it. The constructor therefore reads them without a flag.
        out.writeString(applicationId)
        out.writeString(icon)
        out.writeString(secondaryIcon)

        // document and extension carry no SerializedName. They are written last and read back with
        // !!, so they must be non-null.
        out.writeString(document)
        out.writeString(extension)
    }

    // Android looks up this CREATOR to rebuild instances. newArray returns an array filled with
    // nulls.
    companion object CREATOR : Parcelable.Creator<DocumentInfo> {
        override fun createFromParcel(parcel: Parcel): DocumentInfo {
            return DocumentInfo(parcel)
        }

        override fun newArray(size: Int): Array<DocumentInfo?> {
            return arrayOfNulls(size)
        }
    }

}
