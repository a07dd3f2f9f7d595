/*
 * Groups the inputs for a profile request made with an access code; every field is mutable and
 * only environment has a default, production.
 */
package ae.belvatro.libraryuaepass.business.profile.model

import ae.belvatro.libraryuaepass.business.Environment

data class UAEPassProfileRequestByAccessCodeModel(
    var environment: Environment = Environment.PRODUCTION,
    var clientId: String,
    var clientSecret: String,
    var redirectUrl: String,
    var accessCode: String,
    var state: String,
)
