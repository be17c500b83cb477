package core.either

/**
 * A result that is either an error ([Error]) or a value ([Right]); both keep what they hold in
 * value.
 */
sealed class Either2<out E, out A> {
    data class Right<out A>(val value: A) : Either2<Nothing, A>()

    data class Error<out E>(val value: E) : Either2<E, Nothing>() {
        val error: E get() = value
    }

    val isError: Boolean get() = this is Error
}

fun <A> A.right(): Either2<Nothing, A> = Either2.Right(this)

fun <E> E.error(): Either2<E, Nothing> = Either2.Error(this)
