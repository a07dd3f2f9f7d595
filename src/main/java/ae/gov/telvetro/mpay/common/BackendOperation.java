package ae.gov.telvetro.mpay.common;

/**
 * Work that ActivityBase.executeOperation runs off the main thread; a thrown exception is the
 * failure.
 */
public interface BackendOperation {
    void execute() throws Exception;
}
