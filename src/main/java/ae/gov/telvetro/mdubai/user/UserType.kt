package ae.gov.telvetro.mdubai.user

/**
 * Kind of the signed-in user. DUBAI_NOW is an mPay (BrinoRio) account; GUEST is the shared guest
 * account that every device signs in with until the user logs in.
 */
enum class UserType {
    GUEST,
    DUBAI_NOW,
    DUBAI_ID,
    UAEPASS
}
