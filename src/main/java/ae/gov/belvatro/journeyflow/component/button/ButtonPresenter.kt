/*
 * Drives a configurable journey button from a Component description: showData renders title, icon,
 * line limit, alignment and background through the interactor. A tap goes through
 * performConfirmationClick. It first tries to read the component value as a document to submit or
 * a calendar or reminder event, and otherwise either shows a confirmation dialog or calls
 * performClick. performClick dispatches on the url prefix to bus posts, interactor calls or a
 * server request. currentTitle and currentIcon are mutable state that the reverse methods toggle
 * between primary and alternate values. The shared dependencyDataModel accumulates the params that
 * the button sends to the server. business is set through setRequestInterceptor and is used by
 * serverApiCall and the facial verification branch.
 */
package ae.gov.belvatro.journeyflow.component.button

import ae.gov.belvatro.journeyflow.model.KeyValueOptions
import ae.gov.telvetro.network.exception.custom_exceptions.JsonException
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.ui.UIUtils
import ae.gov.telvetro.utils.KeyValueParams
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.Utils
import ae.gov.telvetro.utils.Validators
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.business.JourneyBusiness
import ae.gov.belvatro.journeyflow.business.RequestInterceptor
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel
import ae.gov.belvatro.journeyflow.model.ActionTypes
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.ComponentCallback
import ae.gov.belvatro.journeyflow.model.ComponentDocObj
import ae.gov.belvatro.journeyflow.model.ComponentEventObj
import ae.gov.belvatro.journeyflow.model.DependencyAction
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.model.Screen
import ae.gov.belvatro.journeyflow.model.Trigger
import ae.gov.belvatro.journeyflow.utils.ComponentUtils
import ae.gov.belvatro.journeyflow.utils.InterComponentDependencyHelper
import ae.gov.belvatro.journeyflow.utils.JSONUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.squareup.otto.Bus
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Presenter for one button; the view work is delegated to the interactor, and actions leave
 * through the bus or the interactor.
 */
class ButtonPresenter(
    private val context: Context,
    private val type: ButtonComponent.ButtonType,
    private val bus: Bus,
    private val interactor: ButtonInteractor,
    component: Component,
    private val dependencyDataModel: DependencyDataModel,
    private val dependencyHelper: InterComponentDependencyHelper
) : BasePresenter(component, interactor) {

    /**
     * Title last shown. showData sets it to getTitle(), and reverseTitle flips it by comparing it
     * with getTitle(). Before showData it is empty, so with title "Pay" a first reverseTitle sets
     * "Pay" rather than the alternate.
     */
    private var currentTitle = ""
    /**
     * Icon name last applied, set by showData and flipped by reverseIcon with the same comparison
     * against primaryIcon.
     */
    private var currentIcon = ""

    val buttonType: ButtonComponent.ButtonType
        get() = type

    /**
     * Null until setRequestInterceptor runs. serverApiCall reaches it through a safe call, so no
     * request is made while it is null.
     */
    var business: JourneyBusiness? = null

    /**
     * titleObj takes precedence over the plain title for display, and currentTitle and currentIcon
     * are recorded here before any toggle can compare against them.
     */
    override fun showData() {
        interactor.enableView(component.action)
        currentTitle = getTitle()
        currentIcon = primaryIcon
        if (component.titleObj != null)
            interactor.setTitleObj(
                component.titleObj!!
            )
        else
            interactor.setTitle(
                currentTitle
            )
        setContainerView(type)
        // Line limit and alignment are applied only when present; otherwise the view keeps
        // whatever it already has.
        if (component.properties != null && component.properties!!.maxLines != null)
            interactor.setMaxLines(
                component.properties!!.maxLines!!.toInt()
            )
        setIcon(currentIcon)
        if (component.properties != null && component.properties!!.alignment != null)
            interactor.setButtonGravity(component.properties!!.alignment.gravity)
        // The background changes only when both border and tint colors are configured (see
        // setBackgroundDrawable).
        setBackgroundDrawable()
    }

    /**
     * Only FLOATING buttons get the four-stop gradient on the main view; other types leave it
     * untouched.
     */
    private fun setContainerView(type: ButtonComponent.ButtonType) {
        if (type == ButtonComponent.ButtonType.FLOATING) {
            val colors = intArrayOf(
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#1AFFFFFF")
            )
            UIUtils.setGradientBackground(interactor.getMainView(), colors)
        }
    }

    /**
     * The icon is looked up by drawable name, and 0 means no match, so an unknown name leaves the
     * current icon as it was.
     */
    fun setIcon(icon: String) {
        val resourceId: Int = ae.gov.belvatro.journeyflow.utils.UIUtils.getImageResourceIdByName(context, icon)
        if (resourceId != 0)
            interactor.setIcon(resourceId)
    }

    /**
     * No-op without an alternate title. Otherwise, with title "Show" and alternate "Hide",
     * successive calls give "Hide", "Show", "Hide".
     */
    private fun reverseTitle() {
        if (!component.alternateTitle.isNullOrEmpty()) {
            currentTitle = if (currentTitle == getTitle()) {
                component.alternateTitle!!
            } else {
                getTitle()
            }
            interactor.setTitle(
                currentTitle
            )
        }
    }

    /**
     * No-op unless an alternate icon name exists; otherwise it flips between it and primaryIcon.
     */
    private fun reverseIcon() {
        if (component.alternateIconObj != null && component.alternateIconObj!!.icon != null) {
            currentIcon = if (currentIcon == primaryIcon) {
                component.alternateIconObj!!.icon!!
            } else {
                primaryIcon
            }
            setIcon(currentIcon)
        }
    }

    /**
     * When titleObj exists its text wins even if null, giving "" without falling back to
     * component.title.
     */
    private fun getTitle(): String {
        if (component.titleObj != null)
            return if (component.titleObj!!.text != null) component.titleObj!!.text!! else ""
        return if (component.title != null) component.title!! else ""
    }

    /**
     * Prefers the icon name from iconObj and falls back to component.icon.
     */
    private val primaryIcon: String
        private get() = if (iconObj != null && iconObj!!.icon != null) iconObj!!.icon!! else component.icon!!

    /**
     * The icon is flipped before anything else, so it changes even when an early return below
     * skips reverseTitle.
     */
    fun performConfirmationClick() {
        reverseIcon()
        if (null != component.value) {
            val gson = Gson()
            try {
                // Both submit branches make the same submitWithParams call and differ only in
                // whether url or base64 of the parsed value is non-empty.
                val componentDocObj: ComponentDocObj? =
                    gson.fromJson(component.value, ComponentDocObj::class.java)
                if (componentDocObj != null && !componentDocObj.url.isNullOrEmpty()) {
                    ComponentUtils.submitWithParams(
                        bus,
                        component.name,
                        component.value,
                        component.data,
                        component.isSkipValidation,
                        dependencyDataModel,
                        component
                    )
                    // Returning here skips the confirmation dialog, performClick and reverseTitle.
                    return
                } else if (!componentDocObj!!.base64.isNullOrEmpty()) {
                    ComponentUtils.submitWithParams(
                        bus,
                        component.name,
                        component.value,
                        component.data,
                        component.isSkipValidation,
                        dependencyDataModel,
                        component
                    )
                    return
                }
            } catch (e: Exception) {
                // A parse failure is only logged, and control moves on to reading the value as an
                // event.
                Log.d(TAG, "fail to load ::: " + e)
            }
            try {
                val componentEventObj: ComponentEventObj? =
                    gson.fromJson(component.value, ComponentEventObj::class.java)
                if (componentEventObj != null && !component.url.isNullOrEmpty() && component.url == "#CALENDAR") {
                    // A missing start or end falls back to the current time. A present one is
                    // parsed with toLong, and a non-numeric string throws into the catch below.
                    val startDate =
                        if (componentEventObj.startDate.isNullOrEmpty()) System.currentTimeMillis() else componentEventObj.startDate.toLong()
                    val endDate =
                        if (componentEventObj.endDate.isNullOrEmpty()) System.currentTimeMillis() else componentEventObj.endDate.toLong()
                    interactor.createCalendarEvent(
                        startDate,
                        endDate,
                        componentEventObj.title ?: "",
                        componentEventObj.detail ?: "",
                        "",
                        false
                    )
                    return
                } else if (componentEventObj != null && !component.url.isNullOrEmpty() && component.url == "#REMINDER") {
                    interactor.createReminderEvent(componentEventObj.title ?: "")
                    return
                }
            } catch (e: Exception) {
                Log.d(TAG, "fail to load ::: " + e)
            }
        }
        // A non-empty detail means the user is asked first through the dialog instead of the
        // action running immediately.
        if (component.detail.isNullOrEmpty()) {
            performClick()
        } else {
            interactor.showConfirmationDialog()
        }
        // The title flips after either path, whether the click ran at once or only opened the
        // dialog.
        reverseTitle()
    }

    /**
     * Precedence is performTrigger, then an empty url, then the url prefixes in the order written,
     * and the first match wins. A url matching no prefix is posted as PERFORM_ACTION with the url
     * string itself.
     */
    fun performClick() {
        if (component.performTrigger != null) {
            bus.post(
                Trigger.getTrigger(
                    component.performTrigger
                )
            )
            return
        }
        if (component.url.isNullOrEmpty()) {
            handleParamsForButtonComponent()
            return
        }
        if (component.url!!.startsWith(ActionTypes.CLEAR)) {
            // The shared params are emptied before sending, so this request carries an empty param
            // set and later sends start from nothing.
            dependencyDataModel.params.clear()
            interactor.sendParamsToServer(dependencyDataModel)
        } else if (component.url!!.startsWith(ActionTypes.SENDLOCATION)) {
            interactor.requestLocation()
        } else if (component.url!!.startsWith(ActionTypes.PDF)) {
            bus.post(Trigger.PERFORM_ACTION.setObject<Component>(component))
        } else if (component.url!!.startsWith(ActionTypes.SHOW_PAYMENT_SUMMARY)) {
            val jObject = JSONObject()
            whenUrlWithShowPayment(jObject)
        } else if (component.url!!.startsWith(ActionTypes.VIEW_TRANSACTIONS)) {
            bus.post(Trigger.OPEN_TRANSACTION_HISTORY)
        } else if (component.url!!.startsWith(ActionTypes.UAEPASS_FACIAL_VERIFICATION)) {
            // business and the skip-validation flag are attached to their Trigger values before
            // the facial verification trigger is posted with the interactor's receiver.
            Trigger.SERVICE_ID.setObject(business)
            Trigger.VALIDATION.setObject(component.isSkipValidation)
            bus.post(
                Trigger.UAEPASS_FACIAL_VERIFICATION.setObject(
                    interactor.fvDataReceived
                )
            )
        } else if (component.url!!.startsWith(ActionTypes.CALLBACK_CONTAINER)) {
            // The raw component value is handed to the container receiver unchanged.
            interactor.sendDataToReceiver(component.value!!)
        } else if (component.url!!.startsWith(ActionTypes.PREVIEW)) {
            bus.post(Trigger.PREVIEW_FILE.setObject(component.url))
        } else if (component.url!!.startsWith(ActionTypes.DEPENDENCY)) {
            // With an alternate title configured, the currently shown title is sent instead of the
            // value. It goes in a fresh DependencyDataModel named after this component, not in the
            // shared one.
            val value: String? =
                if (component.alternateTitle != null) currentTitle else component.value
            val dependencyDataModel = DependencyDataModel(component.name)
            dependencyDataModel.addRemove("key", value)
            bus.post(dependencyDataModel)
        } else if (component.url!!.startsWith(ActionTypes.DISMISS)) {
            bus.post(Trigger.DISMISS)
        } else if (component.url!!.startsWith(ActionTypes.SCAN_QR)) {
            bus.post(Trigger.SCAN_QR.setObject(interactor.getQRCodeReceiver()))
        } else if (component.url!!.startsWith(ActionTypes.MAP)) {
            // data is serialized to JSON and read back as LocationModel. Any failure is reported
            // through JsonException with the localized JSON error text instead of posting.
            val gson = Gson()
            try {
                val locationModel: LocationModel =
                    gson.fromJson(gson.toJson(component.data), LocationModel::class.java)
                bus.post(Trigger.MAP.setObject(locationModel))
            } catch (e: Exception) {
                JsonException(
                    Throwable("ButtonPresenter => MAP | PERFORM_ACTION => Invalid JSON data Object"),
                    interactor.getComponentContext().getString(R.string.exception_json)
                ).handler.handleException(interactor.getComponentContext())
            }
        } else if (component.url!!.startsWith(ActionTypes.MESSAGE)) {
            //this will add all parent data
            if (dependencyDataModel.params != null && component.messages.size > 0) {
                // After merging this button's params, the whole shared map becomes the data of the
                // first message only. The list is posted even when empty.
                addDataToParams()
                (component.messages[0]).data = dependencyDataModel.getParams()
            }
            bus.post(component.messages)
        } else if (component.url!!.startsWith(ActionTypes.SHARE_APPLINKS)) {
            bus.post(
                Trigger.SHARE_APPLINKS.setObject(
                    component.value
                )
            )
        } else if (component.url!!.startsWith(ActionTypes.SERVER_CALL)) {
            //server call with hit server action url and post screen component to main component
            serverApiCall()
        } else {
            bus.post(Trigger.PERFORM_ACTION.setObject(component.url))
        }
    }

    /**
     * Only list-shaped data is used, read as KeyValueOptions entries whose paramsList pairs are
     * written into the shared params. Later duplicates overwrite earlier ones, so keys "a"=1 then
     * "a"=2 leave 2. Serialization failure or non-list data leaves params untouched.
     */
    fun addDataToParams() {
        if (null != component.data) {
            val gson = Gson()
            var json: String? = null
            try {
                json = gson.toJson(component.data)
            } catch (e: Exception) {
                return
            }
            if (component.data is ArrayList<*>) {
                val keyValueOptions: Array<KeyValueOptions>? =
                    gson.fromJson(json, Array<KeyValueOptions>::class.java)
                if (keyValueOptions != null) {
                    var params = dependencyDataModel.params
                    if (params == null) {
                        params = HashMap()
                    }
                    for (options in keyValueOptions) {
                        if (options.paramsList != null) {
                            for (keyValueParams in options.paramsList) {
                                if (keyValueParams != null) {
                                    params[keyValueParams.key] = keyValueParams.value
                                }
                            }
                        }
                    }
                    dependencyDataModel.params = params
                }
            }
        }
    }

    /**
     * Replaces any existing business object with one bound to BASE_URL and the given interceptor.
     */
    fun setRequestInterceptor(requestInterceptor: RequestInterceptor) {
        business = JourneyBusiness("", JourneyBusiness.BASE_URL, requestInterceptor)
    }

    /**
     * Builds the POST body {"params": {...}} for the url with its SERVER_CALL prefix removed. A
     * data entry with exactly two fields is read as a pair, so {"key":"lang","value":"en"} gives
     * parameter["lang"]="en". Other entries are copied field by field. name, value, icon and
     * locale are written last and override equal keys from data.
     */
    fun serverApiCall() {
        val payload = HashMap<String, Any?>()
        val parameter = HashMap<String, Any?>()
        if (component.data != null)
            for (i in (component.data as ArrayList<LinkedTreeMap<Any, Any>>)) {
                if (i.size == 2) {
                    val values = i.values.toList()
                    parameter.put(values.first().toString(), values.last().toString())
                } else {
                    i.forEach { (key, value) ->
                        parameter[key.toString()] = value
                    }
                }
            }
        parameter["name"] = component.name ?: ""
        parameter["value"] = component.value ?: ""
        parameter["icon"] = component.icon ?: ""
        parameter["locale"] = LocalizationUtility.getLocale()
        payload["params"] = parameter
        interactor.showLoader()
        business?.callPostService(
            component.url!!.replace(ActionTypes.SERVER_CALL,""),
            payload, object : SDGResponseCallback<String?> {
                override fun onResponse(response: SDGResponse<String?>) {
                    interactor.hideLoader()
                    // The response body is read as a Screen, and only its first component is
                    // reloaded into this button's place.
                    val screen = Gson().fromJson(response.body(), Screen::class.java)
                    interactor.reloadComponent(screen.components!!.get(0))
                }

                // Failures only hide the loader and log the message; nothing is shown to the user.
                override fun onFailure(error: SDGResponseError) {
                    interactor.hideLoader()
                    Log.d(TAG, "api error ::: " + error.errorMessage)
                }
            })

    }

    /**
     * Each info title becomes a key. Details that pass the signed-numeric check and fit an Int are
     * stored as Int, and others as text.
     */
    fun whenUrlWithShowPayment(jObject: JSONObject) {
        try {
            for (infoComponent in component.infoList) {
                val res: Boolean = Validators.isSignedNumeric(infoComponent.detail)
                jObject.put(
                    infoComponent.title,
                    if (res) infoComponent.detail.toIntOrNull() ?: infoComponent.detail else infoComponent.detail
                )
            }
            // setParams installs this map as the params, so values gathered earlier by
            // addDataToParams or handleParamsForButtonComponent are not part of this send unless
            // the map includes them.
            val map = JSONUtils.jsonToMap(jObject)
            dependencyDataModel.setParams(map as HashMap<String, Any>)
            interactor.sendParamsToServer(dependencyDataModel)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * With no data, the current shared params are sent as they are. Non-list data is read as an
     * object whose "url" string is shown as an error, and nothing is sent. List data is merged
     * like addDataToParams, except that a "currentStep" value starting with "#" posts a
     * ComponentCallback naming that step and returns without sending.
     */
    private fun handleParamsForButtonComponent() {
        if (null != component.data) {
            val gson = Gson()
            var json: String? = null
            try {
                json = gson.toJson(component.data)
            } catch (e: Exception) {
                return
            }
            if (component.data !is ArrayList<*>) {
                val jsonObject = JSONObject(json).getString("url")
                interactor.showErrorMsg(jsonObject)
                return
            }
            val keyValueOptions: Array<KeyValueOptions>? =
                gson.fromJson(json, Array<KeyValueOptions>::class.java)
            if (keyValueOptions != null) {
                var params = dependencyDataModel.params
                if (params == null) {
                    params = HashMap()
                }
                for (options in keyValueOptions) {
                    if (options.paramsList != null) {
                        for (keyValueParams in options.paramsList) {
                            if (keyValueParams != null) {
                                if (keyValueParams.key == "currentStep" && keyValueParams.value.toString().startsWith("#")) {
                                    val cb = ComponentCallback()
                                    cb.componentName = keyValueParams.value.toString()
                                    bus.post(cb)
                                    return
                                } else params[keyValueParams.key] = keyValueParams.value
                            }
                        }
                    }
                }
                dependencyDataModel.params = params
            }
        }
        interactor.sendParamsToServer(dependencyDataModel)
    }


    /**
     * True only when the lookup result is not -1 and the title is empty, meaning the button shows
     * an icon with no text.
     */
    fun checkForIconAndDetail(): Boolean {
        val icon = ae.gov.belvatro.journeyflow.utils.UIUtils.getImageResourceIdByName(context, component.icon)
        return if (icon == -1) false else getTitle().isEmpty()
    }

    /**
     * Any url starting with "http" counts, which includes "https".
     */
    val isLinkButton: Boolean
        get() = !component.url.isNullOrEmpty() && component.url!!.startsWith("http")

    /**
     * Each entry of the collected params is passed through addRemove on the shared model.
     */
    fun gotDataFromComponentsForServer(params: KeyValueParams) {
        val map = params.toMap()
        for (entry in map.entries) {
            dependencyDataModel.addRemove(entry.key, entry.value)
        }
    }

    /**
     * With an alternate title, EXPAND shows the alternate and COLLAPSE shows the primary title
     * without updating currentTitle, and other actions do nothing. Without an alternate title, or
     * when data is not a DependencyAction, it falls back to the toggling reverseTitle.
     */
    private fun reverseTitle(action: Any?) {
        if (null != action && action is DependencyAction) {
            if (!component.alternateTitle.isNullOrEmpty()) {
                when (action) {
                    DependencyAction.EXPAND -> interactor.setTitle(component.alternateTitle)
                    DependencyAction.COLLAPSE -> interactor.setTitle(getTitle())
                    else -> {}
                }
            } else reverseTitle()
        } else reverseTitle()
    }

    /**
     * Only the first dependency and its first component are consulted. UPDATE shows that
     * component's state as the title, and REVERSE passes its data to reverseTitle. Unlisted
     * actions go straight to the interactor.
     */
    fun handleDependency(action: DependencyAction) {
        val dependencyAction = action
        when (dependencyAction) {
            DependencyAction.UPDATE -> {
                interactor.setTitle((component.dependencies[0]).components.get(0).state)
            }
            DependencyAction.REVERSE -> reverseTitle((component.dependencies[0]).components.get(0).data)
            DependencyAction.EXECUTE_WITH, DependencyAction.EXECUTE_WITHOUT_COUNT -> {
                val dependency = component.dependencies[0]
                // The default action is used unless the threshold is met. With ">", minValue 3 and
                // totalCalculation 5, performAction runs, while a total of 2 keeps the default.
                // "<" compares against maxValue the other way.
                var action = dependencyHelper.getDefaultAction(dependency.performAction)
                if (dependency.updateValue == ">") {
                    if (dependencyHelper.totalCalculation >= (component).minValue) action =
                        dependency.performAction
                    interactor.performAction(action)
                } else if (dependency.updateValue == "<") {
                    if (dependencyHelper.totalCalculation <= component.maxValue) action =
                        dependency.performAction
                    interactor.performAction(action)
                } else interactor.performAction(action)
            }
            else -> interactor.performAction(action)
        }
    }

    /**
     * Tint and border must both be non-empty; a border color alone changes nothing.
     */
    private fun setBackgroundDrawable() {
        if (component.properties != null) {
            if (!component.properties!!.borderColor.isNullOrEmpty() && !component.properties!!.tintColor.isNullOrEmpty()) interactor.setBackground(
                type,
                getDrawable(
                    component.properties!!.cornerRadius,
                    component.properties!!.borderColor
                ),
                Color.parseColor(component.properties!!.tintColor)
            )
        }
    }

    //common Method to getDrawable by using some parms
    private fun getDrawable(cornerRadius: Float, color: String): Drawable {
        // The radius in dp is converted to pixels and repeated in all eight slots of the radii
        // array.
        val radius: Float = Utils.dpToPx(cornerRadius)
        return ae.gov.belvatro.journeyflow.utils.UIUtils.drawRectangle(
            floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            ), Color.parseColor(color)
        )
    }

    companion object {
        /**
         * Log tag used by the click and server-call failure paths.
         */
        val TAG = "ButtonPresenter"
    }
}
