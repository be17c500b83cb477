package either

import arrow.core.Either

/**
 * Builds either side of an [Either2].
 */
object EitherFactory {
    fun <A, B> right(value: B): Either2<A, B> = Either.Right(value)

    fun <A, B> left(value: A): Either2<A, B> = Either.Left(value)
}
