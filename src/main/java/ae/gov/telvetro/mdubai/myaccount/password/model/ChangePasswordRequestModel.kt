package ae.gov.telvetro.mdubai.myaccount.password.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer's password change: the current password and the new one typed twice.
 */
class ChangePasswordRequestModel(
    @SerializedName("oldPassword")
    var oldPassword: String?,
    @SerializedName("newPassword")
    var newPassword: String?,
    @SerializedName("confirmPassword")
    var confirmPassword: String?
)
