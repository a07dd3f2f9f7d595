/*
 * Fetches the user profile through a client built on the environment's base URL and an access
 * token. The request goes to the user-info endpoint stored in ConfigurationHandler.
 */
package ae.belvatro.libraryuaepass.business.profile

import ae.belvatro.libraryuaepass.Constants
import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.configuration.ConfigurationHandler
import ae.belvatro.libraryuaepass.business.profile.model.ProfileModel
import ae.gov.telvetro.business.AbstractLogicLayer
import ae.gov.telvetro.network.model.SDGResponseCallback

class UAEPassProfileBusiness(
    private val environment: Environment,
    accessToken: String
) : AbstractLogicLayer() {

    private val detailInterface: UAEPassProfileInterface

    init {
        val baseURL = Constants.getBaseURL(environment, Constants.serverType)
        client = UAEPassProfileHttpClient(baseURL, accessToken)
        detailInterface =
            (client as UAEPassProfileHttpClient).createRequester(UAEPassProfileInterface::class.java) as UAEPassProfileInterface
    }

    /**
     * UAEPassConfigurationBusiness.getConfiguration must run first; otherwise reading the lateinit
     * configurationModel throws before any request is made.
     */
    fun getProfile(callback: SDGResponseCallback<ProfileModel>) {
        enqueue(
            detailInterface.getProfile(ConfigurationHandler.configurationModel.userInfoEndpoint),
            callback
        )

    }

    companion object{
        private val TAG = UAEPassProfileBusiness::class.java.name
    }
}
