package ae.belvatro.libraryuaepass.business

/**
 * The language of the UAE PASS pages (ui_locales).
 */
enum class Language(val value: String) {
    EN("en"),
    AR("ar")
}
