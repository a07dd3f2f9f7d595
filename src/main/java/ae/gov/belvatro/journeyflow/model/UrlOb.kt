package ae.gov.belvatro.journeyflow.model

//PENDING import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

data class UrlOb(
    @SerializedName("headers")
    val headers: Headers,
    @SerializedName("method")
    val method: String,
    @SerializedName("parameters")
    val parameters: HashMap<String, Any>,
    @SerializedName("url")
    val url: String
) : Serializable {
    /**
     * The match is case-sensitive: only exactly "GET" maps to GET, and anything else, such as
     * "get" or "PUT", maps to POST.
     */
//PENDING     fun getMethodType(): DataSource.METHOD {
//PENDING         return if (this.method.equals("GET")) {
//PENDING             DataSource.METHOD.GET
//PENDING         } else {
//PENDING             DataSource.METHOD.POST
//PENDING         }
//PENDING     }
}
