package ae.lordenix.tracing

/**
 * A trace that SDLogger can post or keep offline.
 */
interface ITrace
