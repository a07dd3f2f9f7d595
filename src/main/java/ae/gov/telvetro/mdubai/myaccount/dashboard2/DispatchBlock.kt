package ae.gov.telvetro.mdubai.myaccount.dashboard2

/**
 * What a DispatchGroup runs once all its work is done.
 */
fun interface DispatchBlock {
    fun onComplete()
}
