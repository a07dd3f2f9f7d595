/*
 * Shows a message to the user in the style named by the presentation type in PopUpDetails: a
 * bottom sheet fragment, a PopupView inside a given ViewGroup, a snackbar, or an AlertView dialog.
 * Builder gathers the settings, and build() packs them into a PopUpDetails and constructs a
 * PopupUI. The constructor presents the bottom sheet, subview and snackbar styles at once. Alert
 * and any other type fall through the init without showing anything, so an alert appears only when
 * showAlert() is called on the built object.
 */
package ae.gov.belvatro.journeyflow.customviews.popupui

import ae.gov.telvetro.ui.AlertView
import ae.gov.telvetro.ui.snackbar.CustomSnackbar
import ae.gov.belvatro.journeyflow.utils.UIUtils
import android.content.DialogInterface
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

class PopupUI(
    val activity: FragmentActivity,
    val details: PopUpDetails,
    view: View?
) {
    /**
     * Set only by the Subview branch; for every other type it stays null, so show() and dismiss()
     * do nothing.
     */
    private var popupView: PopupView? = null
    init {
        when (details.presentationType) {
            // BottomSheet and Notification run identical code here: both open the same fragment
            // through the activity's support fragment manager.
            ComponentMessageType.BottomSheet -> {
                val detailsFragment = PopupUIBottomSheetFragment.newInstance(details)
                detailsFragment.show(
                    this.activity.supportFragmentManager,
                    detailsFragment.tag
                )
            }
            ComponentMessageType.Subview -> {
                // Subview needs a non-null view that is a ViewGroup; a null view throws a
                // NullPointerException and any other View throws a ClassCastException.
                popupView = PopupView(view!! as ViewGroup, details)
                popupView?.show()
            }
            ComponentMessageType.Notification -> {
                val detailsFragment = PopupUIBottomSheetFragment.newInstance(details)
                detailsFragment.show(
                    this.activity.supportFragmentManager,
                    detailsFragment.tag
                )
            }
            ComponentMessageType.Toast -> {
                if (view != null) {
                    // An icon of -1, the Builder default, means the id is looked up by name from
                    // popupIcon, using an empty name when there is none; any other value is passed
                    // as given. For example, icon -1 with popupIcon.icon "x" passes the id found
                    // for "x", while setIcon(5) passes 5. The text is detail, then title, then an
                    // empty string.
                    CustomSnackbar.show(view,
                        if (details.icon != null && details.icon == -1) UIUtils.getImageResourceIdByName(
                            view.context,  details.popupIcon?.icon ?: "")
                        else details.icon,
                        details.detail ?: (details.title ?: ""),
                        details.posBtnText, details.posBntClick,
                        details.negBtnText, details.negBntClick, details.setY
                    )
                } else throw RuntimeException("View is required in order to show Snackbar")
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing unless the type is Alert; the listener is optional and is only told which
     * button was pressed.
     */
    fun showAlert(alertClickListener: AlertClickListener?=null) {
        if (details.presentationType == ComponentMessageType.Alert) {

            // Spannable title and message take precedence over the plain strings.
            val builder =  AlertView.Builder(activity)
                .setTitle(details.titleSpannable ?: details.title)
                .setMessage(details.detailSpannable ?: details.detail)

            // Only the first two actions become buttons: index 0 is positive and index 1 is
            // negative, and further actions are ignored. Each click reports the action's text,
            // using the spannable's string form when present, with its index, then dismisses the
            // dialog.
            if (details.actions != null) {
                details.actions?.let { actions ->
                    if (actions.size > 0)
                        builder.setPositiveButton(
                            actions[0].titleSpannable ?: actions[0].text
                        ) { dialog, _ ->
                            alertClickListener?.onItemClick((actions[0].titleSpannable?.toString() ?: actions[0].text), 0)
                            dialog.dismiss()
                        }

                    if (actions.size > 1)
                        builder.setNegativeButton(
                            actions[1].titleSpannable ?: actions[1].text
                        ) { dialog, _ ->
                            alertClickListener?.onItemClick((actions[1].titleSpannable?.toString() ?: actions[1].text), 1)
                            dialog.dismiss()

                        }
                }
            }
            builder.show()
        }
    }

    fun dismiss() {
        popupView?.dismiss()
    }

    fun show() {
        popupView?.show()
    }

    /**
     * Passes the parent on to PopupView, so the popup can be shown in a container other than the
     * one given at construction.
     */
    fun show(parent: ViewGroup) {
        popupView?.show(parent)
    }
    /**
     * Being a data class, two Builders compare equal when they hold the same activity, whatever
     * their other settings.
     */
    data class Builder(val activity: FragmentActivity) {
        private var view: View? = null
        private var actionType: ComponentMessageType = ComponentMessageType.BottomSheet
        private val actions: ArrayList<PopupUIAction> = ArrayList()
        private var onClick: RecyclerItemClickListener.OnItemClickListener? =
            null
        /**
         * -1 tells the Toast branch to resolve the icon by name rather than use it as a resource
         * id.
         */
        private var icon: Int? = -1
        private var title: String? = null
        private var detail: String? = null
        private var posBtnText: String? = null
        private var negBtnText: String? = null
        private var caption: String? = null
        private var titleSpannable: Spannable? = null
        private var detailSpannable: Spannable? = null
        private var captionSpannable: Spannable? = null
        private var titleTextAppearance: Int? = null
        private var detailTextAppearance: Int? = null
        private var popupIcon: PopupIcon? = null
        /**
         * Filled by setMarginBottom and passed as the last snackbar argument.
         */
        private var setY:Int? = 0
        private var onDismiss: ((dialog: DialogInterface) -> Unit)? = null
        private var onPosClick: View.OnClickListener? = null
        private var onNegClick: View.OnClickListener? = null
        init {
            actions.clear()
        }
        fun addAction(action: PopupUIAction): Builder {
            actions.add(action)
            return this
        }

        fun onDismiss(onDismiss: (dialog: DialogInterface) -> Unit): Builder {
            this.onDismiss = onDismiss
            return this
        }
        fun actionType(actionType: ComponentMessageType): Builder {
            this.actionType = actionType
            return this
        }

        fun onItemClick(onClick: RecyclerItemClickListener.OnItemClickListener?): Builder {
            this.onClick = onClick
            return this
        }

        /**
         * Appends after actions already added, and order matters because showAlert maps the first
         * two to its buttons.
         */
        fun addActions(actions: ArrayList<PopupUIAction>): Builder {
            this.actions.addAll(actions)
            return this
        }

        fun setIcon(icon: Int): Builder {
            this.icon = icon
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setDetail(detail: String?): Builder {
            this.detail = detail
            return this
        }
        fun setCaption(caption: String): Builder {
            this.caption = caption
            return this
        }

        fun setPosBtnText(text: String): Builder {
            this.posBtnText = text
            return this
        }

        fun setPosBtnClick(clickListener: View.OnClickListener): Builder {
            this.onPosClick = clickListener
            return this
        }

        fun setNegBtnClick(clickListener: View.OnClickListener): Builder {
            this.onNegClick = clickListener
            return this
        }

        fun setNegBtnText(text: String): Builder {
            this.negBtnText = text
            return this
        }
        fun setView(view: View?): Builder {
            this.view = view
            return this
        }
        fun setMarginBottom(yPosition: Int): Builder {
            this.setY = yPosition
            return this
        }
        fun setTitleSpannable(titleSpannable: Spannable): Builder {
            this.titleSpannable = titleSpannable
            return this
        }
        fun setDetailSpannable(detailSpannable: Spannable): Builder {
            this.detailSpannable = detailSpannable
            return this
        }
        fun setCaptionSpannable(captionSpannable: Spannable): Builder {
            this.captionSpannable = captionSpannable
            return this
        }
        fun setTitleTextAppearance(titleTextAppearance: Int?): Builder {
            this.titleTextAppearance = titleTextAppearance
            return this
        }
        fun setDetailTextAppearance(detailTextAppearance: Int?):Builder {
            this.detailTextAppearance = detailTextAppearance
            return this
        }
        fun setPopupIcon(popupIcon: PopupIcon?): Builder {
            this.popupIcon = popupIcon
            return this
        }
        /**
         * Spannables and text appearances are not constructor parameters of PopUpDetails, so they
         * are assigned afterwards. Constructing PopupUI shows the popup straight away, so each
         * build() call shows another one, except for Alert, which waits for showAlert().
         */
        fun build(): PopupUI {
            val details = PopUpDetails(actions, actionType, onClick,
                icon, title, detail, posBtnText, onPosClick,
                negBtnText, onNegClick, caption,popupIcon, onDismiss,setY)
            details.titleSpannable = titleSpannable
            details.captionSpannable = captionSpannable
            details.detailSpannable = detailSpannable
            details.titleTextAppearance = titleTextAppearance
            details.detailTextAppearance = detailTextAppearance
            return PopupUI(activity, details, view)
        }
    }
}
