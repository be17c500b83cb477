/*
 * Holds the phone and SMS code for a phone binding, which PhoneBindRequestJson turns into its Gson
 * form.
 */
package auth.phone

import app.auth.credentials.SmsCode
import com.app.authorization.phone.model.Phone

data class PhoneBindRequest(
    val phone: Phone,
    val smsCode: SmsCode,
)
