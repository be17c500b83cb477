// Stand-in for Arrow's Either.Right.b / Either.Left.a under their renamed name d, as EagerEither reads them.
package core.either

import arrow.core.Either

fun <B> Either.Right<B>.d(): B = b

fun <A> Either.Left<A>.d(): A = a
