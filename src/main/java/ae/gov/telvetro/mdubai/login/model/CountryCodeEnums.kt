package ae.gov.telvetro.mdubai.login.model

/**
 * The countries whose mobile numbers the verification screens take, with their calling code.
 */
enum class CountryCodeEnums(val code: String) {
    UAE("971")
}
