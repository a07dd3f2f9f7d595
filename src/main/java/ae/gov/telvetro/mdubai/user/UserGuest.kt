package ae.gov.telvetro.mdubai.user

/**
 * The guest account: an mPay account registered per device (see LoginBusiness.registerGuestUser),
 * so its tokens renew the same way.
 */
class UserGuest : UserBrinoRio()
