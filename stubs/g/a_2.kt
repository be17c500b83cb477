// Stand-in for Arrow's eager binding scope (arrow.core.EagerBind) under its renamed name g.a_2:
// c binds a value (a left ends the block); b and Arrow's own bind do the same.
package g

import arrow.Kind
import arrow.core.EagerBind

interface a_2<F> : EagerBind<F> {
    suspend fun <A> Kind<F, A>.c(): A

    suspend fun <A> Kind<F, A>.b(): A = c()

    override suspend fun <A> Kind<F, A>.bind(): A = c()
}
