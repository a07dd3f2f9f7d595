/*
 * Presents three mutable strings as LookupData: text1 as title, text2 as detail, text3 as code.
 * Later changes to the vars show through at once.
 */
package ae.gov.telvetro.mpay.model.registration

import ae.gov.telvetro.mpay.model.LookupData

class CountryCodeData(var text1: String, var text2: String, var text3: String) :
    LookupData {
    override val title: String
        get() = text1
    override val detail: String
        get() = text2
    override val code: String
        get() = text3
}
