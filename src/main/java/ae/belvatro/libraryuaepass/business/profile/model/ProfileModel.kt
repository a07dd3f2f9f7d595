package ae.belvatro.libraryuaepass.business.profile.model

/**
 * A UAE PASS user's profile, as the userinfo endpoint gives it.
 */
data class ProfileModel(
    var sub: String? = null,
    var uuid: String? = null,
    var idn: String? = null,
    var email: String? = null,
    var mobile: String? = null,
    var fullnameEN: String? = null,
    var userType: String? = null
)
