package ae.belvatro.libraryuaepass.business.configuration

import ae.gov.telvetro.network.SDGAbstractHttpClient

/**
 * The client of the UAE PASS configuration; the configuration is built locally, so it sends
 * nothing yet.
 */
class UAEPassConfigurationHttpClient(baseUrl: String) : SDGAbstractHttpClient(baseUrl)
