/*
 * Stages a transaction trace can report; Initiated is the only one.
 */
package ae.lordenix.tracing.transaction

enum class TransactionStage {
    Initiated
}
