// Stand-in for Arrow's left()/right() extensions under their renamed package functional.
package functional

fun <A> A.left(): Either<A, Nothing> = Either.Left(this)

fun <A> A.right(): Either<Nothing, A> = Either.Right(this)
