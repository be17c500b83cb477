package app.result

import arrow.core.Either

/**
 * A present value comes back on the right side; null gives the message on the left.
 */
inline fun <A> nullableToResult(value: A?, message: () -> String): Either<String, A> =
    if (value != null) Either.Right(value) else Either.Left(message())

@JvmName("nullableReceiverToResult")
inline fun <A> A?.nullableToResult(message: () -> String): Either<String, A> = nullableToResult(this, message)

/**
 * Runs the block: its result on the right side, whatever it throws on the left.
 */
inline fun <A> tryToResult(block: () -> A): Either<Throwable, A> = runCatching(block)
