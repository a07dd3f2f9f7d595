package ae.gov.belvatro.journeyflow.customviews.popupui

import ae.gov.belvatro.journeyflow.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * A popup shown inside the screen (ComponentMessageType.Subview): the notification layout of the
 * bottom sheet added on top of a parent view, until a button is tapped or it is dismissed.
 */
class PopupView(private var parent: ViewGroup, private val details: PopUpDetails) {

    private val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_bottom_sheet, parent, false)

    init {
        view.findViewById<View>(R.id.recyclerView).visibility = View.GONE
        view.findViewById<View>(R.id.mainContainer).visibility = View.VISIBLE
        if (details.icon != null && details.icon != -1) {
            view.findViewById<ImageView>(R.id.imageView).setImageResource(details.icon!!)
        }
        val title = view.findViewById<TextView>(R.id.textViewTitle)
        title.text = details.titleSpannable ?: details.title
        title.visibility = if (title.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.textViewDetail).text = details.detailSpannable ?: details.detail
        val caption = view.findViewById<TextView>(R.id.textViewCaption)
        caption.text = details.captionSpannable ?: details.caption
        caption.visibility = if (caption.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        setButton(view.findViewById(R.id.button), details.posBtnText ?: details.actions?.getOrNull(0)?.text, 0, details.posBntClick)
        setButton(view.findViewById(R.id.buttonCancel), details.negBtnText ?: details.actions?.getOrNull(1)?.text, 1, details.negBntClick)
    }

    /**
     * A button without a label stays hidden. A tap calls its own listener, then the action's
     * listener or the popup's (with the action index), and removes the popup.
     */
    private fun setButton(button: TextView, text: String?, index: Int, click: View.OnClickListener?) {
        button.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.text = text
        button.setOnClickListener {
            click?.onClick(it)
            val actionClick = details.actions?.getOrNull(index)?.actionClickListener
            (actionClick ?: details.onClick)?.onItemClick(it, index)
            dismiss()
        }
    }

    fun show() {
        show(parent)
    }

    fun show(parent: ViewGroup) {
        dismiss()
        this.parent = parent
        parent.addView(view)
    }

    fun dismiss() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
