/*
 * Carries the details of one donation service, mapped from JSON by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Titles is written and read at
 * its place in that order through its own parcel methods. The service type is stored by enum name.
 */
package ae.gov.telvetro.mdubai.microapps.donations

import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseDonationsModel(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("lookUpIdName")
    val lookUpIdName: String = "",

    @SerializedName("entityId")
    val entityId: String = "",

    @SerializedName("serviceCode")
    val serviceCode: String = "",

    @SerializedName("serviceType")
    val serviceType: SERVICE_TYPE = SERVICE_TYPE.SERVICE_ID_INMATE_DONATE,

    @SerializedName("nickName")
    val nickName: String = "",

    @SerializedName("titles")
    val titles: Titles = Titles(),

    @SerializedName("serviceId")
    val serviceId: String = "",
) : Parcelable {

    /**
     * The write order is title, lookUpIdName, entityId, serviceCode, serviceType, nickName,
     * titles, serviceId, and createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(lookUpIdName)
        parcel.writeString(entityId)
        parcel.writeString(serviceCode)
        // Only the constant's name is written, and reading it back uses valueOf, which throws
        // IllegalArgumentException if that name no longer exists.
        parcel.writeString(serviceType.name)
        parcel.writeString(nickName)
        titles.writeToParcel(parcel, flags)
        parcel.writeString(serviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the static CREATOR field when rebuilding the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<BaseDonationsModel> {
        /**
         * Each !! throws NullPointerException if a string comes back null, which happens if the
         * parcel is read out of order.
         */
        override fun createFromParcel(parcel: Parcel): BaseDonationsModel {
            return BaseDonationsModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SERVICE_TYPE.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                Titles.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BaseDonationsModel?> {
            return arrayOfNulls(size)
        }
    }


}
