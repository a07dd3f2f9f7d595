package ae.belvatro.libraryuaepass.business.authentication.model

/**
 * A configuration's description, in English and in Arabic.
 */
data class Desc(
    var en: String,
    var ar: String
)
