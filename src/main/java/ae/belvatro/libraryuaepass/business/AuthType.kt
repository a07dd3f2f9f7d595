package ae.belvatro.libraryuaepass.business

/**
 * How the user confirms a UAE PASS request.
 */
enum class AuthType {
    PIN
}
