package passwordchange

import app.auth.credentials.PersonPassword
import app.auth.credentials.SmsCode
import com.app.authorization.phone.model.Phone

/**
 * Sets a new password for the person with this phone, confirmed by the SMS code sent to it.
 */
data class ChangePasswordRequest(
    val phone: Phone,
    val code: SmsCode,
    val password: PersonPassword
) : PasswordRequest
