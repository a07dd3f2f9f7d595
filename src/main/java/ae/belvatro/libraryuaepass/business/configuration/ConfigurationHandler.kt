/*
 * Maps a base URL and a ServerType to the authorization, token and user-info URLs. It also holds
 * the shared configurationModel, which UAEPassConfigurationBusiness sets and
 * UAEPassProfileBusiness reads.
 */
package ae.belvatro.libraryuaepass.business.configuration

import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassConfigurationModel

object ConfigurationHandler {
    /**
     * Because this is lateinit, reading it before UAEPassConfigurationBusiness.getConfiguration
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var configurationModel: UAEPassConfigurationModel
    /**
     * Paths are appended with no separator, so baseURL must end in '/'. For example, with N6 a
     * base of B/ gives B/oauth2/authorize.
     */
    fun getAuthorizationEndPoint(baseURL: String, serverType: ServerType): String {
        return when (serverType) {
            ServerType.TX -> baseURL+ "trustedx-authserver/oauth/main-as"
            ServerType.N6 -> baseURL + "oauth2/authorize"
            ServerType.IDS_HUB -> baseURL + "idshub/authorize"
        }
    }

    fun getTokenEndPoint(baseURL: String, serverType: ServerType): String {
        return when (serverType) {
            ServerType.TX -> baseURL+"trustedx-authserver/oauth/main-as/token"
            ServerType.N6 -> baseURL+"oauth2/token"
            ServerType.IDS_HUB -> baseURL+"idshub/token"
        }
    }

    fun getUserInfoEndPoint(baseURL: String, serverType: ServerType): String {
        return when (serverType) {
            ServerType.TX -> baseURL+"trustedx-resources/openid/v1/users/me"
            ServerType.N6 -> baseURL+ "oauth2/userinfo"
            ServerType.IDS_HUB -> baseURL+ "idshub/userinfo"
        }
    }

    fun getWebPortalEndPoint(webPortalBaseURL: String): String {
        return webPortalBaseURL
    }


    enum class ServerType {
        TX, N6, IDS_HUB
    }





}
