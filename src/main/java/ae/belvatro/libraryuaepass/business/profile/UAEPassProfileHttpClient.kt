package ae.belvatro.libraryuaepass.business.profile

import ae.gov.telvetro.network.SDGAbstractHttpClient

/**
 * The client of the UAE PASS userinfo endpoint: every request carries the access token.
 */
class UAEPassProfileHttpClient(baseUrl: String, accessToken: String) :
    SDGAbstractHttpClient(baseUrl) {

    init {
        addHeader("Authorization", "Bearer $accessToken")
    }
}
