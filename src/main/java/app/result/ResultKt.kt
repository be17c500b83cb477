package app.result

import either.Either2
import either.EitherFactory
import either.ErrorMapper

/**
 * From any type of A to Either2<String, A>
 */
inline fun <A> A?.toResult(msg: () -> String): Either2<String, A> = if (this != null) {
    EitherFactory.right(this)
} else {
    EitherFactory.left<String, A>(msg())
}

/**
 * Catches every Throwable, including Errors, and maps it before returning Left.
 */
inline fun <R> runCatching(f: () -> R): Either2<Throwable, R> {
    return try {
        EitherFactory.right(f())
    } catch (e: Throwable) {
        EitherFactory.left(ErrorMapper.mapError(e))
    }
}

/**
 * The same for calls inside a class or a receiver block, where Kotlin's own runCatching extension
 * would otherwise be chosen before the function above.
 */
@Suppress("UnusedReceiverParameter")
inline fun <T, R> T.runCatching(f: () -> R): Either2<Throwable, R> {
    return try {
        EitherFactory.right(f())
    } catch (e: Throwable) {
        EitherFactory.left(ErrorMapper.mapError(e))
    }
}
