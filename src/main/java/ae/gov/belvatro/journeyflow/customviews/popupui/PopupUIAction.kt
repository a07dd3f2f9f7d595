package ae.gov.belvatro.journeyflow.customviews.popupui

import android.text.Spannable
import java.io.Serializable

/**
 * titleSpannable, when set, takes precedence over text for an Alert button label and for the value
 * passed to its click listener. The setters return this instance so calls can be chained.
 */
data class PopupUIAction(
    var text: String,
    var icon: Int? = null,
    var textAppearance: Int? = null,
    var textColor: Int? = null,
    var action: Any? = null,
    var titleSpannable: Spannable? = null,
    var titleTextAppearance: Int? = null,
    var popupMessageModels:List<PopupMessageModel>? = null,
    var actionClickListener: RecyclerItemClickListener.OnItemClickListener? =null
) : Serializable{
    /**
     * Whether the entry acts on a click (the popup styles it and calls its listener); an entry
     * with no action is a plain label. Setting true keeps an action already given.
     */
    var isAction: Boolean
        get() = action != null
        set(value) {
            action = if (value) (action ?: true) else null
        }

    fun setTitleSpannable(titleSpannable: Spannable): PopupUIAction{
        this.titleSpannable = titleSpannable
        return this
    }
    fun setTitleTextAppearance(titleTextAppearance: Int?): PopupUIAction{
        this.titleTextAppearance = titleTextAppearance
        return this
    }
    fun setPopupMessageModels(popupMessageModels:List<PopupMessageModel>?): PopupUIAction{
        this.popupMessageModels = popupMessageModels
        return this
    }
}
