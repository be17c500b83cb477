/*
 * Forwards phone registration calls to PhoneRegistrationDataSource and returns its Single results
 * unchanged, with no mapping.
 */
package app.registration

import app.auth.PhoneRegistrationDataSource
import auth3.PhoneRegistrationResult
import auth3.RequestState
import com.app.authorization.phone.model.Phone
import mr.t_2 as Single

class PhoneRegistrationGateway(
    private val phoneRegistrationDataSource: PhoneRegistrationDataSource
) {

    /**
     * Calls checkVerificationCode with the phone and the code the user entered.
     */
    fun requestCode(phone: Phone, code: String): Single<RequestState> {
        return phoneRegistrationDataSource.checkVerificationCode(phone, code)
    }

    /**
     * Calls sendVerificationCode for the given phone.
     */
    fun getRegistrationStatus(phone: Phone): Single<PhoneRegistrationResult> {
        return phoneRegistrationDataSource.sendVerificationCode(phone)
    }
}
