package ae.gov.telvetro.mpay.util;

/**
 * Work that ActivityBase.executeOperation runs off the main thread; a thrown exception is the
 * failure.
 */
public interface BackendOperation {
    void perform() throws Exception;
}
