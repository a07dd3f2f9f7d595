package ae.belvatro.libraryuaepass.business

/**
 * The UAE PASS environment that a request goes to.
 */
enum class Environment {
    DEV,
    STAGING,
    PRODUCTION
}
