package ae.gov.telvetro.loader;

/**
 * One call queued in a DSGLoadingManager. It must end with state.finish() or
 * state.finishWithError(..).
 */
public interface DSGLoadingCallerInterface {
    void execute(DSGLoadingManager.DSGLoadingState state, Object prevCallResponse);
}
