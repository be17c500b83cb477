// Stand-in for Arrow's Either (Left/Right holding value) under its renamed package functional.
package functional

sealed class Either<out A, out B> {
    data class Left<out A>(val value: A) : Either<A, Nothing>()

    data class Right<out B>(val value: B) : Either<Nothing, B>()
}
