package ae.gov.telvetro.mpay.model

/**
 * An entry of a lookup list (a country code, for instance): the title and detail that a list
 * shows and the code that is sent.
 */
interface LookupData {
    val title: String
    val detail: String
    val code: String
}
