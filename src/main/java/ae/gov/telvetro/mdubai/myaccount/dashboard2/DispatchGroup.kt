package ae.gov.telvetro.mdubai.myaccount.dashboard2

/**
 * Counts pieces of work under way: each enter is matched by one exit, and when the count is back
 * to zero the completion block runs (at once if it is set while nothing is under way). Used on
 * the main thread, where the callbacks arrive.
 */
class DispatchGroup {

    private var count = 0
    private var completionBlock: DispatchBlock? = null

    fun enter() {
        count++
    }

    fun exit() {
        if (count > 0) {
            count--
        }
        if (count == 0) {
            completionBlock?.onComplete()
        }
    }

    fun setCompletionBlock(block: DispatchBlock) {
        completionBlock = block
        if (count == 0) {
            block.onComplete()
        }
    }
}
