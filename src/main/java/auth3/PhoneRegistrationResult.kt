package auth3

import com.app.authorization.phone.model.Phone

/**
 * States of a phone registration request, where only Success carries data: the Phone and a retry
 * interval.
 */
sealed class PhoneRegistrationResult {
    object Idle : PhoneRegistrationResult()
    object Loading : PhoneRegistrationResult()
    object Error : PhoneRegistrationResult()
    data class Success(
        val phone: Phone,
        val retryInterval: Int
    ) : PhoneRegistrationResult()

    object Cancelled : PhoneRegistrationResult()
}
