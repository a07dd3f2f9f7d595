package ae.belvatro.libraryuaepass.business.documentsigning

import ae.gov.telvetro.network.SDGAbstractHttpClient

import okhttp3.Credentials

/**
 * The client of UAE PASS's signing service: requests carry the client's credentials, which a
 * header given for an upload (its signing access token) replaces.
 */
class UAEPassDocumentSigningHttpClient(baseUrl: String, clientId: String, clientSecret: String) :
    SDGAbstractHttpClient(baseUrl) {

    init {
        addHeader("Authorization", Credentials.basic(clientId, clientSecret))
    }
}
