/*
 * Creates an account for a phone and password, but only when the network check reports it
 * available. Otherwise it returns mr.a_2.q with CodedException(7) and never calls the repository.
 */
package app.phoneauth

import com.app.authorization.phone.model.Phone
import app.cipher.StatusCheck
import app.auth.credentials.PersonPassword
import errors.CodedException

class PhoneSignInUseCase(
    private val repository: PhoneSignUpGateway,
    private val networkConnectionRepository: StatusCheck
) {
    operator fun invoke(phone: Phone, password: String): mr.a_2 {
        return if (networkConnectionRepository.isAvailable()) {
            // The password is wrapped in PersonPassword, and createAccount sits in a lambda, so it
            // runs only when k invokes it.
            mr.a_2.k { repository.createAccount(phone, PersonPassword(password)) }
        } else mr.a_2.q(
            CodedException(7)
        )
    }
}
