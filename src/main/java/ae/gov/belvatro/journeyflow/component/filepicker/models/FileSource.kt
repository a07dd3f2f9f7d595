/*
 * Describes where picked files are sent: the upload and delete URLs, optional headers and params,
 * the thumbnail base URL and the stream type. Its parcel format matches FilePickerModel's, with a
 * 1/0 flag before each nullable list or enum and a count before list elements. isRequestMultiPart
 * turns the optional stream type into a yes/no choice of request style.
 */
package ae.gov.belvatro.journeyflow.component.filepicker.models

import ae.gov.belvatro.journeyflow.component.uploaddocument.StreamType
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileSource(
    @SerializedName("baseURL") val baseURL: String,
    @SerializedName("deleteURL") val deleteURL: String?,
    @SerializedName("headers") val headers: List<FileParams>?,
    @SerializedName("params") val params: List<FileParams>?,
    @SerializedName("thumbBaseUrl") val thumbBaseUrl: String,
    @SerializedName("streamType") val streamType: StreamType?
) : Parcelable {
    /**
     * deleteURL needs no flag because readString can return the null that writeString wrote. The
     * stream type is stored by its constant name, so valueOf throws if the name no longer matches
     * a StreamType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0/*null param*/) null
        else List(parcel.readInt()) { parcel.readSerializable() } as List<FileParams>,
        if (parcel.readInt() == 0/*null param*/) null
        else List(parcel.readInt()) { parcel.readSerializable() } as List<FileParams>,
        parcel.readString()!!,
        if (parcel.readInt() == 0/*null param*/) null
        else StreamType.valueOf(parcel.readString()!!)
    ) {
    }

    /**
     * Nullable values are written only after a 1 flag and replaced by a single 0 when absent,
     * which is what the reading constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseURL)
        parcel.writeString(deleteURL)
        headers?.let {
            parcel.writeInt(1)
            parcel.writeInt(headers.size)
            headers.forEach {
                parcel.writeSerializable(it)
            }
        } ?: parcel.writeInt(0)
        params?.let {
            parcel.writeInt(1)
            parcel.writeInt(params.size)
            params.forEach {
                parcel.writeSerializable(it)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(thumbBaseUrl)
        streamType?.let {
            parcel.writeInt(1)
            parcel.writeString(streamType.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A missing stream type counts as multipart. A null value gives MULTI_PART and therefore true,
     * while any other constant gives false.
     */
    val isRequestMultiPart: Boolean get() {
        return (streamType ?: StreamType.MULTI_PART) == StreamType.MULTI_PART
    }

    companion object CREATOR : Parcelable.Creator<FileSource> {
        override fun createFromParcel(parcel: Parcel): FileSource {
            return FileSource(parcel)
        }

        override fun newArray(size: Int): Array<FileSource?> {
            return arrayOfNulls(size)
        }
    }
}
