package ae.belvatro.libraryuaepass.business.documentsigning

/**
 * The answer of a download: the body's bytes, or the error.
 */
interface ByteResponseHandler {
    fun onSuccess(response: ByteArray?)
    fun onFailure(error: String?)
}
