package ae.gov.telvetro.utils;

/**
 * Work run off the main thread; its result (or exception) goes to the caller's handler.
 */
public interface Operation {

    Object execute() throws Exception;
}
