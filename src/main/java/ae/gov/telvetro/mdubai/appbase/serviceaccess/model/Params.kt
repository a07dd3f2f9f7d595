/*
 * Holds one key/value pair, where the key property is written to JSON as "name".
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.model

import com.google.gson.annotations.SerializedName

data class Params (

		@SerializedName("name")
		val key: String? = null,

		@SerializedName("value")
		val value: Any? = null

)
