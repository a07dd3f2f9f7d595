package ae.gov.telvetro.mdubai.login.model

/**
 * The six digit boxes of the OTP screen, two-way bound to its layout.
 */
class Otp {
    var first: String = ""
    var second: String = ""
    var third: String = ""
    var fourth: String = ""
    var fifth: String = ""
    var sixth: String = ""

    /** The six boxes in order, e.g. "123456". */
    val otpValue: String
        get() = first + second + third + fourth + fifth + sixth

    fun clear() {
        first = ""
        second = ""
        third = ""
        fourth = ""
        fifth = ""
        sixth = ""
    }
}
