/*
 * Serializable edit modes, each carrying a fixed integer code, with NON_EDIT_MODE coded as -1.
 */
package ae.gov.telvetro.mdubai.myaccount.updateprofile.model

import java.io.Serializable

enum class EditModeEnum(val value: Int) : Serializable {
    NON_EDIT_MODE(-1),
    EMAIL(1),
    MOBILE(2),
    PROFILE(3)
}
