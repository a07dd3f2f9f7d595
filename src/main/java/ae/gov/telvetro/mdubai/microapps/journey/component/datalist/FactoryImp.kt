package ae.gov.telvetro.mdubai.microapps.journey.component.datalist

import ae.gov.belvatro.journeyflow.model.Component

import android.content.Context

import androidx.annotation.RawRes

import com.google.gson.Gson

/**
 * Journey components that the app builds itself, outside a journey: a component's description (a
 * JSON file in res/raw, in the journey engine's form), read into the Component that
 * ComponentsFactory builds.
 */
object FactoryImp {

    @JvmStatic
    fun inflateFormComponent(context: Context?, @RawRes rawId: Int): Component {
        val json = context!!.resources.openRawResource(rawId).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, Component::class.java)
    }
}
