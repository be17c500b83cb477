/*
 * Creates an account from a phone and password, reporting only completion or failure.
 */
package app.phoneauth

import app.auth.credentials.PersonPassword
import com.app.authorization.phone.model.Phone
import io.reactivex.Completable

fun interface PhoneSignUpGateway {
    fun createAccount(phone: Phone, password: PersonPassword): Completable
}
