package ae.belvatro.libraryuaepass;

/**
 * A downloaded signed document: its bytes, or the error that ended the download.
 */
public interface UAEPassDocumentDownloadCallback {

    void getDocument(byte[] document, String error);
}
