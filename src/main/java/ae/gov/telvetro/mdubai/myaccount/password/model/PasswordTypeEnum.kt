/*
 * Two codes kept in value: CREATE_ACCOUNT as 1 and RESET as 2.
 */
package ae.gov.telvetro.mdubai.myaccount.password.model

import java.io.Serializable

enum class PasswordTypeEnum(val value: Int) : Serializable {
    CREATE_ACCOUNT(1),
    RESET(2)
}
