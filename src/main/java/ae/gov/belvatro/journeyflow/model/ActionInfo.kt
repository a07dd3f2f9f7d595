package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A button of a popup message: its label, what it sends (name, value, data), its url and the
 * messages it opens.
 */
class ActionInfo : Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("data")
    var data: Any? = null

    @SerializedName("title")
    var title: String = ""

    @SerializedName("titleOb")
    var titleObj: ComponentText? = null

    @SerializedName("icon")
    var icon: Int? = null

    // Whether the button submits its values once its url has dispatched nothing.
    @SerializedName("action")
    var action: Boolean? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("messages")
    var messages: List<ComponentMessage>? = null
}
