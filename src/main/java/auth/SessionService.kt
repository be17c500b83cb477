package auth

import app.auth.credentials.SmsCode
import app.auth.credentials.toFullNumber
import app.mapping.PersonInfoRepository
import app.sync.wrappers.PhoneBindRepository
import arrow.core.Either
import auth.phone.PhoneBindOutcome
import auth.phone.PhoneBindRequest
import com.app.authorization.phone.model.Phone
import io.reactivex.Single

/**
 * Binds a phone to the signed-in person: the server checks the SMS code it sent; once it takes the
 * phone (Right), the person kept on the device has it too. A refused code comes back as Left.
 */
class SessionService(
    private val personInfoRepository: PersonInfoRepository,
    private val phoneBindRepository: PhoneBindRepository,
) {

    fun bindPhone(phone: Phone, code: String): Single<Either<PhoneBindOutcome, Unit>> =
        phoneBindRepository.saveNewPhone(PhoneBindRequest(phone, SmsCode(code)))
            .doOnSuccess { result ->
                if (result is Either.Right) {
                    personInfoRepository.savePersonInfo(personInfoRepository.getPersonInfo().copy(phone = phone.toFullNumber()))
                }
            }
}
