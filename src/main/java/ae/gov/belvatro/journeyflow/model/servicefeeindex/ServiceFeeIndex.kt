/*
 * Holds service fee index records that Gson fills from JSON through the SerializedName keys, and
 * lets them travel between Android components as Parcelables. Property carries a list of Usage
 * entries. Community carries UsageName entries, and each of those holds two Maximum values and an
 * optional nested UsageName. Each class writes its fields to a Parcel in a fixed order, and its
 * Parcel constructor reads them back in exactly that order. Nested objects are written inline and
 * rebuilt by calling their Parcel constructors directly, while Name fields go through Java
 * serialization.
 */
package ae.gov.belvatro.journeyflow.model.servicefeeindex

import ae.gov.belvatro.journeyflow.model.Name
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Groups the nested record types and holds no state of its own.
 */
class ServiceFeeIndex {

    /**
     * A per-project record; year is its only var, so it can be reassigned after parsing while the
     * other fields stay fixed.
     */
    data class Property(
            @SerializedName("areaName")
            val areaName: Name,
            @SerializedName("masterCommunityName")
            val masterCommunityName: Name,
            @SerializedName("projectName")
            val projectName: Name,
            @SerializedName("totalProperties")
            val totalProperties: Int,
            @SerializedName("year")
            var year: Int,
            @SerializedName("usages")
            val usages: List<Usage>
    ) : Parcelable {
        /**
         * Reads fields in the order writeToParcel writes them: three Names, totalProperties, year,
         * then the usage list. Reordering either side misaligns every later read.
         */
        constructor(parcel: Parcel) : this(
                parcel.readSerializable() as Name,
                parcel.readSerializable() as Name,
                parcel.readSerializable() as Name,
                parcel.readInt(),
                parcel.readInt(),
                arrayListOf<Usage>().apply {
                    // The list length is read first because writeToParcel writes usages.size just
                    // before the elements.
                    val size = parcel.readInt()
                    repeat(size) {
                        // Usage(parcel) is called directly because each Usage is written inline
                        // with no class header. Two usages means two back-to-back runs of six
                        // fields.
                        add(Usage(parcel))
                    }
                }
        ) {
        }

        /**
         * For one usage the parcel holds 3 serialized Names, totalProperties, year, the count 1,
         * and then that usage's six fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(areaName)
            parcel.writeSerializable(masterCommunityName)
            parcel.writeSerializable(projectName)
            parcel.writeInt(totalProperties)
            parcel.writeInt(year)
            parcel.writeInt(usages.size)
            usages.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        /**
         * Zero marks that none of the contents are file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android rebuilds instances through a static field named CREATOR, which naming the
         * companion CREATOR provides.
         */
        companion object CREATOR : Parcelable.Creator<Property> {
            override fun createFromParcel(parcel: Parcel): Property {
                return Property(parcel)
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<Property?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A per-community record. Unlike Property, its year is written after the usage list, and the
     * constructor follows that order.
     */
    data class Community(
            @SerializedName("areaName")
            val areaName: Name,
            @SerializedName("communityName")
            val communityName: Name,
            @SerializedName("totalProperties")
            val totalProperties: Int,
            @SerializedName("usages")
            val usages: List<UsageName>,
            @SerializedName("year")
            var year: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readSerializable() as Name,
                parcel.readSerializable() as Name,
                parcel.readInt(),
                arrayListOf<UsageName>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(UsageName(parcel))
                    }
                },
                parcel.readInt()
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(areaName)
            parcel.writeSerializable(communityName)
            parcel.writeInt(totalProperties)
            parcel.writeInt(usages.size)
            usages.forEach {
                it.writeToParcel(parcel, flags)
            }
            // Written after the usage elements, so a reader must consume the whole list before
            // year.
            parcel.writeInt(year)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Community> {
            override fun createFromParcel(parcel: Parcel): Community {
                return Community(parcel)
            }

            override fun newArray(size: Int): Array<Community?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both bounds use the Maximum type, and usageName may hold a further UsageName or null.
     */
    data class UsageName(
            @SerializedName("maximum")
            val maximum: Maximum,
            @SerializedName("minimum")
            val minimum: Maximum,
            @SerializedName("propertiesCount")
            val propertiesCount: Double,
            @SerializedName("usageName")
            val usageName: UsageName?
    ) : Parcelable {
        /**
         * The first Maximum read is maximum and the second is minimum, matching the write order in
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                Maximum(parcel),
                Maximum(parcel),
                parcel.readDouble(),
                parcel.readParcelable(UsageName::class.java.classLoader)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            maximum.writeToParcel(parcel, flags)
            minimum.writeToParcel(parcel, flags)
            parcel.writeDouble(propertiesCount)
            // writeParcelable records the class name before the contents, or a null marker, so
            // nesting depth is preserved on read.
            parcel.writeParcelable(usageName, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UsageName> {
            override fun createFromParcel(parcel: Parcel): UsageName {
                return UsageName(parcel)
            }

            override fun newArray(size: Int): Array<UsageName?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * propertiesCount is a Double here, so it goes through writeDouble and readDouble rather than
     * the int calls.
     */
    data class Maximum(
            @SerializedName("additionalCharges")
            val additionalCharges: Double,
            @SerializedName("generalFundPerSqFt")
            val generalFundPerSqFt: Double,
            @SerializedName("name")
            val name: Name,
            @SerializedName("propertiesCount")
            val propertiesCount: Double,
            @SerializedName("reserveFundPerSqFt")
            val reserveFundPerSqFt: Double,
            @SerializedName("totalPerSqFt")
            val totalPerSqFt: Double
    ) : Parcelable {
        /**
         * Field order: two doubles, the serialized Name, then three doubles, mirroring
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readSerializable() as Name,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(additionalCharges)
            parcel.writeDouble(generalFundPerSqFt)
            parcel.writeSerializable(name)
            parcel.writeDouble(propertiesCount)
            parcel.writeDouble(reserveFundPerSqFt)
            parcel.writeDouble(totalPerSqFt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Maximum> {
            override fun createFromParcel(parcel: Parcel): Maximum {
                return Maximum(parcel)
            }

            override fun newArray(size: Int): Array<Maximum?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields as Maximum, except propertiesCount is an Int, so the parcel uses readInt and
     * writeInt for it.
     */
    data class Usage(
            @SerializedName("additionalCharges")
            val additionalCharges: Double,
            @SerializedName("generalFundPerSqFt")
            val generalFundPerSqFt: Double,
            @SerializedName("name")
            val name: Name,
            @SerializedName("propertiesCount")
            val propertiesCount: Int,
            @SerializedName("reserveFundPerSqFt")
            val reserveFundPerSqFt: Double,
            @SerializedName("totalPerSqFt")
            val totalPerSqFt: Double
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readSerializable() as Name,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(additionalCharges)
            parcel.writeDouble(generalFundPerSqFt)
            // The cast passes name to writeSerializable, and the constructor casts the read value
            // back to Name.
            parcel.writeSerializable(name as Serializable)
            parcel.writeInt(propertiesCount)
            parcel.writeDouble(reserveFundPerSqFt)
            parcel.writeDouble(totalPerSqFt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Usage> {
            override fun createFromParcel(parcel: Parcel): Usage {
                return Usage(parcel)
            }

            override fun newArray(size: Int): Array<Usage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
