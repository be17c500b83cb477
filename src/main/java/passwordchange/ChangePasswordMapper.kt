package passwordchange

import app.auth.credentials.toFullNumber

/**
 * Builds the JSON body of the password change call: the full phone number, the SMS code and the
 * new password.
 */
object ChangePasswordMapper {
    fun toBody(request: ChangePasswordRequest): Map<String, String> = mapOf(
        "phone" to request.phone.toFullNumber(),
        "code" to request.code.code,
        "newPassword" to request.password.password
    )
}
