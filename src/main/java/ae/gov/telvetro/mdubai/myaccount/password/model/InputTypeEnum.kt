/*
 * Two codes kept in value: EMAIL as 1 and MOBILE as 2.
 */
package ae.gov.telvetro.mdubai.myaccount.password.model

import java.io.Serializable

enum class InputTypeEnum(val value: Int) : Serializable {
    EMAIL(1),
    MOBILE(2)
}
