/*
 * Checks a password against five rules at once: of builds one flag per rule, isValid needs all
 * five, and a null password is treated as empty, which fails every rule.
 */
package ae.gov.telvetro.mdubai.login.model

/**
 * Which of the password rules a password meets; the password page ticks one box per rule.
 */
data class PasswordValidation(
    val characterLength: Boolean = false,
    val lowerCase: Boolean = false,
    val upperCase: Boolean = false,
    val numeric: Boolean = false,
    val specialCharacter: Boolean = false
) {
    val isValid: Boolean
        get() = characterLength && lowerCase && upperCase && numeric && specialCharacter

    companion object {
        const val MIN_LENGTH = 8

        fun of(password: String?): PasswordValidation {
            val text = password ?: ""
            // Example: "Abcdef1!" has 8 characters, a lower, an upper, a digit and '!', so it is
            // valid; "Abcdef1 " fails specialCharacter, since whitespace does not count.
            return PasswordValidation(
                characterLength = text.length >= MIN_LENGTH,
                lowerCase = text.any { it.isLowerCase() },
                upperCase = text.any { it.isUpperCase() },
                numeric = text.any { it.isDigit() },
                specialCharacter = text.any { !it.isLetterOrDigit() && !it.isWhitespace() }
            )
        }
    }
}
