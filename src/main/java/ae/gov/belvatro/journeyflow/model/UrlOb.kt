/*
 * Describes a remote request: the URL, an HTTP method string, headers, and a map of parameters.
 * getMethodType turns the method string into DataSource.METHOD.
 */
package ae.gov.belvatro.journeyflow.model

import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource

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
     * Only an exact, case-sensitive "GET" gives METHOD.GET. Any other value, such as "get" or
     * "PUT", falls through to METHOD.POST.
     */
    fun getMethodType(): DataSource.METHOD {
        return if (this.method.equals("GET")) {
            DataSource.METHOD.GET
        } else {
            DataSource.METHOD.POST
        }
    }
}
