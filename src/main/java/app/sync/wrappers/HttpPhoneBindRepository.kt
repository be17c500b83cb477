/*
 * Sends a phone-binding request through AuthApi synchronously inside a Single and reports the HTTP
 * result as an Either.
 */
package app.sync.wrappers

import arrow.core.Either
import arrow.core.computations.either
import app.result.runCatching
import io.reactivex.Single
import app.network.AuthApi
import auth.phone.PhoneBindOutcome
import auth.phone.PhoneBindRequest
import auth.phone.PhoneBindRequestJson

class HttpPhoneBindRepository(
    val api: AuthApi,
) : PhoneBindRepository {

    override fun saveNewPhone(
        request: PhoneBindRequest,
    ): Single<Either<PhoneBindOutcome, Unit>> =
        Single.create { emitter ->
            val result: Either<Throwable, Either<PhoneBindOutcome, Unit>> = either.eager {
                // execute() blocks the subscribing thread. Any exception it throws is caught by
                // runCatching, and bind ends the eager block with that Throwable as the outer
                // Left.
                val response = runCatching {
                    api.addPhone(body = PhoneBindRequestJson.create(req = request)).execute()
                }.bind()
                // Only a successful status gives Right(Unit). Any other status gives a Left
                // carrying a PhoneBindOutcome value.
                when {
                    response.isSuccessful -> Either.right(Unit)
                    else -> Either.left(PhoneBindOutcome.PhoneBindOutcomeSuccess)
                }
            }
            when (result) {
                is Either.Right -> emitter.onSuccess(result.b)
                is Either.Left -> if (!emitter.isDisposed) {
                    emitter.onError(result.a)
                }
            }
        }
}
