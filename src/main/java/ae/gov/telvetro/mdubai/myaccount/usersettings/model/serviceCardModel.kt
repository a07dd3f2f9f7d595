/*
 * Gson maps the JSON key serviceCards into this list of strings, which defaults to null.
 */
package ae.gov.telvetro.mdubai.myaccount.usersettings.model

import com.google.gson.annotations.SerializedName

data class serviceCardModel(
    @SerializedName("serviceCards")
    var serviceCards: ArrayList<String>? = null  ){}
