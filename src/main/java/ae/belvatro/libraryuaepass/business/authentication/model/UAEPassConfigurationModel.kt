package ae.belvatro.libraryuaepass.business.authentication.model

/**
 * The UAE PASS endpoints that sign-in and profile requests go to, with a description of the
 * configuration they come from.
 */
data class UAEPassConfigurationModel(
    var authorizationEndpoint: String,
    var proofKeyForCodeExchange: String,
    var desc: Desc,
    var tokenEndpoint: String,
    var userInfoEndpoint: String,
    var webPortalEndpoint: String
)
