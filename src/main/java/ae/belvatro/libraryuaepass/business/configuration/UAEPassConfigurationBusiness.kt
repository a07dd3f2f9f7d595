/*
 * Builds the endpoint configuration locally instead of requesting it. getConfiguration assembles a
 * UAEPassConfigurationModel from Constants and ConfigurationHandler, stores it in
 * ConfigurationHandler.configurationModel for later requests, and reports it through the callback.
 * The init block still prepares an HTTP client and requester against the server base URL for the
 * environment.
 */
package ae.belvatro.libraryuaepass.business.configuration

import ae.belvatro.libraryuaepass.Constants
import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.authentication.model.Desc
import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassConfigurationModel
import ae.gov.telvetro.business.AbstractLogicLayer
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback

class UAEPassConfigurationBusiness(val env: Environment) :
    AbstractLogicLayer() {

    private val detailInterface: UAEPassConfigurationInterface

    init {
        val baseURL = Constants.getServerBaseURL(env)
        client = UAEPassConfigurationHttpClient(baseURL)
        detailInterface =
            client!!.createRequester(UAEPassConfigurationInterface::class.java) as UAEPassConfigurationInterface
    }

    /**
     * Runs synchronously: the callback fires before this method returns, with a success
     * SDGResponse and code 0.
     */
    fun getConfiguration(
        clientId: String,
        callback: SDGResponseCallback<UAEPassConfigurationModel>
    ) {
        // The configuration is built locally from Constants
        val configurationModel = getDefaultConfiguration()
        // This must happen before any UAEPassProfileBusiness.getProfile call, because that call
        // reads userInfoEndpoint from this model.
        ConfigurationHandler.configurationModel = configurationModel
        val response: SDGResponse<UAEPassConfigurationModel> =
            SDGResponse(true, 0, configurationModel)
        callback.onResponse(response)
    }

    private fun getDefaultConfiguration(): UAEPassConfigurationModel {
            var severType = Constants.serverType
            // DEV always uses N6 whatever Constants.serverType says, and the chosen server type
            // sets both the base URL and the endpoint paths.
            if (env == Environment.DEV) {
                severType = ConfigurationHandler.ServerType.N6
            }
            val baseURL = Constants.getBaseURL(env, severType)
            val webPortalBaseURL = Constants.getWebPortalBaseURL(env)
            val authorizationEndPoint =
                ConfigurationHandler.getAuthorizationEndPoint(baseURL, severType)
            val tokenEndPoint = ConfigurationHandler.getTokenEndPoint(baseURL, severType)
            val userInfoEndPoint = ConfigurationHandler.getUserInfoEndPoint(baseURL, severType)
            // The web portal URL is used exactly as configured, with no path appended.
            val webPortalEndPoint = ConfigurationHandler.getWebPortalEndPoint(webPortalBaseURL)

            return UAEPassConfigurationModel(
                authorizationEndpoint = authorizationEndPoint,
                proofKeyForCodeExchange = "10",
                desc = Desc(
                    "Default Configuration",
                    "Default Configuration"
                ),
                tokenEndpoint = tokenEndPoint,
                userInfoEndpoint = userInfoEndPoint,
                webPortalEndpoint = webPortalEndPoint
            )
        }



    companion object{

        private val TAG = UAEPassConfigurationBusiness::class.java.name
    }


}
