/*
 * Contract for submitting a password request as a Single of either a PasswordErrorType or Unit.
 */
package app.authorization.password

import core.either.Either2
import passwordchange.PasswordErrorType
import passwordchange.PasswordRequest
import io.reactivex.rxjava3.core.Single as Flow2

interface PasswordChangeGateway {
    fun saveNewPassword(request: PasswordRequest): Flow2<Either2<PasswordErrorType, Unit>>
}
