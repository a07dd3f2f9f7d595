/*
 * Carries an amenity section: a title, three ComponentText objects, a collapse limit and an
 * optional list of AmenityItem, filled by Gson from the SerializedName keys and passed between
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order:
 * title, the three texts as Serializable values, the limit, then the list block.
 * writeamenitylistToParcel writes the list block and readamenitylistFromParcel reads it back.
 */
package ae.gov.belvatro.journeyflow.component.amenity.model

import ae.gov.belvatro.journeyflow.model.ComponentText

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AmenityModel(
    @SerializedName("title") val title: String?,
    @SerializedName("titleOb") var titleObj:ComponentText,
    @SerializedName("detailOb") var detailOb:ComponentText,
    @SerializedName("subDetailOb") var subDetailOb: ComponentText,
    @SerializedName("collapse_limit") val collapse_limit: Int,
	@SerializedName("amenityItems") val amenitylist: ArrayList<AmenityItem>?
) : Parcelable {
	fun getamenitylist(): ArrayList<AmenityItem>? {
		return amenitylist
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The cast throws at runtime unless the ComponentText instance implements Serializable,
        // and createFromParcel casts the read values back the same way.
        dest.writeSerializable(titleObj as Serializable)
        dest.writeSerializable(detailOb as Serializable)
        dest.writeSerializable(subDetailOb as Serializable)
        dest.writeInt(collapse_limit)
		writeamenitylistToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AmenityModel> {
        override fun createFromParcel(parcel: Parcel): AmenityModel {
            return AmenityModel(
                parcel.readString(),
                parcel.readSerializable() as ComponentText,
                parcel.readSerializable() as ComponentText,
                parcel.readSerializable() as ComponentText,
                parcel.readInt(),
                readamenitylistFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AmenityModel?> {
            return arrayOfNulls(size)
        }

		private fun readamenitylistFromParcel(parcel: Parcel): ArrayList<AmenityItem>? {
			val amenityListValide = parcel.readInt()

			// A flag of 0 means the list was null when written, while any other value means it was
			// present.
			if (amenityListValide == 0) {
				return null
			}

			val amenityListSize = parcel.readInt()
			// An empty list is written as flag 1 and size 0, so it comes back as an empty list
			// rather than null; a size of 3 reads exactly three item records in sequence.
			val finalAmenitylist = ArrayList<AmenityItem>(amenityListSize)

			for (i in 0 until amenityListSize) {
				finalAmenitylist.add(AmenityItem.CREATOR.createFromParcel(parcel))
			}
			return finalAmenitylist
		}
    }

	// A presence flag (0 for null), then the size and each item
	private fun writeamenitylistToParcel(parcel: Parcel, flags: Int) {
		if (amenitylist == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(amenitylist.size)
			for (i in amenitylist.indices) {
				// Each item writes its fields inline, with no per-item marker, so the reader
				// relies on AmenityItem.CREATOR consuming the same field order.
				amenitylist[i].writeToParcel(parcel, flags)
			}
		}
	}
}
