package ae.belvatro.libraryuaepass

import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.configuration.ConfigurationHandler
import ae.gov.telvetro.mpay.utils.EnvironmentMapper

/**
 * The UAE PASS hosts of each environment. Each URL goes through EnvironmentMapper.toServer, so the
 * setting mdubai.server.url points them at the replacement server as it does the app's own hosts.
 */
object Constants {

    /** The kind of identity server that the endpoint paths are built for. */
    @JvmStatic
    var serverType = ConfigurationHandler.ServerType.IDS_HUB

    /** The identity host, ending in "/". */
    @JvmStatic
    fun getServerBaseURL(env: Environment): String = EnvironmentMapper.toServer(
        when (env) {
            Environment.PRODUCTION -> "https://id.uaepass.ae/"
            Environment.STAGING -> "https://stg-id.uaepass.ae/"
            Environment.DEV -> "https://dev-id.uaepass.ae/"
        }
    )

    /** The base that the endpoint paths of serverType are joined to; the same host for each type. */
    @JvmStatic
    fun getBaseURL(env: Environment, serverType: ConfigurationHandler.ServerType): String =
        getServerBaseURL(env)

    /** The self-care portal of the environment. */
    @JvmStatic
    fun getWebPortalBaseURL(env: Environment): String = EnvironmentMapper.toServer(
        if (env == Environment.PRODUCTION) "https://selfcare.uaepass.ae/" else "https://stg-selfcare.uaepass.ae/"
    )
}
