/*
 * Checks a phone number in two stages: first a local check by PhoneNumberValidator, then a remote
 * check by PhoneRegistrationDataSource.validatePhone. checkPhone wraps a Single built from
 * ValidatePhoneSubscriber and flat-maps its value through PhoneCheckFunction and PhoneCheckMapper.
 * The companion emits the local PhoneCodeResult on an emitter and turns it into a PhoneCheckResult
 * source, and the remote check is reached only for a Valid result. Because the companion belongs
 * to this class, its static methods can read the private validator and data source of the instance
 * passed to them.
 */
package app.registration

import app.auth.PhoneRegistrationDataSource
import auth3.PhoneCheckResult
import app.auth.validation.PhoneCodeResult
import app.auth.validation.PhoneNumberValidator
import com.app.authorization.phone.model.PhoneCode
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import mr.t_2
import mr.u_2 as SingleEmitter
import app.registration.PhoneSubmitCallback as ValidatePhoneSubscriber
import app.registration.PhoneRequestMapper as PhoneCheckFunction
import app.registration.PhoneCodeMapper as PhoneCheckMapper

class PhoneRegistrationValidator(
    private val phoneRegistrationDataSource: PhoneRegistrationDataSource,
    private val phoneNumberValidator: PhoneNumberValidator
) {

    fun checkPhone(phone: String, phoneCode: PhoneCode): Single<PhoneCheckResult> {
        // flatMap sees the upstream value as Any?, so the mapper must be cast to Function<Any?,
        // SingleSource<PhoneCheckResult>>. The cast is unchecked, so a value of another type would
        // fail only at run time.
        @Suppress("UNCHECKED_CAST")
        return Single.wrap(t_2.create(ValidatePhoneSubscriber(this, phone, phoneCode)))
            .flatMap(PhoneCheckFunction(PhoneCheckMapper(phoneCode, this)) as Function<Any?, SingleSource<PhoneCheckResult>>)
    }

    companion object {
        @JvmStatic
        fun applyFunction(function: (Any) -> SingleSource<PhoneCheckResult>, p0: Any): SingleSource<PhoneCheckResult> {
            return function.invoke(p0)
        }

        @JvmStatic
        fun mapValidation(
            phoneCode: PhoneCode,
            phoneRegisterInteractor: PhoneRegistrationValidator,
            phoneCodeResult: PhoneCodeResult
        ): SingleSource<PhoneCheckResult> {
            return toPhoneCheckResult(phoneCode, phoneRegisterInteractor, phoneCodeResult)
        }

        @JvmStatic
        fun validatePhoneAsync(
            phoneRegisterInteractor: PhoneRegistrationValidator,
            phone: String,
            phoneCode: PhoneCode,
            e: SingleEmitter<PhoneCodeResult>
        ) {
            emitValidation(phoneRegisterInteractor, phone, phoneCode, e)
        }

        private fun emitValidation(
            phoneRegisterInteractor: PhoneRegistrationValidator,
            phone: String,
            phoneCode: PhoneCode,
            e: SingleEmitter<PhoneCodeResult>
        ) {
            // Emits one success carrying the validator's direct result; an exception thrown by
            // checkPhone is not caught in this method.
            e.onSuccess(phoneRegisterInteractor.phoneNumberValidator.checkPhone(phone, phoneCode))
        }

        private fun toPhoneCheckResult(
            phoneCode: PhoneCode,
            phoneRegisterInteractor: PhoneRegistrationValidator,
            phoneCodeResult: PhoneCodeResult
        ): SingleSource<PhoneCheckResult> {
            // Three of the four results become an immediate Single.just with no data-source call.
            // Invalid also carries phoneCode.getDigits() into InvalidDigitsNumber, and Empty maps
            // to NoPhoneRequired rather than to an error.
            return when (phoneCodeResult) {
                PhoneCodeResult.Empty -> Single.just(PhoneCheckResult.NoPhoneRequired)
                PhoneCodeResult.Invalid -> Single.just(
                    PhoneCheckResult.InvalidDigitsNumber(phoneCode.getDigits())
                )
                PhoneCodeResult.Loading -> Single.just(PhoneCheckResult.PhoneCheckLoading)
                is PhoneCodeResult.Valid -> {
                    // Uses the phone held by the Valid result, the value the local validator
                    // produced, not the raw input string.
                    phoneRegisterInteractor.phoneRegistrationDataSource.validatePhone(phoneCodeResult.phone)
                }
            }
        }
    }
}
