// Stand-in for Arrow's either computation under its renamed package effect: eager runs a block in which
// transformFirst binds an Either (Arrow's own or functional.Either); the first left ends the block.
package effect

import functional.Either

@Suppress("ClassName")
object either {
    class Scope<E> {
        fun <B> arrow.core.Either<E, B>.transformFirst(): B = fold({ throw Raised(it) }, { it })

        fun <B> Either<E, B>.transformFirst(): B = when (this) {
            is Either.Right -> value
            is Either.Left -> throw Raised(value)
        }
    }

    private class Raised(val value: Any?) : RuntimeException(null, null, false, false)

    @Suppress("UNCHECKED_CAST")
    fun <E, A> eager(block: Scope<E>.() -> A): Either<E, A> =
        try {
            Either.Right(Scope<E>().block())
        } catch (raised: Raised) {
            Either.Left(raised.value as E)
        }
}
