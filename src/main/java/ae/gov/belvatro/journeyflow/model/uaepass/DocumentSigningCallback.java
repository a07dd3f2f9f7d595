package ae.gov.belvatro.journeyflow.model.uaepass;

/**
 * Receives a signed document from the signing service, or the error.
 */
public interface DocumentSigningCallback {
    void getDocumentUrl(String spId, String document, String error);
}
