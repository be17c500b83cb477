/*
 * Saves a newly bound phone, returning a Single of either a PhoneBindOutcome or Unit.
 */
package app.sync.wrappers

import arrow.core.Either
import io.reactivex.Single
import auth.phone.PhoneBindOutcome
import auth.phone.PhoneBindRequest

interface PhoneBindRepository {

    fun saveNewPhone(
        request: PhoneBindRequest,
    ): Single<Either<PhoneBindOutcome, Unit>>
}
