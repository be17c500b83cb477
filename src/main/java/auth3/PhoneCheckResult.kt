/*
 * States of a phone number check: three singletons for progress, a wrong digit count that carries
 * the count, and outcomes that carry the checked Phone.
 */
package auth3

import com.app.authorization.phone.model.Phone

sealed class PhoneCheckResult {
    object PhoneCheckIdle : PhoneCheckResult()
    object PhoneCheckLoading : PhoneCheckResult()
    object PhoneCheckDone : PhoneCheckResult()

    data class InvalidDigitsNumber(val digitsNumber: Int) : PhoneCheckResult()
    data class ActivePhoneAccount(val phone: Phone) : PhoneCheckResult()
    data class PhoneAccountNotFound(val phone: Phone) : PhoneCheckResult()
    data class AccountAdditionRequired(val phone: Phone) : PhoneCheckResult()
    /**
     * Unlike the other outcomes, carries no Phone.
     */
    object NoPhoneRequired : PhoneCheckResult()
}
