package app.registration

import app.auth.validation.PhoneCodeResult
import auth3.PhoneCheckResult
import com.app.authorization.phone.model.PhoneCode
import io.reactivex.SingleSource

/** Turns the local check's result into the phone check's (the remote check only for a valid number). */
internal class PhoneCheckMapper(
    private val phoneCode: PhoneCode,
    private val validator: PhoneRegistrationValidator,
) : (Any) -> SingleSource<PhoneCheckResult> {

    override fun invoke(result: Any): SingleSource<PhoneCheckResult> =
        PhoneRegistrationValidator.mapValidation(phoneCode, validator, result as PhoneCodeResult)
}
