/*
 * Turns popup message descriptions into PopupUI dialogs and routes their button taps back onto an
 * Otto bus. handlePopUpMessage first refills the shared dependencyDataModel with the message's
 * name/value and data entries. It then picks a display style by message type, builds through
 * createPopup, styles the builder with applyPopupAttributes and shows it. Taps come back by title
 * to handleClick, which finds the matching action and lets performClick post a message list or a
 * PERFORM_ACTION trigger. It submits the shared params only when the action has no url and its
 * action flag is true.
 */
package ae.gov.belvatro.journeyflow.utils

import ae.gov.belvatro.journeyflow.model.KeyValueOptions
import ae.gov.belvatro.journeyflow.customviews.popupui.AlertClickListener
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupIcon
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupMessageModel
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUIAction
import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener
import ae.gov.belvatro.journeyflow.model.ActionInfo
import ae.gov.belvatro.journeyflow.model.ActionTypes
import ae.gov.belvatro.journeyflow.model.ComponentMessage
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.model.PopupMessage
import ae.gov.belvatro.journeyflow.model.Trigger
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.squareup.otto.Bus

object PopupManager {

    /**
     * Single instance shared by every popup: handlePopUpMessage clears and refills it, and
     * handleClick submits it, so at tap time it holds the params of the most recently handled
     * message.
     */
    val dependencyDataModel = DependencyDataModel()

    @JvmStatic
    fun createPopup(activity: FragmentActivity, view: View, itemClickListener: RecyclerItemClickListener.OnItemClickListener?,
                    componentMessage: ComponentMessage): PopupUI.Builder? {
        var popupBuilder: PopupUI.Builder? = null
        // An untyped message gets no builder and returns null, so callers show nothing for it.
        componentMessage.type?.let { actionType ->
            popupBuilder = PopupUI.Builder(activity)
                    .actionType(actionType)
                    .setView(view)
                    .onItemClick(itemClickListener)

        }
        return popupBuilder
    }

    @JvmStatic
    fun performClick(url: String?, bus: Bus?, value: String? = null, messages: List<ComponentMessage>?): Boolean {
        // The result means "go on to submit": true only for a null or empty url, while any other
        // url is handled here and returns false.
        if (url.isNullOrEmpty()) {
            return true
        } else {
            // A message url posts the action's message list only when the action carries a value;
            // without one it falls through to the generic trigger below.
            if (url.startsWith(ActionTypes.MESSAGE) && value != null) {
                bus?.post(messages)
                return false
            }
            // A dismiss url posts nothing and does not lead to a submit.
            if (url.startsWith(ActionTypes.DISMISS)){
                return false
            }

            // Any remaining url is wrapped in a PERFORM_ACTION trigger for subscribers on the bus.
            bus?.post(Trigger.PERFORM_ACTION.setObject(url))
            return false
        }
    }

    @JvmStatic
    fun submit(buttonInfo: ActionInfo, bus: Bus?, dependencyDataModel: DependencyDataModel) {
        // Without a bus nothing is submitted.
        bus?.let {
            ComponentUtils.submitWithParams(it, buttonInfo.name, buttonInfo.value, buttonInfo.data, true, dependencyDataModel)
        }
    }

    /**
     * Copies title, detail, actions and icon from the message onto the builder; each part is set
     * only when present, and the plain title and detail text are set after their spannable
     * versions.
     */
    @JvmStatic
    fun applyPopupAttributes(builder: PopupUI.Builder, context: Context, message: PopupMessage) {
        //Assigning Spannable text of title
        message.getTitleObj()?.attributedTextArray?.let {
            val spannableString = UIUtils.getAttributedText(null, context, it, null, message.getTitleObj()?.text, null)
            builder.setTitleSpannable(spannableString)
        }
        //Assigning Spannable text of detail
        message.getDetailObj()?.attributedTextArray?.let {
            val spannableString = UIUtils.getAttributedText(null, context, it, null, message.getDetailObj()?.text, null)
            builder.setDetailSpannable(spannableString)
        }
        message.getTitleObj()?.textAppearance?.let {
            builder.setTitleTextAppearance(UIUtils.getTextAppearance(it))
        }
        message.getTitleObj()?.let {
            builder.setTitle(it.text)
        }
        message.getDetailObj()?.textAppearance?.let {
            builder.setDetailTextAppearance(UIUtils.getTextAppearance(it))
        }
        message.getDetailObj()?.let {
            builder.setDetail(it.text)
        }
        message.actions?.let {
            for (item in it) {
                // The item itself is changed, so handleClick can later match taps against this
                // same title; when titleObj is null, toString on the null text yields the string
                // "null".
                item.title = if (TextUtils.isEmpty(item.title)) item.titleObj?.text.toString() else item.title
                val action = PopupUIAction(if (TextUtils.isEmpty(item.title)) item.titleObj?.text.toString() else item.title, item.icon, null, null, item.action)
                item.titleObj?.textAppearance?.let {
                    action.titleTextAppearance = UIUtils.getTextAppearance(it)
                }
                item.messages?.let {
                    // Only message ids are carried over into the popup models.
                    val popupMessageModels: MutableList<PopupMessageModel> = mutableListOf()
                    for (mlist in it) {
                        // A null entry still adds a model, with a null id, rather than being
                        // skipped.
                        popupMessageModels.add(PopupMessageModel(mlist?.mId))
                    }
                    action.popupMessageModels = popupMessageModels
                }
                //Assigning Spannable text of title
                item.titleObj?.attributedTextArray?.let {
                    val spannableString = UIUtils.getAttributedText(null, context, it, null, item.titleObj?.text, null)
                    action.titleSpannable = spannableString
                }
                item.titleObj?.textColor?.let {
                    action.textColor = UIUtils.getTextColorCode(context, it)
                }
                builder.addAction(action)
            }
        }
        message.getIconOb()?.let {
            // Width and height are null when the icon has no size.
            val icon = PopupIcon(it.icon, it.url, it.size?.width, it.size?.height, it.shapeType, it.scale, it.base64)
            builder.setPopupIcon(icon)
        }
    }

    const val SHOW_IMMEDIATE_TOAST: Int = 0
    @JvmStatic
    fun handlePopUpMessage(componentMessage: ComponentMessage, message: PopupMessage?, context: Context, viewGroup: ViewGroup, bus: Bus?) {
        // Collect the message's name/value and its data entries as request params
        dependencyDataModel.getParams().clear()
        // The message's own name/value goes in first, then its data entries.
        dependencyDataModel.addRemove(componentMessage.name, componentMessage.value)
        try {
            // data is untyped: a list is converted through Gson into KeyValueOptions, a map is
            // copied entry by entry, and any other type adds nothing.
            componentMessage.data?.let { dataObj ->
                if (dataObj is ArrayList<*>) {
                    val gson = Gson()
                    // Serializing and parsing again turns the generic list elements into typed
                    // KeyValueOptions.
                    val keyValueOptions: Array<KeyValueOptions> = gson.fromJson(gson.toJson(dataObj), Array<KeyValueOptions>::class.java)
                    for (options in keyValueOptions) {
                        options.paramsList?.let {
                            if (it.size > 0) {
                                for (item in it) {
                                    dependencyDataModel.addRemove(item.key, item.value)
                                }
                            }
                        }
                        // Each option's nested params are added before its own key/value.
                        dependencyDataModel.addRemove(options.key, options.value)
                    }
                } else if (dataObj is HashMap<*, *>) {
                    for (item in dataObj.entries) {
                        // A non-String key throws ClassCastException, caught below, which stops
                        // the remaining entries but keeps those already added.
                        dependencyDataModel.addRemove(item.key as String, item.value)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while reading data is only printed; the popup is still shown with whatever
            // params were added so far.
            e.printStackTrace()
        }

        val activity = ComponentUtils.getActivityFromContextWrapper(context)
        // Any other context, or a null message, shows nothing.
        if (activity is FragmentActivity) {
            if (message != null) {
                when (componentMessage.type) {
                    ComponentMessageType.Subview -> {
                        // Subview popups make the container fill its parent's height before
                        // showing inside it.
                        viewGroup.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        // Rows report the tapped action through the row's tag, which
                        // handlePopupClick reads as a title.
                        val listener = RecyclerItemClickListener.OnItemClickListener { listView, position -> handlePopupClick(listView, message, bus) }
                        val popupui = createPopup(activity, viewGroup, listener, componentMessage)
                        if (popupui != null) {
                            applyPopupAttributes(popupui, context, message)
                            showPopup(popupui, viewGroup)
                        }
                    }
                    ComponentMessageType.Alert -> {
                        val popupui = createPopup(activity, viewGroup, null, componentMessage)
                        if (popupui != null) {
                            applyPopupAttributes(popupui, context, message)
                            popupui.build().showAlert(object : AlertClickListener {
                                override fun onItemClick(name: String, position: Int) {
                                    // The button name is matched against action titles in
                                    // handleClick.
                                    handleClick(name, message, bus)
                                }
                            })
                        }
                    }
                    // Toasts map at most two actions: the first to the positive button, the second
                    // to the negative one.
                    ComponentMessageType.Toast    -> {
                        val popupui = createPopup(activity, viewGroup, null, componentMessage)
                        if (popupui != null) {
                            applyPopupAttributes(popupui, context, message)
                            val actions = message.actions
                            if(!actions.isNullOrEmpty()){
                                val actionInfo = actions!!.first()
                                // The label prefers titleObj text over title, e.g. titleObj text
                                // "OK" with title "Close" shows "OK".
                                val actionTitle = actionInfo.titleObj?.text ?: actionInfo.title ?: ""
                                val actionType = actionInfo.name ?: ""
                                // A button is added only when it has both a label and a name.
                                if (actionTitle.isNotEmpty() && actionType.isNotEmpty()) {
                                    popupui.setPosBtnText(actionTitle)
                                    // The tap is looked up by the action's title, which
                                    // applyPopupAttributes has already filled in when empty.
                                    popupui.setPosBtnClick { view -> handleClick(actions.first().title, message, bus) }
                                }

                                if (actions.size > 1) {
                                    val actionInfo = actions.get(1)
                                    val actionTitle = actionInfo.titleObj?.text ?: actionInfo.title ?: ""
                                    val actionType = actionInfo.name ?: ""

                                    if (actionTitle.isNotEmpty() && actionType.isNotEmpty()) {
                                        popupui.setNegBtnText(actionTitle)
                                        popupui.setNegBtnClick { view -> handleClick(actions.get(1).title, message, bus) }
                                    }
                                }
                            }
                            popupui.build().showAlert()
                        }
                    }
                    // Same path as Subview, but the container's height is left as it is.
                    ComponentMessageType.Notification ->{
                        val listener = RecyclerItemClickListener.OnItemClickListener { listView, position -> handlePopupClick(listView, message, bus) }
                        val popupui = createPopup(activity, viewGroup, listener, componentMessage)
                        if (popupui != null) {
                            applyPopupAttributes(popupui, context, message)
                            showPopup(popupui, viewGroup)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showPopup(popupUI: PopupUI.Builder?, viewGroup: ViewGroup) {
        // A null builder does nothing.
        popupUI?.let {
            it.build()?.show(viewGroup)
        }
    }

    private fun handlePopupClick(listView: View?, message: PopupMessage, bus: Bus?) {
        listView?.let {
            // Rows without a String tag are ignored.
            val title = it.tag as? String
            title?.let {
                handleClick(it, message, bus)
            }
        }
    }

    private fun handleClick(title: String?, message: PopupMessage, bus: Bus?) {
        // The first action with an equal title wins, so duplicate titles all resolve to it; a null
        // title matches only an action whose title is also null.
        val actionInfo: ActionInfo? = message.actions?.firstOrNull { item -> item.title.equals(title) }
        actionInfo?.let {
            // Submits only when performClick returned true, which requires an empty or null url,
            // and when the action flag is exactly true, with null counting as false.
            if (performClick(it.url, bus, it.value, it.messages)) {
                if (it.action == true) {
                    submit(it, bus, dependencyDataModel)
                }
            }
        }
    }

    /**
     * Shows only the pending message with mId 0, always as a Toast wrapped in a fresh
     * ComponentMessage; a null view or list, or no such message, shows nothing.
     */
    @JvmStatic
    fun showPendingMessages(activity: FragmentActivity,view: View?, bus: Bus, messages: ArrayList<PopupMessage>?) {
            view?.let { popupView ->
                messages?.let {
                    val message = it.firstOrNull { item -> item.mId == 0 }
                    message?.let {
                        val compoMessage = ComponentMessage()
                        compoMessage.mId = 0
                        compoMessage.type = ComponentMessageType.Toast
                        // The cast throws if the given view is not a ViewGroup.
                        handlePopUpMessage(compoMessage, message, activity, popupView as ViewGroup, bus)
                    }
                }
            }
    }
}
