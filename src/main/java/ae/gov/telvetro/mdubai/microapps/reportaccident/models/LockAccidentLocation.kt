/*
 * Wraps a single accident reference number under the JSON key referenceNo.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import com.google.gson.annotations.SerializedName

data class LockAccidentLocation(@SerializedName("referenceNo") val referenceNo: String)
