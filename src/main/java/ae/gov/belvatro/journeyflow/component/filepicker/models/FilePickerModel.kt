/*
 * Holds a file-picker component's setup and its upload items, mapped from JSON through the Gson
 * field names and passed between Android components as a Parcelable. The Parcel constructor reads
 * values in exactly the order writeToParcel writes them. Lists go out as a count followed by their
 * elements, and the nullable params list is preceded by a 1/0 presence flag. UploadItem and
 * FileSource write themselves and are read back through their own CREATORs, so their formats must
 * stay in step with this one.
 */
package ae.gov.belvatro.journeyflow.component.filepicker.models

import ae.gov.belvatro.journeyflow.model.ComponentText
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilePickerModel(
    @SerializedName("fId") var fId: String?,
    @SerializedName("titleOb") var titleObj: ComponentText,
    @SerializedName("detailOb") var detailOb: ComponentText,
    @SerializedName("subDetailOb") var subDetailOb: ComponentText,
    @SerializedName("actions") val actions: List<ComponentText>,
    @SerializedName("title") val title: String,
    @SerializedName("items") var uploadItems: List<UploadItem>,
    @SerializedName("src")
    val fileSource: FileSource,
    @SerializedName("isGridLayout")
    val isGridLayout: Boolean,
    @SerializedName("params")
    val params: List<FileParams>?
) : Parcelable {

    /**
     * Each read mirrors one write in writeToParcel, and any reordering shifts every later value.
     * For example, a null params list is a single int 0, while two params are written as 1, then
     * 2, then two serialized entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as ComponentText,
        parcel.readSerializable() as ComponentText,
        parcel.readSerializable() as ComponentText,
        List(parcel.readInt()) { parcel.readSerializable() } as List<ComponentText>,
        parcel.readString()!!,
        List(parcel.readInt()) { UploadItem.CREATOR.createFromParcel(parcel) },
        FileSource.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0/*null param*/) null
        else List(parcel.readInt()) { parcel.readSerializable() } as List<FileParams>
    ) {
    }

    /**
     * Returns the whole list with no filtering, so items whose file is null are included.
     */
    fun getReadyToUploadFiles(): List<UploadItem> {
        return uploadItems
    }

    /**
     * Counts only items that have a file attached. For example, three items where one has a file
     * give 1.
     */
    fun getCountToUploadFiles(): Int =
        uploadItems.filter { it.file != null }.size

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fId)
        parcel.writeSerializable(titleObj)
        parcel.writeSerializable(detailOb)
        parcel.writeSerializable(subDetailOb)
        parcel.writeInt(actions.size)
        actions.forEach {
            parcel.writeSerializable(it)
        }
        parcel.writeString(title)
        parcel.writeInt(uploadItems.size)
        uploadItems.forEach {
            it.writeToParcel(parcel, flags)
        }
        fileSource.writeToParcel(parcel, flags)
        // The boolean is stored as an int and read back as true for any non-zero value.
        parcel.writeInt(if (isGridLayout) 1 else 0)
        params?.let {
            parcel.writeInt(1)
            parcel.writeInt(params.size)
            params.forEach {
                parcel.writeSerializable(it)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Android looks up this CREATOR object to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FilePickerModel> {
        override fun createFromParcel(parcel: Parcel): FilePickerModel {
            return FilePickerModel(parcel)
        }

        override fun newArray(size: Int): Array<FilePickerModel?> {
            return arrayOfNulls(size)
        }
    }
}
