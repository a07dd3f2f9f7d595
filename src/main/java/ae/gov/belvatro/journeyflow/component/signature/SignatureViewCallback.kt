package ae.gov.belvatro.journeyflow.component.signature

/**
 * Told by the signature screen what was signed: the drawing as a base64 PNG, or "" when the
 * canvas was cleared.
 */
interface SignatureViewCallback {
    fun onSignatureUpdated(base64String: String?)
}
