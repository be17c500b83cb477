// Stand-in for Arrow's left()/right() extensions under their renamed names g.b / g.c.
package g

import arrow.core.Either
import arrow.core.left
import arrow.core.right

fun <A> A.b(): Either<A, Nothing> = left()

fun <A> A.c(): Either<Nothing, A> = right()
