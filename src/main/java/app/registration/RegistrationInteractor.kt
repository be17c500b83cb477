/*
 * Registers a user after local name and password checks, then stores the returned token and person
 * info. register chains three stages with switchIfEmpty, so a stage runs only when the one before
 * completes without a value. Each check either emits an AuthEvent, which ends the chain with that
 * event, or completes, which lets the next stage run. The last stage calls registerPerson and maps
 * its LoginResult. On Success, the token and person info are saved, and on Failure the carried
 * error event is returned.
 */
package app.registration

import app.auth.PhoneRegistrationRepository
import auth3.AuthEvent
import auth3.LoginResult
import app.auth.validation.NameValidationResult
import app.auth.validation.NameValidator
import app.auth.validation.PasswordValidationResult
import app.auth.validation.PasswordValidator
import app.mapping.PersonInfoMapper
import app.mapping.PersonInfoRepository
import app.token.TokenDataSource
import app.token.mapper.TokenDataMapper
import com.app.authorization.phone.model.Phone
import mr.h_2 as Maybe
import mr.i_2 as MaybeEmitter
import mr.l_2 as MaybeSource

class RegistrationInteractor(
    private val tokenDataSource: TokenDataSource,
    private val personInfoRepository: PersonInfoRepository,
    private val phoneRegisterRepository: PhoneRegistrationRepository,
    private val nameValidator: NameValidator,
    private val passwordValidator: PasswordValidator
) {

    fun register(
        phone: Phone,
        code: String,
        name: String,
        password: String
    ): Maybe<AuthEvent> {
        // Order matters: the name check runs first, so its event wins even when the password is
        // also rejected. createPasswordCheck and registerPerson are both invoked while this chain
        // is built. Their sources are subscribed only when every earlier stage completes empty.
        return createNameCheck(name)
            .switchIfEmpty(createPasswordCheck(password))
            .switchIfEmpty(
                phoneRegisterRepository.registerPerson(phone, code, name, password)
                    .flatMapMaybe { mapRegistrationResult(this, it) }
            )
    }

    private fun createNameCheck(userName: String): Maybe<AuthEvent> {
        // Maybe.create defers validation until subscription, so the validator runs once for each
        // subscriber, not when register is called.
        return Maybe.create { checkName(this, userName, it) }
    }

    private fun createPasswordCheck(password: String): Maybe<AuthEvent> {
        return Maybe.create { checkPassword(this, password, it) }
    }

    companion object {
        @JvmStatic
        fun checkName(
            registrationInteractor: RegistrationInteractor,
            userName: String,
            e: MaybeEmitter<AuthEvent>
        ) {
            emitNameValidation(registrationInteractor, userName, e)
        }

        @JvmStatic
        fun mapRegistrationResult(
            registrationInteractor: RegistrationInteractor,
            loginResult: LoginResult
        ): MaybeSource<AuthEvent> {
            return toRegistrationResult(registrationInteractor, loginResult)
        }

        @JvmStatic
        fun applyFunction(function: (Any) -> MaybeSource<AuthEvent>, p0: Any): MaybeSource<AuthEvent> {
            return function.invoke(p0)
        }

        @JvmStatic
        fun checkPassword(
            registrationInteractor: RegistrationInteractor,
            password: String,
            e: MaybeEmitter<AuthEvent>
        ) {
            emitPasswordValidation(registrationInteractor, password, e)
        }

        private fun toRegistrationResult(
            registrationInteractor: RegistrationInteractor,
            loginResult: LoginResult
        ): MaybeSource<AuthEvent> {
            return when (loginResult) {
                is LoginResult.Success -> {
                    // The token is saved before the person info. Both saves run inside the
                    // flatMapMaybe mapper, so they happen once per successful LoginResult, and an
                    // exception from either surfaces as the chain's error.
                    val loginResponse = loginResult.loginResponse
                    val token = loginResponse.token
                    // Combines the access token and refreshToken into the single value passed to
                    // saveToken.
                    val tokenData = TokenDataMapper.map(token, loginResponse.refreshToken)
                    registrationInteractor.tokenDataSource.saveToken(tokenData)
                    val personInfo = loginResponse.personInfo
                    registrationInteractor.personInfoRepository.savePersonInfo(PersonInfoMapper.mapToPersonInfo(personInfo))
                    Maybe.h()
                }
                is LoginResult.Failure -> {
                    // A failed login emits the AuthEvent it carries, as a failed check does.
                    Maybe.j { loginResult.error }
                }
            }
        }

        private fun emitNameValidation(
            registrationInteractor: RegistrationInteractor,
            userName: String,
            e: MaybeEmitter<AuthEvent>
        ) {
            // Every result except Done emits an event and so stops register before the password
            // check. For example, Valid emits Verify, so the password check and registerPerson are
            // never subscribed, and only Done lets the chain continue. Empty and Invalid both
            // produce Resend.
            when (registrationInteractor.nameValidator.validate(userName)) {
                NameValidationResult.Empty,
                NameValidationResult.Invalid -> {
                    e.onSuccess(AuthEvent.Resend)
                }
                NameValidationResult.Cleared -> {
                    e.onSuccess(AuthEvent.Reset)
                }
                NameValidationResult.Valid -> {
                    e.onSuccess(AuthEvent.Verify)
                }
                NameValidationResult.Done -> e.onComplete()
            }
        }

        private fun emitPasswordValidation(
            registrationInteractor: RegistrationInteractor,
            password: String,
            e: MaybeEmitter<AuthEvent>
        ) {
            // Only Done completes and lets registerPerson run. Empty and Filled both emit Submit,
            // Cancelled emits Back and Dismissed emits Dismiss.
            when (registrationInteractor.passwordValidator.validate(password)) {
                PasswordValidationResult.Empty,
                PasswordValidationResult.Filled -> {
                    e.onSuccess(AuthEvent.Submit)
                }
                PasswordValidationResult.Cancelled -> {
                    e.onSuccess(AuthEvent.Back)
                }
                PasswordValidationResult.Dismissed -> {
                    e.onSuccess(AuthEvent.Dismiss)
                }
                PasswordValidationResult.Done -> e.onComplete()
            }
        }
    }
}
