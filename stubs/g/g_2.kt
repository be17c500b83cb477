// Stand-in for Arrow's eager continuation (arrow.core.MonadContinuation, internal in the served
// library) under its renamed name g.g_2: e runs the block, d turns a raised l_2 into its result.
package g

import arrow.Kind
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class g_2<F, A> : a_2<F>, Continuation<Kind<F, A>> {
    private var returned: Kind<F, A>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    abstract fun l_2.d(): Kind<F, A>

    override fun resumeWith(result: Result<Kind<F, A>>) {
        returned = result.getOrElse { if (it is l_2) it.d() else throw it }
    }

    fun e(block: suspend a_2<F>.() -> Kind<F, A>): Any? =
        try {
            block.startCoroutineUninterceptedOrReturn(this, this).let { if (it === COROUTINE_SUSPENDED) returned else it }
        } catch (raised: l_2) {
            raised.d()
        }
}
