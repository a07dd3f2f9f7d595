package ae.gov.belvatro.journeyflow.component.map_dm.models.response

/**
 * The DM map's settings that a DM map component's data carries as its "userInfo" (read by
 * Gson): the map service's login parameters and the token's time out.
 */
data class InitialParamsResponse(
    val login_params: LoginParams = LoginParams(),
    val time_out_token: String = ""
) {

    data class LoginParams(
        val mapServiceBaseURL: String = "",
        val baseMapServiceUser: String = "",
        val baseMapServicePassword: String = "",
        val mapservice_token: String? = null,
        val baseMapServiceTokenHttpReferer: String? = null,
        val labelDisplayMinScale: String = "0",
        val labelDisplayMaxScale: String = "0",
        val alertBlockTimerMessageC: String = "",
        val blockAlertMessageDuration: String = "0",
        val alertBlockTimer: String = "0",
        val blockTimer: String = "0",
        val confirmMsgC: String = ""
    )
}
