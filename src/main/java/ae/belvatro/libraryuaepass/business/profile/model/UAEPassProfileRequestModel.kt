/*
 * Holds the inputs for a profile request made without an access code: client credentials, redirect
 * scheme with success and failure hosts, scope, response type, acr values, state and locale.
 */
package ae.belvatro.libraryuaepass.business.profile.model

import ae.belvatro.libraryuaepass.business.AuthType
import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.Language

/**
 * Only environment, authenticationType and identifier have defaults (production, PIN and an empty
 * string), so every other field must be given when constructing.
 */
data class UAEPassProfileRequestModel(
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
    var identifier: String = ""
)
