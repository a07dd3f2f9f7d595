package ae.belvatro.libraryuaepass.business.authentication.model

import ae.belvatro.libraryuaepass.business.AuthType
import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.Language

/**
 * What a UAE PASS sign-in (access token) request needs, in the order of the profile request;
 * nationalId is set only for a face verification of a known customer.
 */
data class UAEPassAccessTokenRequestModel(
    var environment: Environment = Environment.PRODUCTION,
    var clientId: String,
    var clientSecret: String,
    var scheme: String,
    var failureHost: String,
    var successHost: String,
    var redirectUrl: String,
    var scope: String,
    var responseType: String,
    var acrValues: String,
    var state: String,
    var locale: Language,
    var authenticationType: AuthType = AuthType.PIN,
    var nationalId: String? = null
)
