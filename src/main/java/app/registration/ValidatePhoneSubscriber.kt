package app.registration

import app.auth.validation.PhoneCodeResult
import com.app.authorization.phone.model.PhoneCode
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** The local check of [PhoneRegistrationValidator.checkPhone], run when its Single is subscribed. */
internal class ValidatePhoneSubscriber(
    private val validator: PhoneRegistrationValidator,
    private val phone: String,
    private val phoneCode: PhoneCode,
) : SingleOnSubscribe<PhoneCodeResult> {

    override fun subscribe(emitter: SingleEmitter<PhoneCodeResult>) {
        PhoneRegistrationValidator.validatePhoneAsync(validator, phone, phoneCode, emitter)
    }
}
