/*
 * Kinds of instrument a trace can carry; INFO is the only one.
 */
package ae.lordenix.tracing

enum class InstrumentType {
    INFO
}
