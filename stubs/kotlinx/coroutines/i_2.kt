// Stands in for kotlinx.coroutines' coroutineScope under the renamed name the push client SDK calls (kotlinx.coroutines.i_2.g),
// handing on to the served kotlinx.coroutines.
package kotlinx.coroutines

object i_2 {
    suspend fun <R> g(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
