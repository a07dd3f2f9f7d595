package ae.gov.belvatro.journeyflow.model.brokerdirectory

/**
 * A row of the broker directory: a broker (card holder) and the office they work for. Every row
 * of a page carries the total number of rows the server holds.
 */
data class Broker(
    val cardNumber: String? = null,
    val cardHolderName: String? = null,
    val cardHolderPhoto: String? = null,
    val realEstateNumber: String? = null,
    val officeName: String? = null,
    val officeLogo: String? = null,
    val officeRank: BrokerOfficeRank? = null,
    val totalRowsCount: Int? = null
)
