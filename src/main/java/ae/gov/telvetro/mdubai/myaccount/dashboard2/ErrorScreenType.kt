package ae.gov.telvetro.mdubai.myaccount.dashboard2

/**
 * The message screens of the dashboard: no connection, a failed server, a guest who can see more
 * after logging in, no tile chosen, and the banner over tiles of which some failed.
 */
enum class ErrorScreenType {
    NETWORK,
    SERVER,
    GUEST,
    NO_SELECTION,
    PARTIAL_ERROR
}
