/*
 * Embeds a map fragment in a journey form component and feeds the plot the user confirms back into
 * the journey as a dependency value. Construction binds the layout, runs a dependency check and
 * then fetches a DM token through the JourneyBusiness that getRequestInterceptor builds from an
 * Otto bus event. On success, the userInfo login parameters in the component data are copied into
 * MapConfigManager's static fields. The fragment is then created with the token, the raw body, the
 * user name and two serializable callbacks. It is added through the activity delivered by the bus,
 * held only as a WeakReference.
 */
package ae.gov.belvatro.journeyflow.component.map_dm

import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.ui.form.ScrollableField
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.business.JourneyBusiness
import ae.gov.belvatro.journeyflow.business.JourneyConfig
import ae.gov.belvatro.journeyflow.business.RequestInterceptor
import ae.gov.belvatro.journeyflow.component.MapBaseComponent
import ae.gov.belvatro.journeyflow.component.map_dm.config.MapConfigManager
import ae.gov.belvatro.journeyflow.component.map_dm.interfaces.IObjectGetter
import ae.gov.belvatro.journeyflow.component.map_dm.interfaces.ILandSelector
import ae.gov.belvatro.journeyflow.component.map_dm.models.response.DMToken
import ae.gov.belvatro.journeyflow.component.map_dm.models.response.InitialParamsResponse
import ae.gov.belvatro.journeyflow.component.map_dm.utils.MapDMFragment
import ae.gov.belvatro.journeyflow.databinding.MapDmComponentInnerBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.DependencyDataModel

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import org.json.JSONObject

@Suppress("unchecked_cast")
class MapDMComponent
constructor(
    context: Context, viewGroup: ViewGroup,
    component: Component, bus: Bus
) : MapBaseComponent(context, viewGroup, component, bus), ScrollableField {


    // Assigned in init from view; the !! makes construction fail if no binding exists for that
    // view.
    private var bindin: MapDmComponentInnerBinding

    override fun getLayoutId(): Int {
        return R.layout.map_dm_component_inner
    }

    // addMapFragment dereferences business with !!, so business must already be non-null when this
    // block runs.
    init {
        bindin = DataBindingUtil.bind(view)!!
        receiveDependencyFromComponents(null)
        addMapFragment()
    }

    @Subscribe
    fun getAppCompatActivity(appCompatActivity: AppCompatActivity) {
        this.appCompatActivity = WeakReference(appCompatActivity)
    }

    private var appCompatActivity: WeakReference<AppCompatActivity>? = null

    @Subscribe
    fun getJourneyConfig(config: JourneyConfig) {

    }

    // Replaced on every interceptor event; the fragment reads it through IObjectGetter at call
    // time, so it always gets the latest instance.
    var business: JourneyBusiness? = null

    @Subscribe
    fun getRequestInterceptor(interceptor: RequestInterceptor) {

        // Each interceptor event creates a new JourneyBusiness against the map base URL, with an
        // empty first argument.
        business =
            JourneyBusiness("", MapConfigManager.getBaseUrl(), interceptor)

    }

    private fun addMapFragment() {
        showLoader()
        // The fragment is created only when this token request succeeds.
        business!!.fetchDMToken(
            MapConfigManager.getBaseUrl(),
            object : SDGResponseCallback<DMToken> {
                override fun onResponse(res: SDGResponse<DMToken>) {
                    val token = res.body().token
                    hideLoader()
                    val fragment = MapDMFragment()
                    // component.data must be a JSON object with string keys userInfo, uuid and
                    // body; getString throws JSONException inside this callback if any key is
                    // missing.
                    val json =JSONObject(component.data.toString())

                    val response = Gson().fromJson(json.getString("userInfo"), InitialParamsResponse::class.java)
                    // These writes set process-wide MapConfigManager state that other map code
                    // reads, so they must finish before the fragment is created. The token and
                    // referer fall back to empty strings when null, and the scale and timer values
                    // are converted to Double and Int.
                    MapConfigManager.MAPSERVICE_URL= response.login_params.mapServiceBaseURL
                    MapConfigManager.MAPSERVICE_USER= response.login_params.baseMapServiceUser
                    MapConfigManager.MAPSERVICE_PASSWORD= response.login_params.baseMapServicePassword
                    MapConfigManager.TIMEOUT_TOKEN= response.time_out_token
                    MapConfigManager.MAPSERVICE_TOKEN= response.login_params.mapservice_token?:""
                    MapConfigManager.MAPSERVICE_REFERER= response.login_params.baseMapServiceTokenHttpReferer?:""
                    MapConfigManager.LABELDISPLAYMINSCALE= response.login_params.labelDisplayMinScale.toDouble()
                    MapConfigManager.LABELDISPLAYMAXSCALE= response.login_params.labelDisplayMaxScale.toDouble()
                    MapConfigManager.ALERTBEFORTIMERMSG= response.login_params.alertBlockTimerMessageC
                    MapConfigManager.TIMERALERTMSGDURATION= response.login_params.blockAlertMessageDuration.toInt()
                    MapConfigManager.ALERTTIMERBEFORE= response.login_params.alertBlockTimer.toInt()
                    MapConfigManager.TIMERTIME= response.login_params.blockTimer.toInt()
                    MapConfigManager.CONFIRMMSG= response.login_params.confirmMsgC
                    // The uuid doubles as the logged-in user name and is also put into the bundle
                    // below.
                    MapConfigManager.LOGGEDINUSERNAME = json.getString("uuid")

                    val bundle = Bundle()
                    bundle.apply {
                        putString(MapDMFragment.TOKEN, token)
                        putString(MapDMFragment.Params, json.getString("body"))
                        putString(MapDMFragment.Username, MapConfigManager.LOGGEDINUSERNAME)
                        putSerializable(MapDMFragment.OBJECT_GETTER, object :
                            IObjectGetter {
                            override fun getObject(): Any? {
                                return business
                            }
                        })
                        putSerializable(MapDMFragment.CALLBACK, object :
                            ILandSelector {
                            // The confirmed selection is serialized with Gson and stored under the
                            // component name before being sent; for example, a null selection is
                            // sent as the JSON text null.
                            override fun onConfirm(any: Any?) {
                                val model = DependencyDataModel()
                                model.addRemove(component.name, Gson().toJson(any))
                                sendParamsToServer(model)

                            }

                            override fun onDismiss() {

                            }

                        })
                    }
                    fragment.arguments = bundle
                    // If the activity was never delivered or has been collected, the chain stops
                    // at a null and no fragment is added, although the loader is already hidden.
                    appCompatActivity?.get()?.supportFragmentManager?.beginTransaction()
                        ?.add(R.id.llContainerMap, fragment)
                        ?.commit()

                }

                // On failure, the loader is hidden and the error object handles reporting with the
                // component context; no fragment is added.
                override fun onFailure(error: SDGResponseError) {
                    hideLoader()
                    error.handleError(componentContext)
                }


            })



    }


    // Also called from init with null; each bus event passes its model to
    // checkComponentDependency.
    @Subscribe
    fun receiveDependencyFromComponents(dataModel: DependencyDataModel?) {
        checkComponentDependency(dataModel)
    }
}
