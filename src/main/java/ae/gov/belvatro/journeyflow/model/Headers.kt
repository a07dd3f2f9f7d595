/*
 * Wraps one Content-Type header value; @Parcelize generates the Parcelable code so it can go into
 * an Intent or Bundle.
 */
package ae.gov.belvatro.journeyflow.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Headers(
        @SerializedName("Content-Type")
        val contentType: String
) : Parcelable
