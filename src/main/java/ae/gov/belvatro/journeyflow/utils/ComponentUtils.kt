/*
 * Helpers that form components use to normalise selection state, read dependency settings and turn
 * a submitted value into bus events. submitWithParams is the main route. It tries to read the
 * value as a map location, a document or a file-picker selection, and it posts a matching Trigger
 * and stops at the first hit. Otherwise it merges option parameters into the dependency model
 * through handleParamsForComponent and finishes with sendParamsToServer, which posts a
 * ComponentCallback. The remaining helpers scan dependencies for given actions, pick a spinner
 * background, unwrap a Context to its Activity and show an attachment-source chooser.
 */
package ae.gov.belvatro.journeyflow.utils

import ae.gov.telvetro.model.IValue
import ae.gov.belvatro.journeyflow.model.KeyValueOptions
import ae.gov.telvetro.utils.KeyValueParams
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.form.FormCalendarComponentV2
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel
import ae.gov.belvatro.journeyflow.model.ActionTypes
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.ComponentCallback
import ae.gov.belvatro.journeyflow.model.ComponentDocObj
import ae.gov.belvatro.journeyflow.model.DependencyAction
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.model.SourceType
import ae.gov.belvatro.journeyflow.model.Style
import ae.gov.belvatro.journeyflow.model.Trigger
import ae.gov.belvatro.journeyflow.utils.StyleMapperContract.Companion.BackgroundStyleNames

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.squareup.otto.Bus

import org.json.JSONObject

object ComponentUtils {

    const val COUNT = "{{COUNT}}"
    const val PRICE = "{{PRICE}}"

    /**
     * For multi-select components, a single String selection is wrapped in a one-element list, so
     * "A" becomes ["A"]. Selections of any other type, and all single-select components, are left
     * as they are.
     */
    @JvmStatic
    fun checkSelectedValueAndFix(component: Component) {
        if (component.isMultiple) {
            val lastObject = component.lastSelectedObject
            if (lastObject != null && lastObject is String) {
                val newValues = arrayListOf<Any?>().apply {
                    add(lastObject)
                }
                component.lastSelectedObject = newValues
            }
        }
    }

    /**
     * Every option is unchecked; a component whose options are null is left untouched.
     */
    @JvmStatic
    fun clearMultiSelection(component: Component) {
        component.options?.forEach {
            it.isChecked = false
        }
    }

    /**
     * Does a linear, case-insensitive search by value and returns the first matching index, or -1
     * when nothing matches or the list is empty. For example, with values ["Yes", "No"] and "no"
     * the result is 1.
     */
    @JvmStatic
    fun findValuePosition(list: List<IValue>, value: String): Int {
        val all = list.size
        for (k in 0 until all) {
            if (value.equals(list[k].value, true))
                return k
        }
        return -1
    }

    /**
     * Only dependencies whose action is among the given actions are examined. With no such
     * dependency, or none holding components, the result is (false, null).
     */
    @JvmStatic
    fun checkIfDependencyCalled(
        component: Component,
        stopWhenFound: Boolean, vararg actions: DependencyAction
    ): Pair<Boolean, Any?> {
        var result = false
        var dataObject: Any? = null
        // Both results come from the last component visited, or from the first match when
        // stopWhenFound is true.
        component.dependencies.forEach { dependency ->
            if (listOf(*actions).contains(dependency.action)) {
                for (dependencyComponent in dependency.components) {
                    result = dependencyComponent.isDependencyNameCompared
                    dataObject = dependencyComponent.data
                    if (result && stopWhenFound)
                        return Pair(result, dataObject)
                }
            }
        }
        return Pair(result, dataObject)
    }

    /**
     * Works like checkIfDependencyCalled but returns the dependency's updateValue instead of the
     * component's data. With stopWhenFound, the value comes from the dependency holding the first
     * compared component.
     */
    @JvmStatic
    fun checkForUpdateValue(
        component: Component,
        stopWhenFound: Boolean, vararg actions: DependencyAction
    ): Pair<Boolean, Any?> {
        var result = false
        var updateVal: String? = null
        component.dependencies.forEach { dependency ->
            if (listOf(*actions).contains(dependency.action)) {
                for (dependencyComponent in dependency.components) {
                    result = dependencyComponent.isDependencyNameCompared
                    updateVal = dependency.updateValue
                    if (result && stopWhenFound)
                        return Pair(result, updateVal)
                }
            }
        }
        return Pair(result, updateVal)
    }

    /**
     * Takes the data and the update text of the first matching dependency and fills the text from
     * the data. For example, update text "Total {{COUNT}}" with data {"{{COUNT}}": "3"} gives
     * (true, "Total 3").
     */
    @JvmStatic
    fun getMessageFromUpdateDependency(
        action: DependencyAction,
        component: Component
    ): Pair<Boolean, Any?> {

        val isUpdate = checkIfDependencyCalled(component, true, action).second
        var updateValue = checkForUpdateValue(component, true, action).second.toString()
        if (isUpdate != null && !TextUtils.isEmpty(updateValue)) {
            if (isUpdate is HashMap<*, *>) {
                val params = isUpdate as HashMap<String, String?>
                for (key in params.keys) {
                    val extra = params[key]
                    if (extra != null) {
                        updateValue = updateValue.replace(key, extra)
                    }
                }
                return Pair(true, updateValue)
            }
        } else {
            // When no data was found, the component title is returned as the message instead.
            return Pair(true, component.title)
        }
        // This is reached when data exists but is not a HashMap; the raw data is handed back
        // together with false.
        return Pair(false, isUpdate)
    }

    /**
     * Converts the option list in data into KeyValueOptions through a Gson round trip and copies
     * every non-null param into the model's params. It returns null when data holds no options. A
     * currentStep param whose value starts with "#" instead posts a ComponentCallback naming that
     * step and returns null at once, so later params are not copied.
     */
    @JvmStatic
    fun handleParamsForComponent(
        bus: Bus,
        data: Any?,
        isSkipValidation: Boolean,
        dependencyDataModel: DependencyDataModel
    ): DependencyDataModel? {
        if (data != null) {
            val g = Gson()
            val options = g.fromJson(g.toJson(data as ArrayList<KeyValueOptions?>), Array<KeyValueOptions>::class.java)
            if (options == null || options.isEmpty()) {
                return null
            }
            // The model's own map is reused when present, so params are added to it in place and a
            // repeated key overwrites the earlier value.
            val requestParams = if (dependencyDataModel.params != null) dependencyDataModel.params else {
                hashMapOf<String, Any?>()
            }
            options.forEach {
                var k2o: KeyValueOptions = it
                if (k2o.paramsList != null && k2o.paramsList.isNotEmpty()) {
                    k2o.paramsList.forEach {
                        if (it != null) {
                            if (it.key.equals("currentStep", true)
                                && it.value.toString().startsWith("#")) {
                                val callback = ComponentCallback()
                                callback.setComponentName(it.value.toString())
                                callback.setSkipValidation(isSkipValidation)
                                bus.post(callback)
                                return null
                            }
                            requestParams!![it.key] = it.value
                        }
                    }
                }
            }
            dependencyDataModel.params = requestParams
        }
        return dependencyDataModel
    }

    /**
     * This component used to check if has any default params that needs to send via component call.
     * If not have, regular send component and its value
     */
    @JvmStatic
    fun submitWithParams(
        bus: Bus,
        name: String?,
        value: String?,
        data: Any?,
        isSkipValidation: Boolean,
        dependencyDataModel: DependencyDataModel,
        component: Component? = null
    ) {
        var dmLocal: DependencyDataModel? = null
        if (value != null) {
            val g = Gson()

            try {
                // A value counts as a location only with a non-empty title and address and
                // non-zero coordinates. A parse failure is logged and the next reading of the
                // value is tried.
                val location = g.fromJson(value, LocationModel::class.java)
                if (location != null && !TextUtils.isEmpty(location.title) && !TextUtils.isEmpty(location.address) && location.latitude != 0.0 && location.longitude != 0.0) {
                    bus.post(Trigger.MAP.setObject(location))
                    return
                }

            } catch (e: Exception) {
                Log.d("error is ", e.toString())
            }


            try {
                // Next the value is read as a document with a url or base64 content. It is shared
                // when the component's url is the share action and previewed otherwise.
                val obj = g.fromJson(value, ComponentDocObj::class.java)
                if (obj != null && !TextUtils.isEmpty(obj.url) || !TextUtils.isEmpty(obj!!.base64)) {
                    if (component != null) {
                        if (ActionTypes.SHARE == component.url) {
                            bus.post(Trigger.SHARE.setObject(obj))
                            return
                        } else {
                            bus.post(Trigger.PREVIEW_FILE.setObject(obj))
                            return
                        }
                    }
                    bus.post(Trigger.PREVIEW_FILE.setObject(obj))
                    return
                }
            } catch (e: Exception) {
                Log.d("error is ", e.toString())
            }

            try {
                // For a file-picker component with a chosen file, the component name and file id
                // are posted instead of the raw value.
                if (component != null && component!!.url != null && component!!.url.startsWith(ActionTypes.FILE_PICKER)) {
                    val componentFile = component!!.componentFile
                    if (componentFile != null) {
                        val json = JSONObject()
                        json.put("name", component!!.name)
                        json.put("id", componentFile.fId)
                        bus.post(Trigger.FILE_PICKER.setObject(json))
                        return
                    }
                }
            } catch (e: Exception) {
                Log.d("error is ", e.toString())
            }
        }
        // Only list data carries option params. A null result means either there were no options
        // or a step navigation was already posted, so nothing is sent.
        val isArrayList = data is ArrayList<*>
        if (isArrayList) {
            try {
                dmLocal = handleParamsForComponent(bus, data, isSkipValidation, dependencyDataModel)
                if (dmLocal == null) {
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If conversion fails, a fresh model is used locally, while dependencyDataModel is
                // still the one sent below.
                dmLocal = DependencyDataModel()
            }

        }
        if (dmLocal != null) {
            dmLocal.addRemove(name, value)
        }
        // handleParamsForComponent fills params on the same model it receives, so merged option
        // params reach the callback through dependencyDataModel.
        sendParamsToServer(bus, name, value, isSkipValidation, dependencyDataModel)
    }

    /**
     * Posts a component callback carrying the component name and value together with the dependency parameters
     */
    @JvmStatic
    fun sendParamsToServer(
        bus: Bus,
        componentName: String?,
        componentValue: Any?,
        isSkipValidation: Boolean,
        dependencyDataModel: DependencyDataModel
    ) {
        // The component's own name and value go in first, then each dependency param. Null keys
        // and empty strings are skipped, while non-string values, null included, are added as they
        // are.
        val data = KeyValueParams()
        data.addParam(componentName, componentValue)
        val dependenceParams = dependencyDataModel.params
        val keySet = dependenceParams.keys
        for (key in keySet) {
            if (key == null) continue
            val keyName = key.toString()
            val valueObject = dependenceParams[keyName]

            if (valueObject is String) {
                if (!TextUtils.isEmpty(valueObject)) { // if value is not empty
                    // add the param if it isn't there yet or the value is not empty
                    if (!data.containsKey(keyName) || !TextUtils.isEmpty(valueObject))
                        data.addParam(keyName, valueObject)
                }
            } else {
                data.addParam(keyName, valueObject)
            }
        }

        val callback = ComponentCallback()
        callback.setComponentName(componentName)
        callback.setParams(data)
        callback.setSkipValidation(isSkipValidation)
        bus.post(callback)

    }

    fun transformToSpinner(
        innerComponent: Component,
        formComponent: FormCalendarComponentV2,
        index: Int
    ) {
        // The secondary card background is the default. A missing style is replaced with the
        // secondary style, and any other style id keeps the default drawable.
        var backgroundDrawableId = R.drawable.cardview_secondary_background
        if (innerComponent.style == null) {
            innerComponent.style = Style(BackgroundStyleNames.cardview_secondary.name)
        } else if (innerComponent.style.sid != null) {
            if (innerComponent.style.sid == BackgroundStyleNames.cardview_primary.name) {
                backgroundDrawableId = R.drawable.cardview_primary_background
            } else if (innerComponent.style.sid == BackgroundStyleNames.cardview_primary_border.name) {
                backgroundDrawableId = R.drawable.cardview_primary_with_border_background
            }
        }

        formComponent.setViewProperties(backgroundDrawableId)

    }

    /**
     * Walks the chain of base contexts until it reaches an Activity. The context must be backed by
     * an Activity, or the final cast throws ClassCastException.
     */
    @JvmStatic
    fun getActivityFromContextWrapper(context: Context): Activity {
        var viewContext = context
        while (viewContext !is Activity && viewContext is ContextWrapper) {
            viewContext = viewContext.baseContext
        }
        return viewContext as Activity
    }

    /**
     * Shows a chooser for the attachment source (gallery, camera and optionally PDF),
     * unless the source type already names the camera or the gallery
     */
    fun showImageSourceChoosers(context: Context,sourceType:String, isPdf: Boolean, onClick: (SourceType) -> Unit) {
        // A source type naming the camera or the gallery skips the dialog and reports that choice
        // at once.
        when (sourceType) {
        SourceType.CAMERA.toString()->onClick(SourceType.CAMERA)
        SourceType.GALLERY.toString()->onClick(SourceType.GALLERY)
        else->{
            val alert = AlertDialog.Builder(context)
            val attachment = context.getString(R.string.msg_ds_attachment)
            alert.setTitle(context.getString(R.string.msg_ds_attachment))

            val items = ArrayList<CharSequence>()
            items.add(context.getString(R.string.lbl_ds_photo_video))
            items.add(context.getString(R.string.lbl_ds_camera))
            if (isPdf)
                items.add(context.getString(R.string.importpdf))
            // Item positions map to sources: 0 is the gallery, 1 is the camera, and 2, present
            // only when isPdf is true, is SourceType.ALL.
            alert.setItems(items.toTypedArray()) { dialog, which ->
                when (which) {
                    0 -> onClick(SourceType.GALLERY)
                    1 -> onClick(SourceType.CAMERA)
                    2 -> onClick(SourceType.ALL)
                }
            }

            // The title is set again as a span colored with text_control_primary across its whole
            // length, which replaces the plain title set above.
            val fcsColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_control_primary))

            val spannableTitle = SpannableStringBuilder(attachment)
            spannableTitle.setSpan(fcsColor, 0, attachment.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            alert.setTitle(spannableTitle)
            alert.create().show()
        }
    }
    }
}
