package ae.belvatro.libraryuaepass;

/**
 * The result of a UAE PASS document signing: the signer process id and the address of the signed
 * document, or the error that ended it.
 */
public interface UAEPassDocumentSigningCallback {

    void getDocumentUrl(String spId, String documentURL, String error);
}
