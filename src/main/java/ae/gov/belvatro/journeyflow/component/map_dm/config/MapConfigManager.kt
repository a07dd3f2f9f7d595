package ae.gov.belvatro.journeyflow.component.map_dm.config

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls

/**
 * The settings of Dubai Municipality's land map, which a DM map component sets from its data
 * (the map service, its credentials and token, the labels' scales, the session's timers and
 * messages, the user) before its map fragment reads them. The map services' base URL is under
 * the app's gateway.
 */
object MapConfigManager {

    var MAPSERVICE_URL: String = ""
    var MAPSERVICE_USER: String = ""
    var MAPSERVICE_PASSWORD: String = ""
    var TIMEOUT_TOKEN: String = ""
    var MAPSERVICE_TOKEN: String = ""
    var MAPSERVICE_REFERER: String = ""
    var LABELDISPLAYMINSCALE: Double = 0.0
    var LABELDISPLAYMAXSCALE: Double = 0.0
    var ALERTBEFORTIMERMSG: String = ""
    var TIMERALERTMSGDURATION: Int = 0
    var ALERTTIMERBEFORE: Int = 0
    var TIMERTIME: Int = 0
    var CONFIRMMSG: String = ""
    var LOGGEDINUSERNAME: String = ""

    fun getBaseUrl(): String = MDubaiUrls.BASE_URL + "dm/gis/5.0.0/"
}
