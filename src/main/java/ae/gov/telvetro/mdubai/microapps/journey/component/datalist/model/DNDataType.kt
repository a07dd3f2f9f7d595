/*
 * Lists the data list types. Gson reads and writes each constant by its @SerializedName string, so
 * JSON values must match those names exactly.
 */
package ae.gov.telvetro.mdubai.microapps.journey.component.datalist.model

import com.google.gson.annotations.SerializedName

enum class DNDataType {
    @SerializedName("Broker")
    BROKER,

    @SerializedName("Office")
    OFFICE,

    @SerializedName("Developer")
    DEVELOPER,

    @SerializedName("Project")
    PROJECT,

    @SerializedName("SFI_Property")
    SFI_PROPERTY,

    @SerializedName("Community")
    COMMUNITY,
}
