/*
 * Declares registering a person from phone, verified code, name and password.
 */
package app.auth

import com.app.authorization.phone.model.Phone
import auth3.LoginResult
import mr.t_2

interface PhoneRegistrationRepository {
    fun registerPerson(phone: Phone, code: String, name: String, password: String): t_2<LoginResult>
}
