/*
 * Suspends to extract the value from an Arrow Kind; unwrap delegates to transform.
 */
package suspend

import arrow.Kind

interface SuspendTransformer<F> {

    suspend fun <A> Kind<out F, out A>.unwrap(): A = transform()

    suspend fun <A> Kind<out F, out A>.transform(): A
}
