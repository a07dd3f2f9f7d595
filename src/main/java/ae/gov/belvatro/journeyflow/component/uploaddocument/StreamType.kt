/*
 * Gson accepts BASE64 or base64, bytearray and multipart. Parcels store the constant names
 * instead.
 */
package ae.gov.belvatro.journeyflow.component.uploaddocument

import com.google.gson.annotations.SerializedName

enum class StreamType {
    @SerializedName(value = "BASE64", alternate = ["base64"]) BASE64,
    @SerializedName("bytearray") BYTE_ARRAY,
    @SerializedName("multipart") MULTI_PART
}
