package suspend

import pair.Pair2

interface SuspendTransformer<F> {

    /**
     * Resolving a pair to its value always goes through transform, so implementers supply only
     * transform.
     */
    suspend fun <A> Pair2<out F, out A>.unwrap(): A = transform()

    suspend fun <A> Pair2<out F, out A>.transform(): A
}
